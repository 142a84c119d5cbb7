/*
 * Holds the product-list filter state in a serializable, mutable data class and counts how many
 * filters are active. Both count methods check the same fields in the same way. The V2 variant
 * also counts a non-default sort order and a changed category. Brands are ignored when
 * isFromBrands is set, and the "ingredient" dynamic filter is skipped when isFromIngredient is
 * set. setSelectedBrandsV2toV1 rebuilds brands from selectedBrands, so it must run before counting
 * if those selections should be included.
 */
package pl.com.ralmetra.centauros.filterV6.model

import java.io.Serializable
import pl.com.ralmetra.centauros.categoryV6.model.Brand
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.news.model.PremiereSortOrder
import pl.com.ralmetra.centauros.searchV6.model.FacetValue

data class FilterContainer(
    var category: Category? = null,
    var priceTo: Float? = null,
    var priceFrom: Float? = null,
    var priceMin: Float? = null,
    var priceMax: Float? = null,
    var rating: Float? = null,
    var sortOrder: String? = null,
    var sortOrderName: String? = null,
    var brands: List<Brand>? = null,
    var statuses: List<ProductFilterItem>? = null,
    var seasonalCampaignIds: List<ProductFilterItem>? = null,
    var tags: List<TagItem>? = null,
    var search: String? = null,
    var spellCheckHint: String? = null,
    var categoryPath: List<Category>? = null,

    var selectedBrands: List<FacetValue>? = null,
    var promotion: List<FacetValue>? = null,
    var recommended: List<FacetValue>? = null,
    var seasonal: List<FacetValue>? = null,

    var dynamicFilter: Map<String, List<FacetValue>>? = null,

    var correlationId: String? = null,
    var isFromCategory: Boolean = false,
    var isFromBrands: Boolean = false,
    val isFromIngredient: Boolean = false,
    var couponId: Int? = null,
    var isChangeSortOrder: Boolean = false,
    var isChangeCategory: Boolean = false
) : Serializable {

    /**
     * Price ceiling: a priceTo at or above it adds nothing to the count, so 5000 adds nothing and
     * 4999 adds one.
     */
    var maxPriceTo: Int = 5000

    /**
     * Each non-empty group adds one however many values it holds, so three tags and a rating of 4
     * give 2.
     */
    fun filterCountForFilter():Int {
        var counter = 0
        var mrkBrands = brands
        // When isFromBrands is set, brands never add to the count.
        if(isFromBrands) mrkBrands = null
        mrkBrands?.also { if (it.size > 0) counter++ }
        rating?.also { if (it != 0f) counter++ }
        tags?.also { if (it.size > 0) counter++ }
        statuses?.also { if (it.size > 0) counter++ }
        promotion?.also { if (it.size > 0) counter++ }
        recommended?.also { if (it.size > 0) counter++ }
        seasonalCampaignIds?.also { if (it.size > 0) counter++ }
        seasonal?.also { if (it.size > 0) counter++ }
        // The upper price bound counts only when no positive lower bound is set
        priceFrom?.takeIf { it > 0f }?.also {
            counter++
        } ?: run {
            priceTo?.also {
                if (it < maxPriceTo) counter++
            }
        }


        // Adds one per map entry left after the ingredient exclusion, not one per value, and an
        // entry with an empty list still counts; keys "ingredient" and "size" with
        // isFromIngredient true add 1.
        dynamicFilter?.also {
            counter += it
                .filterNot { v-> isFromIngredient && v.key == "ingredient" }.values.size
        }

        return counter
    }

    fun filterCountForFilterV2():Int {
        var counter = 0
        // A null sortOrder, or one equal to the default query, adds nothing.
        if (sortOrder != null && sortOrder != PremiereSortOrder.DEFAULT.query) counter++
        category?.let { if (it.id != 0 && isChangeCategory) counter++ }
        var mrkBrands = brands
        if(isFromBrands) mrkBrands = null
        mrkBrands?.also { if (it.size > 0) counter++ }
        rating?.also { if (it != 0f) counter++ }
        tags?.also { if (it.size > 0) counter++ }
        statuses?.also { if (it.size > 0) counter++ }
        promotion?.also { if (it.size > 0) counter++ }
        recommended?.also { if (it.size > 0) counter++ }
        seasonalCampaignIds?.also { if (it.size > 0) counter++ }
        seasonal?.also { if (it.size > 0) counter++ }
        // The upper price bound counts only when no positive lower bound is set
        priceFrom?.takeIf { it > 0f }?.also {
            counter++
        } ?: run {
            priceTo?.also {
                if (it < maxPriceTo) counter++
            }
        }


        dynamicFilter?.also {
            counter += it
                .filterNot { v-> isFromIngredient && v.key == "ingredient" }.values.size
        }

        return counter
    }

    fun setSelectedBrandsV2toV1() {
        // A key that is not an integer becomes brand id 0, and a null selectedBrands sets brands
        // to null.
        brands = selectedBrands?.map {
            Brand(
                it.key.toIntOrNull() ?: 0,
                it.name)
        }
    }

    /**
     * Ids -1 and 0 both return null, as does a null category.
     */
    fun getCategoryId() : Int? {
        return if(category?.id == -1 || category?.id == 0) null else category?.id
    }


}
