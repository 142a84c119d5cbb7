/*
 * Optional slider sections, with one nullable product model per category and each null until
 * assigned.
 */
package pl.com.ralmetra.centauros.productsSlider.domain.model

import pl.com.ralmetra.centauros.productV2.model.ProductRecyclerModel

/**
 * Being a data class, its equality, hashCode and copy cover all eight properties, nulls included.
 */
data class ProductSliderData(
    var alsoInPromotion: ProductRecyclerModel? = null,
    var specialProducts: ProductRecyclerModel? = null,
    var alsoBought: ProductRecyclerModel? = null,
    var premieres: ProductRecyclerModel? = null,
    var similarProducts: ProductRecyclerModel? = null,
    var lineProducts: ProductRecyclerModel? = null,
    var otherBrands: ProductRecyclerModel? = null,
    var sameBrand: ProductRecyclerModel? = null
)
