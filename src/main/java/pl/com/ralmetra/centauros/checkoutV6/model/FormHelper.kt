/*
 * Binds checkout and gift-card form-field models to Material text inputs and validates them.
 * fillForm copies a field's error, hint and value into the views and attaches a TextWatcher that
 * writes every later edit back into the field's value, so a following validateForms call checks
 * what the user typed. validateForms trims, normalizes and tests fields, marking failures through
 * isError. A second pass then returns false if any required field in scope carries an error.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern
import pl.com.ralmetra.centauros.basic.utils.FormatUtils
import pl.com.ralmetra.centauros.giftcard.model.GiftCardFormField
import pl.com.ralmetra.centauros.shipping.enums.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.shipping.model.FormField

class FormHelper {
    companion object {

        /**
         * A null formField leaves both views untouched. The watcher is attached before setText, so
         * setText itself fires afterTextChanged. The displayed text, after the length filter and
         * zip formatting, is then written back into field.value.
         */
        fun fillForm(editText: TextInputEditText, textInputLayout: TextInputLayout, formField: FormField?) {
            formField?.let { field ->
                editText.let { text ->
                    setTextChangeListener(text, field)

                    if (field.isError) {
                        textInputLayout.isErrorEnabled = true
                        textInputLayout.error = Html.fromHtml(field.toolTip_Short).toString()
                    } else {
                        textInputLayout.isErrorEnabled = false
                        textInputLayout.error = null
                    }

                    textInputLayout.hint = field.displayName
                    text.isEnabled = true
                    // Assigning the array replaces any filters the view had, and the filter also
                    // cuts text set from code. With signsCount_Max 5, abcdefg is shown as abcde,
                    // and the watcher stores abcde in the field.
                    text.filters = arrayOf(InputFilter.LengthFilter(field.signsCount_Max))

                    if (field.fieldType == FieldType.ZIPCODE) {
                        text.setText(FormatUtils.getZipCode(field.value))
                    } else {
                        text.setText(field.value)
                    }

                    if (field.rules_SignsNotAllowed != null) {
                        text.keyListener = object : NumberKeyListener() {
                            override fun getAcceptedChars(): CharArray {
                                return field.prepareSignAllowd().toCharArray()
                            }

                            // Returning the view's current inputType keeps the keyboard it already
                            // had, while only the characters from prepareSignAllowd are accepted.
                            override fun getInputType(): Int {
                                return text.inputType
                            }
                        }
                    }
                }
            }
        }

        /**
         * Only fields that are required and belong to groupType are checked and counted. Each
         * checked value is trimmed and saved back into the model, so validation also changes the
         * data.
         */
        fun validateForms(formFields: List<FormField>, groupType: GroupType): Boolean {
            var ret = true

            for (field in formFields) {
                //Required specific
                if (field.isRequired && field.groupType == groupType) {
                    //Trim text first
                    field.value = field.value.trim { it <= ' ' }

                    // With a minimum of zero, an empty value is an error. With a positive minimum,
                    // the length check below covers the empty case too.
                    if (field.signsCount_Min == 0 && field.value.isEmpty()) {
                        field.isError = true
                    }

                    //Validate signsCount_Min
                    if (field.signsCount_Min > 0 && field.value.length < field.signsCount_Min) {
                        field.isError = true
                    }

                    //Validate signsNotAllowed
                    if (field.rules_SignsNotAllowed != null) {
                        val signsNotAllowed = field.rules_SignsNotAllowed
                        // The listed signs become one character class, so a single occurrence of
                        // any of them is an error. For example, signs <> give [<>], which finds <
                        // in a<b.
                        val pattern = Pattern.compile("[$signsNotAllowed]")
                        val matcher = pattern.matcher(field.value)

                        if (matcher.find()) {
                            field.isError = true
                        }
                    }

                    //Validate email
                    if (field.fieldType == FieldType.EMAIL) {
                        val patternEmail = Pattern.compile("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+$")
                        val matcherEmail = patternEmail.matcher(field.value)

                        if (!matcherEmail.find()) {
                            field.isError = true
                        }
                    }

                    //Validate phone
                    if (field.fieldType == FieldType.PHONE_ANY || field.fieldType == FieldType.PHONE_MOBILE) {
                        if (!FormatUtils.validatePhoneNumber(field.value)) {
                            field.isError = true
                        }
                    }

                    //Validate NIP
                    if (field.fieldType == FieldType.NIP) {
                        if (!pl.com.ralmetra.centauros.checkout.forms.model.FormHelper.validateNIP(field.value)) {
                            field.isError = true
                        }
                    }

                    //Validate Zipcode
                    if (field.fieldType == FieldType.ZIPCODE) {
                        // Five characters without a hyphen are split as 2 and 3 and stored back,
                        // so 12345 becomes 12-345 before the pattern check.
                        if(field.value.length == 5 && !field.value.contains("-")) {
                            val value1 = field.value.substring(0, 2)
                            val value2 = field.value.substring(2, 5)
                            field.value = "$value1-$value2"
                        }

                        //Validate zipcode
                        val patternText = "[0-9]{2}-[0-9]{3}"
                        val pattern = Pattern.compile(patternText)
                        val matcher = pattern.matcher(field.value)

                        // matches() accepts the pattern only as the whole value.
                        if (!matcher.matches()) {
                            field.isError = true
                        }
                    }

                }
            }

            // The labelled break stops at the first required field of the group that is in error,
            // whether this call or an earlier one marked it.
            main@
            for (field in formFields) {
                if (field.isError && field.groupType == groupType && field.isRequired) {
                    ret = false
                    break@main
                }
            }

            return ret
        }

        /**
         * A required gift-card field with a null or empty value is an error. Otherwise the trimmed
         * value is tested against the field's own regex, and Pattern.compile throws if that regex
         * is invalid.
         */
        fun validateForms(formFields: List<GiftCardFormField>): Boolean {
            var ret = true

            for (field in formFields) {
                //Required specific
                if (field.isRequired) {
                    if (field.value.isNullOrEmpty()) {
                        field.isError = true
                    } else {
                        //Trim text first
                        field.value = field.value?.trim { it <= ' ' }

                        //Validate against the field's regular expression
                        val patternText = field.regex
                        val pattern = Pattern.compile(patternText)
                        val matcher = pattern.matcher(field.value)

                        // find() accepts a match anywhere in the value unless the regex is
                        // anchored, so [0-9]{4} passes ab1234cd.
                        if (!matcher.find()) {
                            field.isError = true
                        }
                    }

                }
            }

            main@
            for (field in formFields) {
                if (field.isError && field.isRequired) {
                    ret = false
                    break@main
                }
            }

            return ret
        }

        /**
         * No length filter or key listener is set here. The zip case is chosen by comparing typeId
         * with ZIPCODE's id, and a null value is formatted as an empty string.
         */
        fun fillForm(editText: TextInputEditText, textInputLayout: TextInputLayout, formField: GiftCardFormField?) {
            formField?.let { field ->
                editText.let { text ->
                    setTextChangeListener(text, field)

                    if (field.isError) {
                        textInputLayout.isErrorEnabled = true
                        textInputLayout.error = Html.fromHtml(field.toolTip).toString()
                    } else {
                        textInputLayout.isErrorEnabled = false
                        textInputLayout.error = null
                    }

                    textInputLayout.hint = field.displayName
                    text.isEnabled = true

                    if (field.typeId == FieldType.ZIPCODE.id) {
                        text.setText(FormatUtils.getZipCode(field.value ?: ""))
                    } else {
                        text.setText(field.value)
                    }
                }
            }
        }

        /**
         * Copies the full text into the model after each change, including changes made by
         * setText. Each call adds another watcher to the view.
         */
        private fun setTextChangeListener(text: TextInputEditText, formField: FormField) {
            text.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    formField.value = editable.toString()
                }
            })
        }

        private fun setTextChangeListener(text: TextInputEditText, formField: GiftCardFormField) {
            text.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    formField.value = editable.toString()
                }
            })
        }

        /**
         * Accepts only digits and a hyphen. The input type comes from a signed, decimal
         * DigitsKeyListener, so the keyboard is numeric.
         */
        fun getZipCodeKeyListener(): KeyListener {
            return object : NumberKeyListener() {
                override fun getAcceptedChars(): CharArray {
                    return "1234567890-".toCharArray()
                }

                override fun getInputType(): Int {
                    val keyListener = DigitsKeyListener.getInstance(true, true)
                    return keyListener.inputType
                }
            }
        }
    }
}
