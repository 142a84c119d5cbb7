/*
 * Renders an embedded Instagram post inside Compose by hosting a pooled WebView.
 * RichContentInstagram only wraps InstagramWebViewContent in a Column. That composable acquires a
 * WebView for its index from webViewPoolManager, configures it once in the AndroidView factory,
 * and loads the wrapped embed HTML in update. After each page load a script measures the document
 * height. The result goes into the shared heightsMap, so a recomposed item starts at its last
 * known height, and into local state that resizes the view. On disposal the WebView is detached
 * from its parent and handed back to the pool.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentPostItem

@Composable
fun RichContentInstagram(
    index: Int,
    item: RichContentPostItem,
    heightsMap: MutableMap<Int, Float>,
    webViewPoolManager: WebViewPoolManager,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        InstagramWebViewContent(
            index,
            item.html,
            item.altText,
            heightsMap,
            webViewPoolManager,
            contentModifier
        )
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun InstagramWebViewContent(
    index: Int,
    instagramHtml: String,
    altText: String,
    heightsMap: MutableMap<Int, Float>,
    webViewPoolManager: WebViewPoolManager,
    modifier: Modifier = Modifier
) {
    val itemHeight = heightsMap[index]
    android.util.Log.d("InstagramWebViewContent", "height - $itemHeight index - $index")
    // Keyed on index so each list position gets its own state. It starts from the cached height,
    // or 0 when none is cached, which the height modifier turns into 1.dp.
    var height by remember(index) { mutableFloatStateOf(itemHeight ?: 0f) }
    
    // Acquired once per index, and the same instance is released in onDispose, so acquire and
    // release stay paired for each composition.
    val webView = remember(index) {
        android.util.Log.d("WebViewPool", "Composable remember: Acquiring WebView for index $index")
        webViewPoolManager.acquireWebView(index)
    }
    
    val lifecycleOwner = LocalLifecycleOwner.current

    // Zarządzanie cyklem życia na poziomie Composable (kiedy element znika z listy)
    DisposableEffect(lifecycleOwner, webView) {
        onDispose {
            android.util.Log.d("WebViewPool", "Composable dispose: Releasing WebView for index $index (Hash: ${webView.hashCode()})")
            // Deferred with post, so detaching and releasing run in a later UI-thread message
            // instead of inside the dispose callback.
            webView.post {
                (webView.parent as? ViewGroup)?.removeView(webView)
                webViewPoolManager.releaseWebView(index, webView)
            }
        }
    }

    AndroidView(
        factory = {
            webView.apply {
                // JavaScript has to be on for the height script that onPageFinished runs through
                // evaluateJavascript.
                settings.javaScriptEnabled = true
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                
                // Ustawiamy przezroczyste tło, aby "wiąć" z aplikacją
                setBackgroundColor(android.graphics.Color.TRANSPARENT)

                contentDescription = altText

                webViewClient = object : WebViewClient() {
                    // URLs starting with the Instagram origin open in an external activity via
                    // ACTION_VIEW and are consumed by returning true. Any other URL returns false
                    // and loads inside the WebView.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        if (url.startsWith("https://www.instagram.com")) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            view.context.startActivity(intent)
                            return true
                        }
                        return false
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        view?.post {
                            // The script result arrives as a string; for example "842" becomes
                            // 842f and is then used directly as 842.dp. A null, non-numeric or
                            // zero result leaves both the cache and the state unchanged.
                            view.evaluateJavascript(
                                """document.body.scrollHeight || document.documentElement.scrollHeight;"""
                            ) { heightValue ->
                                val newHeight = heightValue?.toFloatOrNull() ?: 0f
                                if (newHeight > 0) {
                                    heightsMap[index] = newHeight
                                    height = newHeight // Zmiana stanu wymusi przebudowanie AndroidView z nowym height
                                }
                            }
                        }
                    }
                }

                webChromeClient = InstagramWebChromeClient()
            }
        },
        modifier = modifier
            .height(if (height > 0) height.dp else 1.dp),
        update = { view ->
            view.post {
                // Sprawdzamy, czy WebView ma już załadowany obecny indeks (przeciw flickeringowi)
                if (view.tag != index) {
                    // Wraps the embed markup in a page with zero margins, hidden overflow and a
                    // transparent body, and caps .instagram-media at the view width.
                    val embedHtml = """
                    <html>
                    <head>
                        <meta name="viewport" content="width=device-width, initial-scale=1">
                        <style>
                            body { margin: 0; padding: 0; overflow: hidden; background-color: transparent; }
                            .instagram-media { max-width: 100% !important; margin: 0 auto; }
                        </style>
                    </head>
                    <body>
                        $instagramHtml
                    </body>
                    </html>
                """.trimIndent()

                    // The Instagram origin is the base URL, so relative references in the embed
                    // markup resolve against it.
                    view.loadDataWithBaseURL("https://www.instagram.com", embedHtml, "text/html", "UTF-8", null)
                    // Tagging after the load makes later update calls for this index skip
                    // reloading. A pooled WebView still tagged with another index gets reloaded.
                    view.tag = index
                }
            }
        }
    )
}
