/*
 * Both places where the stats bar is shown read points from pointsBalance.
 */
package co.lorralor.pointsavatar.root.model

import co.lorralor.pointsavatar.common.model.user.UserModel

enum class UserStatsBarDisplayPurpose {
	USER_DETAILS, TOP_BAR;

	fun pointsData(user: UserModel) = user.pointsBalance
}
