// Stand-in for the Unity player library (com.unity3d.player, a whole engine no registry serves):
// the player as an activity creates it.
package com.unity3d.player

import android.content.Context

class UnityPlayerForActivityOrService(context: Context, lifecycleEvents: IUnityPlayerLifecycleEvents?) :
    UnityPlayer(context, lifecycleEvents)
