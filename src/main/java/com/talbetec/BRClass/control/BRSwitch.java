package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.talbetec.BRClass.common.BRColor;
import com.talbetec.app.common.NPTheme;

/**
 * On/off switch drawn as a rounded track with a knob; a tap flips it and tells the listener.
 */
public class BRSwitch extends View
{
	private boolean				m_isSwitch;
	private int					m_nWidth;
	private int					m_nHeight;
	private Paint				m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnSwitchListener	m_listener;

	public interface OnSwitchListener
	{
		public void onSwitchChanged(BRSwitch aSwitch, boolean bChecked);
	}

	/**
	 * _nWidth and _nHeight are the size it asks for when its params wrap the content.
	 */
	public BRSwitch(Context context, int _nWidth, int _nHeight)
	{
		super(context);
		m_nWidth = _nWidth;
		m_nHeight = _nHeight;

		setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				setSwitch(!m_isSwitch);
				if (m_listener != null)
					m_listener.onSwitchChanged(BRSwitch.this, m_isSwitch);
			}
		});
	}

	public void setOnSwitchListener(OnSwitchListener _listener)
	{
		m_listener = _listener;
	}

	/**
	 * Setting the state from code does not call the listener.
	 */
	public void setSwitch(boolean _isSwitch)
	{
		m_isSwitch = _isSwitch;
		invalidate();
	}

	public boolean isSwitch()
	{
		return m_isSwitch;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(resolveSize(m_nWidth, widthMeasureSpec), resolveSize(m_nHeight, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		float width = getWidth();
		float radius = getHeight() / 2f;

		m_paint.setColor(m_isSwitch ? NPTheme.getColor(NPTheme.ColorID.ID_COLOR_LINE) : BRColor.LightGray);
		canvas.drawRoundRect(0, 0, width, getHeight(), radius, radius, m_paint);

		// The knob sits at the right end when on and at the left end when off.
		m_paint.setColor(Color.WHITE);
		canvas.drawCircle(m_isSwitch ? width - radius : radius, radius, radius * 0.8f, m_paint);
	}
}
