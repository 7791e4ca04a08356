/*
 * Adds a playback speed control to the standard GSY player. initSpeed looks up the label only
 * after the super constructor has run, and the label comes from the layout that getLayoutId
 * returns. If that view has no R.id.speed, nothing is wired and the player stays at index 0. Each
 * tap moves an index through SPEEDS, applies the new speed to playback, rewrites the label and
 * then calls the optional listener.
 */
package com.welmedex.HyperactivityPatient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.welmedex.HyperactivityPatient.R;

import java.util.Locale;

/**
 * Standard player with a playback speed label (R.id.speed in its own layout): each tap moves to
 * the next speed, plays at it, shows it and tells the OnSeedClickListener.
 */
public class MyStandardGSYVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * The order matters: index 0 is the starting speed, and taps wrap from 0.75 back to 1.0.
     */
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f, 0.75f};

    /**
     * Index into SPEEDS of the current speed; it starts at 0, shown as "1.0X".
     */
    private int speedIndex;
    private TextView speedText;
    private OnSeedClickListener onSeedClickListener;

    public MyStandardGSYVideoPlayer(Context context) {
        super(context);
        initSpeed();
    }

    public MyStandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSpeed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_speed;
    }

    private void initSpeed() {
        speedText = (TextView) findViewById(R.id.speed);
        if (speedText == null) {
            return;
        }
        showSpeed();
        speedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps with a modulo, so from index 4 (0.75) the next tap gives (4 + 1) % 5 = 0,
                // which is 1.0 again.
                speedIndex = (speedIndex + 1) % SPEEDS.length;
                setSpeed(SPEEDS[speedIndex]);
                showSpeed();
                // The listener is told only after the speed and the label have both changed, and
                // it may be absent.
                if (onSeedClickListener != null) {
                    onSeedClickListener.onChangeSpeed();
                }
            }
        });
    }

    private void showSpeed() {
        // Locale.US keeps the decimal point a dot, and %s on a float uses its plain string form,
        // so 1.25 shows as "1.25X" and 1.0 as "1.0X".
        speedText.setText(String.format(Locale.US, "%sX", SPEEDS[speedIndex]));
    }

    public void setOnSeedClickListener(OnSeedClickListener onSeedClickListener) {
        this.onSeedClickListener = onSeedClickListener;
    }

    public interface OnSeedClickListener {
        void onChangeSpeed();
    }
}
