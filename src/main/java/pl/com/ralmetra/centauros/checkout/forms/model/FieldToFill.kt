/*
 * Serializable record pairing a group type and field type with a value; IsEditableAfterSaveOrder
 * defaults to false.
 */
package pl.com.ralmetra.centauros.checkout.forms.model

import java.io.Serializable

data class FieldToFill(val groupType: GroupType?,
                       val fieldType: FieldType?,
                       val value: String?,
                       val IsEditableAfterSaveOrder: Boolean = false
) : Serializable
