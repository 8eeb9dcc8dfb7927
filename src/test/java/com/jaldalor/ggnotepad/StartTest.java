package com.jaldalor.ggnotepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talbetec.BRClass.control.BRProgressBar;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.NPStr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The launcher shows the memo list with the app title and the empty-list message. */
@RunWith( RobolectricTestRunner.class )
public class StartTest
{
	@Test
	public void launchShowsEmptyMemoList()
	{
		AppRule app = new AppRule();
		app.start();
		assertTrue( app.texts().contains( NPStr.ID_APPNAME ) );
		assertTrue( app.texts().contains( NPStr.ID_EMPTY_KEYWORD_ALL ) );
		// the progress overlay stays hidden while no task runs
		assertTrue( AppRule.all( app.root(), BRProgressBar.class ).isEmpty() );
	}

	@Test
	@Config( qualifiers = "w640dp-h360dp-land-hdpi" )
	public void landscapeStartScalesDesignSizesByTheShortSide()
	{
		new AppRule().start();
		// 960 x 540 px: the short side is the design width 720, the long one the design height 1230
		assertEquals( 540, SizeCtrl.transWidth( 720 ) );
		assertEquals( SizeCtrl.getCurDeviceHeightPixel(), SizeCtrl.transHeight( 1230 ) );
	}
}
