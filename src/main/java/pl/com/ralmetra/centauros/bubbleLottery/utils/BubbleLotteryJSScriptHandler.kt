/*
 * Wraps a WebView so native code can call page functions and register the JavaScript bridge.
 * Constructing it turns JavaScript on for that view.
 */
package pl.com.ralmetra.centauros.bubbleLottery.utils

import android.webkit.WebView

import org.json.JSONObject

import timber.log.Timber

class BubbleLotteryJSScriptHandler(
    private val webView: WebView,
    private val tag: String? = null
) {
    init {
        webView.settings.javaScriptEnabled = true
    }

    fun callFoamBlowingModuleDisplayed() {
        callJsFunction("foamBlowingModuleDisplayed()")
    }

    fun callFoamBlown(method: String) {
        // JSONObject.quote escapes the text and wraps it in quotes, so a method of button yields
        // foamBlown("button").
        callJsFunction("foamBlown(${JSONObject.quote(method)})")
    }

    fun callJsFunction(jsCode: String, callback: ((responseJs: String) -> Unit)? = null) {
        // Posting runs the evaluation on the view's thread. The optional callback receives the
        // script's result as a JSON string.
        webView.post {
            webView.evaluateJavascript(jsCode) { responseJs ->
                Timber.d( "JsHandler method:$jsCode, webView:$tag : $responseJs")
                callback?.invoke(responseJs)
            }
        }
    }

    fun addJSInterfaceShowBubble(
        showFoamCallback: () -> Unit, closeViewCallback: () -> Unit,
    ) {
        // Page scripts reach the bridge under the name nativeApp.
        webView.addJavascriptInterface(
            BubbleLotteryJSInterface(showFoamCallback, closeViewCallback),
            "nativeApp"
        )
    }
}
