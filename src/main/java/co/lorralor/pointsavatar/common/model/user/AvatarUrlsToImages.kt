/*
 * Carries nullable full, medium and small avatar image URL strings together.
 */
package co.lorralor.pointsavatar.common.model.user

data class AvatarUrlsToImages(
    val imageFullUrl: String?,
    val imageMediumUrl: String?,
    val imageSmallUrl: String?
)
