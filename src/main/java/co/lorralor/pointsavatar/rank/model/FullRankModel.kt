/*
 * Bundles one page of ranked users with the optional logged-in user and podium points.
 */
package co.lorralor.pointsavatar.rank.model

import co.lorralor.pointsavatar.common.model.user.UserModel

data class FullRankModel(
    val pagedRank: List<UserModel>,
    val loggedUser: UserModel? = null,
    val podiumInfo: PodiumPlacesInfo? = null,
)
