/*
 * Shows a dimmed full-screen overlay with a centered popup that lists category strings as tappable
 * rows, with an add button below them. Taps go to the listener passed to the constructor. A row
 * reports its index and text. The add button reports -1 and null. Call setComboListData before
 * rows can be tapped, because the row's view id is used to index the stored list.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.common.NPSize;
import com.talbetec.app.common.NPTheme;
import com.talbetec.app.common.NPTheme.DrawID;
import com.jaldalor.ggnotepad.R;

import java.util.ArrayList;

public class CatePicker extends BRFrame implements View.OnClickListener{
	private OnCatePickerListener m_listener;

	private BRLinear layoutBase;
	private BRLinear layoutCate;

	private BRButton btnCateAdd;
	private ArrayList<String> listData;
	public CatePicker(Context context, OnCatePickerListener listener) {
		super(context);
		m_listener = listener;
		// Makes the translucent backdrop consume touches, so views behind the popup cannot be
		// tapped while it is shown.
		setClickable(true);
		setBackgroundColor(0x44000000);

		layoutBase = new BRLinear(getContext());
		layoutBase.setOrientation(LinearLayout.VERTICAL);
		layoutBase.setBackground(NPTheme.getDrawable(DrawID.ID_POPUP_BG));
		addView(layoutBase, new FrameParam(0, 0, 0, 0, NPSize.RegistColorPopupW, NPSize.RegistCatePopupH, Gravity.CENTER));

		ScrollView scr = new ScrollView(getContext());
		layoutCate = new BRLinear(getContext(), LinearLayout.VERTICAL);
		// Zero height with weight 1 lets the scroll area take whatever height remains after the
		// fixed-height add button below it.
		layoutBase.addView(scr, new LinearParam(-1, 0, 1));
		scr.addView(layoutCate, -1, -1);
		
		btnCateAdd = CreateUtil.createButton(getContext(), R.drawable.btn_combo_add, this);
		layoutBase.addView(btnCateAdd, -1, NPSize.ComboCellHeight);
	}
	public void setComboListData(ArrayList<String> listData) {
		// The list is held by reference, not copied, and onClick reads from it. Changing it
		// without calling this again leaves the rows and the lookup out of step.
		this.listData = listData;
		layoutCate.removeAllViews();
		BRLabel label;
		for(int i=0; i<listData.size(); i++){
			label = CreateUtil.createLabel(getContext(), listData.get(i), Gravity.CENTER, 14, NPHeader.CTextGray);
			label.setOnClickListener(this);
			// The view id doubles as the list index, so onClick can map a tapped row back to
			// listData.get(id); ids run 0..size-1.
			label.setId(i);
			label.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, Color.LTGRAY, 1, 8));
			layoutCate.addView(label, -1, NPSize.ComboCellHeight);
		}
	}
	public void hideAddBtn(){
		btnCateAdd.setVisibility(View.GONE);
	}
	@Override
	public void onClick(View v) {
		if(v.equals(btnCateAdd)){
			m_listener.onCateSelected(-1, null);
		}else{
			// Row ids are never negative, so this check only filters out views that carry a
			// negative id such as View.NO_ID.
			if(v.getId() >= 0){
				m_listener.onCateSelected(v.getId(), listData.get(v.getId()));
			}
		}
	}
	public static interface OnCatePickerListener{
		void onCateSelected(int idx, String cate);
	}
}
