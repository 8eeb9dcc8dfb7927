/*
 * Shows one calendar day as a centered popup: a top bar with the solar date, its lunar date and
 * cancel and register buttons, a header with an edit toggle and a category combo, and a list of
 * that day's entries. selectView must run first, because it sets m_date, which every later rebuild
 * reads. makeListData merges the day's stored entries with lunar repeats, filters them by the
 * chosen category and orders them by the day's saved sort string. Row taps, share, delete, close,
 * register and category-add requests all go out through OnDailyLinstener.selectDailyBtn with a
 * TYPE_DAILY_* code. After a drag in edit mode, the new order is saved back as a comma-joined ID
 * string.
 */
package com.talbetec.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRAddCombo;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BREditListView;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.NPDataCtrl;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.common.NPSize;
import com.talbetec.app.common.NPStr;
import com.talbetec.app.common.NPTheme;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.CellListLayout;
import com.jaldalor.ggnotepad.R;

import java.util.ArrayList;

public class DailyPopup extends BRFrame implements View.OnClickListener, BRListView.onListGetViewListener, BRImgBtn.OnBtnClickListener, BRCombo.OnComboListener
, AdapterView.OnItemClickListener, BREditListView.OnEditListListener
{
	// daily select listener 
	public interface OnDailyLinstener
	{
		/**
		 * type is one of the TYPE_DAILY_* codes. data is null for TYPE_DAILY_CLOSE and
		 * TYPE_DAILY_CATEGORY.
		 */
		public void selectDailyBtn(View v, int type, RegistData data);
		/**
		 * Called after endEditListCell has saved a new row order for the shown day.
		 */
		public void refreshCalendar();
	};

	// type for registdata
	public static final int TYPE_NORMAIL 	= 100;
	/**
	 * Popup mode set at construction. In TYPE_INPUT the edit button is hidden, adding a category
	 * shows a toast instead, and deleting an entry that has a repeat shows a message instead of a
	 * confirm.
	 */
	public static final int TYPE_INPUT		= 101;

	/**
	 * Action codes passed to selectDailyBtn. They are separate from the two mode values above.
	 */
	public final static int TYPE_DAILY_SELECT	= 0;
	public final static int TYPE_DAILY_SHARE	= 1;
	public final static int TYPE_DAILY_DELETE	= 2;
	public final static int TYPE_DAILY_REGIST	= 3;
	public final static int TYPE_DAILY_CATEGORY	= 4;
	public final static int TYPE_DAILY_CLOSE	= 10;
	
	private BRLinear		m_layoutMain;
	private BRLinear		m_layoutTop;
	private BRLinear		m_layoutTopTilte;
	private BRLinear		m_layoutHeader;

	private BRImgBtn		m_btnCancel;
	private BRImgBtn		m_btnRegist;
	private BRButton		m_btnModify;
	
	private BRLabel			m_labelDate;
	private BRLabel			m_labelLuna;

	private BREditListView	m_listView;
	private BRAddCombo		m_comboCate;
	
	private OnDailyLinstener m_listener;
	/**
	 * Rows in display order. Every list callback indexes it by position, so it must stay in step
	 * with the size given to setListSize.
	 */
	private ArrayList<RegistData> m_arrData = new ArrayList<RegistData>();
	/**
	 * Combo entries. Index 0 is the "all" entry added in setComboData, and the rest come from the
	 * stored categories.
	 */
	private ArrayList<String> m_arrCate;
	/**
	 * Day being shown. It is null until selectView receives a non-null date, and makeListData,
	 * setTitleText and the register button all read it.
	 */
	private DateForm m_date;

	private boolean m_isInit = false;
	/**
	 * Edit-mode flag pushed into each cell through setModifyMode. onClick on m_btnModify flips it.
	 */
	private boolean m_isModify = false;
	
	// data type
	private int m_type;

	public DailyPopup(Context context, OnDailyLinstener listener)
	{
		super(context);
		this.m_type	 = TYPE_NORMAIL;
		this.m_listener = listener;
		
		createControl();
	}
	
	public DailyPopup(Context context, OnDailyLinstener listener, int type)
	{
		super(context);
		this.m_type	 = type;
		this.m_listener = listener;
		
		createControl();
	}
	
	/**
	 * Builds the view tree once. The main vertical layout has a fixed size and is centered in this
	 * frame. It holds a top bar, a separator line, a header row and the list, which takes the
	 * remaining height through weight 1. Colors and images depend on whether NPTheme.gTheme is the
	 * pink theme.
	 */
	private void createControl()
	{
		// Being clickable lets this frame take touches that land outside the centered panel, so
		// they do not reach views underneath.
		this.setClickable(true);
		
		int colorReg = NPHeader.ColorTitle_p;
		int colorTop;
		int colorLine;
		if(NPTheme.gTheme == NPTheme.THEME_PINK)
		{
			colorReg 		= NPHeader.ColorTitle_p;
		}
		else
		{
			colorReg = NPHeader.ColorTitle_g;
		}
		
		m_layoutMain = new BRLinear(getContext(), LinearLayout.VERTICAL);
		m_layoutMain.setBackground(NPTheme.getDrawable(NPTheme.DrawID.ID_POPUP_BG));
		FrameParam param = new FrameParam(0, 0, 0, 0, NPSize.DailyWidth, NPSize.DailyHeight, Gravity.CENTER);
		this.addView(m_layoutMain, param);

		if(NPTheme.gTheme == NPTheme.THEME_PINK)
		{
			colorTop = NPHeader.ColorTopBG_p;
		}
		else
		{
			colorTop = NPHeader.ColorTopBG_g;
		}
		if(NPTheme.gTheme == NPTheme.THEME_PINK)
		{
			colorLine = NPHeader.ColorLine_p;
		}
		else
		{
			colorLine = NPHeader.ColorLine_g;
		}
        
		Drawable back = DrawUtil.getRectBorder(colorTop, colorLine, NPSize.HeaderLineSize, 8);
		m_layoutTop = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutTop.setBackground(back);
		m_layoutMain.addView(m_layoutTop, new LinearParam(-1, NPSize.CommontTopHeight));

		m_layoutMain.addView(CreateUtil.createLineView(getContext(), true, NPSize.HeaderLineSize, NPTheme.getColor(NPTheme.ColorID.ID_COLOR_LINE)));
		
		// top 
		m_layoutTopTilte = new BRLinear(getContext(), LinearLayout.VERTICAL);

		// Square cell for the cancel button, matching paramR for the register button, so the title
		// between them stays centered.
		LinearParam paramC = new LinearParam(NPSize.RegistBtnHeight, NPSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
		// Width 0 with weight 1 gives the title column all the width the two buttons leave.
		LinearParam paramTT = new LinearParam(0, -1, 1);
		
		// The date and lunar labels split the title height 55 to 45 by weight.
		LinearParam paramTD = new LinearParam(-1, 0,  55);
		LinearParam paramTL = new LinearParam(-1, 0, 45);

		LinearParam paramR = new LinearParam(NPSize.RegistBtnHeight, NPSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
				
		int ctextTitle;
		if(NPTheme.gTheme == NPTheme.THEME_PINK)
		{
			ctextTitle = NPHeader.CTextTitle_p;
		}
		else
		{
			ctextTitle = NPHeader.CTextTitle_g;
		}
        
		int imgback, imgcircle, imgpen;
		if(NPTheme.gTheme == NPTheme.THEME_PINK)
		{
			imgback = R.drawable.img_back_p;
		}
		else
		{
			imgback = R.drawable.img_back_g;
		}
		if(NPTheme.gTheme == NPTheme.THEME_PINK)
		{
			imgcircle = R.drawable.btn_circle2_p;
		}
		else
		{
			imgcircle = R.drawable.btn_circle2_g;
		}
		if(NPTheme.gTheme == NPTheme.THEME_PINK)
		{
			imgpen = R.drawable.img_pen_p;
		}
		else
		{
			imgpen = R.drawable.img_pen_g;
		}
		
		m_btnCancel = new BRImgBtn(getContext(), imgcircle, imgback, this);
		m_labelDate = CreateUtil.createLabel(getContext(), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 17, ctextTitle);
		m_labelLuna = CreateUtil.createLabel(getContext(), Gravity.CENTER_HORIZONTAL | Gravity.TOP, 14, ctextTitle);
		m_labelLuna.setTextSize(13.5f);
		m_btnRegist = new BRImgBtn(getContext(), imgcircle, imgpen, this);

		m_layoutTop.addView(m_btnCancel, paramC);
		m_layoutTop.addView(m_layoutTopTilte, paramTT);
			m_layoutTopTilte.addView(m_labelDate, paramTD);
			m_layoutTopTilte.addView(m_labelLuna, paramTL);
		m_layoutTop.addView(m_btnRegist, paramR);
		

		// header
		m_layoutHeader = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		// Border-only background: a fill of 0 with a 1-pixel line in the theme title color.
		m_layoutHeader.setBackground(DrawUtil.getRectBorder(0, colorReg, 1, 8));
		m_layoutMain.addView(m_layoutHeader, -1, NPSize.HeaderHeight);
		// - modify
		m_btnModify = CreateUtil.createButton(getContext(), NPStr.ID_EDIT, 0, Gravity.CENTER, 15, NPHeader.CTextBlack, this);
		m_layoutHeader.addView(m_btnModify, new LinearParam(NPSize.IndiHearderModify, -1));
		// line 
		m_layoutHeader.addView(CreateUtil.createLineView(getContext(), false, 1, colorReg));
		//combo
		this.m_comboCate = new BRAddCombo(getContext(), this);

		int imgCombo, imgList;
		if(NPTheme.gTheme == NPTheme.THEME_PINK)
		{
			imgCombo = R.drawable.combo_menu_p;
		}
		else
		{
			imgCombo = R.drawable.combo_menu_g;
		}  
		if(NPTheme.gTheme == NPTheme.THEME_PINK)
		{
			imgList = R.drawable.combo_list_bg_p;
		}
		else
		{
			imgList = R.drawable.combo_list_bg_g;
		}
        
		this.m_comboCate.setBackgroundResource(imgCombo);
		this.m_comboCate.setBackImageList(imgList);
		this.m_comboCate.setShowIndex(7);
		m_layoutHeader.addView(m_comboCate, new LinearParam(NPSize.ListCellWidth1_1, -1));
		this.m_layoutHeader.addView(CreateUtil.createLineView(getContext(), false, 1, colorReg));
		this.m_layoutHeader.addView(CreateUtil.createDummyView(getContext(), true, 1));
		this.m_layoutHeader.addView(CreateUtil.createLineView(getContext(), false, 1, colorReg));
		
		// list view 
		this.m_listView = new BREditListView(getContext());
		this.m_listView.setOnEditListListener(this);
		this.m_listView.setRowHeight(NPSize.ListCellHeight);
		this.m_listView.setBackgroundDrag(R.drawable.edit_drag_img);
		this.m_listView.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, Color.LTGRAY, 1, 10));
		this.m_listView.setEditMode(false);
		// Height 0 with weight 1 makes the list fill whatever the top bar and header leave.
		this.m_layoutMain.addView(this.m_listView, new LinearParam(-1, 0, 1));
		
		// Input mode has no edit toggle, so the list stays in the non-edit state set just above.
		if(m_type == TYPE_INPUT)
		{
			m_btnModify.setVisibility(View.GONE);
		}
	}
	   
	/**
	 * The combo receives bounds only in TYPE_INPUT mode. When wm is null the rect stays all zero
	 * and those zeros are passed on.
	 */
	public void setParent(Activity parent, Window wm) 
	{
		Rect rect = new Rect();
		if(wm!= null)
		{
			wm.getDecorView().getWindowVisibleDisplayFrame(rect);
		}
		if(m_type == TYPE_INPUT)
		{
			m_comboCate.setParent(parent, rect.right, rect.bottom, rect.top);		
		}
	}

	/**
	 * A null date keeps the previous m_date, so the first call must pass a date. Setting
	 * m_isModify to true and then calling onClick flips it to false. That always leaves the list
	 * out of edit mode, shows the edit label and refreshes the list a second time.
	 */
	public void selectView(DateForm date)
	{
		if(date!= null)
		{
			this.m_date = date;

		}

		setComboData();
		setTitleText();
		makeListData();
		m_isModify = true;
		onClick(m_btnModify);
	}
	
	/**
	 * A checkSame result of 0 is taken as the same day, and only the list is rebuilt. Any other
	 * result reloads the combo, the title and the list through selectView. A null date keeps the
	 * current day.
	 */
	public void refresh(DateForm date)
	{
		if(date==null)
		{
			refresh();
			return;
		}

		int nDate = date.checkSame(m_date);
		if(nDate == 0)
		{
			refresh();
		}
		else
		{
			selectView(date);
		}
		
	}
	
	public void refresh()
	{
		makeListData();
	}
	
	public boolean isShow()
	{
		return this.getVisibility() == VISIBLE;
	}

	public DateForm getDate()
	{
		return this.m_date;
	}
	
	public void setComboData()
	{
		this.m_arrCate = NPDataCtrl.getInstance().getCateArray();
		// Index 0 becomes the "all" entry. makeListData treats selected index 0 as no filter,
		// whatever text that entry holds.
		this.m_arrCate.add(0, NPStr.ID_ALL);		
		this.m_comboCate.setList(this.m_arrCate);
		this.m_comboCate.setText(NPStr.ID_CATEGORY);
	}

	private void setTitleText()
	{
		// The lunar date is computed from the solar m_date. Its month and day fill the second
		// label, and isLeaf selects the variant with an extra marker.
		LunaDate lDate = LunaDate.toLunaDate(this.m_date.year, this.m_date.month, this.m_date.day);
		this.m_labelDate.setText(CalendarUtils.getTextYMD(this.m_date.year, this.m_date.month, this.m_date.day));

		if(lDate.isLeaf)
		{
			if (App.gIndexLanguge == App.KOR) {
				this.m_labelLuna.setText("(음 윤 " + lDate.month + "." + lDate.day + ")");
			} else {
				this.m_labelLuna.setText("(lf" + lDate.month + "." + lDate.day + ")");
			}
		}
		else
		{
			if (App.gIndexLanguge == App.KOR) {
				this.m_labelLuna.setText("(음 " + lDate.month + "." + lDate.day + ")");
			} else {
				this.m_labelLuna.setText("(" + lDate.month + "." + lDate.day + ")");
			}
		}
	}
	
	/**
	 * Rebuilds m_arrData for m_date in three steps: filter the stored entries by category, add
	 * lunar repeats, then order by the saved sort string. Stored entries are copied into new
	 * RegistData objects, while lunar repeat items are added as returned.
	 */
	private void makeListData()
	{
		this.m_arrData.clear();
		ArrayList<RegistData> m_tmpData = new ArrayList<RegistData>();

		DailyData data = NPDataCtrl.getInstance().loadDailyData(this.m_date);
		String cate = this.m_comboCate.getSelectedString();
		// With index 0 selected, cate is empty, and each later cate.length() check lets every
		// entry through.
		if(m_comboCate.getSelectedIndex()==0)
		{
			cate = "";
		}
		for(int i=0 ; i<data.arrData.size(); i++)
		{
			if(cate.length() > 0 )
			{
				if(data.arrData.get(i).category.equals(cate))
				{
					RegistData temp = new RegistData();
					temp.copy(data.arrData.get(i));
					m_tmpData.add(temp);					
				}
			}
			else
			{
				RegistData temp = new RegistData();
				temp.copy(data.arrData.get(i));
				m_tmpData.add(temp);
			}
		}

		ArrayList<RegistData> arrLuna = NPDataCtrl.getInstance().checkLunaRepeat(LunaDate.toLunaDate(this.m_date.year, this.m_date.month, this.m_date.day));

		for(int i=0;  i<arrLuna.size(); i++)
		{		
			RegistData item = arrLuna.get(i);
			boolean dul = false;
			for(int k=0; k<m_tmpData.size(); k++)
			{
				// Duplicates are found by registID. Without this check, an entry that is both
				// stored for the day and a lunar repeat would appear twice.
				if(item.registID == m_tmpData.get(k).registID)
				{
					dul = true;
				}				
			}
			// Lunar repeats not yet listed join the day, under the same category filter.
			if(dul == true || (cate.length() > 0 && !item.category.equals(cate)))
			{
				continue;
			}
			m_tmpData.add(item);
		}
		
		// With no saved order, rows keep the merge order: stored entries first, then lunar
		// repeats.
		if(NPHeader.isEmpty(data.sort))
		{
			this.m_arrData.addAll(m_tmpData);
		}
		else
		{
			String[] tmp = data.sort.split(",");
			if(tmp!= null)
			{
				for(int i=0; i<tmp.length; i++)
				{
					// Each ID moves its first match from m_tmpData into m_arrData, so listed rows
					// keep the saved order. IDs with no matching row are skipped.
					long id = BRUtil.parseLong(tmp[i]);
					for(int j=0; j<m_tmpData.size(); j++)
					{
						if(id == m_tmpData.get(j).registID)
						{
							this.m_arrData.add(m_tmpData.get(j));
							m_tmpData.remove(j);
							break;
						}
					}
				}
			}
			// Rows missing from the sort string are inserted at the front in their own order. For
			// example, with rows 3, 5 and 7 and sort "7,3", the sorted part is [7,3], row 5 goes
			// in at index 0, and the result is [5,7,3].
			for(int i=0; i<m_tmpData.size(); i++)
			{
				this.m_arrData.add(i, m_tmpData.get(i));
			}
		}
		
		// The list learns its row count here. Each row then comes back through the getView
		// callbacks, which read m_arrData.
		this.m_listView.setListSize(this.m_arrData.size());
		this.m_listView.notifyDataSetChanged();
	}
	   
	@Override
	public View getView(BRListView listView, int position, View convertView, ViewGroup parent)
	{		
		// Recycled cells are rebound in full. Their listeners are replaced on every call so the
		// closures capture the current position, not the one they were first made for.
		CellListLayout cell;
        if (convertView == null)
        { 
        	cell = new CellListLayout(getContext());
        }
        else 
        {
        	cell = (CellListLayout) convertView;
		}

        cell.setKind(NPHeader.getKind(m_arrData.get(position).kind), m_arrData.get(position), false);
        cell.setModifyMode(m_isModify);
        
        cell.btnDelete.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// In input mode, an entry with a non-empty repeat only gets an informational popup
				// and no delete is sent. Every other entry asks for confirmation first.
				if(m_type== TYPE_INPUT && (NPHeader.isEmpty(m_arrData.get(position).repeat)!=true))
				{
					BRPopup popup = new BRPopup(getContext(), 2,  NPStr.get(NPStr.ID_MSG46), null);
					popup.show();	
				}
				else
				{
					BRPopup popup = new BRPopup(getContext(), 3,  NPStr.get(NPStr.ID_MSG4), new BRPopup.OnPopupBtnListener()
					{
						@Override
						public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) 
						{
							// A return id of 0 is taken as confirmation. Only then is
							// TYPE_DAILY_DELETE sent with the row's data, and the list is not
							// changed here.
							if(_idReturn == 0)
							{
								m_listener.selectDailyBtn(DailyPopup.this, TYPE_DAILY_DELETE, m_arrData.get(position));
							}
							return true;
						}
					});

					popup.show();					
				}
			}
		});
        
        cell.btnShare.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				m_listener.selectDailyBtn(DailyPopup.this, TYPE_DAILY_SHARE, m_arrData.get(position));
			}
		});

        cell.setOnClickListener(new OnClickListener()
		{			
			@Override
			public void onClick(View v) 
			{
				m_listener.selectDailyBtn(DailyPopup.this, TYPE_DAILY_SELECT, m_arrData.get(position));
			}
		});
        
		return cell;
	}

	@Override
	public void onClick(View v)
	{
		if(v.equals(this.m_btnModify))
		{
			// Toggling also switches the list's drag mode and the button label and color, then
			// rebuilds the rows so each cell picks up the new flag.
			m_isModify = !m_isModify;
			if(m_isModify)
			{
				m_btnModify.setText(NPStr.ID_COMPLETE);
				m_btnModify.setTextColor(NPHeader.CTextGold);
				this.m_listView.setEditMode(true);
			}
			else
			{
				m_btnModify.setText(NPStr.ID_EDIT);
				m_btnModify.setTextColor(NPHeader.CTextBlack);
				this.m_listView.setEditMode(false);
			}
			refresh();
		}
	}

	@Override
	public void onBtnClick(View v)
	{
		if(v.equals(m_btnCancel))
		{
			// The popup hides itself before telling the listener, and the close code carries no
			// data.
			this.setVisibility(View.GONE);
			m_listener.selectDailyBtn(this, TYPE_DAILY_CLOSE, null);
		}
		else if(v.equals(m_btnRegist))
		{
			// A new RegistData built from m_date is handed over as the starting entry for
			// registration.
			m_listener.selectDailyBtn(this, TYPE_DAILY_REGIST, new RegistData(m_date));
		}
	}

	@Override
	public void onSelected(BRCombo _view, int _index)
	{
		// The combo's add button. In input mode it shows a toast, and otherwise the listener is
		// asked to handle categories.
		if(_index == BRAddCombo.CLICK_ADD_BTN)
		{
			if(m_type== TYPE_INPUT)
			{
				BRPopup.showToast(getContext(), NPStr.get(NPStr.ID_MSG38));
			}
			else
			{
				m_listener.selectDailyBtn(this, TYPE_DAILY_CATEGORY, null);				
			}
		}
		else
		{
			// Choosing the "all" entry puts the combo's placeholder text back. Any selection,
			// including index 0, then rebuilds the list with the new filter.
			if(_view.equals(m_comboCate) && _index== 0)
			{
				m_comboCate.setText(NPStr.ID_CATEGORY);
			}
			makeListData();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, final int position, long id)
	{
	}

	@Override
	public View createEditListDragView(BREditListView _listView, int position) {
		// Always a fresh cell, not a recycled one, used as the floating image of the dragged row.
		// Its fixed background color sets it apart from the list.
		CellListLayout cell = new CellListLayout(getContext());		
        cell.setBackgroundColor(0xFF55F0F0);
        cell.setKind(NPHeader.getKind(m_arrData.get(position).kind), m_arrData.get(position), false);
        cell.setModifyMode(m_isModify);
		return cell;
	}

	@Override
	public void changeEditListCell(BREditListView _listView, int _index1, int _index2)
	{
		// Swaps two rows in place while dragging. Nothing is saved until endEditListCell.
		RegistData tmp1 = m_arrData.get(_index1);
		RegistData tmp2 = m_arrData.get(_index2);
		
		m_arrData.set(_index1, tmp2);
		m_arrData.set(_index2, tmp1);
	}

	@Override
	public void endEditListCell()
	{
		// Joins the current row IDs with commas, with no trailing comma. For example, rows 5, 7
		// and 3 give "5,7,3", which makeListData splits again on its next run for this day.
		String sort = "";
		for(int i =0; i<m_arrData.size(); i++)
		{
			sort += m_arrData.get(i).registID;
			if(m_arrData.size()-1 > i )
			{
				sort += ",";
			}
		}
		NPDataCtrl.getInstance().setSortDataForDaily(this.m_date, sort);
		m_listener.refreshCalendar();
	}

	@Override
	public View getEditListView(BREditListView _listView, final int position,
			View convertView, ViewGroup parent)
	{
		CellListLayout cell;
        if (convertView == null)
        { 
        	cell = new CellListLayout(getContext());
        }
        else 
        {
        	cell = (CellListLayout) convertView;
		}
        // Binds rows the same way as getView. The difference is that actions here are driven by
        // touch listeners, and the click listeners are left empty.
        cell.setKind(NPHeader.getKind(m_arrData.get(position).kind), m_arrData.get(position), false);
        cell.setModifyMode(m_isModify);
        
        cell.btnDelete.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});
        
        cell.btnDelete.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				// Acts on release only: a gesture the list takes over (a scroll) ends in a cancel. The
				// order of the popup branches matches the delete button in getView.
				if(e.getAction() == MotionEvent.ACTION_UP)
				{
					if(m_type== TYPE_INPUT && (NPHeader.isEmpty(m_arrData.get(position).repeat)!=true))
					{
						BRPopup popup = new BRPopup(getContext(), 2, NPStr.get(NPStr.ID_MSG46), null);
						popup.show();	
					}
					else
					{
						BRPopup popup = new BRPopup(getContext(), 3,  NPStr.get(NPStr.ID_MSG4), new BRPopup.OnPopupBtnListener()
						{
							@Override
							public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) 
							{
								if(_idReturn == 0)
								{
									m_listener.selectDailyBtn(DailyPopup.this, TYPE_DAILY_DELETE, m_arrData.get(position));
								}
								return true;
							}
						});

						popup.show();					
					}
				}
				// Returning false leaves the touch unconsumed, so the view and the list still
				// handle the rest of the gesture, including dragging.
				return false;
			}
		});
        
        cell.btnShare.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});

        cell.btnShare.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if(e.getAction() == MotionEvent.ACTION_UP)
				{
					// Share fires on release, with the same data as the share button in getView.
					m_listener.selectDailyBtn(DailyPopup.this, TYPE_DAILY_SHARE, m_arrData.get(position));
				}
				return false;
			}
		});

        cell.setOnClickListener(new OnClickListener()
		{			
			@Override
			public void onClick(View v) 
			{
			}
		});
        
        cell.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent e) 
			{
				if(e.getAction() == MotionEvent.ACTION_UP)
				{
					// A row tap on release sends TYPE_DAILY_SELECT. Because the listener returns
					// false, the touch is still passed on and dragging in edit mode keeps working.
					m_listener.selectDailyBtn(DailyPopup.this, TYPE_DAILY_SELECT, m_arrData.get(position));
				}
				return false;
			}
		});

		return cell;
	}
}
