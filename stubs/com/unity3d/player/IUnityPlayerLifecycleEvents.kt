// Stand-in for the Unity player library (com.unity3d.player, a whole engine no registry serves):
// the callbacks the player makes to its host when it is unloaded or quits.
package com.unity3d.player

interface IUnityPlayerLifecycleEvents {
    fun onUnityPlayerUnloaded()
    fun onUnityPlayerQuitted()
}
