/*
 * Mutable serializable holder for a card's name, token object, token string, crypted flag and
 * brand URL. Its toString leaves out cardTokenValue.
 */
package pl.com.ralmetra.centauros.payment.model

import java.io.Serializable

class CardHelperHolder() : Serializable {
    var cardName: String? = null
    var cardToken: CardToken? = null
    var cardTokenValue: String? = null
    var isCardCrypted: Boolean = false
    var cardBrandUrl: String? = null

    override fun toString(): String {
        return "CardHelperHolder(cardName=$cardName, cardToken=$cardToken, isCardCrypted=$isCardCrypted, cardBrandUrl=$cardBrandUrl)"
    }
}
