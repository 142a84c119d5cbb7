/*
 * Holds one item's optional analytics attributes and turns them into an Android Bundle keyed by
 * snake_case names, adding only the attributes that are set.
 */
package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle

data class AnalyticsItem(
    val itemId: String? = null,
    val itemName: String? = null,
    val price: Double? = null,
    val discount: Double? = null,
    val index: Int? = null,
    val itemBrand: String? = null,
    val itemCategory: String? = null,
    val itemCategory2: String? = null,
    val itemCategory3: String? = null,
    val itemCategory4: String? = null,
    val creativeName: String? = null,
    val creativeSlot: Int? = null,
    val promotionId: String? = null,
    val promotionName: String? = null,
    val badge: String? = null
) {
    /**
     * Builds a new Bundle on each call, and a null field adds no key at all rather than a null
     * value, so an item with only itemId and price yields a two-entry Bundle.
     */
    fun getItemBundle(): Bundle {
        val bundle = Bundle()
        itemId?.let { bundle.putString("item_id", it) }
        itemName?.let { bundle.putString("item_name", it) }
        // The price and discount fields go in as doubles, index and creativeSlot as ints, and all
        // other fields as strings.
        price?.let { bundle.putDouble("price", it) }
        discount?.let { bundle.putDouble("discount", it) }
        index?.let { bundle.putInt("index", it) }
        itemBrand?.let { bundle.putString("item_brand", it) }
        itemCategory?.let { bundle.putString("item_category", it) }
        itemCategory2?.let { bundle.putString("item_category2", it) }
        itemCategory3?.let { bundle.putString("item_category3", it) }
        itemCategory4?.let { bundle.putString("item_category4", it) }
        creativeName?.let { bundle.putString("creative_name", it) }
        creativeSlot?.let { bundle.putInt("creative_slot", it) }
        promotionId?.let { bundle.putString("promotion_id", it) }
        promotionName?.let { bundle.putString("promotion_name", it) }
        badge?.let { bundle.putString("badge", it) }
        return bundle
    }
}
