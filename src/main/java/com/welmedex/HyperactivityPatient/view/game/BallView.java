/*
 * Draws a single red circle of radius 80 pixels, centred on a position that callers move with
 * setXY and that starts at (100, 120).
 */
package com.welmedex.HyperactivityPatient.view.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class BallView extends View {
    private float currentX = 100;
    private float currentY = 120;
    private Paint paint = new Paint();
    private int left, top,bottom,right;
    public BallView(Context context) {
        super(context);
    }

    public BallView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This only stores the new centre, so the caller must invalidate the view for onDraw to show
     * it.
     */
    public void setXY(float x, float y){
        currentX = x;
        currentY = y;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.RED);
        canvas.drawCircle(currentX,currentY,80,paint);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
}
