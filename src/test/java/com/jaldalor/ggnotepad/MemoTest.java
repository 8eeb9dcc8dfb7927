/*
 * Drives the launched app as a user would and checks both the screen and what NPDataCtrl stores.
 * The tests reach private views of MainWindow and its children through field(), tap them with
 * AppRule.click, and answer popups through popupBtn. Each UI test first calls start(), which
 * launches a new activity and caches its MainWindow. restart() recreates the activity, so checks
 * made after it show only what survived in storage. write() is the shared way to make a memo:
 * content, colour, category and date, then save. storageKeepsMemosRangeAndIds uses NPDataCtrl
 * directly, with no activity.
 */
package com.jaldalor.ggnotepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCloseInput;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.app.common.NPDataCtrl;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.common.NPSize;
import com.talbetec.app.common.NPStr;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.MainWindow;
import com.talbetec.app.view.RegistView;
import com.talbetec.app.view.SearchView;
import com.talbetec.app.view.SelectKindPopup;
import com.talbetec.app.view.sub.CellListLayout;
import com.talbetec.app.view.sub.ColorPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Memos written, edited, shared, deleted and listed from the launched BaseActivity's memo list. */
@RunWith( RobolectricTestRunner.class )
public class MemoTest
{
	/**
	 * Null until start(); list(), rows() and the other view helpers all read through window, so
	 * start() must come first.
	 */
	private AppRule app;
	/**
	 * Refetched by restart(), because recreate() builds a new activity with its own MainWindow.
	 */
	private MainWindow window;
	/**
	 * day1 and day2 are derived from today and stay in 1..28, so they exist in every month, and
	 * they never match each other since their offsets differ by 9 modulo 28. For example, today 20
	 * gives day1 21 and day2 2.
	 */
	private final DateForm today = CalendarUtils.getTodayYMD();
	// two days of this month other than today
	private final int day1 = today.day % 28 + 1, day2 = ( today.day + 9 ) % 28 + 1;

	/**
	 * Runs on both sides of every test. storageKeepsMemosRangeAndIds never calls start(), which is
	 * what resets storage for the other tests.
	 */
	@Before
	@After
	public void forgetStore()
	{
		// the storage test and whatever runs next start from empty preferences
		AppRule.resetPreferences();
	}

	@Test
	public void writeMemo()
	{
		start();
		// The pencil opens the form, and saving it while empty brings up the "please enter a
		// title" popup.
		AppRule.click( field( list(), "m_btnRegist" ) );
		RegistView form = field( window, "m_registView" );
		AppRule.click( field( form, "m_btnRegist" ) );
		assertTrue( app.texts().contains( NPStr.ID_PLASES_TITLE ) );
		// Its first button leaves the form open for typing.
		popupBtn( 0 );
		type( field( form, "m_inputContent" ), "typed" );
		AppRule.click( field( form, "m_btnCancel" ) );
		assertTrue( app.texts().contains( NPStr.get( 537 ) ) );
		// After typed text, cancel asks prompt 537, and its second button closes the form; the
		// next check shows nothing was stored.
		popupBtn( 1 );
		assertEquals( View.GONE, form.getVisibility() );
		assertTrue( NPDataCtrl.getInstance().getSearchData( null, null ).isEmpty() );

		// Palette colour 3 with category row 0, then the first other colour with category row 1.
		String color1 = write( "first memo", 3, 0, day1 );
		String color2 = write( "second memo", -1, 1, day2 );
		assertEquals( 2, rows().size() );
		restart();
		// Ids 1 and 2 because the id counter starts at 1 on empty preferences.
		assertMemo( 1, "first memo", NPStr.ID_CATE_MEMO, color1, day1 );
		assertMemo( 2, "second memo", NPStr.ID_CATE_MOIM, color2, day2 );
		assertEquals( 2, rows().size() );
		openCalendar();
		assertTrue( AppRule.texts( field( window, "m_calendarView" ) ).contains( "first memo" ) );
		pickDay( day1 );
		// The day popup for day1 must hold exactly the one memo saved there.
		List<CellListLayout> cells = AppRule.all( field( window, "m_dailyPopup" ), CellListLayout.class );
		assertEquals( 1, cells.size() );
		assertEquals( "first memo", cells.get( 0 ).labelContent.getText().toString() );
	}

	@Test
	public void addCategoryFromCombo()
	{
		start();
		AppRule.click( field( list(), "m_btnRegist" ) );
		RegistView form = field( window, "m_registView" );
		// An empty name brings up message 507 over the name prompt; its first button closes only
		// the message, leaving one popup.
		addCategory( field( form, "m_comboCate" ), "" );
		assertTrue( app.texts().contains( NPStr.get( 507 ) ) );
		popupBtn( 0 );
		assertEquals( 1, AppRule.all( app.root(), BRPopup.class ).size() );
		popupBtn( 1 );
		// A name that already exists brings up message 508.
		addCategory( field( form, "m_comboCate" ), NPStr.ID_CATE_MEMO );
		assertTrue( app.texts().contains( NPStr.get( 508 ) ) );
		popupBtn( 0 );
		popupBtn( 1 );
		addCategory( field( form, "m_comboCate" ), "Work" );
		assertNull( topPopup() );
		// the drop-down, closed by a tap beside it and opened again, lists the new name: pick it and save
		BRCombo combo = field( form, "m_comboCate" );
		// A tap on the cover beside the list closes the drop-down.
		AppRule.click( field( combo, "m_layoutCover" ) );
		AppRule.click( combo );
		// With five stock categories (the 5 counted at the end) tagged from 0, the added "Work"
		// row has tag 5.
		AppRule.click( tagged( field( combo, "mlayoutList" ), 5 ) );
		type( field( form, "m_inputContent" ), "at work" );
		AppRule.click( field( form, "m_btnRegist" ) );
		// The memo saved here is the first one, so its id is 1.
		assertEquals( "Work", NPDataCtrl.getInstance().findRegData( 1 ).category );

		openCalendar();
		pickDay( today.day );
		// The day popup has its own category combo.
		BRCombo daily = field( field( window, "m_dailyPopup" ), "m_comboCate" );
		addCategory( daily, "Trip" );
		// A category added from this combo also shows up in the form's combo list.
		assertTrue( MemoTest.<List<String>>field( daily, "mArrData" ).contains( "Trip" ) );
		assertTrue( MemoTest.<List<String>>field( combo, "mArrData" ).contains( "Trip" ) );
		restart();
		// Added categories persist after the five stock ones, in the order they were added.
		List<String> cates = NPDataCtrl.getInstance().getCateArray();
		assertEquals( "Trip", cates.remove( cates.size() - 1 ) );
		assertEquals( "Work", cates.remove( cates.size() - 1 ) );
		assertEquals( 5, cates.size() );
	}

	@Test
	public void openAndEditMemo()
	{
		start();
		String color = write( "first memo", 3, 0, day1 );
		write( "second memo", -1, 1, day2 );
		// A tap on a row opens the form loaded with that memo.
		AppRule.click( row( "first memo" ) );
		RegistView form = field( window, "m_registView" );
		BRInput input = field( form, "m_inputContent" );
		assertEquals( "first memo", input.getText().toString() );
		type( input, "first memo edited" );
		// A tap on the date label opens the calendar to pick the new day.
		AppRule.click( field( form, "m_labelDate" ) );
		pickDay( day2 );
		AppRule.click( field( form, "m_btnRegist" ) );
		assertEquals( 2, rows().size() );
		assertNotNull( row( "first memo edited" ) );
		restart();
		// rewritten under its id with its category and colour, moved from day1 to day2
		assertMemo( 1, "first memo edited", NPStr.ID_CATE_MEMO, color, day2 );
		// Moving the memo empties day1's list and puts it in day2's, beside the second memo.
		assertTrue( NPDataCtrl.getInstance().loadDailyData( new DateForm( today.year, today.month, day1 ) ).arrData.isEmpty() );
		assertEquals( 2, NPDataCtrl.getInstance().loadDailyData( new DateForm( today.year, today.month, day2 ) ).arrData.size() );
		assertEquals( 2, rows().size() );
	}

	@Test
	public void memoOptions()
	{
		start();
		write( "first memo", 3, 0, day1 );
		SelectKindPopup kind = field( window, "m_selectKind" );
		// The row's share button opens the kind picker.
		AppRule.click( row( "first memo" ).btnShare );
		// 0 share and 1 delete are followed by shareMemo and deleteMemo
		assertEquals( List.of( NPStr.ID_KIND_SEL_TITLE, NPStr.ID_SHARE2, NPStr.ID_DELETE2, NPStr.ID_MODIFY2 ), AppRule.texts( kind ) );
		// Kind button 2 closes the picker and opens the memo in the form.
		AppRule.click( kindBtn( 2 ) );
		assertEquals( View.GONE, kind.getVisibility() );
		RegistView form = field( window, "m_registView" );
		assertEquals( View.VISIBLE, form.getVisibility() );
		assertEquals( "first memo", MemoTest.<BRInput>field( form, "m_inputContent" ).getText().toString() );
	}

	@Test
	public void shareMemo()
	{
		start();
		write( "first memo", 3, 0, day1 );
		AppRule.click( row( "first memo" ).btnShare );
		AppRule.click( kindBtn( 0 ) );
		// The share popup's box takes edited text, and its first button sends that text instead of
		// the stored content.
		BRInput box = AppRule.first( topPopup(), BRInput.class );
		box.setText( "edited for sharing" );
		popupBtn( 0 );
		assertNull( topPopup() );
		// The share goes out as a chooser wrapping an ACTION_SEND intent.
		Intent chooser = shadowOf( app.activity ).getNextStartedActivity();
		assertEquals( Intent.ACTION_CHOOSER, chooser.getAction() );
		Intent send = chooser.getParcelableExtra( Intent.EXTRA_INTENT, Intent.class );
		assertEquals( Intent.ACTION_SEND, send.getAction() );
		assertEquals( "edited for sharing", send.getStringExtra( Intent.EXTRA_TEXT ) );
	}

	@Test
	public void deleteMemo()
	{
		start();
		write( "first memo", 3, 0, day1 );
		write( "second memo", -1, 1, day2 );
		AppRule.click( row( "first memo" ).btnShare );
		AppRule.click( kindBtn( 1 ) );
		// Kind button 1 asks for confirmation with message 504, and the first button deletes.
		assertTrue( app.texts().contains( NPStr.get( 504 ) ) );
		popupBtn( 0 );
		assertNull( NPDataCtrl.getInstance().findRegData( 1 ) );
		// Day1's preference entry keeps no trace of the deleted memo.
		assertEquals( "", NPDataCtrl.getPFC().getString( NPDataCtrl.getInstance().getDailyKey( today.year, today.month, day1 ) ) );
		assertEquals( 1, rows().size() );
		openCalendar();
		List<String> month = AppRule.texts( field( window, "m_calendarView" ) );
		assertFalse( month.contains( "first memo" ) );
		assertTrue( month.contains( "second memo" ) );
		pickDay( day1 );
		assertTrue( AppRule.all( field( window, "m_dailyPopup" ), CellListLayout.class ).isEmpty() );
		restart();
		assertEquals( 1, rows().size() );
		assertNotNull( row( "second memo" ) );
	}

	@Test
	public void listOptions()
	{
		start();
		// "apple" is the later memo, so date and name orders differ
		write( "apple", 3, 0, Math.max( day1, day2 ) );
		write( "banana", -1, 1, Math.min( day1, day2 ) );
		SearchView list = list();
		AppRule.click( field( list, "m_btnCategory2" ) );
		// The Moim filter keeps only "banana", which was written with category row 1.
		AppRule.click( AppRule.textView( field( list, "m_catePicker" ), NPStr.ID_CATE_MOIM ) );
		assertEquals( List.of( "banana" ), contents() );
		AppRule.click( field( list, "m_btnCategory2" ) );
		AppRule.click( AppRule.textView( field( list, "m_catePicker" ), NPStr.ID_ALL ) );
		assertEquals( NPStr.ID_ALL_CATE, MemoTest.<BRButton>field( list, "m_btnCategory2" ).getText().toString() );

		// Rows are indexed by sort number. The loop ends on sort 2, so restart checks that choice
		// is kept.
		String[][] orders = { { "apple", "banana" }, { "banana", "apple" }, { "banana", "apple" }, { "apple", "banana" } };
		for( int sort : new int[] { 1, 3, 0, 2 } )
		{
			AppRule.click( field( list, "m_btnSort" ) );
			AppRule.click( AppRule.textView( field( list, "m_sortPicker" ), NPStr.gArrTextSort[sort] ) );
			assertEquals( List.of( orders[sort] ), contents() );
		}
		// Collapsed rows have the fixed cell height, and the extend button switches them to
		// WRAP_CONTENT, which restart keeps.
		assertEquals( NPSize.ListCellHeight, rows().get( 0 ).getLayoutParams().height );
		AppRule.click( field( list, "m_btnExtend" ) );
		assertEquals( ViewGroup.LayoutParams.WRAP_CONTENT, rows().get( 0 ).getLayoutParams().height );

		restart();
		assertEquals( NPStr.gArrTextSort[2], MemoTest.<BRButton>field( list(), "m_btnSort" ).getText().toString() );
		assertEquals( List.of( orders[2] ), contents() );
		assertEquals( ViewGroup.LayoutParams.WRAP_CONTENT, rows().get( 0 ).getLayoutParams().height );
	}

	/** NPDataCtrl's storage: a day's memo fields, the stored date range and the id counter survive a reload. */
	@Test
	public void storageKeepsMemosRangeAndIds()
	{
		// A new controller over empty preferences hands out ids 1, 2, and so on.
		NPDataCtrl ctrl = new NPDataCtrl( RuntimeEnvironment.getApplication(), null );
		assertEquals( 1, ctrl.getUniqueID() );
		assertEquals( 2, ctrl.getUniqueID() );
		RegistData memo = new RegistData( new DateForm( 2024, 3, 9 ) );
		// The date string is built from the day fields, matching what assertMemo expects of saved
		// memos.
		memo.date = CalendarUtils.getDataFromDate( memo );
		memo.kind = NPHeader.KIND_MEMO;
		memo.category = "Work";
		memo.content = "two\nlines";
		memo.color = "22741C";
		memo.index = 4;
		memo.registID = 2;
		saveDay( ctrl, memo );
		// one day before and one after the first in other months and years widen the range both ways
		saveDay( ctrl, new RegistData( new DateForm( 2023, 12, 31 ) ) );
		saveDay( ctrl, new RegistData( new DateForm( 2024, 5, 1 ) ) );

		// A second instance reads everything back from preferences.
		ctrl = new NPDataCtrl( RuntimeEnvironment.getApplication(), null );
		// The range runs from the earliest saved day to the latest, across year and month borders.
		assertEquals( "2023.12.31", CalendarUtils.getDataFromDate( ctrl.getStartData() ) );
		assertEquals( "2024.05.01", CalendarUtils.getDataFromDate( ctrl.getEndData() ) );
		ctrl.loadAllMonthData();
		assertEquals( 3, ctrl.getSearchData( null, null ).size() );
		RegistData back = ctrl.findRegData( 2 );
		// The empty title leaves two spaces in a row, and widgetID reads -1 because the memo never
		// set it.
		assertEquals( "2024.03.09 KIND_MEMO Work  two\nlines 22741C 4 2 -1",
			CalendarUtils.getDataFromDate( back ) + " " + back.kind + " " + back.category + " " + back.title + " "
				+ back.content + " " + back.color + " " + back.index + " " + back.registID + " " + back.widgetID );
		// The counter persisted: two ids were taken before the reload, so the next is 3.
		assertEquals( 3, ctrl.getUniqueID() );
	}

	// ------------------------------------------------------------ helpers

	private void start()
	{
		// A new AppRule per start, since AppRule.start resets storage and launches a fresh
		// activity.
		app = new AppRule();
		app.start();
		window = app.activity.getMainWindow();
	}

	private void restart()
	{
		// recreate() destroys the activity and builds a new one; AppRule.activity must then point
		// to the new instance.
		app.controller.recreate();
		app.activity = app.controller.get();
		AppRule.idle();
		window = app.activity.getMainWindow();
	}

	private SearchView list()
	{
		return field( window, "m_searchView" );
	}

	private List<CellListLayout> rows()
	{
		return AppRule.all( list(), CellListLayout.class );
	}

	/**
	 * Adds to the day's loaded list and writes it back. Unlike AppRule.seed, kind and id come from
	 * the caller.
	 */
	private static void saveDay( NPDataCtrl ctrl, RegistData memo )
	{
		DailyData day = ctrl.loadDailyData( memo );
		day.arrData.add( memo );
		ctrl.saveDailyData( day );
	}

	private void assertMemo( long id, String content, String category, String color, int day )
	{
		RegistData memo = NPDataCtrl.getInstance().findRegData( id );
		assertEquals( content, memo.content );
		assertEquals( NPHeader.KIND_MEMO, memo.kind );
		assertEquals( category, memo.category );
		assertEquals( color, memo.color );
		// The stored date must be the expected day of this month, and the memo's date string must
		// agree with its day fields.
		assertEquals( CalendarUtils.getTextYMD2( today.year, today.month, day ), CalendarUtils.getDataFromDate( memo ) );
		assertEquals( memo.date, CalendarUtils.getDataFromDate( memo ) );
	}

	private List<String> contents()
	{
		List<String> out = new ArrayList<>();
		rows().forEach( row -> out.add( row.labelContent.getText().toString() ) );
		return out;
	}

	private CellListLayout row( String content )
	{
		// A missing content makes indexOf return -1, so get throws.
		return rows().get( contents().indexOf( content ) );
	}

	private View kindBtn( int i )
	{
		// Button order in the kind picker: 0 share, 1 delete, 2 modify.
		return MemoTest.<BRButton[]>field( field( window, "m_selectKind" ), "m_ArrBtn" )[i];
	}

	/** Opens the category combo's drop-down, taps its add button and answers the name prompt with name. */
	private void addCategory( BRCombo combo, String name )
	{
		AppRule.click( combo );
		AppRule.click( field( combo, "m_btnAdd" ) );
		// AppRule.first returns the last match in drawing order, which is the topmost popup's
		// input.
		BRCloseInput input = AppRule.first( topPopup(), BRCloseInput.class );
		// the clear button shows only once there is text
		assertEquals( View.GONE, input.getCloseButton().getVisibility() );
		input.getInput().setText( name );
		popupBtn( 0 );
	}

	private BRPopup topPopup()
	{
		// The last BRPopup drawn, or null when none is shown.
		return AppRule.first( app.root(), BRPopup.class );
	}

	/**
	 * Writes a memo from the list's pencil: content, palette colour (or -1 for the first "other colour"), category row
	 * and day of this month picked in the calendar. Returns the colour code.
	 */
	private String write( String content, int color, int cate, int day )
	{
		AppRule.click( field( list(), "m_btnRegist" ) );
		RegistView form = field( window, "m_registView" );
		type( field( form, "m_inputContent" ), content );
		AppRule.click( field( form, "m_btnColor" ) );
		ColorPicker picker = field( form, "m_colorPicker" );
		String code;
		if( color >= 0 )
		{
			AppRule.click( MemoTest.<View[]>field( picker, "vColor" )[color] );
			code = MemoTest.<String[]>field( picker, "colors" )[color];
		}
		else
		{
			AppRule.click( field( picker, "btnOtherColor" ) );
			// A null tag picks the first Integer-tagged cell of the other-colour picker.
			View cell = tagged( field( form, "m_otherColorPicker" ), null );
			AppRule.click( cell );
			// The tag holds the colour as an int. Masking keeps 24 bits for six hex digits, so
			// 0xFF22741C becomes "22741C".
			code = String.format( "%06X", 0xFFFFFF & (Integer)cell.getTag() );
		}
		BRCombo combo = field( form, "m_comboCate" );
		AppRule.click( combo );
		AppRule.click( tagged( field( combo, "mlayoutList" ), cate ) );
		AppRule.click( field( form, "m_labelDate" ) );
		pickDay( day );
		AppRule.click( field( form, "m_btnRegist" ) );
		// Saving closes the form.
		assertEquals( View.GONE, form.getVisibility() );
		// the calendar opened for the date goes away again
		assertEquals( View.INVISIBLE, MemoTest.<View>field( window, "m_calendarView" ).getVisibility() );
		return code;
	}

	/** Taps a day of this month in the shown calendar (its day labels carry the day as tag). */
	private void pickDay( int day )
	{
		// The calendar fills its month in a CustomTask, so it must finish before the day label is
		// found, and again after the tap.
		app.waitTask();
		AppRule.click( tagged( field( window, "m_calendarView" ), day ) );
		app.waitTask();
	}

	/** Opens the month calendar from the list's menu. */
	private void openCalendar()
	{
		AppRule.click( field( list(), "m_btnMenu" ) );
		AppRule.click( AppRule.textView( field( window, "m_picker" ), NPStr.ID_CALENDAR ) );
		app.waitTask();
	}

	/** First shown view under root whose tag is the Integer tag (any Integer when tag is null). */
	private static View tagged( View root, Integer tag )
	{
		for( View view : AppRule.all( root, View.class ) )
		{
			// Views whose tag is not an Integer are skipped, even when tag is null.
			if( view.getTag() instanceof Integer && ( tag == null || tag.equals( view.getTag() ) ) )
			{
				return view;
			}
		}
		throw new AssertionError( "no tag " + tag );
	}

	/** The user taps the box, then types. */
	private static void type( BRInput input, String text )
	{
		long now = SystemClock.uptimeMillis();
		input.dispatchTouchEvent( MotionEvent.obtain( now, now, MotionEvent.ACTION_DOWN, 1, 1, 0 ) );
		input.dispatchTouchEvent( MotionEvent.obtain( now, now, MotionEvent.ACTION_UP, 1, 1, 0 ) );
		input.setText( text );
		AppRule.idle();
	}

	/** Clicks button i of the topmost popup. */
	private void popupBtn( int i )
	{
		// The list order of m_arrBtn gives the index popupBtn takes.
		ArrayList<BRButton> buttons = field( topPopup(), "m_arrBtn" );
		AppRule.click( buttons.get( i ) );
	}

	/** A private field of the app's views, which the tests tap as the user would. */
	private static <T> T field( Object owner, String name )
	{
		// Reads a private field by name and casts it unchecked to T, so a wrong type fails where
		// the value is used.
		return ReflectionHelpers.getField( owner, name );
	}
}
