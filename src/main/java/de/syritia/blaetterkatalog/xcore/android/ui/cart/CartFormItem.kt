/*
 * Holds one cart form field: integer label key, field Type, required flag, optional options list,
 * key/value pair and the CartFormValidator for its value.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

class CartFormItem(var labelKey: Int,
                   var type: Type,
                   var required: Boolean,
                   options: List<String>?,
                   var key: String,
                   var value: String,
                   var validator: CartFormValidator) {

    enum class Type {
        STRING,
        SELECTION,
        NUMBER_ONLY,
        HEADER,
        PHONE,
        EMAIL
    }

    var options: List<String>? = options
}
