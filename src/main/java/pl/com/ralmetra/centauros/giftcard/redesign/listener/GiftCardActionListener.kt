/*
 * Callbacks that report named progress start and end, load errors, and a finished order's
 * GiftCardResponse.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.listener

import pl.com.ralmetra.centauros.giftcard.model.GiftCardResponse

interface GiftCardActionListener {
    fun showProgress(name: String)
    fun hideProgress(name: String)
    /**
     * Both arguments default to null.
     */
    fun loadError(message: String? = null, code: Int? = null)
    fun successOrder(data: GiftCardResponse)
}
