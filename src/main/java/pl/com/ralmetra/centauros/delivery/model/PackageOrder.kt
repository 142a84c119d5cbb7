/*
 * Pairs an order id with a list of integer items, serializable.
 */
package pl.com.ralmetra.centauros.delivery.model

import java.io.Serializable

data class PackageOrder(val id: Int, val items: List<Int>) : Serializable
