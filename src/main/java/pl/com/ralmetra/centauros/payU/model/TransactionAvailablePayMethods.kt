/*
 * Lists the payment methods a transaction offers: saved cards, pay-by-link banks and BLIK tokens.
 * Only cardTokens may be null; the bank and BLIK lists are always required.
 */
package pl.com.ralmetra.centauros.payU.model

import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.payment.model.CardToken

class TransactionAvailablePayMethods 
(
    val cardTokens: List<CardToken>?,
    val PayByLinks: List<Bank>,
    val blikTokens: List<BlikToken>
)
