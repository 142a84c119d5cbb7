/*
 * Shows short messages as snackbars styled with the app's own layouts, and publishes through
 * snackbarVisible whether one of them is on screen. The positive and negative variants inflate a
 * custom layout into a transparent Material Snackbar. When the given view contains a bottomNav
 * view, they anchor the bar above it, and they attach defaultCallback so that shown and dismissed
 * events flip the shared flag. The deprecated show overloads use CenterSnackbar instead and
 * restyle its own views. Overloads taking an Int treat it as a string resource id, resolve it and
 * hand over to the String version.
 */
package pl.com.ralmetra.centauros.basic.extensions

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.CenterSnackbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import pl.com.ralmetra.centauros.R

object TSnackBarHelper {

    /**
     * One flag is shared by every bar that registers one of the two callbacks below, and the
     * latest event wins: with two overlapping bars, the first dismissal sets false while the other
     * is still showing.
     */
    private val _snackbarVisible = MutableStateFlow(false)
    /**
     * This is a read-only view for observers; collectors get the current value first, then each
     * change.
     */
    val snackbarVisible = _snackbarVisible.asStateFlow()
    /**
     * tryEmit on a StateFlow never suspends or fails, so it can be called directly from these UI
     * callbacks.
     */
    private val defaultCallback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {

        override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
            _snackbarVisible.tryEmit(false)
        }

        override fun onShown(transientBottomBar: Snackbar) {
            _snackbarVisible.tryEmit(true)
        }
    }

    /**
     * This does the same flag updates for CenterSnackbar; the nullable bar argument is not used.
     */
    private val callbackCenter = object : CenterSnackbar.Callback() {

        override fun onDismissed(snackbar: CenterSnackbar?, event: Int) {
            _snackbarVisible.tryEmit(false)
        }

        override fun onShown(snackbar: CenterSnackbar?) {
            _snackbarVisible.tryEmit(true)
        }
    }

    @Deprecated("Use showPositive or showPositiveNew")
    fun show(
        view: View, text: String
    ) {
        val snackbar = CenterSnackbar.make(
            view, text, 0
        ).also {
            it.setActionTextColor(Color.WHITE)
        }
        val sbView = snackbar.view
        sbView.background = ContextCompat.getDrawable(view.context, R.drawable.background_snackbar)
        // The !! throws if the bar's view has no snackbar_text child.
        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)!!
        textView.setTextColor(Color.WHITE)
        textView.gravity = Gravity.CENTER
        textView.maxLines = 50
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        // Among the deprecated overloads, only this one and the Int overload that delegates to it
        // update snackbarVisible.
        snackbar.setCallback(callbackCenter)
        snackbar.show()
    }

    @Deprecated("Use showPositive or showPositiveNew")
    fun show(
        view: View, text: String, actionText: String, action: View.OnClickListener
    ) {
        val snackbar = CenterSnackbar.make(
            view, text, 0
        ).also {
            it.setAction(actionText, action)
            it.setActionTextColor(Color.WHITE)
        }
        val sbView = snackbar.view
        val textAction = sbView.findViewById<TextView>(R.id.snackbar_action)!!
        // This keeps the action label in the case it was given rather than upper-casing it.
        textAction.isAllCaps = false
        sbView.setPadding(20, 20, 20, 20)
        // The cast throws ClassCastException unless the bar's parent uses margin layout params;
        // padding and margins here are raw pixels, so their size on screen varies with density.
        val paramsSbView = sbView.layoutParams as ViewGroup.MarginLayoutParams
        paramsSbView.setMargins(50, 0, 50, 0)
        sbView.background = ContextCompat.getDrawable(view.context, R.drawable.background_snackbar)
        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)!!
        textView.setTextColor(Color.WHITE)
        textView.gravity = Gravity.START
        textView.maxLines = 50
        textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        snackbar.show()
    }

    @Deprecated("Use showPositive or showPositiveNew")
    fun show(
        view: View, text: Int, actionText: String, action: View.OnClickListener
    ) {
        // This throws Resources.NotFoundException if text is not a valid string resource id.
        val stringText = view.resources.getString(text)
        show(view, stringText, actionText, action)
    }

    @Deprecated("Use showPositive or showPositiveNew")
    fun show(
        view: View, text: Int
    ) {
        val stringText = view.resources.getString(text)
        show(view, stringText)
    }

    fun showPositive(
        view: View, text: String
    ) {
        // The layout is inflated with no parent, so its root layout params are dropped and addView
        // below supplies defaults.
        val customLayout = LayoutInflater.from(view.context).inflate(R.layout.custom_toast_positive, null)
        (customLayout.findViewById<TextView>(R.id.text)!!).text = text

        // The Material bar supplies placement, timing and callbacks, while the custom layout
        // carries the message.
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)

        // The background is transparent so that only the custom layout's own background shows;
        // padding is zeroed so the layout fills the bar.
        snackbar.view.setBackgroundColor(Color.TRANSPARENT)
        val layout = snackbar.view as Snackbar.SnackbarLayout
        layout.setPadding(0, 0, 0, 0)
        // Index 0 puts the custom view ahead of the bar's built-in content.
        layout.addView(customLayout, 0)

        // findViewById searches view and its descendants; when a bottomNav is found, the bar
        // appears above it instead of over it.
        view.findViewById<BottomNavigationView?>(R.id.bottomNav)?.let {
            snackbar.setAnchorView(it)
        }
        snackbar.addCallback(defaultCallback)
        snackbar.show()
    }

    fun showPositiveNew(view: View, text: String) {
        val customLayout = LayoutInflater.from(view.context).inflate(R.layout.custom_toast_positive_new, null)
        (customLayout.findViewById<TextView>(R.id.text)!!).text = text

        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)

        snackbar.view.setBackgroundColor(Color.TRANSPARENT)
        val layout = snackbar.view as Snackbar.SnackbarLayout
        // This converts dp to pixels for the current screen: at density 2.0, 16 dp gives 32 px
        // side padding and 80 dp gives 160 px bottom padding. This variant sets no anchor and no
        // callback, so snackbarVisible does not change.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, view.resources.displayMetrics
        ).toInt()
        val paddingBottom = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 80f, view.resources.displayMetrics
        ).toInt()
        layout.setPadding(padding, 0, padding, paddingBottom)
        layout.addView(customLayout, 0)

        snackbar.show()
    }

    /**
     * Builds a positive bar with a visible action button and returns it, so the caller can dismiss
     * or inspect it; both the optional callback and defaultCallback get its events.
     */
    fun showPositiveWithCallback(
        view: View, text: String, actionText: String, action: View.OnClickListener, callback: BaseTransientBottomBar.BaseCallback<Snackbar>? = null
    ) : Snackbar{
        val customLayout = LayoutInflater.from(view.context).inflate(R.layout.custom_toast_positive, null)
        val textView = customLayout.findViewById<TextView>(R.id.text)!!
        val actionTextView = customLayout.findViewById<TextView>(R.id.actionButton)!!
        val snackBarView = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
        textView.text = text
        actionTextView.text = actionText
        // The caller's action runs first, then dismiss, which fires onDismissed and sets
        // snackbarVisible back to false.
        actionTextView.setOnClickListener {
            action.onClick(it)
            snackBarView.dismiss()
        }
        // The button is shown whatever actionText holds, unlike the negative variant.
        actionTextView.visibility = View.VISIBLE

        callback?.let {
            snackBarView.addCallback(it)
        }
        snackBarView.view.setBackgroundColor(Color.TRANSPARENT)
        val layout = snackBarView.view as Snackbar.SnackbarLayout
        layout.setPadding(0, 0, 0, 0)
        layout.addView(customLayout, 0)


        view.findViewById<BottomNavigationView?>(R.id.bottomNav)?.let {
            snackBarView.setAnchorView(it)
        }
        snackBarView.addCallback(defaultCallback)
        snackBarView.show()
        return snackBarView
    }

    fun showPositive(
        view: View, text: String, actionText: String, action: View.OnClickListener
    ) {
        // No extra callback is passed, and the returned Snackbar is dropped.
        showPositiveWithCallback(view, text, actionText, action, null)
    }

    fun showNegative(
        view: View, text: String
    ) {
        // This is the same assembly as showPositive(view, text), with the negative layout.
        val customLayout = LayoutInflater.from(view.context).inflate(R.layout.custom_toast_negative, null)
        (customLayout.findViewById<TextView>(R.id.text)!!).text = text

        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)

        snackbar.view.setBackgroundColor(Color.TRANSPARENT)
        val layout = snackbar.view as Snackbar.SnackbarLayout
        layout.setPadding(0, 0, 0, 0)
        layout.addView(customLayout, 0)

        view.findViewById<BottomNavigationView?>(R.id.bottomNav)?.let {
            snackbar.setAnchorView(it)
        }
        snackbar.addCallback(defaultCallback)
        snackbar.show()
    }

    /**
     * Assembles the bar the same way as showPositiveWithCallback, but with the negative layout and
     * no return value.
     */
    fun showNegativeWithCallback(
        view: View,
        text: String,
        actionText: String,
        action: View.OnClickListener,
        callback: BaseTransientBottomBar.BaseCallback<Snackbar>? = null,
    ) {
        val customLayout =
            LayoutInflater.from(view.context).inflate(R.layout.custom_toast_negative, null)
        val textView = customLayout.findViewById<TextView>(R.id.text)!!
        val actionTextView = customLayout.findViewById<TextView>(R.id.actionButton)!!
        textView.text = text
        actionTextView.text = actionText
        // The listener is attached as it is, so tapping the action does not dismiss the bar; it
        // stays until its timeout or another dismissal.
        actionTextView.setOnClickListener(action)
        // The flag passed to visibleIfTrue is false exactly when actionText is null or empty.
        actionTextView.visibleIfTrue(!TextUtils.isEmpty(actionText))
        val snackBarView = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
        snackBarView.view.setBackgroundColor(Color.TRANSPARENT)
        callback?.let {
            snackBarView.addCallback(it)
        }
        snackBarView.addCallback(defaultCallback)
        val layout = snackBarView.view as Snackbar.SnackbarLayout
        layout.setPadding(0, 0, 0, 0)
        layout.addView(customLayout, 0)

        view.findViewById<BottomNavigationView?>(R.id.bottomNav)?.let {
            snackBarView.setAnchorView(it)
        }
        snackBarView.show()
    }

    fun showNegative(
        view: View, text: String, actionText: String, action: View.OnClickListener
    ) {
        showNegativeWithCallback(view, text, actionText, action, null)
    }

    fun showPositive(
        view: View, text: Int, actionText: String, action: View.OnClickListener
    ) {
        // The resolved text goes on through showPositiveWithCallback with no extra callback.
        val stringText = view.resources.getString(text)
        showPositive(view, stringText, actionText, action)
    }

    fun showPositive(
        view: View, text: Int
    ) {
        // This resolves the id, then shows the plain positive layout without an action.
        val stringText = view.resources.getString(text)
        showPositive(view, stringText)
    }

    fun showNegative(
        view: View, text: Int, actionText: String, action: View.OnClickListener
    ) {
        // The resolved text goes on through showNegativeWithCallback with no extra callback.
        val stringText = view.resources.getString(text)
        showNegative(view, stringText, actionText, action)
    }

    fun showNegative(
        view: View, text: Int
    ) {
        // This resolves the id, then shows the plain negative layout without an action.
        val stringText = view.resources.getString(text)
        showNegative(view, stringText)
    }
}
