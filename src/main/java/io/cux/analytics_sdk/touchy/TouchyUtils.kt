package io.cux.analytics_sdk.touchy

import android.graphics.Rect
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

/**
 * x and y are screen coordinates (rawX/rawY), matched against getLocationOnScreen. The function
 * returns null when no qualifying view contains the point.
 */
fun findViewAt(
    viewGroup: ViewGroup,
    x: Int,
    y: Int,
    interactiveType: InteractiveType,
    counter: Int
): Pair<View, Rect>? {
    /**
     * Children are checked from the last one to the first one, because the last child
     * of a view group is drawn on top of the others.
     */

    for (i in 0 until viewGroup.childCount) {
        val view = viewGroup.getChildAt(viewGroup.childCount - i - 1)
        if (view.visibility != View.VISIBLE) continue
        val xy = intArrayOf(0, 0)
        view.getLocationOnScreen(xy)
        // Rect.contains treats right and bottom as exclusive. For a view at (10, 20) sized 100x50,
        // the point (110, 20) is outside.
        val rect = Rect(xy[0], xy[1], xy[0] + view.width, xy[1] + view.height)

        if (rect.contains(x, y)) {
            // 1 - the view itself matches the requested type. Return it.
            val enabledAndClickable = when (interactiveType) {
                // A CompoundButton qualifies even without a click listener. Other views need both
                // isClickable and an attached listener.
                InteractiveType.Clickable -> view is CompoundButton ||
                        (view.isClickable && view.hasOnClickListeners())

                InteractiveType.LongClickable -> view.isLongClickable

                else -> false
            } && view.isEnabled

            if (rect.contains(x, y) && enabledAndClickable) {
                return view to rect
            }
            // 2 - dive into children. May return the group in recursion
            if (view is ViewGroup) {
                // The first visible child group holding a qualifying view at the point ends the
                // search at this level. Siblings drawn beneath it are examined when the recursion
                // returns null.
                findViewAt(view, x, y, interactiveType, counter + 1)?.let { return it }
            }
        }
    }
    return null
}

/**
 * Null or empty titles are skipped. For example, titles "Share", null and "Delete" give "[Share;
 * Delete]", and an empty menu gives "[]". Any exception yields "".
 */
fun Menu.toMenuItems(): String =
    try {
        (0 until this.size())
            .map { this.getItem(it) }
            .map { it.title?.toString().orEmpty() }
            .filter { it.isNotEmpty() }
            .joinToString(separator = "; ", prefix = "[", postfix = "]")
    } catch (e: Exception) {
        ""
    }
