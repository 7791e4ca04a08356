/*
 * Watches one root view's layout passes and turns the height hidden at the bottom of the window
 * into open and closed events for the registered listeners. The isSoftKeyboardOpened flag means
 * each listener hears only changes of state, not every layout pass.
 */
package com.welmedex.HyperactivityPatient.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听软键盘弹出与收起：根视图每次布局后比较窗口可见区域与整个窗口的高度，
 * 被遮住的部分超过窗口高度的15%即认为键盘弹出，遮住的高度就是键盘高度。
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View rootView;
    /**
     * Starts false, so a keyboard that is already open when the watcher is built gets reported on
     * the first layout pass.
     */
    private boolean isSoftKeyboardOpened;

    public KeyboardWatcher(View rootView) {
        this.rootView = rootView;
        // Registering in the constructor means the watcher starts listening as soon as it is
        // created.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int windowHeight = rootView.getRootView().getHeight();
        // In a 2000 px window with the visible frame ending at 1250, the hidden height is 750,
        // which is above the 300 px threshold, so the open event carries 750.
        int keyboardHeight = windowHeight - visible.bottom;
        if (!isSoftKeyboardOpened && keyboardHeight > windowHeight * 0.15) {
            isSoftKeyboardOpened = true;
            // Iterating over a copy lets a listener add another listener during the callback
            // without a ConcurrentModificationException.
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardOpened(keyboardHeight);
            }
        } else if (isSoftKeyboardOpened && keyboardHeight <= windowHeight * 0.15) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
