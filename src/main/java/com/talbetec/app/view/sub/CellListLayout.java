/*
 * Builds one reusable ListView row that shows either a memo summary or a thin date divider. The
 * constructor builds the whole view tree once. setKind then reconfigures that tree for each data
 * item: it first resets the background, color swatch, margin and content styling a previous item
 * may have changed, then switches on the kind. setModifyMode reads the kind stored by setKind, so
 * it only has an effect after setKind has run. In modify mode, memo rows reveal a delete button
 * that sits underneath the main layout.
 */
package com.talbetec.app.view.sub;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.NPDataCtrl;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.common.NPSize;
import com.talbetec.app.common.NPStr;
import com.talbetec.app.common.NPTheme;
import com.talbetec.app.common.NPTheme.ColorID;
import com.talbetec.app.common.NPTheme.ImageID;
import com.talbetec.app.format.RegistData;
import com.jaldalor.ggnotepad.R;

import java.util.ArrayList;

@SuppressLint("ViewConstructor") 
public class CellListLayout extends BRFrame implements View.OnClickListener{

	public BRLinear m_layoutMain;
	public BRLinear m_layoutDate, m_layoutRow1, m_layoutBtn;
	public BRFrame m_layoutRow2;
	public BRLabel labelTitle, labelCategory, labelContent, labelDateD, labelWidget;
	public View imgColor;
	public BRButton btnShare, btnDelete;
	public int kind;
	public int lineColor = Color.LTGRAY;
	public static int COLOR_G_BG = 0x55CDE6FF;
	/**
	 * Any rows held here are detached from this view at the start of each setKind call.
	 */
	public CellListLayout[] layoutGroup;
	
	public GoalTimeView layoutGoalTime;
  
	public CellListLayout(Context context) {
		super(context);
		createControl();
	}
	  
	private void createControl(){
		// Keeps a one-pixel strip at the bottom that the children never cover.
		setPadding(0, 0, 0, 1);
		m_layoutMain = new BRLinear(getContext(), LinearLayout.VERTICAL);
		btnDelete = CreateUtil.createButton(getContext(), R.drawable.circle_delete, null);

		m_layoutRow1 = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		imgColor = new View(getContext());
		labelCategory = CreateUtil.createLabel(getContext(), Gravity.CENTER, 15, NPHeader.CTextDGray);
		labelTitle = CreateUtil.createLabel(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 15, NPHeader.CTextBlack);	
		labelTitle.setTypeLabelLen(2);
		labelWidget = CreateUtil.createLabel(getContext(), NPStr.ID_WIDGET, Gravity.CENTER, 10, NPTheme.getColor(ColorID.ID_COLOR_TEXT_TITLE));	
		labelWidget.setBackground(DrawUtil.getRoundRectBorder(100, 0, NPTheme.getColor(ColorID.ID_COLOR_TEXT_TITLE), 2));
		labelWidget.setPadding(NPSize.padding10, 0, NPSize.padding10, 0);
		
		m_layoutRow2 = new BRFrame(getContext());
		labelContent = CreateUtil.createLabel(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 14, NPHeader.CTextGray);
		labelContent.setTypeLabelLen(6, 2);
		m_layoutDate = new BRLinear(getContext(), LinearLayout.VERTICAL);
		labelDateD = CreateUtil.createLabel(getContext(), Gravity.RIGHT|Gravity.CENTER_VERTICAL, 13, 0xFF777777);
		m_layoutBtn = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutBtn.setGravity(Gravity.CENTER_VERTICAL);
		btnShare = CreateUtil.createButton(getContext(), NPTheme.getImg(ImageID.ID_IMG_DETAIL), this);
		
		labelTitle.setBold();

		int pad = NPSize.padding5;
		int pad10 = NPSize.padding10;
		SizeCtrl.transWidthForCheck(12);

		SizeCtrl.transWidthForCheck(50);

		//delete
		addView(btnDelete, new FrameParam(0, 0, 0, 0, NPSize.ListCellDelete, NPSize.ListCellDelete, Gravity.CENTER_VERTICAL));
		btnDelete.setVisibility(View.GONE);
		
		addView(m_layoutMain, new FrameParam(0, 0, 0, 0, -1, -2));//MAIN Layout
		// Row 1 has a fixed height; row 2 uses weight 1 to fill the rest of the cell.
		m_layoutMain.addView(m_layoutRow1, new LinearParam(-1, NPSize.ListCellDHeight3, 0));
			m_layoutRow1.addView(imgColor, new LinearParam(NPSize.ListCellColor, NPSize.ListCellColor, 0, Gravity.CENTER_VERTICAL, pad, 0, 0, 0));
			m_layoutRow1.addView(labelCategory, new LinearParam(-2, -1, pad, 0, 0, 0));
			m_layoutRow1.addView(labelTitle, new LinearParam(0, -1, 1, pad, 0, 0, 0));
			m_layoutRow1.addView(labelWidget, new LinearParam(-2, NPSize.ListCellDHeight4, 0, Gravity.CENTER_VERTICAL, pad, 0, 0, 0));
			m_layoutRow1.addView(labelDateD, new LinearParam(-2, NPSize.ListCellDHeight1, 0, Gravity.TOP|Gravity.RIGHT, pad, 0, pad, 0));
		
		m_layoutMain.addView(m_layoutRow2, new LinearParam(-1, 0, 1));
			m_layoutRow2.addView(labelContent, new FrameParam(0, 0 , 0, NPSize.ListCellWidth3_1, -1, -1, 0));
			// The button strip and the content label share this frame. The strip is pinned to the
			// right edge and the content label fills the frame.
			m_layoutRow2.addView(m_layoutBtn, new FrameParam(0, 0, 0, 0, NPSize.ListCellWidth2_1, -1, Gravity.RIGHT));
			// Makes the strip at least as tall as a default cell minus the first row, so the share
			// button centers within the whole lower area.
			m_layoutBtn.setMinimumHeight(NPSize.ListCellHeight - NPSize.ListCellDHeight3);
			m_layoutBtn.addView(CreateUtil.createDummyView(getContext(), false, 4));
			m_layoutBtn.addView(btnShare, new LinearParam(NPSize.ListCellShare, NPSize.ListCellShare, 0, Gravity.CENTER, 0, 0, 0, 0));
			m_layoutBtn.addView(CreateUtil.createDummyView(getContext(), false, 0, pad));
	}

	/**
	 * Entering modify mode applies only to memo rows. Leaving it always restores the layout
	 * whatever the kind, so a row recycled from a memo is also reset.
	 */
	public void setModifyMode(boolean bModify) {
		if(bModify){
			if(kind == NPHeader.ID_KIND_MEMO){
				btnDelete.setVisibility(View.VISIBLE);
				m_layoutBtn.setVisibility(View.GONE);
				// The cast relies on m_layoutMain always being given FrameParam layout params, as
				// createControl and setKind do.
				FrameParam param = (FrameParam)m_layoutMain.getLayoutParams();
				param.leftMargin = NPSize.ListCellDelete;
				m_layoutMain.setLayoutParams(param);
			}
		}else{
			btnDelete.setVisibility(View.GONE);
			m_layoutBtn.setVisibility(View.VISIBLE);
			FrameParam param = (FrameParam)m_layoutMain.getLayoutParams();
			param.leftMargin = 0;
			m_layoutMain.setLayoutParams(param);
		}
	}
	public void setLineColor(int color) {
		lineColor = color;
	}

	/**
	 * When isExtend is true, a memo row wraps its full content instead of using the fixed
	 * ListCellHeight. data is only read for memo rows.
	 */
	public  void setKind(int kind, RegistData data , boolean isExtend){
		int pad = NPSize.padding5;
		this.kind = kind;
		int cellHeight = NPSize.ListCellHeight;
		
		//gone
		if(layoutGroup != null){
			for(int i=0; i<layoutGroup.length; i++){
				removeView(layoutGroup[i]);
			}
		}
		if(layoutGoalTime != null){
			removeView(layoutGoalTime);
			layoutGoalTime = null;
		}
		if(kind == NPHeader.ID_KIND_DATE){
			setBackgroundColor(Color.TRANSPARENT);
		}
		setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, lineColor, 1, 8));
		// 0xFFFFFF has a zero alpha byte, so the swatch becomes fully transparent. This clears a
		// color left by a previous memo when the new one has none.
		imgColor.setBackgroundColor(0xFFFFFF);
		labelCategory.setLayoutParams(new LinearParam(-2, -1, pad, 0, 0, 0));
		// Clears any left margin that modify mode applied while the row showed another item.
		changeMargin(m_layoutMain, 0);
		
		labelContent.setTextColor(NPHeader.CTextGray);
		m_layoutMain.setBackgroundColor(Color.TRANSPARENT);
		labelContent.setTypeLabelLen(6, 2);
		
		switch(kind){
		case NPHeader.ID_KIND_DATE:
			labelCategory.setVisibility(View.GONE);
			labelContent.setVisibility(View.GONE);
			labelDateD.setVisibility(View.VISIBLE);
			btnShare.setVisibility(View.GONE);
			// The main layout gets zero height and the row is one pixel tall, so a date row acts
			// as a thin divider between memo rows.
			m_layoutMain.setLayoutParams(new FrameParam(-1, 0));
			setLayoutParams(new AbsListView.LayoutParams(-1, 1));
			break;
		case NPHeader.ID_KIND_MEMO:
			labelCategory.setVisibility(View.VISIBLE);
			labelTitle.setVisibility(View.VISIBLE);
			labelContent.setVisibility(View.VISIBLE);
			btnShare.setVisibility(View.VISIBLE);
			labelDateD.setVisibility(View.GONE);
			// No swatch is drawn when the color is null, empty or equal to the BLACK_NULL value;
			// the swatch then stays transparent from the reset above.
			if(data.color != null && data.color.length() > 0 && !data.color.equals(NPDataCtrl.BLACK_NULL)){
				// Prepends "CC" to the stored six-digit code, so "FF0010" becomes "CCFF0010" with
				// CC in the alpha position.
				int color = BRUtil.dec("CC"+data.color);
				imgColor.setBackground(DrawUtil.getRoundRectBorder(NPSize.padding7, color, Color.TRANSPARENT, 0));
			}
			String category = NPHeader.checkText(data.category);
			if(!NPHeader.isEmpty(data.repeat)){
				// The repeat field is parsed to an integer, turned into text and appended after
				// the category, separated by a space.
				String rep = NPStr.getReapeatString(BRUtil.parseInteger(data.repeat));
				category = category+" "+rep;
			}
			labelCategory.setText(category);
			labelTitle.setText("");
			labelContent.setText(getListString(NPHeader.checkText(data.content)));
			labelDateD.setText(CalendarUtils.getTextYMD2(data.year, data.month, data.day));
			if(data.widgetID > -1){
				ArrayList<Integer> arr = NPDataCtrl.getInstance().getWidjetMemoList();
				boolean finded = false;
				for(int i=0; i<arr.size(); i++){
					// arr.get(i) is an Integer compared with the int widgetID, so it is unboxed
					// and the values are compared, not the references.
					if(arr.get(i) == data.widgetID){
						finded = true;
						break;
					}
				}
				if(finded){
					labelWidget.setVisibility(View.VISIBLE);
				}else{
					labelWidget.setVisibility(View.GONE);
				}
			}else{
				labelWidget.setVisibility(View.GONE);
			}
			// An extended row wraps to its content. Setting the label length to 0 replaces the (6,
			// 2) setting used for collapsed rows.
			if(isExtend) cellHeight = -2;
			if(isExtend){
				labelContent.setTypeLabelLen(0);
			}else{
				labelContent.setTypeLabelLen(6, 2);
			}
			m_layoutMain.setLayoutParams(new FrameParam(-1, -1));
			setLayoutParams(new AbsListView.LayoutParams(-1, cellHeight));
			break;
		}
		
	}
 
	private void changeWidth(View v, int width){
		ViewGroup.LayoutParams param = v.getLayoutParams();
		param.width = width;
		v.setLayoutParams(param);
	}
	private void changeMargin(View v, int margin){
		ViewGroup.LayoutParams param = v.getLayoutParams();
		((FrameLayout.LayoutParams)param).leftMargin = margin;
		v.setLayoutParams(param);
	}
	@Override
	public void onClick(View v) {
		if (v.equals(btnShare)) {
		}		
	}  
	/**
	 * Turns multi-line content into one line for the list preview by replacing each newline with a
	 * space; content must not be null.
	 */
	public static String getListString(String content){
		return content.replace("\n", " ");
	}
	/** 목표 시간 */
	class GoalTimeView extends BRFrame{

		private FrameLayout viewTodayBarBG = new FrameLayout(getContext());
		
		private View viewTodayBar = new View(getContext());
		private BRLabel labelTodayTime = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, NPHeader.CTextBlack);
		
		public GoalTimeView(Context context) {
			super(context);
			
			FrameParam paramBG = new FrameParam(-1, -1);
			FrameParam paramB = new FrameParam(0, -1);
			FrameParam paramT = new FrameParam(-1, -1);
			
			addView(viewTodayBarBG, paramBG);
			viewTodayBarBG.addView(viewTodayBar, paramB);
			viewTodayBarBG.addView(labelTodayTime, paramT);
			int line = NPTheme.gTheme == NPTheme.THEME_PINK ? NPHeader.ColorLine_p : NPHeader.ColorLine_g;
			int pad1 = NPSize.padding3;
			int pad10 = NPSize.padding10;
			setPadding(pad10, pad10, pad10, pad10);
			viewTodayBarBG.setPadding(pad1, pad1, pad1, pad1);
			viewTodayBarBG.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, line, 1, 15));
			viewTodayBar.setBackgroundResource(R.drawable.today_bar);
		}
		
	}
	
}
