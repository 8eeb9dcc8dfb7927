/*
 * Builds a full-screen black help panel with a close button at the top right, followed by seven
 * help text lines stacked vertically between two dummy views. The panel holds no closing logic of
 * its own: tapping the close button only calls the listener's close, so the caller decides how to
 * dismiss it. Being clickable keeps touches from reaching the views beneath.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.NPSize;
import com.talbetec.app.common.NPStr;
import com.jaldalor.ggnotepad.R;

/**
 * 디자인 디파인<br>
 * 도움말 뷰 모드를 설정한다.
 */
public class HelpWidget extends BRLinear {
    /**
     * Called when the close button is tapped, and because the click calls it directly, the
     * listener given to the constructor must not be null.
     */
    public interface OnHelpWidgetListener {
        public void close();
    }

    public HelpWidget(Context context, final OnHelpWidgetListener listener) {
        super(context);
        createControl(listener);
    }
    
    private void createControl(final OnHelpWidgetListener listener) {
        setOrientation(BRLinear.VERTICAL);
        setClickable(true);
        setBackgroundColor(0xFF000000);
        
        final Button close = CreateUtil.createButton(getContext(), 
                R.drawable.btn_close, 
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.close();
                    }
                }
            );
        int top = NPSize.padding10;
        int left = NPSize.padding30;
        // The close button is a square whose side is scaled from 80 by SizeCtrl.
        int size = SizeCtrl.transHeightForCheck(80);
        addView(close, new LinearParam(size, size, 0, Gravity.TOP | Gravity.RIGHT, 0, top, top, 0));
        
        // The array order is the display order, and each entry gets one label.
        String[] arrText = new String[]{
                NPStr.ID_HELP_W_0,
                NPStr.ID_HELP_W_1,
                NPStr.ID_HELP_W_2,
                NPStr.ID_HELP_W_3,
                NPStr.ID_HELP_W_4,
                NPStr.ID_HELP_W_5,
                NPStr.ID_HELP_W_6,
        };

        BRLabel[] arrLabel = new BRLabel[arrText.length];
        
        addView(CreateUtil.createDummyView(getContext(), true, 2));
        for (int i=0; i<arrLabel.length; ++i) {
            arrLabel[i] = CreateUtil.createLabel(getContext(), 
                    Gravity.CENTER_VERTICAL | Gravity.LEFT, 22, 0xFFFFFFFF,
                    0);
            arrLabel[i].setText(arrText[i]);
            arrLabel[i].setTypeLabelLen(0);
            // Each line fills the width and wraps its height, indented left by padding30 with
            // padding10 above it.
            addView(arrLabel[i], 
                    new LinearParam(LinearParam.FILL_PARENT, LinearParam.WRAP_CONTENT, 0, Gravity.CENTER_VERTICAL | Gravity.LEFT, left, top, 0, 0));
            
        }
        addView(CreateUtil.createDummyView(getContext(), true, 10));
    }


}
