/*
 * Renders the save-button row of the card-selection list. bind attaches a click handler that
 * forwards taps to the listener's onClickSaveCard, and create inflates the row layout under the
 * parent and wraps it with the listener.
 */
package pl.com.ralmetra.centauros.payment.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.databinding.ButtonPaymentCardSelectionBinding
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout as inflate
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.payment.adapters.CardAdapterActionListener

class ButtonPaymentCardSelectionViewHolder(
    val binding: ButtonPaymentCardSelectionBinding,
    val listener: CardAdapterActionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.apply {
            // Unlike the add row, this button is never disabled, so every tap reaches
            // onClickSaveCard.
            saveButton.setOnClickListener{
                listener.onClickSaveCard()
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: CardAdapterActionListener): ButtonPaymentCardSelectionViewHolder {
            val binding = ButtonPaymentCardSelectionBinding.bind(parent.inflate(R.layout.button_payment_card_selection))
            return ButtonPaymentCardSelectionViewHolder(binding, listener)
        }
    }
}
