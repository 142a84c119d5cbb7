// Stand-in for the Unity player library (com.unity3d.player, a whole engine no registry serves):
// the multi-window state of the activity that hosts the player.
package com.unity3d.player

import android.app.Activity

object MultiWindowSupport {
    private var savedMultiWindowMode = false

    @JvmStatic
    fun isInMultiWindowMode(activity: Activity): Boolean = activity.isInMultiWindowMode

    @JvmStatic
    fun saveMultiWindowMode(activity: Activity) {
        savedMultiWindowMode = activity.isInMultiWindowMode
    }

    @JvmStatic
    fun isMultiWindowModeChangedToTrue(activity: Activity): Boolean =
        !savedMultiWindowMode && activity.isInMultiWindowMode
}
