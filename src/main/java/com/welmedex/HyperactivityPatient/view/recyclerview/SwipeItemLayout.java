package com.welmedex.HyperactivityPatient.view.recyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row whose content can be dragged to the right (never past the row's width) and springs back
 * when released. The content is moved by scrolling, so the scrollXListener gets getScrollX(): 0
 * at rest, negative while dragged right. The release goes to the OnItemUpListener before the
 * spring-back. Inside a RecyclerView the drag is driven by OnSwipeItemTouchListener, so vertical
 * scrolling and clicks keep working.
 */
public class SwipeItemLayout extends FrameLayout {

    private boolean canScroll = true;
    private scrollXListener scrollXListener;
    private OnItemUpListener onItemUpListener;
    private ValueAnimator backAnimator;

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    public void setScrollXListener(scrollXListener scrollXListener) {
        this.scrollXListener = scrollXListener;
    }

    public void setOnItemUpListener(OnItemUpListener onItemUpListener) {
        this.onItemUpListener = onItemUpListener;
    }

    /**
     * Moves the content dx pixels to the right of its rest position, clamped to [0, width].
     */
    void dragTo(float dx) {
        if (backAnimator != null) {
            backAnimator.cancel();
        }
        float offset = Math.max(0f, Math.min(getWidth(), dx));
        applyScroll(-(int) offset);
    }

    private void applyScroll(int x) {
        scrollTo(x, 0);
        if (scrollXListener != null) {
            scrollXListener.scrollX(getScrollX());
        }
    }

    /**
     * Reports the release, then slides the content back to its rest position.
     */
    void release() {
        if (onItemUpListener != null) {
            onItemUpListener.onItemUp();
        }
        if (getScrollX() == 0) {
            return;
        }
        backAnimator = ValueAnimator.ofInt(getScrollX(), 0);
        backAnimator.setDuration(200);
        backAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyScroll((Integer) animation.getAnimatedValue());
            }
        });
        backAnimator.start();
    }

    public interface scrollXListener {
        void scrollX(int x);
    }

    public interface OnItemUpListener {
        void onItemUp();
    }

    /**
     * Watches the RecyclerView's touches: a mainly horizontal move to the right past the touch
     * slop on a row holding a SwipeItemLayout (that can scroll) is taken over and drags that row.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int touchSlop;
        private SwipeItemLayout captured;
        private float downX;
        private float downY;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    View child = rv.findChildViewUnder(downX, downY);
                    captured = child == null ? null : findSwipeItem(child);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (captured != null && captured.isCanScroll() && !dragging) {
                        float dx = e.getX() - downX;
                        float dy = e.getY() - downY;
                        if (dx > touchSlop && dx > Math.abs(dy)) {
                            dragging = true;
                            // Measured from here, so the row does not jump by the slop.
                            downX = e.getX();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    captured = null;
                    dragging = false;
                    break;
            }
            return dragging;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (captured == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    captured.dragTo(e.getX() - downX);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    captured.release();
                    captured = null;
                    dragging = false;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        private static SwipeItemLayout findSwipeItem(View view) {
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout found = findSwipeItem(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
