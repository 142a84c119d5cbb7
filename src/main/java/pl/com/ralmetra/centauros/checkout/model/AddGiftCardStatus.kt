/*
 * Gift card add outcome: Success with nullable card and flag, Fail with optional message, or None.
 */
package pl.com.ralmetra.centauros.checkout.model

sealed class AddGiftCardStatus {
    data class Success(val item: GiftCardItem?, val isOnlyUse: Boolean?) : AddGiftCardStatus()
    data class Fail(val message: String? = null) : AddGiftCardStatus()
    data object None : AddGiftCardStatus()
}
