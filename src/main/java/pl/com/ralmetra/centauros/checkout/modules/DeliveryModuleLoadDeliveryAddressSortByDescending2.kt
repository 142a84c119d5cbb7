/*
 * Sorts saved forms by isLast in reverse order, so true values come first.
 */
package pl.com.ralmetra.centauros.checkout.modules

import pl.com.ralmetra.centauros.checkout.forms.model.SavedForm

class DeliveryModuleLoadDeliveryAddressSortByDescending2 : Comparator<SavedForm> {
    override fun compare(a: SavedForm, b: SavedForm): Int = compareValues(b.isLast, a.isLast)
}
