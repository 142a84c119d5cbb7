/*
 * Holds the profile form values. By default the strings are empty, sex is undefined and birthDate
 * is the current moment, which fails the CRM age check.
 */
package pl.com.ralmetra.centauros.settings.domain

import java.util.Date

import pl.com.ralmetra.centauros.profile.enums.Sex

data class EditUser(
  val firstName: String = "",
  val lastName: String = "",
  val sex: Sex = Sex.Undefined,
  val birthDate: Date? = Date(),
  val mobilePhone: String = "",
  val email: String = "",
  val nick: String = ""
)
