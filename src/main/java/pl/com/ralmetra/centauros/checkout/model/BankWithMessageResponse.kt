/*
 * Pay-by-link banks paired with messages; either list may be null.
 */
package pl.com.ralmetra.centauros.checkout.model

import pl.com.ralmetra.centauros.payment.model.Bank

data class BankWithMessageResponse(
    val payByLinks: List<Bank>?,
    val messages: List<String>?,
)
