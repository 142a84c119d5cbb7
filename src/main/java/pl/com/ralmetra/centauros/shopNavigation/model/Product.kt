/*
 * Combines a slider product, its availability wrapper and an integer id into one serializable
 * value.
 */
package pl.com.ralmetra.centauros.shopNavigation.model

import java.io.Serializable

import pl.com.ralmetra.centauros.productV2.model.SliderProduct

data class Product(
        val availability: Availability,
        val id: Int,
        val product: SliderProduct
) : Serializable
