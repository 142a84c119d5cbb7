/*
 * Holds the result of saving an order: its id, two step-success flags and an optional token, plus
 * a typed server response wrapper.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse

data class OrderSavingResult(
  var orderId: Int = 0,
  var isFirstStepOk: Boolean = false,
  var isSecondStepOk: Boolean = false,
  var token: String? = null,
) : Serializable {
  /**
   * Binds BaseServerResponse to this result type.
   */
  class ServerResponse : BaseServerResponse<OrderSavingResult>()
}
