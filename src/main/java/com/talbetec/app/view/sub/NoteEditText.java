/*
 * An input field that draws ruled notebook lines over its area after the normal text drawing, on
 * every redraw.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.talbetec.BRClass.control.BRInput;
import com.talbetec.app.common.NPSize;

public class NoteEditText extends BRInput {
    private Paint mPaint;
    
    public NoteEditText(Context context) {
        super(context);
        mPaint = new Paint();
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFF777777);
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        int line = getHeight();
        int lineHeight = getLineHeight();
        // At least as many rules as fit the view height are drawn, or more when the text has more
        // lines. For example, a height of 600 with a line height of 40 gives 15 rules, but 20
        // lines of text give 20. The adjustment below works out to getLineCount().
        int lineNum = line/lineHeight;
        int padding = lineHeight/4;
        
        if(lineNum < getLineCount()){
            lineNum = lineNum + (getLineCount() - lineNum);
        }
        
        for(int i=0;i<lineNum;i++){
            // Each rule lies a quarter line below the bottom of its text line, so with a line
            // height of 40 they fall at y = 50, 90, 130 and so on.
            int y = ((i+1) * lineHeight) + padding;
            canvas.drawLine(NPSize.padding3, y, getWidth() - (NPSize.padding3*2), y, mPaint);
        }
    }

}
