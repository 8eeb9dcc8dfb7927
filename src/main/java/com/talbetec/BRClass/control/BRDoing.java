/*
 * Shows a busy overlay: a frame holding one centred, rounded box with a ProgressBar and an
 * optional message label. It starts hidden. show sets the box width according to whether there is
 * a message and brings the overlay to the front, changeText swaps the message while it is up, and
 * hide makes it GONE.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.common.NPSize;

public class BRDoing extends FrameLayout 
{
	private LinearLayout		m_layoutMain;
	private BRLabel				m_labelText;
	
	
	public BRDoing(Context context) 
	{
		super(context);
		createControl();
	}

	private void createControl()
	{

		// These FrameLayout params stay on the box and are read back and changed in show.
		LayoutParams paramM = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		paramM.gravity = Gravity.CENTER; 
		
		int padding = SizeCtrl.transWidth(40);
		
		int rad = NPSize.padding15;
		float radius[] = new float[]{rad, rad, rad, rad, 0, 0, 0, 0};
		// Both gradient colours are the same value.
		int colors[] = new int[] {NPHeader.ColorTopBG_g, NPHeader.ColorTopBG_g};
		int borderColor = 0xffeeeeee;
		int borderWidth = NPSize.padding1;
		
		m_layoutMain = new LinearLayout(getContext());
		m_layoutMain.setOrientation(LinearLayout.HORIZONTAL);
		m_layoutMain.setBackground(DrawUtil.getGradientRoundRectBorder(radius, colors, borderColor, borderWidth));
		addView(m_layoutMain, paramM);
		
		ProgressBar bar = new ProgressBar(getContext());
		LinearLayout.LayoutParams paramP = new LinearLayout.LayoutParams(BRSizeDefine.ProgressSize, BRSizeDefine.ProgressSize);
		paramP.setMargins(padding, padding, padding, padding);
		m_layoutMain.addView(bar, paramP);
		
		m_labelText = CreateUtil.createLabel(getContext(), Gravity.CENTER, 14, Color.BLACK, 0);
		m_labelText.setTypeLabelLen(0);
		LinearLayout.LayoutParams paramL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		paramL.rightMargin = padding;
		m_layoutMain.addView(m_labelText, paramL);

		
		hide();
	}
	
	public void show(String text) 
	{
		FrameLayout.LayoutParams paramM = (LayoutParams) m_layoutMain.getLayoutParams();
		// An empty message hides the label and lets the box wrap the spinner alone; any other text
		// fixes the width at ProgressWidth, so the label fills what is left.
		if(text.length() <= 0)
		{
			m_labelText.setVisibility(View.GONE);
			paramM.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		else
		{
			m_labelText.setVisibility(View.VISIBLE);
			paramM.width = BRSizeDefine.ProgressWidth;
			m_labelText.setText(text);
		}
		m_layoutMain.setLayoutParams(paramM);
		
        // Raising the overlay above its sibling views keeps it drawn over content added after it.
        bringToFront();
        setVisibility(View.VISIBLE);
    }
	
	public void changeText(String text)
	{
		// Leaves visibility and width alone, so after show with an empty message the new text
		// stays hidden.
		m_labelText.setText(text);
	}

    public void hide() 
    {
        setVisibility(View.GONE);
    }
    
    public boolean isShow()
    {
    	// Both GONE and INVISIBLE count as not showing.
    	return (getVisibility() == View.VISIBLE);
    }
}
