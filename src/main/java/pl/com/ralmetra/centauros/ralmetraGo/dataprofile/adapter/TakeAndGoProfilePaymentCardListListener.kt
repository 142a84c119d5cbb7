/*
 * Receives add-card taps and per-card more taps from the payment list rows.
 */
package pl.com.ralmetra.centauros.ralmetraGo.dataprofile.adapter

import pl.com.ralmetra.centauros.payment.model.CardToken

interface TakeAndGoProfilePaymentCardListListener {

    fun onAddCardClick()

    fun onMoreClick(card: CardToken)

}
