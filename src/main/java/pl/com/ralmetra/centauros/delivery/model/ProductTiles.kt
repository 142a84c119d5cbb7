/*
 * Bundles a click-and-collect and a grouped-courier value; serializing it needs both serializable.
 */
package pl.com.ralmetra.centauros.delivery.model

import java.io.Serializable

data class ProductTiles(
    val clickAndCollect: ClickAndCollect,
    val groupedCourier: GroupedCourier
): Serializable
