/*
 * An empty-address list entry with view type 1 whose content always counts as unchanged.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder

class AdresEmptyHolder : BaseHolder {

    override val viewType = 1

    override fun areContentsSame(newItem: Any): Boolean {
        return true
    }
}
