/*
 * Serializable saved-card model; crypted and selected live outside the constructor, start false
 * and are set later.
 */
package pl.com.ralmetra.centauros.payment.model

import java.io.Serializable
import pl.com.ralmetra.centauros.payment.enums.CardStatus

class CardToken(
    /** Card data*/
    var cardExpirationYear: String?,
    var cardExpirationMonth: String?,
    var cardNumberMasked: String?,
    var cardBrand: String?,
    var value: String?,
    var brandImageUrl: String?,
    var preferred: Boolean,
    var status: CardStatus?,
    var IsExpiring: Boolean = false
) : Serializable {

    /**
     * Shows only the masked number and the preferred and selected flags, leaving expiry, brand and
     * token value out of the string.
     */
    override fun toString(): String {
        return "CardToken(cardNumberMasked=$cardNumberMasked, preferred=$preferred, selected=$selected)"
    }

    var crypted: Boolean = false
    var selected: Boolean = false

    /**
     * Fills a new holder from this card and keeps a back-reference to it through this@CardToken.
     */
    fun mapToCardHelperHolder(): CardHelperHolder {
        return CardHelperHolder().apply {
            cardName = cardNumberMasked
            cardBrandUrl = brandImageUrl
            cardTokenValue = value
            cardToken = this@CardToken
            isCardCrypted = crypted
        }
    }
}
