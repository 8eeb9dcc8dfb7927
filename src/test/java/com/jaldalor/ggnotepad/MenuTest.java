/*
 * Robolectric tests that drive the main list's menu through all six entries: calendar, search,
 * backup, restore, widget help and the recommended-apps grid. Each test starts the app, opens the
 * menu from the list header, taps an entry by its position, and checks the views, popups, started
 * intents and files that result. Backup and restore end on a background task, so results are
 * awaited with waitPopup or AppRule.waitFor before they are read. Every test shares one pinned
 * backup folder, which is emptied before and after each test so that file counts start at zero.
 */
package com.jaldalor.ggnotepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.app.common.NPDataCtrl;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.common.NPStr;
import com.talbetec.app.view.CalendarView;
import com.talbetec.app.view.SearchView;
import com.talbetec.app.view.sub.CatePicker;
import com.talbetec.app.view.sub.GoGGomView;
import com.talbetec.app.view.sub.HelpWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The menu (list and calendar menu buttons) with backup, restore, recommended apps and widget help. */
@RunWith( RobolectricTestRunner.class )
public class MenuTest
{
	/**
	 * JUnit builds a new test instance for each test, so each test gets its own AppRule and
	 * activity.
	 */
	private final AppRule app = new AppRule();
	/**
	 * Its shadow grants permissions, records started activities and registers fake packages for
	 * the tests.
	 */
	private final Application context = RuntimeEnvironment.getApplication();

	@Before
	public void storage()
	{
		// NPHeader fixes the backup folder when it loads, as on a device; Robolectric gives each test a new
		// external directory, so it is pinned to that folder's parent and emptied.
		File dir = new File( NPHeader.DEF_PATH );
		// The folder must exist before it is set as external storage below.
		dir.mkdirs();
		ShadowEnvironment.setExternalStorageDirectory( dir.toPath() );
		// Clearing here as well as in @After means a test starts with no backup files, even when
		// an earlier run left some behind.
		clean();
	}

	@After
	public void clean()
	{
		// backups() returns an empty list when the folder is missing, so this loop also runs when
		// no backup was ever made.
		for( File file : backups() )
		{
			file.delete();
		}
	}

	@Test
	public void menuButtonsOpenTheSixEntries()
	{
		app.start();
		// Other tests rely on this order through pick: 0 calendar, 2 backup, 3 restore, 4 widget
		// help, 5 recommended apps.
		assertEquals( Arrays.asList( NPStr.ID_CALENDAR, NPStr.ID_ALL_SEARCH, NPStr.ID_BACKUP, NPStr.ID_RESTORE,
			NPStr.ID_TITLE_HELP_WIGET, NPStr.ID_MORE_GGOM ), labels( openMenu() ) );
		pick( 0 );
		CalendarView calendar = AppRule.first( app.root(), CalendarView.class );
		assertNotNull( calendar );
		assertNull( AppRule.first( app.root(), CatePicker.class ) );
		// the calendar's own menu button opens the same menu
		AppRule.all( calendar, BRImgBtn.class ).get( 0 ).performClick();
		AppRule.idle();
		// Opened from the calendar, the menu still has all six labels.
		assertEquals( 6, labels( AppRule.first( app.root(), CatePicker.class ) ).size() );
	}

	@Test
	public void backupAsksPermissionThenWritesFile()
	{
		app.start();
		openMenu();
		pick( 2 );
		// Without the permission, the backup entry only requests it, using PERMISSION_CODE.
		assertEquals( NPHeader.PERMISSION_CODE, shadowOf( app.activity ).getLastRequestedPermission().requestCode );
		assertTrue( backups().isEmpty() );
		// the permission dialog grants it; the activity resumes after the dialog
		grant();
		// The pending backup runs on resume, once the permission has been granted.
		app.controller.pause().resume();
		BRPopup popup = waitPopup();
		List<File> files = backups();
		assertEquals( 1, files.size() );
		assertTrue( files.get( 0 ).getName().endsWith( NPHeader.BACKUPFILE_EXP ) );
		// The success message is NPStr 526 followed by the full path of the new file.
		assertEquals( NPStr.get( 526 ) + files.get( 0 ).getAbsolutePath(), message( popup ) );
	}

	@Test
	public void refusedPermissionShowsMessageAndWritesNothing()
	{
		app.start();
		openMenu();
		pick( 2 );
		// what Android sends when the user refuses in the permission dialog
		app.activity.onRequestPermissionsResult( NPHeader.PERMISSION_CODE,
			new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, new int[] { PackageManager.PERMISSION_DENIED } );
		AppRule.idle();
		BRPopup popup = AppRule.first( app.root(), BRPopup.class );
		assertEquals( NPStr.get( 547 ), message( popup ) );
		// its confirm button opens the app's settings
		button( popup, 0 ).performClick();
		// The intent that the popup's confirm button started.
		Intent settings = shadowOf( app.activity ).getNextStartedActivity();
		assertEquals( Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction() );
		// the backup was dropped: a later grant and resume write nothing
		grant();
		app.controller.pause().resume();
		// Gives a late background backup time to run, so that the two checks below can show that
		// none happened.
		settle();
		assertTrue( backups().isEmpty() );
		assertNull( AppRule.first( app.root(), BRPopup.class ) );
	}

	@Test
	public void restoreBringsBackMemosCategoryAndPassword()
	{
		// Granting before start lets the backup below run without a permission request.
		grant();
		app.start();
		NPDataCtrl data = NPDataCtrl.getInstance();
		ArrayList<String> cates = data.getCateArray();
		cates.add( "Travel" );
		data.setCateArray( cates );
		AppRule.seed( new DateForm( 2024, 1, 15 ), "Travel", "", "first memo", "BLACK_NULL" );
		AppRule.seed( new DateForm( 2024, 3, 2 ), "Travel", "", "second memo", "BLACK_NULL" );
		data.savePassword( "4321" );
		NPDataCtrl.getPFC().setBoolean( NPDataCtrl.KEY_SWIDTH_PW, true );
		NPDataCtrl.getPFC().commit();

		openMenu();
		pick( 2 );
		button( waitPopup(), 0 ).performClick();
		// This is the only file, since the folder was emptied in @Before.
		String file = backups().get( 0 ).getName();

		// clear everything the backup holds, then restart on the empty list
		data.clearAllData( null );
		NPDataCtrl.getPFC().setString( NPDataCtrl.KEY_CATE_ARR, "" );
		NPDataCtrl.getPFC().setBoolean( NPDataCtrl.KEY_SWIDTH_PW, false );
		data.savePassword( "" );
		// The restart reloads from the cleared storage, so neither the memos nor the category can
		// survive except through the restore.
		app.activity.restartApp();
		AppRule.idle();
		assertFalse( app.texts().contains( "first memo" ) );
		assertFalse( NPDataCtrl.getInstance().getCateArray().contains( "Travel" ) );

		openMenu();
		pick( 3 );
		// The restore entry lists the files in the background, so the picker appears later.
		AppRule.waitFor( () -> AppRule.first( app.root(), CatePicker.class ) != null );
		// The picker shows one label per backup file, named by the file name.
		assertEquals( Arrays.asList( file ), labels( AppRule.first( app.root(), CatePicker.class ) ) );
		// Choosing the file asks for confirmation first (NPStr 531); success then shows NPStr 530.
		pick( 0 );
		BRPopup confirm = AppRule.first( app.root(), BRPopup.class );
		assertEquals( NPStr.get( 531 ), message( confirm ) );
		button( confirm, 0 ).performClick();
		BRPopup done = waitPopup();
		assertEquals( NPStr.get( 530 ), message( done ) );
		button( done, 0 ).performClick();
		AppRule.idle();

		List<String> texts = app.texts();
		// Printing the list as the assertion message shows which texts were actually found.
		assertTrue( texts.toString(), texts.contains( "first memo" ) && texts.contains( "second memo" ) );
		assertTrue( NPDataCtrl.getInstance().getCateArray().contains( "Travel" ) );
		assertTrue( NPDataCtrl.getInstance().checkPassword( "4321" ) );
		assertTrue( NPDataCtrl.getPFC().getBoolean( NPDataCtrl.KEY_SWIDTH_PW, false ) );
	}

	@Test
	public void failedBackupOrRestoreSaysSoAndKeepsTheMemos() throws Exception
	{
		grant();
		app.start();
		AppRule.seed( new DateForm( 2024, 1, 15 ), "", "", "kept memo", "BLACK_NULL" );
		// a file stands where the backup folder goes: the backup can't be written
		File folder = new File( NPHeader.BACKUPFOLDER_PATH );
		folder.delete();
		// With a plain file in place of the folder, the backup cannot write its file and must
		// fail.
		assertTrue( folder.createNewFile() );
		openMenu();
		pick( 2 );
		BRPopup failed = waitPopup();
		// Deleted before the assertion, because clean() cannot remove it: listFiles on a plain
		// file returns null, so backups() comes back empty.
		folder.delete();
		assertEquals( NPStr.get( 527 ), message( failed ) );
		button( failed, 0 ).performClick();

		// an empty backup file restores nothing and erases nothing
		folder.mkdirs();
		// A zero-length file with the backup extension is still listed, so restoring it hits the
		// failure path.
		assertTrue( new File( folder, "empty" + NPHeader.BACKUPFILE_EXP ).createNewFile() );
		openMenu();
		pick( 3 );
		AppRule.waitFor( () -> AppRule.first( app.root(), CatePicker.class ) != null );
		pick( 0 );
		button( AppRule.first( app.root(), BRPopup.class ), 0 ).performClick();
		assertEquals( NPStr.get( 527 ), message( waitPopup() ) );
		// Reloading from storage shows the failed restore left the seeded memo in place.
		app.activity.restartApp();
		AppRule.idle();
		assertTrue( app.texts().contains( "kept memo" ) );
	}

	@Test
	public void restoreWithoutFileSaysSo()
	{
		grant();
		app.start();
		openMenu();
		pick( 3 );
		// With no backup file, the restore entry shows NPStr 529 instead of opening the picker.
		assertEquals( NPStr.get( 529 ), message( waitPopup() ) );
		assertNull( AppRule.first( app.root(), CatePicker.class ) );
	}

	@Test
	public void recommendedAppsLaunchOrGoToMarket()
	{
		String installed = "com.jaldalor.pocketm";
		PackageInfo info = new PackageInfo();
		info.packageName = installed;
		shadowOf( context.getPackageManager() ).installPackage( info );
		ComponentName main = new ComponentName( installed, installed + ".Main" );
		// A launcher activity is registered for the package so that a MAIN/LAUNCHER lookup can
		// find it.
		shadowOf( context.getPackageManager() ).addActivityIfNotPresent( main );
		IntentFilter filter = new IntentFilter( Intent.ACTION_MAIN );
		filter.addCategory( Intent.CATEGORY_LAUNCHER );
		shadowOf( context.getPackageManager() ).addIntentFilterForActivity( main, filter );
		app.start();
		openMenu();
		// Entry 5 opens the grid of recommended apps.
		pick( 5 );
		GoGGomView ggom = AppRule.first( app.root(), GoGGomView.class );
		// every icon of the grid names its app
		assertFalse( AppRule.texts( ggom ).contains( "" ) );

		// icon 1 is installed: it starts
		ggom.findViewById( 1 ).performClick();
		AppRule.idle();
		assertEquals( installed, shadowOf( app.activity ).getNextStartedActivity().getComponent().getPackageName() );
		// An installed app starts directly, with no confirmation popup.
		assertNull( AppRule.first( app.root(), BRPopup.class ) );

		// icon 2 is not: it asks, then opens the market app
		ggom.findViewById( 2 ).performClick();
		AppRule.idle();
		BRPopup popup = AppRule.first( app.root(), BRPopup.class );
		assertEquals( NPStr.get( 566 ), message( popup ) );
		button( popup, 0 ).performClick();
		assertEquals( Uri.parse( "market://details?id=com.jaldalor.chouse" ),
			shadowOf( context ).getNextStartedActivity().getData() );

		// with no market app the web page opens; with nothing to open either, ID_MSG999
		shadowOf( context ).checkActivities( true );
		// checkActivities(true) makes starting an unresolvable intent fail; only this web intent
		// gets a ResolveInfo, so the market intent fails and the app falls back to the web page.
		Intent web = new Intent( Intent.ACTION_VIEW, Uri.parse( "https://play.google.com/store/apps/details?id=com.jaldalor.chouse" ) );
		shadowOf( context.getPackageManager() ).addResolveInfoForIntent( web, new ResolveInfo() );
		ggom.findViewById( 2 ).performClick();
		button( AppRule.first( app.root(), BRPopup.class ), 0 ).performClick();
		assertEquals( web.getData(), shadowOf( context ).getNextStartedActivity().getData() );
		// Icon 3 has neither a market nor a web intent that resolves, so nothing starts and the
		// app shows the ID_MSG999 toast.
		ggom.findViewById( 3 ).performClick();
		button( AppRule.first( app.root(), BRPopup.class ), 0 ).performClick();
		assertNull( shadowOf( context ).getNextStartedActivity() );
		assertEquals( BRStr.get( BRStr.ID_MSG999 ), ShadowToast.getTextOfLatestToast() );
	}

	@Test
	public void widgetHelpShowsAndCloses()
	{
		app.start();
		openMenu();
		pick( 4 );
		HelpWidget help = AppRule.first( app.root(), HelpWidget.class );
		assertNotNull( help );
		assertTrue( app.texts().contains( NPStr.ID_HELP_W_0 ) );
		AppRule.all( help, BRButton.class ).get( 0 ).performClick();
		AppRule.idle();
		assertNull( AppRule.first( app.root(), HelpWidget.class ) );
		// The help view must be detached from its parent, not just hidden.
		assertNull( help.getParent() );
	}

	/**
	 * Opens the menu through the first image button of the list header and returns the picker it
	 * shows.
	 */
	private CatePicker openMenu()
	{
		SearchView list = AppRule.first( app.root(), SearchView.class );
		AppRule.all( list, BRImgBtn.class ).get( 0 ).performClick();
		AppRule.idle();
		return AppRule.first( app.root(), CatePicker.class );
	}

	/**
	 * Taps the picker label at the given index, in display order.
	 */
	private void pick( int index )
	{
		AppRule.all( AppRule.first( app.root(), CatePicker.class ), BRLabel.class ).get( index ).performClick();
		AppRule.idle();
	}

	private static List<String> labels( CatePicker picker )
	{
		List<String> out = new ArrayList<>();
		for( BRLabel label : AppRule.all( picker, BRLabel.class ) )
		{
			out.add( label.getText().toString() );
		}
		return out;
	}

	private void grant()
	{
		shadowOf( context ).grantPermissions( Manifest.permission.WRITE_EXTERNAL_STORAGE );
	}

	/**
	 * listFiles returns null when the path is missing or not a folder; that case becomes an empty
	 * list.
	 */
	private static List<File> backups()
	{
		File[] files = new File( NPHeader.BACKUPFOLDER_PATH ).listFiles();
		return files == null ? new ArrayList<File>() : Arrays.asList( files );
	}

	/**
	 * The popup's message is its second label.
	 */
	private static String message( BRPopup popup )
	{
		List<BRLabel> labels = AppRule.all( popup, BRLabel.class );
		return labels.get( 1 ).getText().toString();
	}

	private static BRButton button( BRPopup popup, int index )
	{
		return AppRule.all( popup, BRButton.class ).get( index );
	}

	/** Waits for the background task to hand a popup to the main thread. */
	private BRPopup waitPopup()
	{
		// Polls until the background task has added a popup to the main view tree.
		AppRule.waitFor( () -> AppRule.first( app.root(), BRPopup.class ) != null );
		return AppRule.first( app.root(), BRPopup.class );
	}

	/**
	 * Drains the main looper and then sleeps briefly, so that work still running off the main
	 * thread has time to finish or post its result.
	 */
	private static void settle()
	{
		AppRule.idle();
		try
		{
			Thread.sleep( 20 );
		}
		catch( InterruptedException e )
		{
			throw new RuntimeException( e );
		}
	}
}
