/*
 * Billing form fields, each a mutable GiftCardFormField that starts null and can be set on its
 * own.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.model

import pl.com.ralmetra.centauros.giftcard.model.GiftCardFormField

data class BillingModel(
    var name: GiftCardFormField? = null,
    var surname: GiftCardFormField? = null,
    var street: GiftCardFormField? = null,
    var houseNumber: GiftCardFormField? = null,
    var local: GiftCardFormField? = null,
    var zipCode: GiftCardFormField? = null,
    var city: GiftCardFormField? = null
)
