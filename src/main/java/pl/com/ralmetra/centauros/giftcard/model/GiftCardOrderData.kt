/*
 * Bundles the footer, header, summary and gift card list of one order. Every part is nullable, so
 * any reader must handle absent sections.
 */
package pl.com.ralmetra.centauros.giftcard.model

import pl.com.ralmetra.centauros.order.model.OrderHistoryFooter
import pl.com.ralmetra.centauros.order.model.OrderHistoryHeader
import pl.com.ralmetra.centauros.order.model.OrderHistorySummary

data class GiftCardOrderData(
    val historyFooter: OrderHistoryFooter?,
    val historyHeader: OrderHistoryHeader?,
    val historySummary: OrderHistorySummary?,
    val giftCards: List<GiftCardsHistory>?
)
