/*
 * Holds a user's personal data as Serializable properties; the required strings default to empty.
 */
package pl.com.ralmetra.centauros.profile.model

import java.io.Serializable
import java.util.Date

import pl.com.ralmetra.centauros.profile.enums.Sex

/**
 * The user's personal data inside the loyalty profile.
 */
class User : Serializable {
    var firstName: String = ""
    var lastName: String = ""
    var nick: String = ""
    var email: String = ""
    var mobilePhone: String = ""
    var sex: Sex = Sex.Undefined
    val dateOfBirth: Date? = null
    var zipCode: String? = null
    var city: String? = null
    var phoneConfirmed: Boolean? = null

    /**
     * The names are joined with a space and then trimmed, so an empty part leaves no stray space.
     * For example, "" and "Nowak" give "Nowak".
     */
    val fullName: String
        get() = "$firstName $lastName".trim()
}
