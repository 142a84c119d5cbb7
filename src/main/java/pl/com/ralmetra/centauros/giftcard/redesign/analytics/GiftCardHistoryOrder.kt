/*
 * Builds the history-order analytics event, carrying the order id in its Bundle; as a data class,
 * instances with equal orderId compare equal.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent

/**
event - EKP_HISTORY_ORDER
 */
data class GiftCardHistoryOrder(
    val orderId: Int
): AnalyticsEvent(
    eventName = GiftCardAnalyticsEvents.ekp_history_order,
    eventParams = Bundle().apply {
        putInt("order_id", orderId)
    }
)
