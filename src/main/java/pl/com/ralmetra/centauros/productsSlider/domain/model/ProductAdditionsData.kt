/*
 * Mutable holder pairing a list of product models with three HTML strings, all defaulting to
 * empty, never null.
 */
package pl.com.ralmetra.centauros.productsSlider.domain.model

import pl.com.ralmetra.centauros.productV2.model.ProductRecyclerModel

class ProductAdditionsData(
    var additionals: List<ProductRecyclerModel> = ArrayList(),
    var html: String = "",
    var htmlDescription: String = "",
    var htmlComponents: String = ""
)
