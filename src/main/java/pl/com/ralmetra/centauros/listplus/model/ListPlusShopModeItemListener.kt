/*
 * Declares callbacks for shop-mode items: hiding a category, tapping an image at a position, and
 * reading and setting per-item checked and excluded-from-discount flags by item id, on top of
 * CartViewAdapter.ExpandListener.
 */
package pl.com.ralmetra.centauros.listplus.model

import pl.com.ralmetra.centauros.basket.adapter.CartViewAdapter
import pl.com.ralmetra.centauros.productV2.model.Picture

interface ListPlusShopModeItemListener : CartViewAdapter.ExpandListener {

    /**
     * Callers that omit categoryId pass an empty string.
     */
    fun changeCategoryHideStateI(categoryId: String = "")
    fun onClickImage(pictures: List<Picture>, position: Int)
    override fun changeExpand(isExpand: Boolean)
    fun getProductChecked(itemId: Int): Boolean
    fun changeProductChecked(itemId: Int, isChecked: Boolean)
    fun getProductExcludedFromDiscount(itemId: Int): Boolean
    fun changeProductExcludedFromDiscount(itemId: Int, excludedFromDiscount: Boolean)
}
