/*
 * Holds a named discount value with an integer list of products.
 */
package pl.com.ralmetra.centauros.basket.model

import java.io.Serializable

class Discount(
    val name: String,
    val value: Double,
    val products: ArrayList<Int>
) : Serializable
