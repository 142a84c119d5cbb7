/*
 * Serializable kid details whose defaults give undefined sex, empty names and a null status.
 */
package pl.com.ralmetra.centauros.rossne.model

import java.io.Serializable
import java.util.Date
import pl.com.ralmetra.centauros.crm.enums.UserStatus
import pl.com.ralmetra.centauros.profile.enums.Sex

data class RossneKidBody(
    val sex: Sex = Sex.Undefined,
    val firstName: String = "",
    val lastName: String = "",
    val birthDate: Date = Date(),
    val status: UserStatus? = null
) : Serializable
