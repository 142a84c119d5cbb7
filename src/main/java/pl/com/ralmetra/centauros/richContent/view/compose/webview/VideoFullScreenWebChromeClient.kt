/*
 * Plays web video fullscreen by putting the view WebView supplies on top of the activity's decor
 * view and hiding mainContentLayout, then undoes both when WebView asks to hide it. customView
 * tracks whether fullscreen is active, so a second show request is refused and a hide without a
 * show does nothing. System UI flags saved on show are written back on hide. Console messages are
 * logged under WebViewLog and reported as handled.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.webview

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class VideoFullScreenWebChromeClient(
    private val activity: Activity,
    private val mainContentLayout: ViewGroup
): WebChromeClient() {

    companion object {
        private const val TAG = "WebViewLog"
    }

    /**
     * Non-null only while a fullscreen view is shown; both show and hide check it.
     */
    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null
    /**
     * Saved in onShowCustomView and restored in onHideCustomView.
     */
    private var originalSystemUiVisibility: Int = 0

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        // A refused request still gets its callback, so WebView learns it was not shown.
        if (customView != null) {
            // Jeśli kilka wideo chce być fullscreen, odrzuć żądanie
            callback?.onCustomViewHidden()
            return
        }

        customView = view
        customViewCallback = callback

        // 1. Zapisz oryginalny stan UI i ukryj główny widok
        originalSystemUiVisibility = activity.window.decorView.systemUiVisibility
        mainContentLayout.visibility = View.GONE

        // 2. Dodaj view wideo do głównego widoku
        val decorView = activity.window.decorView as ViewGroup
        // Adding the view to the decor view with MATCH_PARENT lays it over the whole window, not
        // just mainContentLayout.
        decorView.addView(
            customView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        if (customView == null) return

        // 1. Usuń custom view
        val decorView = activity.window.decorView as ViewGroup
        decorView.removeView(customView)

        // 2. Przywróć oryginalny widok
        mainContentLayout.visibility = View.VISIBLE

        // 3. Przywróć oryginalny stan UI
        customView = null
        activity.window.decorView.systemUiVisibility = originalSystemUiVisibility

        // Tells WebView, through the callback saved at show time, that the custom view has been
        // hidden.
        customViewCallback?.onCustomViewHidden()
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val message = consoleMessage.message()
        val sourceId = consoleMessage.sourceId()
        val lineNumber = consoleMessage.lineNumber()

        Log.d(TAG, "JS Console: $message -- Source: $sourceId:$lineNumber")
        return true
    }
}
