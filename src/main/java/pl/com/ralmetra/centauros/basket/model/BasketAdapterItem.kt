/*
 * Row types of the basket list. The base class treats any two items of the same runtime class as
 * equal, so two Empty items always match. The data subclasses generate their own equals and
 * hashCode, which compare fields.
 */
package pl.com.ralmetra.centauros.basket.model

import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.BannerDashboardElement

sealed class BasketAdapterItem {
    /**
     * Only the classes are compared, not any content, so every Empty equals every other Empty.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    /**
     * Hashing the class alone keeps hashCode consistent with the class-only equals.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    class Empty() : BasketAdapterItem() {

    }
    data class Product(
        val cartItemDetails : CartItem,
        val showDiscount : Boolean
    ) : BasketAdapterItem()

    data class Banner(val bannerDashboardElement: BannerDashboardElement) : BasketAdapterItem()
    data class FreeDelivery(val text : String, val isFreeDelivery: Boolean) : BasketAdapterItem()
    data class Price(val priceInfo: PriceInfo) : BasketAdapterItem()
    data class Recommended(val recommendedProducts: RecommendedContainer) : BasketAdapterItem()
}
