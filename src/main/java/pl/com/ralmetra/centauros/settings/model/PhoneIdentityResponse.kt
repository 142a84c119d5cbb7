/*
 * Carries whether phone identification is enabled as a single flag.
 */
package pl.com.ralmetra.centauros.settings.model

data class PhoneIdentityResponse(
    val phoneIdentificationEnabled: Boolean
)
