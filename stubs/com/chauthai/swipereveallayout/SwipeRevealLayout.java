// Stand-in for Chau Thai's SwipeRevealLayout (com.chauthai.swipereveallayout, not served by Maven
// Central): a row whose main view (the last child) slides aside to reveal the view under it (the
// first child). open() and close() move it, with or without animation, and tell the listener;
// the row is not dragged by touch.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    public static class SimpleSwipeListener implements SwipeListener {
        @Override
        public void onClosed(SwipeRevealLayout view) {
        }

        @Override
        public void onOpened(SwipeRevealLayout view) {
        }

        @Override
        public void onSlide(SwipeRevealLayout view, float slideOffset) {
        }
    }

    interface StateListener {
        void onStateChanged(SwipeRevealLayout view, boolean opened);
    }

    private static final long ANIMATION_MS = 250;

    private SwipeListener swipeListener;
    private StateListener stateListener;
    private boolean opened;

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isClosed() {
        return !opened;
    }

    public void open(boolean animation) {
        move(true, animation);
    }

    public void close(boolean animation) {
        move(false, animation);
    }

    private void move(boolean open, boolean animation) {
        View main = getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
        View secondary = getChildCount() < 2 ? null : getChildAt(0);
        float target = open && secondary != null ? -secondary.getWidth() : 0f;
        opened = open;
        if (main != null) {
            if (animation) {
                main.animate().translationX(target).setDuration(ANIMATION_MS).withEndAction(this::report).start();
            } else {
                main.setTranslationX(target);
                report();
            }
        } else {
            report();
        }
    }

    private void report() {
        if (swipeListener != null) {
            swipeListener.onSlide(this, opened ? 1f : 0f);
            if (opened) swipeListener.onOpened(this);
            else swipeListener.onClosed(this);
        }
        if (stateListener != null) stateListener.onStateChanged(this, opened);
    }
}
