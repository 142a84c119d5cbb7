/*
 * Creates and binds the list row that lets the user add a payment card, inflating its own layout
 * from the parent and forwarding taps on the add view to GiftCardListener.onClickAddPaymentCard.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.viewHolder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderAddPaymentCardBinding
import pl.com.ralmetra.centauros.giftcard.redesign.listener.GiftCardListener

class AddPaymentCardViewHolder(val binding: ViewholderAddPaymentCardBinding, val listener: GiftCardListener):
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, listener: GiftCardListener) =
            AddPaymentCardViewHolder(
                ViewholderAddPaymentCardBinding.bind(parent.inflateLayout(R.layout.viewholder_add_payment_card)),
              listener
            )
    }

    /**
     * Holds no item state, so rebinding only reattaches the click listener.
     */
    fun bind() {
        binding.add.setOnClickListener{
            listener.onClickAddPaymentCard()
        }
    }

}
