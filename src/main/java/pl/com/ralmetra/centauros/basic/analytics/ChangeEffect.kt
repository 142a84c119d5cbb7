/*
 * Kinds of change to an item, where combined cases join their single typeName parts with "&" in a
 * fixed unavailable, price, quantity order.
 */
package pl.com.ralmetra.centauros.basic.analytics

import java.io.Serializable

enum class ChangeEffect(val typeName: String): Serializable {
    UNAVAILABLE("unavailable"),
    PRICE("price"),
    QUANTITY("quantity"),
    PRICE_QUANTITY("price&quantity"),
    UNAVAILABLE_QUANTITY("unavailable&quantity"),
    UNAVAILABLE_PRICE("unavailable&price"),
    UNAVAILABLE_PRICE_QUANTITY("unavailable&price&quantity"),
    NONE("none")
}
