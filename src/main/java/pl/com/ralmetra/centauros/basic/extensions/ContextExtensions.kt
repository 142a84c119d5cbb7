package pl.com.ralmetra.centauros.basic.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/** True only for UI_MODE_NIGHT_YES, so an undefined night mode counts as light. */
fun Context.isDarkMode(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/**
 * Starts the activity with the given transition options; as in
 * Fragment.startActivityForResultWithTransition, a NullPointerException from the launch is dropped.
 */
fun Activity.startActivityWithTransition(intent: Intent, options: Bundle?) {
    try {
        startActivity(intent, options)
    } catch (e: NullPointerException) {
    }
}

fun Activity.setStatusBarColor(@ColorRes color: Int) {
    window.statusBarColor = ContextCompat.getColor(this, color)
}

/** Has a screen reader announce [message]; nothing happens while accessibility is off. */
fun Context.sendAccessibilityMessage(message: String) {
    val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return
    if (!manager.isEnabled) return
    val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
    event.text.add(message)
    manager.sendAccessibilityEvent(event)
}

fun Context.sendAccessibilityMessage(@StringRes message: Int) = sendAccessibilityMessage(getString(message))

/** Full screen brightness while a code is shown to a scanner ([on] true); false gives it back to the system. */
fun Activity.changeBrightness(on: Boolean) {
    val params = window.attributes
    params.screenBrightness = if (on) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
    window.attributes = params
}

/** Lets the content draw under a transparent status bar; the screen places its views by the window insets. */
fun Activity.drawBehindStatusBar() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
}
