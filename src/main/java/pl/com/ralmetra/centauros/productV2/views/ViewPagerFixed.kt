/*
 * Wraps ViewPager touch handling so that an IllegalArgumentException raised by the superclass
 * becomes a Timber warning instead of an uncaught exception. Both overrides follow the same
 * pattern of delegating, catching, logging and falling back.
 */
package pl.com.ralmetra.centauros.productV2.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import timber.log.Timber

/**
 * ViewPager that logs and swallows IllegalArgumentException thrown while handling touch events.
 */
class ViewPagerFixed : ViewPager {

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            Timber.w(e)
        }

        // After a caught failure, false reports the event as unhandled instead of claiming it.
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            Timber.w(e)
        }

        // False here means the pager does not intercept, so child views keep receiving the
        // gesture.
        return false
    }
}
