/*
 * Checks profile form fields one by one and turns each into a ValidationState: Valid, or Invalid
 * carrying a string resource id for the error text. Which rules apply depends on LoginHelper
 * flags. The CRM flag enables the phone and birth-date rules, and CRM or Rossne makes the first
 * name required. The grouped methods build maps keyed by ValidationInputType, and isValid reduces
 * such a map to one pass or fail answer.
 */
package pl.com.ralmetra.centauros.settings.domain

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.utils.FormatUtils
import pl.com.ralmetra.centauros.profile.model.User
import pl.com.ralmetra.centauros.settings.domain.EditProfileValidator.ValidationState.Invalid
import pl.com.ralmetra.centauros.settings.domain.EditProfileValidator.ValidationState.Valid
import pl.com.ralmetra.centauros.settings.model.ValidationInputType
import pl.com.ralmetra.centauros.settings.model.ValidationInputType.BIRTH_DATE
import pl.com.ralmetra.centauros.settings.model.ValidationInputType.EMAIL
import pl.com.ralmetra.centauros.settings.model.ValidationInputType.LAST_NAME
import pl.com.ralmetra.centauros.settings.model.ValidationInputType.NAME
import pl.com.ralmetra.centauros.settings.model.ValidationInputType.NICK
import pl.com.ralmetra.centauros.settings.model.ValidationInputType.PHONE_NUMBER
import pl.com.ralmetra.centauros.settings.model.ValidationInputType.SERVER_ERROR

/**
 * Length limit shared by first name, last name and nick: 50 characters pass and 51 fail.
 */
private const val MAX_LENGTH = 50

class EditProfileValidator @Inject constructor(
  private val loginHelper: LoginHelper
) {
  /**
   * Read once when the validator is built, unlike isPhoneNumberRequired, which reads the flag
   * again on every access.
   */
  private val isNameRequired = loginHelper.isCrm || loginHelper.isRossne

  private val isPhoneNumberRequired get() = loginHelper.isCrm

  fun validateFields(
    editUser: EditUser,
    user: User,
  ): Map<ValidationInputType, ValidationState> = mapOf(
    NAME to validateFirstName(editUser.firstName),
    LAST_NAME to validateLastName(editUser.lastName),
    EMAIL to validateEmail(editUser.email),
    PHONE_NUMBER to validatePhoneNumber(editUser.mobilePhone),
    BIRTH_DATE to validateBirthDate(editUser.birthDate),
    // An unchanged, non-empty nick is not validated again
    NICK to when {
      editUser.nick.isEmpty() -> validateNick(editUser.nick)
      user.nick != editUser.nick -> validateNick(editUser.nick)
      else -> Valid
    }
  )

  fun validatePersonalDataFields(
    user: EditUser
  ): Map<ValidationInputType, ValidationState> {
    val nameState = validateFirstName(user.firstName)
    val lastNameState = validateLastName(user.lastName)
    val nickState = validateNick(user.nick)
    val birthDateState = validateBirthDate(user.birthDate)
    return mapOf(
      NAME to nameState,
      LAST_NAME to lastNameState,
      BIRTH_DATE to birthDateState,
      NICK to nickState
    )
  }

  fun validateContactFields(
    user: EditUser
  ): Map<ValidationInputType, ValidationState> = mapOf(
    EMAIL to validateEmail(user.email),
    PHONE_NUMBER to validatePhoneNumber(user.mobilePhone)
  )

  /**
   * A map passes when no entry other than SERVER_ERROR is Invalid. So {SERVER_ERROR to Invalid,
   * NAME to Valid} still returns true.
   */
  fun isValid(validationStates: Map<ValidationInputType, ValidationState>) =
    validationStates.keys.none {
      (validationStates[it] is Invalid) and
      (it != SERVER_ERROR)
    }

  fun validateFirstName(name: String): ValidationState =
    when {
      name.isEmpty() and isNameRequired -> Invalid(R.string.name_error_empty)
      name.length > MAX_LENGTH -> Invalid(R.string.name_error_to_long)
      else -> Valid
    }

  fun validateLastName(lastName: String): ValidationState =
    when {
      lastName.length > MAX_LENGTH -> Invalid(R.string.surname_error_to_long)
      else -> Valid
    }

  fun validateEmail(email: String): ValidationState =
    when {
      email.isEmpty() -> Invalid(R.string.email_error_empty)
      !Regex("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+$").matches(email) -> Invalid(R.string.email_error_format)
      else -> Valid
    }

  fun validateNick(userName: String): ValidationState =
    when {
      userName.isEmpty() -> Invalid(R.string.login_error_empty)
      // Nicks of one or two characters reuse the bad-character message.
      userName.length < 3 -> Invalid(R.string.login_error_bad_char)
      userName.length > MAX_LENGTH -> Invalid(R.string.login_error_too_long)
      // Must begin with a letter, and every later character must fall in the listed class.
      !Regex("^[A-Za-z][A-Za-z0-9-_.]*$").matches(userName) -> Invalid(R.string.login_error_bad_char)
      else -> Valid
    }

  fun validatePhoneNumber(phone: String): ValidationState {
    // Outside CRM every phone number passes, including an empty one.
    if (!loginHelper.isCrm) return Valid
    return when {
      // Emptiness is tested first, so a missing number gets its own message rather than the
      // general format error.
      phone.isEmpty() and isPhoneNumberRequired -> Invalid(R.string.phone_error_empty)
      FormatUtils.validatePhoneNumber(phone).not() and isPhoneNumberRequired ->
        Invalid(R.string.phone_error_general)
      FormatUtils.validatePhoneNumber(phone).not() and isPhoneNumberRequired.not() and (phone.isNotEmpty()) ->
        Invalid(R.string.phone_error_general)
      else -> Valid
    }
  }

  /**
   * For CRM users a null date fails first. Then a date later than now minus 13 years is too young,
   * and one before now minus 99 years is too old. Dates exactly on either bound are valid, because
   * after and before are strict.
   */
  fun validateBirthDate(birthDate: Date?): ValidationState {
    if (!loginHelper.isCrm) return Valid
    if (birthDate == null) return Invalid(R.string.error_crm_empty_field_date)
    val yearsAgo13 = Calendar.getInstance()
    val yearsAgo99 = Calendar.getInstance()
    if (loginHelper.isCrm) {
      yearsAgo13.add(Calendar.YEAR, -13)
      yearsAgo99.add(Calendar.YEAR, -99)
    }
    when {
      (birthDate.after(yearsAgo13.time) and loginHelper.isCrm) -> return Invalid(R.string.crm_user_birthday_13)

      birthDate.after(yearsAgo13.time).not() and birthDate.before(yearsAgo99.time).not() -> return Valid

      else -> return Invalid(R.string.error_crm_field_date)
    }
  }

  /**
   * Invalid carries a string resource id for the error text.
   */
  sealed class ValidationState {
    object Valid : ValidationState()
    data class Invalid(val errorMessage: Int) : ValidationState()
  }
}
