/*
 * Shows the tile for adding a payment card in a RecyclerView and passes taps on it to the list
 * listener. A tap disables the tile, and the next bind enables it again.
 */
package pl.com.ralmetra.centauros.paymentCardList.viewHolder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderAddPaymentCardProfileBinding
import pl.com.ralmetra.centauros.paymentCardList.adapter.PaymentCardListListener

class AddPaymentCardViewHolder(val binding: ViewholderAddPaymentCardProfileBinding, val listener: PaymentCardListListener): RecyclerView.ViewHolder(binding.root) {
    fun bind() {
        // Rebinding has to enable the tile again, because a tap disables it and a recycled holder
        // keeps that disabled state.
        binding.cardAddNew.isEnabled = true
        binding.cardAddNew.setOnClickListener {
            // Disabling the tile before calling addCard stops repeated taps from calling addCard
            // again until the next bind.
            binding.cardAddNew.isEnabled = false
            listener.addCard()
        }
    }

    companion object {
        /**
         * Inflates the add-card layout into parent and wraps its binding with the listener.
         */
        fun create(parent: ViewGroup, listener: PaymentCardListListener): AddPaymentCardViewHolder =
            AddPaymentCardViewHolder(
                ViewholderAddPaymentCardProfileBinding.bind(parent.inflateLayout(R.layout.viewholder_add_payment_card_profile)),
                listener
            )
    }
}
