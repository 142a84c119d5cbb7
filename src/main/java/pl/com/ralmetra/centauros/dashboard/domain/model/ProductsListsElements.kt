/*
 * One product-list entry: a required media item and title, plus optional product set, extra
 * products, pairings and module.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import pl.com.ralmetra.centauros.dashboard.domain.productlist.AdditionalProducts

/**
 * The button flag is nullable, so callers must decide what a null value means.
 */
data class ProductsListsElements(
    val media: DashboardMedia,
    val title: String,
    val setOfProducts: DashboardSetOfProducts?,
    val additionalProducts: AdditionalProducts?,
    val perfectWith: DashboardPerfectWith?,
    val isButtonAddToShoplistVisible: Boolean?,
    val aplaModule: AplaModel?,

    )
