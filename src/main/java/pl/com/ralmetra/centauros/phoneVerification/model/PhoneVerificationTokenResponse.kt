package pl.com.ralmetra.centauros.phoneVerification.model

/**
 * Data of the answer to the request for an SMS code; the app reads only whether the call succeeded.
 */
class PhoneVerificationTokenResponse
