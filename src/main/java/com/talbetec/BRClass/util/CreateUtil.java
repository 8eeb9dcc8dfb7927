package com.talbetec.BRClass.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.LinearParam;

/**
 * Factories for the library's labels, buttons, inputs, lines and spacers. Text sizes are the
 * design sizes that the controls' setTextSize takes.
 */
public class CreateUtil
{
	private static final int BUTTON_TEXT_SIZE = 15;

	public static BRLabel createLabel(Context context, int _gravity, int _size, int _color)
	{
		BRLabel label = new BRLabel(context);
		setText(label, _gravity, _size, _color);
		return label;
	}

	public static BRLabel createLabel(Context context, String _text, int _gravity, int _size, int _color)
	{
		BRLabel label = createLabel(context, _gravity, _size, _color);
		label.setText(_text);
		return label;
	}

	public static BRLabel createLabel(Context context, int _gravity, int _size, int _color, int _bgColor)
	{
		BRLabel label = createLabel(context, _gravity, _size, _color);
		label.setBackgroundColor(_bgColor);
		return label;
	}

	/**
	 * Image button: _image is the background resource (0 = none); _listener may be null.
	 */
	public static BRButton createButton(Context context, int _image, View.OnClickListener _listener)
	{
		BRButton button = new BRButton(context);
		button.setBackgroundResource(_image);
		// The platform button's padding and minimum size would not fit the small sizes used here.
		button.setPadding(0, 0, 0, 0);
		button.setMinWidth(0);
		button.setMinHeight(0);
		button.setMinimumWidth(0);
		button.setMinimumHeight(0);
		button.setAllCaps(false);
		button.setOnClickListener(_listener);
		return button;
	}

	public static BRButton createButton(Context context, int _gravity, int _size, int _color)
	{
		BRButton button = createButton(context, 0, null);
		setText(button, _gravity, _size, _color);
		return button;
	}

	public static BRButton createButton(Context context, String _text, int _background, int _gravity, int _size, int _color, View.OnClickListener _listener)
	{
		BRButton button = createButton(context, _background, _listener);
		setText(button, _gravity, _size, _color);
		button.setText(_text);
		return button;
	}

	/**
	 * Centred text button. _gravityOrSize that names both a horizontal and a vertical gravity
	 * (such as Gravity.CENTER) is the gravity, with the default text size; any other value is the
	 * text size of centred text. Sizes up to 16 therefore always read as sizes; a larger one can
	 * read as gravity.
	 */
	public static BRButton createButton(Context context, String _text, int _gravityOrSize, int _color, View.OnClickListener _listener)
	{
		boolean isGravity = (_gravityOrSize & Gravity.HORIZONTAL_GRAVITY_MASK) != 0 && (_gravityOrSize & Gravity.VERTICAL_GRAVITY_MASK) != 0;
		return createButton(context, _text, 0, isGravity ? _gravityOrSize : Gravity.CENTER, isGravity ? BUTTON_TEXT_SIZE : _gravityOrSize, _color, _listener);
	}

	public static BRInput createInput(Context context, int _gravity, int _size, int _color)
	{
		BRInput input = new BRInput(context);
		setText(input, _gravity, _size, _color);
		return input;
	}

	/**
	 * Divider line: _isHorizontal for a line across a vertical layout (_thick is its height),
	 * otherwise a line down a horizontal row (_thick is its width).
	 */
	public static View createLineView(Context context, boolean _isHorizontal, int _thick, int _color)
	{
		View view = new View(context);
		view.setBackgroundColor(_color);
		view.setLayoutParams(_isHorizontal ? new LinearParam(LinearParam.MATCH_PARENT, _thick) : new LinearParam(_thick, LinearParam.MATCH_PARENT));
		return view;
	}

	/**
	 * Empty spacer taking _weight of the free space: in a vertical layout when _isVertical,
	 * otherwise in a horizontal row.
	 */
	public static View createDummyView(Context context, boolean _isVertical, int _weight)
	{
		return createDummyView(context, _isVertical, _weight, 0);
	}

	/**
	 * Empty spacer of _size (height in a vertical layout, width in a horizontal row) plus _weight
	 * of the free space.
	 */
	public static View createDummyView(Context context, boolean _isVertical, int _weight, int _size)
	{
		View view = new View(context);
		view.setLayoutParams(_isVertical ? new LinearParam(LinearParam.MATCH_PARENT, _size, _weight) : new LinearParam(_size, LinearParam.MATCH_PARENT, _weight));
		return view;
	}

	private static void setText(TextView view, int _gravity, int _size, int _color)
	{
		view.setGravity(_gravity);
		view.setTextSize(_size);
		view.setTextColor(_color);
	}
}
