/*
 * Base type whose subclasses decide, as a Boolean, whether a string passes.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

abstract class CartFormValidator {
    abstract fun validate(toValidate: String): Boolean
}
