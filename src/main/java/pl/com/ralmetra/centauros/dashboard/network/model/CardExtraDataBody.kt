/*
 * Holds the list of product ids sent as a request body.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class CardExtraDataBody(
    val productIds: List<Int>
)
