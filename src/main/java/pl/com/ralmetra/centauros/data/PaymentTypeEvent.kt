package pl.com.ralmetra.centauros.data

import androidx.core.os.bundleOf
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent

/**
 * The payment kind chosen or acted on for an order (2: a take-and-go order cancelled from its
 * history).
 */
class PaymentTypeEvent(paymentType: Int) :
    AnalyticsEvent("payment_type", bundleOf("payment_type" to paymentType))
