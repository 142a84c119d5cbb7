/*
 * Groups per-shop stock records together with a separate list of shop numbers.
 */
package pl.com.ralmetra.centauros.productV2.model

import java.io.Serializable

data class AvailableProductStocks(
    val productsStocks: List<AvailableProductStock>,
    val shopNumbers: List<Int>
) : Serializable
