/*
 * Holds a shop's coordinates, both non-null, unlike Shop's other parts.
 */
package co.lorralor.pointsavatar.service.map

import com.squareup.moshi.Json

data class ShopLocation(
    @get:Json
    val longitude: Double,
    @get:Json
    val latitude: Double,
)
