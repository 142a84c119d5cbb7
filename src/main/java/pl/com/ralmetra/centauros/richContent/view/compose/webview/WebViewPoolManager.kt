package pl.com.ralmetra.centauros.richContent.view.compose.webview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

// WebViewPoolManager - zarządza pulą WebViews
class WebViewPoolManager(private val context: Context) {
    /**
     * Limits only idle views kept in webViewPool; views in use are not counted.
     */
    private val MAX_POOL_SIZE = 3 // Pula o wielkości 3

    // Kolejka przechowująca dostępne WebViews
    private val webViewPool = ConcurrentLinkedQueue<Pair<Int, WebView>>()

    // Mapa śledząca WebViews, które są obecnie w użyciu
    private val activeWebViews = ConcurrentHashMap<Pair<Int, WebView>, Unit>()

    /**
     * Synchronized so the empty check and the poll in getWebViewByIndex cannot interleave with a
     * release.
     */
    @Synchronized
    // Próba uzyskania WebView z puli (lub utworzenie nowego, jeśli pula jest pusta)
    fun acquireWebView(indexElement: Int): WebView {
        if (webViewPool.isEmpty()) {
            // Tworzymy nowy WebView
            val newWebView = WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                setBackgroundColor(android.graphics.Color.TRANSPARENT)
            }
            Log.d("WebViewPool", "Created new WebView (Hash: ${newWebView.hashCode()}), pool size: ${webViewPool.size}")
            activeWebViews[indexElement to newWebView] = Unit // Dodaj do śledzenia aktywnych
            return newWebView
        } else {
            // Próba znalezienia istniejącego WebView dla danego indexElement
            val existingWebView = getWebViewByIndex(indexElement)

            Log.d("WebViewPool", "Acquired existing WebView (Hash: ${existingWebView.hashCode()}), pool size: ${webViewPool.size}")

            // Resetuj WebView przed użyciem
            this.resetWebView(existingWebView)
            activeWebViews[indexElement to existingWebView] = Unit // Dodaj do śledzenia aktywnych
            return existingWebView
        }
    }

    /**
     * Called only when the pool is non-empty, under the lock, so poll() returns an element when no
     * index matches.
     */
    private fun getWebViewByIndex(indexElement: Int): WebView {
        val webView = webViewPool.firstOrNull { it.first == indexElement }?.also { webViewPool.remove(it) }?.second

        return webView ?: let {
            webViewPool.poll().second
        }
    }

    @Synchronized
    fun releaseWebView(index: Int, webView: WebView) {
        activeWebViews.remove(index to webView) // Zaktualizuj śledzenie

        // With 3 idle views already pooled, the released view is destroyed instead.
        if (webViewPool.size < MAX_POOL_SIZE) {
            webViewPool.offer(index to webView)

            Log.d("WebViewPool", "Released WebView (Hash: ${webView.hashCode()}) to pool, pool size: ${webViewPool.size}")
        } else {
            // Pula jest pełna, zniszcz nadmiarowy WebView
            destroyWebView(index, webView)

            Log.d("WebViewPool", "Destroyed WebView (Hash: ${webView.hashCode()}), pool full")
        }
    }

    private fun resetWebView(webView: WebView) {
        // Zatrzymaj ładowanie i wyczyść historię oraz cache
        webView.stopLoading()
        webView.clearHistory()
        // true also deletes the on-disk cache files, not just memory.
        webView.clearCache(true)

        // Resetuj tag, jeśli był używany
        webView.tag = null
    }

    private fun destroyWebView(index: Int, webView: WebView) {
        activeWebViews.remove(index to webView) // Usuń ze śledzenia
        webViewPool.remove(index to webView) // Upewnij się, że nie ma go w kolejce

        // WebView methods must run on the main thread, and release may come from elsewhere, so
        // destroy is posted to the main looper.
        Handler(Looper.getMainLooper()).post {
            webView.destroy()

            Log.d("WebViewPool", "DESTROYED WebView (Hash: ${webView.hashCode()})")
        }
    }
}
