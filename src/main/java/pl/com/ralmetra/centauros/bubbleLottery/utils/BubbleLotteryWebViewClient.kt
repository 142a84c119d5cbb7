/*
 * Reports main-frame load failures through onHttpError, and sends each non-redirect navigation to
 * the deep link parser. When the parser returns an intent whose link type is not a plain Link, the
 * client starts that activity, steps the page back and blocks the load. Errors from subresources
 * such as images are ignored.
 */
package pl.com.ralmetra.centauros.bubbleLottery.utils

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import kotlinx.coroutines.runBlocking

import pl.com.ralmetra.centauros.deepLinking.DeepLinkIntentResponse
import pl.com.ralmetra.centauros.deepLinking.ParseDeepLinkUrlUseCase

class BubbleLotteryWebViewClient(
    val deepLinkClassMapper: ParseDeepLinkUrlUseCase,
    private val onHttpError: (errorCode: Int) -> Unit,
) : WebViewClient() {

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        if(request?.isForMainFrame == true){
            errorResponse?.statusCode?.let {
                onHttpError(it)
            }
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        if(request?.isForMainFrame == true){
            // Network-level failures have no status code, so -1 sets them apart from HTTP codes
            // such as 404.
            onHttpError.invoke(-1)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return url?.let {
            handleRalmetraSchema(it, view)
        } ?: false
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A missing url becomes an empty string and still goes to the parser.
        val url = request?.url?.toString() ?: ""

        // Redirects keep the default handling, so only direct navigations are checked for deep
        // links.
        return if(request?.isRedirect == true) {
            super.shouldOverrideUrlLoading(view, request)
        }else{
            handleRalmetraSchema(url, view)
        }
    }

    private fun handleRalmetraSchema(url: String, view: WebView?): Boolean {
        // runBlocking waits on the suspending parser so this callback can return a Boolean. A null
        // view returns false, which lets the WebView load the url.
        return runBlocking{
            view?.run {
                return@runBlocking deepLinkClassMapper(Uri.parse(url), this.context, null).let { result ->
                    if (result.linkType !is DeepLinkIntentResponse.Link && result.intent != null){
                        context.startActivity(result.intent)
                        // Going back leaves the page where it was before the link was followed.
                        goBack()
                        return@runBlocking true
                    }else{
                        return@runBlocking false
                    }
                }
            } ?: false
        }
    }
}
