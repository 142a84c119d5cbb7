/*
 * Form input description with a validation regex; toolTip, isError and value are mutable.
 */
package pl.com.ralmetra.centauros.giftcard.model

data class GiftCardFormField(
    val typeId: Int,
    val fieldName: String,
    val displayName: String,
    var toolTip: String,
    val isRequired: Boolean,
    val regex: String,
    var isError :Boolean,
    var value: String?
)
