/*
 * Gates both touch entry points on one flag, so with swiping off the pager neither takes touches
 * from its pages nor drags.
 */
package de.syritia.blaetterkatalog.android.codebase.app.commonview.views.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off, so that its pages change only from code.
 */
public class SwipeDisablingViewPager extends ViewPager {

    private boolean swipeEnabled = true;

    public SwipeDisablingViewPager(Context context) {
        super(context);
    }

    public SwipeDisablingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The short-circuit skips super when swiping is off, so the pager never starts
        // intercepting a drag from its children.
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onTouchEvent(event);
    }
}
