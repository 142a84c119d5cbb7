/*
 * A stored set of form fields with flags; only isSelected can change after creation.
 */
package pl.com.ralmetra.centauros.checkout.forms.model

import java.io.Serializable

data class SavedForm(
    val id: Int = 0,
    val isLast: Boolean = false,
    val isDefault: Boolean = false,
    val fields: List<FormField> = emptyList(),
    var isSelected: Boolean = false
) : Serializable
