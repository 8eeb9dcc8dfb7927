package com.talbetec.BRClass.layout;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * LinearLayout base of the library's rows and columns; children take LinearParam.
 */
public class BRLinear extends LinearLayout
{
	public BRLinear(Context context)
	{
		super(context);
	}

	/**
	 * _orientation is LinearLayout.HORIZONTAL (0) or VERTICAL (1).
	 */
	public BRLinear(Context context, int _orientation)
	{
		super(context);
		setOrientation(_orientation);
	}

	public void setPadding(int _padding)
	{
		setPadding(_padding, _padding, _padding, _padding);
	}

	/**
	 * Same padding on left and right (_h) and on top and bottom (_v).
	 */
	public void setPadding(int _h, int _v)
	{
		setPadding(_h, _v, _h, _v);
	}
}
