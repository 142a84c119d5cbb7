/*
 * Holds an injected PaymentHelper in a view model built on RalmetraViewModel, adding no state or
 * methods of its own.
 */
package pl.com.ralmetra.centauros.orderPayment.checkoutEkp.viewModels

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel

class OrderPaymentPendingViewModel @Inject constructor(
    val paymentHelper: PaymentHelper
) : RalmetraViewModel()
