/*
 * Fires the friend-delete event on the avatar activity's root view model, and does nothing if
 * either is null.
 */
package co.lorralor.pointsavatar.map.view

import co.lorralor.pointsavatar.common.unity.UnitySharedHelpersClass
import kotlinx.coroutines.CoroutineScope

class FriendDeleteEventAction {
    suspend fun invoke(scope: CoroutineScope) {
        UnitySharedHelpersClass.getAvatarActivity()?.authenticatedUserRootViewModel?.firebaseFriendDeleteEvent()
    }
}
