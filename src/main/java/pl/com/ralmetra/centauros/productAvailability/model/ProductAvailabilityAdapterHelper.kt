/*
 * One row of the availability list: the row kind, plus the shop and its availability level for
 * SHOP rows. Other kinds leave both fields null.
 */
package pl.com.ralmetra.centauros.productAvailability.model

import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityTypes
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityViewTypes

class ProductAvailabilityAdapterHelper(
    var viewType: ProductAvailabilityViewTypes,
    var shop: Shop? = null,
    var type: ProductAvailabilityTypes? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ProductAvailabilityAdapterHelper
        return viewType == other.viewType && shop == other.shop && type == other.type
    }

    /**
     * Combines all three fields with the multiplier 31 and counts null as 0, so rows that are
     * equal under equals above get equal hashes.
     */
    override fun hashCode(): Int = 31 * (31 * viewType.hashCode() + (shop?.hashCode() ?: 0)) + (type?.hashCode() ?: 0)
}
