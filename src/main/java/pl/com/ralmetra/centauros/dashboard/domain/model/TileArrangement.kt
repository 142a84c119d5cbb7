/*
 * Nine tile layout variants, held as names only with no sizes.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

enum class TileArrangement {
    TWO_VERTICAL,
    TWO_HORIZONTAL,
    DIV_BOTTOM,
    DIV_RIGHT,
    DIV_LEFT,
    DIV_TOP,
    FOUR,
    ONE_THIRD_SIDE,
    ONE_THIRD_TOP,
}
