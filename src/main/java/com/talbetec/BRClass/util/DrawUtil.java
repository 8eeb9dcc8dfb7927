package com.talbetec.BRClass.util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

/**
 * Backgrounds built in code: plain and rounded rectangles with fills, gradients and borders.
 */
public class DrawUtil
{
	/**
	 * _radii holds 8 values (x and y of each corner from top-left clockwise), _colors the gradient
	 * from top to bottom. A width of 0 draws no border.
	 */
	public static Drawable getGradientRoundRectBorder(float[] _radii, int[] _colors, int _borderColor, int _borderWidth)
	{
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, _colors);
		drawable.setCornerRadii(_radii);
		drawable.setStroke(_borderWidth, _borderColor);
		return drawable;
	}

	/**
	 * Border on all four sides.
	 */
	public static Drawable getRectBorder(int _fill, int _border, int _width)
	{
		return getRectBorder(_fill, _border, _width, 15);
	}

	/**
	 * _sides is a bit mask of the bordered sides: 1 left, 2 top, 4 right, 8 bottom.
	 */
	public static Drawable getRectBorder(int _fill, int _border, int _width, int _sides)
	{
		LayerDrawable drawable = new LayerDrawable(new Drawable[] { new ColorDrawable(_fill) });
		int[] gravity = { Gravity.LEFT, Gravity.TOP, Gravity.RIGHT, Gravity.BOTTOM };
		for (int i = 0; i < gravity.length; i++)
		{
			if ((_sides & (1 << i)) == 0) continue;
			int index = drawable.addLayer(new ColorDrawable(_border));
			// Left and right lines span the height, top and bottom lines the width.
			if (i % 2 == 0)
			{
				drawable.setLayerGravity(index, gravity[i] | Gravity.FILL_VERTICAL);
				drawable.setLayerWidth(index, _width);
			}
			else
			{
				drawable.setLayerGravity(index, gravity[i] | Gravity.FILL_HORIZONTAL);
				drawable.setLayerHeight(index, _width);
			}
		}
		return drawable;
	}

	public static Drawable getRoundRectBorder(int _radius, int _fill, int _border, int _width)
	{
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(_radius);
		drawable.setColor(_fill);
		drawable.setStroke(_width, _border);
		return drawable;
	}

	public static Drawable getRoundRectFill(int _radius, int _color)
	{
		return getRoundRectBorder(_radius, _color, 0, 0);
	}
}
