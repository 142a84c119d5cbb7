/*
 * Wraps the checked-in users list as the response's single data field.
 */
package co.lorralor.pointsavatar.service.friends.model

import co.lorralor.pointsavatar.common.model.user.CheckedInUserModel

data class CheckedInUsersDataModel(
    val data: List<CheckedInUserModel>
)
