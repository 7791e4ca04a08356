/*
 * Text view that draws its text rotated about its own center, by 310 degrees unless told
 * otherwise, and optionally shifted up 20 pixels first.
 */
package com.welmedex.HyperactivityPatient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RotateTextView extends AppCompatTextView {
    private int rotateDegree = 310;
    private boolean isMove = false;
    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotateDegree(int rotateDegree) {
        this.rotateDegree = rotateDegree;
    }

    public void setMove(boolean move) {
        isMove = move;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isMove){
            // The shift comes before the rotation, so it moves the text straight up on screen and
            // not along the rotated axis. The setters only store values, which take effect at the
            // next draw.
            canvas.translate(0,-20);
        }
        canvas.rotate(rotateDegree,getMeasuredWidth()/2,getMeasuredHeight()/2);
        super.onDraw(canvas);
    }
}
