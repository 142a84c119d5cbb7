/*
 * Immutable page of list products, with total page and item counts.
 */
package pl.com.ralmetra.centauros.promotion.model

import pl.com.ralmetra.centauros.productV2.model.ListProduct

class PromotionList(val totalPages: Int, val totalCount: Int, val products: ArrayList<ListProduct>)
