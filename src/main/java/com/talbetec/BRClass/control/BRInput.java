package com.talbetec.BRClass.control;

import android.content.Context;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * EditText that reports when its keyboard is closed by the return key or by back.
 */
public class BRInput extends EditText
{
	private OnInputHiddenListener m_listener;

	public interface OnInputHiddenListener
	{
		public void onHiddenKeyboardByReturnKey(BRInput _input);
		public void onHiddenKeyboardByBackKey(BRInput _input);
	}

	public BRInput(Context context)
	{
		super(context);
	}

	public void setOnInputHiddenListener(OnInputHiddenListener _listener)
	{
		m_listener = _listener;
	}

	public String getString()
	{
		return getText().toString();
	}

	public void hideKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindowToken(), 0);
	}

	/**
	 * _nType is an EditorInfo IME action (e.g. IME_ACTION_SEARCH). 0 leaves the return key as a
	 * new line; any other value makes the input single-line so the keyboard shows that action.
	 */
	public void setTypeReturnKey(int _nType)
	{
		setImeOptions(_nType);
		if (_nType != 0)
			setSingleLine(true);
	}

	public void setEnable(boolean _isEnable)
	{
		setEnabled(_isEnable);
		setFocusable(_isEnable);
		setFocusableInTouchMode(_isEnable);
	}

	/**
	 * The keyboard's action key closes the keyboard, tells the listener and then reaches key
	 * listeners as an Enter press and release (SearchView searches on the release).
	 */
	@Override
	public void onEditorAction(int actionCode)
	{
		hideKeyboard();
		if (m_listener != null)
			m_listener.onHiddenKeyboardByReturnKey(this);

		long now = SystemClock.uptimeMillis();
		int flags = KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_EDITOR_ACTION;
		dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, flags));
		dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, flags));
	}

	/**
	 * Back reaches this view before the keyboard consumes it; the keyboard still closes as usual.
	 */
	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && m_listener != null)
			m_listener.onHiddenKeyboardByBackKey(this);
		return super.onKeyPreIme(keyCode, event);
	}
}
