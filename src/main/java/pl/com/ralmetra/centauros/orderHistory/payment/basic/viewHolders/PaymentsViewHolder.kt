/*
 * Hosts a nested list of payment methods inside one row of the payment history list and shows an
 * error label when the item asks for it. Each holder owns one PaymentsAdapter built with the same
 * listener, so clicks in the nested list reach the outer HistoryPaymentListener.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentsHistoryBinding
import pl.com.ralmetra.centauros.orderHistory.payment.basic.adapter.PaymentsAdapter
import pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.basic.model.PaymentHistoryItems
import pl.com.ralmetra.centauros.paymentManager.models.PaymentType

class PaymentsViewHolder(
    val binding: ViewholderPaymentsHistoryBinding,
    val listener: HistoryPaymentListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder and reused across binds; the nested RecyclerView is given it again
     * on each bind.
     */
    private val adapter: PaymentsAdapter =
        PaymentsAdapter(listener)

    fun bind(item: PaymentHistoryItems.Payments) {

        if (item.showError) {
            binding.error.show()
        } else {
            binding.error.hide()
        }

        binding.recyclerView.adapter = adapter

        // Gift card payment types are dropped before display; if every entry is a gift card, the
        // nested list is empty. notifyDataSetChanged then redraws all rows of the nested list.
        adapter.submitList(item.payments.filter { it.typeId != PaymentType.GIFT_CARD.id })
        adapter.notifyDataSetChanged()
    }

    companion object {
        fun create(parent: ViewGroup, listener: HistoryPaymentListener): PaymentsViewHolder {
            return PaymentsViewHolder(
                ViewholderPaymentsHistoryBinding.bind(
                    parent.inflateLayout(
                        R.layout.viewholder_payments_history
                    )
                ), listener
            )
        }
    }
}
