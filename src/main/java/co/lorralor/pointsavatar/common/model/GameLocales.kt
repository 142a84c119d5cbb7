/*
 * Groups a localized title and subtitle under a type string.
 */
package co.lorralor.pointsavatar.common.model

data class GameLocales(
    val type: String,
    val title: String,
    val subtitle: String
)
