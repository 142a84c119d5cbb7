/*
 * Serializable, mutable record of one cart line: ids, quantity, dimensions, VAT, name and prices,
 * each property defaulting to zero or null so it can be built empty.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable

class OrderCartItem(
    var productId: Int = 0,
    var danNumber: String? = null,
    var evoId: String? = null,
    var quantity: Int = 0,
    var width: Double? = null,
    var height: Double? = null,
    var depth: Double? = null,
    var vat: Int? = null,
    var name: String? = null,
    var price: Double? = null,
    var displayTotalPrice: Double? = null,
    var weight: Double? = null,
    var oldPrice: Double? = null,
    var courierPrice: Double? = null
): Serializable
