/*
 * Delivery address list entry: either the Add placeholder or an Address wrapping a SavedForm.
 */
package pl.com.ralmetra.centauros.checkout.model

import pl.com.ralmetra.centauros.checkout.forms.model.SavedForm

sealed class CheckoutDeliveryAddress {
    object Add: CheckoutDeliveryAddress()
    data class Address(val savedForm: SavedForm): CheckoutDeliveryAddress()

    /**
     * Equality here is by runtime class alone, and hashCode matches it. Address is a data class,
     * so it generates its own equals and hashCode from savedForm, and these apply to Add.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
