/*
 * Holds one environment's base URLs, build tag and report URL; the game URL is optional.
 */
package co.lorralor.pointsavatar.common.model

data class EnvironmentTypeModel(
    val mainAuthInternalUrlPart: String,
    val buildString: String,
    val mainGameInternalUrlPart: String? = null,
    val reportFormUrl: String,
)
