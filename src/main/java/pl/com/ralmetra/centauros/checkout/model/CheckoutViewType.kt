/*
 * Checkout list section kinds; ordinals follow declaration order, so reordering entries changes
 * them.
 */
package pl.com.ralmetra.centauros.checkout.model

enum class CheckoutViewType {
    BANNER,
    PRODUCTS,
    DELIVERY,
    DELIVERY_SELECTED,
    ADDRESS_DELIVERY,
    CONTACT_DETAILS,
    INVOICE,
    PAYMENTS,
    PAYMENTS_SELECTED,
    PAYMENTS_SELECTED_GIFT_CARD,
    AGREEMENTS,
    VALID,
    INFORMATION_FREE_DELIVERY,
    CALENDAR_LIST,
    CALENDAR_SELECTED,
}
