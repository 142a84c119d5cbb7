/*
 * Shows the agreement text of the payment-history list with its links made clickable, and routes
 * each tapped link by its string. create inflates the row layout and wraps it in a binding. bind
 * hands the agreement text to createClickable together with a callback. One link key goes back to
 * the HistoryPaymentListener so the screen can open the regulation itself. Every other link is
 * turned into an intent and started from the row's context.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.rgo.viewHolders

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.createClickable
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderAgreementsHistoryRgoBinding
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.model.PaymentHistoryItems

class AgreementsViewHolder(
    val binding: ViewholderAgreementsHistoryRgoBinding,
    val listener: HistoryPaymentListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup, listener: HistoryPaymentListener): AgreementsViewHolder {
            val view = parent.inflateLayout(R.layout.viewholder_agreements_history_rgo)
            val binding = ViewholderAgreementsHistoryRgoBinding.bind(view)
            return AgreementsViewHolder(binding, listener)
        }
    }

    fun bind(item: PaymentHistoryItems.Agreements) {
        // The callback receives the string of whichever link was tapped, so the branch below is
        // chosen per tap, not per bind.
        binding.agreement.createClickable(item.agreement) { onClick ->
            // The PayU regulations key is handled in-app; any other link is launched as an intent.
            when (onClick) {
                "SNG_modal_bottom_regulations_payu" -> {
                    listener.onClickOpenRegulation()
                }
                else -> {
                    // The tapped link string is passed to ActionView unchanged, and the resulting
                    // intent is started with the row view's context and no options bundle.
                    val intent = ActionView(onClick)
                    ContextCompat.startActivity(binding.root.context, intent, null)
                }
            }
        }
    }
}
