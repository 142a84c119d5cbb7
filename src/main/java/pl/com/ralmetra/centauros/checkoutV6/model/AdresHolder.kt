/*
 * Wraps one SavedForm as a list entry with view type 0.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.shipping.model.SavedForm

class AdresHolder(val savedForm: SavedForm) : BaseHolder {

    override var viewType = 0
        private set

    override fun areContentsSame(newItem: Any): Boolean {
        // Matches by form id only, and a newItem that is not an AdresHolder makes the cast throw.
        return (newItem as AdresHolder).savedForm.id == savedForm.id
    }
}
