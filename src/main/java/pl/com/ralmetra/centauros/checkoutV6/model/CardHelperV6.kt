/*
 * Mutable holder pairing an optional card token and card helper holder with a required card type.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import pl.com.ralmetra.centauros.checkoutV6.e.CardType
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.payment.model.CardToken

class CardHelperV6(var cardToken: CardToken?, var cardHelperHolder: CardHelperHolder?, var cardType: CardType)
