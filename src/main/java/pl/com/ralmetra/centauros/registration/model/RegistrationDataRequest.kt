/*
 * Request payload of credentials, nick and agreement check states; captchaResponse falls back to a
 * fixed default.
 */
package pl.com.ralmetra.centauros.registration.model

data class RegistrationDataRequest(
    val email: String,
    val password: String,
    val nick: String,
    val userAgreements: List<RegistrationAgreement>,
    val captchaResponse: String = "CAPTCHA_RESPONSE_PLACEHOLDER"
)
