package com.jaldalor.ggnotepad;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRProgressBar;
import com.talbetec.app.common.NPDataCtrl;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.RegistData;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** Test helper: starts BaseActivity as Android does and finds views on its window. */
public class AppRule
{
	public ActivityController<BaseActivity> controller;
	public BaseActivity activity;

	public BaseActivity start()
	{
		resetPreferences();
		controller = Robolectric.buildActivity( BaseActivity.class ).setup();
		activity = controller.get();
		idle();
		return activity;
	}

	/**
	 * NPDataCtrl keeps its preferences and itself in static fields, which outlive Robolectric's per-test application: they are
	 * dropped so that each test reads its own application's preferences.
	 */
	public static void resetPreferences()
	{
		ReflectionHelpers.setStaticField( NPDataCtrl.class, "pref", null );
		ReflectionHelpers.setStaticField( NPDataCtrl.class, "g_dataCtrl", null );
	}

	public static void idle()
	{
		shadowOf( Looper.getMainLooper() ).idle();
	}

	public View root()
	{
		return activity.getWindow().getDecorView();
	}

	/** Texts of the shown TextViews under the window, in drawing order. */
	public List<String> texts()
	{
		return texts( root() );
	}

	/** Texts of the shown TextViews under root, in drawing order. */
	public static List<String> texts( View root )
	{
		List<String> out = new ArrayList<>();
		for( TextView view : all( root, TextView.class ) )
		{
			out.add( view.getText().toString() );
		}
		return out;
	}

	/** Runs the main looper until a background task has made done true, for up to 5 s. */
	public static void waitFor( BooleanSupplier done )
	{
		for( int i = 0; i < 250; ++i )
		{
			idle();
			if( done.getAsBoolean() )
			{
				return;
			}
			LockSupport.parkNanos( 20_000_000L );
		}
		throw new AssertionError( "task still running" );
	}

	/** Waits until no CustomTask runs: the progress overlay is hidden again. */
	public void waitTask()
	{
		waitFor( () -> all( root(), BRProgressBar.class ).isEmpty() );
	}

	/** Saves a new memo on its day as MainWindow does: a new registID, kind KIND_MEMO, added to the day's data. */
	public static void seed( DateForm date, String category, String title, String content, String color )
	{
		RegistData data = new RegistData( date );
		data.kind = NPHeader.KIND_MEMO;
		data.category = category;
		data.title = title;
		data.content = content;
		data.color = color;
		data.registID = NPDataCtrl.getInstance().getUniqueID();
		DailyData daily = NPDataCtrl.getInstance().loadDailyData( data );
		daily.arrData.add( data );
		NPDataCtrl.getInstance().saveDailyData( daily );
	}

	/** The first shown TextView under root with this text. */
	public static TextView textView( View root, String text )
	{
		for( TextView view : all( root, TextView.class ) )
		{
			if( text.equals( view.getText().toString() ) )
			{
				return view;
			}
		}
		throw new AssertionError( "no view shows " + text );
	}

	/** Taps the topmost shown view with this text (a menu or category row). */
	public void tap( String text )
	{
		TextView hit = null;
		for( TextView view : all( root(), TextView.class ) )
		{
			if( view.getText().toString().equals( text ) )
			{
				hit = view;
			}
		}
		click( hit );
	}

	/** Clicks a view, which must take the click, and runs what it posted. */
	public static void click( View view )
	{
		assertTrue( view.performClick() );
		idle();
	}

	/** Shown views of a type under a root, in drawing order. */
	public static <T extends View> List<T> all( View root, Class<T> type )
	{
		List<T> out = new ArrayList<>();
		collect( root, type, out );
		return out;
	}

	public static <T extends View> T first( View root, Class<T> type )
	{
		List<T> list = all( root, type );
		return list.isEmpty() ? null : list.get( list.size() - 1 );
	}

	private static <T extends View> void collect( View view, Class<T> type, List<T> out )
	{
		if( view.getVisibility() != View.VISIBLE )
		{
			return;
		}
		if( type.isInstance( view ) )
		{
			out.add( type.cast( view ) );
		}
		if( view instanceof ViewGroup )
		{
			for( int i = 0; i < ( (ViewGroup)view ).getChildCount(); ++i )
			{
				collect( ( (ViewGroup)view ).getChildAt( i ), type, out );
			}
		}
	}
}
