package co.lorralor.pointsavatar.common.model

/**
 * gameLocales holds the per-locale text read by the title and subtitle extensions.
 */
data class ARGame(
    val defaultName: String,
    val gameLocales: List<GameLocales>,
    val gameImageUrl: String,
    val url: String,
    val gameToken: String = "" // it is optional, no worries
)
