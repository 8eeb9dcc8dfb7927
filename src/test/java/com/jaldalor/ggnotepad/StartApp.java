/*
 * Launches BaseActivity under Robolectric with native graphics on a 360x640 dp xhdpi screen, lays
 * its window out at the matching pixel size, prints each visible non-empty text and writes the
 * drawn window to target/screen.png; start runs these steps in order and printTexts walks the view
 * tree depth first.
 */
package com.jaldalor.ggnotepad;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric (its Android host): launches BaseActivity on a phone-sized screen, prints the texts
 * it shows and writes target/screen.png. Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith( RobolectricTestRunner.class )
@Config( qualifiers = "w360dp-h640dp-xhdpi" )
@GraphicsMode( GraphicsMode.Mode.NATIVE )
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		BaseActivity activity = Robolectric.buildActivity( BaseActivity.class ).setup().get();
		// Runs the work the activity posted to the main looper, so the texts and layout are in
		// place before measuring.
		shadowOf( Looper.getMainLooper() ).idle();
		View root = activity.getWindow().getDecorView();
		// At xhdpi (2x) the 360 x 640 dp screen is 720 x 1280 px; the decor view is measured and
		// laid out at that size so draw has bounds.
		root.measure( View.MeasureSpec.makeMeasureSpec( 720, View.MeasureSpec.EXACTLY ),
			View.MeasureSpec.makeMeasureSpec( 1280, View.MeasureSpec.EXACTLY ) );
		root.layout( 0, 0, 720, 1280 );
		printTexts( root );
		Bitmap bitmap = Bitmap.createBitmap( 720, 1280, Bitmap.Config.ARGB_8888 );
		root.draw( new Canvas( bitmap ) );
		// The path is relative to the working directory, so the target directory must already
		// exist or the stream fails to open.
		try( FileOutputStream out = new FileOutputStream( "target/screen.png" ) )
		{
			bitmap.compress( Bitmap.CompressFormat.PNG, 100, out );
		}
		System.out.println( "wrote target/screen.png" );
	}

	private static void printTexts( View view )
	{
		// A view that is not VISIBLE is skipped along with its whole subtree, so texts in gone or
		// invisible parts are never printed.
		if( view.getVisibility() != View.VISIBLE )
		{
			return;
		}
		if( view instanceof TextView && ( (TextView)view ).getText().length() > 0 )
		{
			System.out.println( "text: " + ( (TextView)view ).getText() );
		}
		if( view instanceof ViewGroup )
		{
			for( int i = 0; i < ( (ViewGroup)view ).getChildCount(); ++i )
			{
				printTexts( ( (ViewGroup)view ).getChildAt( i ) );
			}
		}
	}
}
