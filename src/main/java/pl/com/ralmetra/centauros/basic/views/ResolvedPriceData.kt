/*
 * Holds precomputed flags for how a product price is shown. Only shouldShowRegularPrice reads
 * them, and it uses just lastLowestPriceType, isLoyaltyPrice, isOldPriceLowesPriceLowes and
 * isPriceLowerThanOld.
 */
package pl.com.ralmetra.centauros.basic.views

import pl.com.ralmetra.centauros.productV2.enums.LastLowestPriceType

data class ResolvedPriceData(
    val isLoyaltyPrice: Boolean,
    val isOldPrice: Boolean,
    val showOmnibus: Boolean,
    val isPriceLowerThanOld: Boolean,
    val isPromotion: Boolean,
    val lastLowestPriceType: LastLowestPriceType,
    val isLoyaltyPriceLowerThanOmnibus: Boolean,
    val strikeThroughRegularPrice: Boolean,
    val strikeThroughLastLowestPrice: Boolean,
    val isLastLowestPriceLowestOldPrice: Boolean,
    val isOldPriceLowesPriceLowes: Boolean,
) {
    fun shouldShowRegularPrice(): Boolean {
        // Checks run in order. UPCOMING always shows the regular price. RECENTLY_INTRODUCED hides
        // it only for a non-loyalty price with isOldPriceLowesPriceLowes set. Any other type shows
        // it exactly when isPriceLowerThanOld is true.
        if (lastLowestPriceType == LastLowestPriceType.UPCOMING) return true
        else if (lastLowestPriceType == LastLowestPriceType.RECENTLY_INTRODUCED && !isLoyaltyPrice && isOldPriceLowesPriceLowes) return false
        else if (lastLowestPriceType == LastLowestPriceType.RECENTLY_INTRODUCED) return true
        else return isPriceLowerThanOld == true
    }
}
