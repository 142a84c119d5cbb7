// Small replacement for chauthai's SwipeRevealLayout (swipe-reveal-layout, not served): a frame whose last child
// (the main view) slides left by the width of the first child (the view behind it) when the user swipes it or
// open() is called, and slides back on close(); a listener hears the slide, the opening and the closing.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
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

    private final int touchSlop;
    private SwipeListener swipeListener;
    private StateListener stateListener;
    private boolean opened;
    private float downX;
    private float startOffset;
    private boolean dragging;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        // Here attrs only reach FrameLayout, so the library's own layout attributes, such as
        // dragEdge and mode, change nothing in this stub. The library itself reads them.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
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
        slideTo(revealWidth(), animation);
    }

    public void close(boolean animation) {
        slideTo(0, animation);
    }

    private View mainView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int revealWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    private void slideTo(float offset, boolean animation) {
        View main = mainView();
        if (main == null) return;
        if (animation) {
            main.animate().translationX(-offset).start();
        } else {
            main.setTranslationX(-offset);
        }
        boolean open = offset > 0;
        if (swipeListener != null) {
            swipeListener.onSlide(this, revealWidth() == 0 ? 0f : offset / revealWidth());
            if (open != opened || !open) {
                if (open) swipeListener.onOpened(this);
                else swipeListener.onClosed(this);
            }
        }
        opened = open;
        if (stateListener != null) stateListener.onStateChanged(this, open);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                View main = mainView();
                startOffset = main == null ? 0 : -main.getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View main = mainView();
        if (main == null) return super.onTouchEvent(event);
        float offset = Math.max(0, Math.min(revealWidth(), startOffset + downX - event.getX()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                main.setTranslationX(-offset);
                if (swipeListener != null && revealWidth() > 0) swipeListener.onSlide(this, offset / revealWidth());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset > revealWidth() / 2f) open(true);
                else close(true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
