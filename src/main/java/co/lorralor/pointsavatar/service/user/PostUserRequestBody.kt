/*
 * Body for postUser, carrying the user's nickname as its only field.
 */
package co.lorralor.pointsavatar.service.user

data class PostUserRequestBody(
    val nick: String,
)
