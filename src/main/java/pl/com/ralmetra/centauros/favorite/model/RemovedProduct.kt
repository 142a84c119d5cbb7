/*
 * Pairs a SliderProduct with the position value it was removed at.
 */
package pl.com.ralmetra.centauros.favorite.model

import pl.com.ralmetra.centauros.productV2.model.SliderProduct

data class RemovedProduct(val product: SliderProduct, val position: Int)
