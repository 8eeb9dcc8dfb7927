package com.talbetec.BRClass.control;

import android.content.Context;
import android.widget.SeekBar;

/**
 * Slider for a percentage 0..100; the listener hears the value when the finger is lifted.
 */
public class BRSeek extends SeekBar
{
	private OnSeekListener m_listener;

	public interface OnSeekListener
	{
		public void onSeekEnded(BRSeek v, float fRate);
	}

	public BRSeek(Context context)
	{
		super(context);
		setMax(100);

		setOnSeekBarChangeListener(new OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				if (m_listener != null)
					m_listener.onSeekEnded(BRSeek.this, getSeekRate());
			}
		});
	}

	public void setOnSeekListener(OnSeekListener _listener)
	{
		m_listener = _listener;
	}

	/**
	 * The rate is rounded to a whole percent.
	 */
	public void setSeek(float _fRate)
	{
		setProgress(Math.round(_fRate));
	}

	public float getSeekRate()
	{
		return getProgress();
	}
}
