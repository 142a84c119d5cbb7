/*
 * Pairs an agreement's tag id with whether the user checked it.
 */
package pl.com.ralmetra.centauros.registration.model

data class RegistrationAgreement(val tagId: Int, val checked: Boolean)
