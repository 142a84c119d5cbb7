/*
 * Carries the registration fields as a Serializable value; sex is a plain string, and the phone
 * appears only as a token.
 */
package pl.com.ralmetra.centauros.crmV6.model

import java.io.Serializable
import java.util.Date
import pl.com.ralmetra.centauros.profile.model.UserAgreement

data class CrmRegisterBody(
        val firstName: String,

        val sex: String,

        val dateOfBirth: Date,

        val phoneNumberToken: String,

        val userAgreements: List<UserAgreement>
) : Serializable
