/*
 * Binds FormField models to RalmetraInputBase inputs and checks them. fillCustomForm copies a
 * field's value, length limit, required flag and texts into the input, and writes each edit back
 * into form.value, which is what validateField later reads. validateAllFields maps a list to
 * copies with the error flag set, and validateNIP is the check used for NIP fields.
 */
package pl.com.ralmetra.centauros.checkout.forms.model

import android.text.InputFilter
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputBase

class FormHelper {

    companion object {

        /**
         * A null form leaves the input untouched.
         */
        fun fillCustomForm(customInput: RalmetraInputBase<*>, form: FormField?, isLogin: Boolean = false) {
            form?.let {
                customInput.onTextChanged = { inputEdited ->
                    form.value = inputEdited.toString()
                }
                customInput.setError(form.error)
                form.value?.let { customInput.setValue(it) } //if null then filed value is not filled
                // a post code's mask fills all its signs: a typed digit comes as one more, until the mask takes it
                if (form.fieldType == FieldType.ZIPCODE) {
                    customInput.setFilter(arrayOf(InputFilter.LengthFilter(form.signsCountMax + 1)))
                } else {
                    customInput.setFilter(arrayOf(InputFilter.LengthFilter(form.signsCountMax)))
                }
                // The input is disabled only on login, and only when the e-mail is already filled.
                if (form.fieldType == FieldType.EMAIL && !form.value.isNullOrEmpty() && isLogin)
                    customInput.setDisable()
                customInput.setRequired(form.isRequired)
                customInput.setTitle(form.displayName ?: "")
                customInput.setError(form.toolTipShort ?: "")
                form.displayDescription?.let { customInput.setNotification(it) }
            }
        }

        fun validateField(formField: FormField): Boolean {
            if (formField.isRequired) {
                // With isRequired, null or "" fails at once; a field that is not required and has
                // a null value passes every later check.
                if (formField.value == null || (formField.value != null && formField.value!!.isEmpty())) return false
            }
            if (formField.groupType == GroupType.ONLYMOBILE && formField.fieldType == FieldType.PHONE_MOBILE) {
                // Spaces are removed from the stored value itself, so the cleaned number stays in
                // the field after validation.
                formField.value = formField.value?.replace(" ", "")
            }
            formField.value?.let { value ->
                if (formField.fieldType == FieldType.NIP) return validateNIP(value)
                // Bounds are inclusive: with min 2 and max 5, "ab" and "abcde" pass, and "abcdef"
                // fails.
                if (value.length !in formField.signsCountMin..formField.signsCountMax) return false
                formField.rulesSignsAllowed?.let { signsAllowed ->
                    if (!Regex("^$signsAllowed$").matches(value)) return false
                }
                formField.rulesSignsNotAllowed?.let { signsNotAllowed ->
                    if (Regex("^$signsNotAllowed$").matches(value)) return false
                }
                formField.rulesPhraseNotAllowed?.let { phraseNotAllowed ->
                    if (phraseNotAllowed in value) return false
                }
                formField.regex?.let { regex ->
                    if (!Regex(regex).matches(value)) return false
                }
            }
            return true
        }

        fun validateAllFields(fields: List<FormField>, zipCodeIsValid: Boolean = true): Pair<Boolean, List<FormField>> {
            val newList = fields.map {
                // Copies leave the input list unchanged; error is true where the field failed.
                it.copy(error = !validateField(it))
            }
            // A false zipCodeIsValid makes the result false even when every field passes.
            return Pair(!newList.any { it.error } && zipCodeIsValid, newList)
        }

        fun validateAllFields(fields: List<FormField>, checkTo: Int, zipCodeIsValid: Boolean = true): Pair<Boolean, List<FormField>> {
            val newList = fields.mapIndexed { index, field ->
                if (index < checkTo)
                    field.copy(error = !validateField(field))
                else
                    field
            }
            // The returned flag comes from validating every field, while only the first checkTo
            // fields get error set in the returned list.
            val all = validateAllFields(fields)
            return Pair(!all.second.any { it.error } && zipCodeIsValid, newList)
        }

        fun validateNIP(nip: String): Boolean {
            // Exactly ten characters are required, and one fixed number is rejected outright.
            if (nip.length != 10 || nip == "7270019183") return false
            val weight = listOf(6, 5, 7, 2, 3, 4, 5, 6, 7)
            val checkNumber = nip.last().toString().toIntOrNull() ?: return false
            var sum = 0
            for (i in nip.indices) {
                if (i == 9) break
                val number = nip[i].toString().toIntOrNull() ?: return false
                sum += number * weight[i]
            }
            // The weighted sum of the first nine digits mod 11 must equal the tenth digit: for
            // 1234563218 the sum is 118, and 118 mod 11 is 8, which matches the last digit. A
            // remainder of 10 can never match.
            return sum % 11 == checkNumber
        }
    }
}
