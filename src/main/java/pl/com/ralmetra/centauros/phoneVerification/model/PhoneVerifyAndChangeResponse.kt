package pl.com.ralmetra.centauros.phoneVerification.model

/**
 * Data of the answer to a phone number's verification: whether the code confirmed the number.
 */
class PhoneVerifyAndChangeResponse {
    private val isValid: Boolean = false

    fun isValid(): Boolean = isValid
}
