/*
 * Wraps a BRPopup holding a multi-line editable text box, so the user can edit text before passing
 * it to Android's share chooser. Either show overload fills the box and opens the popup. When the
 * popup reports button id 0, the box's current text, including edits, is sent as plain text
 * through ACTION_SEND.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;

import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.common.NPSize;
import com.talbetec.app.common.NPStr;
import com.talbetec.app.format.RegistData;
import com.jaldalor.ggnotepad.R;

public class SharePopup extends BRFrame
{
    private BRPopup m_popup;
    private BRInput m_inputText;
    /**
     * Text last put in the box, overwritten with the edited box text when sharing.
     */
    private String m_text;
    
    public SharePopup( Context context )
    {
        super( context );
        
        createControl();
    }
    
    private void createControl()
    {
        BRFrame layout = new BRFrame( getContext() );
        
        m_inputText = CreateUtil.createInput( getContext() , Gravity.TOP | Gravity.LEFT , 15 , NPHeader.CTextBlack );
        m_inputText.setBackgroundResource( R.drawable.input_g );
        m_inputText.setSingleLine( false );
        layout.addView( m_inputText , new FrameParam( NPSize.padding10 , NPSize.padding15 , 0 , NPSize.padding10 , ViewGroup.LayoutParams.MATCH_PARENT , NPSize.SharePopupHeight ) );
        
        m_popup = new BRPopup( getContext() , 3 );
        m_popup.setCustomView( layout );
        m_popup.setTextTitle( NPStr.ID_SHARE2 );
        m_popup.setTextButton( NPStr.ID_SHARE , NPStr.ID_CANCEL );
        m_popup.setSize( NPSize.SharePopupWidth , ViewGroup.LayoutParams.WRAP_CONTENT );
        m_popup.setOnPopupBtnListener( new BRPopup.OnPopupBtnListener()
        {
            @Override
            public boolean onSelectPopupBtn( BRPopup _view , int _idReturn )
            {
                // Only id 0 starts a share; true is returned for every id.
                switch( _idReturn )
                {
                case 0 : // SHARE
                    // Read from the box, not from the earlier m_text, so the user's edits are what
                    // gets shared.
                    m_text = m_inputText.getString();
                    
                    Intent msg = new Intent( android.content.Intent.ACTION_SEND );
                    msg.addCategory(Intent.CATEGORY_DEFAULT);
                    msg.putExtra(android.content.Intent.EXTRA_TEXT, m_text );
                    msg.setType("text/plain");
                    getContext().startActivity(Intent.createChooser(msg, "share"));
                    break;
                }
                
                return true;
            }
        } );
    }
    
    public void show( RegistData data )
    {
        // Cleared first, so a record whose kind is not memo leaves the box empty.
        m_text = "";
        switch( NPHeader.getKind( data.kind ) )
        {
        case NPHeader.ID_KIND_MEMO :
            // Builds the record's string, a space, the app name, a space, the share label, " : ",
            // a newline, then the record content passed through checkText.
            m_text = data.toString() + " " + NPStr.ID_APPNAME + " " + NPStr.ID_SHARE + " : " + "\n" + NPHeader.checkText( data.content );
            break;
        }
        
        m_inputText.setText( m_text );
        
        m_popup.show();
    }
    
    public void show( String text )
    {
        // show(RegistData) never resets the title, so after this call it stays ID_SHARE rather
        // than the ID_SHARE2 set in createControl.
        m_popup.setTextTitle( NPStr.ID_SHARE );
        
        m_text = text;
        m_inputText.setText( m_text );
        
        m_popup.show();
    }
}
