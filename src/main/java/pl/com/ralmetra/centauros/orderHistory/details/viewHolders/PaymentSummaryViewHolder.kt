/*
 * Fills one order-history payment summary row: product, delivery, discount and order totals, then
 * either the amount still to pay or the sum already paid, an optional payment fee, a nested list
 * of payments and a collapsible list of discounts. The two nested adapters are created once per
 * holder and reused by every bind, which attaches them again and replaces their lists. The create
 * factory inflates the layout and wraps it in its binding, so a holder always starts from a bound
 * view.
 */
package pl.com.ralmetra.centauros.orderHistory.details.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basket.adapters.PromotionAdapter
import pl.com.ralmetra.centauros.basket.model.DiscountPromotion
import pl.com.ralmetra.centauros.databinding.ViewholderOrderHistoryPaymentSummaryBinding
import pl.com.ralmetra.centauros.orderHistory.details.adapter.PaymentsAdapter
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryModels

class PaymentSummaryViewHolder(val binding: ViewholderOrderHistoryPaymentSummaryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val adapterPayment: PaymentsAdapter = PaymentsAdapter(true)
    private val adapterDiscount: PromotionAdapter = PromotionAdapter()

    fun bind(item: OrderHistoryModels.PaymentSummaryModel) {

        binding.apply {
            valueTotalPriceProducts.text = CurrencyUtils.getPrice(item.payment.productsCost)
            valueDelivery.text = CurrencyUtils.getPrice(item.payment.deliveryCost)
            valueTotalDiscount.text = CurrencyUtils.getPrice(item.payment.sumOfDiscount)
            valueTotalOrder.text = CurrencyUtils.getPrice(item.payment.totalPrice)

            // A null toPay counts as 0.0 and so falls into the paid branch; only an amount above
            // zero shows the to-pay block.
            val toPay = item.payment.toPay ?: 0.0
            if (toPay > 0.0) {
                containerTotalValueToPay.show()
                containerTotalValuePayed.hide()
                valueTotalToPay.text = CurrencyUtils.getPrice(toPay)
            } else {
                // Sums successful payments only: with payments of 50.0 (successful) and 20.0
                // (failed), the paid total shows 50.0.
                val payed =
                    item.payment.payments.filter { it.isSuccessPayment }.sumOf { it.value }
                containerTotalValueToPay.hide()
                containerTotalValuePayed.show()
                valueTotalPayed.text = CurrencyUtils.getPrice(payed)
            }

            // The payment fee row appears only for a cost above zero; zero or a negative cost
            // hides it.
            if (item.payment.paymentCost > 0.0) {
                valuePayment.text = CurrencyUtils.getPrice(item.payment.paymentCost)
                containerPayment.show()
            } else containerPayment.hide()

            rvPayments.adapter = adapterPayment
            adapterPayment.submitList(item.payment.payments)
            adapterPayment.notifyDataSetChanged()

            rvDiscount.adapter = adapterDiscount
            val discounts = item.payment.discounts

            // A null discount list and an empty one both hide the discount section, so the section
            // shows only when there is at least one discount.
            discounts?.let {
                if (discounts.isNotEmpty()) {
                    containerDiscount.show()

                    val list = discounts.map {
                        DiscountPromotion(it.value, it.name, null)
                    }
                    adapterDiscount.submitList(list)
                    adapterDiscount.notifyDataSetChanged()

                    // The listener is set again on each bind and toggles rvDiscount: when it is
                    // GONE it is shown and the arrow goes back to 0 degrees, otherwise it is
                    // hidden and the arrow turns to 180 degrees. bind never sets rvDiscount's
                    // visibility itself, so a rebound holder keeps whatever expanded or collapsed
                    // state it had.
                    arrowExpand.setOnClickListener {
                        if (rvDiscount.visibility == View.GONE) {
                            arrowExpand.rotation = 0f
                            rvDiscount.show()
                        } else {
                            arrowExpand.rotation = 180f
                            rvDiscount.hide()
                        }
                    }
                } else containerDiscount.hide()
            } ?: run { containerDiscount.hide() }
        }
    }

    companion object {
        fun create(parent: ViewGroup): PaymentSummaryViewHolder {
            val view = parent.inflateLayout(R.layout.viewholder_order_history_payment_summary)
            val binding = ViewholderOrderHistoryPaymentSummaryBinding.bind(view)

            return PaymentSummaryViewHolder(binding)
        }
    }
}
