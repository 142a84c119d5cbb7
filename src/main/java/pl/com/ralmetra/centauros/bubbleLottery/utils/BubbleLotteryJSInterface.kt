/*
 * Exposes two methods that page JavaScript can call, and forwards each one to a callback supplied
 * by the native side.
 */
package pl.com.ralmetra.centauros.bubbleLottery.utils

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

import timber.log.Timber

class BubbleLotteryJSInterface(
    private val showFoamCallback: () -> Unit,
    private val closeViewCallback: () -> Unit
){

    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun showFoamBlowingModule() {
        try{
            // Bridge methods are called off the main thread, so the show callback is posted to the
            // main looper; the try only covers posting.
            mainHandler.post {
                showFoamCallback()
            }
        }catch (e: Exception){
            Timber.w(e)
        }
    }
    @JavascriptInterface
    fun closeLottery() {
        try {
            closeViewCallback()
        }catch (e: Exception){
            Timber.w(e)
        }
    }
}
