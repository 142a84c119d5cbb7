/*
 * Shows the checkout's add-gift-card row in a RecyclerView. create inflates
 * viewholder_add_gift_card_checkout under the parent and wraps its binding with the listener, then
 * bind makes the add button call onClickAddNewGiftCard.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.databinding.ViewholderAddGiftCardCheckoutBinding

class AddGiftCardViewHolder(
    val binding: ViewholderAddGiftCardCheckoutBinding,
    val listener: CheckoutListener,
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind() {
        // setOnClickListener replaces any earlier listener, so rebinding a recycled holder does
        // not stack clicks.
        binding.buttonAdd.setOnClickListener { listener.onClickAddNewGiftCard() }
    }

    companion object {
        fun create(parent: ViewGroup, listener: CheckoutListener) = AddGiftCardViewHolder(
            ViewholderAddGiftCardCheckoutBinding.bind(
                parent.inflateLayout(
                    R.layout.viewholder_add_gift_card_checkout
                )
            ),
            listener
        )
    }
}
