/*
 * Immutable holder of a registrant's personal details, compared and copied by value as a data
 * class.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.model

import java.util.Date
import pl.com.ralmetra.centauros.profile.enums.Sex

data class PersonalData(
    val name: String,
    val surname: String,
    val email: String,
    val birthDate: Date,
    val sex: Sex
)
