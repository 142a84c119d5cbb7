/*
 * Result of payment initialization, holding the registration URL and the session identifier.
 */
package pl.com.ralmetra.centauros.ralmetraRun.payment.model

data class InitializeResponse(
    val paymentRegisterUrl: String,
    val paymentSessionId: String
)
