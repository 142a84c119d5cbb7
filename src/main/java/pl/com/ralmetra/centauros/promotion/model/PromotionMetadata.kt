/*
 * Promotion details: two magazine URLs, a category list and nullable start and end dates.
 */
package pl.com.ralmetra.centauros.promotion.model

import java.util.Date

data class PromotionMetadata(
    val blatterMagazineUrl: String = "",
    val categories: List<Category> = listOf(),
    val magazineNavigateUrl: String = "",
    val promotionFrom: Date?,
    val promotionTo: Date?
)
