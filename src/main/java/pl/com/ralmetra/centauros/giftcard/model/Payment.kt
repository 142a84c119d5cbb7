/*
 * Carries payment identifiers and a price as one immutable, serializable value.
 */
package pl.com.ralmetra.centauros.giftcard.model

import java.io.Serializable

/**
 * Only price has a default, so the three nullable identifiers must always be passed, even as null.
 */
data class Payment (
        val groupId: Int?,
        val operatorId: Int?,
        val paymentBankId: String?,
        val price: Double = 0.0
) : Serializable
