// Stand-in for the Unity player library (com.unity3d.player, a whole engine no registry serves):
// a permission request the player hands to its host. The stand-in player makes none.
package com.unity3d.player

class PermissionRequest
