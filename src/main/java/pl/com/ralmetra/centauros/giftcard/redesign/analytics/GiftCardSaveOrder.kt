/*
 * Builds the save-order analytics event, copying all five constructor values into its parameter
 * Bundle under snake_case keys.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.analytics

import android.os.Bundle

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent

/**
event - EKP_SAVE_ORDER
 */
class GiftCardSaveOrder(
    val deliveryType: Int,
    val clientType: Int,
    val value: Double,
    val cardCount: Int,
    val paymentName: String
) : AnalyticsEvent(
    eventName = GiftCardAnalyticsEvents.ekp_save_order,
    eventParams = Bundle().apply {
        putInt("delivery_type", deliveryType)
        putInt("client_type", clientType)
        /**
         * The value is the only Double parameter, so it keeps its fractional part while the other
         * numbers stay Int.
         */
        putDouble("value", value)
        putInt("card_count", cardCount)
        putString("payment_name", paymentName)
    }
)
