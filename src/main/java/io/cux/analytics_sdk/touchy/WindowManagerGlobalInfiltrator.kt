package io.cux.analytics_sdk.touchy

import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.Window
import io.cux.analytics_sdk.logger.CuxLog

/**
 * Watches every window the app adds (activities and dialogs alike) through the list of root views
 * that WindowManagerGlobal keeps, and wraps each window's callback so that touches, menus and back
 * presses reach the [TouchyCallback] before the app handles them.
 */
internal class WindowManagerGlobalInfiltrator(
    private val touchyCallback: TouchyCallback,
    private val logger: CuxLog
) {

    /**
     * Returns false when the root view list cannot be reached; touches are not monitored then.
     */
    fun infiltrate(): Boolean = try {
        val globalClass = Class.forName("android.view.WindowManagerGlobal")
        val global = globalClass.getMethod("getInstance").invoke(null)
        val viewsField = globalClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val views = viewsField.get(global) as ArrayList<View>
        if (views !is WatchedViews) {
            views.forEach { watch(it) }
            viewsField.set(global, WatchedViews(views))
        }
        true
    } catch (e: Exception) {
        logger.logE("Touch monitoring is not available", e)
        false
    }

    private fun watch(view: View) {
        try {
            val windowField = view.javaClass.getDeclaredField("mWindow").apply { isAccessible = true }
            val window = windowField.get(view) as? Window ?: return
            val callback = window.callback
            if (callback != null && callback !is TouchyWindowCallback) {
                window.callback = TouchyWindowCallback(callback, touchyCallback)
            }
        } catch (e: Exception) {
            logger.logD("Window of $view is not watched: ${e.message}")
        }
    }

    private inner class WatchedViews(views: ArrayList<View>) : ArrayList<View>(views) {
        override fun add(element: View): Boolean {
            watch(element)
            return super.add(element)
        }
    }
}

/**
 * Hands each event to the [TouchyCallback] first, then to the app's own callback unchanged.
 */
private class TouchyWindowCallback(
    private val delegate: Window.Callback,
    private val touchyCallback: TouchyCallback
) : Window.Callback by delegate {

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        event?.let { touchyCallback.dispatchTouchEvent(it) }
        return delegate.dispatchTouchEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            touchyCallback.onBackPressed()
        }
        return delegate.dispatchKeyEvent(event)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        touchyCallback.onMenuOpened(menu)
        return delegate.onMenuOpened(featureId, menu)
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        touchyCallback.onMenuItemSelected(item)
        return delegate.onMenuItemSelected(featureId, item)
    }
}
