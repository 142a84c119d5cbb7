/*
 * Holds the serializable criteria of a coupon product filter, all optional, and counts how many of
 * them are active.
 */
package pl.com.ralmetra.centauros.couponV6.model

import java.io.Serializable

import pl.com.ralmetra.centauros.categoryV6.model.Brand
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.filterV6.model.ProductFilterItem
import pl.com.ralmetra.centauros.filterV6.model.TagItem

data class FilterCouponContainer(
    var category: Category? = null,
    var priceTo: Float? = null,
    var priceFrom: Float? = null,
    var rating: Float? = null,
    var sortOrder: String? = null,
    var brands: List<Brand>? = null,
    var statuses: List<ProductFilterItem>? = null,
    var search: String? = null,
    var tags: List<TagItem>? = null
) : Serializable {

    /**
     * Top of the price range; a priceTo below this value marks the price filter as active.
     */
    var maxPriceTo: Int = 5000

    /**
     * Each brand, status and tag adds one, a category adds one unless its id is 0, and a rating
     * adds one unless it is 0.
     */
    fun filterCount(): Int {
        var count = 0
        category?.let {
            if (it.id != 0) {
                count += 1
            }
        }
        rating?.let {
            if (it != 0f) {
                count += 1
            }
        }
        brands?.let {
            count += it.size
        }
        statuses?.let {
            count += it.size
        }
        tags?.let {
            count += it.size
        }
        // The price range counts as a single filter
        if (priceFrom?.let { it > 0 } == true || priceTo?.let { it < maxPriceTo } == true) {
            // For example, priceFrom 0 with priceTo 5000 adds nothing, while priceFrom 10 with
            // priceTo 3000 adds just one.
            count += 1
        }
        return count
    }

}
