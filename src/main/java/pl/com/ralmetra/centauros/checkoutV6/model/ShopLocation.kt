/*
 * A shop's coordinates with longitude first, so positional constructor calls must pass longitude
 * before latitude.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

data class ShopLocation(
    val longitude: Double, val latitude: Double
)
