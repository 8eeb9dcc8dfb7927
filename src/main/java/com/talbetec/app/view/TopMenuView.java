/*
 * A top bar with a left button slot, a stretching centered title and a pen button on the right,
 * reporting taps to a listener as BTN_ID constants. The left slot holds a menu button and a cancel
 * button, and setCancelVisible shows exactly one of them; the bar starts in menu mode. Title text
 * and border colors come from the theme read at construction, so a later theme change does not
 * recolor an existing bar.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.common.NPSize;
import com.talbetec.app.common.NPTheme;
import com.jaldalor.ggnotepad.R;

public class TopMenuView extends BRFrame implements BRImgBtn.OnBtnClickListener , View.OnClickListener
{
    /**
     * Passed to the listener to name the tapped button; they are not set as view ids.
     */
    public static final int BTN_ID_REGIST = 1000;
    public static final int BTN_ID_MENU   = 1002;
    public static final int BTN_ID_CANCEL = 1003;
    
    private OnTopMenuListener m_listener;
    
    private BRLinear m_layoutMain;
    
    private BRImgBtn m_btnMenu;
    private BRImgBtn m_btnCancel;
    private BRImgBtn m_btnRegist;
    
    private BRLabel  m_labelTitle;
    
    public TopMenuView( Context context , OnTopMenuListener listener )
    {
        super( context );
        
        m_listener = listener;
        
        createControl();
    }
    
    private void createControl()
    {
        // Title text color and border line color picked by theme; the fill below uses the _g
        // background color whichever theme is active.
        int tcC = 0;
        int tlC = 0;
        
        if( NPTheme.gTheme == NPTheme.THEME_PINK )
        {
            tcC = NPHeader.CTextTitle_p;
        }
        else
        {
            tcC = NPHeader.CTextTitle_g;
        }
        
        if( NPTheme.gTheme == NPTheme.THEME_PINK )
        {
            tlC = NPHeader.ColorLine_p;
        }
        else
        {
            tlC = NPHeader.ColorLine_g;
        }
        
        Drawable back = DrawUtil.getRectBorder( NPHeader.ColorTopBG_g , tlC , 1 , 8 );
        this.setBackground( back );
        
        // horizontal layout
        m_layoutMain = new BRLinear( getContext() , BRLinear.HORIZONTAL );
        
        this.addView( m_layoutMain , ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT );
        
        m_btnMenu   = new BRImgBtn( getContext() , 0 , R.drawable.img_menu_p , BRSizeDefine.BtnImgSize2 , this );
        m_btnCancel = new BRImgBtn( getContext() , R.drawable.btn_normal_p , R.drawable.img_back_g , this );
        
        m_labelTitle = CreateUtil.createLabel( getContext() , Gravity.CENTER , 22 , tcC );
        m_labelTitle.setBold();
        
        m_btnRegist = new BRImgBtn( getContext() , R.drawable.btn_normal_p , R.drawable.img_pen_p , this );
        m_btnRegist.setImageSize( BRSizeDefine.BtnImgSize3 , BRSizeDefine.BtnImgSize3 );

        // The menu and cancel buttons share paramS; because the hidden one is GONE and takes no
        // space, the visible one fills the same left slot with a left margin of padding5.
        LinearParam paramS = new LinearParam( NPSize.SizeBtnWidth , NPSize.MonthBtnHeight );
        LinearParam paramM = new LinearParam( NPSize.MonthBtnHeight , NPSize.MonthBtnHeight );
        // Zero width with weight 1 makes the title take all width left between the side buttons,
        // which keeps the pen button against the right edge.
        LinearParam paramT = new LinearParam( 0 , ViewGroup.LayoutParams.MATCH_PARENT , 1 );
        LinearParam paramG = new LinearParam( NPSize.MonthBtnHeight , NPSize.MonthBtnHeight );
        
        paramS.gravity = Gravity.CENTER_VERTICAL;
        paramS.leftMargin = NPSize.padding5;
        paramG.gravity = Gravity.CENTER_VERTICAL;
        paramG.rightMargin = NPSize.padding5;
        
        m_layoutMain.addView( m_btnMenu , paramS );
        m_layoutMain.addView( m_btnCancel , paramS );
        m_layoutMain.addView( m_labelTitle , paramT );
        m_layoutMain.addView( m_btnRegist , paramG );
        
        // Starts with the menu button shown and cancel hidden.
        setCancelVisible( false );
    }
    
    public void setTitle( int id )
    {
        
    }
    
    public void setTitle( String title )
    {
        m_labelTitle.setText( title );
    }

    /**
     * Matches the tapped view by identity against the three buttons and reports the BTN_ID for it;
     * any other view is ignored.
     */
    @Override
    public void onBtnClick( View v )
    {
        if( v.equals( m_btnMenu ) )
        {
            m_listener.onClickMenuForTop( this , BTN_ID_MENU );
        }
        else if( v.equals( m_btnRegist ) )
        {
            m_listener.onClickMenuForTop( this , BTN_ID_REGIST );
        }
        else if( v.equals( m_btnCancel ) )
        {
            m_listener.onClickMenuForTop( this , BTN_ID_CANCEL );
        }
    }

    /**
     * Reports only the menu button, with the same BTN_ID_MENU that onBtnClick sends for it.
     */
    @Override
    public void onClick( View v )
    {
        if( v.equals( m_btnMenu ) )
        {
            m_listener.onClickMenuForTop( this , BTN_ID_MENU );
        }
    }
    
    /**
     * Exactly one of the two left buttons is visible afterwards, and the other is GONE so it
     * leaves no gap.
     */
    public void setCancelVisible( boolean isVisible )
    {
        if( isVisible )
        {
            m_btnMenu.setVisibility( View.GONE );
            m_btnCancel.setVisibility( View.VISIBLE );
        }
        else
        {
            m_btnMenu.setVisibility( View.VISIBLE );
            m_btnCancel.setVisibility( View.GONE );
        }
    }
    
    public interface OnTopMenuListener
    {
        void onClickMenuForTop( TopMenuView view , int id );
    }
}
