/*
 * Checks each address field for emptiness, length limits and, for the postal code, a two-digit,
 * dash, three-digit pattern. A failing field gets an Invalid state carrying a string resource id
 * for its message. validateFields runs all five checks into a map keyed by field type, and isValid
 * reduces that map to one Boolean. The per-field methods are public, so a single field can be
 * rechecked on its own with the same rules.
 */
package pl.com.ralmetra.centauros.settings.model

import java.util.regex.Pattern

import javax.inject.Inject

import pl.com.ralmetra.centauros.R

/**
 * Limits are inclusive: a 70-character street passes and a 71-character one fails.
 */
private const val STREET_MAX_LENGTH = 70
private const val NUMBER_MAX_LENGTH = 20
private const val LOCAL_MAX_LENGTH = 10
private const val CITY_MAX_LENGTH = 70

class AddressValidator @Inject constructor() {

    sealed class ValidationState {
        object Valid : ValidationState()
        /**
         * errorMessage is a string resource id from R.string, not the text itself.
         */
        data class Invalid(val errorMessage: Int) : ValidationState()
    }

    /**
     * Every call yields all five keys, so a caller can show or clear an error for each field from
     * one map; a null local is checked as empty.
     */
    fun validateFields(address: Address): Map<AddressValidationInputType, ValidationState> {
        return mapOf(
            AddressValidationInputType.CITY to validateCity(address.city),
            AddressValidationInputType.STREET to validateStreet(address.street),
            AddressValidationInputType.NUMBER to validateNumber(address.number),
            AddressValidationInputType.LOCAL to validateLocal(address.local.orEmpty()),
            AddressValidationInputType.POSTAL_CODE to validatePostalCode(address.postalCode),
        )
    }

    fun validatePostalCode(postalCode: String): ValidationState {
        return when {
            // "__-___" is the postal code input mask with no digits entered
            postalCode.isEmpty() || postalCode == "__-___" ->
                ValidationState.Invalid(R.string.postal_code_error_empty)
            !Pattern.compile("[0-9]{2}-[0-9]{3}").matcher(postalCode).find() ->
                ValidationState.Invalid(R.string.postal_code_error)
            else -> ValidationState.Valid
        }
    }

    fun validateLocal(local: String): ValidationState {
        return when {
            // Local has no emptiness check, so an empty or null local is always valid; only more
            // than 10 characters fails.
            local.length > LOCAL_MAX_LENGTH -> ValidationState.Invalid(R.string.local_error_too_long)
            else -> ValidationState.Valid
        }
    }

    fun validateStreet(street: String): ValidationState {
        return when {
            // Emptiness is tested first, so an empty street reports the empty message even though
            // it would also pass the length check.
            street.isEmpty() -> ValidationState.Invalid(R.string.street_error_empty)
            street.length > STREET_MAX_LENGTH -> ValidationState.Invalid(R.string.street_error_too_long)
            else -> ValidationState.Valid
        }
    }

    fun validateNumber(number: String): ValidationState {
        return when {
            number.isEmpty() -> ValidationState.Invalid(R.string.number_error_empty)
            number.length > NUMBER_MAX_LENGTH -> ValidationState.Invalid(R.string.number_too_long)
            else -> ValidationState.Valid
        }
    }

    fun validateCity(city: String): ValidationState {
        return when {
            city.isEmpty() -> ValidationState.Invalid(R.string.city_error_empty)
            city.length > CITY_MAX_LENGTH -> ValidationState.Invalid(R.string.city_error_too_long)
            else -> ValidationState.Valid
        }
    }

    fun isValid(validationStates: Map<AddressValidationInputType, ValidationState>): Boolean {
        // Returns false at the first Invalid entry; an empty map yields true.
        validationStates.keys.forEach {
            if (validationStates[it] is ValidationState.Invalid) return false
        }
        return true
    }
}
