/*
 * A read-only label that draws the same ruled notebook lines as NoteEditText behind its text. It
 * is padded on the top and sides but not at the bottom, so the text sits on the rules.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.app.common.NPSize;

/**
 * 디자인 디파인<br>
 * TextView에 종이(노트) 무늬 백그라운드 설정
 */
public class NoteTextView extends BRLabel {
    
    public NoteTextView(Context context) {
        super(context);
        int p = NPSize.padding10;
        setTypeLabelLen(0);
        // The top padding shifts the text down while the rules are still measured from y = 0, so
        // padding10 affects how text lines up with the rules.
        setPadding(p, p, p, 0);
        mPaint = new Paint();
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFF777777);
    }
    
    private Paint mPaint;
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        int line = getHeight();
        int lineHeight = getLineHeight();
        // Rules fill the view height, or follow the text's line count when that is larger. For
        // example, a height of 300 with a line height of 30 gives 10 rules, and 14 lines of text
        // give 14.
        int lineNum = line/lineHeight;
        int padding = lineHeight/4;
        
        if(lineNum < getLineCount()){
            lineNum = lineNum + (getLineCount() - lineNum);
        }
        
        for(int i=0;i<lineNum;i++){
            int y = ((i+1) * lineHeight) + padding ;
            // Each rule starts padding3 from the left edge and ends twice padding3 before the
            // right edge.
            canvas.drawLine(NPSize.padding3, y, getWidth() - (NPSize.padding3*2), y, mPaint);
        }
    }
}
