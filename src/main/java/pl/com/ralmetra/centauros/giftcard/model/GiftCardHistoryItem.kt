/*
 * Models each row of a gift card order history as one case of a sealed class. Each case is a data
 * class that holds only the nullable header, summary, footer or gift card data that row uses.
 * Interactive rows also hold callbacks. Because the class is sealed, a `when` over it can cover
 * every case.
 */
package pl.com.ralmetra.centauros.giftcard.model

import pl.com.ralmetra.centauros.order.model.OrderHistoryFooter
import pl.com.ralmetra.centauros.order.model.OrderHistoryHeader
import pl.com.ralmetra.centauros.order.model.OrderHistorySummary

import pl.com.ralmetra.centauros.giftcard.history.viewHolder.GiftCardOrderActionsViewHolder

sealed class GiftCardHistoryItem {

    /**
     * The listener is part of the generated `equals` and `hashCode`, so whether two items are
     * equal also depends on the lambda they hold.
     */
    data class GiftCardOrderInfoItem(
        val orderHeaderData: OrderHistoryHeader?,
        val orderHistorySummary: OrderHistorySummary?,
        val expand: Boolean,
        val listener: () -> Unit
    ) : GiftCardHistoryItem()

    data class GiftCardOrderPriceContainerItem(
        val orderHistorySummary: OrderHistorySummary?
    ) : GiftCardHistoryItem()

    data class GiftCardOrderDataReceiverItem(
        val footer: OrderHistoryFooter?
    ) : GiftCardHistoryItem()

    data class GiftCardOrderContactDetailsItem(
        val footer: OrderHistoryFooter?
    ) : GiftCardHistoryItem()

    data class GiftCardOrderPaymentItem(
        val summary: OrderHistorySummary?,
        val orderHeaderData: OrderHistoryHeader?,
        val footer: OrderHistoryFooter?,
        val isLogged: Boolean,
        val listener: () -> Unit
    ) : GiftCardHistoryItem()

    /**
     * Unlike the other rows, this one takes a typed listener interface instead of a plain
     * no-argument callback.
     */
    data class GiftCardOrderActionsItem(
        val orderHeaderData: OrderHistoryHeader?,
        val footer: OrderHistoryFooter?,
        val listener: GiftCardOrderActionsViewHolder.GiftCardOrderActionsListener,
        val isLogged: Boolean
    ) : GiftCardHistoryItem()

    data class GiftCardOrderProductsItem(
        val giftCards: GiftCardsHistory?
    ) : GiftCardHistoryItem()

}
