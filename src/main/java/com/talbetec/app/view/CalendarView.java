/*
 * Shows one month as a grid of day cells and lets the user move between months and years, select a
 * day, or press the menu and register buttons. A three-page Pager cycles three SubCalView pages.
 * The page at m_nViewIndex shows m_curYear/m_curMonth, and the pages before and after it, wrapping
 * around, hold the previous and next month. Buttons, swipes and changeMonth update
 * m_curYear/m_curMonth. Month steps are clamped to January 1930 through December 2099. refresh or
 * a page change then refills the pages on the UI thread inside a CustomTask. Each page fills its
 * cells with day numbers, holiday tags, lunar dates and memo titles loaded through NPDataCtrl.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.calutil.MonthForm;
import com.talbetec.BRClass.calutil.SunDay;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.CustomTask;
import com.talbetec.BRClass.util.CustomTask.OnCustomTaskListener;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.NPDataCtrl;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.common.NPSize;
import com.talbetec.app.common.NPStr;
import com.talbetec.app.common.NPTheme;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.MonthData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.Pager;
import com.jaldalor.ggnotepad.R;

import java.util.ArrayList;

public class CalendarView extends BRFrame implements View.OnClickListener,  BRImgBtn.OnBtnClickListener, Pager.OnPagerListener {
	/**
	 * Button ids that onClickMoveBtn accepts and that are passed to clickMonthBtn, so the listener
	 * can tell which action changed the month.
	 */
	public static final int BTN_ID_PRE_CAL = 7;
	public static final int BTN_ID_NXT_CAL = 8;
	public static final int BTN_ID_DW_CAL  = 9;
	public static final int BTN_ID_UP_CAL  = 10;
	public static final int BTN_ID_REGIST_CAL  = 11;
	public static final int BTN_ID_MENU_CAL  = 12;
	public static final int BTN_ID_TODAY = 20;

	public static final int CLICK_BLOCK_ID = -10000;

	public static final int COLOR_BACK = 0xFFF6F6F6;
	public static final int COLOR_LINE = 0xFFC0C0C0;
	public static final int COLOR_TODAY = 0xFFBBBBAE;
	public static final int COLOR_DAY = 0xFF999999;

	private View m_view;
	private BRLabel m_labelYearMonth;

	private BRLinear m_layoutBase;
	private BRLinear m_layoutTop;

	private BRImgBtn m_btnMenu;
	private BRImgBtn m_btnRegist;


	private SubCalView[] m_arrCalView;
	private Pager m_pager;


	/**
	 * Index (0 to 2) of the pager page that currently shows m_curYear/m_curMonth. setMonthData
	 * fills the pages on either side of it relative to this index.
	 */
	private int m_nViewIndex;
	/**
	 * Both fields stay -1 until the first layout pass sets them to today. changeMonthData and
	 * changeYearData fall back to today while either is -1, and getYear/getMonth return -1 until
	 * then.
	 */
	private int m_curYear = -1; // 검색 년
	private int m_curMonth = -1; // 검색 월

	/**
	 * Non-null while a refresh or page-change task is running. refresh and onChangedPage do
	 * nothing while it is set, and ended clears it.
	 */
	private CustomTask m_task;

	/**
	 * clickMonthBtn receives the year and month after a button has changed them, and
	 * onCalendarSelected receives the chosen day.
	 */
	public interface CaldrViewViewListener {
		public void onCalendarSelected(CalendarView caldr, DateForm date);
		public void clickMonthBtn(int buttonId, int year, int month);
	}

	private CaldrViewViewListener m_listener;

	private boolean isLeft = true;
	private boolean isTouch = false;

	/**
	 * Makes the first size change the only one that loads today's month, so later resizes keep the
	 * month the user has moved to.
	 */
	private boolean isInit = false;

	public CalendarView(Context context, CaldrViewViewListener listener) {
		super(context);

		m_listener = listener;

		createControl();
	}

	/**
	 * The work is posted so that it runs after the current layout pass, when the pages have their
	 * size.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

	    post(new Runnable(){
	    	@Override
	    	public void run() {
	    		
	    		if(!isInit) {
	    			isInit = true;
	    			
	    			DateForm today = CalendarUtils.getTodayYMD();
	    			m_curYear = today.year;
	    			m_curMonth = today.month;		
	    	    
	    			// Index 1 makes the middle page the current month, leaving page 0 for the
	    			// previous month and page 2 for the next.
	    			setMonthData(1);
	    		}
	    	}
	    });
	    	
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	/**
	 * Builds the header row (menu button, year-month label, register button) above the pager, then
	 * creates the three month pages.
	 */
	private void createControl() {
		setBackgroundColor(0x44000000);

		// main layout
		m_layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);

		// A clickable view consumes touches, so taps on the frame do not reach whatever lies under
		// this view.
		m_layoutBase.setClickable(true);
		addView(m_layoutBase, new FrameParam(-1, -1));

		// The pink theme uses the _p colors and images, and every other theme uses _g. The same
		// choice is repeated for each resource below.
		int bgC = NPHeader.ColorTopBG_p;
		if(NPTheme.gTheme == NPTheme.THEME_PINK)  bgC = NPHeader.ColorTopBG_p;
		else bgC = NPHeader.ColorTopBG_g;

		int bgL = NPHeader.ColorLine_p;
		if(NPTheme.gTheme == NPTheme.THEME_PINK)  bgL = NPHeader.ColorLine_p;
		else bgL = NPHeader.ColorLine_g;

		Drawable back = DrawUtil.getRectBorder(bgC, bgL, NPSize.HeaderLineSize, 8);
		// top layout
		m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutTop.setBackground(back);
		m_layoutBase.addView(m_layoutTop, -1, NPSize.CommontTopHeight);
		{
			int imgM=0;
			if(NPTheme.gTheme == NPTheme.THEME_PINK)  imgM = R.drawable.img_menu_p;
			else imgM = R.drawable.img_menu_g;

			int imgC = 0;
			if(NPTheme.gTheme == NPTheme.THEME_PINK)  imgC = R.drawable.btn_circle2_p;
			else imgC = R.drawable.btn_circle2_g;

			int imgP=0;
			if(NPTheme.gTheme == NPTheme.THEME_PINK)  imgP = R.drawable.img_pen_p;
			else imgP = R.drawable.img_pen_g;

			m_btnMenu = new BRImgBtn(getContext(), 0,  imgM, BRSizeDefine.BtnImgSize2, this);
			m_btnRegist = new BRImgBtn(getContext(), imgC,  imgP, this);

			LinearParam paramS1 = new LinearParam(NPSize.SizeBtnWidth, NPSize.MonthBtnHeight);
			LinearParam paramG1 = new LinearParam(NPSize.MonthBtnHeight, NPSize.MonthBtnHeight);

			paramS1.gravity = Gravity.CENTER_VERTICAL;
			paramS1.leftMargin = NPSize.padding5;

			paramG1.gravity = Gravity.CENTER_VERTICAL;
			paramG1.rightMargin = NPSize.padding5;

			int clrYM;
			if(NPTheme.gTheme == NPTheme.THEME_PINK)  clrYM = NPHeader.CTextTitle_p;
			else clrYM = NPHeader.CTextTitle_g;

			BRFrame layoutCenter = new BRFrame(getContext());
			m_labelYearMonth = CreateUtil.createLabel(getContext() , Gravity.CENTER, 20, clrYM);

			LinearParam paramS = new LinearParam(NPSize.SizeBtnWidth, NPSize.MonthBtnHeight);
			LinearParam paramC = new LinearParam(0, -1, 130);
			FrameParam paramY = new FrameParam(-1, -1);
			LinearParam paramG = new LinearParam(NPSize.SizeBtnWidth, NPSize.MonthBtnHeight);

			paramS.gravity = Gravity.CENTER_VERTICAL;
			paramG.gravity = Gravity.CENTER_VERTICAL;

			// These margins are added to paramS1/paramG1 after the ones set above, so each button
			// gets both an outer and an inner margin.
			paramS1.rightMargin = NPSize.padding30;
			paramG1.leftMargin = NPSize.padding30;

			m_layoutTop.addView(m_btnMenu, paramS1);
			m_layoutTop.addView(layoutCenter, paramC);
			layoutCenter.addView(m_labelYearMonth, paramY);
			m_layoutTop.addView(m_btnRegist, paramG1);

			m_labelYearMonth.setBold();
		}

		m_pager = new Pager(getContext());
		m_pager.setPageGap(20);
		m_pager.setOnChangePageListener(this);
		m_layoutBase.addView(m_pager, new LinearParam(-1, 0, 1));

		// Each page gets its array index as its view id.
		m_arrCalView = new SubCalView[3];
		for(int i=0;i<m_arrCalView.length;i++) {
			m_arrCalView[i] = new SubCalView(getContext());
			m_arrCalView[i].setId(i);
		}

		m_pager.setSubView(m_arrCalView, 0 , -1);
	}

	/**
	 * Passes the fields through getMonthData and writes back its year and month before building
	 * the label. Korean shows year then month; other languages show a zero-padded month first, so
	 * month 3 gives "03 . " followed by the year.
	 */
	private void setTextMonth() {
		MonthForm moData = CalendarUtils.getMonthData(m_curYear, m_curMonth);
		m_curYear = moData.year;
		m_curMonth = moData.month;

		if(App.gIndexLanguge == App.KOR)
			m_labelYearMonth.setText(m_curYear + "년 " + m_curMonth + "월");
		else
			m_labelYearMonth.setText((m_curMonth < 10 ? "0" :"")+m_curMonth + " . " + m_curYear);
	}

	/**
	 * Makes viewIndex the current page and fills it and its neighbours, wrapping the indices.
	 * viewIndex 0 puts the previous month on page 2 and the next month on page 1; viewIndex 2 uses
	 * pages 1 and 0.
	 */
	private void setMonthData(int viewIndex) {

		m_nViewIndex = viewIndex;

		int[] preMonth = CalendarUtils.getPreMonth(m_curYear, m_curMonth);
		int[] nextMonth = CalendarUtils.getNextMonth(m_curYear, m_curMonth);

		if(m_pager != null) {
			// January 1930 is the lower bound, so it gets its own block value and no
			// previous-month page is filled.
			if(m_curYear == 1930 && m_curMonth == 1) {
				m_pager.setBlockLR(2);
			}else {
				// December 2099 is the upper bound: block value 3 refuses the next page.
				m_pager.setBlockLR(m_curYear == 2099 && m_curMonth == 12 ? 3 : 1);

				int idx = 0;
				idx = viewIndex - 1 < 0  ? 2 : viewIndex - 1;
				m_arrCalView[idx].setMonth(preMonth[0], preMonth[1]);
			}

			m_arrCalView[viewIndex].setMonth(m_curYear, m_curMonth);

			int idx = 0;
			idx = viewIndex + 1 > 2 ? 0 : viewIndex + 1;
			m_arrCalView[idx].setMonth(nextMonth[0], nextMonth[1]);
		}

		setTextMonth();
	}

	/**
	 * Unlike the month and year buttons, this does not notify the listener.
	 */
	private void goToday() {
		DateForm today = CalendarUtils.getTodayYMD();
		m_curYear = today.year;
		m_curMonth = today.month;
		setTextMonth();
		refresh();
	}

	/**
	 * Steps the year by one and keeps the month. Going down stops at 1930, so pressing down at
	 * 1930 leaves the year unchanged.
	 */
	private void changeYearData(boolean isUp) {

		if(m_curYear == -1 || m_curMonth == -1) {
			DateForm today = CalendarUtils.getTodayYMD();
			m_curYear = today.year;
			m_curMonth = today.month;
		}

		if( isUp) m_curYear++;
		else {
			m_curYear--;

			if(m_curYear < 1930) {
				m_curYear  = 1930;
			}
		}

		// The listener is told the new year before setTextMonth normalizes the fields and refresh
		// redraws the pages.
		int buttonId = isUp ? BTN_ID_UP_CAL : BTN_ID_DW_CAL;
		m_listener.clickMonthBtn(buttonId, m_curYear, m_curMonth);

		setTextMonth();
		refresh();
	}

	/**
	 * Public so that callers can step the month directly. Stepping left from January gives
	 * December of the year before, and stepping right from December gives January of the next
	 * year.
	 */
	public void changeMonthData(boolean isLeft) {
		if(m_curYear == -1 || m_curMonth == -1) {
			DateForm today = CalendarUtils.getTodayYMD();
			m_curYear = today.year;
			m_curMonth = today.month;
		}

		if(isLeft) {
			m_curMonth--;
			if(m_curMonth <= 0) {
				m_curYear--;
				m_curMonth = 12;
			}
		}else {
			m_curMonth++;
			if(m_curMonth >= 13) {
				m_curYear++;
				m_curMonth = 1;
			}
		}

		// Moving left from January 1930 yields December 1929, which is reset to January 1930. The
		// block below likewise turns a step past December 2099 back into December 2099.
		if(m_curYear < 1930) {
			m_curYear = 1930;
			m_curMonth = 1;
		}

		if(m_curYear >= 2100 ) {
			m_curYear = 2099;
			m_curMonth = 12;
		}

		int buttonId = isLeft ? BTN_ID_PRE_CAL : BTN_ID_NXT_CAL;
		m_listener.clickMonthBtn(buttonId, m_curYear, m_curMonth);

		setTextMonth();
		refresh();
	}

	/**
	 * Any id not listed here is ignored.
	 */
	public void onClickMoveBtn(int buttonId) {
		switch(buttonId) {
			case BTN_ID_TODAY: goToday();break;
			case BTN_ID_PRE_CAL: changeMonthData(true);break;
			case BTN_ID_NXT_CAL: changeMonthData(false);break;

			case BTN_ID_UP_CAL:changeYearData(true);break;
			case BTN_ID_DW_CAL:changeYearData(false);	break;
			default: break;
		}
	}

	@Override
	public void onClick(View v) {
	}

	public int getYear() {
		return m_curYear;
	}

	public int getMonth() {
		return m_curMonth;
	}

	/**
	 * Redraws all three pages for the current fields. A call made while a task is still running
	 * does nothing, so that change is shown only by the next refresh or page change.
	 */
	public void refresh() {
		if(m_task == null) {
			m_task = new CustomTask(new OnCustomTaskListener() {
				@Override
				public Object doing(Object ...object) {
					if(App.getMainActivity() != null) {
						App.getMainActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {

								setMonthData(m_nViewIndex);
							}
						});
					}

					return null;
				}

				@Override
				public void ended(Object object) {
					if(App.getMainActivity() != null) App.getMainActivity().hideProgress();

					// ended cancels and drops the task so that the next refresh or page change can
					// start a new one.
					m_task.cancel(true);
					m_task = null;
				}
			});

			m_task.start(null);

			// Progress is shown after start and hidden again in ended.
			if(App.getMainActivity() != null) App.getMainActivity().showProgress();

		}
	}

	/**
	 * Only stores the month. Nothing is redrawn or reported to the listener until refresh is
	 * called.
	 */
	public void changeMonth(int nYear, int nMonth) {
		m_curYear = nYear;
		m_curMonth = nMonth;
	}

	/**
	 * Both buttons forward to the listener with the month currently shown, and this view changes
	 * no state itself.
	 */
	@Override
	public void onBtnClick(View v) {
		if(v.equals(m_btnMenu)) {
			m_listener.clickMonthBtn(BTN_ID_MENU_CAL, m_curYear, m_curMonth);
		}else if(v.equals(m_btnRegist)) {
			m_listener.clickMonthBtn(BTN_ID_REGIST_CAL, m_curYear, m_curMonth);
		}
	
	}
	
	@Override
	public void onPreChangePage(int nCurPosition, View v, int nDir) {

	}

	/**
	 * Runs after a swipe settles on page _viewIndex. Status 1 moves to the previous month, status
	 * 2 to the next, and any other status keeps the month. A page change that arrives while a task
	 * is running is dropped.
	 */
	@Override
	public void onChangedPage(final int _viewIndex, View v, final int _status) {
		if(m_task == null) {
			m_task = new CustomTask(new OnCustomTaskListener() {
				@Override
				public Object doing(Object ...object) {
					if(App.getMainActivity() != null) {
						// The month fields change and the pages are redrawn on the UI thread. With
						// no main activity nothing changes.
						App.getMainActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								int[] change = null;
								if(_status == 1) change = CalendarUtils.getPreMonth(m_curYear, m_curMonth);
								else if(_status == 2) change = CalendarUtils.getNextMonth(m_curYear, m_curMonth);

								if(change != null ) {
									m_curYear = change[0];
									m_curMonth = change[1];
								}
								// The page the user landed on becomes the current page, and its
								// neighbours are refilled with the new previous and next months.
								setMonthData(_viewIndex);
							}
						});
					}
					
					return null;
				}

				@Override
				public void ended(Object object) {

					if(App.getMainActivity() != null) App.getMainActivity().hideProgress();
					
					
					m_task.cancel(true);
					m_task = null;
				}
			});

			m_task.start(null);
			
			if(App.getMainActivity() != null) App.getMainActivity().showProgress();
			
		}
	}

	@Override
	public void onTouchPager(View v, MotionEvent event) {

	}

	/**
	 * One month page: a scrollable column with a weekday header and a 6-by-7 grid of DayBlock
	 * cells. Pages are reused, so setMonth clears and refills every cell.
	 */
	class SubCalView extends BRFrame implements View.OnClickListener{

		private BRLinear m_layoutMain;
		private BRLinear[] m_layoutRow;
		private BRLinear m_layoutWeek;
		private DayBlock[] m_arrVDay;

		private ScrollView m_scrView;
		private ArrayList<DayItem> m_listDayItem = new ArrayList<DayItem>();

		/**
		 * The year and month this page shows, after getMonthData has normalized them.
		 */
		int yearC;
		int monthC;

		public SubCalView(Context context) {
			super(context);

			m_scrView = new ScrollView(getContext());

			addView(m_scrView, -1, -1);

			BRLinear scrBorder = new BRLinear(getContext());
			m_scrView.addView(scrBorder, -1, -1);

			m_layoutMain = new BRLinear(getContext(), BRLinear.VERTICAL);
			m_layoutMain.setBackgroundColor(CalendarView.COLOR_BACK);
			scrBorder.addView(m_layoutMain, new LinearParam(-1,-1));

			createWeekView();
			createDayView();
		}

		/**
		 * Titles start on Sunday, which matches setMonth coloring column 0 as Sunday and column 6
		 * as Saturday.
		 */
		private void createWeekView() {

			String[] arrTitle = {NPStr.ID_SUN,  NPStr.ID_MON, NPStr.ID_TUE, NPStr.ID_WED,
					NPStr.ID_THU, NPStr.ID_FRI, NPStr.ID_SAT };

			m_layoutWeek = new BRLinear(getContext(), BRLinear.HORIZONTAL);
			m_layoutMain.addView(m_layoutWeek, new LinearParam(-1, NPSize.CalMonWeekHeight));

			for(int i =0;i<arrTitle.length;i++) {
				BRLabel label = CreateUtil.createLabel(getContext(), arrTitle[i], Gravity.CENTER, 12, COLOR_DAY);
				m_layoutWeek.addView(label, new LinearParam(0, -1, 1));
			}
		}

		/**
		 * Cell index = row * 7 + column, for 42 cells in total. The container is painted with
		 * COLOR_LINE while each DayBlock paints COLOR_BACK, so any space the params leave between
		 * cells shows in the line color.
		 */
		private void createDayView() {
			m_layoutRow = new BRLinear[6];
			m_arrVDay   = new DayBlock[42];

			BRLinear layoutDay = new BRLinear(getContext(), BRLinear.VERTICAL);
			layoutDay.setBackgroundColor(CalendarView.COLOR_LINE);
			m_layoutMain.addView(layoutDay, new LinearParam(-1, 0, 60));

			int dayCnt = 0;

			for(int i=0;i<m_layoutRow.length;i++) {
				m_layoutRow[i] = new BRLinear(getContext(), BRLinear.HORIZONTAL);

				if(i==0) layoutDay.addView(m_layoutRow[i], new LinearParam(-1, NPSize.get(2), 0, 1, 0, 1));
				else layoutDay.addView(m_layoutRow[i], new LinearParam(-1, NPSize.get(2), 0, 0, 0, 1));

				for(int j=0;j<7;j++) {
					m_arrVDay[dayCnt] = new DayBlock(getContext());

					if(j==0) m_layoutRow[i].addView(m_arrVDay[dayCnt], new LinearParam(0, -1, 1, 1, 0, 1, 0));
					else m_layoutRow[i].addView(m_arrVDay[dayCnt], new LinearParam(0, -1, 1, 0, 0, 1, 0));
					dayCnt++;
				}
			}
		}

		public void setMonth(int nYear, int nMonth) {

			// The sixth row is hidden unless this month's days reach it, which is checked below.
			m_layoutRow[5].setVisibility(View.GONE);

			yearC = nYear;
			monthC = nMonth;

			MonthForm moData = CalendarUtils.getMonthData(yearC, monthC);

			yearC = moData.year;
			monthC = moData.month;

			// startWeek is 1-based, so startDayIdx is the cell of day 1 and endDayIdx is the first
			// cell after the last day. For startWeek 7 and 31 days these are 6 and 37; 42 - 37 = 5
			// < 7, so days 30 and 31 fall in row 5 and the row is shown. For startWeek 4 they are
			// 3 and 34, and the row stays hidden.
			int startDayIdx = moData.startWeek - 1;
			int endDayIdx   = moData.startWeek + moData.dateCnt - 1;
			int dayCount = 1;
			boolean isLastVisible = false;
			// Holiday tags and lunar dates are drawn only when gShowCalSpecial is "0".
			boolean isShowSpecial = "0".equals(NPHeader.gShowCalSpecial) ? true : false;

			DateForm today = CalendarUtils.getTodayYMD();
			int todayYear = today.year;
			int todayMonth = today.month;
			int todayMDay = today.day;

			// -10 never equals a day number, so no cell gets the today background unless this page
			// shows the current month.
			if(todayYear != yearC || monthC != todayMonth) todayMDay = -10;

			MonthData mData = NPDataCtrl.getInstance().loadMonthData(yearC, monthC);

			// isLFirst carries a lunar date that could not be shown over to the following cells.
			boolean isLFirst=false, isLFull=false;

			for(int i=0;i<m_arrVDay.length;i++) {

				int id = 0;
				int memoCnt = 0;
				int remainCnt = 0;

				clearLabel(m_arrVDay[i]);

				// Cells at or after endDayIdx stay blank, and cells before startDayIdx fall
				// through both branches and also stay blank.
				if(endDayIdx <= i) {
					if( m_arrVDay.length - endDayIdx < 7) {
						isLastVisible = true;
					}
				}else if(startDayIdx <= i ) {

					SunDay sDay = moData.arrDay[dayCount-1];

					if(monthC == 10 && dayCount == 3) {
						BRLog.v("");
					}

					m_arrVDay[i].labelDay.setText(""+dayCount);

					// 공휴일과 토요일,일요일의 날짜 컬러 설정
					if(sDay.isHolly) {
						m_arrVDay[i].labelDay.setTextColor(NPHeader.ColorHolly);
					}else if(i%7==0) {//일요일
						m_arrVDay[i].labelDay.setTextColor(NPHeader.ColorHolly);
					}else if(i% 7 == 6) {//토요일
						m_arrVDay[i].labelDay.setTextColor(NPHeader.ColorSat);
					}else {
						m_arrVDay[i].labelDay.setTextColor(NPHeader.ColorNormal);
					}

					// Set after clearLabel has reset the background, so the today image lasts only
					// until the cell is next refilled.
					if(todayMDay == dayCount) {
						m_arrVDay[i].setBackgroundResource(R.drawable.img_today);
					}

					// memoCnt becomes the number of slots the holiday tags used, and memo titles
					// start after them.
					if(isShowSpecial && sDay.nTagCnt > 0) {
						memoCnt = setHolyLabel(m_arrVDay[i].arrlabel, sDay);
					}

					// A lunar 1st or 15th is written into slot 0 only if the slot is empty. If
					// slot 0 is taken, isLFirst is set, and the next cell whose slot 0 is empty
					// shows its own lunar date through the branch for day 1. In both cases memoCnt
					// becomes 1.
					if(isShowSpecial) {

						//음력
						//음력 1 일
						if(sDay.lDate.day == 1) {
							if(m_arrVDay[i].arrlabel[0].getText().length() <= 0) {
								setLunaLabel(m_arrVDay[i].arrlabel[0], sDay.lDate);
								memoCnt = 1;
							}else {
								isLFirst = true;
							}
						}else if(isLFirst && m_arrVDay[i].arrlabel[0].getText().length() <= 0) {
							setLunaLabel(m_arrVDay[i].arrlabel[0], sDay.lDate);
							isLFirst = false;
							memoCnt = 1;
						}


						// 음력 15 일
						if(sDay.lDate.day == 15) {
							if(m_arrVDay[i].arrlabel[0].getText().length() <= 0) {
								setLunaLabel(m_arrVDay[i].arrlabel[0], sDay.lDate);
								memoCnt = 1;
							}else {
								isLFirst = true;
							}
						}else if(isLFull && m_arrVDay[i].arrlabel[0].getText().length() <= 0) {
							setLunaLabel(m_arrVDay[i].arrlabel[0], sDay.lDate);
							isLFirst = false;
							memoCnt = 1;
						}
					}

					id = dayCount;

					if(monthC == 4 && id == 6) {
						BRLog.v("");
					}

					// 음력 반복

					ArrayList<RegistData> arrLuna = NPDataCtrl.getInstance().checkLunaRepeat(sDay.lDate);

					// Memos stored for this day of the month, or null if there are none.
					DailyData dData = mData.find(id);

					if(dData != null || arrLuna.size() > 0) {

						ArrayList<RegistData> arrData = new ArrayList<RegistData>();

						if(dData != null) {
							RegistData data;
							for(int j = 0; j < dData.arrData.size(); j++) {
								// An entry with an empty repeat is always kept. A repeating entry
								// is kept only if checkRepeat accepts it for this cell index. Each
								// kept entry is copied into a new RegistData.
								if(NPHeader.isEmpty(dData.arrData.get(j).repeat) || NPHeader.checkRepeat(dData.arrData.get(j).repeat, i)) {
									data = new RegistData(dData.arrData.get(j));
									data.copy(dData.arrData.get(j));

									arrData.add(data);
								}
							}
						}

						int j;

						// Lunar-repeat entries are appended unless an entry with the same registID
						// is already listed.
						for(j = 0; j < arrLuna.size(); j++) {
							RegistData item = arrLuna.get(j);
							boolean dul = false;

							for(int k = 0; k < arrData.size(); k++) {
								if(item.registID == arrData.get(k).registID) { dul = true; break; }
							}

							if(dul) continue;

							arrData.add(item);
						}

						ArrayList<RegistData> m_tmpData = null;

						// sort is a comma-separated list of registIDs. Listed entries are moved,
						// in that order, out of m_tmpData into arrData. IDs that match no entry
						// are skipped.
						if(dData != null && !NPHeader.isEmpty(dData.sort)) {
							m_tmpData = new ArrayList<RegistData>();
							m_tmpData.addAll(arrData);

							arrData.clear();

							String[] tmp = dData.sort.split(",");

							if(tmp != null) {
								int k, m;

								for(k=0; k<tmp.length; k++) {
									long idK = BRUtil.parseLong(tmp[k]);

									for(m=0; m<m_tmpData.size(); m++) {
										if(idK == m_tmpData.get(m).registID) {
											arrData.add(m_tmpData.get(m));
											m_tmpData.remove(m);
											break;
										}
									}
								}
							}

							// Inserting at index m puts the unlisted leftovers in front of the
							// sorted ones, in their original order. For [A, B, C] and sort "C,A"
							// the result is [B, C, A].
							for(int m=0; m<m_tmpData.size(); m++) { arrData.add(m, m_tmpData.get(m)); }
						}

						for(j = 0; j<arrData.size(); j++) {
							// count is the number of slots the cell has. Once slot memoCnt + j
							// reaches it, the entries not yet shown are counted instead. With 4
							// slots, memoCnt 1 and 5 entries, three titles are shown and remainCnt
							// is 2.
							if(m_arrVDay[i].count <= (memoCnt + j)) {
								remainCnt = arrData.size() - j;
								break;
							}

							RegistData rData = arrData.get(j);


							// "BLACK_NULL" is treated like an empty title. RegistView keeps its title
							// row hidden, so a memo without a title shows its first line.
							String title = (rData.title.length() > 0 && !NPDataCtrl.BLACK_NULL.equals(rData.title)) ? rData.title : rData.content.split("\n")[0];
							if(title.length() > 0) {
								m_arrVDay[i].arrlabel[memoCnt+j].setText(title);

								// Titles longer than 5 by getStringCnt are squeezed and shrunk,
								// and titles longer than 4 are only squeezed, so that they fit the
								// narrow cell.
								float cnt = BRUtil.getStringCnt(title);

								m_arrVDay[i].arrlabel[memoCnt+j].setTypeLabelLen(0);

								if(cnt > 5.0f)
								{
									m_arrVDay[i].arrlabel[memoCnt+j].setTextScaleX(0.725f);
									m_arrVDay[i].arrlabel[memoCnt+j].setTextSize(12.82f);
									m_arrVDay[i].arrlabel[memoCnt+j].setTypeLabelLen(2);
								}
								else if(cnt > 4.0f)
								{
									m_arrVDay[i].arrlabel[memoCnt+j].setTextScaleX(0.8f);
								}

								// An empty color or BLACK_NULL leaves the default look from
								// clearLabel.
								if(rData.color != null && rData.color.length() > 0 && !NPDataCtrl.BLACK_NULL.equals(rData.color)) {
									// A repeating entry gets a solid background with white text,
									// unless its color is FFFFFF, in which case it keeps the
									// default look.
									if(!NPHeader.isEmpty(rData.repeat)) {
										if(!"FFFFFF".equals(rData.color)) {
											int color1 = BRUtil.dec("CC" + rData.color);
											m_arrVDay[i].arrlabel[memoCnt+j].setBackgroundColor(color1);
											m_arrVDay[i].arrlabel[memoCnt+j].setTextColor(Color.WHITE);
										}
									}
									else {
										// The same stored color with two different prefixes gives
										// the two colors passed to getRectBorder.
										int color1 = BRUtil.dec("CC" + rData.color);
										int color2 = BRUtil.dec("44" + rData.color);
										Drawable back = DrawUtil.getRectBorder(color2, color1, NPSize.DayLeftColorW, 1);
										m_arrVDay[i].arrlabel[memoCnt+j].setBackground(back);
									}
								}
							}
						}

						// Shown as "+N" in the cell's top-right corner.
						if(remainCnt > 0) {
							m_arrVDay[i].labelCount.setText("+"+remainCnt);
						}
					}

					dayCount++;
				}

				// Only cells holding a day get a click listener, with the day number as their id
				// and tag. Blank cells are detached, so a reused cell cannot report a stale day.
				if(id > 0) {
					m_arrVDay[i].labelDay.setOnClickListener(this);
					m_arrVDay[i].labelDay.setId(id);
					m_arrVDay[i].labelDay.setTag(id);
				}else {
					m_arrVDay[i].labelDay.setOnClickListener(null);
					m_arrVDay[i].labelDay.setId(0);
					m_arrVDay[i].labelDay.setTag(null);
				}
			}

			// Set only by blank cells that follow the last day, and only when those cells begin
			// inside row 5.
			if(isLastVisible) m_layoutRow[5].setVisibility(View.VISIBLE);
		}


		/**
		 * Linear search of m_listDayItem by day number. Returns null when no item matches.
		 */
		private DayItem findDayItem(int day) {
			for(int i=0;i<m_listDayItem.size();i++) {
				if(day == m_listDayItem.get(i).day) {
					return m_listDayItem.get(i);
				}
			}
			return null;
		}

		@Override
		public void onClick(View v) {
			// 날짜 클릭 콜백

			if(v.getTag() == null || !(v.getTag() instanceof Integer)) return;

			// The tag is the day number set in setMonth, and anything outside 1 to 31 is ignored.
			int day = (Integer)v.getTag();

			if(day > 0 && day < 32) {
				// The date uses the outer view's m_curYear/m_curMonth, not this page's
				// yearC/monthC.
				m_listener.onCalendarSelected(CalendarView.this, new DateForm(m_curYear, m_curMonth, day));
			}
		}
	}

	class DayItem {
		int day;

		public DayItem(int day) {
			super();
			this.day = day;
		}
	}

	/**
	 * 달력 날짜 아이템( 일자 셀류)
	 */
	class DayBlock extends BRFrame{

		public View vBack;
		public BRLabel labelDay;
		public BRLabel labelCount;
		public BRLinear layoutMo;

		/**
		 * Number of memo slots actually added to layoutMo. All six labels are always created, so
		 * clearLabel can reset every one, but only the first count are visible.
		 */
		public int    count=0;
		public BRLabel[] arrlabel;

		public DayBlock(Context context) {
			super(context);

			setBackgroundColor(COLOR_BACK);

			vBack = new View(getContext());

			labelDay = new BRLabel(getContext());
			labelDay.setTextSize(15.5f);

			labelCount = CreateUtil.createLabel(getContext() ,Gravity.TOP | Gravity.RIGHT, 11, NPHeader.CTextBlack);
			labelCount.setTextColor(0xFFD726FF);

			layoutMo = new BRLinear(getContext(), BRLinear.VERTICAL);

			// Slot 0 also holds holiday tags or a lunar date, and the later slots hold memo
			// titles.
			arrlabel = new BRLabel[6];
			arrlabel[0] = createLabel();
			arrlabel[1] = createLabel();
			arrlabel[2] = createLabel();
			arrlabel[3] = createLabel();
			arrlabel[4] = createLabel();
			arrlabel[5] = createLabel();

			labelCount.setPadding(0, NPSize.padding3, NPSize.padding5, 0);

			FrameParam paramM = new FrameParam(-1, -1);
			// Memo rows start below the day number. A font scale of 1.3 or more pushes them down
			// by another padding5.
			paramM.topMargin=NPSize.CalDayHeight;

			if(getResources().getConfiguration().fontScale>=1.3f) {
				paramM.topMargin += NPSize.padding5;
			}

			addView(vBack, -1, -1);
			addView(labelDay, -1 , -1);
			addView(labelCount, -1 , -1);
			addView(layoutMo, paramM);

			layoutMo.addView(arrlabel[0], new LinearParam(-1, 0, 1, 1, 0, 1, NPSize.padding2));
			layoutMo.addView(arrlabel[1], new LinearParam(-1, 0, 1, 1, 0, 1, NPSize.padding2));
			layoutMo.addView(arrlabel[2], new LinearParam(-1, 0, 1, 1, 0, 1, NPSize.padding2));

			// A phone has 3 slots, or 4 with a font scale under 1.3. Other devices have 5, or 6
			// with a font scale under 1.3.
			count = 3;

			if(App.IsPhone) {
				if(getResources().getConfiguration().fontScale < 1.3f) {
					layoutMo.addView(arrlabel[3], new LinearParam(-1, 0, 1, 1, 0, 1, 0));
					count++;
				}
			}
			else
			{
				layoutMo.addView(arrlabel[3], new LinearParam(-1, 0, 1, 1, 0, 1, NPSize.padding2));
				layoutMo.addView(arrlabel[4], new LinearParam(-1, 0, 1, 1, 0, 1, NPSize.padding2));
				count += 2;

				if(getResources().getConfiguration().fontScale < 1.3f) {
					layoutMo.addView(arrlabel[5], new LinearParam(-1, 0, 1, 1, 0, 1, 0));
					count++;
				}
			}
		}

		/**
		 * Sets the style that clearLabel restores before each refill.
		 */
		private BRLabel createLabel() {
			BRLabel label= CreateUtil.createLabel(getContext() ,Gravity.CENTER_VERTICAL|Gravity.LEFT, 12, NPHeader.CTextBlack);
			label.setTypeLabelLen(0);
			label.setSingleLine();
			label.setPadding(NPSize.padding5, 0, 0, 0);
			return label;
		}
	}

	/**
	 * Needed because pages and cells are reused: without it the text, colors, today background and
	 * size changes from the previous month would stay. Setting the background color also replaces
	 * the today image resource.
	 */
	private void clearLabel(DayBlock block) {
		block.labelDay.setText("");
		block.labelCount.setText("");
		block.vBack.setVisibility(View.GONE);
		block.setBackgroundColor(CalendarView.COLOR_BACK);

		for(int i=0; i<block.arrlabel.length; i++) {
			block.arrlabel[i].setText("");
			block.arrlabel[i].setTextColor(NPHeader.CTextBlack);
			block.arrlabel[i].setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
			block.arrlabel[i].setTypeLabelLen(0);
			block.arrlabel[i].setSingleLine();
			block.arrlabel[i].setTextSize(13.3f);
			block.arrlabel[i].setBackgroundColor(Color.TRANSPARENT);
			block.arrlabel[i].setTextScaleX(1.0f);
		}
	}

	/**
	 * The result is the number of non-empty tags, which memo titles use as their starting slot.
	 * Empty tags leave no gap: each non-empty tag takes the next slot.
	 */
	private int setHolyLabel(BRLabel[] label, SunDay data) {
		// Example: tags "", "X", "Y" with nTagCnt 3. The empty first tag lowers cnt to 2, "X" goes
		// to label[1 - 1] = label[0], "Y" goes to label[1], and 2 is returned.
		int cnt = data.nTagCnt;

		for(int i=0; i<data.nTagCnt; i++) {
			if(data.tag[i].length() <=0) { cnt--; }
			else { setHolyLabel(label[i - (data.nTagCnt - cnt)], data.tag[i], data.nHolly[i]); }
		}

		return cnt;
	}

	/**
	 * Tags are centered at a smaller size. A tag with nHolly 0 gets ColorHolly2, and any other
	 * value gets ColorNormal2.
	 */
	private void setHolyLabel(BRLabel label, String tag, int nHolly) {
		label.setText(tag);
		label.setTypeLabelLen(1);
		label.setGravity(Gravity.CENTER);
		label.setTextSize(11.0f);

		if(nHolly == 0) label.setTextColor(NPHeader.ColorHolly2);
		else label.setTextColor(NPHeader.ColorNormal2);
	}

	private void setLunaLabel(BRLabel label, LunaDate date) {
		String text;

		// Month without padding and day padded to two digits, so lunar month 8 day 5 gives
		// "(8.05)". A leap month has NPStr.ID_LEAP inside the parentheses before the numbers.
		if(date.isLeaf) { text = String.format("("+NPStr.ID_LEAP+"%d.%02d)", date.month, date.day); }
		else { text = String.format("(%d.%02d)", date.month, date.day); }

		label.setText(text);
		label.setGravity(Gravity.CENTER);
		label.setTypeLabelLen(0);
		label.setTextColor(NPHeader.CTextDLGray);
		label.setTextSize(11.0f);
	}

}
