/*
 * Immutable button display flags. Only wrapping and border must be given; the rest have defaults.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

data class ButtonSettings(
    val isButtonWrapped: Boolean,
    val isBorderVisible: Boolean,
    val iconToEnd: Boolean = false,
    val textToStart: Boolean = false,
    val isBackgroundTransparent: Boolean = true,
    val isElevated: Boolean = false,
)
