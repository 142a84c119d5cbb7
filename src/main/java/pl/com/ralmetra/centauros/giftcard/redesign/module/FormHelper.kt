/*
 * Binds gift-card form field models to RalmetraInput widgets and validates them. fillCustomForm
 * wires one field to one input, validateField checks a single value, and both validateAllFields
 * overloads map it over a list, returning copies with isError set plus an overall flag combined
 * with zipCodeIsValid.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.module

import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.giftcard.model.GiftCardFormField
import pl.com.ralmetra.centauros.redesign23.RalmetraInput

class FormHelper {

    companion object {
        fun fillCustomForm(
            customInput: RalmetraInput,
            form: GiftCardFormField?,
            isLogin: Boolean = false
        ) {
            form?.let { field ->
                customInput.onTextChanged = {
                    form.value = it.toString()
                }
                customInput.setError(field.isError)
                form.value?.let {
                    customInput.setValue(it)
                }
                customInput.setRequired(field.isRequired)
                customInput.setTitle(field.displayName)
                customInput.setError(field.toolTip)
            }
        }

        fun validateField(formField: GiftCardFormField, email: String? = null): Boolean {
            // A required field with a null or empty value fails before any type check; an optional
            // field with a null value passes every branch below.
            return if (formField.isRequired && formField.value.isNullOrEmpty()) {
                false
            } else if (formField.typeId == FieldType.EMAIL_REPEAT.id) {
                email == formField.value
            } else if (formField.typeId == FieldType.PHONE_MOBILE.id) {
                // Spaces are stripped in place on the model, so "600 100 200" is stored as
                // "600100200"; in validateAllFields the copy is made after this call returns, so
                // it keeps the stripped value.
                formField.value = formField.value?.replace(" ", "")
                formField.value?.matches(Regex(formField.regex)) ?: true
            } else {
                formField.value?.matches(Regex(formField.regex)) ?: true
            }
        }

        fun validateAllFields(
            fields: List<GiftCardFormField>,
            zipCodeIsValid: Boolean = true,
            email: String?
        ): Pair<Boolean, List<GiftCardFormField>> {
            val newList =
                fields.map { field -> field.copy(isError = !validateField(field, email)) }
            return newList.any { it.isError }
                .let { hasError -> (!hasError && zipCodeIsValid) to newList }
        }

        fun validateAllFields(
            fields: List<GiftCardFormField>,
            checkTo: Int,
            zipCodeIsValid: Boolean = true
        ): Pair<Boolean, List<GiftCardFormField>> {
            val email = fields.find { it.typeId == FieldType.EMAIL.id }?.value ?: ""

            // Only indices below checkTo get a fresh isError. For example, checkTo = 2 on four
            // fields re-flags fields 0 and 1 and leaves fields 2 and 3 as they were.
            val newList = fields.mapIndexed { index, field ->
                if (index < checkTo) {
                    field.copy(isError = !validateField(field, email))
                } else {
                    field
                }
            }

            // The returned flag comes from validating every field, not just the first checkTo,
            // while the returned list is newList.
            return validateAllFields(fields, email = email).let {
                (it.second.none { field -> field.isError } && zipCodeIsValid) to newList
            }
        }
    }
}
