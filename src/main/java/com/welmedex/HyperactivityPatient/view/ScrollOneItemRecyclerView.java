/*
 * RecyclerView with a LinearLayoutManager that pages one item at a time. Every fling, and any slow
 * drag released more than 100 pixels from its start, becomes a scroll that lines up the next or
 * previous item with the list's edge. dispatchTouchEvent records the down point and uses the first
 * move to decide whether the gesture runs along the scroll axis. onTouchEvent reports moves only
 * in that case, measures the release velocity, and on a near-zero velocity picks a direction from
 * how much of the first visible item still shows. fling picks the target item, tells the listener,
 * and calls smoothScrollBy, which reaches RecyclerView internals by reflection to scroll by an
 * exact distance.
 */
package com.welmedex.HyperactivityPatient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.animation.Interpolator;
import android.view.View;

import androidx.core.view.VelocityTrackerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScrollOneItemRecyclerView extends RecyclerView {
    /**
     * Down coordinates, read by the first move in dispatchTouchEvent and again on release in
     * onTouchEvent to measure the drag distance.
     */
    private int downY;
    private int downX;
    /**
     * View size cached by onSizeChanged. fling and the release snap measure item edges against it,
     * so both read 0 until the first size change.
     */
    private int height;
    private int width;
    private VelocityTracker mVelocityTracker;
    /**
     * Position targeted by the previous fling, starting at 0, and reported to the listener as the
     * old page.
     */
    private int lastPosition;
    private boolean canTouchChangePage =true;
    private OnPagerChangedListener onPagerChangedListener;
    /**
     * True only between a down and its first move, so that only the first move sets canFocus.
     */
    private boolean isFirstDown;
    /**
     * True when the first move ran along the list's scroll axis. onTouchEvent uses it to decide
     * whether to report moves as handled.
     */
    private boolean canFocus;
    private int oldScrollState;

    public ScrollOneItemRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only down and move are examined here, and every event still goes on to super.
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                isFirstDown = true;
                canFocus =true;
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                if (!isFirstDown){
                    break;
                }

                isFirstDown = false;
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                int offsetX = Math.abs(moveX-downX);
                int offsetY = Math.abs(moveY-downY);


                LayoutManager myLayoutManager = getLayoutManager();
                if (myLayoutManager!=null){

                    boolean canScrollVertically = myLayoutManager.canScrollVertically();

                    // A first move of at most 1 pixel on both axes counts as no direction. Ties go
                    // to the horizontal branch: in a vertical list, a first move of dx 10, dy 3 or
                    // dx 5, dy 5 sets canFocus false, while dx 3, dy 10 sets it true.
                    if (offsetX<=1 && offsetY<=1){
                        canFocus = false;
                    }else {
                        if (offsetX>=offsetY){
                            canFocus = !canScrollVertically;
                        }else {
                            canFocus = canScrollVertically;
                        }
                    }
                }


                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // While paging is locked, the list never takes touches away from its children.
        if (!canTouchChangePage){
            return false;
        }

        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Consuming the event without calling super keeps the list still while paging is locked.
        if (!canTouchChangePage){
            return true;
        }

        if (mVelocityTracker==null){
            mVelocityTracker =VelocityTracker.obtain();
        }

        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager==null){
            return false;
        }

        boolean canScrollHorizontally = layoutManager.canScrollHorizontally();
        boolean canScrollVertically = layoutManager.canScrollVertically();

        // The copy is what the velocity tracker receives. Every path recycles it, including the
        // move branch before its early return.
        MotionEvent vtev= MotionEvent.obtain(event);

        boolean b = true;
        switch (event.getAction()){
            case MotionEvent.ACTION_MOVE:
                // super runs first, so the list still follows the finger. A move is reported as
                // handled only when canFocus says the gesture runs along the scroll axis. Moves
                // return here and never reach the tracker.
                b = super.onTouchEvent(event);

                if (b  && canFocus){
                    b = true;
                }else {
                    b = false;
                }

                vtev.recycle();
                return b;
            case MotionEvent.ACTION_UP:


                mVelocityTracker.addMovement(vtev);
                // Units of 1000 give pixels per second, capped at 8000. The sign is flipped and
                // the cross axis is zeroed, so a finger moving toward the start (left or up) gives
                // a positive value along the scroll axis.
                mVelocityTracker.computeCurrentVelocity(1000,8000);
                float xVelocity = canScrollHorizontally?-VelocityTrackerCompat.getXVelocity(mVelocityTracker,event.getPointerId(0)):0;
                float yVelocity = canScrollVertically?-VelocityTrackerCompat.getYVelocity(mVelocityTracker,event.getPointerId(0)):0;






                // Only a release whose velocity truncates to 0 on both axes is snapped here.
                // Faster releases are left to super.onTouchEvent below.
                if ((int)xVelocity==0 && (int)yVelocity==0 && layoutManager instanceof LinearLayoutManager){


                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    View childAt = layoutManager.findViewByPosition(firstItemPosition);

                    int moveX = (int) event.getX();
                    int moveY = (int) event.getY();
                    int offsetX = Math.abs(moveX-downX);
                    int offsetY = Math.abs(moveY-downY);

                    if (canScrollHorizontally){
                        // Example with width 1080: if the first visible item's right edge is at
                        // 700, more than half of it still shows, so fling(-5000,0) goes back to
                        // it. At 400, fling(5000,0) moves on to the next item. Drags of 100 pixels
                        // or less are not snapped.
                        if (offsetX>100 && childAt!=null){
                            int right = childAt.getRight();

                            if (right>width/2){
                                fling(-5000,0);
                            }else {
                                fling(5000,0);
                            }
                        }
                    }else if (canScrollVertically){

                        // The vertical choice works the same way, comparing the item's bottom with
                        // half the height.
                        if (offsetY>100 && childAt!=null){
                            int bottom = childAt.getBottom();

                            if (bottom>height/2){
                                fling(0,-5000);
                            }else {
                                fling(0,5000);
                            }

                        }



                    }

                }
                break;
            default:
                // Down and other actions land here. With b false, they are fed to the tracker
                // below, while the up branch has already fed its own event.
                b = false;
                break;
        }


        if (!b){
            mVelocityTracker.addMovement(vtev);
        }
        vtev.recycle();
        // super receives every event that reaches this point, the up event included, after the
        // snap above may have started a scroll.
        return super.onTouchEvent(event);
    }


    @Override
    public boolean fling(int velocityX, int velocityY) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager){
            // Stays -1 when the manager scrolls on neither axis, and that -1 is then reported and
            // stored.
            int currentPosition = -1;

            if (layoutManager.canScrollVertically()){
                // Forward: scroll by the last visible item's top so it reaches the list's top
                // edge, since the height terms cancel out. For example, height 1000 and top 400
                // give dy 400. A missing view gives 0, so nothing scrolls.
                if (velocityY>0){
                    currentPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    View view = layoutManager.findViewByPosition(currentPosition);
                    int offsetH = view != null ? view.getTop() : 0;
                    offsetH = height - (height-offsetH);
                    smoothScrollBy(0,offsetH,velocityX,Math.max(velocityY, 5000));
                }else {
                    // Backward: scroll by the first visible item's bottom minus the height, which
                    // lines up a page-tall item with the top. For example, bottom 300 and height
                    // 1000 give dy -700. A missing view gives 0.
                    currentPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    View view = getLayoutManager().findViewByPosition(currentPosition);
                    int offsetH = view != null ? view.getBottom() : height;
                    offsetH = offsetH - height;
                    smoothScrollBy(0, offsetH, velocityX, Math.min(velocityY, -5000));
                }
            }

            if (layoutManager.canScrollHorizontally()){
                // Mirrors the vertical branch, using left, right and width.
                if (velocityX>0){
                    currentPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    View view = layoutManager.findViewByPosition(currentPosition);

                    int offsetW = view != null ? view.getLeft() : 0;

                    offsetW = width - (width-offsetW);
                    smoothScrollBy(offsetW,0,Math.max(velocityX, 5000),velocityY);
                }else {
                    currentPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    View view = getLayoutManager().findViewByPosition(currentPosition);
                    int offsetW = view != null ? view.getRight() : width;
                    offsetW = offsetW-width;
                    smoothScrollBy(offsetW,0,Math.min(velocityX,  -5000),velocityY);
                }
            }

            // The listener hears of every fling, even when the target equals the previous
            // position.
            if (onPagerChangedListener!=null){

                onPagerChangedListener.onPagerChanged(lastPosition,currentPosition);
            }
            lastPosition = currentPosition;
        }
        // Always returns true, so the caller treats the fling as handled. A layout manager that is
        // not a LinearLayoutManager gets no scroll at all.
        return true;
    }

    /**
     * Reaches private RecyclerView fields by reflection to start ViewFlinger.smoothScrollBy, which
     * takes a duration, not a velocity: the duration follows from the distance. Any failed lookup
     * ends the call without scrolling.
     */
    public void smoothScrollBy(int dx, int dy, int velocityX, int velocityY){
        try {
            Class<?> rvClass;
            try {
                rvClass= Class.forName(RecyclerView.class.getName());
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return;
            }

            Field field =rvClass.getDeclaredField("mLayout");
            field.setAccessible(true);
            LayoutManager layoutManager;
            try {
                layoutManager = (LayoutManager) field.get(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return;
            }

            if (layoutManager == null) {
                return;
            }

            // A suppressed layout gets no scroll. The whole method depends on these private field
            // names matching RecyclerView's.
            Field layoutFrozenField =rvClass.getDeclaredField("mLayoutSuppressed");
            layoutFrozenField.setAccessible(true);
            boolean layoutFrozen;
            try {
                layoutFrozen = (Boolean) layoutFrozenField.get(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return;
            }
            if (layoutFrozen) {
                return;
            }
            // Zeroing the axis the manager cannot scroll keeps the scroll on one axis. A call left
            // with 0,0 starts nothing.
            if (!layoutManager.canScrollHorizontally()) {
                dx = 0;
            }
            if (!layoutManager.canScrollVertically()) {
                dy = 0;
            }

            Field mViewFlingerField =rvClass.getDeclaredField("mViewFlinger");
            mViewFlingerField.setAccessible(true);

            Class<?> classViewFlinger;
            try {
                classViewFlinger = Class.forName(mViewFlingerField.getType().getName());
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return;
            }


            Method mMethod = null;
            try {
                mMethod = classViewFlinger.getDeclaredMethod("smoothScrollBy", int.class, int.class, int.class, Interpolator.class);
                mMethod.setAccessible(true);

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                return;
            }

            if (dx != 0 || dy != 0) {

                Log.d("MySmoothScrollBy", "dx="+dx+" dy="+dy);

                try {
                    Object object = mViewFlingerField.get(this);
                    // A null interpolator hands no curve to the flinger, so it uses its own.
                    mMethod.invoke(object, dx, dy, UNDEFINED_DURATION, null);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }

        } catch (NoSuchFieldException e) {

        }
    }

    /**
     * When false, touches neither scroll nor change pages. Direct calls to fling and
     * smoothScrollBy still scroll.
     */
    public void setCanTouchChangePage(boolean canTouchChangePage) {
        this.canTouchChangePage = canTouchChangePage;
    }

    public void setOnPagerChangedListener(OnPagerChangedListener onPagerChangedListener) {
        this.onPagerChangedListener = onPagerChangedListener;
    }

    /**
     * Receives the previous and the newly targeted adapter position. currentPosition can be -1.
     */
    public interface OnPagerChangedListener{
        void onPagerChanged(int lastPosition,int currentPosition);
    }
}
