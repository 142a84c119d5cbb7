/*
 * Groups promotion analytics events. ViewCatalogItem builds a view_promotion event whose Bundle
 * holds item, promotion and price fields.
 */
package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle

object PromotionEvents {
    data class ViewCatalogItem(
        val itemId: Int,
        val itemName: String?,
        val itemBrand: String?,
        val itemCategory: String?,
        val promotionName: String?,
        val creativeName: String?,
        val price: Double,
        val index: Int?
    ) :
        AnalyticsEvent(
            "view_promotion",
            Bundle().apply {
                putInt("item_id", itemId)
                putString("item_name", itemName)
                putString("item_brand", itemBrand)
                /**
                 * Example: itemCategory "face-cream" is stored whole here and then split into
                 * item_category2 "face" and item_category3 "cream". A null category skips the
                 * split.
                 */
                putString("item_category", itemCategory)
                // Category path parts go to item_category2, item_category3, ...
                itemCategory?.split("-")?.forEachIndexed { index, category ->
                    putString("item_category${index + 2}", category)
                }
                putString("promotion_name", promotionName)
                putString("creative_name", creativeName)
                putDouble("price", price)

                /**
                 * The index key is written only when index is non-null, so otherwise it is absent
                 * rather than zero.
                 */
                index?.let { putInt("index", it) }
            }
        )
}
