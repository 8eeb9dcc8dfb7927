/*
 * A full-screen dimmed overlay that starts hidden and, on show, lists one button per action for
 * the given type, then reports which one was tapped. createControl builds the centered panel and
 * its title label once, while show stores the type and record and rebuilds the panel's children on
 * every call. Each button's view id is its index in the title array, so the listener gets the
 * type, that index and the stored record. A click on the overlay itself hides it, but a button
 * click does not; hiding after a choice is up to the listener.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.common.NPSize;
import com.talbetec.app.common.NPStr;
import com.talbetec.app.common.NPTheme;
import com.talbetec.app.format.RegistData;

public class SelectKindPopup extends BRFrame implements View.OnClickListener 
{
    /**
     * The only type with a case in show's switch; it yields three buttons.
     */
    public final static int ID_SEL_REGIST   = 0;
        
    private LinearLayout   m_layoutMain;
    /**
     * Replaced on every show call; entry i is the button whose view id is i.
     */
    private BRButton[]     m_ArrBtn;
    
    private BRLabel        m_labelTitle;

    /**
     * Type and record from the latest show call, handed back unchanged to the listener on each
     * button click.
     */
    private int            m_nType;
    private OnSelectKindListener  m_listener;
    private RegistData     m_data;
    
    public SelectKindPopup( Context context , OnSelectKindListener listener )
    {
        super( context );
        
        m_listener = listener;
        
        createControl();
    }
    
    private void createControl()
    {
        // Being clickable lets the overlay take touches itself, so views beneath it do not receive
        // them while it is visible.
        this.setClickable( true );
        this.setBackgroundColor( 0x44000000 );
        // Hidden until show is called.
        this.setVisibility( View.GONE );
        this.setOnClickListener( this );
        
        m_layoutMain = new LinearLayout( getContext() );
        m_layoutMain.setOrientation( LinearLayout.VERTICAL );
        m_layoutMain.setBackground( NPTheme.getDrawable( NPTheme.DrawID.ID_POPUP_BG ) );
        
        // Fixed width from NPSize; the height wraps the title plus however many buttons show adds.
        FrameParam paramM = new FrameParam( NPSize.SelectKindWidth , ViewGroup.LayoutParams.WRAP_CONTENT );
        paramM.gravity    = Gravity.CENTER;
        this.addView( m_layoutMain , paramM );
        
        int titleColor = 0;
        if( NPTheme.gTheme == NPTheme.THEME_PINK )
        {
            titleColor = NPHeader.CTextTitle_p;
        }
        else
        {
            titleColor = NPHeader.CTextTitle_g;
        }
        
        m_labelTitle = CreateUtil.createLabel( getContext() , Gravity.CENTER , 16 , -1 , titleColor );
        m_labelTitle.setText( NPStr.ID_KIND_SEL_TITLE );
        
        // Eight radii, the first four padding15 and the rest zero; in Android's corner-radii order
        // (x,y pairs clockwise from top-left) this rounds only the top corners, where the title
        // sits.
        float[] radius = {NPSize.padding15,NPSize.padding15,NPSize.padding15,NPSize.padding15,0,0,0,0};
        int[] color = {titleColor,titleColor};
        
        m_labelTitle.setBackground( DrawUtil.getGradientRoundRectBorder( radius , color , 0 , 0 ) );
    }
    
    public void show( int type , RegistData data )
    {
        m_data = data;
        m_nType = type;
        
        this.setVisibility( View.VISIBLE );
        
        m_labelTitle.setText( NPStr.ID_KIND_SEL_TITLE );
        
        String[] title = null;
        switch( type )
        {
        case ID_SEL_REGIST :
            m_labelTitle.setText( NPStr.ID_KIND_SEL_TITLE );
            title = new String[]{ NPStr.ID_SHARE2 , NPStr.ID_DELETE2 , NPStr.ID_MODIFY2 };
            break;
        }
        
        // The title label is reused across calls, and Android rejects adding a view that already
        // has a parent, so every child is removed before the title and fresh buttons are added
        // again.
        m_layoutMain.removeAllViews();
        m_layoutMain.addView( m_labelTitle , new LinearParam( ViewGroup.LayoutParams.MATCH_PARENT , NPSize.RegistBtnHeight , 1 , 1 , 1 , 1 ) );
        
        // For ID_SEL_REGIST this makes three buttons with ids 0, 1 and 2 for share, delete and
        // modify.
        m_ArrBtn = new BRButton[ title.length ];
        
        int tcC   = 0;
        int tlC   = 0;
        if( NPTheme.gTheme == NPTheme.THEME_PINK )
        {
            tcC   = NPHeader.CTextTitle_p;
        }
        else
        {
            tcC   = NPHeader.CTextTitle_g;
        }
        
        if( NPTheme.gTheme == NPTheme.THEME_PINK )
        {
            tlC   = NPHeader.ColorLine_p;
        }
        else
        {
            tlC   = NPHeader.ColorLine_g;
        }
        
        for( int i = 0 ; i < m_ArrBtn.length ; i++ )
        {
            BRButton btn = CreateUtil.createButton( getContext() , Gravity.CENTER , 15 , tcC );
            btn.setOnClickListener( this );
            btn.setBackground( DrawUtil.getRectBorder( 0 , tlC , 1 , 8 ) );
            // This index is what onClick passes on as the chosen id.
            btn.setId( i );
            btn.setText( title[i] );
            
            m_layoutMain.addView( btn , new LinearParam( ViewGroup.LayoutParams.MATCH_PARENT , NPSize.SelectKindCellHeight , 0 , NPSize.padding10 , 0 , NPSize.padding10 , 0 ) );
            
            m_ArrBtn[i] = btn;
        }
    }
    
    public void hide()
    {
        this.setVisibility( View.GONE );
    }

    @Override
    public void onClick( View v )
    {
        // The overlay and the buttons all use this listener, so any view other than the overlay is
        // one of the buttons.
        if( v.equals( this ) )
        {
            hide();
        }
        else
        {
            m_listener.onSelectKindPopup( m_nType , v.getId() , m_data );
        }
    }
    
    public interface OnSelectKindListener
    {
        void onSelectKindPopup( int type , int id , RegistData data );
    }
}
