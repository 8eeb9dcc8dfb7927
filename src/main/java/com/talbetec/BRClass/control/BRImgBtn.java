package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;

/**
 * Button made of a background image and a centred image; a click reports the button itself.
 */
public class BRImgBtn extends BRFrame
{
	private ImageView			m_img;
	private OnBtnClickListener	m_listener;

	public interface OnBtnClickListener
	{
		public void onBtnClick(View v);
	}

	public BRImgBtn(Context context, int _nBack, int _nImg, OnBtnClickListener _listener)
	{
		this(context, _nBack, _nImg, BRSizeDefine.BtnImgSize, _listener);
	}

	/**
	 * _nBack or _nImg 0 leaves that image out; _nSize is the image's width and height.
	 */
	public BRImgBtn(Context context, int _nBack, int _nImg, int _nSize, OnBtnClickListener _listener)
	{
		super(context);
		m_listener = _listener;

		if (_nBack != 0)
			setBackgroundResource(_nBack);

		m_img = new ImageView(context);
		m_img.setScaleType(ImageView.ScaleType.FIT_CENTER);
		if (_nImg != 0)
			m_img.setImageResource(_nImg);
		addView(m_img, new FrameParam(0, 0, 0, 0, _nSize, _nSize, Gravity.CENTER));

		setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (m_listener != null)
					m_listener.onBtnClick(BRImgBtn.this);
			}
		});
	}

	public void setImageSize(int _nWidth, int _nHeight)
	{
		m_img.setLayoutParams(new FrameParam(0, 0, 0, 0, _nWidth, _nHeight, Gravity.CENTER));
	}

	/**
	 * There are no pressed images, so a pressed button is drawn dimmed.
	 */
	@Override
	public void setPressed(boolean pressed)
	{
		super.setPressed(pressed);
		setAlpha(pressed ? 0.6f : 1f);
	}
}
