/*
 * Immutable record of one marketing entry whose kind is set by the non-null type; every other
 * field is nullable, so readers must handle absent values.
 */
package pl.com.ralmetra.centauros.news.model

import pl.com.ralmetra.centauros.banners.model.MobileBanner
import pl.com.ralmetra.centauros.news.enums.MarketingProductType

data class MarketingProduct(
		val id: String?,
		val type: MarketingProductType,
		val picture: String?,
		val navigateUrl: String?,
		val brand: String?,
		val name: String?,
		val caption: String?,
		val unit: String?,
		val averageRating: Float?,
		val userName: String?,
		val description: String?,
		val title: String?,
		val avatarUrl: String?,
		val videoId: String?,
		val bannerItem: MobileBanner?)
