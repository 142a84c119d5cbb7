/*
 * Shows the order-detail rows in one RecyclerView list, with a different holder for each kind of
 * row. Each OrderHistoryModels subtype is mapped to a view type id in getItemViewType.
 * onCreateViewHolder turns that id into a holder, and onBindViewHolder casts the item according to
 * the holder's class. These three mappings must stay in step, so a new row kind needs a branch in
 * each of them. The listener given to the adapter is passed only to the header, product-list and
 * pickup-code holders.
 */
package pl.com.ralmetra.centauros.orderHistory.details.adapter

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.orderHistory.details.interfaces.OrderHistoryListener
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderDetailsAdapterType
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryModels
import pl.com.ralmetra.centauros.orderHistory.details.viewHolders.ClickAndCollectPickupCodeViewHolder
import pl.com.ralmetra.centauros.orderHistory.details.viewHolders.DeliveryShopViewHolder
import pl.com.ralmetra.centauros.orderHistory.details.viewHolders.HeaderViewHolder
import pl.com.ralmetra.centauros.orderHistory.details.viewHolders.IncompleteOrderViewHolder
import pl.com.ralmetra.centauros.orderHistory.details.viewHolders.InformationViewHolder
import pl.com.ralmetra.centauros.orderHistory.details.viewHolders.PaymentSummaryViewHolder
import pl.com.ralmetra.centauros.orderHistory.details.viewHolders.PaymentsViewHolder
import pl.com.ralmetra.centauros.orderHistory.details.viewHolders.ProductListViewHolder
import pl.com.ralmetra.centauros.orderHistory.details.viewHolders.StatusesViewHolder

/**
 * The list is replaced through submitList, and ListAdapter diffs the old and new lists on a
 * background thread using DIFF_CALLBACK.
 */
class OrderHistoryAdapter(val listener: OrderHistoryListener) :
    ListAdapter<OrderHistoryModels, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * An unknown id falls back to an EmptyViewHolder inflated from holder_empty_view, which
     * onBindViewHolder then leaves unbound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            OrderDetailsAdapterType.Header.id -> HeaderViewHolder.create(parent, listener)
            OrderDetailsAdapterType.ProductList.id -> ProductListViewHolder.create(
                parent,
                listener
            )
            OrderDetailsAdapterType.Statuses.id -> StatusesViewHolder.create(parent)
            OrderDetailsAdapterType.Payments.id -> PaymentsViewHolder.create(parent)
            OrderDetailsAdapterType.Summary.id -> PaymentSummaryViewHolder.create(parent)
            OrderDetailsAdapterType.Information.id -> InformationViewHolder.create(parent)
            OrderDetailsAdapterType.DeliveryShop.id -> DeliveryShopViewHolder.create(parent)
            OrderDetailsAdapterType.ClickAndCollectPickupCode.id -> ClickAndCollectPickupCodeViewHolder.create(parent, listener)
            OrderDetailsAdapterType.IncompleteOrder.id -> IncompleteOrderViewHolder.create(parent)
            else -> EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
        }
    }

    /**
     * Each cast depends on getItemViewType having chosen the matching holder, so pairing a holder
     * with the wrong model type throws ClassCastException. A holder that matches no branch is
     * simply not bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is HeaderViewHolder)
            holder.bind(item as OrderHistoryModels.HeaderModel)
        else if (holder is ProductListViewHolder)
            holder.bind(item as OrderHistoryModels.ProductListModel)
        else if (holder is StatusesViewHolder)
            holder.bind(item as OrderHistoryModels.StatusesModel)
        else if (holder is PaymentsViewHolder)
            holder.bind(item as OrderHistoryModels.PaymentsModel)
        else if (holder is PaymentSummaryViewHolder)
            holder.bind(item as OrderHistoryModels.PaymentSummaryModel)
        else if (holder is InformationViewHolder)
            holder.bind(item as OrderHistoryModels.InformationModel)
        else if (holder is DeliveryShopViewHolder)
            holder.bind(item as OrderHistoryModels.DeliveryShopModel)
        else if (holder is ClickAndCollectPickupCodeViewHolder)
            holder.bind(item as OrderHistoryModels.ClickAndCollectPickupCodeModel)
        else if (holder is IncompleteOrderViewHolder)
            holder.bind(item as OrderHistoryModels.IncompleteOrderModel)
    }

    /**
     * This when has no else and is used as the return value, so the compiler requires a branch for
     * every OrderHistoryModels subtype, and a new subtype will not compile until it is mapped
     * here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is OrderHistoryModels.HeaderModel -> OrderDetailsAdapterType.Header.id
            is OrderHistoryModels.ProductListModel -> OrderDetailsAdapterType.ProductList.id
            is OrderHistoryModels.StatusesModel -> OrderDetailsAdapterType.Statuses.id
            is OrderHistoryModels.PaymentsModel -> OrderDetailsAdapterType.Payments.id
            is OrderHistoryModels.PaymentSummaryModel -> OrderDetailsAdapterType.Summary.id
            is OrderHistoryModels.InformationModel -> OrderDetailsAdapterType.Information.id
            is OrderHistoryModels.DeliveryShopModel -> OrderDetailsAdapterType.DeliveryShop.id
            is OrderHistoryModels.ClickAndCollectPickupCodeModel -> OrderDetailsAdapterType.ClickAndCollectPickupCode.id
            is OrderHistoryModels.IncompleteOrderModel -> OrderDetailsAdapterType.IncompleteOrder.id
        }
    }

}

/**
 * Rows count as the same only when equal, so a changed row is redrawn.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OrderHistoryModels>() {
    // Because identity is full equality, a row whose content changes is reported as a removal plus
    // an insertion rather than a change, and areContentsTheSame is only reached for items already
    // equal.
    override fun areItemsTheSame(oldItem: OrderHistoryModels, newItem: OrderHistoryModels): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: OrderHistoryModels, newItem: OrderHistoryModels): Boolean = oldItem == newItem
}
