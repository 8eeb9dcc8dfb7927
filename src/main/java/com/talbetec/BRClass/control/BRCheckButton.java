/*
 * Builds a horizontal row of a check box view and a text label, where the box shows its state only
 * through its background image. Clicks on the row or on the box reach onClick, which flips
 * m_isCheck, redraws the background and tells the OnCheckListener; setCheck and setBCheck change
 * the state without notifying it. Images come either from resource ids or from Drawables, and
 * setBackgroundCheckBox picks the Drawable pair whenever a checked Drawable is set.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.jaldalor.ggnotepad.R;

public class BRCheckButton extends LinearLayout implements View.OnClickListener 
{
	public static final int TYPE_CHECK_BOX_LEFT = 0;
	public static final int TYPE_CHECK_BOX_RIGHT = 1;
	
	private View						m_viewCheckBox;
	private BRLabel 						m_labelTitle;
	private boolean 					m_isCheck;
	private int							m_nImgCheck;
	private int							m_nImgUnCheck;
	private Drawable					m_drawImgCheck;
	private Drawable					m_drawImgUnCheck;
	private boolean 					m_isAlpha;
	/**
	 * Remembered text colour, so the setEnabled overloads can put it back after a gray disabled
	 * look.
	 */
	private int							m_colorText;
	
	protected OnCheckListener 			m_ListenerCheck;
	
	
	public interface OnCheckListener 
	{
		public abstract void onCheck(BRCheckButton buttonView, boolean isChecked);
	}
	
	public interface OnCheckTouchListener 
	{
		public abstract void onTouchCheck(View v, MotionEvent event);
	}
	
	protected OnCheckTouchListener 			m_ListenerTouch;
	
	
	public void setOnCheckListener(OnCheckListener _listener)
	{
		m_ListenerCheck = _listener;
	}
	
	public BRCheckButton(Context context) 
	{
		super(context);
		initCheckButton();
	}

	public BRCheckButton(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		initCheckButton();
	}
	
	public BRCheckButton(Context context, CharSequence _strTitle) 
	{
		super(context);
		initCheckButton();
		setText(_strTitle);
	}
	
	private void initCheckButton()
	{
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setOnClickListener(this);
		
		m_viewCheckBox = new View(getContext());
		addView(m_viewCheckBox);

		LinearLayout.LayoutParams paramBox = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramBox.gravity = Gravity.CENTER_VERTICAL;
		m_viewCheckBox.setLayoutParams(paramBox);
		// The box gets the same listener as the row, so a tap on it is handled by onClick
		// whichever view receives it.
		m_viewCheckBox.setOnClickListener(this);
		
		m_colorText = BRColor.Black;
		m_labelTitle = CreateUtil.createLabel(getContext(),  Gravity.CENTER_VERTICAL, 13, BRColor.Black);
		m_labelTitle.setGravity(Gravity.CENTER_VERTICAL);
		
		addView(m_labelTitle);
		LinearLayout.LayoutParams paramTitle = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		paramTitle.weight = 1;
		paramTitle.setMargins(BRSizeDefine.Padding, 0, BRSizeDefine.Padding, SizeCtrl.transHeight(2));
		m_labelTitle.setLayoutParams(paramTitle);
		
		m_nImgCheck = 0;
		m_nImgUnCheck = 0;
		m_isAlpha = true;
		
		// Runs before any image is set, so the box briefly gets resource 0, which clears its
		// background until setCheckBoxImage below supplies the real pair.
		setCheck(false);
		// Needs the box's LinearLayout params set above, since setCheckImageSize edits them in
		// place.
		setCheckImageSize(SizeCtrl.transHeightForCheck(50), SizeCtrl.transHeightForCheck(50));
		
		setCheckBoxImage(R.drawable.check_on, R.drawable.check_off);
	}
	
	public void setCheckImageSize(int _width, int _height)
	{
		// Changes the existing params without calling setLayoutParams, so the new size takes
		// effect on the next layout pass.
		m_viewCheckBox.getLayoutParams().width = _width;
		m_viewCheckBox.getLayoutParams().height = _height;
	}
	
	/*
	 * Method :		setTypeCheckBox
	 * Purpose :	셋팅된 체크박스와 텍스트 뷰의 위치를 변경한다.
	 * 
	 * Desc :
	 *	@param nType - 0 : 체크박스가 왼쪽, 텍스트 뷰는 체크박스의 오른쪽에 위치한다.
	 *				 1 : 텍스트 뷰가 왼쪽, 체크박스가 오른쪽에 위치한다. 
	 **/
	public void setTypeCheckBox(int _nType)
	{
		// Both views keep their own layout params, so the label's weight and margins survive being
		// re-added; any type other than the two constants leaves the row empty.
		removeAllViews();
		
		switch (_nType)
		{
			case TYPE_CHECK_BOX_LEFT:
				addView(m_viewCheckBox);
				addView(m_labelTitle);
				break;

			case TYPE_CHECK_BOX_RIGHT:
				addView(m_labelTitle);
				addView(m_viewCheckBox);
				break;
		}
	}
	
	/*
	 * Method :		setTypeLabelLen
	 * Purpose :	텍스트 뷰의 길이 설정 방식을 지정한다.
	 * */
	public void setTypeLabelLen(int _nType)
	{
		m_labelTitle.setTypeLabelLen(_nType);
	}
	
	/*
	 * 체크 이미지 설정
	 * */
	public void setCheckBoxImage(int _nCheck, int _nUnCheck)
	{
		m_nImgCheck = _nCheck;
		m_nImgUnCheck = _nUnCheck;
		// Clearing the Drawables makes setBackgroundCheckBox use the resource ids.
		m_drawImgCheck = null;
		m_drawImgUnCheck = null;
		setBackgroundCheckBox();
	}
	

	public void setCheckBoxImage(Drawable _drawCheck, Drawable _drawUnCheck)
	{
		// With the ids at zero, passing a null checked Drawable falls back to resource 0 and
		// removes the box background.
		m_nImgCheck = 0;
		m_nImgUnCheck = 0;
		m_drawImgCheck = _drawCheck;
		m_drawImgUnCheck = _drawUnCheck;
		setBackgroundCheckBox();
	}
	
	private void setBackgroundCheckBox()
	{
		// Only the checked Drawable decides the branch, so a set checked Drawable with a null
		// unchecked one leaves the box without a background when it is unchecked.
		if(m_drawImgCheck != null)
		{
			if(m_isCheck == true)
				m_viewCheckBox.setBackground(m_drawImgCheck);
			else
				m_viewCheckBox.setBackground(m_drawImgUnCheck);
		}
		else
		{
			if(m_isCheck == true)
				m_viewCheckBox.setBackgroundResource(m_nImgCheck);
			else
				m_viewCheckBox.setBackgroundResource(m_nImgUnCheck);
		}
	}
	
	public void setCheck(boolean _blCheck)
	{
		m_isCheck = _blCheck;
		setBackgroundCheckBox();
	}
	
	public void setBCheck(boolean _bEnable)
	{
		// Unchecks without calling the listener, so the box is left unchecked before it is enabled
		// or disabled.
		setCheck(false);
		setEnabled(_bEnable);
	}
	
	/*
	 * Method : 	setMargin
	 * Purpose : 	체크박스 오른쪽 간격 조절
	 * */
	public void setMargin(int _nMargin)
	{
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)m_viewCheckBox.getLayoutParams();
		params.rightMargin = SizeCtrl.transWidth(_nMargin);		
		m_viewCheckBox.setLayoutParams(params);
	}
	
	public boolean isCheck()
	{
		return m_isCheck;
	}
	
	public void setText(CharSequence _strText)
	{
		m_labelTitle.setText(_strText);
	}
	
	public CharSequence getText()
	{
		return m_labelTitle.getText();
	}
	
	public void setTextColor(int _nColor)
	{
		m_colorText = _nColor;
		m_labelTitle.setTextColor(_nColor);
	}
	
	public void setTextSize(float _fSize)
	{
		// The size is cut to an int, so 13.7 becomes 13.
		m_labelTitle.setTextSize((int) _fSize);
	}

	@Override
	public void setEnabled(boolean enabled) 
	{
		super.setEnabled(enabled);
	}

	public void setEnabled(boolean enabled, boolean _isAlpha) 
	{
		m_isAlpha = _isAlpha;
		// Restores the saved colour whatever enabled is, undoing a gray set by the three-argument
		// form.
		m_labelTitle.setTextColor(m_colorText);
		
		setEnabled(enabled);
	}

	public void setEnabled(boolean enabled, boolean _isAlpha, boolean _isTextGray) 
	{
		m_isAlpha = _isAlpha;
		
		// With _isTextGray false, the label colour is left as it is.
		if(_isTextGray)
		{
			if(enabled)
				m_labelTitle.setTextColor(m_colorText);
			else
				m_labelTitle.setTextColor(BRColor.LightGray);
		}
		
		setEnabled(enabled);
	}
	
	@Override
	public void onClick(View v) 
	{
		// A disabled control ignores clicks, so neither the state nor the listener changes.
		if(isEnabled())
		{
			if (v.equals(m_viewCheckBox) || v.equals(this))
			{
				setCheck(!m_isCheck);
				
				if(m_ListenerCheck != null)
					m_ListenerCheck.onCheck(this, m_isCheck);
			}
		}
	}



}
