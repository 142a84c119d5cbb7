/*
 * Serializable record of a form's field list, flagged as last used or default.
 */
package pl.com.ralmetra.centauros.shipping.model

import java.io.Serializable

class SavedForm(
        val id: Int = 0,
        var isLast: Boolean = false,
        var isDefault: Boolean = false,
        val fields: FormField.List
) : Serializable
