/*
 * Holds an opening and closing time string for each weekday of the week, serializable so the whole
 * set can travel through Java serialization.
 */
package pl.com.ralmetra.centauros.delivery.model

import java.io.Serializable

/**
 * Every time defaults to an empty string, yet each is nullable and mutable, so readers must handle
 * both empty and null.
 */
data class OpenHours(
        var mondayOpenFrom: String? = "",
        var mondayOpenTo: String? = "",
        var tuesdayOpenFrom: String? = "",
        var tuesdayOpenTo: String? = "",
        var wednesdayOpenFrom: String? = "",
        var wednesdayOpenTo: String? = "",
        var thursdayOpenFrom: String? = "",
        var thursdayOpenTo: String? = "",
        var fridayOpenFrom: String? = "",
        var fridayOpenTo: String? = "",
        var saturdayOpenFrom: String? = "",
        var saturdayOpenTo: String? = "",
        var sundayOpenFrom: String? = "",
        var sundayOpenTo: String? = ""
) : Serializable {
    companion object {
        private val serialVersionUID = -3221562103313789708L
    }
}
