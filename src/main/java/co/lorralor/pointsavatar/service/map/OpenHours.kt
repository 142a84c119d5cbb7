/*
 * Holds opening and closing times for Monday to Saturday as strings. Sunday has no field, and any
 * time may be null.
 */
package co.lorralor.pointsavatar.service.map

data class OpenHours(
    val mondayOpenFrom: String?,
    val mondayOpenTo: String?,
    val tuesdayOpenFrom: String?,
    val tuesdayOpenTo: String?,
    val wednesdayOpenFrom: String?,
    val wednesdayOpenTo: String?,
    val thursdayOpenFrom: String?,
    val thursdayOpenTo: String?,
    val fridayOpenFrom: String?,
    val fridayOpenTo: String?,
    val saturdayOpenFrom: String?,
    val saturdayOpenTo: String?,
)
