/*
 * An image view the user drags with one finger. Each MOVE adds the finger's on-screen movement
 * since the previous event to the view's translation through ViewHelper.
 */
package com.welmedex.HyperactivityPatient.view.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.nineoldandroids.view.ViewHelper;

public class Scroll extends AppCompatImageView {
    /**
     * Raw screen position of the previous touch event, refreshed after every event.
     */
    int mLastX;
    int mLastY;

    public Scroll(Context context) {
        this(context, null);
    }

    public Scroll(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Scroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are used because getX/getY are relative to the view, which itself moves
        // while dragged.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Delta since the last event; DOWN stored the start point, so the first MOVE is
                // measured from it. Moving 30 px right adds 30 to translationX.
                int dx = x - mLastX;
                int dy = y - mLastY;
                // Translations are truncated to whole pixels.
                int translationX = (int) (ViewHelper.getTranslationX(this) + dx);
                int translationY = (int) (ViewHelper.getTranslationY(this) + dy);
                ViewHelper.setTranslationX(this, translationX);
                ViewHelper.setTranslationY(this, translationY);
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        mLastX = x;
        mLastY = y;
        // Returning true keeps the rest of the gesture coming to this view after DOWN.
        return true;
    }
}
