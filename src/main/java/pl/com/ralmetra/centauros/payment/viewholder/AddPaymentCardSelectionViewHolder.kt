/*
 * Renders the row of a card-selection list that starts adding a new card. bind re-enables the add
 * button and wires its click: a tap first disables the button and then calls the listener's
 * onClickNewCard, so repeated taps report once until the row is bound again. create inflates the
 * row layout under the given parent.
 */
package pl.com.ralmetra.centauros.payment.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.databinding.AddPaymentCardSelectionBinding
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout as inflate
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.payment.adapters.CardAdapterActionListener

class AddPaymentCardSelectionViewHolder(
    val binding: AddPaymentCardSelectionBinding,
    val listener: CardAdapterActionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.apply {
            // Re-enabling on every bind undoes the disabling done by an earlier click, since
            // RecyclerView reuses holders.
            addButton.isEnabled = true
            addButton.setOnClickListener {
                addButton.isEnabled = false
                listener.onClickNewCard()
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: CardAdapterActionListener): AddPaymentCardSelectionViewHolder {
            val binding = AddPaymentCardSelectionBinding.bind(parent.inflate(R.layout.add_payment_card_selection))
            return AddPaymentCardSelectionViewHolder(binding, listener)
        }
    }
}
