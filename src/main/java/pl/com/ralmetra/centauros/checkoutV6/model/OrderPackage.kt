/*
 * Serializable description of one package: the ids of the products it holds, a size id and three
 * dimensions, weight and prices kept as text, and its number.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable

data class OrderPackage(var productsIds: MutableList<Int>? = null,
                        var sizeId: Int = 0,
                        var weightStr: String? = null,
                        var height: Int = 0,
                        var width: Int = 0,
                        var depth: Int = 0,
                        var priceForWeightStr: String? = null,
                        var priceForSizeStr: String? = null,
                        var number: String? = null) : Serializable
