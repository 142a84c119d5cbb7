/*
 * The same display flags as ButtonSettings plus a TypeCard that defaults to TypeCard.None. Only
 * wrapping and border are required.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

data class CardSettings(
    val isButtonWrapped: Boolean,
    val isBorderVisible: Boolean,
    val iconToEnd: Boolean = false,
    val textToStart: Boolean = false,
    val isBackgroundTransparent: Boolean = true,
    val isElevated: Boolean = false,
    val typeCard: TypeCard = TypeCard.None,
)
