package com.talbetec.app.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.jaldalor.ggnotepad.BaseActivity;
import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRCloseInput;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.app.common.NPDataCtrl;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.common.NPStr;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.CatePicker;
import com.talbetec.app.view.sub.GoGGomView;
import com.talbetec.app.view.sub.HelpWidget;

import java.io.File;
import java.util.ArrayList;

/**
 * Root view of the app. The memo list lies at the bottom and every other screen (calendar, day
 * popup, memo form, menus) is an overlay child; the last one shown is brought to the front, so the
 * back key closes the topmost visible child first.
 */
public class MainWindow extends BRFrame implements SearchView.OnSearchListener, CalendarView.CaldrViewViewListener,
	RegistView.OnRegistListener, DailyPopup.OnDailyLinstener, SelectKindPopup.OnSelectKindListener,
	HelpWidget.OnHelpWidgetListener, CatePicker.OnCatePickerListener, BRCloseInput.OnCloseLabelListener
{
	/**
	 * Menu rows, in the order of the picker's labels. Backup and restore also name the action that
	 * waits for the storage permission.
	 */
	private static final int MENU_CALENDAR	= 0;
	private static final int MENU_SEARCH	= 1;
	private static final int MENU_BACKUP	= 2;
	private static final int MENU_RESTORE	= 3;
	private static final int MENU_HELP		= 4;
	private static final int MENU_GGOM		= 5;

	private BaseActivity		m_activity;
	private SearchView			m_searchView;
	private CalendarView		m_calendarView;
	private DailyPopup			m_dailyPopup;
	private RegistView			m_registView;
	private SelectKindPopup		m_selectKind;
	private SharePopup			m_sharePopup;
	private CatePicker			m_picker;
	private GoGGomView			m_goggom;
	private HelpWidget			m_helpWidget;

	// Backup files listed in m_picker; null while it shows the menu.
	private ArrayList<String>	m_arrFile;
	// Who waits for a day from the calendar (RegistView.TYPE_SEL_CAL, SearchView.TYPE_CAL_START/END), -1 none.
	private int					m_nPickType = -1;
	// Whether the calendar was already open when the pick started, so it stays open afterwards.
	private boolean				m_isCalOpen;
	// Menu row waiting for the storage permission, -1 none.
	private int					m_nPending = -1;

	public MainWindow(BaseActivity activity)
	{
		super(activity);
		m_activity = activity;
	}

	public void initControl()
	{
		NPDataCtrl ctrl = NPDataCtrl.getInstance();
		// The list reads the months held in memory, so the stored range is loaded before it is built.
		if(!NPHeader.isEmpty(ctrl.getStartData()))
			ctrl.loadAllMonthData();

		m_searchView = new SearchView(getContext(), this);
		m_calendarView = new CalendarView(getContext(), this);
		m_dailyPopup = new DailyPopup(getContext(), this);
		m_registView = new RegistView(getContext(), this);
		m_selectKind = new SelectKindPopup(getContext(), this);
		m_picker = new CatePicker(getContext(), this);
		m_picker.hideAddBtn();
		m_goggom = new GoGGomView(getContext());
		m_sharePopup = new SharePopup(getContext());

		View[] arrView = { m_searchView, m_calendarView, m_dailyPopup, m_registView, m_selectKind, m_picker, m_goggom };
		for(int i = 0; i < arrView.length; i++)
		{
			addView(arrView[i], new FrameParam(-1, -1));
			if(i > 0)
				arrView[i].setVisibility(GONE);
		}
		// Invisible rather than gone: the calendar is laid out now and fills its first month by itself.
		m_calendarView.setVisibility(INVISIBLE);
	}

	public void onResume()
	{
		if(m_registView != null)
			m_registView.onResume();

		// A grant in the permission dialog is not passed on by BaseActivity; the activity resumes
		// after the dialog, so the waiting backup or restore runs here.
		if(m_nPending != -1 && isGranted())
			runStorageMenu(m_nPending);
	}

	public void onPause()
	{
		if(m_registView != null)
			m_registView.onPause();
	}

	public void onDestroy()
	{
		if(m_registView != null)
			m_registView.onDestroy();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// No screen of the app is started for a result.
	}

	/**
	 * Called by BaseActivity when the storage permission was refused: the waiting action is dropped.
	 */
	public void cancelPermisson()
	{
		m_nPending = -1;
		new BRPopup(getContext(), 3, NPStr.get(NPStr.ID_MSG47), new BRPopup.OnPopupBtnListener()
		{
			@Override
			public boolean onSelectPopupBtn(BRPopup _view, int _idReturn)
			{
				if(_idReturn == 0)
					m_activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", m_activity.getPackageName(), null)));
				return true;
			}
		}).show();
	}

	/**
	 * Closes the topmost visible overlay and returns false; on the bare list the search view decides.
	 */
	public boolean isPossibleBackKey()
	{
		for(int i = getChildCount() - 1; i >= 0; i--)
		{
			View view = getChildAt(i);
			if(view == m_searchView || view.getVisibility() != VISIBLE)
				continue;

			if(view == m_registView)
			{
				// The cancel path asks before dropping typed text.
				if(m_registView.isShowOtherPicker())
					m_registView.preesBackKey();
				else
					m_registView.onBtnClick(RegistView.ID_CANCEL);
			}
			else if(view == m_calendarView && m_nPickType != -1)
				closePicker();
			else if(view == m_goggom)
				m_goggom.preesBackKey();
			else if(view == m_helpWidget)
				close();
			else
				view.setVisibility(view == m_calendarView ? INVISIBLE : GONE);
			return false;
		}
		return m_searchView == null || m_searchView.isPossibleBackKey();
	}

	private void showView(View view)
	{
		view.setVisibility(VISIBLE);
		view.bringToFront();
	}

	private void showCalendar()
	{
		showView(m_calendarView);
		m_calendarView.refresh();
	}

	private void showMenu()
	{
		m_arrFile = null;
		m_picker.setComboListData(BRUtil.getArrayListToString(new String[] { NPStr.ID_CALENDAR, NPStr.ID_ALL_SEARCH,
			NPStr.ID_BACKUP, NPStr.ID_RESTORE, NPStr.ID_TITLE_HELP_WIGET, NPStr.ID_MORE_GGOM }));
		showView(m_picker);
	}

	/**
	 * A null data opens a new memo dated date; otherwise a copy of data is edited, so a cancelled
	 * edit leaves the caller's row as it was.
	 */
	private void showRegist(DateForm date, RegistData data)
	{
		if(data == null)
		{
			m_registView.show(date, NPHeader.KIND_MEMO);
		}
		else
		{
			RegistData rData = new RegistData(data);
			rData.copy(data);
			m_registView.show(rData, rData, NPHeader.KIND_MEMO);
		}
		m_registView.bringToFront();
	}

	private void startPick(int type)
	{
		m_nPickType = type;
		m_isCalOpen = m_calendarView.getVisibility() == VISIBLE;
		showCalendar();
	}

	private void closePicker()
	{
		m_nPickType = -1;
		if(!m_isCalOpen)
		{
			m_calendarView.setVisibility(INVISIBLE);
		}
		else
		{
			// The calendar goes back under the day popup and the memo form.
			if(m_dailyPopup.isShow())
				m_dailyPopup.bringToFront();
			if(m_registView.getVisibility() == VISIBLE)
				m_registView.bringToFront();
		}
	}

	private void refreshViews()
	{
		m_searchView.refresh();
		if(m_calendarView.getVisibility() == VISIBLE)
			m_calendarView.refresh();
		if(m_dailyPopup.isShow())
			m_dailyPopup.refresh();
	}

	private void confirmDelete(final RegistData data)
	{
		new BRPopup(getContext(), 3, NPStr.get(NPStr.ID_MSG4), new BRPopup.OnPopupBtnListener()
		{
			@Override
			public boolean onSelectPopupBtn(BRPopup _view, int _idReturn)
			{
				if(_idReturn == 0)
				{
					NPDataCtrl.getInstance().removeRegistData(data);
					refreshViews();
				}
				return true;
			}
		}).show();
	}

	/**
	 * Asks for a new category name; the popup stays open while the name is empty or already used.
	 */
	private void askCategory()
	{
		final BRCloseInput input = new BRCloseInput(getContext(), this);
		BRPopup popup = new BRPopup(getContext(), 3);
		popup.setTextTitle(NPStr.ID_CATEGORY);
		popup.setCustomView(input);
		popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener()
		{
			@Override
			public boolean onSelectPopupBtn(BRPopup _view, int _idReturn)
			{
				if(_idReturn != 0)
					return true;

				String name = input.getInput().getString().trim();
				ArrayList<String> arrCate = NPDataCtrl.getInstance().getCateArray();
				if(name.length() == 0 || arrCate.contains(name))
				{
					new BRPopup(getContext(), 2, NPStr.get(name.length() == 0 ? NPStr.ID_MSG7 : NPStr.ID_MSG8), null).show();
					return false;
				}

				arrCate.add(name);
				NPDataCtrl.getInstance().setCateArray(arrCate);
				m_registView.setComboData();
				m_dailyPopup.setComboData();
				return true;
			}
		});
		popup.show();
	}

	private boolean isGranted()
	{
		return m_activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Runs backup or restore, or asks for the storage permission first and keeps the row waiting.
	 */
	private void runStorageMenu(int menu)
	{
		if(!isGranted())
		{
			m_nPending = menu;
			m_activity.requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, NPHeader.PERMISSION_CODE);
			return;
		}

		m_nPending = -1;
		m_activity.showProgress();
		if(menu == MENU_BACKUP)
		{
			NPDataCtrl.getInstance().exportBackupData(null, new NPDataCtrl.OnDataTaskListener()
			{
				@Override
				public void ended(Object object)
				{
					m_activity.hideProgress();
					// The export hands back the file's path, or null when it could not be written.
					if(object != null)
						new BRPopup(getContext(), 2, NPStr.get(NPStr.ID_MSG26) + object, null).show();
					else
						new BRPopup(getContext(), 2, NPStr.get(NPStr.ID_MSG27), null).show();
				}
			});
		}
		else
		{
			final ArrayList<String> arrFile = new ArrayList<String>();
			NPDataCtrl.getInstance().searhchFile(new NPDataCtrl.OnSearchTaskListener()
			{
				@Override
				public void searching(String path)
				{
					// Only the found files matter here.
				}

				@Override
				public void find(String path)
				{
					arrFile.add(path);
				}

				@Override
				public void ended(Object object)
				{
					m_activity.hideProgress();
					if(arrFile.size() == 0)
					{
						new BRPopup(getContext(), 2, NPStr.get(NPStr.ID_MSG29), null).show();
						return;
					}

					ArrayList<String> arrName = new ArrayList<String>();
					for(int i = 0; i < arrFile.size(); i++)
						arrName.add(new File(arrFile.get(i)).getName());
					m_picker.setComboListData(arrName);
					m_arrFile = arrFile;
					showView(m_picker);
				}
			});
		}
	}

	private void confirmRestore(final String path)
	{
		new BRPopup(getContext(), 3, NPStr.get(NPStr.ID_MSG31), new BRPopup.OnPopupBtnListener()
		{
			@Override
			public boolean onSelectPopupBtn(BRPopup _view, int _idReturn)
			{
				if(_idReturn != 0)
					return true;

				m_activity.showProgress();
				NPDataCtrl.getInstance().importBackupData(path, new NPDataCtrl.OnDataTaskListener()
				{
					@Override
					public void ended(Object object)
					{
						m_activity.hideProgress();
						// Null: the file could not be read and the stored data is unchanged.
						if(object == null)
						{
							new BRPopup(getContext(), 2, NPStr.get(NPStr.ID_MSG27), null).show();
							return;
						}
						new BRPopup(getContext(), 2, NPStr.get(NPStr.ID_MSG30), new BRPopup.OnPopupBtnListener()
						{
							@Override
							public boolean onSelectPopupBtn(BRPopup _view, int _idReturn)
							{
								m_activity.restartApp();
								return true;
							}
						}).show();
					}
				});
				return true;
			}
		}).show();
	}

	@Override
	public void onSelectSearchView(int nType, DateForm date)
	{
		switch(nType)
		{
		case SearchView.TYPE_ALL:
			showRegist(null, (RegistData)date);
			break;
		case SearchView.TYPE_SEARCH:
			m_selectKind.show(SelectKindPopup.ID_SEL_REGIST, (RegistData)date);
			m_selectKind.bringToFront();
			break;
		case SearchView.TYPE_CAL_REGIST:
			showRegist(CalendarUtils.getTodayYMD(), null);
			break;
		case SearchView.TYPE_CAL_MENU:
			showMenu();
			break;
		case SearchView.TYPE_CAL_START:
		case SearchView.TYPE_CAL_END:
			startPick(nType);
			break;
		case SearchView.TYPE_CAL_CLOSE:
			m_searchView.changeType(SearchView.TYPE_ALL);
			break;
		}
	}

	@Override
	public void onCalendarSelected(CalendarView caldr, DateForm date)
	{
		int type = m_nPickType;
		if(type == -1)
		{
			showView(m_dailyPopup);
			m_dailyPopup.selectView(date);
			return;
		}

		closePicker();
		if(type == RegistView.TYPE_SEL_CAL)
			m_registView.selectDate(date);
		else
			m_searchView.onCalendarSelected(type, date);
	}

	@Override
	public void clickMonthBtn(int buttonId, int year, int month)
	{
		// While a day is being picked only the days count; month moves need nothing here.
		if(m_nPickType != -1)
			return;

		if(buttonId == CalendarView.BTN_ID_MENU_CAL)
			showMenu();
		else if(buttonId == CalendarView.BTN_ID_REGIST_CAL)
			showRegist(CalendarUtils.getTodayYMD(), null);
	}

	@Override
	public void onCloseRegist(boolean saved, RegistData data, boolean isNew, RegistData old_data)
	{
		m_registView.hide();
		if(!saved)
			return;

		if(isNew)
			data.registID = NPDataCtrl.getInstance().getUniqueID();
		else if(data.checkSame(old_data) != 0)
			NPDataCtrl.getInstance().removeRegistData(old_data);
		NPDataCtrl.getInstance().saveRegistData(data);
		refreshViews();
	}

	@Override
	public void onSelectForRegist(int type, RegistData data)
	{
		if(type == RegistView.TYPE_SEL_CAL)
			startPick(type);
		else if(type == RegistView.TYPE_SEL_CATE)
			askCategory();
	}

	@Override
	public void selectDailyBtn(View v, int type, RegistData data)
	{
		switch(type)
		{
		case DailyPopup.TYPE_DAILY_REGIST:
			showRegist(data, null);
			break;
		case DailyPopup.TYPE_DAILY_SELECT:
			showRegist(null, data);
			break;
		case DailyPopup.TYPE_DAILY_SHARE:
			m_sharePopup.show(data);
			break;
		case DailyPopup.TYPE_DAILY_DELETE:
			// The day popup has already asked for confirmation.
			NPDataCtrl.getInstance().removeRegistData(data);
			refreshViews();
			break;
		case DailyPopup.TYPE_DAILY_CATEGORY:
			askCategory();
			break;
		}
	}

	@Override
	public void refreshCalendar()
	{
		m_calendarView.refresh();
	}

	@Override
	public void onSelectKindPopup(int type, int id, RegistData data)
	{
		m_selectKind.hide();
		if(id == 0)
			m_sharePopup.show(data);
		else if(id == 1)
			confirmDelete(data);
		else if(id == 2)
			showRegist(null, data);
	}

	@Override
	public void onCateSelected(int idx, String cate)
	{
		m_picker.setVisibility(GONE);
		if(m_arrFile != null)
		{
			String path = m_arrFile.get(idx);
			m_arrFile = null;
			confirmRestore(path);
			return;
		}

		switch(idx)
		{
		case MENU_CALENDAR:
			showCalendar();
			break;
		case MENU_SEARCH:
			// Search lives in the list view under the calendar.
			m_calendarView.setVisibility(INVISIBLE);
			m_searchView.changeType(SearchView.TYPE_SEARCH);
			break;
		case MENU_BACKUP:
		case MENU_RESTORE:
			runStorageMenu(idx);
			break;
		case MENU_HELP:
			m_helpWidget = new HelpWidget(getContext(), this);
			addView(m_helpWidget, new FrameParam(-1, -1));
			break;
		case MENU_GGOM:
			m_goggom.show();
			m_goggom.bringToFront();
			break;
		}
	}

	@Override
	public void close()
	{
		removeView(m_helpWidget);
		m_helpWidget = null;
	}

	@Override
	public void onClosedInput(BRCloseInput _param, boolean _isCancel)
	{
		// The category input clears itself; nothing else depends on it.
	}
}
