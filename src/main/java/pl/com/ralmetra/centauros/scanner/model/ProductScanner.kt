/*
 * Serializable pair of a product id and a status string.
 */
package pl.com.ralmetra.centauros.scanner.model

import java.io.Serializable

data class ProductScanner(
    val productId: Int,
    val status: String
) : Serializable
