/*
 * Holds the coupon list's serializable filter choices and counts the active ones with filterCount.
 */
package pl.com.ralmetra.centauros.coupon.model

import java.io.Serializable

import pl.com.ralmetra.centauros.categoryV6.model.Brand
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.filterV6.model.ProductFilterItem
import pl.com.ralmetra.centauros.filterV6.model.TagItem

private const val DEFAULT_MAX_PRICE = 5000

data class FilterCouponContainer(
        var category:Category? = null,
        var priceTo:Float? = null,
        var priceFrom:Float? = null,
        var rating:Float? = null,
        var sortOrder: String? = null,
        var brands: List<Brand>? = null,
        var statuses: List<ProductFilterItem>? = null,
        var search: String? = null,
        var tags: List<TagItem>? = null
) : Serializable {
    /**
     * Acts as the no-limit price ceiling, so only a priceTo below it counts as a filter.
     */
    var maxPriceTo = DEFAULT_MAX_PRICE

    /**
     * Category counts only with a non-zero id and rating only when non-zero. Each brand, status
     * and tag adds one, and search and sortOrder never count. For example, category id 3, two
     * brands, priceFrom 10 and priceTo 100 give 4.
     */
    fun filterCount(): Int {
        var count = 0
        category?.let {
            if (it.id != 0) {
                count++
            }
        }
        rating?.let {
            if (it != 0f) {
                count++
            }
        }
        count += brands?.size?:0
        count += statuses?.size?:0
        count += tags?.size?:0
        // The price range counts as a single filter
        priceFrom?.let {
            // Returning here stops a range with both ends set from counting twice.
            if (it > 0f) {
                count++
                return count
            }
        }
        priceTo?.let {
            if (it < maxPriceTo) {
                count++
                return count
            }
        }

        return count
    }
}
