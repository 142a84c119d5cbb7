/*
 * Wraps a non-null integer product id in a serializable data class.
 */
package pl.com.ralmetra.centauros.inspiration.model

import java.io.Serializable

data class ProductContent(val productId: Int) : Serializable
