// Stand-in for the Unity player library (com.unity3d.player, a whole engine no registry serves):
// a host that holds the player.
package com.unity3d.player

interface IUnityPlayerSupport {
    fun getUnityPlayerConnection(): UnityPlayerForActivityOrService
}
