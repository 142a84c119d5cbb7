/*
 * Wraps a single user id in a data class that compares by value.
 */
package co.lorralor.pointsavatar.common.model.user

data class BasicUserData(
        val userId: Long
)
