package com.welmedex.HyperactivityPatient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress bar driven from outside (by the swipe of the row it sits in), not by touch. Progress
 * runs from 0 to 100; at 100 it counts as selected. setSelected(true) locks it full until
 * setStatus resets it; the status picks the colour (done or not done).
 */
public class OutControlSeekBar extends View {

    private static final float MAX = 100f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private boolean status;

    public OutControlSeekBar(Context context) {
        this(context, null);
    }

    public OutControlSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        thumbPaint.setColor(Color.WHITE);
        applyStatusColor();
    }

    /**
     * Ignored while locked by setSelected(true); values are clamped to 0..100.
     */
    public void setProgress(float progress) {
        if (isSelected()) {
            return;
        }
        float clamped = Math.max(0f, Math.min(MAX, progress));
        if (clamped != this.progress) {
            this.progress = clamped;
            invalidate();
        }
    }

    public float getProgress() {
        return progress;
    }

    /**
     * True once the progress has reached the end.
     */
    public boolean isSelect() {
        return progress >= MAX;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            progress = MAX;
        }
        invalidate();
    }

    /**
     * true: the dose is done; false: not done. Either way the bar is unlocked and emptied.
     */
    public void setStatus(boolean status) {
        this.status = status;
        super.setSelected(false);
        progress = 0;
        applyStatusColor();
        invalidate();
    }

    private void applyStatusColor() {
        progressPaint.setColor(Color.parseColor(status ? "#9288FF" : "#3CC48C"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float end = left + (right - left) * progress / MAX;
        if (progress > 0) {
            rect.set(left, top, Math.max(end, left + 2 * radius), bottom);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
        float cx = Math.max(left + radius, Math.min(end, right) - radius);
        canvas.drawCircle(cx, top + radius, Math.max(0f, radius - 2), thumbPaint);
    }
}
