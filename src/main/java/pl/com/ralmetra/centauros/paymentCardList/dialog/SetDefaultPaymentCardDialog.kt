package pl.com.ralmetra.centauros.paymentCardList.dialog

/**
 * Asks before a payment card becomes the default one.
 */
class SetDefaultPaymentCardDialog : PaymentCardConfirmDialog()
