package io.cux.analytics_sdk.crawlers

import android.view.MotionEvent
import io.cux.analytics_sdk.CuxAnalytics
import io.cux.analytics_sdk.sender.CheckedChangePayload
import io.cux.analytics_sdk.sender.ClickPayload
import io.cux.analytics_sdk.sender.LongClickPayload
import io.cux.analytics_sdk.sender.ScreenTouchPayload
import io.cux.analytics_sdk.sender.ScrollPayloadRow
import io.cux.analytics_sdk.sender.Sender
import io.cux.analytics_sdk.sender.createdAt

/**
 * handle the event on touch event -> and puts the event to sender
 * @param portWidth the width of the android screen
 * @param portHeight the height of the android screen
 * @param activityName name of the screen on android
 * @param event the motion event on the screen
 * @param createdAt when the event occured
 * @param sender the event sender
 */
internal fun handleOnTouch(
    portWidth: Int,
    portHeight: Int,
    activityName: String,
    event: MotionEvent,
    createdAt: String,
    sender: Sender,
): Boolean {
    // rawX/rawY are screen coordinates rather than view-relative ones, so they match the
    // screen-based rectangles used for fragment lookup; toInt() drops the fractional part of the
    // pixel.
    val fragmentName = CuxAnalytics.lifecycleState.getFragmentNameByCoordinates(
        x = event.rawX.toInt(),
        y = event.rawY.toInt(),
    )
    // For example, activity "MainActivity" with fragment "Home" gives "MainActivity->Home". When
    // no fragment is found, the activity name is used alone.
    val pathname = if (fragmentName == null) activityName else "$activityName->$fragmentName"
    sender.send(
        ScreenTouchPayload(
            x = event.rawX.toInt(),
            y = event.rawY.toInt(),
            vx = portWidth,
            vy = portHeight,
            pathname = pathname,
            createdAt = createdAt,
        ),
    )
    // Returning false leaves the touch unconsumed, so normal touch handling still runs when this
    // result is a touch listener's answer.
    return false
}

/**
 * handle the event on click event -> and puts the event to sender
 *
 * @param viewParam view params from the view that was clicked
 * @param touch the motion event on the screen related with click
 * @param createdAt when the event occured
 * @param sender the event sender
 */
internal fun handleOnClick(
    viewParam: ViewParams,
    touch: TouchParams,
    createdAt: String,
    sender: Sender,
) {
    // x/y come from the touch, while vx, vy, the bounds and pathname come from the same
    // ViewParams, so the click can be placed inside that view.
    sender.send(
        ClickPayload(
            x = touch.x,
            y = touch.y,
            vx = viewParam.vx,
            vy = viewParam.vy,
            viewX1 = viewParam.viewX1,
            viewY1 = viewParam.viewY1,
            viewX2 = viewParam.viewX2,
            viewY2 = viewParam.viewY2,
            createdAt = createdAt,
            pathname = viewParam.pathname,
        ),
    )
}

/**
 * handle the event on long click event -> and puts the event to sender
 *
 * @param viewParam view params from the view that was long clicked
 * @param touch the motion event on the screen related with long click
 * @param createdAt when the event occured
 * @param sender the event sender
 */
internal fun handleOnLongClick(
    viewParam: ViewParams,
    touch: TouchParams,
    createdAt: String,
    sender: Sender,
) {
    // Same fields as a click; only the payload type marks it as a long click.
    sender.send(
        LongClickPayload(
            x = touch.x,
            y = touch.y,
            vx = viewParam.vx,
            vy = viewParam.vy,
            viewX1 = viewParam.viewX1,
            viewY1 = viewParam.viewY1,
            viewX2 = viewParam.viewX2,
            viewY2 = viewParam.viewY2,
            createdAt = createdAt,
            pathname = viewParam.pathname,
        ),
    )
}

/**
 * handle the event on checked change event -> and puts the event to sender
 *
 * @param value true or false
 * @param viewParam view params from the view whose checked state changed
 * @param sender the event sender
 * @param createdAt when the event occured
 */
internal fun handleOnCheckedChange(
    value: Boolean,
    viewParam: ViewParams,
    sender: Sender,
    createdAt: String,
) {
    // Unlike clicks, no touch point is sent here, only the new checked value with the view
    // geometry.
    sender.send(
        CheckedChangePayload(
            value = value,
            vx = viewParam.vx,
            vy = viewParam.vy,
            viewX1 = viewParam.viewX1,
            viewY1 = viewParam.viewY1,
            viewX2 = viewParam.viewX2,
            viewY2 = viewParam.viewY2,
            createdAt = createdAt,
            pathname = viewParam.pathname,
        ),
    )
}

/**
 * handle the event on scroll event -> and puts the event to sender
 * @param vx the position of the view (x)
 * @param vy the position of the view (y)
 * @param viewX1 the element x1
 * @param viewY1 the element y1
 * @param viewX2 the element x2
 * @param viewY2 the element y2
 * @param downTime when the touch starts
 * @param eventTime when the after touch end
 * @param pathname the pathname
 * @param sender the event sender
 */
internal fun handleOnScroll(
    vx: Int,
    vy: Int,
    viewX1: Int,
    viewY1: Int,
    viewX2: Int,
    viewY2: Int,
    downTime: Long,
    eventTime: Long,
    pathname: String,
    sender: Sender,
) {
    // Scrolls go through sendScroll rather than send, and createdAt is taken here at call time
    // instead of being passed in as for the other events.
    sender.sendScroll(
        ScrollPayloadRow(
            vx = vx,
            vy = vy,
            x1 = viewX1,
            y1 = viewY1,
            x2 = viewX2,
            y2 = viewY2,
            downTime = downTime,
            eventTime = eventTime,
            pathname = pathname,
            createdAt = createdAt(),
        ),
    )
}
