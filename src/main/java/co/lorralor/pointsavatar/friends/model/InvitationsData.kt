/*
 * Bundles a list of users with a nullable total count for invitations.
 */
package co.lorralor.pointsavatar.friends.model

import co.lorralor.pointsavatar.common.model.user.UserModel

data class InvitationsData(
    val data: List<UserModel>,
    val totalCount: Int?
)
