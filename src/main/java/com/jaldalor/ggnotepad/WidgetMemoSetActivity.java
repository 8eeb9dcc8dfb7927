/*
 * Lets the user edit the memo of one home-screen memo widget and saves it to both the widget and
 * the calendar. onCreate reads the widget id, sets up the shared App, SizeCtrl, NPStr and
 * NPDataCtrl state, and looks up the calendar memo that carries the id. It then posts initView,
 * because the panel's sizes exist only after the window is set up. initView fills WidgetMemoView
 * from the widget's preferences. The date dialog and the pickers, which are created on first use
 * over the main frame, feed their choices back into that view. saveMemo writes the calendar record
 * and the preferences, refreshes the widget and returns RESULT_OK with the widget id.
 */
package com.jaldalor.ggnotepad;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;

import com.jaldalor.ggnotepad.widget.Memo2_2;
import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.common.BackeyInterface;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.NPDataCtrl;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.common.NPSize;
import com.talbetec.app.common.NPStr;
import com.talbetec.app.common.NPTheme;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.TopMenuView;
import com.talbetec.app.view.WidgetMemoView;
import com.talbetec.app.view.sub.CatePicker;
import com.talbetec.app.view.sub.ColorPicker;
import com.talbetec.app.view.sub.OtherColorPickerView;

import java.util.ArrayList;

/**
 * Settings of one memo widget: TopMenuView over WidgetMemoView. Opened by a tap on the widget
 * (extra KEY_WIDGET_ID) or as the widget's configure activity (EXTRA_APPWIDGET_ID). The pen writes
 * the widget's KEY_MEMO_* preferences, keeps the memo in the calendar data with the widget id and
 * updates the widget; cancel leaves everything as it was.
 */
public class WidgetMemoSetActivity extends Activity implements WidgetMemoView.OnWidgetMemoViewListener, TopMenuView.OnTopMenuListener,
    ColorPicker.OnColorPickerListener, OtherColorPickerView.onOtherColorPickerListenner, DatePickerDialog.OnDateSetListener
{
    /**
     * Fixed in onCreate; every preference key is suffixed with it, e.g. KEY_MEMO_TEXT + 7 for
     * widget 7.
     */
    private int                  m_nWidgetID;
    /** The widget's memo in the calendar data, or null when it has none yet. */
    private RegistData           m_rDataCal;

    /**
     * Full-screen dimmed frame: child 0 is the settings panel, and the pickers are added above it
     * in the order they are first opened, which onBackPressed relies on.
     */
    private BRFrame              m_MainLayout;
    /**
     * Null until the posted initView has run.
     */
    private WidgetMemoView       m_viewMemo;
    /**
     * The pickers are kept once created and are hidden with GONE rather than removed.
     */
    private CatePicker           m_pickerCate;
    private CatePicker           m_pickerSize;
    private ColorPicker          m_pickerColor;
    private OtherColorPickerView m_pickerOther;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        // Must be requested before any content is set.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        super.onCreate( savedInstanceState );

        Bundle bExtras = getIntent().getExtras();
        int nInvalid = AppWidgetManager.INVALID_APPWIDGET_ID;
        // KEY_WIDGET_ID wins; EXTRA_APPWIDGET_ID is only its default, and with neither extra the
        // id is invalid.
        m_nWidgetID = ( bExtras == null ) ? nInvalid
            : bExtras.getInt( NPHeader.KEY_WIDGET_ID, bExtras.getInt( AppWidgetManager.EXTRA_APPWIDGET_ID, nInvalid ) );
        if( m_nWidgetID == nInvalid )
        {
            // No result is set, so a configure launch returns RESULT_CANCELED.
            finish();
            return;
        }

        String langauge = getResources().getConfiguration().locale.getDisplayLanguage();
        // Any display language other than the NPStr.ID_KOR text selects English.
        App.gIndexLanguge = langauge.equals( NPStr.ID_KOR ) ? App.KOR : App.ENG;
        // The platform creates App for the process; a main activity is neither needed nor replaced.
        if( App.getInstance() == null )
        {
            new App();
        }

        // Captured before SizeCtrl is built, so the posted runnable knows whether this activity
        // must initialise the sizes.
        final boolean isCreate = !SizeCtrl.IsInit;
        if( isCreate )
        {
            new SizeCtrl( this );
        }
        NPStr.init();
        new NPDataCtrl( this, null );
        // The text size defaults to "2" when none is stored.
        NPHeader.setTextSize( NPDataCtrl.getPFC().getString( NPDataCtrl.KEY_TEXT_SIZE, "2" ) );

        // The calendar data is searched for the memo that carries this widget id.
        if( NPDataCtrl.getInstance().getStartData().year > 0 )
        {
            NPDataCtrl.getInstance().loadAllMonthData();
        }
        // Must be set before initView, because loadWidgetMemo and saveMemo both read it.
        m_rDataCal = NPDataCtrl.getInstance().findRegDataForWidgetID( m_nWidgetID );

        m_MainLayout = new BRFrame( this );
        // Semi-transparent black with alpha 0xaa (170 of 255) over whatever lies behind.
        m_MainLayout.setBackgroundColor( 0xaa000000 );
        setContentView( m_MainLayout, new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );

        // Sizes are read once the window is set up, as in BaseActivity.
        m_MainLayout.post( new Runnable()
        {
            @Override
            public void run()
            {
                if( isCreate )
                {
                    SizeCtrl.initData( getWindow() );
                    BRSizeDefine.init();
                    NPSize.init();
                    NPHeader.init();
                }
                // Runs after the size setup so NPSize values are ready for the layout params.
                initView();
            }
        } );
    }

    private void initView()
    {
        BRLinear layoutPanel = new BRLinear( this, BRLinear.VERTICAL );
        layoutPanel.setBackground( NPTheme.getDrawable( NPTheme.DrawID.ID_POPUP_BG ) );
        m_MainLayout.addView( layoutPanel, new FrameParam( 0, 0, 0, 0, NPSize.WidgetMemoSetW, NPSize.WidgetMemoSetH, Gravity.CENTER ) );

        TopMenuView viewTop = new TopMenuView( this, this );
        viewTop.setCancelVisible( true );
        viewTop.setTitle( NPStr.ID_SET_MEMO_WIDGET );
        layoutPanel.addView( viewTop, new LinearParam( LinearParam.MATCH_PARENT, NPSize.TopHeight ) );

        m_viewMemo = new WidgetMemoView( this, this );
        // Height 0 with weight 1 gives the memo view all height left under the top bar.
        layoutPanel.addView( m_viewMemo, new LinearParam( LinearParam.MATCH_PARENT, 0, 1 ) );
        // A widget without saved text passes null here.
        m_viewMemo.show( loadWidgetMemo() );
    }

    /**
     * The memo the widget shows, read back from its KEY_MEMO_* preferences; null for a widget that
     * has no memo yet.
     */
    private RegistData loadWidgetMemo()
    {
        BRPreferNC pref = NPDataCtrl.getPFC( this );
        int id = m_nWidgetID;
        String strText = pref.getString( NPHeader.KEY_MEMO_TEXT + id, "" );
        // Empty text means no memo; the other keys are not read then.
        if( NPHeader.isEmpty( strText ) )
        {
            return null;
        }

        RegistData rData = new RegistData();
        String strDate = pref.getString( NPHeader.KEY_MEMO_DATE + id, "" );
        if( !NPHeader.isEmpty( strDate ) )
        {
            // Without a stored date, rData's date is left unset.
            rData.copy( new DateForm( strDate ) );
        }
        // The id comes from the calendar record found in onCreate, or is -1 when there is none.
        rData.registID = ( m_rDataCal == null ) ? -1 : m_rDataCal.registID;
        rData.category = pref.getString( NPHeader.KEY_MEMO_CATE + id, "" );
        rData.color = pref.getString( NPHeader.KEY_MEMO_COLOR + id, "" );
        // -1 stands for transparency never saved.
        rData.transparency = pref.getInt( NPHeader.KEY_MEMO_RATE + id, -1 );
        rData.textSize = pref.getString( NPHeader.KEY_MEMO_TSIZE + id, "" );
        rData.content = strText;
        rData.isPW = pref.getBoolean( NPHeader.KEY_MEMO_PW + id, false );
        rData.isNoModi = pref.getBoolean( NPHeader.KEY_MEMO_NM + id, false );
        return rData;
    }

    /**
     * Writes the widget preferences and the calendar memo, updates the widget and finishes with
     * RESULT_OK. A memo with no date is shown on the widget without one and kept in the calendar
     * on its earlier day, or on today for a new memo.
     */
    private void saveMemo()
    {
        RegistData rData = m_viewMemo.getResult();
        // Empty content shows a toast and keeps the activity open; nothing is written.
        if( NPHeader.isEmpty( rData.content ) )
        {
            BRPopup.showToast( this, NPStr.ID_PLASES_TITLE );
            return;
        }
        int id = m_nWidgetID;
        // Whether the user picked a date decides both the calendar day and the stored date text.
        boolean hasDate = !NPHeader.isEmpty( rData );

        NPDataCtrl ctrl = NPDataCtrl.getInstance();
        RegistData rec = new RegistData();
        if( m_rDataCal != null )
        {
            // Copying the existing record keeps its id, kind and any other fields.
            rec.copy( m_rDataCal );
        }
        else
        {
            rec.registID = ctrl.getUniqueID();
            rec.kind = NPHeader.KIND_MEMO;
        }
        // For example, with no date chosen and an existing record on 2026.02.17 the memo stays on
        // 2026.02.17; with no date and no record it goes to today.
        DateForm day = hasDate ? rData : ( m_rDataCal != null ? m_rDataCal : CalendarUtils.getTodayYMD() );
        rec.copy( day );
        // The stored text form, e.g. "2026.02.17".
        rec.date = CalendarUtils.getDataFromDate( rec );
        rec.category = rData.category;
        rec.color = rData.color;
        rec.content = rData.content;
        rec.widgetID = id;

        // A memo moved to another day leaves its old day first.
        if( m_rDataCal != null && m_rDataCal.checkSame( rec ) != 0 )
        {
            // checkSame is 0 only for the same day; m_rDataCal still holds the old day here.
            ctrl.removeRegistData( m_rDataCal );
        }
        ctrl.saveRegistData( rec );
        // Later saves in this activity compare against the record just saved.
        m_rDataCal = rec;

        BRPreferNC pref = NPDataCtrl.getPFC( this );
        pref.setString( NPHeader.KEY_MEMO_TEXT + id, rData.content );
        // "" here makes loadWidgetMemo leave the date unset, although the calendar keeps a day.
        pref.setString( NPHeader.KEY_MEMO_DATE + id, hasDate ? CalendarUtils.getDataFromDate( rData ) : "" );
        // Empty category and colour are normalised to "".
        pref.setString( NPHeader.KEY_MEMO_CATE + id, NPHeader.isEmpty( rData.category ) ? "" : rData.category );
        pref.setString( NPHeader.KEY_MEMO_COLOR + id, NPHeader.isEmpty( rData.color ) ? "" : rData.color );
        pref.setInt( NPHeader.KEY_MEMO_RATE + id, rData.transparency );
        pref.setString( NPHeader.KEY_MEMO_TSIZE + id, rData.textSize );
        pref.setBoolean( NPHeader.KEY_MEMO_PW + id, rData.isPW );
        pref.setBoolean( NPHeader.KEY_MEMO_NM + id, rData.isNoModi );
        pref.setLong( NPHeader.KEY_MEMO_REGID + id, rec.registID );
        // The setters have already applied; commit finishes the write before the widget is
        // refreshed.
        pref.commit();
        ctrl.addWidjetMemoId( id );

        // Redraws the Memo2_2 widgets so the new text shows.
        NPHeader.update( this, Memo2_2.class );

        Intent resultValue = new Intent();
        // Carries the widget id back, as the configure result expects.
        resultValue.putExtra( AppWidgetManager.EXTRA_APPWIDGET_ID, id );
        setResult( RESULT_OK, resultValue );
        finish();
    }

    @Override
    public void onClickMenuForTop( TopMenuView view, int id )
    {
        if( id == TopMenuView.BTN_ID_CANCEL )
        {
            // Finishing without setResult leaves RESULT_CANCELED and nothing written.
            finish();
        }
        else if( id == TopMenuView.BTN_ID_REGIST )
        {
            saveMemo();
        }
    }

    @Override
    public void onSelectEvent( int itemID, DateForm date )
    {
        switch( itemID )
        {
        case WidgetMemoView.ID_CLICK_DATE:
            // With no date set yet, the dialog opens on today.
            DateForm d = ( date == null ) ? CalendarUtils.getTodayYMD() : date;
            // DatePicker months are 0-based.
            new DatePickerDialog( this, this, d.year, d.month - 1, d.day ).show();
            break;
        case WidgetMemoView.ID_CLICK_CATE:
            // The listener reads m_pickerCate, which is assigned when showList returns and so
            // before any row can be tapped.
            m_pickerCate = showList( m_pickerCate, NPDataCtrl.getInstance().getCateArray(), new CatePicker.OnCatePickerListener()
            {
                @Override
                public void onCateSelected( int idx, String cate )
                {
                    m_viewMemo.setCategory( cate );
                    m_pickerCate.setVisibility( View.GONE );
                }
            } );
            break;
        case WidgetMemoView.ID_CLICK_COLOR:
            if( m_pickerColor == null )
            {
                m_pickerColor = new ColorPicker( this, this );
                m_MainLayout.addView( m_pickerColor, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
            }
            m_pickerColor.setVisibility( View.VISIBLE );
            break;
        case WidgetMemoView.ID_CLICK_TSIZE:
            // Row i names the size gArrTextSizeI[i].
            m_pickerSize = showList( m_pickerSize, BRUtil.getArrayListToString( NPStr.gArrTextSizeT ), new CatePicker.OnCatePickerListener()
            {
                @Override
                public void onCateSelected( int idx, String cate )
                {
                    // Stores the size value, not the shown label, as text, e.g.
                    // String.valueOf(gArrTextSizeI[2]).
                    m_viewMemo.setTextSize( String.valueOf( NPStr.gArrTextSizeI[idx] ) );
                    m_pickerSize.setVisibility( View.GONE );
                }
            } );
            break;
        default:
            break;
        }
    }

    /** Shows a list picker over the screen, creating it on first use (without its add button). */
    private CatePicker showList( CatePicker picker, ArrayList<String> listData, CatePicker.OnCatePickerListener listener )
    {
        // The listener is used only on creation; later calls keep the first one.
        if( picker == null )
        {
            picker = new CatePicker( this, listener );
            picker.hideAddBtn();
            m_MainLayout.addView( picker, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
        }
        // The list is refilled on every open, so it shows the current categories.
        picker.setComboListData( listData );
        picker.setVisibility( View.VISIBLE );
        return picker;
    }

    @Override
    public Activity getActivity()
    {
        return this;
    }

    @Override
    public void onDateSet( DatePicker view, int year, int month, int dayOfMonth )
    {
        // Converts back to a 1-based month, e.g. March arrives as 2 and is stored as 3.
        m_viewMemo.setDate( new DateForm( year, month + 1, dayOfMonth ) );
    }

    @Override
    public void onSelectedColor( String colorCode )
    {
        // The OntherString entry opens the free picker over the palette instead of setting a
        // colour.
        if( ColorPicker.OntherString.equals( colorCode ) )
        {
            if( m_pickerOther == null )
            {
                m_pickerOther = new OtherColorPickerView( this, this );
                m_MainLayout.addView( m_pickerOther, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
            }
            m_pickerOther.show();
        }
        else
        {
            m_viewMemo.setColor( colorCode );
        }
    }

    /**
     * For example, 0x80FF8800 gives "FF8800"; the alpha byte is dropped.
     */
    @Override
    public void onSelectedOtherColor( int color )
    {
        // Only the RGB bits are kept, as six upper-case hex digits like the palette's codes.
        m_viewMemo.setColor( String.format( "%06X", 0xFFFFFF & color ) );
        // Both the free picker and the palette close, returning to the settings panel.
        m_pickerOther.hide();
        m_pickerColor.setVisibility( View.GONE );
    }

    /**
     * Back closes the topmost popup or picker first, then leaves without saving.
     */
    @Override
    public void onBackPressed()
    {
        ViewGroup content = (ViewGroup)findViewById( android.R.id.content );
        // The newest view added with addContentView, such as a combo's drop-down cover, gets the
        // back key first.
        View top = content.getChildAt( content.getChildCount() - 1 );
        if( top instanceof BackeyInterface )
        {
            ( (BackeyInterface)top ).eventBackkey();
            return;
        }
        // Child 0 is the settings panel; the pickers lie above it, the last opened on top.
        for( int i = m_MainLayout.getChildCount() - 1; i > 0; i-- )
        {
            View picker = m_MainLayout.getChildAt( i );
            if( picker.getVisibility() == View.VISIBLE )
            {
                picker.setVisibility( View.GONE );
                return;
            }
        }
        // With nothing left to close, the activity finishes with RESULT_CANCELED and nothing
        // saved.
        super.onBackPressed();
    }
}
