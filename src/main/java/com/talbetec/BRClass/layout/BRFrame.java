package com.talbetec.BRClass.layout;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * FrameLayout base of the library's overlay and panel views; children take FrameParam.
 */
public class BRFrame extends FrameLayout
{
	public BRFrame(Context context)
	{
		super(context);
	}

	/**
	 * Same padding on left and right (_h) and on top and bottom (_v).
	 */
	public void setPadding(int _h, int _v)
	{
		setPadding(_h, _v, _h, _v);
	}
}
