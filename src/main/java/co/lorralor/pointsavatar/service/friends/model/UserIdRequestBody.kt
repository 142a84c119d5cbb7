/*
 * A body carrying a single userId value, a Long identifier.
 */
package co.lorralor.pointsavatar.service.friends.model

data class UserIdRequestBody(
    val userId: Long
)
