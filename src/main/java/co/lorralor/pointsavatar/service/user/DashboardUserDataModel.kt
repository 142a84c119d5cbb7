/*
 * Response of getUserInfo, wrapping the user's DashboardUserModel in a non-null data field.
 */
package co.lorralor.pointsavatar.service.user

import co.lorralor.pointsavatar.common.model.user.DashboardUserModel

data class DashboardUserDataModel(
    val data: DashboardUserModel,
)
