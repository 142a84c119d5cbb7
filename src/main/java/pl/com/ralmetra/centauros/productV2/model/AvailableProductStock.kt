/*
 * Holds one product's stock in one shop, with companion response types wrapping a single record or
 * a list in the shared server envelope.
 */
package pl.com.ralmetra.centauros.productV2.model

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basket.model.BasketItemDetails
import java.io.Serializable

data class AvailableProductStock(
    val shopNumber: Int = -1,
    val productId: Int = -1,
    var availableQuantity: Int = -1,
    var product: BasketItemDetails?,
    var message: String?
) : Serializable {

	companion object {
		class ServerResponse : BaseServerResponseV5<AvailableProductStock>()

		class ListServerResponse : BaseServerResponseV5<List<AvailableProductStock>>()
	}
}
