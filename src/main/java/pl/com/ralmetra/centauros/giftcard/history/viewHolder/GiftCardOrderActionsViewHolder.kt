package pl.com.ralmetra.centauros.giftcard.history.viewHolder

import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.GiftCardOrderActionsBinding
import pl.com.ralmetra.centauros.giftcard.model.GiftCardHistoryItem

/**
 * The last row of a gift card order: paying it and cancelling it, each shown only when the order's
 * header allows it.
 */
class GiftCardOrderActionsViewHolder(
    val binding: GiftCardOrderActionsBinding
) : RecyclerView.ViewHolder(binding.root) {

    interface GiftCardOrderActionsListener {
        fun onPayClick()
        fun onCancelClick()
    }

    fun bind(item: GiftCardHistoryItem.GiftCardOrderActionsItem) = with(binding) {
        if (item.orderHeaderData?.isPayEnabled == true) payButton.show() else payButton.hide()
        if (item.isLogged && item.orderHeaderData?.isCancelEnabled == true) cancelButton.show() else cancelButton.hide()
        payButton.setOnClickListener { item.listener.onPayClick() }
        cancelButton.setOnClickListener { item.listener.onCancelClick() }
    }
}
