// Stand-in for the Unity player library (com.unity3d.player, a whole engine no registry serves).
// It renders nothing: its view is an empty FrameLayout, messages sent to the engine are logged and
// dropped, and it remembers the activity that hosts it as the real player does.
package com.unity3d.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import android.view.InputEvent
import android.widget.FrameLayout

open class UnityPlayer(context: Context, private val lifecycleEvents: IUnityPlayerLifecycleEvents?) {

    val frameLayout: FrameLayout = FrameLayout(context)

    init {
        if (context is Activity) currentActivity = context
    }

    fun pause() {}

    fun resume() {}

    fun destroy() {
        if (currentActivity === frameLayout.context) currentActivity = null
        lifecycleEvents?.onUnityPlayerQuitted()
    }

    fun newIntent(intent: Intent) {}

    fun configurationChanged(newConfig: Configuration) {}

    fun windowFocusChanged(hasFocus: Boolean) {}

    fun injectEvent(event: InputEvent): Boolean = false

    fun addPermissionRequest(request: PermissionRequest) {}

    fun permissionResponse(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}

    companion object {
        @JvmField
        var currentActivity: Activity? = null

        @JvmStatic
        fun UnitySendMessage(gameObject: String, methodName: String, parameter: String) {
            Log.d("UnityPlayer", "UnitySendMessage $gameObject.$methodName($parameter)")
        }
    }
}
