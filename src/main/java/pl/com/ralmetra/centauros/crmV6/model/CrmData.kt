/*
 * Holds CRM form values, each with a default, so an empty instance can be built with no arguments
 * and filled in later through copy.
 */
package pl.com.ralmetra.centauros.crmV6.model

import java.util.Date
import pl.com.ralmetra.centauros.profile.enums.Sex
import pl.com.ralmetra.centauros.profile.model.UserAgreement

/**
 * The default birthDate is the current time when the instance is built.
 */
data class CrmData(val name: String = "",
                   val gender: Sex = Sex.Undefined,
                   val birthDate: Date = Date(),
                   val phoneNumber: String = "",
                   val agreements: List<UserAgreement> = listOf(),
                   val stepsCount: Int = 7,
                   val phoneNumberToken: String = "")
