/*
 * Builds a dimmed full-frame overlay that centers a themed vertical panel, whose first row is a
 * header bar holding a back button, a stretching title label, and either an optional function
 * button or a spacer. All three constructors go through createControl, where an image value of -1
 * means no function button. Subclasses add their content below the header through m_layoutBase.
 * Pressing the back button calls onClose, which by default only hides the overlay, and show and
 * hide just toggle visibility.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.NPSize;
import com.talbetec.app.common.NPTheme;

/**
 * 디자인 디파인<br>
 * 컨트롤 상단에 공통으로 들어가는 레이아웃
 */
public class CommonTopLayout extends BRFrame {

    public CommonTopLayout(Context context) {
        super(context);
        createControl(-1, NPSize.CommonTLWidth, NPSize.CommonTLHeight);
    }
    public CommonTopLayout(Context context, int imgFuc) {
        super(context);
        createControl(imgFuc, NPSize.CommonTLWidth, NPSize.CommonTLHeight);
    }
    public CommonTopLayout(Context context, int width, int height) {
        super(context);
        createControl(-1, width, height);
    }
    private void createControl(int imgFuc, int width, int height) {
        // Semi-transparent black covers whatever lies behind the panel, and being clickable makes
        // the overlay take touches outside the panel so they do not reach the views beneath.
        setBackgroundColor(0x44000000);
        setClickable(true);
        
        m_layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);
        m_layoutBase.setBackground(NPTheme.getDrawable(NPTheme.DrawID.ID_POPUP_BG));
        // The panel is centered in the frame at the requested width and height, and setSize later
        // replaces these same parameters.
        addView(m_layoutBase, new FrameParam(0, 0, 0, 0, width, height, Gravity.CENTER));
        
        m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        m_layoutTop.setBackground(NPTheme.getDrawable(NPTheme.DrawID.ID_HEADER_BG));
        // The header is the first child of the panel at full width and fixed height, so anything a
        // subclass adds to m_layoutBase appears below it.
        m_layoutBase.addView(m_layoutTop, LinearParam.FILL_PARENT, NPSize.CommontTopHeight);
        
        int tcC = NPTheme.getColor(NPTheme.ColorID.ID_COLOR_TEXT);
        int imgB = NPTheme.getImg(NPTheme.ImageID.ID_IMG_BACK);
        int imgC = NPTheme.getImg(NPTheme.ImageID.ID_IMG_CIRCLE);
        
        // A negative imgFuc leaves m_btnFuc null, while zero or above becomes the button's image,
        // drawn on the same circle image as the back button and with no click listener.
        if (imgFuc >= 0) {
            m_btnFuc = new BRImgBtn(getContext(), imgC, imgFuc, null);
        }
        m_btnBack = new BRImgBtn(getContext(), imgC, imgB, 
                new BRImgBtn.OnBtnClickListener() {

                    @Override
                    public void onBtnClick(View v) {
                        onClose();
                    }
                });
        // The back button sits on the left with a small margin toward the edge and a larger one
        // toward the title, and paramF mirrors this for the right side.
        LinearParam paramB = new LinearParam(NPSize.SizeBtnWidth, NPSize.SizeBtnWidth);
        paramB.gravity = Gravity.CENTER_VERTICAL;
        paramB.leftMargin = NPSize.padding5;
        paramB.rightMargin = NPSize.padding30;

        LinearParam paramF = new LinearParam(NPSize.SizeBtnWidth, NPSize.SizeBtnWidth);
        paramF.gravity = Gravity.CENTER_VERTICAL;
        paramF.rightMargin = NPSize.padding5;
        paramF.leftMargin = NPSize.padding30;
        
        m_labelTitle = CreateUtil.createLabel(getContext(), 
                Gravity.CENTER, 20, tcC);
        
        
        // Zero width with weight 1 lets the title take all the width the buttons leave.
        LinearParam paramT = new LinearParam(0, LinearParam.FILL_PARENT, 1);
        
        m_layoutTop.addView(m_btnBack, paramB);
        m_layoutTop.addView(m_labelTitle, paramT);
        // Without a function button, a dummy view sized from the button width minus padding30
        // takes the right-hand slot instead.
        if (m_btnFuc == null) {
            m_layoutTop.addView(CreateUtil.createDummyView(getContext(), false, 0, NPSize.SizeBtnWidth - NPSize.padding30));
        } else {
            m_layoutTop.addView(m_btnFuc, paramF);
        }
    }
    /**
     * 실 내용영역을 지정한다.<br>
     * (전체 사이즈의 플로스팅 되지 않은 영역 사이즈 조절용..) 
     * @param width     사이즈 너비
     * @param height    사이즈 높이
     */
    public void setSize(int width, int height) {
        // Replaces the panel's layout parameters with new centered ones, so the content area can
        // be resized after construction without rebuilding the controls.
        m_layoutBase.setLayoutParams(new FrameParam(0, 0, 0, 0, width, height, Gravity.CENTER));
    }
    public void setTitle(String text) {
        m_labelTitle.setText(text);
    }
    /**
     * 닫기 버튼을 누를 경우<br>
     * 기본은 단순히 숨김이지만 처리가 별도 필요할 경우는 오버라이드 하면된다
     */
    protected void onClose() {
        // The back button's listener calls this, so a subclass that overrides it changes what
        // pressing back does.
        hide();
    }
    public void show() {
        setVisibility(VISIBLE);
    }
    public void hide() {
        setVisibility(GONE);
    }
    protected BRLinear m_layoutBase;
    protected BRLinear m_layoutTop;
    protected BRImgBtn m_btnBack;
    /**
     * Stays null when the layout was built without a function image.
     */
    protected BRImgBtn m_btnFuc;
    protected BRLabel m_labelTitle;
}
