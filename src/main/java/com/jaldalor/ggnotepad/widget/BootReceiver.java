/*
 * After the device finishes booting, redraws every memo widget whose id NPDataCtrl keeps in its
 * widget list. For each id it reads the stored date, category, color, transparency and text under
 * preference keys ending in that widget id, and pushes a first view through AppWidgetManager. It
 * then sends ACTION_APPWIDGET_UPDATE with that id to Memo2_2, whose refresh builds the full view
 * with the lock state and the click handlers.
 */
package com.jaldalor.ggnotepad.widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.app.common.NPDataCtrl;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.format.RegistData;
import com.jaldalor.ggnotepad.R;

import java.util.ArrayList;

public class BootReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		try
		{
			// Other actions do nothing. A null action throws NullPointerException, which the empty
			// catch below absorbs.
			if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) )
			{
				AppWidgetManager mgr =  AppWidgetManager.getInstance( context.getApplicationContext() );
				
				NPDataCtrl.getPFC( context );
				
            	// Ids come from the same stored list that Memo2_2 removes an id from when its
            	// widget is deleted.
            	final ArrayList<Integer> alWidgetId = NPDataCtrl.getInstance( context ).getWidjetMemoList();
            	
            	// Any exception inside this loop is caught outside it, so processing of the
            	// remaining ids stops and nothing is logged.
            	for(int i=0; i<alWidgetId.size(); i++)
            	{
            		int appWidgetId = alWidgetId.get( i );
            		RemoteViews remoteView = new RemoteViews( context.getPackageName(), R.layout.widget_memo_2_2 );

    				String strDate = NPDataCtrl.getPFC( context ).getString( NPHeader.KEY_MEMO_DATE+ appWidgetId, "" );
    				String strCate = NPDataCtrl.getPFC( context ).getString( NPHeader.KEY_MEMO_CATE+ appWidgetId, "" );
    				String strRepeat = "";
    				String strColor = NPDataCtrl.getPFC( context ).getString( NPHeader.KEY_MEMO_COLOR+ appWidgetId, "");
    				// -1 marks an unset transparency, so the check below leaves the RegistData
    				// default in place.
    				int transparency = NPDataCtrl.getPFC( context ).getInt( NPHeader.KEY_MEMO_RATE+ appWidgetId, -1);
    				String strContent = NPDataCtrl.getPFC( context ).getString( NPHeader.KEY_MEMO_TEXT+ appWidgetId, "" );	// 내용

    				RegistData data = new RegistData();

    				if(!NPHeader.isEmpty( strDate ) )
    				{
    					DateForm dateF = new DateForm(strDate);
    					data.copy(dateF);
    				}
    				if(!NPHeader.isEmpty( strCate ) )
    				{
    					data.category = strCate;
    				}
    				if(!NPHeader.isEmpty( strRepeat ) )
    				{
    					data.repeat = strRepeat;
    				}
    				if(!NPHeader.isEmpty( strColor ) )
    				{
    					data.color = strColor;
    				}
    				if(transparency > -1)
    				{
    					data.transparency = transparency;
    				}
    				data.content = strContent;

    				remoteView.setTextViewText( R.id.widgetmemo_text, data.content );

    				String strDateTxt = "";
    				// strDateTxt is still empty here, so the else branch runs and the date line is
    				// hidden on this first view.
    				if(strDateTxt != null && strDateTxt.length() > 0)
    				{
    					remoteView.setViewVisibility( R.id.widgetmemo_date, View.VISIBLE );
    					remoteView.setTextViewText( R.id.widgetmemo_date, strDateTxt );
    				}
    				else
    				{
    					remoteView.setViewVisibility( R.id.widgetmemo_date, View.GONE );
    				}

    				if(NPHeader.isEmpty( data.color ) )
    				{
    					remoteView.setInt(R.id.widgetmemo_layout, "setBackgroundColor", 0x11000000);
    				}
    				else
    				{
    					// Transparency is a percentage turned into an alpha byte: 100 gives 255,
    					// written as FF, and 50 gives 127, written as 7F. The two hex digits go in
    					// front of the stored color string, and BRUtil.dec's result is set as the
    					// background color.
    					int alpha = data.transparency * 255 / 100;
    					String strA = String.format( "%02X", alpha );
    					int color = BRUtil.dec( strA + data.color );
    					remoteView.setInt(R.id.widgetmemo_layout, "setBackgroundColor", color );
    				}

    				mgr.updateAppWidget( appWidgetId, remoteView );

    				// onUpdate가 호출되도록 의도적으로 Broadcast를 전송함
    				Intent	resultValue = new Intent( AppWidgetManager.ACTION_APPWIDGET_UPDATE );
    				// Naming Memo2_2 explicitly and putting a single EXTRA_APPWIDGET_ID matches
    				// the update branch in Memo2_2.onReceive, which reads that extra and calls
    				// refresh.
    				resultValue.setClass( context.getApplicationContext(), Memo2_2.class );
    	        	resultValue.putExtra( AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId );

    	        	context.sendBroadcast( resultValue );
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

}
