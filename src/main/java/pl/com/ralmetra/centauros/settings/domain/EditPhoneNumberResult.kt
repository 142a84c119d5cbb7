/*
 * Two-state outcome telling whether a phone number edit took effect.
 */
package pl.com.ralmetra.centauros.settings.domain

sealed class EditPhoneNumberResult {
  data object PhoneNumberChanged : EditPhoneNumberResult()
  data object PhoneNumberNotChanged : EditPhoneNumberResult()
}
