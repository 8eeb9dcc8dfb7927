package com.talbetec.BRClass.control;

import android.content.Context;
import android.widget.Button;

/**
 * Button made by CreateUtil, with a background setter that keeps the padding.
 */
public class BRButton extends Button
{
	public BRButton(Context context)
	{
		super(context);
	}

	/**
	 * Sets a background image and keeps the current padding, which setBackgroundResource alone
	 * would replace with the image's own padding.
	 */
	public void setBackImageForBug(int _nRes)
	{
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int right = getPaddingRight();
		int bottom = getPaddingBottom();
		setBackgroundResource(_nRes);
		setPadding(left, top, right, bottom);
	}
}
