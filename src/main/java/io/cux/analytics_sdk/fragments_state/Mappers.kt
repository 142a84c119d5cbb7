/*
 * Turns activities and fragments into snapshot records and lookup keys for the lifecycle state,
 * and converts Rect into VisibleRectangle. Keys pair the class name with the instance hash code.
 */
package io.cux.analytics_sdk.fragments_state

import android.app.Activity
import android.graphics.Rect
import androidx.fragment.app.Fragment
import io.cux.analytics_sdk.sender.VisibleRectangle
import io.cux.analytics_sdk.sender.toClassName

internal fun Activity.toInfo(): ActivityInfo {
    val outRect = Rect()
    // If the window or decor view is null, outRect stays at all zeros.
    window?.decorView?.getWindowVisibleDisplayFrame(outRect)
    return ActivityInfo(
            name = toClassName(),
            rect = outRect,
            hashCode = hashCode()
    )
}

internal fun Activity.toInfoKey() = ActivityInfoKey(toClassName(), hashCode())

internal fun Fragment.toInfo(): FragmentInfo {
    // requireView throws when the fragment has no view; the empty Rect used then contains no
    // point.
    val outRect = try {
        Rect().apply { requireView().getGlobalVisibleRect(this) }
    } catch (e: Exception) {
        Rect()
    }
    return FragmentInfo(
            name = toClassName(),
            rect = outRect,
            hashCode = hashCode(),
            resumedAt = System.currentTimeMillis(),
            // a NavHostFragment is not reported as the parent
            parent = parentFragment?.takeIf { it.javaClass.name != "androidx.navigation.fragment.NavHostFragment" }?.toClassName()
    )
}

internal fun Fragment.toInfoKey() = FragmentInfoKey(toClassName(), hashCode())

/**
 * Right and bottom are exclusive, so left 10 and right 110 give a width of 100.
 */
internal fun Rect.toVisibleRectangle() = VisibleRectangle(
        left = left,
        top = top,
        right = right,
        bottom = bottom,
        width = right - left,
        height = bottom - top
)
