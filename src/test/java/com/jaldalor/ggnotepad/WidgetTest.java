/*
 * Drives the Memo2_2 widget provider through Robolectric's shadow AppWidgetManager: it creates
 * widget ids, stores or saves each id's memo preferences, sends the broadcasts Android would send,
 * and reads the views rendered for each id with getViewFor. The settings and password activities
 * are built from the very intents that widget taps start, so each test follows the tap-to-screen
 * path. The memo list is checked by launching the app afresh. Preferences are reset before and
 * after every test so stored values cannot carry from one test into the next.
 */
package com.jaldalor.ggnotepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldalor.ggnotepad.widget.BootReceiver;
import com.jaldalor.ggnotepad.widget.Memo2_2;
import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.control.BRCheckButton;
import com.talbetec.BRClass.control.BRCloseLabel;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRSeek;
import com.talbetec.BRClass.control.BRSwitch;
import com.talbetec.app.common.NPDataCtrl;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.common.NPStr;
import com.talbetec.app.common.NPTheme;
import com.talbetec.app.view.PasswordView;
import com.talbetec.app.view.TopMenuView;
import com.talbetec.app.view.WidgetMemoView;
import com.talbetec.app.view.sub.CatePicker;
import com.talbetec.app.view.sub.CellListLayout;
import com.talbetec.app.view.sub.ColorPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The memo widget, started by the broadcasts and intents Android sends. */
@RunWith( RobolectricTestRunner.class )
public class WidgetTest
{
	/**
	 * The application Robolectric creates for the test; broadcasts go through it, and its shadow
	 * records the activities that taps start.
	 */
	private final Application m_app = RuntimeEnvironment.getApplication();

	/**
	 * Both annotations apply, so the reset runs before and after each test.
	 */
	@Before
	@After
	public void forgetStaticPrefs()
	{
		AppRule.resetPreferences();
	}

	@Test
	public void updateDrawsEachWidgetFromItsPreferences()
	{
		// Creates two ids for the 2x2 layout; each preference key is a key name followed by the
		// id, so every widget reads only its own values.
		int[] ids = widgets().createWidgets( Memo2_2.class, R.layout.widget_memo_2_2, 2 );
		BRPreferNC pref = NPDataCtrl.getPFC( m_app );
		pref.setString( NPHeader.KEY_MEMO_TEXT + ids[0], "Buy oat milk" );
		pref.setString( NPHeader.KEY_MEMO_DATE + ids[0], "2026.03.05" );
		pref.setString( NPHeader.KEY_MEMO_CATE + ids[0], "Shop" );
		pref.setString( NPHeader.KEY_MEMO_COLOR + ids[0], "22741C" );
		// A rate of 50 with color 22741C gives the asserted background 0x7F22741C: the alpha 0x7F
		// is 127, that is 50% of 255 rounded down.
		pref.setInt( NPHeader.KEY_MEMO_RATE + ids[0], 50 );
		pref.setString( NPHeader.KEY_MEMO_TSIZE + ids[0], "20" );
		pref.setString( NPHeader.KEY_MEMO_TEXT + ids[1], "Call Mina" );
		// The second widget's KEY_MEMO_NM flag is the one the tap check below expects to open
		// nothing.
		pref.setBoolean( NPHeader.KEY_MEMO_NM + ids[1], true );
		// Commits the values before the update broadcast, so the provider reads them when it
		// draws.
		pref.commit();

		// onUpdate, as the launcher sends it for all placed widgets
		send( new Intent( AppWidgetManager.ACTION_APPWIDGET_UPDATE ).putExtra( AppWidgetManager.EXTRA_APPWIDGET_IDS, ids ) );
		assertEquals( "Buy oat milk", text( ids[0], R.id.widgetmemo_text ) );
		assertEquals( "2026.03.05 Shop", text( ids[0], R.id.widgetmemo_date ) );
		assertEquals( 0x7F22741C, background( ids[0] ) );
		assertEquals( sp( 20 ), ( (TextView)view( ids[0], R.id.widgetmemo_text ) ).getTextSize(), 0.01 );
		// With a text size of "20", the date line is expected at 18 sp; both sizes are compared in
		// pixels through sp.
		assertEquals( sp( 18 ), ( (TextView)view( ids[0], R.id.widgetmemo_date ) ).getTextSize(), 0.01 );
		assertEquals( "Call Mina", text( ids[1], R.id.widgetmemo_text ) );
		// No date is stored for the second widget, so its date line is expected to be hidden.
		assertEquals( View.GONE, view( ids[1], R.id.widgetmemo_date ).getVisibility() );
		// With no color and no rate stored, the expected background is the translucent black
		// 0x11000000.
		assertEquals( 0x11000000, background( ids[1] ) );

		// an update for one id goes through onReceive's own branch
		pref.setString( NPHeader.KEY_MEMO_TEXT + ids[1], "Call Mina at 7" );
		// Sends EXTRA_APPWIDGET_ID with a single id instead of the EXTRA_APPWIDGET_IDS array.
		send( new Intent( AppWidgetManager.ACTION_APPWIDGET_UPDATE ).putExtra( AppWidgetManager.EXTRA_APPWIDGET_ID, ids[1] ) );
		assertEquals( "Call Mina at 7", text( ids[1], R.id.widgetmemo_text ) );

		// a tap opens the settings, except on a memo that can't be modified
		AppRule.click( view( ids[1], R.id.widgetmemo_layout ) );
		// getNextStartedActivity returns null when nothing was started, and it consumes what it
		// returns, so each check sees only the preceding tap.
		assertNull( shadowOf( m_app ).getNextStartedActivity() );
		AppRule.click( view( ids[0], R.id.widgetmemo_layout ) );
		Intent started = shadowOf( m_app ).getNextStartedActivity();
		assertEquals( WidgetMemoSetActivity.class.getName(), started.getComponent().getClassName() );
		// The settings intent names the widget to edit through KEY_WIDGET_ID.
		assertEquals( ids[0], started.getIntExtra( NPHeader.KEY_WIDGET_ID, -1 ) );
	}

	@Test
	public void eachWidgetsButtonsActOnThatWidget()
	{
		int[] ids = widgets().createWidgets( Memo2_2.class, R.layout.widget_memo_2_2, 2 );
		BRPreferNC pref = NPDataCtrl.getPFC( m_app );
		// The global KEY_SWIDTH_PW flag and each widget's KEY_MEMO_PW flag are both set, as in the
		// locked-widget test, so every widget shows a lock button to tap.
		pref.setBoolean( NPDataCtrl.KEY_SWIDTH_PW, true );
		for( int id : ids )
		{
			pref.setString( NPHeader.KEY_MEMO_TEXT + id, "memo " + id );
			pref.setBoolean( NPHeader.KEY_MEMO_PW + id, true );
		}
		send( new Intent( AppWidgetManager.ACTION_APPWIDGET_UPDATE ).putExtra( AppWidgetManager.EXTRA_APPWIDGET_IDS, ids ) );
		for( int id : ids )
		{
			// Each tap must start an intent carrying that widget's own id, so a pending intent
			// shared by both widgets would make the loop fail.
			AppRule.click( view( id, R.id.btn_lock ) );
			assertEquals( id, shadowOf( m_app ).getNextStartedActivity().getIntExtra( "KEY_MEMO_ID", -1 ) );
			AppRule.click( view( id, R.id.widgetmemo_layout ) );
			assertEquals( id, shadowOf( m_app ).getNextStartedActivity().getIntExtra( NPHeader.KEY_WIDGET_ID, -1 ) );
		}
	}

	@Test
	public void settingsScreenSavesTheWidgetMemo()
	{
		// A single new widget with no stored memo, so the settings screen opens blank.
		int id = widgets().createWidget( Memo2_2.class, R.layout.widget_memo_2_2 );
		AppRule.click( view( id, R.id.widgetmemo_layout ) );
		// Builds the settings activity from the intent the tap started, just as Android would.
		Activity act = open( WidgetMemoSetActivity.class, shadowOf( m_app ).getNextStartedActivity() );
		View root = act.getWindow().getDecorView();
		AppRule.textView( root, NPStr.ID_SET_MEMO_WIDGET );

		// the pen with no text only asks for it
		pen( act );
		// Without text, the pen only shows a toast asking for it, and the activity stays open.
		assertEquals( NPStr.ID_PLASES_TITLE, ShadowToast.getTextOfLatestToast() );
		assertFalse( act.isFinishing() );

		WidgetMemoView memo = AppRule.first( root, WidgetMemoView.class );
		AppRule.first( memo, EditText.class ).setText( "Dentist at 10, bring the card" );
		// The close labels come in order: date, category, color.
		List<BRCloseLabel> labels = AppRule.all( memo, BRCloseLabel.class );
		AppRule.click( labels.get( 0 ).getLabel() );
		pickDate( 2026, 3, 5 );
		AppRule.click( labels.get( 1 ).getLabel() );
		AppRule.click( AppRule.textView( AppRule.first( root, CatePicker.class ), NPStr.ID_CATE_MEET ) );
		AppRule.click( labels.get( 2 ).getLabel() );
		AppRule.click( AppRule.first( root, ColorPicker.class ).findViewById( 2 ) );	// "22741C"
		// the slider starts at 85%; three left-key steps of 5 make 70%
		BRSeek seek = AppRule.first( memo, BRSeek.class );
		for( int i = 0; i < 3; i++ )
		{
			seek.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT ) );
		}
		AppRule.click( ( (ViewGroup)memo.getChildAt( 0 ) ).getChildAt( 2 ) );	// text size label
		// Chooses the second text-size entry, which the assertions below expect to be saved as
		// "26".
		AppRule.click( AppRule.textView( AppRule.first( root, CatePicker.class ), NPStr.gArrTextSizeT[1] ) );
		pen( act );

		// A configure activity must finish with RESULT_OK and the widget id in its result, or the
		// launcher does not place the widget.
		assertTrue( act.isFinishing() );
		assertEquals( Activity.RESULT_OK, shadowOf( act ).getResultCode() );
		assertEquals( id, shadowOf( act ).getResultIntent().getIntExtra( AppWidgetManager.EXTRA_APPWIDGET_ID, -1 ) );
		BRPreferNC pref = NPDataCtrl.getPFC( m_app );
		assertEquals( "2026.03.05", pref.getString( NPHeader.KEY_MEMO_DATE + id, "" ) );
		assertEquals( 70, pref.getInt( NPHeader.KEY_MEMO_RATE + id, -1 ) );
		// The text size is stored as a string, while the rate is stored as an int.
		assertEquals( "26", pref.getString( NPHeader.KEY_MEMO_TSIZE + id, "" ) );
		assertEquals( "Dentist at 10, bring the card", text( id, R.id.widgetmemo_text ) );
		assertEquals( "2026.03.05 " + NPStr.ID_CATE_MEET, text( id, R.id.widgetmemo_date ) );
		assertEquals( 0xB222741C, background( id ) );	// 70% of 255 = 0xB2
		assertEquals( sp( 26 ), ( (TextView)view( id, R.id.widgetmemo_text ) ).getTextSize(), 0.01 );

		// listRow relaunches the app, so the row shows what was persisted: the widget badge and
		// the chosen category.
		CellListLayout row = listRow( "Dentist at 10" );
		assertEquals( View.VISIBLE, row.labelWidget.getVisibility() );
		assertEquals( NPStr.ID_CATE_MEET, row.labelCategory.getText().toString() );
	}

	@Test
	public void reopenedSettingsEditTheSameMemo()
	{
		// place saves the first text through the configure activity.
		int id = place( "Bake bread", false );
		AppRule.click( view( id, R.id.widgetmemo_layout ) );
		Activity act = open( WidgetMemoSetActivity.class, shadowOf( m_app ).getNextStartedActivity() );
		EditText box = AppRule.first( act.getWindow().getDecorView(), EditText.class );
		assertEquals( "Bake bread", box.getText().toString() );
		// cancel keeps the saved memo
		box.setText( "Bake nothing" );
		// The first top button is cancel; it closes the screen without writing the edited text.
		AppRule.click( topButtons( act ).get( 0 ) );
		assertTrue( act.isFinishing() );
		assertEquals( "Bake bread", NPDataCtrl.getPFC( m_app ).getString( NPHeader.KEY_MEMO_TEXT + id, "" ) );

		AppRule.click( view( id, R.id.widgetmemo_layout ) );
		act = open( WidgetMemoSetActivity.class, shadowOf( m_app ).getNextStartedActivity() );
		View root = act.getWindow().getDecorView();
		AppRule.first( root, EditText.class ).setText( "Bake rye bread" );
		// The first close label opens the date picker.
		AppRule.click( AppRule.all( root, BRCloseLabel.class ).get( 0 ).getLabel() );	// date
		// 29 February 2024 is a valid leap day; pickDate takes a 1-based month.
		pickDate( 2024, 2, 29 );
		// ticking "can't be modified" warns first
		AppRule.click( AppRule.first( root, BRCheckButton.class ) );
		BRPopup popup = AppRule.first( root, BRPopup.class );
		AppRule.textView( popup, NPStr.get( 551 ) );
		AppRule.click( AppRule.textView( popup, BRStr.ID_CONFIRN ) );
		pen( act );

		assertEquals( "Bake rye bread", text( id, R.id.widgetmemo_text ) );
		assertEquals( "2024.02.29", text( id, R.id.widgetmemo_date ) );
		// the memo moved off the day it was first saved on: one row only
		assertEquals( "2024.02.29", listRow( "Bake" ).labelDateD.getText().toString() );
		// now a tap on the widget opens nothing
		AppRule.click( view( id, R.id.widgetmemo_layout ) );
		// As with the KEY_MEMO_NM widget in the update test, a tap on a memo that can't be
		// modified starts no activity.
		assertNull( shadowOf( m_app ).getNextStartedActivity() );
	}

	@Test
	public void lockedWidgetOpensOnlyWithThePassword()
	{
		NPDataCtrl.getPFC( m_app ).setBoolean( NPDataCtrl.KEY_SWIDTH_PW, true );
		// The password the pad must match later is "1234".
		NPDataCtrl.getInstance( m_app ).savePassword( "1234" );
		// With lock true, place flips the BRSwitch, which sets the widget's KEY_MEMO_PW flag.
		int id = place( "PIN of the gate: 0815", true );
		assertTrue( NPDataCtrl.getPFC( m_app ).getBoolean( NPHeader.KEY_MEMO_PW + id, false ) );
		assertLocked( id, true );

		AppRule.click( view( id, R.id.btn_lock ) );
		Intent started = shadowOf( m_app ).getNextStartedActivity();
		assertEquals( WidgetPasswordActivity.class.getName(), started.getComponent().getClassName() );
		Activity act = Robolectric.buildActivity( WidgetPasswordActivity.class, started ).setup().get();
		// Advances the main looper clock by 300 ms so that work the activity posts with a delay
		// has run before the pad is read.
		shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofMillis( 300 ) );
		PasswordView pad = AppRule.first( act.getWindow().getDecorView(), PasswordView.class );

		type( pad, "99" );
		// Each digit typed fills one dot, so two digits fill two.
		assertEquals( 2, fullDots( pad ) );
		type( pad, "99" );
		// The fourth wrong digit completes a wrong code: all dots empty again, message MSG12 shows
		// and the activity stays open.
		assertEquals( 0, fullDots( pad ) );
		AppRule.textView( pad, NPStr.get( NPStr.ID_MSG12 ) );
		assertFalse( act.isFinishing() );
		assertLocked( id, true );

		// The right code finishes the activity with RESULT_OK, stores KEY_PW_OK for this id and
		// redraws the widget unlocked with its lock-again button shown.
		type( pad, "1234" );
		assertTrue( act.isFinishing() );
		assertEquals( Activity.RESULT_OK, shadowOf( act ).getResultCode() );
		assertTrue( NPDataCtrl.getPFC( m_app ).getBoolean( NPDataCtrl.KEY_PW_OK + id, false ) );
		assertLocked( id, false );
		assertEquals( View.VISIBLE, view( id, R.id.btn_lock_go ).getVisibility() );

		// lock again, and the next update keeps it locked
		AppRule.click( view( id, R.id.btn_lock_go ) );
		assertLocked( id, true );
		// An update broadcast after relocking must not unlock the memo.
		send( new Intent( AppWidgetManager.ACTION_APPWIDGET_UPDATE ).putExtra( AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { id } ) );
		assertLocked( id, true );
	}

	@Test
	public void deletingTheWidgetClearsTheBadge()
	{
		int id = place( "Return the library books", false );
		// The deleted broadcast carries the single removed id.
		send( new Intent( AppWidgetManager.ACTION_APPWIDGET_DELETED ).putExtra( AppWidgetManager.EXTRA_APPWIDGET_ID, id ) );

		// Deletion takes the id off the widget memo list, hides the row's widget badge and leaves
		// no registered data for that id.
		assertFalse( NPDataCtrl.getInstance( m_app ).getWidjetMemoList().contains( id ) );
		CellListLayout row = listRow( "Return the library books" );
		assertEquals( View.GONE, row.labelWidget.getVisibility() );
		assertNull( NPDataCtrl.getInstance().findRegDataForWidgetID( id ) );
	}

	@Test
	public void bootRedrawsTheListedWidgets()
	{
		int[] ids = widgets().createWidgets( Memo2_2.class, R.layout.widget_memo_2_2, 2 );
		BRPreferNC pref = NPDataCtrl.getPFC( m_app );
		for( int id : ids )
		{
			pref.setString( NPHeader.KEY_MEMO_TEXT + id, "Water the plants" );
			pref.setString( NPHeader.KEY_MEMO_DATE + id, "2026.03.05" );
			pref.setString( NPHeader.KEY_MEMO_COLOR + id, "FFE400" );
			pref.setInt( NPHeader.KEY_MEMO_RATE + id, 100 );
		}
		// Only the first id is put on the widget memo list that BootReceiver redraws.
		NPDataCtrl.getInstance( m_app ).addWidjetMemoId( ids[0] );

		// BOOT_COMPLETED goes to BootReceiver rather than to the widget provider.
		send( new Intent( Intent.ACTION_BOOT_COMPLETED ), BootReceiver.class );
		assertEquals( "Water the plants", text( ids[0], R.id.widgetmemo_text ) );
		assertEquals( "2026.03.05", text( ids[0], R.id.widgetmemo_date ) );
		// A rate of 100 gives full alpha 0xFF over the color FFE400.
		assertEquals( 0xFFFFE400, background( ids[0] ) );
		// a widget missing from the list is left alone
		assertEquals( "", text( ids[1], R.id.widgetmemo_text ) );
	}

	// ---- helpers

	/** Places a widget and saves its memo through the configure activity, as the launcher does. */
	private int place( String content, boolean lock )
	{
		int id = widgets().createWidget( Memo2_2.class, R.layout.widget_memo_2_2 );
		// The configure intent carries EXTRA_APPWIDGET_ID, just like the launcher's intent when a
		// widget is placed.
		Activity act = open( WidgetMemoSetActivity.class, new Intent().putExtra( AppWidgetManager.EXTRA_APPWIDGET_ID, id ) );
		View root = act.getWindow().getDecorView();
		AppRule.first( root, EditText.class ).setText( content );
		if( lock )
		{
			// The BRSwitch is the lock switch; the locked-widget test reads the KEY_MEMO_PW flag
			// it sets.
			AppRule.click( AppRule.first( root, BRSwitch.class ) );
		}
		pen( act );
		return id;
	}

	private Activity open( Class<? extends Activity> type, Intent intent )
	{
		// setup takes the activity through create, start and resume, and the looper is then idled
		// so posted work has run.
		Activity act = Robolectric.buildActivity( type, intent ).setup().get();
		AppRule.idle();
		return act;
	}

	/** TopMenuView's shown buttons: cancel, then the pen. */
	private static List<BRImgBtn> topButtons( Activity act )
	{
		return AppRule.all( AppRule.first( act.getWindow().getDecorView(), TopMenuView.class ), BRImgBtn.class );
	}

	private static void pen( Activity act )
	{
		// The second top button is the pen, which saves.
		AppRule.click( topButtons( act ).get( 1 ) );
	}

	private static void type( PasswordView pad, String digits )
	{
		for( char c : digits.toCharArray() )
		{
			// Each key on the pad is found by a tag equal to its digit as a string.
			AppRule.click( pad.findViewWithTag( String.valueOf( c ) ) );
		}
	}

	private static int fullDots( PasswordView pad )
	{
		// full is the resource id of the filled-dot image; a dot counts when its background was
		// created from that resource.
		int full = NPTheme.getImg( NPTheme.ImageID.ID_PW_NUM_FULL ), n = 0;
		for( View v : AppRule.all( pad, View.class ) )
		{
			// Views without a background are skipped; getCreatedFromResId identifies the image a
			// drawable was loaded from.
			n += v.getBackground() != null && shadowOf( v.getBackground() ).getCreatedFromResId() == full ? 1 : 0;
		}
		return n;
	}

	/** The one memo list row whose content starts with text, in a freshly launched app. */
	private static CellListLayout listRow( String text )
	{
		AppRule app = new AppRule();
		app.start();
		List<CellListLayout> rows = new ArrayList<>();
		for( CellListLayout row : AppRule.all( app.root(), CellListLayout.class ) )
		{
			if( row.labelContent.getText().toString().startsWith( text ) )
			{
				rows.add( row );
			}
		}
		// Exactly one row must match, so a memo stored twice fails here.
		assertEquals( 1, rows.size() );
		return rows.get( 0 );
	}

	/** Sets the day on the shown DatePickerDialog and taps its OK button. */
	private static void pickDate( int year, int month, int day )
	{
		// The dialog shown last is the date picker that the tap on the date label opened.
		DatePickerDialog dialog = (DatePickerDialog)ShadowDialog.getLatestDialog();
		// DatePicker months are 0-based, so March (3) is passed as 2.
		dialog.updateDate( year, month - 1, day );
		AppRule.click( dialog.getButton( DialogInterface.BUTTON_POSITIVE ) );
	}

	private void send( Intent intent )
	{
		// Broadcasts go to the Memo2_2 provider unless another receiver is given.
		send( intent, Memo2_2.class );
	}

	private void send( Intent intent, Class<?> receiver )
	{
		// setClass makes the intent explicit, so it reaches that receiver without a matching
		// intent filter.
		m_app.sendBroadcast( intent.setClass( m_app, receiver ) );
		AppRule.idle();
	}

	private ShadowAppWidgetManager widgets()
	{
		return shadowOf( AppWidgetManager.getInstance( m_app ) );
	}

	private View view( int id, int viewId )
	{
		// getViewFor gives the view built from the RemoteViews last applied to that widget id.
		return widgets().getViewFor( id ).findViewById( viewId );
	}

	private String text( int id, int viewId )
	{
		return ( (TextView)view( id, viewId ) ).getText().toString();
	}

	private int background( int id )
	{
		// The memo layout's background must be a ColorDrawable; getColor returns its packed ARGB
		// value.
		return ( (ColorDrawable)view( id, R.id.widgetmemo_layout ).getBackground() ).getColor();
	}

	private void assertLocked( int id, boolean locked )
	{
		// Locked means the memo layout is gone and the lock button is visible; unlocked is the
		// reverse.
		assertEquals( locked ? View.GONE : View.VISIBLE, view( id, R.id.widgetmemo_layout ).getVisibility() );
		assertEquals( locked ? View.VISIBLE : View.GONE, view( id, R.id.btn_lock ).getVisibility() );
	}

	private float sp( float size )
	{
		// Converts sp to pixels with the test display metrics, because getTextSize reports pixels.
		return TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_SP, size, m_app.getResources().getDisplayMetrics() );
	}
}
