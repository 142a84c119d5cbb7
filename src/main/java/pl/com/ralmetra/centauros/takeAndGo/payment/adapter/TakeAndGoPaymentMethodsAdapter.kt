/*
 * Shows the checkout payment methods as a list and gives each row a view holder that matches the
 * item's kind. getItemViewType turns each item subtype into a number, onCreateViewHolder turns
 * that number back into a holder, and onBindViewHolder casts the item to the type its holder
 * expects. Both mappings must stay in step, or binding fails. Every holder is given the same
 * listener.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.takeAndGo.payment.interfaces.TakeAndGoCheckoutPaymentListener
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoCheckoutPaymentItems
import pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel.TakeAndGoCheckoutPaymentBlikOneClickViewHolder
import pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel.TakeAndGoCheckoutPaymentBlikViewHolder
import pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel.TakeAndGoCheckoutPaymentCardViewHolder
import pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel.TakeAndGoCheckoutPaymentGPayViewHolder

/**
 * The single listener passed in here is handed to every view holder this adapter creates, so all
 * rows report to one place.
 */
class TakeAndGoPaymentMethodsAdapter(
    val listener: TakeAndGoCheckoutPaymentListener
) :
    ListAdapter<TakeAndGoCheckoutPaymentItems, RecyclerView.ViewHolder>(
        DIFF_CALLBACK
    ) {

    // View types: 1 = card, 2 = BLIK one click, 3 = BLIK, 4 = Google Pay
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1 ->
                TakeAndGoCheckoutPaymentCardViewHolder.create(parent, listener)

            2 ->
                TakeAndGoCheckoutPaymentBlikOneClickViewHolder.create(parent, listener)

            3 ->
                TakeAndGoCheckoutPaymentBlikViewHolder.create(parent, listener)

            4 ->
                TakeAndGoCheckoutPaymentGPayViewHolder.create(parent, listener)

            else -> {
                // getItemViewType only returns 1 to 4, so this fallback is not reached for items
                // this adapter lists.
                TakeAndGoCheckoutPaymentCardViewHolder.create(parent, listener)
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the item, chooses the cast below; holder and item agree only
        // because both come from getItemViewType for this position.
        val item = getItem(position)

        if (holder is TakeAndGoCheckoutPaymentCardViewHolder) {
            // If the two mappings drift apart, this cast throws a ClassCastException at bind time.
            holder.bind(item as TakeAndGoCheckoutPaymentItems.CardItem)
        } else if (holder is TakeAndGoCheckoutPaymentBlikOneClickViewHolder) {
            holder.bind(item as TakeAndGoCheckoutPaymentItems.BlikOneClickItem)
        } else if (holder is TakeAndGoCheckoutPaymentBlikViewHolder) {
            holder.bind(item as TakeAndGoCheckoutPaymentItems.BlikItem)
        } else if (holder is TakeAndGoCheckoutPaymentGPayViewHolder) {
            holder.bind(item as TakeAndGoCheckoutPaymentItems.GpayItem)
        }

    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // There is no else branch, so this when must cover every item subtype; for example, a
        // BlikItem yields 3, which builds the BLIK holder.
        return when (item) {
            is TakeAndGoCheckoutPaymentItems.CardItem -> 1
            is TakeAndGoCheckoutPaymentItems.BlikOneClickItem -> 2
            is TakeAndGoCheckoutPaymentItems.BlikItem -> 3
            is TakeAndGoCheckoutPaymentItems.GpayItem -> 4
        }
    }

    companion object {
        // One row per payment kind, so rows match by their kind.
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TakeAndGoCheckoutPaymentItems>() {
            override fun areItemsTheSame(oldItem: TakeAndGoCheckoutPaymentItems, newItem: TakeAndGoCheckoutPaymentItems) = oldItem.javaClass == newItem.javaClass

            // A row of the same kind with unequal contents is rebound in place rather than removed
            // and inserted again.
            override fun areContentsTheSame(oldItem: TakeAndGoCheckoutPaymentItems, newItem: TakeAndGoCheckoutPaymentItems) = oldItem == newItem
        }
    }
}
