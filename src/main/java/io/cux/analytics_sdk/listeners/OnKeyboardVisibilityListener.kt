/*
 * Callback contract for reporting when a keyboard becomes visible or hidden.
 */
package io.cux.analytics_sdk.listeners

interface OnKeyboardVisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
}
