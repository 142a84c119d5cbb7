/*
 * Builds the payment-history screen as a RecyclerView of PaymentHistoryItems rows: a payment list,
 * a selected payment, agreements and a Valid item. getItemViewType maps each item's subtype to a
 * CheckoutViewType ordinal, and onCreateViewHolder turns that ordinal into a holder.
 * onBindViewHolder then casts the item according to the holder's type. Valid items, and any
 * subtype not matched, get an empty placeholder row that is never bound. All holders share the
 * listener given at construction.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.adapter

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.checkout.model.CheckoutViewType
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.model.PaymentHistoryItems
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.viewHolders.AgreementsViewHolder
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.viewHolders.PaymentSelectedViewHolder
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.viewHolders.PaymentsViewHolder

class PaymentHistoryAdapter(
    val listener: HistoryPaymentListener
) : ListAdapter<PaymentHistoryItems, RecyclerView.ViewHolder>(DIFF_CALLBACK){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return when(viewType){
           CheckoutViewType.PAYMENTS.ordinal ->{
               PaymentsViewHolder.create(parent, listener)
           }
           CheckoutViewType.PAYMENTS_SELECTED.ordinal ->{
               PaymentSelectedViewHolder.create(parent, listener)
           }
           CheckoutViewType.AGREEMENTS.ordinal ->{
               AgreementsViewHolder.create(parent, listener)
           }
           // VALID and unknown codes inflate the same empty layout, so nothing from a Valid item
           // is shown.
           CheckoutViewType.VALID.ordinal ->{
               EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
           }
           else -> EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
       }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val activeItem = getItem(position)
        // EmptyViewHolder has no branch here, so placeholder rows stay as inflated.
        when (holder) {
              is PaymentsViewHolder -> {
               // The cast holds because this holder is made only for the PAYMENTS code, which is
               // given only to Payments items; the two casts below hold for the same reason.
               holder.bind(activeItem as PaymentHistoryItems.Payments)
            }
              is PaymentSelectedViewHolder ->{
                  holder.bind(activeItem as PaymentHistoryItems.SelectedPayment)
              }
              is AgreementsViewHolder ->{
                  holder.bind(activeItem as PaymentHistoryItems.Agreements)
              }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)){
            is PaymentHistoryItems.Payments ->{
                CheckoutViewType.PAYMENTS.ordinal
            }
            is PaymentHistoryItems.SelectedPayment ->{
                CheckoutViewType.PAYMENTS_SELECTED.ordinal
            }
            is PaymentHistoryItems.Agreements ->{
                CheckoutViewType.AGREEMENTS.ordinal
            }
            is PaymentHistoryItems.Valid ->{
                CheckoutViewType.VALID.ordinal
            }
            else ->{
                CheckoutViewType.VALID.ordinal
            }
        }
    }
}

/**
 * Rows count as the same only when equal, so a changed row is redrawn.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PaymentHistoryItems>() {
    // Because identity is full equality, an edited item is seen as one removed and one inserted,
    // not changed in place, and areContentsTheSame is reached only for items that are already
    // equal.
    override fun areItemsTheSame(oldItem: PaymentHistoryItems, newItem: PaymentHistoryItems): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: PaymentHistoryItems, newItem: PaymentHistoryItems): Boolean = oldItem == newItem
}
