/*
 * Serializable summary of an order's products; productsAmount is stored on its own and is not
 * computed from the list's size.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable

data class ProductsSummary(val products: List<Product>, val productsAmount: Int) : Serializable
