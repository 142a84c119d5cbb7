/*
 * Callbacks for a product list: image taps, quantity changes, removal, checked-state queries and
 * category hiding, on top of the cart adapter's expand listener.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

import java.util.ArrayList

import pl.com.ralmetra.centauros.basket.adapter.CartViewAdapter

interface TakeAndGoListListener : CartViewAdapter.ExpandListener {
    fun onClickImage(pictures: ArrayList<Picture>, position: Int)
    /**
     * Redeclared without a body, so every implementer still has to supply it.
     */
    override fun changeExpand(expand: Boolean)
    fun changeQuantity(position: Int, newQuantity: Int)
    fun removeProduct(position: Int)
    fun getProductChecked(position: Int): Boolean
    fun changeCategoryHideStateI(categoryName: String)
}
