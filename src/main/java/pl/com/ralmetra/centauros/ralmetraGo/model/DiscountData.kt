/*
 * Holds two promotion lists: the full set and those for display.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

data class DiscountData(
    val promotions: List<Promotion>,
    val displayPromotions: List<Promotion>
)
