/*
 * Binds the add-payment-card tile in the profile card list and sends its taps to the list
 * listener. Build instances with create, which inflates the layout and wraps it in its view
 * binding before passing in the listener.
 */
package pl.com.ralmetra.centauros.ralmetraGo.dataprofile.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentAddCardProfileRgoBinding
import pl.com.ralmetra.centauros.paymentCardList.model.PaymentCardListItemsModel
import pl.com.ralmetra.centauros.ralmetraGo.dataprofile.adapter.TakeAndGoProfilePaymentCardListListener

class TakeAndGoProfileAddPaymentCardViewHolder constructor(
    val binding: ViewholderPaymentAddCardProfileRgoBinding,
    val listener: TakeAndGoProfilePaymentCardListListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PaymentCardListItemsModel.AddPaymentCardItem) {
        binding.apply {
            // When this tile is the only item, its card is stretched to the full width of the
            // parent.
            if (item.isSingle) {
                card.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Setting the same params object again makes the view request a new layout, so
                    // the new width takes effect.
                    card.layoutParams = this
                }
            }
            // This is turned back on at every bind because a tap turns it off. That blocks
            // repeated taps until the holder is bound again.
            cardAddNew.setEnabled(true)
            cardAddNew.setOnClickListener {
                cardAddNew.setEnabled(false)
                listener.onAddCardClick()
            }
        }
    }

    companion object {

        fun create(parent: ViewGroup, listener: TakeAndGoProfilePaymentCardListListener): TakeAndGoProfileAddPaymentCardViewHolder {
            val view = parent.inflateLayout(R.layout.viewholder_payment_add_card_profile_rgo)
            return TakeAndGoProfileAddPaymentCardViewHolder(ViewholderPaymentAddCardProfileRgoBinding.bind(view), listener)
        }
    }
}
