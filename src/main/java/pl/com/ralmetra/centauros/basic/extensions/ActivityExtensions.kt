package pl.com.ralmetra.centauros.basic.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import timber.log.Timber

/**
 * The activity form of Fragment.hideKeyboard: hides the soft keyboard from the focused view's
 * window, or from a new view's when nothing has focus. A failure is only logged.
 */
fun Activity.hideKeyboard() {
    try {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    } catch (e: Exception) {
        Timber.w(e)
    }
}
