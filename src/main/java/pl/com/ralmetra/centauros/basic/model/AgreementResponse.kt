/*
 * Consent entry holding an id, 0 by default, and an optional description.
 */
package pl.com.ralmetra.centauros.basic.model

data class AgreementResponse (
        var consentId: Int = 0,
        var description: String? = null
)
