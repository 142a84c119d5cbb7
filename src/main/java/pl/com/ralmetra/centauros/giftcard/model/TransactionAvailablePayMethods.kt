/*
 * Groups the lists of card tokens, banks and BLIK tokens available for a transaction into one
 * holder.
 */
package pl.com.ralmetra.centauros.giftcard.model

import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.payment.model.CardToken

/**
 * Unlike the other models, this is neither a data class nor Serializable; card tokens and banks
 * may be null, but BLIK tokens may not.
 */
class TransactionAvailablePayMethods(
        val cardTokens: List<CardToken>?,
        val PayByLinks: List<Bank>?,
        val blikTokens: List<BlikToken>
)
