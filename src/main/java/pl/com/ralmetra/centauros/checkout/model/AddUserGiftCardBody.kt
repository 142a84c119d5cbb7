/*
 * Request body for a user gift card; the image is optional.
 */
package pl.com.ralmetra.centauros.checkout.model

data class AddUserGiftCardBody(
    val cardNumber: String,
    val pinNumber: String,
    val isOneTimeUse: Boolean,
    val cardImage: String? = null
)
