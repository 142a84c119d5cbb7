/*
 * Pairs a product availability record with an integer id as one serializable value.
 */
package pl.com.ralmetra.centauros.shopNavigation.model

import java.io.Serializable

import pl.com.ralmetra.centauros.productAvailability.model.ProductsAvailability

data class Availability(
        val product: ProductsAvailability,
        val id: Int
) : Serializable
