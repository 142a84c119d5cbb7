/*
 * Groups basket price data; only price, displayPrice and displayPriceAvailable are required, the
 * rest nullable.
 */
package pl.com.ralmetra.centauros.basket.model

import java.io.Serializable

data class Price(
    val price: Double,
    val oldPrice: Double?,
    val courierPrice: CourierPrice?,
    val total: Double?,
    val lastLowestPrice: LastLowestPrice?,
    val displayPrice: DisplayPrice,
    val displayPriceAvailable: DisplayPriceAvailable
) : Serializable
