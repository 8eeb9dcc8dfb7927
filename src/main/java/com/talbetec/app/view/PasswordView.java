/*
 * Builds the key pad once in the constructor, then runs on a single typed-digit string that
 * setPassword alone updates together with the dot images. Digit keys append their tag through
 * onClick, the delete key trims through onBtnClick, and reaching PW_LENGTH digits triggers the
 * check against NPDataCtrl. show() resets the entry before every use. The listener receives the
 * stored type and the outcome both from a finished check and from onClose.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.NPDataCtrl;
import com.talbetec.app.common.NPHeader;
import com.talbetec.app.common.NPSize;
import com.talbetec.app.common.NPStr;
import com.talbetec.app.common.NPTheme;
import com.talbetec.app.view.sub.CommonTopLayout;

/**
 * Password panel: a dot per typed digit over a 0-9 pad with a delete key. In the check mode
 * (show(TYPE_CHECK)) a complete entry is compared with the stored password: a match is reported
 * to the listener, a wrong one shows a message and is cleared. The header's back button reports a
 * failed check.
 */
public class PasswordView extends CommonTopLayout implements View.OnClickListener, BRImgBtn.OnBtnClickListener
{
    public static final int TYPE_CHECK = 2;
    /**
     * Sets the number of dots, the most digits accepted and the length at which the check runs.
     */
    private static final int PW_LENGTH = 4;

    private OnPasswordSelectListener m_listener;
    /**
     * Not interpreted here; it is only handed back to the listener with each result.
     */
    private int m_nType = TYPE_CHECK;
    /**
     * Holds 0 to PW_LENGTH digits.
     */
    private String m_strPW = "";

    private BRLabel m_labelMsg;
    private View[] m_arrDot = new View[PW_LENGTH];

    public PasswordView(Context context, OnPasswordSelectListener listener)
    {
        super(context, NPSize.RegistWidth, NPSize.RegistHeight);
        m_listener = listener;
        createPad();
    }

    private void createPad()
    {
        BRLinear layoutBody = new BRLinear(getContext(), BRLinear.VERTICAL);
        layoutBody.setBackgroundColor(NPTheme.getColor(NPTheme.ColorID.ID_COLOR_PW_BG));
        // The bottom margin leaves the panel's rounded corners uncovered.
        m_layoutBase.addView(layoutBody, new LinearParam(LinearParam.MATCH_PARENT, 0, 1, 0, 0, 0, NPSize.padding15));

        m_labelMsg = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, NPHeader.CTextDGray);
        layoutBody.addView(m_labelMsg, new LinearParam(LinearParam.MATCH_PARENT, NPSize.CommontTopHeight));

        BRLinear rowDot = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        rowDot.setGravity(Gravity.CENTER);
        layoutBody.addView(rowDot, new LinearParam(LinearParam.MATCH_PARENT, NPSize.padding80));
        for (int i = 0; i < PW_LENGTH; i++)
        {
            m_arrDot[i] = new View(getContext());
            rowDot.addView(m_arrDot[i], new LinearParam(NPSize.padding40, NPSize.padding40, 0, Gravity.CENTER_VERTICAL, NPSize.padding10, 0, NPSize.padding10, 0));
        }

        // Phone-pad order; the empty key is a spacer and "<" the delete key.
        String[] keys = new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "<" };
        int tcC = NPTheme.getColor(NPTheme.ColorID.ID_COLOR_TEXT);
        BRLinear row = null;
        for (int i = 0; i < keys.length; i++)
        {
            // Every third key starts a new row, so the 12 keys fill 4 rows of 3; row is set at i =
            // 0 before its first use.
            if (i % 3 == 0)
            {
                row = new BRLinear(getContext(), BRLinear.HORIZONTAL);
                row.setGravity(Gravity.CENTER);
                layoutBody.addView(row, new LinearParam(LinearParam.MATCH_PARENT, NPSize.PWBtnSize, 0, 0, NPSize.padding10, 0, 0));
            }
            View key;
            if ("<".equals(keys[i]))
            {
                key = new BRImgBtn(getContext(), 0, NPTheme.getImg(NPTheme.ImageID.ID_PW_BTN_BACK), NPSize.PWBackBtnSize, this);
            }
            else if (keys[i].length() == 0)
            {
                key = new View(getContext());
            }
            else
            {
                key = CreateUtil.createButton(getContext(), keys[i], NPTheme.getImg(NPTheme.ImageID.ID_PW_BTN_BACK2), Gravity.CENTER, 24, tcC, this);
                // onClick appends this tag's text, so the tag must be the digit itself.
                key.setTag(keys[i]);
            }
            row.addView(key, new LinearParam(NPSize.PWBtnSize, NPSize.PWBtnSize, 0, NPSize.padding20, 0, NPSize.padding20, 0));
        }
    }

    /**
     * Shows the panel empty; type is reported back with the result (only TYPE_CHECK is used).
     */
    public void show(int type)
    {
        m_nType = type;
        setTitle(NPStr.ID_INPUT_PASSWORD);
        m_labelMsg.setText(NPStr.get(NPStr.ID_MSG13));
        // Clears any entry left from the last use, including a full matching one.
        setPassword("");
        show();
    }

    private void setPassword(String pw)
    {
        m_strPW = pw;
        for (int i = 0; i < PW_LENGTH; i++)
        {
            // Example: with "37" typed, dots 0 and 1 show full and dots 2 and 3 empty.
            m_arrDot[i].setBackgroundResource(NPTheme.getImg(i < pw.length() ? NPTheme.ImageID.ID_PW_NUM_FULL : NPTheme.ImageID.ID_PW_NUM_EMPTY));
        }
    }

    /** A digit key. */
    @Override
    public void onClick(View v)
    {
        // After a match the entry stays full, so further taps are ignored here until show() resets
        // it.
        if (m_strPW.length() >= PW_LENGTH)
            return;
        // The tag is concatenated as text, so "12" plus the "3" key gives "123".
        setPassword(m_strPW + v.getTag());
        if (m_strPW.length() < PW_LENGTH)
            return;

        String pw = m_strPW;
        if (NPDataCtrl.getInstance().checkPassword(pw))
        {
            // The panel is neither hidden nor cleared here; the listener decides what follows.
            m_listener.onPasswordSelected(this, m_nType, true, pw);
        }
        else
        {
            m_labelMsg.setText(NPStr.get(NPStr.ID_MSG12));
            // A wrong entry is cleared so the user can start over at once.
            setPassword("");
        }
    }

    /** The delete key. */
    @Override
    public void onBtnClick(View v)
    {
        // On an empty entry the delete key does nothing.
        if (m_strPW.length() > 0)
            setPassword(m_strPW.substring(0, m_strPW.length() - 1));
    }

    @Override
    protected void onClose()
    {
        hide();
        // Reports a failed check with an empty password, whatever digits were typed.
        m_listener.onPasswordSelected(this, m_nType, false, "");
    }

    public interface OnPasswordSelectListener
    {
        void onPasswordSelected(PasswordView view, int type, boolean isOk, String password);
    }
}
