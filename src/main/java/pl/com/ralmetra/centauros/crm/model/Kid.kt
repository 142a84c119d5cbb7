/*
 * Holds a child's record as a serializable data class, with nested list and server-response
 * wrapper types for decoding replies.
 */
package pl.com.ralmetra.centauros.crm.model

import java.io.Serializable
import java.util.Date

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.crm.enums.UserStatus
import pl.com.ralmetra.centauros.profile.enums.Sex

/**
 * Every property has a default, so a no-argument constructor exists; status starts as IN_ROSSNE.
 */
data class Kid (
        var id: Int = 0,
        var sex: Sex = Sex.Undefined,
        var firstName: String = "",
        var lastName: String = "",
        var birthDate : Date? = null,
        var status: UserStatus = UserStatus.IN_ROSSNE
) : Serializable {
    class List : ArrayList<Kid>()

    class ListServerResponse : BaseServerResponse<List>()

    class ServerResponse : BaseServerResponse<Kid>()

    /**
     * Replaces the data-class format with braces and single-quoted name fields.
     */
    override fun toString(): String {
        return "Kid{id=$id, sex=$sex, firstName='$firstName', lastName='$lastName', birthDate=$birthDate, status=$status}"
    }

}
