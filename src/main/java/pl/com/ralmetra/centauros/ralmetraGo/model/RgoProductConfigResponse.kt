/*
 * Per-product settings: an explosive flag, a quantity cap and the message for exceeding that cap.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

data class RgoProductConfigResponse(
        val isExplosive: Boolean,
        val maxProductQuantity: Int,
        val quantityExceededMessage: String
)
