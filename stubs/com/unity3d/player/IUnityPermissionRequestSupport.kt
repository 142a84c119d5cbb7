// Stand-in for the Unity player library (com.unity3d.player, a whole engine no registry serves):
// a host that asks the user for the permissions the player needs.
package com.unity3d.player

interface IUnityPermissionRequestSupport {
    fun requestPermissions(request: PermissionRequest)
}
