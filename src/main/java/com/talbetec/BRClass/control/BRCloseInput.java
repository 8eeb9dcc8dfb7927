/*
 * Pairs a text input with a close button that is visible only while the input holds text, with
 * isOpen mirroring that visibility. The TextWatcher callback keeps both in step as the user types,
 * and setText does the same for text set from code. Tapping the button tells the listener first
 * and then empties the input.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.jaldalor.ggnotepad.R;

public class BRCloseInput extends BRLinear implements View.OnClickListener, TextWatcher {
	
	private BRInput input;
	private BRButton close;
	
	private boolean isOpen = false;

	private OnCloseLabelListener m_listener;
	
	public interface OnCloseLabelListener {
		public void onClosedInput(BRCloseInput _param, boolean _isCancel);
	}
	
	public BRCloseInput(Context context, OnCloseLabelListener listener) 
	{
		super(context);
		createControl();
		m_listener = listener;
	}
	
	private void createControl()
	{
		input = CreateUtil.createInput(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 15, 0xff444444);
		input.setHint(BRStr.ID_NODISPLAY);
		input.setHintTextColor(0xffaaaaaa);
		input.addTextChangedListener(this);
		
		close = CreateUtil.createButton(getContext(), R.drawable.btn_close_label, this);
		
		addView(input, new LinearParam(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		addView(close, new LinearParam(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, Gravity.CENTER));
		
		isOpen = false;
		close.setVisibility(GONE);
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs for every edit, including the ones made by setText and by the close button, so
		// visibility follows the final length: typing one letter shows the button and deleting the
		// last one hides it.
		if(s.length() <= 0) {
			isOpen = false;
			close.setVisibility(GONE);
		}
		else {
			isOpen = true;
			close.setVisibility(VISIBLE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void onClick(View v) {
		if(v.equals(close)) {
			// The listener is called while the input still holds its text, and _isCancel is false
			// on this path.
			m_listener.onClosedInput(this, false);
			input.setText("");
			close.setVisibility(GONE);
			isOpen = false;
		}
	}
	
	public boolean isOpen()
	{
		return isOpen;
	}
	
	public void setText(String text) {
		if(text != null && text.length() > 0) {
			isOpen = true;
			close.setVisibility(VISIBLE);
		} else {
			isOpen = false;
			// A null or empty text becomes an empty string before it reaches the input.
			text = "";
			close.setVisibility(GONE);
		}
		
		input.setText(text);
	}

	public void setTextGravity(int gravity) {
		input.setGravity(gravity);
	}

	public void setTextSize(int size) {
		input.setTextSize(size);
	}

	public void setTextColor(int color) {
		input.setTextColor(color);
	}
	
	@Override
	public void setBackgroundColor(int color)
	{
		input.setBackgroundColor(color);
	}
	
	public BRInput getInput()
	{
		return input;
	}
	
	public BRButton getCloseButton()
	{
		return close;
	}
}
