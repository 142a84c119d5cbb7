/*
 * Mutable data holder linking a bag ID and tab position to products and paging.
 */
package pl.com.ralmetra.centauros.coupon.model

import pl.com.ralmetra.centauros.productV2.model.ListProduct

data class TabModel(
    var bagId: Int,
    var tabPosition: Int,
    var productList: ArrayList<ListProduct>? = null,
    var page: Int,
    var maxPage: Int
)
