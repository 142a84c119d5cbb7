/*
 * Contact email and phone form fields, both mutable and null by default.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.model

import pl.com.ralmetra.centauros.giftcard.model.GiftCardFormField

data class ContactModel(
    var email: GiftCardFormField? = null,
    var phone: GiftCardFormField? = null
)
