/*
 * Request body naming the nick whose availability is checked.
 */
package co.lorralor.pointsavatar.service.authentication.model

data class NickAvailabilityParams(
    val nickToCheck: String
)
