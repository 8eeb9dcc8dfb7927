package com.talbetec.BRClass.control;

import android.content.Context;

/**
 * The activity's busy overlay: a BRDoing spinner without text, hidden until showProgressBar().
 */
public class BRProgressBar extends BRDoing
{
	public BRProgressBar(Context context)
	{
		super(context);
		// While shown it takes the touches, so the screen under it can't be used.
		setClickable(true);
	}

	public void showProgressBar()
	{
		show("");
	}

	public void hideProgressBar()
	{
		hide();
	}
}
