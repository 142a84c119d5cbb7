/*
 * Callbacks for payment choices: a bank, a card, a tile kind, or requests to show the bank, card
 * or add-card screens. Five methods have no body and must be implemented, and the rest do nothing
 * by default.
 */
package pl.com.ralmetra.centauros.payment.interfaces

import java.util.ArrayList
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.payment.model.PaymentTile

interface PaymentTypeActionListener {

    fun showBanksFragment(banks: List<Bank>, paymentTiles: List<PaymentTile>)
    fun selectPersonal(paymentTile: PaymentTile) {}
    fun selectBlik(paymentTile: PaymentTile) {}
    fun selectGPay(paymentTile: PaymentTile)
    fun onSelectBank(bank: Bank?, paymentTile: PaymentTile?)

    /**
     * Only paymentTile has no default, so callers usually pass it by name.
     */
    fun onCardSelected(
        cardTokens: String? = null,
        cardToken: CardToken? = null,
        paymentTile: PaymentTile,
        cardName: String? = null,
        crypted: Boolean = false,
        useType: String = ""
    ) {
    }

    fun onBankClick(bank: Bank)

    fun showCardFragment(cardTokens: ArrayList<CardToken>, paymentTile: PaymentTile) {}

    fun showAddCardFragment(paymentTile: PaymentTile) {}

    fun selectBlikOneClick(paymentTile: PaymentTile) {}

    fun onLoadBanksWarning(paymentTile: PaymentTile)
}
