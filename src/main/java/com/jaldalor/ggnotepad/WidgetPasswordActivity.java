/*
 * Shows a password check for one memo widget over a dim full-screen frame and records the answer.
 * The widget id comes from the launching intent; the same language, App, string and data
 * singletons as the main activity are set up, size tables only if not yet initialised, and
 * PasswordView is built after a short delay. A correct answer switches the widget to its unlocked
 * look and returns RESULT_OK with that id, and the activity finishes either way.
 */
package com.jaldalor.ggnotepad;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RemoteViews;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.NPDataCtrl;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.common.NPSize;
import com.talbetec.app.common.NPStr;
import com.talbetec.app.view.PasswordView;

public class WidgetPasswordActivity extends Activity implements PasswordView.OnPasswordSelectListener
{
    private int             nID;
    private BRFrame         m_MainLayout;
    private PasswordView    m_vPassword;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        super.onCreate( savedInstanceState );

        // id 정보 받기
        Intent intent = getIntent();
        Bundle bExtras = intent.getExtras();
        // Falls back to -1 when the intent carries no memo id; that value then serves as the
        // preference suffix and widget id.
        nID = bExtras.getInt( NPHeader.KEY_MEMO_ID, -1 );

        // 초기화 하기
        boolean isCreate = false;

        String langauge = getResources().getConfiguration().locale.getDisplayLanguage();
        if( langauge.equals( NPStr.ID_KOR ) )
        {
            App.gIndexLanguge = App.KOR;
        }
        else
        {
            App.gIndexLanguge = App.ENG;
        }

        new App();

        // isCreate records whether this activity did the size setup, so the delayed task below
        // also fills SizeCtrl, BRSizeDefine and NPSize before initView needs them.
        if( com.talbetec.BRClass.util.SizeCtrl.IsInit == false )
        {
            new SizeCtrl( this );
            isCreate = true;
            // 초기화가 안된 상태니 사이즈 초기화 하고 값 넣기
        }

        NPStr.init();
        new com.talbetec.app.common.NPDataCtrl( this, null );

        if( android.os.Build.VERSION.SDK_INT >= 19 && android.os.Build.VERSION.SDK_INT < 23 )
        {
            App.gIsKitkat = true;
            com.talbetec.app.common.NPDataCtrl.getInstance()
                .initContetnResolver( getContentResolver() );
        }
        else
        {
            App.gIsKitkat = false;
        }

        m_MainLayout = new BRFrame( this );
        // ARGB black with alpha 0xaa, about two-thirds opaque, so the home screen shows dimly
        // behind the password view.
        m_MainLayout.setBackgroundColor( 0xaa000000 );
        addContentView( m_MainLayout, new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );

        if( isCreate )
        {
            // Both branches wait 300 ms and then call initView, which reads NPSize.RegistWidth and
            // RegistHeight.
            m_MainLayout.postDelayed( new Runnable()
            {
                @Override
                public void run()
                {
                    SizeCtrl.initData( getWindow() );
                    BRSizeDefine.init();
                    NPSize.init();

                    initView();
                }
            }, 300 );
        }
        else
        {
            m_MainLayout.postDelayed( new Runnable()
            {
                @Override
                public void run()
                {
                    initView();
                }
            }, 300 );
        }
    }

    private void initView()
    {
        m_vPassword = new PasswordView( this, this );
        FrameParam p = new FrameParam( NPSize.RegistWidth, NPSize.RegistHeight );
        p.gravity = Gravity.CENTER;
        m_MainLayout.addView( m_vPassword, p );
        // The view was given this activity as its listener, so the user's answer arrives in
        // onPasswordSelected.
        m_vPassword.show( PasswordView.TYPE_CHECK );
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    /**
     * The outcome is written for success and failure alike under KEY_PW_OK with the widget id
     * appended, so id 7 stores under that key plus "7", and commit persists it before the widget
     * is updated.
     */
    @Override
    public void onPasswordSelected( PasswordView view, int type, boolean isOk, String password )
    {
        // Sharepreference에 값을 저장한다.
        NPDataCtrl.getPFC( this )
            .setBoolean( NPDataCtrl.KEY_PW_OK + nID, isOk );
        NPDataCtrl.getPFC( this )
            .commit();

        if( isOk == true )
        {
            // 위젯 잠금 해제 표시
            AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance( this );
            RemoteViews mRemoveView = new RemoteViews( getPackageName(), R.layout.widget_memo_2_2 );
            // Shows the memo layout and btn_lock_go and hides btn_lock on widget nID; this
            // RemoteViews carries only these three visibility changes.
            mRemoveView.setViewVisibility( R.id.widgetmemo_layout, View.VISIBLE );
            mRemoveView.setViewVisibility( R.id.btn_lock, View.GONE );
            mRemoveView.setViewVisibility( R.id.btn_lock_go, View.VISIBLE );
            mAppWidgetManager.updateAppWidget( nID, mRemoveView );

            Intent resultValue = new Intent();
            resultValue.putExtra( AppWidgetManager.EXTRA_APPWIDGET_ID, nID );
            setResult( RESULT_OK, resultValue );
        }
        // Runs for both outcomes; a failed check leaves the widget unchanged and sets no result.
        finish();
    }
}
