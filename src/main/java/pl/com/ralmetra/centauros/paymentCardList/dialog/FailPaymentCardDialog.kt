package pl.com.ralmetra.centauros.paymentCardList.dialog

import pl.com.ralmetra.centauros.R

/**
 * Tells that a payment card could not be saved.
 */
class FailPaymentCardDialog : PaymentCardMessageDialog(R.string.error_save_card)
