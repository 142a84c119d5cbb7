/*
 * Sends JavaScript console output from a WebView to Logcat under the WebViewConsoleLog tag, with
 * the message, source and line. Returning true marks each message as handled.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.webview

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class InstagramWebChromeClient: WebChromeClient() {
    companion object {
        private const val TAG = "WebViewConsoleLog"
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val message = consoleMessage.message()
        val sourceId = consoleMessage.sourceId()
        val lineNumber = consoleMessage.lineNumber()
        Log.d(TAG, "JS Console: $message -- From: $sourceId:$lineNumber")
        return true
    }
}
