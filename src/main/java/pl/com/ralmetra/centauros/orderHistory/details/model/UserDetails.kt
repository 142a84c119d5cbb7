/*
 * Serializable contact details for a person; only the phone number must be present.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable

data class UserDetails(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String
): Serializable
