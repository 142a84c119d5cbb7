/*
 * Both fields are nullable and default to null, so Product() is valid, and quantity stays mutable.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

import java.io.Serializable

data class Product(
        val id: Int? = null,
        var quantity: Int? = null
) : Serializable
