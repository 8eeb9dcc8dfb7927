package com.jaldalor.ggnotepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.app.common.NPStr;
import com.talbetec.app.view.CalendarView;
import com.talbetec.app.view.SearchView;
import com.talbetec.app.view.sub.CellListLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The menu's search entry; keyword (button, Enter), date range picked in the calendar, category, the empty
 * result, and the way back to the full list. Memos A (day 3, Memo), B (day 10, Promise), C (day 20, Memo, titled).
 */
@RunWith( RobolectricTestRunner.class )
public class SearchTest
{
	private static final String A = "Lunch with Kim", B = "lunch at home", C = "pack bags";

	private AppRule app = new AppRule();

	/** Three memos of this month in two categories, the app restarted on them and switched to search mode. */
	@Before
	public void searchMode()
	{
		app.start();
		seed( 3, NPStr.ID_CATE_MEMO, "", A );
		seed( 10, NPStr.ID_CATE_MOIM, "", B );
		seed( 20, NPStr.ID_CATE_MEMO, "Trip", C );
		// restart the app on the stored memos, then take the menu's search entry
		app.activity.restartApp();
		AppRule.idle();
		assertEquals( sorted( A, B, C ), rows() );
		tapImg( 0 );
		app.tap( NPStr.ID_ALL_SEARCH );
		assertEquals( NPStr.ID_ALL_SEARCH, title() );
	}

	@Test
	public void keywordByButtonAndEnterThenBackKeyReturnsToList()
	{
		BRInput input = AppRule.first( search(), BRInput.class );
		input.setText( "Lunch" );
		button( 3 ).performClick();
		assertEquals( sorted( A ), rows() ); // case-sensitive: B's "lunch" does not match
		// the keyboard's search key reaches SearchView as Enter; the title matches too
		input.setText( "Trip" );
		input.onCreateInputConnection( new EditorInfo() ).performEditorAction( EditorInfo.IME_ACTION_SEARCH );
		AppRule.idle();
		assertEquals( sorted( C ), rows() );
		input.setText( "nowhere" );
		button( 3 ).performClick();
		assertEquals( sorted(), rows() );
		assertTrue( app.texts().contains( NPStr.ID_EMPTY_KEYWORD ) );

		app.activity.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK ) );
		app.activity.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK ) );
		AppRule.idle();
		assertEquals( NPStr.ID_APPNAME, title() );
		assertEquals( sorted( A, B, C ), rows() );
		assertFalse( app.activity.isFinishing() );
	}

	@Test
	public void dateRangeFromCalendarAndCategoryThenCloseButton()
	{
		pick( 1, 10 ); // end 10: days 3..10
		assertEquals( sorted( A, B ), rows() );
		pick( 0, 20 ); // start after the end moves the end: 20..20
		assertEquals( sorted( C ), rows() );
		assertEquals( date( 20 ), button( 1 ).getText().toString() );
		pick( 1, 3 ); // end before the start moves the start: 3..3
		assertEquals( sorted( A ), rows() );
		assertEquals( date( 3 ), button( 0 ).getText().toString() );
		pick( 1, 20 );
		assertEquals( sorted( A, B, C ), rows() );

		button( 2 ).performClick();
		app.tap( NPStr.ID_CATE_MEMO );
		assertEquals( sorted( A, C ), rows() );
		button( 2 ).performClick();
		app.tap( NPStr.ID_CATE_MOIM );
		assertEquals( sorted( B ), rows() );

		tapImg( 0 ); // the back button of search mode
		assertEquals( NPStr.ID_APPNAME, title() );
		assertEquals( sorted( A, B, C ), rows() );
	}

	@Test
	public void rangeOverMonthsOfOneYearLeavesOtherYears()
	{
		DateForm today = CalendarUtils.getTodayYMD();
		int other = today.month == 1 ? 2 : today.month - 1;
		AppRule.seed( new DateForm( today.year - 1, other, 5 ), NPStr.ID_CATE_MEMO, "", "last year", "BLACK_NULL" );
		app.activity.restartApp();
		AppRule.idle();
		tapImg( 0 );
		app.tap( NPStr.ID_ALL_SEARCH );
		pick( 0, today.year, Math.min( other, today.month ), 1 );
		pick( 1, today.year, Math.max( other, today.month ), 28 );
		assertEquals( sorted( A, B, C ), rows() );
	}

	@Test
	public void startPickedPastTheLastMemoLeavesTheStoredRange()
	{
		DateForm today = CalendarUtils.getTodayYMD();
		int[] next = CalendarUtils.getNextMonth( today.year, today.month );
		pick( 0, next[0], next[1], 20 ); // after the end (day 20 of this month): the end moves along
		AppRule.seed( new DateForm( next[0], next[1], 10 ), NPStr.ID_CATE_MEMO, "", "next month", "BLACK_NULL" );
		app.activity.restartApp();
		AppRule.idle();
		assertEquals( sorted( A, B, C, "next month" ), rows() );
	}

	/** Stores a memo of this month as MainWindow does when saving one. */
	private static void seed( int day, String cate, String title, String content )
	{
		DateForm today = CalendarUtils.getTodayYMD();
		AppRule.seed( new DateForm( today.year, today.month, day ), cate, title, content, "BLACK_NULL" );
	}

	private static String date( int day )
	{
		DateForm today = CalendarUtils.getTodayYMD();
		return CalendarUtils.getTextYMD2( today.year, today.month, day );
	}

	/** Taps the start (0) or end (1) button, then the day in the calendar that opens. */
	private void pick( int which, int day )
	{
		DateForm today = CalendarUtils.getTodayYMD();
		pick( which, today.year, today.month, day );
	}

	/** Taps the start (0) or end (1) button, then the day of that month in the calendar that opens. */
	private void pick( int which, int year, int month, int day )
	{
		button( which ).performClick();
		AppRule.idle();
		CalendarView cal = AppRule.first( app.root(), CalendarView.class );
		cal.changeMonth( year, month );
		cal.refresh();
		app.waitTask();
		BRLabel label = null;
		for( long end = System.currentTimeMillis() + 5000; label == null && System.currentTimeMillis() < end; )
		{
			AppRule.idle();
			for( BRLabel each : AppRule.all( cal, BRLabel.class ) )
			{
				if( Integer.valueOf( day ).equals( each.getTag() ) )
				{
					label = each;
				}
			}
		}
		label.performClick();
		AppRule.idle();
		assertTrue( AppRule.all( app.root(), CalendarView.class ).isEmpty() );
	}

	private SearchView search()
	{
		return AppRule.first( app.root(), SearchView.class );
	}

	/** Shown BRButtons of search mode: start, end, category, search. */
	private BRButton button( int index )
	{
		return AppRule.all( search(), BRButton.class ).get( index );
	}

	/** Shown header buttons: menu or back (0), pencil (1). */
	private void tapImg( int index )
	{
		AppRule.all( search(), BRImgBtn.class ).get( index ).performClick();
		AppRule.idle();
	}

	private String title()
	{
		return AppRule.all( search(), BRLabel.class ).get( 0 ).getText().toString();
	}

	/** Contents of the listed rows, sorted; empty when the list is hidden. */
	private List<String> rows()
	{
		List<String> out = new ArrayList<>();
		BRListView list = AppRule.first( search(), BRListView.class );
		for( int i = 0; list != null && i < list.getAdapter().getCount(); ++i )
		{
			out.add( ( (CellListLayout)list.getAdapter().getView( i, null, list ) ).labelContent.getText().toString() );
		}
		Collections.sort( out );
		return out;
	}

	private static List<String> sorted( String... texts )
	{
		List<String> out = new ArrayList<>( Arrays.asList( texts ) );
		Collections.sort( out );
		return out;
	}
}
