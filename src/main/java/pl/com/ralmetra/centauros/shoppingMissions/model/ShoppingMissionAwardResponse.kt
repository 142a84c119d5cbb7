/*
 * Carries award fields, all nullable, so callers must handle any missing value.
 */
package pl.com.ralmetra.centauros.shoppingMissions.model

data class ShoppingMissionAwardResponse(
    val awardType: String?,
    val couponId: String?,
    val giftCardValue: Int?,
    val pinDescription: String?
) {

}
