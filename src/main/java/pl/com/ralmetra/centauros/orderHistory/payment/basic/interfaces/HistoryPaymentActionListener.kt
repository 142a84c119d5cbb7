/*
 * Callbacks that report how a payment change ended: success, or an error with an optional message.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces

interface HistoryPaymentActionListener {
    fun successChangePayment()
    fun error(message: String?)
}
