package com.welmedex.HyperactivityPatient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Axes beside the sleep bar chart: a Y axis along the left edge with evenly spaced ticks and an X
 * axis along the bottom. The bars next to it are scaled to getYAxisHeight().
 */
public class BarChartAxisXY extends View {

    private static final int TICK_COUNT = 5;

    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float tickLength;

    public BarChartAxisXY(Context context) {
        this(context, null);
    }

    public BarChartAxisXY(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        axisPaint.setColor(Color.parseColor("#CCCCCC"));
        axisPaint.setStrokeWidth(Math.max(1f, density));
        tickLength = 4 * density;
    }

    /**
     * Pixel height of the Y axis: the view's height inside its padding.
     */
    public float getYAxisHeight() {
        return Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = top + getYAxisHeight();
        canvas.drawLine(left, top, left, bottom, axisPaint);
        canvas.drawLine(left, bottom, right, bottom, axisPaint);
        float step = getYAxisHeight() / TICK_COUNT;
        for (int i = 1; i <= TICK_COUNT; i++) {
            float y = bottom - step * i;
            canvas.drawLine(left, y, left + tickLength, y, axisPaint);
        }
    }
}
