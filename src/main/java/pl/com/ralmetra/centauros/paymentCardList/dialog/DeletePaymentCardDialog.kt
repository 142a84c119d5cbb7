package pl.com.ralmetra.centauros.paymentCardList.dialog

/**
 * Asks before a payment card is deleted.
 */
class DeletePaymentCardDialog : PaymentCardConfirmDialog()
