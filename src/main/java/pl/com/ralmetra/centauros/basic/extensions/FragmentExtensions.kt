package pl.com.ralmetra.centauros.basic.extensions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import timber.log.Timber

/**
 * Any failure is only logged, such as requireContext or requireActivity throwing while the
 * fragment is detached.
 */
fun Fragment.hideKeyboard() {
    try {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = requireActivity().currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null)
            view = View(requireContext())

        imm.hideSoftInputFromWindow(view.windowToken, 0)
        // ALWAYS_HIDDEN also keeps the keyboard hidden when the window gets focus later.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    } catch (e: Exception) {
        Timber.w(e)
    }
}

/**
 * As in hideKeyboard, any exception here is only logged.
 */
fun Fragment.showKeyboard() {
    try {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = requireActivity().currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null)
            view = View(requireContext())

        imm.showSoftInput(view, 0)
    } catch (e: Exception) {
        Timber.w(e)
    }
}

fun Fragment.startActivityForResultWithTransition(
        intent: Intent,
        requestCode: Int,
        options: Bundle?
) {
    // A NullPointerException from the launch is dropped, and then no result ever arrives for
    // requestCode.
    try {
        startActivityForResult(intent, requestCode, options)
    } catch (e: NullPointerException) {
    }
}
