/*
 * Pairs a shop with its checked-in friends; the list is reassignable and starts empty.
 */
package co.lorralor.pointsavatar.map.model

import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.service.map.Shop

data class ShopWithCheckedInFriends(
    val shop: Shop,
    var checkedInFriends: List<UserModel> = emptyList()
)
