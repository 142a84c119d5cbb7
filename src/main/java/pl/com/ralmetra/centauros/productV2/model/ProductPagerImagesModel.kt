/*
 * Pairs an image URL with the pager image type it is shown as.
 */
package pl.com.ralmetra.centauros.productV2.model

import pl.com.ralmetra.centauros.productV2.enums.ProductPagerImageTypes

data class ProductPagerImagesModel(
    var type: ProductPagerImageTypes,
    var url: String
)
