/*
 * Home-screen memo widget that draws a memo from values stored per widget id and can hide it
 * behind a password lock. onUpdate and the update branch of onReceive both end in refresh, which
 * reads the stored memo values and wires three taps back to this class as broadcasts. The lock
 * button opens WidgetPasswordActivity, the LOCK_GO button stores the widget as locked again, and a
 * tap on the memo opens WidgetMemoSetActivity. Whether the memo body shows depends on a global
 * password switch, a per-widget password flag and, for protected widgets, the isPasswordOK field.
 */
package com.jaldalor.ggnotepad.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.app.common.NPDataCtrl;
import com.talbetec.app.common.NPHeader;
import com.jaldalor.ggnotepad.R;
import com.jaldalor.ggnotepad.WidgetMemoSetActivity;
import com.jaldalor.ggnotepad.WidgetPasswordActivity;

public class Memo2_2 extends AppWidgetProvider
{
	public static final String ACTION_CLICK = "com.jaldalor.ggnotepad.widget.ACTION_MEMO_CLICK";
	public static final String ACTION_LOCK = "com.jaldalor.ggnotepad.widget.LOCK";
	public static final String ACTION_LOCK_GO = "com.jaldalor.ggnotepad.widget.LOCK_GO";
	/** 화면 크기가 변경될 경우 호출되는 action */
	public static final String APPWIDGET_UPDATE_OPTIONS = "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS";
	/**
	 * Links onUpdate and refresh: onUpdate sets it from the stored KEY_PW_OK flag of each
	 * protected widget, refresh reads it to choose the locked or unlocked view, and ACTION_LOCK_GO
	 * clears it.
	 */
	public boolean isPasswordOK = false;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager
			, int[] appWidgetIds)
	{
		super.onUpdate( context, appWidgetManager, appWidgetIds );

		// refresh reads this field only for password-protected widgets, and for those the loop
		// sets it just before refresh runs.
		isPasswordOK = true;

		RemoteViews	remoteView = new RemoteViews( context.getPackageName(), R.layout.widget_memo_2_2 );
		Intent intent;
		PendingIntent clickPendingIntent;

		for(int i=0; i<appWidgetIds.length; i++)
		{
			intent = new Intent( context, Memo2_2.class );
			intent.setAction( ACTION_LOCK );
			intent.putExtra( "KEY_DAY", appWidgetIds[i] );

			// The widget id as request code keeps one PendingIntent per widget, so each carries its own KEY_DAY.
			clickPendingIntent = PendingIntent.getBroadcast( context, appWidgetIds[i], intent, PendingIntent.FLAG_UPDATE_CURRENT );
			remoteView.setOnClickPendingIntent( R.id.btn_lock, clickPendingIntent );

			Intent intent_g = new Intent( context, Memo2_2.class );
			intent_g.setAction( ACTION_LOCK_GO );
			intent_g.putExtra( "KEY_DAY", appWidgetIds[i] );

			// This uses the same request code as the ACTION_LOCK intent above, but its different
			// action keeps the two PendingIntents apart.
			PendingIntent clickPendingIntent_g = PendingIntent.getBroadcast( context, appWidgetIds[i], intent_g, PendingIntent.FLAG_UPDATE_CURRENT );
			remoteView.setOnClickPendingIntent( R.id.btn_lock_go, clickPendingIntent_g );

			boolean bMemoPW;
			// There are three cases. With the switch off or no per-widget password, the memo shows
			// and both lock buttons are hidden. With a password and KEY_PW_OK true, the memo and
			// the re-lock button show. Otherwise only the lock button shows.
			if( NPDataCtrl.getPFC(context).getBoolean(NPDataCtrl.KEY_SWIDTH_PW, false ) == true)
			{
				bMemoPW = NPDataCtrl.getPFC(context).getBoolean(NPHeader.KEY_MEMO_PW+appWidgetIds[i], false );
				if( bMemoPW == true)
				{
					isPasswordOK = NPDataCtrl.getPFC(context).getBoolean(NPDataCtrl.KEY_PW_OK+appWidgetIds[i], false );
					if(isPasswordOK)
					{
						remoteView.setViewVisibility( R.id.widgetmemo_layout, View.VISIBLE );
						remoteView.setViewVisibility( R.id.btn_lock, View.GONE );
						remoteView.setViewVisibility( R.id.btn_lock_go, View.VISIBLE );
					}
					else
					{
						remoteView.setViewVisibility( R.id.widgetmemo_layout, View.GONE );
						remoteView.setViewVisibility( R.id.btn_lock, View.VISIBLE );
						remoteView.setViewVisibility( R.id.btn_lock_go, View.GONE );
					}
				}
				else
				{
					remoteView.setViewVisibility( R.id.widgetmemo_layout, View.VISIBLE );
					remoteView.setViewVisibility( R.id.btn_lock, View.GONE );
					remoteView.setViewVisibility( R.id.btn_lock_go, View.GONE );
				}
			}
			else
			{
				remoteView.setViewVisibility( R.id.widgetmemo_layout, View.VISIBLE );
				remoteView.setViewVisibility( R.id.btn_lock, View.GONE );
				remoteView.setViewVisibility( R.id.btn_lock_go, View.GONE );
			}

			try
			{
				AppWidgetManager.getInstance(context).updateAppWidget( appWidgetIds[i], remoteView );

				// refresh runs after updateAppWidget and pushes a fuller view for the same id that
				// replaces this one. It relies on isPasswordOK as just set for this id.
				refresh( context, appWidgetIds[i] );
			}
			catch (RuntimeException e)
			{
				e.printStackTrace ();
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// super.onReceive dispatches the standard widget broadcasts, calling onUpdate when an
		// update carries an id array. The branches below add handling for a single id and for this
		// class's own actions.
		super.onReceive( context, intent );
		BRLog.d( "Memo2_2 onReceive : "+ context +" : "+ intent.getAction() );

		final String action = intent.getAction();

		if( AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action) || APPWIDGET_UPDATE_OPTIONS.equals(action) )	// 최초 생성시, 리프레쉬할때
		{
			Bundle extras = intent.getExtras();
			if( extras != null )
			{
				// Only the single-id extra, as sent by BootReceiver, is read here. An update
				// carrying only the id array leaves nID at -1 and is handled by onUpdate instead.
				int		nID = extras.getInt( AppWidgetManager.EXTRA_APPWIDGET_ID, -1 );
				Bundle	options = extras.getBundle (AppWidgetManager.EXTRA_APPWIDGET_OPTIONS );

				if( nID != -1 )
				{
					refresh( context, nID );
				}
			}
		}

		else if( AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action) )
		{
			try
			{
				Bundle extras = intent.getExtras();
				if( extras != null )
				{
					int nID = extras.getInt( AppWidgetManager.EXTRA_APPWIDGET_ID, -1 );

					if( nID != -1 )
					{
						NPDataCtrl.getPFC( context );
						// Dropping the id from the stored list keeps BootReceiver from redrawing a
						// deleted widget after the next boot.
						NPDataCtrl.getInstance( context ).removeWidjetMemoId( context, nID );
					}
				}
		    }
			catch(NullPointerException ne)
			{
			}
			catch(IndexOutOfBoundsException ie)
			{
			}
			catch(Exception e)
			{
			}
		}
		else if ( ACTION_LOCK.equals(action) )
		{
			showLockActivity(context, intent);
		}
		else if ( ACTION_LOCK_GO.equals(action) )
		{
			// Re-locks the widget: it clears the field and the stored KEY_PW_OK, so a later
			// onUpdate also finds it locked, then shows only the lock button.
			isPasswordOK = false;

			Bundle extras =  intent.getExtras();
			int nID = extras.getInt("KEY_DAY");

			NPDataCtrl.getPFC( context ).setBoolean( NPDataCtrl.KEY_PW_OK + nID, false );
			NPDataCtrl.getPFC( context).commit();

			RemoteViews	remoteView = new RemoteViews( context.getPackageName(), R.layout.widget_memo_2_2 );
			remoteView.setViewVisibility( R.id.widgetmemo_layout, View.GONE );
			remoteView.setViewVisibility( R.id.btn_lock, View.VISIBLE );
			remoteView.setViewVisibility( R.id.btn_lock_go, View.GONE );

			try
			{
				AppWidgetManager.getInstance( context ).updateAppWidget( nID, remoteView );
			}
			catch (RuntimeException e)
			{
				e.printStackTrace ();
			}
		}

		else if( ACTION_CLICK.equals(action) )
		{
			Bundle extras =  intent.getExtras();
			if( extras != null )
			{
				// KEY_DAY carries the widget id, as put by refresh; the setup activity receives it
				// under NPHeader.KEY_WIDGET_ID.
				int nID = extras.getInt("KEY_DAY");

				Intent intentW = new Intent( context, WidgetMemoSetActivity.class );
				// NEW_TASK is required because the activity is started from a receiver context
				// rather than from an Activity.
				intentW.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
				intentW.putExtra( NPHeader.KEY_WIDGET_ID, nID );
				context.startActivity( intentW );
			}
		}
	}

	private void showLockActivity(Context context, Intent in) {
		Bundle bundle = in.getExtras();
		// The id comes from the KEY_DAY extra on the lock button's intent and is passed on under
		// NPHeader.KEY_MEMO_ID.
		int nID = bundle.getInt("KEY_DAY");
		Intent intent = new Intent(context, WidgetPasswordActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(NPHeader.KEY_MEMO_ID, nID);
		context.startActivity(intent);
	}

	// 업데이트 하는 함수
	private void refresh( Context context, int appWidgetId )
	{
		// Builds the widget view from scratch for one id and sends it whole, so every text, color,
		// size, visibility and click target is set here; empty stored values leave the layout
		// defaults.
		BRLog.i( "[Memo2_2] refresh : "+ appWidgetId );

		RemoteViews remoteView = new RemoteViews( context.getPackageName(), R.layout.widget_memo_2_2 );

		String strDate = NPDataCtrl.getPFC( context ).getString( NPHeader.KEY_MEMO_DATE+ appWidgetId, "" );		// 일&시간
		String strCate = NPDataCtrl.getPFC( context ).getString( NPHeader.KEY_MEMO_CATE+ appWidgetId, "" );		// 분류
		String strColor = NPDataCtrl.getPFC( context ).getString( NPHeader.KEY_MEMO_COLOR+ appWidgetId, "" );	// 색상
		int transparency = NPDataCtrl.getPFC( context ).getInt( NPHeader.KEY_MEMO_RATE+ appWidgetId, -1 );		// 투명도
		String strText = NPDataCtrl.getPFC( context ).getString( NPHeader.KEY_MEMO_TEXT+ appWidgetId, "" );		// 내용
		String strSize = NPDataCtrl.getPFC().getString( NPHeader.KEY_MEMO_TSIZE+ appWidgetId, "" );										// 위젯 메모 - 글자 크기

		if(!NPHeader.isEmpty( strText ) )
		{
			remoteView.setTextViewText( R.id.widgetmemo_text, strText );
		}

		String strDateTxt = "";
		// Date and category are joined with a space: date D and category C give "D C", category
		// alone gives " C", and neither one hides the line.
		if(!NPHeader.isEmpty( strDate ) )
		{
			strDateTxt = strDate;
		}
		if(!NPHeader.isEmpty( strCate ) )
		{
			strDateTxt = strDateTxt +" "+ strCate;
		}

		if(strDateTxt != null && strDateTxt.length() > 0)
		{
			remoteView.setViewVisibility( R.id.widgetmemo_date, View.VISIBLE );
			remoteView.setTextViewText( R.id.widgetmemo_date, strDateTxt );
		}
		else
		{
			remoteView.setViewVisibility( R.id.widgetmemo_date, View.GONE );
		}

		if(NPHeader.isEmpty( strColor ) )
		{
			remoteView.setInt(R.id.widgetmemo_layout, "setBackgroundColor", 0x11000000);
		}
		else
		{
			// This is the same percentage-to-alpha step as in BootReceiver: transparency 80 gives
			// 80*255/100 = 204, hex CC, which goes in front of the stored color string.
			int alpha = transparency * 255 / 100;
			String strA = String.format( "%02X", alpha );
			int color = BRUtil.dec( strA + strColor );
			remoteView.setInt(R.id.widgetmemo_layout, "setBackgroundColor", color );
		}

		if(!NPHeader.isEmpty( strSize ) )
		{
			// The date line is drawn 2 units smaller than the memo text: a stored size "16" gives
			// 14 for the date and 16 for the text.
			remoteView.setFloat(R.id.widgetmemo_date, "setTextSize", BRUtil.parseFloat( strSize ) -2);	// 글자 크기 보정
			remoteView.setFloat(R.id.widgetmemo_text, "setTextSize", BRUtil.parseFloat( strSize ) );	// 글자 크기
		}

		// With the no-edit flag set, the memo tap intent gets no action. Its broadcast then
		// matches none of the onReceive branches, so the setup screen does not open.
		boolean isNoModi = NPDataCtrl.getPFC().getBoolean( NPHeader.KEY_MEMO_NM+ appWidgetId, false );		// 수정 안되게

		Intent		clickIntentD;
		PendingIntent clickPendingIntentD;
		clickIntentD = new Intent( context, Memo2_2.class );
		if(isNoModi == false)
			clickIntentD.setAction( ACTION_CLICK );
		clickIntentD.putExtra( "KEY_DAY", appWidgetId );

		// All three PendingIntents here use the widget id as request code. Their differing (or
		// absent) actions keep them separate, and FLAG_UPDATE_CURRENT refreshes their KEY_DAY
		// extra.
		clickPendingIntentD = PendingIntent.getBroadcast( context, appWidgetId, clickIntentD, PendingIntent.FLAG_UPDATE_CURRENT );
		remoteView.setOnClickPendingIntent( R.id.widgetmemo_layout, clickPendingIntentD );


		// 잠금
		Intent intent = new Intent( context, Memo2_2.class );
		intent.setAction( ACTION_LOCK );
		intent.putExtra( "KEY_DAY", appWidgetId );

		PendingIntent clickPendingIntent = PendingIntent.getBroadcast( context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT );
		remoteView.setOnClickPendingIntent(R.id.btn_lock, clickPendingIntent);

		// 잠금
		Intent intent_g = new Intent( context, Memo2_2.class );
		intent_g.setAction( ACTION_LOCK_GO );
		intent_g.putExtra( "KEY_DAY", appWidgetId );

		PendingIntent clickPendingIntent_g = PendingIntent.getBroadcast( context, appWidgetId, intent_g, PendingIntent.FLAG_UPDATE_CURRENT );
		remoteView.setOnClickPendingIntent(R.id.btn_lock_go, clickPendingIntent_g);

		boolean bMemoPW;
		if( NPDataCtrl.getPFC(context).getBoolean(NPDataCtrl.KEY_SWIDTH_PW, false ) == true)
		{
			bMemoPW = NPDataCtrl.getPFC(context).getBoolean(NPHeader.KEY_MEMO_PW+appWidgetId, false );
			if( bMemoPW == true)
			{
				// This reads the field, not the stored KEY_PW_OK. When onUpdate has not run on
				// this object, the field keeps its initial false and the locked view is shown.
				if(isPasswordOK)
				{
					remoteView.setViewVisibility( R.id.widgetmemo_layout, View.VISIBLE );
					remoteView.setViewVisibility( R.id.btn_lock, View.GONE );
					remoteView.setViewVisibility( R.id.btn_lock_go, View.VISIBLE );
				}
				else
				{
					remoteView.setViewVisibility(R.id.widgetmemo_layout, View.GONE);
					remoteView.setViewVisibility(R.id.btn_lock, View.VISIBLE);
					remoteView.setViewVisibility(R.id.btn_lock_go, View.GONE);
				}
			}
			else
			{
				remoteView.setViewVisibility( R.id.widgetmemo_layout, View.VISIBLE );
				remoteView.setViewVisibility( R.id.btn_lock, View.GONE );
				remoteView.setViewVisibility( R.id.btn_lock_go, View.GONE );
			}
		}
		else
		{
			remoteView.setViewVisibility( R.id.widgetmemo_layout, View.VISIBLE );
			remoteView.setViewVisibility( R.id.btn_lock, View.GONE );
			remoteView.setViewVisibility( R.id.btn_lock_go, View.GONE );
		}

		try
		{
			// Failures from the widget host are printed and ignored, so one failing id does not
			// abort the loop in onUpdate.
			AppWidgetManager.getInstance(context).updateAppWidget( appWidgetId, remoteView );
		}
		catch (RuntimeException e)
		{
			e.printStackTrace ();
		}
	}
}
