/*
 * Models the row kinds of a shop list as a sealed hierarchy: a header with text, a GPS info row
 * carrying its listener, a recent row, and a shop row with availability.
 */
package pl.com.ralmetra.centauros.delivery.model

import pl.com.ralmetra.centauros.delivery.interfaces.ListenerGpsInfoItemShopList
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityTypes

sealed class ItemsShopList {
    /**
     * Items are equal whenever they share a subclass, so two headers with different text compare
     * equal; hashCode hashes the class to match.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || this::class == other?.let { it::class }
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    class HeaderItemShopList(val text: String) : ItemsShopList()
    class GpsInfoItemShopList(val listener: ListenerGpsInfoItemShopList) : ItemsShopList()
    class RecentItemShopList : ItemsShopList()
    class ShopItemShopList(
        val shop: ShopInformationV5,
        val productAvailability: ProductAvailabilityTypes = ProductAvailabilityTypes.NO_AVAILABLE
    ) : ItemsShopList()
}
