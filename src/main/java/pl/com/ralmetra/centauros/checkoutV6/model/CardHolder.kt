/*
 * Pairs a nullable CardHelperHolder with a CardViewType, and both fields can be reassigned.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import pl.com.ralmetra.centauros.checkoutV6.enums.CardViewType
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder

class CardHolder(
    var cardHelperHolder: CardHelperHolder?,
    var cardType: CardViewType
)
