/*
 * Extends BRCombo with an add button pinned under the drop-down list. The list's bottom margin
 * leaves exactly one cell for the button, and showList grows the list frame by one cell to fit it.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.jaldalor.ggnotepad.R;

public class BRAddCombo extends BRCombo{
	
    /**
     * Passed to onSelected in place of an item index when the add button is tapped.
     */
    public static int CLICK_ADD_BTN = -23482;

    private BRButton m_btnAdd;
    
	public BRAddCombo(Context context, OnComboListener _listener) 
	{
		super(context, _listener);
		initControl();
	}

	public BRAddCombo(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initControl();
	}

	private void initControl()
	{
		FrameParam paramL = new FrameParam(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		paramL.bottomMargin = BRSizeDefine.ComboCellHeight;
		mList.setLayoutParams(paramL);
		
		m_btnAdd = CreateUtil.createButton(getContext(), R.drawable.btn_combo_add, this);
		mlayoutList.addView(m_btnAdd, new FrameParam(0, 0, 0, 0, FrameLayout.LayoutParams.MATCH_PARENT, BRSizeDefine.ComboCellHeight, Gravity.BOTTOM));
	}
    
	@Override
	protected void showList()
	{
		super.showList();

		FrameParam params = (FrameParam)mlayoutList.getLayoutParams();
		// Visible rows are the item count capped at mShowIndex, plus one for the button. With a
		// ComboCellHeight of 80 and mShowIndex 5, 3 items give 320 and 8 items give 480.
		if(mArrData.size() < mShowIndex)
			params.height = BRSizeDefine.ComboCellHeight * (mArrData.size() + 1);
		else
			params.height = BRSizeDefine.ComboCellHeight * (mShowIndex + 1);
		mlayoutList.setLayoutParams(params);
	}

	@Override
	public void onClick(View v)
	{
		if(v.equals(m_btnAdd))
		{
			mListener.onSelected(this, CLICK_ADD_BTN);
		}
		else
		{
			super.onClick(v);
		}
	}
}
