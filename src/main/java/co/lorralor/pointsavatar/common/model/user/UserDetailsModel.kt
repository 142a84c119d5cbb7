/*
 * Pairs a user with its status and an optional refresh callback.
 */
package co.lorralor.pointsavatar.common.model.user

data class UserDetailsModel(val user: UserModel,
                            val userStatus: UserStatus,
                            var refreshNeeded: (() -> Unit)? = null) :
                        BaseDetailsModelInterface {
    /**
     * Derives userStatus from friendshipStatus, using OTHER when either is null.
     */
    constructor(user: UserModel, refreshNeeded: (() -> Unit)? = null) :
            this(user, user.friendshipStatus?.getUserStatus() ?: UserStatus.OTHER, refreshNeeded)
}
