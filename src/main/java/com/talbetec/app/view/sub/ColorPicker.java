/*
 * Shows a dimmed full-screen overlay with a centered popup: a header with a cancel button and
 * title, a fixed grid of color swatches, and an "other color" button. Tapping a swatch sends its
 * six-digit hex code to the listener and hides the popup. The other-color button sends
 * OntherString instead and leaves the popup visible. Cancel hides the popup without notifying the
 * listener.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRImgBtn.OnBtnClickListener;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.common.NPSize;
import com.talbetec.app.common.NPStr;
import com.talbetec.app.common.NPTheme;
import com.talbetec.app.common.NPTheme.ColorID;
import com.talbetec.app.common.NPTheme.DrawID;
import com.jaldalor.ggnotepad.R;

public class ColorPicker extends BRFrame implements View.OnClickListener, OnBtnClickListener{

	/**
	 * Sent to the listener in place of a hex code when the other-color button is tapped.
	 */
	public static final String OntherString = "otherColor";
	private OnColorPickerListener listener;

	private BRLinear layoutBase;
	private BRLinear layoutTop;
	private BRImgBtn btnCancel;
	private BRLabel labelTitle;
	private BRFrame layoutColor;

	private View[] vColor; 
	/**
	 * Six-digit RGB hex codes with no alpha. Each code's index becomes its swatch view's id and
	 * sets its place in the grid.
	 */
	String[] colors = new String[]{
			"FF0010","FFE400","22741C","0A1EFF","824291","FF5E00",
			"FFBB00","ABF200","015DA8","E000A8","EE866F","C68A12",
			"C9D879","00D8FF","FF3DE8","B84C40","5F5F23","2ABB9C",
			"227480","F28593","743515","555555","CCCCCC","FFFFFF",
			"F4BEE5"
	};
	private BRButton btnOtherColor;
	
	public ColorPicker(Context context, OnColorPickerListener listener) {
		super(context);
		this.listener = listener;
		setClickable(true);
		setBackgroundColor(0x44000000);
		
		layoutBase = new BRLinear(getContext());
		layoutBase.setOrientation(LinearLayout.VERTICAL);
		layoutBase.setBackground(NPTheme.getDrawable(DrawID.ID_POPUP_BG));
		addView(layoutBase, new FrameParam(0, 0, 0, 0, NPSize.RegistColorPopupW, NPSize.RegistColorPopupH, Gravity.CENTER));

		layoutTop = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		layoutTop.setBackground(NPTheme.getDrawable(DrawID.ID_HEADER_BG));
		layoutBase.addView(layoutTop, new LinearParam(-1, NPSize.CommontTopHeight));

		layoutBase.addView(CreateUtil.createLineView(getContext(), true, NPSize.HeaderLineSize, NPTheme.getColor(ColorID.ID_COLOR_LINE)));	
		LinearParam paramC = new LinearParam(NPSize.RegistBtnHeight, NPSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
		LinearParam paramT = new LinearParam(0, -1, 1);
		// Same size as the cancel button. It fills the dummy view on the right so the weighted
		// title stays centered between two equal-width ends.
		LinearParam paramR = new LinearParam(NPSize.RegistBtnHeight, NPSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
		int tcC = (NPTheme.gTheme == NPTheme.THEME_PINK) ? NPHeader.CTextTitle_p : NPHeader.CTextTitle_g;
		int imgB = NPTheme.gTheme == NPTheme.THEME_PINK ? R.drawable.img_back_p : R.drawable.img_back_g;
		int imgC = NPTheme.gTheme == NPTheme.THEME_PINK ? R.drawable.btn_circle2_p : R.drawable.btn_circle2_g;
		btnCancel = new BRImgBtn(getContext(), imgC, imgB, this);
		labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, tcC);
		labelTitle.setText(NPStr.ID_SEL_COLOR);
		View dummy = new View(getContext());
		layoutTop.addView(btnCancel, paramC);
		layoutTop.addView(labelTitle, paramT);
		layoutTop.addView(dummy, paramR);
		
		layoutColor = new BRFrame(getContext());
		layoutBase.addView(layoutColor, new LinearParam(-1, 0, 1));

		vColor = new View[colors.length];
		int top = NPSize.RegistColorGap;
		int left = NPSize.RegistColorGap;
		// Swatches are placed at absolute offsets, five per row. Worked through: i=0 is at (gap,
		// gap); i=1 is at (gap+btn+gap, gap); after i=4, left resets to gap and top grows by
		// btn+gap. The 25 codes therefore fill five rows.
		for(int i=0; i<vColor.length; i++){
			vColor[i] = new View(getContext());
			vColor[i].setOnClickListener(this);
			vColor[i].setId(i);
			
			// White gets a white fill with a gray one-pixel outline instead of a plain fill, so
			// its edges stay visible.
			if(("FFFFFF").equals(colors[i])){
				vColor[i].setBackground(DrawUtil.getRectBorder(Color.WHITE, 0xFF777777, 1, 15));
			}else{
				// Prefixing "FF" puts FF in the alpha position of the parsed ARGB value, making
				// the other swatches opaque.
				vColor[i].setBackgroundColor(BRUtil.dec("FF"+colors[i]));
			}
			layoutColor.addView(vColor[i], new FrameParam(left, top, NPSize.RegistColorBtn, NPSize.RegistColorBtn));
			if(i%5 == 4){
				left = NPSize.RegistColorGap;
				top = top + NPSize.RegistColorBtn+NPSize.RegistColorGap;
			}else{
				left = left + NPSize.RegistColorBtn+NPSize.RegistColorGap;
			}
		}
		btnOtherColor = CreateUtil.createButton(getContext(), NPStr.ID_O_COLOR_TITLE, Gravity.CENTER, NPHeader.CTextBlack, this);
		btnOtherColor.setBackground(DrawUtil.getRectBorder(0xFFFFFF, 0xFF777777, 1, 15));
		layoutBase.addView(btnOtherColor, new LinearParam(-1, NPSize.RegistColorBtn, 0, NPSize.RegistColorGap, 0, NPSize.padding30, NPSize.padding30));
		
	}

	@Override
	public void onClick(View v) {
		if(v.equals(btnOtherColor)){
			listener.onSelectedColor(OntherString);
		}else{
			// Only ids inside the colors range are handled; any other id is ignored.
			if(v.getId() < 0 || v.getId() >= colors.length) return;
			listener.onSelectedColor(colors[v.getId()]);
			setVisibility(GONE);
		}
	}
	@Override
	public void onBtnClick(View v) {
		if(v.equals(btnCancel)){
			setVisibility(GONE);
		}
	}

	public static interface OnColorPickerListener{
		void onSelectedColor(String colorCode);
	}
}
