/*
 * Shows a tappable label with a close button over its right edge, where the listener supplies the
 * text and decides what a tap means. A tap on an empty label asks getCloseLabelSetText for text
 * and shows it with the button, or falls back to onClickCloseLabel when none comes back. A tap on
 * a filled label goes straight to onClickCloseLabel. The close button reports onClosedLabel and
 * then empties the label.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.jaldalor.ggnotepad.R;

public class BRCloseLabel extends BRFrame implements View.OnClickListener {
	
	private BRLabel label;
	private BRButton close;
	
	private String hint = "";
	private boolean isOpen = false;

	private OnCloseLabelListener m_listener;
	
	public interface OnCloseLabelListener {
		public void onClickCloseLabel(BRCloseLabel _param);
		public void onClosedLabel(BRCloseLabel _param, boolean _isCancel);
		/**
		 * 라벨에 표시할 문자열 반환
		 * @param _param
		 */
		public String getCloseLabelSetText(BRCloseLabel _param);
	}
	
	public BRCloseLabel(Context context, OnCloseLabelListener listener) 
	{
		super(context);
		createControl();
		m_listener = listener;
	}
	
	private void createControl()
	{
		label = CreateUtil.createLabel(getContext(), Gravity.CENTER, 15, 0xff444444);
		label.setOnClickListener(this);
		label.setHint(BRStr.ID_NODISPLAY);
		label.setHintTextColor(0xffaaaaaa);
		
		close = CreateUtil.createButton(getContext(), R.drawable.btn_close_label, this);
		
		addView(label, new FrameParam(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// Added after the label, so it sits on top of the label in the frame and takes taps over
		// its right end; its size is PopupCloseSize on both sides.
		addView(close, new FrameParam(0, 0, 0, 0, BRSizeDefine.PopupCloseSize, BRSizeDefine.PopupCloseSize, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
		
		close.setVisibility(GONE);
		isOpen = false;
	}
	
	@Override
	public void onClick(View v) {
		if(v.equals(label)) {
			// isOpen is true only while the label shows text; it is set here and in setText, and
			// cleared by the close button.
			if(isOpen)
				m_listener.onClickCloseLabel(this);
			else {
				String text = m_listener.getCloseLabelSetText(this);
				if(text != null && text.length() > 0) {
					label.setText(text);
					isOpen = true;
					close.setVisibility(VISIBLE);
				}
				else {
					m_listener.onClickCloseLabel(this);
				}
			}
		}
		else if(v.equals(close)) {
			// The listener is told before the text is cleared, so it can still read getText.
			m_listener.onClosedLabel(this, false);
			label.setText("");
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
			// Null or empty text clears the label and hides the button.
			text = "";
			close.setVisibility(GONE);
		}
		
		label.setText(text);
	}

	public void setHint(String hint)
	{
		this.hint = hint;
		label.setHint(hint);
	}
	
	public void setTextGravity(int gravity) {
		label.setGravity(gravity);
	}

	public void setTextSize(int size) {
		label.setTextSize(size);
	}

	public void setTextColor(int color) {
		label.setTextColor(color);
	}
	
	@Override
	public void setBackgroundColor(int color)
	{
		label.setBackgroundColor(color);
	}
	
	public BRLabel getLabel()
	{
		return label;
	}
	
	public BRButton getCloseButton()
	{
		return close;
	}
	
	public String getText() {
		return label.getText().toString();
	}
}
