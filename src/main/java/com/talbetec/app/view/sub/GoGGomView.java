/*
 * Shows a popup grid of thirteen app icons on top of the common header layout. Tapping an icon
 * launches the matching app if it is installed, and otherwise shows a popup whose first button
 * opens the app's market page. The constructor only builds the header panel through the parent.
 * The divider line, four rows and icons are built by createControl the first time show is called,
 * and m_layoutBody marks that this has happened. Each icon's view id is its index 0 to 12, and
 * onClick maps that id to a message and a package name.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.NPSize;
import com.talbetec.app.common.NPStr;
import com.talbetec.app.common.NPTheme;
import com.jaldalor.ggnotepad.R;

public class GoGGomView extends CommonTopLayout implements BRImgBtn.OnBtnClickListener, View.OnClickListener {

    /**
     * Null until the first show, which is how show knows whether the body still has to be built.
     */
    private BRLinear m_layoutBody;
    private IconView[] m_arrIcon;
    
    public GoGGomView(Context context) {
        // Uses the size constructor, so the header has no function button and gets a spacer on its
        // right.
        super(context, NPSize.GGOMPopupWidth, NPSize.GGOMPopupHeight);
    }

    private void createControl() {
        final int left = NPSize.padding15;
        // Darkens the overlay more than the color the parent constructor set.
        setBackgroundColor(0x66000000);
        
        setTitle(NPStr.ID_TITLE_GGOM);

        int bgL = NPTheme.getColor(NPTheme.ColorID.ID_COLOR_LINE);
        View line = new View(getContext());
        line.setBackgroundColor(bgL);
        // The divider goes in right after the header, because the header is already the panel's
        // first child.
        m_layoutBase.addView(line, new LinearParam(LinearParam.FILL_PARENT, NPSize.HeaderLineSize));
        
        m_layoutBody = new BRLinear(getContext());
        m_layoutBody.setOrientation(BRLinear.VERTICAL);
        BRLinear body1 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        BRLinear body2 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        BRLinear body3 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        BRLinear body4 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        // Each row is one icon high plus padding15 of spacing.
        m_layoutBody.addView(body1, LinearParam.FILL_PARENT, NPSize.GGOMIconSizeH + NPSize.padding15);
        m_layoutBody.addView(body2, LinearParam.FILL_PARENT, NPSize.GGOMIconSizeH + NPSize.padding15);
        m_layoutBody.addView(body3, LinearParam.FILL_PARENT, NPSize.GGOMIconSizeH + NPSize.padding15);
        m_layoutBody.addView(body4, LinearParam.FILL_PARENT, NPSize.GGOMIconSizeH + NPSize.padding15);
        
        // Zero height with weight 1 makes the body fill the panel height left below the header and
        // the divider.
        m_layoutBase.addView(m_layoutBody, new LinearParam(LinearParam.FILL_PARENT, 0, 1));
        
        m_arrIcon = new IconView[13];

        for (int i=0; i<m_arrIcon.length; ++i) {
            m_arrIcon[i] = new IconView(getContext());
            m_arrIcon[i].setOnClickListener(this);
            // The id equals the array index, and onClick relies on it to pick the app, so the
            // order here and the order there must match.
            m_arrIcon[i].setId(i);
            // Rows are split by index as 0–3, 4–7, 8–11 and 12, giving four, four, four and one
            // icons.
            if (i > 11) {
                body4.addView(m_arrIcon[i], new LinearParam(NPSize.GGOMIconSizeW, NPSize.GGOMIconSizeH, 0, left, left, 0, 0));
            } else if (i > 7) {
                body3.addView(m_arrIcon[i], new LinearParam(NPSize.GGOMIconSizeW, NPSize.GGOMIconSizeH, 0, left, left, 0, 0));
            } else if (i > 3) {
                body2.addView(m_arrIcon[i], new LinearParam(NPSize.GGOMIconSizeW, NPSize.GGOMIconSizeH, 0, left, left, 0, 0));
            } else {
                body1.addView(m_arrIcon[i], new LinearParam(NPSize.GGOMIconSizeW, NPSize.GGOMIconSizeH, 0, left, left, 0, 0));
            }
            // Image and label are chosen by index in the same order as onClick, so adding or
            // moving an icon needs matching changes to the array size, the row split and onClick.
            if (i == 0) {
                m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_cs);
                m_arrIcon[i].label.setText(NPStr.ID_APP_CS);
            } else if (i == 1) {
                m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_pm);
                m_arrIcon[i].label.setText(NPStr.ID_APP_PM);
            } else if (i == 2) {
                m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_ch);
                m_arrIcon[i].label.setText(NPStr.ID_APP_CH);
            } else if (i == 3) {
                m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_sr);
                m_arrIcon[i].label.setText(NPStr.ID_APP_SR);
            } else if (i == 4) {
                m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_cd);
                m_arrIcon[i].label.setText(NPStr.ID_APP_CD);
            } else if (i == 5) {
                m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_cp);
                m_arrIcon[i].label.setText(NPStr.ID_APP_CP);
            } else if (i == 6) {
                m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_rm);
                m_arrIcon[i].label.setText(NPStr.ID_APP_RM);
            } else if (i == 7) {
                m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_sc);
                m_arrIcon[i].label.setText(NPStr.ID_APP_SC);
            } else if (i == 8) {
                m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_cs2);
                m_arrIcon[i].label.setText(NPStr.ID_APP_CS2);
            } else if (i == 9) {
                m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_ct);
                m_arrIcon[i].label.setText(NPStr.ID_APP_CT);
            } else if (i == 10) {
                m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_at);
                m_arrIcon[i].label.setText(NPStr.ID_APP_AT);
            } else if (i == 11) {
                m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_tn);
                m_arrIcon[i].label.setText(NPStr.ID_APP_TN);
            } else if (i == 12) {
                m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_ti);
                m_arrIcon[i].label.setText(NPStr.ID_APP_TI);
            }
        }
    }

    @Override
    public void show() {
        // Building lazily creates the body views only once, and later calls just make the view
        // visible again.
        if (m_layoutBody == null) {
            createControl();
        }
        setVisibility(VISIBLE);
    }
    /**
     * Only hides the view, so the built body is kept for the next show.
     */
    public void close() {
        setVisibility(GONE);
    }
    public void preesBackKey() {
        close();
    }
    @Override
    public void onBtnClick(View v) {
        // Reacts only to the back button and ignores any other view.
        if (v.equals(m_btnBack)) {
            preesBackKey();
        }
    }
    @Override
    public void onClick(View v) {
        // The id is the icon index given by setId in createControl.
        int id = v.getId();
        String pkgT="";
        String text="";
        if (id == 0) {
            text = NPStr.get(NPStr.ID_MSG71);
            pkgT = "com.jaldalor.cplan";
        } else if (id == 1) {
            text = NPStr.get(NPStr.ID_MSG72);
            pkgT = "com.jaldalor.pocketm";
        } else if (id == 2) {
            text = NPStr.get(NPStr.ID_MSG66);
            pkgT = "com.jaldalor.chouse";
        } else if (id == 3) {
            text = NPStr.get(NPStr.ID_MSG67);
            pkgT = "com.jaldalor.receivercard";
        } else if (id == 4) {
            text = NPStr.get(NPStr.ID_MSG74);
            pkgT = "com.jaldalor.ggdiary";
        } else if (id == 5) {
            text = NPStr.get(NPStr.ID_MSG73);
            pkgT = "com.jaldalor.cpicmng";
        } else if (id == 6) {
            text = NPStr.get(NPStr.ID_MSG69);
            pkgT = "com.jaldalor.receipt";
        } else if (id == 7) {
            text = NPStr.get(NPStr.ID_MSG70);
            pkgT = "com.jaldalor.scalcu";
        } else if (id == 8) {
            text = NPStr.get(NPStr.ID_MSG77);
            pkgT = "com.jaldalor.cstandard";
        } else if (id == 9) {
            text = NPStr.get(NPStr.ID_MSG76);
            pkgT = "com.jaldalor.ggtodo";
        } else if (id == 10) {
            text = NPStr.get(NPStr.ID_MSG75);
            pkgT = "com.jaldalor.cdiary";
        } else if (id == 11) {
            text = NPStr.get(NPStr.ID_MSG79);
            pkgT = "com.jaldalor.thanksnote";
        } else if (id == 12) {
            text = NPStr.get(NPStr.ID_MSG80);
            pkgT = "com.jaldalor.ggtimetalbe";
        }
        
        if (BRUtil.isAppInstalled(pkgT)) {
            Intent intent = App.getMainActivity().getPackageManager().getLaunchIntentForPackage(pkgT);
            // setFlags replaces any flags the launch intent already carried with CLEAR_TASK alone,
            // and then SINGLE_TOP is added to that.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            App.getMainActivity().startActivity(intent);
        } else {
            // Copied into a final local so the anonymous listener below can use it.
            final String pkg = pkgT;
            final BRPopup popup = new BRPopup(getContext(), 3);
            popup.show(text);
            popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
                @Override
                public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
                    // Only button id 0 opens the market page, and the listener returns true for
                    // every button.
                    if (_idReturn == 0) {
                        BRUtil.goMarket(true, pkg, getContext());
                    }
                    return true;
                }
            });
            popup.show();
        }
    }
    
    /**
     * An icon cell is a vertical stack of a fixed square image view above a full-width label, and
     * its fields are package-visible so createControl can set the image and text directly.
     */
    class IconView extends BRLinear {
        View icon;
        BRLabel label;
        public IconView(Context context) {
            super(context);
            final int pad = NPSize.padding10;
            
            setOrientation(BRLinear.VERTICAL);
            
            icon = new View(getContext());
            // Labels use size 14 text in a fixed pink color instead of a theme color.
            label = CreateUtil.createLabel(getContext(), Gravity.CENTER, 14, 0xFFFC7EB7);
            
            addView(icon, new LinearParam(NPSize.GGOMImgSize, NPSize.GGOMImgSize, 0, 1, 0, pad, 0, pad));
            addView(label, new LinearParam(LinearParam.FILL_PARENT, 0, 1, 0, 0, 0, 0, 0));
        }
    }

}
