/*
 * Wraps a delivery tile with a selection flag so that a list can tell whether a row's shown
 * content changed.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.delivery.model.DeliveryTileV2

class DeliveryHolder(val deliveryTile: DeliveryTileV2, var selected: Boolean) : BaseHolder {

    override val viewType = 0

    /**
     * This expects newItem to be a DeliveryHolder. Two holders count as the same only when their
     * tile ids and their selected flags are both equal, so toggling selection alone changes the
     * row.
     */
    override fun areContentsSame(newItem: Any): Boolean {
        return (newItem as DeliveryHolder).deliveryTile.id == deliveryTile.id
                && (newItem as DeliveryHolder).selected == selected
    }
}
