package com.jaldalor.ggnotepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;

import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.app.common.NPStr;
import com.talbetec.app.view.CalendarView;
import com.talbetec.app.view.RegistView;
import com.talbetec.app.view.SearchView;
import com.talbetec.app.view.sub.CatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The back key closes the topmost overlay first; on the bare list it exits only on a second press. */
@RunWith( RobolectricTestRunner.class )
public class BackKeyTest
{
	private AppRule app = new AppRule();

	@Test
	public void closesOverlaysOneByOneThenExitsOnSecondPress()
	{
		app.start();
		// search mode, a new memo over it, and the "please enter text" popup over that
		tapImg( SearchView.class, 0 );
		app.tap( NPStr.ID_ALL_SEARCH );
		tapImg( SearchView.class, 1 );
		RegistView regist = AppRule.first( app.root(), RegistView.class );
		regist.findViewById( RegistView.ID_REGIST ).performClick();
		AppRule.idle();
		assertNotNull( shown( BRPopup.class ) );
		assertTrue( app.texts().contains( NPStr.ID_PLASES_TITLE ) );

		back();
		assertNull( shown( BRPopup.class ) );
		assertNotNull( shown( RegistView.class ) );
		back();
		assertNull( shown( RegistView.class ) );
		assertEquals( NPStr.ID_ALL_SEARCH, title() );
		back();
		assertEquals( NPStr.ID_APPNAME, title() );

		// the calendar with the menu opened from it
		tapImg( SearchView.class, 0 );
		app.tap( NPStr.ID_CALENDAR );
		tapImg( CalendarView.class, 0 );
		assertNotNull( shown( CatePicker.class ) );
		back();
		assertNull( shown( CatePicker.class ) );
		assertNotNull( shown( CalendarView.class ) );
		back();
		assertNull( shown( CalendarView.class ) );
		assertEquals( 0, ShadowToast.shownToastCount() );

		// the bare list: the first press warns and vibrates, the second finishes
		back();
		assertEquals( NPStr.get( 501 ), ShadowToast.getTextOfLatestToast() );
		Vibrator vibrator = (Vibrator)app.activity.getSystemService( Context.VIBRATOR_SERVICE );
		assertEquals( 20, shadowOf( vibrator ).getMilliseconds() );
		assertFalse( app.activity.isFinishing() );
		back();
		assertTrue( app.activity.isFinishing() );
	}

	@Test
	public void firstPressExpiresAfterFourSeconds()
	{
		app.start();
		back();
		shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofMillis( 4000 ) );
		back();
		assertEquals( 2, ShadowToast.shownToastCount() );
		assertFalse( app.activity.isFinishing() );
		back();
		assertTrue( app.activity.isFinishing() );
	}

	/** The back key as the device sends it. */
	private void back()
	{
		app.activity.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK ) );
		app.activity.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK ) );
		AppRule.idle();
	}

	private <T extends View> T shown( Class<T> type )
	{
		return AppRule.first( app.root(), type );
	}

	/** Taps a shown header button of the list (menu or back 0, pencil 1) or of the calendar (menu 0). */
	private void tapImg( Class<? extends View> owner, int index )
	{
		AppRule.all( shown( owner ), BRImgBtn.class ).get( index ).performClick();
		AppRule.idle();
	}

	private String title()
	{
		return AppRule.all( shown( SearchView.class ), BRLabel.class ).get( 0 ).getText().toString();
	}
}
