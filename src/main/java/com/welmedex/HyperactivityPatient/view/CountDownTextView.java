/*
 * startCountDown drives an Android CountDownTimer that rewrites the text on each interval through
 * formatRemaining() and restores the normal text when it finishes, calling the start, tick and
 * finish listeners at those points. isCounting is the shared state: set on start, cleared on
 * finish, cancel or detach, and read by the click wrapper and setNormalText. The interval unit is
 * fixed when the timer is built, while prefix, suffix and time format are read again on every
 * tick.
 */
package com.welmedex.HyperactivityPatient.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Text button with a count-down (e.g. "get SMS code"): it shows the normal text, and while
 * counting shows prefix + remaining time + suffix. The setters return this view so they chain.
 */
public class CountDownTextView extends AppCompatTextView {

    /**
     * Shown while idle and put back when the count finishes or is stopped by detaching.
     */
    private String normalText = "";
    private String countDownPrefix = "";
    private String countDownSuffix = "";
    /** When false the count stops as the view leaves the window (the page is closed). */
    private boolean closeKeepCountDown = false;
    /** Whether clicks still reach the listener while counting. */
    private boolean countDownClickable = false;
    /** true: remaining time as mm:ss (or hh:mm:ss); false: the number of interval units. */
    private boolean showFormatTime = false;
    /**
     * Unit for both the count passed to startCountDown and the tick interval; a null passed to the
     * setter is ignored and the current unit kept.
     */
    private TimeUnit intervalUnit = TimeUnit.SECONDS;

    private OnCountDownStartListener onCountDownStartListener;
    private OnCountDownTickListener onCountDownTickListener;
    private OnCountDownFinishListener onCountDownFinishListener;
    private OnClickListener onClickListener;

    private CountDownTimer countDownTimer;
    private boolean isCounting;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView setNormalText(String normalText) {
        // While counting the new text is only stored; it appears once the count ends.
        this.normalText = normalText == null ? "" : normalText;
        if (!isCounting) {
            setText(this.normalText);
        }
        return this;
    }

    public CountDownTextView setCountDownText(String prefix, String suffix) {
        this.countDownPrefix = prefix == null ? "" : prefix;
        this.countDownSuffix = suffix == null ? "" : suffix;
        return this;
    }

    public CountDownTextView setCloseKeepCountDown(boolean closeKeepCountDown) {
        this.closeKeepCountDown = closeKeepCountDown;
        return this;
    }

    public CountDownTextView setCountDownClickable(boolean countDownClickable) {
        this.countDownClickable = countDownClickable;
        return this;
    }

    public CountDownTextView setShowFormatTime(boolean showFormatTime) {
        this.showFormatTime = showFormatTime;
        return this;
    }

    public CountDownTextView setIntervalUnit(TimeUnit intervalUnit) {
        if (intervalUnit != null) {
            this.intervalUnit = intervalUnit;
        }
        return this;
    }

    public CountDownTextView setOnCountDownStartListener(OnCountDownStartListener listener) {
        this.onCountDownStartListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownTickListener(OnCountDownTickListener listener) {
        this.onCountDownTickListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        this.onCountDownFinishListener = listener;
        return this;
    }

    /**
     * The listener is wrapped so that, unless setCountDownClickable(true), clicks during the count
     * are ignored.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        // Kept in a field so the wrapper calls whichever listener is current at click time.
        this.onClickListener = l;
        // Passing null clears click handling instead of installing a wrapper around nothing.
        super.setOnClickListener(l == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCounting && !countDownClickable) {
                    return;
                }
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Counts down the given number of interval units, one tick per unit.
     */
    public void startCountDown(long time) {
        // Zero or a negative count is ignored: no listener is called and any running count goes
        // on.
        if (time <= 0) {
            return;
        }
        // Any earlier timer is stopped first, so a restart never leaves two timers writing the
        // text.
        cancelCountDown();
        final long unitMillis = intervalUnit.toMillis(1);
        isCounting = true;
        if (onCountDownStartListener != null) {
            onCountDownStartListener.onStart();
        }
        // Example: a count of 60 in SECONDS gives a 60000 ms timer that ticks every 1000 ms.
        countDownTimer = new CountDownTimer(intervalUnit.toMillis(time), unitMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(countDownPrefix + formatRemaining(millisUntilFinished, unitMillis) + countDownSuffix);
                if (onCountDownTickListener != null) {
                    onCountDownTickListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Cleared before the finish listener runs, so a listener that calls startCountDown
                // again begins a fresh count.
                isCounting = false;
                countDownTimer = null;
                setText(normalText);
                if (onCountDownFinishListener != null) {
                    onCountDownFinishListener.onFinish();
                }
            }
        };
        countDownTimer.start();
    }

    private String formatRemaining(long millis, long unitMillis) {
        // Rounded up, so the first tick shows the full count (60, not 59).
        long units = (millis + unitMillis - 1) / unitMillis;
        if (!showFormatTime) {
            return String.valueOf(units);
        }
        // Example: 3700 second-units give 3700 seconds, that is 1 h 1 min 40 s, shown as
        // "01:01:40"; 90 give "01:30"; in MINUTES, 2 units give 120 seconds, shown as "02:00".
        long seconds = (units * unitMillis + 999) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }

    /**
     * Neither calls the finish listener nor resets the text; the caller does that where needed.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        isCounting = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With closeKeepCountDown true, the timer keeps running and setting the text after the
        // view has left the window.
        if (!closeKeepCountDown && isCounting) {
            cancelCountDown();
            setText(normalText);
        }
    }

    public interface OnCountDownStartListener {
        void onStart();
    }

    public interface OnCountDownTickListener {
        /**
         * Gets the milliseconds left as reported by the timer, not the rounded units shown in the
         * text.
         */
        void onTick(long untilFinished);
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }
}
