/*
 * Hosts the main window: on creation, and again from restartApp, it sets the language index,
 * builds the shared App, size, string and data singletons, and installs MainWindow with a
 * full-screen progress bar on top. Size tables and control setup are deferred to a posted task.
 * Views added later through addContentView, other than progress bars, are tracked so that the back
 * key reaches the newest BackeyInterface view before the main window. Lifecycle, permission and
 * activity-result callbacks are forwarded to MainWindow.
 */
package com.jaldalor.ggnotepad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.common.BackeyInterface;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRProgressBar;
import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.NPDataCtrl;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.common.NPSize;
import com.talbetec.app.common.NPStr;
import com.talbetec.app.view.MainWindow;

import java.util.ArrayList;

public class BaseActivity extends Activity
{
    private MainWindow		m_MainWindow;
    private BRProgressBar	m_ProgressBar;
    /**
     * True for 4 seconds after a back press that reached the main window; a second such press
     * while it is true finishes the activity.
     */
    private boolean			m_IsTerminal;
    /**
     * Views added with addContentView other than BRProgressBar, oldest first; read newest-first
     * for back-key routing and restart teardown, and replaced by each start().
     */
    private ArrayList<View>	m_arrChild;

    public BaseActivity()
    {
        m_IsTerminal = false;
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {

        requestWindowFeature( Window.FEATURE_NO_TITLE );
        super.onCreate( savedInstanceState );
        BRLog.e( "onCreate MainActivity GGomNotePad" + " : " );

        start();
    }

    private void start()
    {
        // App.gIndexLanguge becomes App.KOR only when the locale's display language equals
        // NPStr.ID_KOR, and App.ENG for every other locale, before NPStr.init runs.
        String langauge = getResources().getConfiguration().locale.getDisplayLanguage();
        if( langauge.equals( NPStr.ID_KOR ) )
        {
            App.gIndexLanguge = App.KOR;
        }
        else
        {
            App.gIndexLanguge = App.ENG;
        }

        m_IsTerminal = false;
        new App();
        new SizeCtrl( this );
        NPStr.init();
        App.setMainActivity( this );
        new NPDataCtrl( this, null );

        // Covers API levels 19 through 22: SDK 21 sets App.gIsKitkat and hands the content
        // resolver to NPDataCtrl, while SDK 18 or 23 and above only clear the flag.
        if( android.os.Build.VERSION.SDK_INT >= 19 && android.os.Build.VERSION.SDK_INT < 23 )
        {
            App.gIsKitkat = true;
            NPDataCtrl.getInstance()
                .initContetnResolver( getContentResolver() );
        }
        else
        {
            App.gIsKitkat = false;
        }

        // Stored preferences override the defaults "2" for text size and "0" for the special
        // calendar setting, so NPDataCtrl must already be constructed above.
        NPHeader.setTextSize( NPDataCtrl.getPFC()
            .getString( NPDataCtrl.KEY_TEXT_SIZE, "2" ) );
        NPHeader.gShowCalSpecial = NPDataCtrl.getPFC()
            .getString( NPDataCtrl.KEY_CAL_SPECIAL, "0" );

        // Must exist before any addContentView call, because the override below appends to it.
        m_arrChild = new ArrayList<View>();
        m_MainWindow = new MainWindow( this );
        setContentView( m_MainWindow, new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT ) );

        m_ProgressBar = new BRProgressBar( this );
        addContentView( m_ProgressBar, new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT ) );

        // SizeCtrl.initData needs the window, so the size tables and NPHeader are filled from a
        // task the view runs later, and MainWindow.initControl comes last once they are set.
        m_MainWindow.post( new Runnable()
        {
            @Override
            public void run()
            {
                SizeCtrl.initData( getWindow() );
                BRSizeDefine.init();
                NPSize.init();

                NPHeader.init();
                m_MainWindow.initControl();
            }
        } );

    }

    public MainWindow getMainWindow()
    {
        return m_MainWindow;
    }

    @Override
    public void addContentView( View view, ViewGroup.LayoutParams params )
    {
        super.addContentView( view, params );
        if( !( view instanceof BRProgressBar ) )
        {
            m_arrChild.add( view );
        }
    }

    /**
     * Only stops tracking the view for back-key routing and restart teardown; it leaves the view
     * attached to the window.
     */
    public void removContentView( View view )
    {
        for( int i = 0; i < m_arrChild.size(); ++i )
        {
            if( m_arrChild.get( i )
                .equals( view ) )
            {
                m_arrChild.remove( view );
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        BRLog.e( "onResume MainActivity GGomNotePad" + " : " );
        // 해당 Activity의 Context 전달
        App.setMainActivity( this );

        if( m_MainWindow != null )
        {
            m_MainWindow.onResume();
        }
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults )
    {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        if( requestCode == NPHeader.PERMISSION_CODE )
        {
            // A null or empty result array, as when the request is interrupted, or a denied first
            // permission makes the main window cancel its permission step.
            if( grantResults == null || grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED )
            {
                m_MainWindow.cancelPermisson();
            }

        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        BRLog.e( "onPause MainActivity GGomNotePad" + " : " );
        m_MainWindow.onPause();
        onCheckPW();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        m_MainWindow.onDestroy();
    }

    public void showProgress()
    {
        m_ProgressBar.showProgressBar();
    }

    public void hideProgress()
    {
        m_ProgressBar.hideProgressBar();
    }

    private void onCheckPW()
    {
        ArrayList<Integer> arr = NPDataCtrl.getInstance()
            .getWidjetMemoList();
        for( int i = 0; i < arr.size(); ++i )
        {
            boolean bCheck = NPDataCtrl.getPFC()
                .getBoolean( NPHeader.KEY_MEMO_PW + String.valueOf( arr.get( i ) ), false );

            if( bCheck )
            {
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        boolean useEvent = false;
        if( m_arrChild.size() > 0 )
        {
            // Scans from the newest tracked view down; with views A then B both implementing
            // BackeyInterface, only B's eventBackkey runs and the press is consumed.
            for( int i = m_arrChild.size() - 1; i >= 0; --i )
            {
                if( m_arrChild.get( i ) instanceof BackeyInterface )
                {
                    ( (BackeyInterface)m_arrChild.get( i ) ).eventBackkey();
                    useEvent = true;
                    break;
                }
            }
        }

        if( !useEvent )
        {
            if( m_MainWindow.isPossibleBackKey() )
            {
                // Double-press exit: a press at 0 s vibrates, toasts and arms m_IsTerminal; a
                // press at 2 s lands here and finishes, while one at 5 s finds the flag reset and
                // toasts again.
                if( m_IsTerminal )
                {
                    // The window is hidden before super.onBackPressed, and an
                    // IllegalStateException from that call is only logged so finish still runs.
                    m_MainWindow.setVisibility( View.GONE );
                    try
                    {
                        super.onBackPressed();
                    }
                    catch( IllegalStateException e )
                    {
                        e.printStackTrace();
                    }

                    finish();
                }
                else
                {
                    m_MainWindow.postDelayed( new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            m_IsTerminal = false;
                        }
                    }, 4000 );

                    try
                    {
                        // The vibrator comes from the activity registered in App; a null there is
                        // logged so the toast and flag still follow.
                        Vibrator vib = (Vibrator)App.getMainActivity()
                            .getSystemService( Context.VIBRATOR_SERVICE );
                        vib.vibrate( 20 );
                    }
                    catch( NullPointerException e )
                    {
                        e.printStackTrace();
                    }
                    m_IsTerminal = true;
                    BRPopup.showToast( this, NPStr.get( NPStr.ID_MSG1 ) );
                }
            }
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );
        m_MainWindow.onActivityResult( requestCode, resultCode, data );
    }

    /**
     * Detaches each tracked child that still has a parent, newest first, then the main window and
     * progress bar, drops both references and runs start, which rebuilds every view and a new
     * child list.
     */
    public void restartApp()
    {
        if( m_arrChild.size() > 0 )
        {
            for( int i = m_arrChild.size() - 1; i >= 0; --i )
            {
                final View view = m_arrChild.get( i );

                if( view.getParent() != null )
                {
                    ( (ViewGroup)view.getParent() ).removeView( view );
                    view.setFocusable( false );

                    // 제거
                    m_arrChild.remove( view );
                }
            }
        }

        if( m_MainWindow.getParent() != null )
        {
            ( (ViewGroup)m_MainWindow.getParent() ).removeView( m_MainWindow );
            m_MainWindow.setFocusable( false );
        }
        m_MainWindow = null;

        if( m_ProgressBar.getParent() != null )
        {
            ( (ViewGroup)m_ProgressBar.getParent() ).removeView( m_ProgressBar );
            m_ProgressBar.setFocusable( false );
            m_arrChild.remove( m_ProgressBar );
        }
        m_ProgressBar = null;
        start();
    }
}
