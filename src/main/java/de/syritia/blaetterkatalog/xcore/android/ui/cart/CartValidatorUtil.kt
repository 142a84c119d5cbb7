package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.util.Patterns

/**
 * The validators of the cart form's fields. Whether a field may stay empty is the form's required
 * check, so each of them accepts an empty text.
 */
object CartValidatorUtil {

    class CartFormValidatorEmpty : CartFormValidator() {
        override fun validate(toValidate: String): Boolean = true
    }

    class CartFormValidatorNumber : CartFormValidator() {
        override fun validate(toValidate: String): Boolean = toValidate.trim().all { it.isDigit() }
    }

    class CartFormValidatorEmail : CartFormValidator() {
        override fun validate(toValidate: String): Boolean =
            toValidate.isBlank() || Patterns.EMAIL_ADDRESS.matcher(toValidate.trim()).matches()
    }

    class CartFormValidatorPhone : CartFormValidator() {
        override fun validate(toValidate: String): Boolean =
            toValidate.isBlank() || Patterns.PHONE.matcher(toValidate.trim()).matches()
    }
}
