/*
 * Receives window events; the wrapping window callback reports touches, opened menus, selected
 * menu items and back presses here before the app's own callback gets the same event.
 */
package io.cux.analytics_sdk.touchy

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import io.cux.analytics_sdk.crawlers.OnUiEventListener

/**
 * Receives what the user does in the app's windows.
 */
interface TouchyCallback {
    fun provideContext(activity: Activity?, onUiEventListener: OnUiEventListener?)
    fun dispatchTouchEvent(event: MotionEvent)
    fun onTouch(v: View, event: MotionEvent)
    fun onMenuOpened(menu: Menu)
    fun onMenuItemSelected(item: MenuItem)
    /**
     * Called when the back key is released, not when it is pressed.
     */
    fun onBackPressed()
}
