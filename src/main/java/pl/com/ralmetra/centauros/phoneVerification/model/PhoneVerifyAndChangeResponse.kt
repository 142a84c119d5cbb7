package pl.com.ralmetra.centauros.phoneVerification.model

/**
 * Data of the answer to a phone number's verification; the app reads only whether the call succeeded.
 */
class PhoneVerifyAndChangeResponse
