package com.talbetec.BRClass.layout;

import android.widget.LinearLayout;

/**
 * LinearLayout.LayoutParams with the size, weight, gravity and margins (left, top, right, bottom)
 * set in one constructor call.
 */
public class LinearParam extends LinearLayout.LayoutParams
{
	public LinearParam(int _width, int _height)
	{
		super(_width, _height);
	}

	public LinearParam(int _width, int _height, float _weight)
	{
		super(_width, _height, _weight);
	}

	public LinearParam(int _width, int _height, float _weight, int _gravity)
	{
		super(_width, _height, _weight);
		gravity = _gravity;
	}

	/**
	 * _marginH goes on the left and right, _marginV on the top and bottom.
	 */
	public LinearParam(int _width, int _height, int _marginH, int _marginV, int _gravity)
	{
		this(_width, _height, 0, _gravity, _marginH, _marginV, _marginH, _marginV);
	}

	public LinearParam(int _width, int _height, int _left, int _top, int _right, int _bottom)
	{
		this(_width, _height, 0, _left, _top, _right, _bottom);
	}

	public LinearParam(int _width, int _height, float _weight, int _left, int _top, int _right, int _bottom)
	{
		super(_width, _height, _weight);
		setMargins(_left, _top, _right, _bottom);
	}

	public LinearParam(int _width, int _height, float _weight, int _gravity, int _left, int _top, int _right, int _bottom)
	{
		this(_width, _height, _weight, _left, _top, _right, _bottom);
		gravity = _gravity;
	}
}
