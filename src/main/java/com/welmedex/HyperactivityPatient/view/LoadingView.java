package com.welmedex.HyperactivityPatient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Loading overlay that starts hidden. show() appears only if the work is still running after a
 * short delay, so quick requests show nothing; showImmediate() appears at once; hide() cancels a
 * pending show and hides. Subclasses inflate their own content into it.
 */
public class LoadingView extends FrameLayout {

    private static final long SHOW_DELAY = 500;

    private final Runnable delayedShow = new Runnable() {
        @Override
        public void run() {
            setVisibility(VISIBLE);
        }
    };

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        // Swallows touches while shown, so the screen below cannot be used during loading.
        setClickable(true);
    }

    public void show() {
        removeCallbacks(delayedShow);
        postDelayed(delayedShow, SHOW_DELAY);
    }

    public void showImmediate() {
        removeCallbacks(delayedShow);
        setVisibility(VISIBLE);
    }

    public void hide() {
        removeCallbacks(delayedShow);
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(delayedShow);
        super.onDetachedFromWindow();
    }
}
