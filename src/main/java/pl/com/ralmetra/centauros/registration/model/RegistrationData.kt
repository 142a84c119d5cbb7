/*
 * Registration form state; all fields default to empty, allowing a no-argument instance.
 */
package pl.com.ralmetra.centauros.registration.model

data class RegistrationData(
    val email: String = "",
    val password: String = "",
    val nick: String = "",
    val agreements: List<Agreement> = emptyList()
)
