/*
 * Enumerates the three podium places, each carrying its rank number plus the crown image and size
 * ratios that PodiumPlaceView reads when drawing that place.
 */
package co.lorralor.pointsavatar.rank.view

import co.lorralor.pointsavatar.R

enum class PodiumPlace(val rawValue: Int) {
    FIRST(1),
    SECOND(2),
    THIRD(3);

    companion object {
        /**
         * Matches on rawValue, so any number outside 1 to 3, such as 4 or 0, gives null.
         */
        fun fromIntValue(value: Int): PodiumPlace? = entries.firstOrNull { it.rawValue == value }
    }

    val heightWidthRatio: Float
        get() = when (this) {
            FIRST -> 1.2840909f
            SECOND -> 1f
            THIRD -> 0.75f
        }

    val crownHorizontalMarginRatio: Float
        get() = when (this) {
            FIRST -> 1f
            SECOND, THIRD -> 1.3f
        }

    val topImage: Int
        get() = when (this) {
            FIRST -> R.drawable.crown_golden
            SECOND -> R.drawable.crown_silver
            THIRD -> R.drawable.crown_brown
        }
}
