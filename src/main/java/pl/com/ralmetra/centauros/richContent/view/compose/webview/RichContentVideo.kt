/*
 * Shows one rich-content video by putting a WebView from WebViewPoolManager inside an AndroidView.
 * The WebView loads an HTML page whose only content is a YouTube embed iframe for item.videoId.
 * The WebView is remembered per position and handed back to the pool when it leaves composition or
 * the position changes.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentVideoItem

/**
 * A YouTube video of the rich content, played in a pooled WebView (one per position) with its
 * rounded 16:9 frame given by innerModifier; full screen hides mainContentLayout while it plays.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun RichContentVideo(
    position: Int,
    item: RichContentVideoItem,
    videoRadius: Dp,
    webViewPoolManager: WebViewPoolManager,
    mainContentLayout: ViewGroup,
    modifier: Modifier = Modifier,
    innerModifier: Modifier = Modifier
) {
    val activity = LocalContext.current.findActivity()
    // Keyed on position, so recomposition keeps the same WebView and a new position acquires
    // another one.
    val webView = remember(position) { webViewPoolManager.acquireWebView(position) }

    DisposableEffect(webView) {
        onDispose {
            // Posted to the view's queue, so detaching and releasing happen after the dispose
            // callback returns. The view is removed from its parent first because a view that
            // still has a parent cannot be added to another one.
            webView.post {
                (webView.parent as? ViewGroup)?.removeView(webView)
                webViewPoolManager.releaseWebView(position, webView)
            }
        }
    }

    Box(modifier = modifier) {
        // There is only a factory, so setup and loading run when the AndroidView is created, and a
        // changed item for the same WebView is not reloaded.
        AndroidView(
            factory = {
                webView.apply {
                    settings.javaScriptEnabled = true
                    settings.mediaPlaybackRequiresUserGesture = false
                    contentDescription = item.altText
                    if (activity != null) webChromeClient = VideoFullScreenWebChromeClient(activity, mainContentLayout)
                    // The iframe is absolutely positioned at full size with no border, so it fills
                    // whatever size innerModifier gives the WebView.
                    loadDataWithBaseURL(
                        "https://www.youtube.com",
                        "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"/>" +
                            "<style>body{margin:0}iframe{position:absolute;width:100%;height:100%;border:0}</style></head><body>" +
                            "<iframe src=\"https://www.youtube.com/embed/${item.videoId}?rel=0\" allowfullscreen></iframe></body></html>",
                        "text/html", "utf-8", null
                    )
                }
            },
            modifier = innerModifier
        )
    }
}

/**
 * Walks ContextWrapper base contexts until it finds an Activity and returns null if the chain ends
 * without one; in that case no chrome client is set.
 */
private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
