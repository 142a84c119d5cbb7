package pl.com.ralmetra.centauros.productAvailability.model

import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityTypes
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityViewTypes

/**
 * One list row: viewType picks its kind; shop and type default to null for rows without them.
 */
class ProductAvailabilityAdapterHelper(
    var viewType: ProductAvailabilityViewTypes,
    var shop: Shop? = null,
    var type: ProductAvailabilityTypes? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        return true
    }

    override fun hashCode(): Int = javaClass.hashCode()
}
