/*
 * Maps each order type constant to the string kept in orderType.
 */
package pl.com.ralmetra.centauros.payment.model

enum class OrderTypeName(val orderType: String) {
    RALMETRA_GO("RalmetraGo"),

    GIFT_CARDS("GiftCards"),

    PHOTO("Photo"),

    PRODUCTS("Products")
}
