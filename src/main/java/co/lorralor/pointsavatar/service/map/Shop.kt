/*
 * Describes one shop with its location, address, hours and unparsed place type string.
 */
package co.lorralor.pointsavatar.service.map

import com.squareup.moshi.Json

data class Shop(
    val shopNumber: Int,
    @get:Json
    val distance: Double?,
    val shopLocation: ShopLocation?,
    val address: Address?,
    val openHours: OpenHours?,
    val placeType: String?,
)
