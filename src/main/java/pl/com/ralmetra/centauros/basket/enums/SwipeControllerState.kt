/*
 * Names three states: nothing visible, left side visible, right side visible.
 */
package pl.com.ralmetra.centauros.basket.enums

enum class SwipeControllerState {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
