/*
 * Converts dashboard product responses into the domain DashboardProduct, and converts shop extra
 * slide products into those same response objects. Slide data can therefore pass through the
 * second invoke and then through the operator invoke to reach the domain model. Lowest-price type
 * strings are turned into LastLowestPriceType by mapPriceType, with unknown values falling back to
 * BASIC.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject
import kotlin.random.Random
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardProductResponse
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardShopExtraDataResponse
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardShopExtraSlideResponse
import pl.com.ralmetra.centauros.productV2.enums.LastLowestPriceType

class DashboardProductMapper @Inject constructor() {

    private fun randomPrice(): String? {
        val price = Random.nextDouble(300.0)
        return if (price <= 150.0) CurrencyUtils.getPrice(price) else null
    }

    /**
     * Missing subtitle becomes an empty string and missing badges an empty list. showBasket is
     * always SHOW, whatever the response holds. Other fields are copied unchanged.
     */
    operator fun invoke(responseProduct: DashboardProductResponse) = DashboardProduct(
        id = responseProduct.productId,
        title = responseProduct.title,
        subtitle = responseProduct.subtitle ?: "",
        imageUrl = responseProduct.imageUrl,
        price = responseProduct.price,
        oldPrice = responseProduct.oldPrice,
        loyaltyPrice = responseProduct.loyaltyPrice,
        loyaltyPriceType = responseProduct.loyaltyPriceType,
        promotion = responseProduct.promotion,
        unit = responseProduct.unit,
        availability = responseProduct.availability,
        lastLowestPrice = responseProduct.lastLowestPrice,
        showBasket = DashboardProduct.BasketStatus.SHOW,
        lastLowestPriceType = mapPriceType(responseProduct.lastLowestPriceType),
        badges = responseProduct.badges ?: emptyList()
    )

    /**
     * Any value other than the three known strings, null included, gives BASIC. For example,
     * "upcoming" gives UPCOMING, while "Upcoming" gives BASIC because the match is case-sensitive.
     */
    private fun mapPriceType(lastLowestPriceType: String?): LastLowestPriceType {
        return when (lastLowestPriceType) {
            "basic" -> LastLowestPriceType.BASIC
            "recentlyIntroduced" -> LastLowestPriceType.RECENTLY_INTRODUCED
            "upcoming" -> LastLowestPriceType.UPCOMING
            else -> LastLowestPriceType.BASIC
        }
    }

    /**
     * This invoke is not marked operator, so callers must call it by name. It wraps the mapped
     * products in a DashboardShopExtraDataResponse.
     */
    fun invoke(dashboardShopExtraSlideResponse: DashboardShopExtraSlideResponse) = DashboardShopExtraDataResponse(
        products = dashboardShopExtraSlideResponse.products.map {
            // The title joins brand and name with a space, each defaulting to empty. A null brand
            // with name "Cream" gives " Cream". The image is the first picture's medium URL passed
            // through ImageUtils.fixUrl, or an empty string when there are no pictures. The
            // lowest-price type defaults to "basic", which mapPriceType maps to BASIC.
            DashboardProductResponse(
                productId = it.id,
                title = "${it.brand ?: ""} ${it.name ?: ""}",
                subtitle = it.caption,
                imageUrl = ImageUtils.fixUrl(it.pictures?.firstOrNull()?.medium ?: ""),
                price = it.price,
                oldPrice = it.oldPrice,
                loyaltyPrice = it.loyaltyPrice,
                loyaltyPriceType = 0,
                promotion = it.promotion,
                unit = it.unit ?: "",
                availability = it.availability,
                lastLowestPrice = it.lastLowestPrice,
                lastLowestPriceType = it.lastLowestPriceType?.value ?: "basic",
                badges = it.badges ?: emptyList()
            )
        }
    )
}
