/*
 * Holds a message text together with one of four message kinds.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

class CheckoutDialogModel(val messageType: MessageType, val message: String) {

    enum class MessageType {
        STOCK_PRICE_ERROR,
        STANDARD,
        ORDER_SUCCESS,
        BACK_TO_DELIVERY
    }
}
