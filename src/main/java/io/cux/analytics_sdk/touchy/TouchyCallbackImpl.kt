/*
 * Turns raw touches, menu actions and back presses into analytics payloads handed to the sender.
 * provideContext builds a GestureDetector for one activity. dispatchTouchEvent and onTouch feed
 * events into that detector. Its listener finds the view under the finger with findViewAt and
 * passes screen and view bounds to the crawler handle functions. provideContext must run before
 * touches arrive; until it succeeds, events are only timed and logged. The listener callbacks
 * share one timestamp, set on each down and reused by the tap, long-press and double-tap reports
 * that follow.
 */
package io.cux.analytics_sdk.touchy

import android.app.Activity
import android.content.Context
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.graphics.Rect
import android.widget.CompoundButton

import io.cux.analytics_sdk.crawlers.OnUiEventListener
import io.cux.analytics_sdk.crawlers.TouchParams
import io.cux.analytics_sdk.crawlers.ViewParams
import io.cux.analytics_sdk.crawlers.handleOnCheckedChange
import io.cux.analytics_sdk.crawlers.handleOnClick
import io.cux.analytics_sdk.crawlers.handleOnLongClick
import io.cux.analytics_sdk.crawlers.handleOnScroll
import io.cux.analytics_sdk.crawlers.handleOnTouch
import io.cux.analytics_sdk.logger.CuxLog
import io.cux.analytics_sdk.sender.OnBackPressedPayload
import io.cux.analytics_sdk.sender.OnMenuItemSelectedPayload
import io.cux.analytics_sdk.sender.OnMenuOpenedPayload
import io.cux.analytics_sdk.sender.Sender
import io.cux.analytics_sdk.sender.createdAt
import io.cux.analytics_sdk.sender.toClassName
import io.cux.analytics_sdk.sender.toPathName
import java.lang.System.currentTimeMillis

internal class TouchyCallbackImpl(private val logger: CuxLog, private val sender: Sender) : TouchyCallback {

    /**
     * Null until provideContext succeeds. Each successful call replaces it, so only the latest
     * activity's listener gets events.
     */
    private var gestureDetector: GestureDetector? = null
    private var context: Context? = null

    override fun provideContext(activity: Activity?, onUiEventListener: OnUiEventListener?) {

        // Null when the activity is null or has no window; each gesture callback then skips its
        // report.
        val decorView = activity?.window?.decorView

        // Captured by the listener and set in onDown. Later callbacks of the same gesture
        // therefore report the value taken at the down, not at recognition. It stays empty if no
        // down has been seen yet.
        var createdAt = ""

        this.context = activity

        // Only construction is guarded. If it throws, gestureDetector keeps whatever value it had
        // before.
        try {
            gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {

                // The clickable view and its screen rectangle found at the last down, read later
                // by onSingleTapConfirmed.
                var activeViewResult: Pair<View, Rect>? = null

                override fun onDown(event: MotionEvent): Boolean {
                    val startTime = currentTimeMillis()

                    // Cleared first so a tap on empty space never reports a view found in an
                    // earlier gesture.
                    activeViewResult = null

                    createdAt = createdAt()

                    (decorView as? ViewGroup)?.let {
                        // Raw screen coordinates are used because findViewAt compares them with
                        // rectangles from getLocationOnScreen. The counter starts at 1 for the top
                        // level.
                        activeViewResult =
                            findViewAt(it, event.rawX.toInt(), event.rawY.toInt(), InteractiveType.Clickable, 1)
                    }

                    val executionTime = currentTimeMillis() - startTime
                    logger.logD("executionTime = $executionTime ms, SimpleOnGestureListener.onDown: event = $event")
                    return super.onDown(event)
                }

                // GestureDetector calls this only once the double-tap window has passed without a
                // second tap. It reuses the view found at the down instead of searching again.
                override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                    val startTime = currentTimeMillis()

                    val touchParams = TouchParams(
                        x = event.rawX.toInt(),
                        y = event.rawY.toInt(),
                    )

                    val result = activeViewResult
                    val decorViewGroup = decorView as? ViewGroup

                    val view = result?.first
                    val rect = result?.second

                    if (decorViewGroup != null) {
                        if (view != null && rect != null) {

                            val params = ViewParams(
                                vx = decorViewGroup.width,
                                vy = decorViewGroup.height,
                                viewX1 = rect.left,
                                viewY1 = rect.top,
                                viewX2 = rect.right,
                                viewY2 = rect.bottom,
                                pathname = view.toPathName()
                            )

                            // A CompoundButton is checked first, so tapping a checkbox sends a
                            // checked-change event with its current isChecked instead of a click.
                            // Long-click is tried before click, and only for views that are not
                            // also clickable.
                            if (view is CompoundButton && view.isEnabled) {
                                handleOnCheckedChange(
                                    value = view.isChecked,
                                    viewParam = params,
                                    sender = sender,
                                    createdAt = createdAt
                                )
                            } else if (view.isLongClickable && !view.isClickable && view.isEnabled) {
                                handleOnLongClick(
                                    viewParam = params, touch =
                                    touchParams, createdAt = createdAt, sender
                                )
                            } else if (view.isClickable && view.isEnabled) {
                                handleOnClick(
                                    viewParam = params, touch = touchParams,
                                    createdAt = createdAt, sender = sender
                                )
                            }
                            // Fires whenever a view was found at the down, even if none of the
                            // branches above reported anything. A tap on empty space goes to
                            // handleOnTouch and skips it.
                            onUiEventListener?.onEvent()
                        } else handleOnTouch(
                            portWidth = decorViewGroup.width,
                            portHeight = decorViewGroup.height,
                            activityName = activity.toPathName(),
                            event = event, sender = sender, createdAt = createdAt
                        )
                    }

                    val executionTime = currentTimeMillis() - startTime
                    logger.logD("executionTime = $executionTime ms, SimpleOnGestureListener.onSingleTapConfirmed: event = $event")
                    return super.onSingleTapConfirmed(event)
                }

                // Searches again with the long-clickable type, because onDown looked only for
                // clickable views. The timestamp set by onDown is reused.
                override fun onLongPress(event: MotionEvent) {
                    val startTime = currentTimeMillis()

                    (decorView as? ViewGroup)?.let {
                        val point = findViewAt(
                            viewGroup = it,
                            x = event.rawX.toInt(),
                            y = event.rawY.toInt(),
                            interactiveType = InteractiveType.LongClickable,
                            counter = 1
                        )

                        val view = point?.first
                        val rect = point?.second

                        if (view != null && rect != null) {

                            val touchParams = TouchParams(
                                x = event.rawX.toInt(),
                                y = event.rawY.toInt(),
                            )

                            val params = ViewParams(
                                vx = it.width, vy = it.height,
                                viewX1 = rect.left, viewY1 = rect.top,
                                viewX2 = rect.right, viewY2 = rect.bottom, pathname = view.toPathName()
                            )

                            // The view's state is checked again at report time. A view that no
                            // longer qualifies yields onEvent but no long-click event.
                            if (view.isLongClickable && view.isEnabled) {
                                handleOnLongClick(
                                    viewParam = params, touch =
                                    touchParams, createdAt = createdAt, sender
                                )
                            }
                            onUiEventListener?.onEvent()
                        } else handleOnTouch(
                            portWidth = it.width, portHeight = it.height,
                            activityName = activity.toPathName(), event = event, sender = sender, createdAt = createdAt
                        )
                    }
                    val executionTime = currentTimeMillis() - startTime
                    logger.logD("executionTime = $executionTime ms, SimpleOnGestureListener.onLongPress: event = $event")
                    super.onLongPress(event)
                }

                // GestureDetector calls this repeatedly during one drag. Each call reports the
                // gesture's first down (e1) against the current position (e2). For example, a drag
                // from (100, 800) to (100, 400) gives viewX1=100, viewY1=800, viewX2=100,
                // viewY2=400. A null e1 is reported as 0, 0.
                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    val startTime = currentTimeMillis()
                    decorView?.let {
                        handleOnScroll(
                            vx = it.width,
                            vy = it.height,
                            viewX1 = e1?.rawX?.toInt() ?: 0,
                            viewY1 = e1?.rawY?.toInt() ?: 0,
                            viewX2 = e2.rawX.toInt(),
                            viewY2 = e2.rawY.toInt(),
                            downTime = e2.downTime,
                            eventTime = e2.eventTime,
                            pathname = activity.toClassName(), sender = sender
                        )
                    }
                    // Runs on every scroll callback, even when decorView is null and nothing was
                    // sent.
                    onUiEventListener?.onEvent()
                    val executionTime = currentTimeMillis() - startTime
                    logger.logD("executionTime = $executionTime ms, SimpleOnGestureListener.onScroll: e1 = $e1, e2 = $e2")
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }

                // A double tap is reported as a plain touch with no view lookup. GestureDetector
                // passes the down of the first tap here, and onEvent is not called.
                override fun onDoubleTap(event: MotionEvent): Boolean {
                    val startTime = currentTimeMillis()

                    decorView?.let {
                        handleOnTouch(
                            portWidth = it.width,
                            portHeight = it.height,
                            activityName = activity.toPathName(),
                            event = event, sender = sender, createdAt = createdAt
                        )
                    }

                    val executionTime = currentTimeMillis() - startTime
                    logger.logD("executionTime = $executionTime ms, SimpleOnGestureListener.onDoubleTap: event = $event")
                    return super.onDoubleTap(event)
                }
            })

        } catch (e: Throwable) {
            // After a failure this activity gets no new detector, so its touches are not turned
            // into gesture events.
            logger.logE("Failed to initialize GestureDetector", e)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent) {
        val startTime = currentTimeMillis()
        // Without a detector the event is dropped, and only the timing line is logged.
        gestureDetector?.onTouchEvent(event)
        val executionTime = currentTimeMillis() - startTime
        logger.logD("executionTime = $executionTime ms, TouchyCallbackImpl.dispatchTouchEvent: event = $event")
    }

    override fun onTouch(v: View, event: MotionEvent) {
        val startTime = currentTimeMillis()
        // Feeds the same detector as dispatchTouchEvent, so gesture state is shared between the
        // two entry points.
        gestureDetector?.onTouchEvent(event)
        val executionTime = currentTimeMillis() - startTime
        logger.logD("executionTime = $executionTime ms, TouchyCallbackImpl.onTouch: event = $event")
    }

    override fun onMenuOpened(menu: Menu) {
        val startTime = currentTimeMillis()
        // toMenuItems drops items with empty titles and joins the rest, so titles Open, "" and
        // Save give "[Open; Save]". If reading the menu throws, it gives "".
        sender.send(
            OnMenuOpenedPayload(menuItems = menu.toMenuItems())
        )
        val executionTime = currentTimeMillis() - startTime
        logger.logD("executionTime = $executionTime ms, TouchyCallbackImpl.onMenuOpened: menu = $menu")
    }

    override fun onMenuItemSelected(item: MenuItem) {
        val startTime = currentTimeMillis()
        // A null title is sent as an empty string rather than failing.
        sender.send(OnMenuItemSelectedPayload(menuTitle = item.title?.toString().orEmpty()))
        val executionTime = currentTimeMillis() - startTime
        logger.logD("executionTime = $executionTime ms, TouchyCallbackImpl.onMenuItemSelected: item = $item")
    }

    override fun onBackPressed() {
        val startTime = currentTimeMillis()
        sender.send(OnBackPressedPayload())
        val executionTime = currentTimeMillis() - startTime
        logger.logD("executionTime = $executionTime ms, TouchyCallbackImpl.onBackPressed")
    }
}
