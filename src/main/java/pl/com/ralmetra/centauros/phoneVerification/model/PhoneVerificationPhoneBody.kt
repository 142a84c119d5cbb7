package pl.com.ralmetra.centauros.phoneVerification.model

/**
 * Body of the call that sends a verification code by SMS to the given phone number.
 */
data class PhoneVerificationPhoneBody(
    val phone: String
)
