package com.jaldalor.ggnotepad;

import static org.junit.Assert.assertTrue;

import com.talbetec.BRClass.control.BRProgressBar;
import com.talbetec.app.common.NPStr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the launcher shows the memo list with the app title and the empty-list message. */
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
}
