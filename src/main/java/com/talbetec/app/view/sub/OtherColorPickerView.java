package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.NPSize;
import com.talbetec.app.common.NPStr;

/**
 * "Other colour" panel: a palette of hues by brightness plus a gray scale. A tapped cell reports
 * its opaque ARGB colour to the listener; the caller hides the panel.
 */
public class OtherColorPickerView extends CommonTopLayout implements View.OnClickListener {

    private static final int HUE_CNT = 10;
    /** Saturation and value of each hue row, from pale to dark; a gray row follows them. */
    private static final float[][] ROWS = {
            {0.25f, 1f}, {0.5f, 1f}, {0.75f, 1f}, {1f, 1f}, {1f, 0.8f}, {1f, 0.6f}, {1f, 0.4f}
    };

    private onOtherColorPickerListenner m_listener;

    public OtherColorPickerView(Context context, onOtherColorPickerListenner listener) {
        super(context, NPSize.RegistColorOtherW, NPSize.RegistColorOtherH);
        m_listener = listener;
        setTitle(NPStr.ID_O_COLOR_TITLE);

        BRLinear layoutGrid = new BRLinear(getContext(), BRLinear.VERTICAL);
        layoutGrid.setPadding(NPSize.padding20);
        m_layoutBase.addView(layoutGrid, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));

        int gap = NPSize.padding2;
        for (int r = 0; r <= ROWS.length; r++) {
            BRLinear row = new BRLinear(getContext(), BRLinear.HORIZONTAL);
            layoutGrid.addView(row, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));
            for (int c = 0; c < HUE_CNT; c++) {
                int color;
                if (r < ROWS.length) {
                    color = Color.HSVToColor(new float[]{360f * c / HUE_CNT, ROWS[r][0], ROWS[r][1]});
                } else {
                    // The last row runs from white to black.
                    int v = 255 * (HUE_CNT - 1 - c) / (HUE_CNT - 1);
                    color = Color.rgb(v, v, v);
                }
                View cell = new View(getContext());
                // The gray outline keeps light cells visible on the light panel.
                cell.setBackground(DrawUtil.getRectBorder(color, 0xFF777777, 1, 15));
                cell.setTag(color);
                cell.setOnClickListener(this);
                row.addView(cell, new LinearParam(0, LinearParam.MATCH_PARENT, 1, gap, gap, gap, gap));
            }
        }
    }

    @Override
    public void onClick(View v) {
        m_listener.onSelectedOtherColor((Integer) v.getTag());
    }

    public interface onOtherColorPickerListenner {
        void onSelectedOtherColor(int color);
    }
}
