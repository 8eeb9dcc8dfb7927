package com.jaldalor.ggnotepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BREditListView;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRProgressBar;
import com.talbetec.app.common.NPDataCtrl;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.common.NPSize;
import com.talbetec.app.common.NPStr;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.CalendarView;
import com.talbetec.app.view.DailyPopup;
import com.talbetec.app.view.RegistView;
import com.talbetec.app.view.SearchView;
import com.talbetec.app.view.sub.CellListLayout;
import com.talbetec.app.view.sub.Pager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The month calendar from the menu and the day popup with its drag-to-reorder. */
@RunWith( RobolectricTestRunner.class )
public class CalendarTest
{
	@Test
	public void monthCalendarShowsMonthHolidaysLunarDatesAndMemos()
	{
		AppRule app = new AppRule();
		app.start();
		seed( 17, "Red", "r", "FF0000" );
		seed( 17, "", "First line\nsecond", "BLACK_NULL" );
		for( int i = 3; i <= 5; ++i )
		{
			seed( 17, "M" + i, "m", "BLACK_NULL" );
		}

		CalendarView cal = openCalendar( app );
		// It opens on this month with today marked.
		DateForm today = CalendarUtils.getTodayYMD();
		assertEquals( String.format( "%02d . %d", today.month, today.year ), title( cal ) );
		View todayCell = cell( cal, today.day );
		assertEquals( R.drawable.img_today, shadowOf( todayCell.getBackground() ).getCreatedFromResId() );

		// No gesture picks a month directly (the year buttons are not on screen), so the month is set.
		cal.changeMonth( 2026, 2 );
		cal.refresh();
		// The progress overlay shows while the CustomTask runs; waitTask waits until it is hidden.
		assertEquals( 1, AppRule.all( app.root(), BRProgressBar.class ).size() );
		app.waitTask();
		assertEquals( "02 . 2026", title( cal ) );
		List<ViewGroup> cells = cells( cal );
		// February 2026 starts on a Sunday and has 28 days; the sixth row stays hidden.
		assertEquals( 35, cells.size() );
		assertEquals( "1", day( cells.get( 0 ) ).getText().toString() );
		assertEquals( "28", day( cells.get( 27 ) ).getText().toString() );
		assertEquals( "", day( cells.get( 28 ) ).getText().toString() );
		for( int d = 16; d <= 18; ++d )
		{
			assertEquals( NPHeader.ColorHolly, day( cells.get( d - 1 ) ).getCurrentTextColor() );
			assertEquals( "Seollal", slot( cells.get( d - 1 ), 0 ).getText().toString() );
			assertEquals( NPHeader.ColorHolly2, slot( cells.get( d - 1 ), 0 ).getCurrentTextColor() );
		}
		assertEquals( NPHeader.ColorNormal, day( cells.get( 18 ) ).getCurrentTextColor() );
		// Lunar 12/15 on Feb 2; lunar 1/1 (Feb 17) is a holiday, so the lunar label moves to the next free day.
		assertEquals( "(12.15)", slot( cells.get( 1 ), 0 ).getText().toString() );
		assertEquals( "(1.03)", slot( cells.get( 18 ), 0 ).getText().toString() );
		assertEquals( "", slot( cells.get( 2 ), 0 ).getText().toString() );

		// Feb 17: the holiday takes the first slot, three memos fit (phone cells hold four labels), two more give "+2".
		ViewGroup feb17 = cells.get( 16 );
		assertEquals( "Red", slot( feb17, 1 ).getText().toString() );
		LayerDrawable back = (LayerDrawable)slot( feb17, 1 ).getBackground();
		assertEquals( 0x44FF0000, ( (ColorDrawable)back.getDrawable( 0 ) ).getColor() );
		assertEquals( 0xCCFF0000, ( (ColorDrawable)back.getDrawable( 1 ) ).getColor() );
		assertEquals( "First line", slot( feb17, 2 ).getText().toString() );
		assertEquals( "M3", slot( feb17, 3 ).getText().toString() );
		assertEquals( "+2", ( (TextView)feb17.getChildAt( 2 ) ).getText().toString() );

		// A swipe to the left shows the next month, one to the right the previous one again.
		swipe( app, cal, false );
		assertEquals( "03 . 2026", title( cal ) );
		assertEquals( "31", day( cells( cal ).get( 30 ) ).getText().toString() );
		swipe( app, cal, true );
		assertEquals( "02 . 2026", title( cal ) );
		assertEquals( "Seollal", slot( cells( cal ).get( 16 ), 0 ).getText().toString() );

		// January 1930 is the first month and December 2099 the last: the page beyond is refused, the other works.
		cal.changeMonth( 1930, 1 );
		cal.refresh();
		app.waitTask();
		swipe( app, cal, true );
		assertEquals( "01 . 1930", title( cal ) );
		swipe( app, cal, false );
		assertEquals( "02 . 1930", title( cal ) );
		cal.changeMonth( 2099, 12 );
		cal.refresh();
		app.waitTask();
		swipe( app, cal, false );
		assertEquals( "12 . 2099", title( cal ) );
		swipe( app, cal, true );
		assertEquals( "11 . 2099", title( cal ) );
	}

	@Test
	public void dayPopupListsMemosAndKeepsDraggedOrder()
	{
		AppRule app = new AppRule();
		app.start();
		seed( 10, "", "Alpha", "BLACK_NULL" );
		seed( 10, "", "Beta", "BLACK_NULL" );
		seed( 10, "", "Gamma", "BLACK_NULL" );

		CalendarView cal = openFebruary( app );
		DailyPopup popup = openDay( app, cal, 10 );
		assertTrue( AppRule.texts( popup ).contains( "Feb 10, 2026" ) );
		assertTrue( AppRule.texts( popup ).contains( "(12.23)" ) );
		assertEquals( "[Alpha, Beta, Gamma]", rows( popup ).toString() );
		BREditListView list = AppRule.all( popup, BREditListView.class ).get( 0 );
		// A tap on a row's share button opens the share popup; a scroll that starts there shares nothing.
		BRButton share = AppRule.all( popup, CellListLayout.class ).get( 0 ).btnShare;
		press( list, share, 0 );
		BRPopup sharing = AppRule.first( app.root(), BRPopup.class );
		assertTrue( AppRule.texts( sharing ).contains( NPStr.ID_SHARE ) );
		AppRule.all( sharing, BRButton.class ).get( 1 ).performClick();
		press( list, share, list.getHeight() / 2f );
		assertNull( AppRule.first( app.root(), BRPopup.class ) );

		// Edit mode shows the delete buttons; dragging the first row by its handle onto the third moves it there.
		BRButton edit = AppRule.all( popup, BRButton.class ).get( 0 );
		assertEquals( NPStr.ID_EDIT, edit.getText().toString() );
		edit.performClick();
		AppRule.idle();
		assertEquals( NPStr.ID_COMPLETE, edit.getText().toString() );
		CellListLayout first = AppRule.all( popup, CellListLayout.class ).get( 0 );
		assertEquals( View.VISIBLE, first.btnDelete.getVisibility() );
		List<CellListLayout> rowViews = AppRule.all( list, CellListLayout.class );
		float x = list.getWidth() - NPSize.ListCellHeight / 2f;
		float y0 = rowViews.get( 0 ).getTop() + rowViews.get( 0 ).getHeight() / 2f;
		float y2 = rowViews.get( 2 ).getTop() + rowViews.get( 2 ).getHeight() / 2f;
		touch( list, MotionEvent.ACTION_DOWN, x, y0 );
		touch( list, MotionEvent.ACTION_MOVE, x, y2 );
		touch( list, MotionEvent.ACTION_UP, x, y2 );
		app.waitTask();
		assertEquals( "[Beta, Gamma, Alpha]", rows( popup ).toString() );
		assertEquals( "[Beta, Gamma, Alpha]", memoLabels( cal, 10 ).toString() );

		// After a restart the calendar and the popup keep the order.
		app.controller.pause().stop().destroy();
		app = new AppRule();
		app.start();
		cal = openFebruary( app );
		assertEquals( "[Beta, Gamma, Alpha]", memoLabels( cal, 10 ).toString() );
		popup = openDay( app, cal, 10 );
		assertEquals( "[Beta, Gamma, Alpha]", rows( popup ).toString() );

		// The pencil opens a new memo on that day.
		AppRule.all( popup, BRImgBtn.class ).get( 1 ).performClick();
		AppRule.idle();
		RegistView regist = AppRule.all( app.root(), RegistView.class ).get( 0 );
		assertTrue( AppRule.texts( regist ).contains( "2026.02.10" ) );
	}

	@Test
	public void lunarYearlyMemoShowsOnItsLunarDayInAnotherYear()
	{
		AppRule app = new AppRule();
		app.start();
		// 2025-01-29 is lunar 1/1 of 2025; in 2026 lunar 1/1 falls on Feb 17.
		RegistData memo = new RegistData( new DateForm( 2025, 1, 29 ) );
		memo.kind = NPHeader.KIND_MEMO;
		memo.content = "Family visit";
		memo.repeat = "1";
		memo.lunaDate = "2025.01.01";
		memo.registID = NPDataCtrl.getInstance().getUniqueID();
		NPDataCtrl.getInstance().saveRegistData( memo );
		app.activity.restartApp();
		AppRule.idle();

		CalendarView cal = openFebruary( app );
		assertTrue( memoLabels( cal, 17 ).contains( "Family visit" ) );
		assertEquals( "[Family visit]", rows( openDay( app, cal, 17 ) ).toString() );
	}

	/** Saves a memo on a day of February 2026 the way MainWindow does. */
	private static void seed( int day, String title, String content, String color )
	{
		AppRule.seed( new DateForm( 2026, 2, day ), "", title, content, color );
	}

	/** The list's menu button, then the menu's calendar entry. */
	private static CalendarView openCalendar( AppRule app )
	{
		SearchView list = AppRule.all( app.root(), SearchView.class ).get( 0 );
		AppRule.all( list, BRImgBtn.class ).get( 0 ).performClick();
		AppRule.idle();
		app.tap( NPStr.ID_CALENDAR );
		app.waitTask();
		return AppRule.all( app.root(), CalendarView.class ).get( 0 );
	}

	private static CalendarView openFebruary( AppRule app )
	{
		CalendarView cal = openCalendar( app );
		cal.changeMonth( 2026, 2 );
		cal.refresh();
		app.waitTask();
		return cal;
	}

	private static DailyPopup openDay( AppRule app, CalendarView cal, int dayOfMonth )
	{
		day( cell( cal, dayOfMonth ) ).performClick();
		AppRule.idle();
		return AppRule.all( app.root(), DailyPopup.class ).get( 0 );
	}

	/** A horizontal swipe over the Pager: to the right shows the previous month. */
	private static void swipe( AppRule app, CalendarView cal, boolean toRight )
	{
		Pager pager = AppRule.all( cal, Pager.class ).get( 0 );
		float w = pager.getWidth();
		float y = pager.getHeight() / 2f;
		float from = toRight ? w * 0.2f : w * 0.8f;
		float to = toRight ? w * 0.8f : w * 0.2f;
		touch( pager, MotionEvent.ACTION_DOWN, from, y );
		touch( pager, MotionEvent.ACTION_MOVE, ( from + to ) / 2, y );
		touch( pager, MotionEvent.ACTION_MOVE, to, y );
		touch( pager, MotionEvent.ACTION_UP, to, y );
		app.waitTask();
	}

	/** Presses on target and lets go dy lower: the list takes a drag as a scroll. */
	private static void press( View list, View target, float dy )
	{
		int[] at = new int[2], origin = new int[2];
		target.getLocationInWindow( at );
		list.getLocationInWindow( origin );
		float x = at[0] - origin[0] + target.getWidth() / 2f;
		float y = at[1] - origin[1] + target.getHeight() / 2f;
		touch( list, MotionEvent.ACTION_DOWN, x, y );
		touch( list, MotionEvent.ACTION_MOVE, x, y + dy );
		touch( list, MotionEvent.ACTION_UP, x, y + dy );
		AppRule.idle();
	}

	private static void touch( View view, int action, float x, float y )
	{
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain( now, now, action, x, y, 0 );
		view.dispatchTouchEvent( event );
		event.recycle();
	}

	private static String title( CalendarView cal )
	{
		for( TextView view : AppRule.all( cal, TextView.class ) )
		{
			if( view.getText().toString().matches( "\\d\\d \\. \\d{4}" ) )
			{
				return view.getText().toString();
			}
		}
		return null;
	}

	/** The day cells (DayBlock) of the page the Pager shows, in grid order. */
	private static List<ViewGroup> cells( CalendarView cal )
	{
		Pager pager = AppRule.all( cal, Pager.class ).get( 0 );
		List<ViewGroup> out = new ArrayList<>();
		for( int i = 0; i < pager.getChildCount(); ++i )
		{
			if( pager.getChildAt( i ).getLeft() == 0 )
			{
				for( ViewGroup view : AppRule.all( pager.getChildAt( i ), ViewGroup.class ) )
				{
					if( view.getClass().getSimpleName().equals( "DayBlock" ) )
					{
						out.add( view );
					}
				}
			}
		}
		return out;
	}

	private static ViewGroup cell( CalendarView cal, int dayOfMonth )
	{
		for( ViewGroup view : cells( cal ) )
		{
			if( day( view ).getText().toString().equals( String.valueOf( dayOfMonth ) ) )
			{
				return view;
			}
		}
		return null;
	}

	private static TextView day( ViewGroup cell )
	{
		return (TextView)cell.getChildAt( 1 );
	}

	/** Label i of a cell's stack (holiday, lunar date or memo title). */
	private static TextView slot( ViewGroup cell, int i )
	{
		return (TextView)( (ViewGroup)cell.getChildAt( 3 ) ).getChildAt( i );
	}

	private static List<String> memoLabels( CalendarView cal, int dayOfMonth )
	{
		List<String> out = new ArrayList<>();
		ViewGroup stack = (ViewGroup)cell( cal, dayOfMonth ).getChildAt( 3 );
		for( int i = 0; i < stack.getChildCount(); ++i )
		{
			String text = ( (TextView)stack.getChildAt( i ) ).getText().toString();
			if( !text.isEmpty() )
			{
				out.add( text );
			}
		}
		return out;
	}

	/** The contents shown by the popup's rows, top to bottom. */
	private static List<String> rows( DailyPopup popup )
	{
		List<String> out = new ArrayList<>();
		for( CellListLayout row : AppRule.all( popup, CellListLayout.class ) )
		{
			out.add( row.labelContent.getText().toString() );
		}
		return out;
	}
}
