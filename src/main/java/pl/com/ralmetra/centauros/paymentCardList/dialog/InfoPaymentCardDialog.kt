package pl.com.ralmetra.centauros.paymentCardList.dialog

import pl.com.ralmetra.centauros.R

/**
 * Tells how a new payment card is kept.
 */
class InfoPaymentCardDialog : PaymentCardMessageDialog(R.string.payment_card_info)
