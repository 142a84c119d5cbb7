/*
 * Holds the data for one row of a product list. productRecyclerViewType is the only required
 * argument and marks the row's kind; every other field defaults to null or false, so a caller
 * fills only the fields that row needs.
 */
package pl.com.ralmetra.centauros.productV2.model

import pl.com.ralmetra.centauros.basic.enums.CmpType
import pl.com.ralmetra.centauros.delivery.model.ProductTiles
import pl.com.ralmetra.centauros.product.model.Advice
import pl.com.ralmetra.centauros.productAvailability.model.ProductSingleAvailability
import pl.com.ralmetra.centauros.productV2.enums.ProductRecyclerViewTypes

/**
 * As a data class, equals, hashCode and copy use every constructor property. All properties are
 * var, so changing one after the model is put in a hashed collection changes its hash.
 * hasSpecialPromotion defaults to false but is nullable, so callers must handle null as well as
 * true and false.
 */
data class ProductRecyclerModel(
		var productRecyclerViewType: ProductRecyclerViewTypes,
		var product: Product? = null,
		var productRecyclerViewSlider: ProductRecyclerViewSlider? = null,
		var productRecyclerViewAddition: ProductRecyclerViewAddition? = null,
		var description: String? = null,
		var advice: Advice.List? = null,
		var productAvailability: ProductSingleAvailability? = null,
		var productShelves: List<Products>? = null,
		var tagGroups: List<TagsGroup>? = null,
		var productId: Int? = null,
		var evoId: Int? = null,
		var hasSpecialPromotion: Boolean? = false,
		var title: String? = null,
		var delivery: ProductTiles?=null,
		var productOnStock: ProductStockResponse? = null,
		var isProductNotificationSet: Boolean = false,
		var isProductNotificationEnabled: Boolean = false,
		var promotionLinkUrl: String? = null,
		var availabilityUpdatedOn: String? = null,
		var cmpType: CmpType? = null,
		var productRatings: ProductRatings? = null,
		var productReviewsResponse:ProductReviewsResponse? = null,
		var cmpDescription: String? = null,
		var variants: List<Variant>? = null
)
