package pl.com.ralmetra.centauros.phoneVerification.model

/**
 * Body of the calls that confirm a phone number with the code received by SMS.
 */
data class PhoneVerificationTokenBody(
    val token: String
)
