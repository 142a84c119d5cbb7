package pl.com.ralmetra.centauros.payment.model

import java.io.Serializable

/**
 * A saved BLIK one-click token from the user's available pay methods; value is what a payment
 * with it sends.
 */
class BlikToken(
    var value: String?
) : Serializable
