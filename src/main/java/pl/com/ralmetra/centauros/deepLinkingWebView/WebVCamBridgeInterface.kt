/*
 * Lets page JavaScript open the device's still-image camera app through the bridge registered by
 * the activity, and logs any failure to launch it.
 */
package pl.com.ralmetra.centauros.deepLinkingWebView

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import timber.log.Timber

class WebVCamBridgeInterface(val context: Activity) {

    @JavascriptInterface
    fun takePicture() {
        try {
            context.startActivity(Intent("android.media.action.STILL_IMAGE_CAMERA"))
        } catch (e: Exception){
            Timber.w(e)
        }
    }
}
