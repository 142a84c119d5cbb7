/*
 * Exposes a goBack method to WebView JavaScript that runs the supplied callback.
 */
package pl.com.ralmetra.centauros.shopNavigation.utils

import android.webkit.JavascriptInterface

class ShoppingNavigationWebViewInterface(
    private val onClickBack: () -> Unit
) {
    @JavascriptInterface
    fun goBack() {
        onClickBack()
    }
}
