package com.talbetec.BRClass.layout;

import android.widget.FrameLayout;

/**
 * FrameLayout.LayoutParams with the size, margins and gravity set in one constructor call.
 * Note the margin order of the 6 and 7 argument forms: left, top, bottom, right.
 */
public class FrameParam extends FrameLayout.LayoutParams
{
	public FrameParam(int _width, int _height)
	{
		super(_width, _height);
	}

	/**
	 * Places the child at (_left, _top) from the top-left corner.
	 */
	public FrameParam(int _left, int _top, int _width, int _height)
	{
		this(_left, _top, 0, 0, _width, _height);
	}

	public FrameParam(int _left, int _top, int _bottom, int _right, int _width, int _height)
	{
		super(_width, _height);
		setMargins(_left, _top, _right, _bottom);
	}

	public FrameParam(int _left, int _top, int _bottom, int _right, int _width, int _height, int _gravity)
	{
		this(_left, _top, _bottom, _right, _width, _height);
		gravity = _gravity;
	}
}
