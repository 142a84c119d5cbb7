/*
 * Supplies the checkout row for adding a payment card. create inflates viewholder_add_payment_card
 * into the parent and pairs its binding with the listener, and bind makes the add button call
 * onClickAddPaymentCard. bind takes no data, so every such row behaves the same.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.databinding.ViewholderAddPaymentCardBinding

class AddPaymentCardViewHolder(
    val binding: ViewholderAddPaymentCardBinding,
    val listener: CheckoutListener,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind() {
        binding.add.setOnClickListener { listener.onClickAddPaymentCard() }
    }

    companion object {
        fun create(parent: ViewGroup, listener: CheckoutListener) =
            AddPaymentCardViewHolder(
                ViewholderAddPaymentCardBinding.bind(
                    parent.inflateLayout(
                        R.layout.viewholder_add_payment_card
                    )
                ),
                listener
            )
    }
}
