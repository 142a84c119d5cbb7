/*
 * Shows ItemList, SavedMoney and ItemsModel.Info entries in one RecyclerView. getItemViewType maps
 * each subtype to an OrderHistoryAdapterType id, onCreateViewHolder builds the holder for that id,
 * and onBindViewHolder casts the item by that pairing, so the three must change together. Only the
 * holder for orders gets the ListListener.
 */
package pl.com.ralmetra.centauros.orderHistory.list.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.orderHistory.list.interfaces.ListListener
import pl.com.ralmetra.centauros.orderHistory.list.model.ItemList
import pl.com.ralmetra.centauros.orderHistory.list.model.ItemsModel
import pl.com.ralmetra.centauros.orderHistory.list.model.OrderHistoryAdapterType
import pl.com.ralmetra.centauros.orderHistory.list.model.SavedMoney
import pl.com.ralmetra.centauros.orderHistory.list.viewHolders.InfoViewHolder
import pl.com.ralmetra.centauros.orderHistory.list.viewHolders.ItemListViewHolder
import pl.com.ralmetra.centauros.orderHistory.list.viewHolders.SavedMoneyViewHolder

class OrderHistoryAdapter(
    val listener: ListListener
) : ListAdapter<ItemsModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            OrderHistoryAdapterType.ORDER.id -> ItemListViewHolder.create(parent, listener)
            OrderHistoryAdapterType.SAVED_MONEY.id -> SavedMoneyViewHolder.create(parent)
            OrderHistoryAdapterType.INFO.id -> InfoViewHolder.create(parent)
            else -> EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
        }
    }

    /**
     * Info holders and the empty fallback get no bind call, so they show only what creation set
     * up.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ItemListViewHolder -> holder.bind(item as ItemList)
            is SavedMoneyViewHolder -> holder.bind(item as SavedMoney)
        }
    }

    /**
     * There is no else branch, so a new ItemsModel subtype won't compile until it gets an id here.
     */
    override fun getItemViewType(position: Int) = when(getItem(position)) {
        is ItemList -> OrderHistoryAdapterType.ORDER.id
        is SavedMoney -> OrderHistoryAdapterType.SAVED_MONEY.id
        is ItemsModel.Info -> OrderHistoryAdapterType.INFO.id
    }
}

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ItemsModel>() {
    override fun areItemsTheSame(
        oldItem: ItemsModel,
        newItem: ItemsModel
    ): Boolean = if(oldItem is ItemList && newItem is ItemList) {
        // Status is part of identity: an order whose status changes is seen as removed and
        // reinserted, not changed in place.
        oldItem.orderId == newItem.orderId && oldItem.status == newItem.status
    } else {
        // Two non-order entries of the same class, such as two SavedMoney values, count as the
        // same row.
        oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(
        oldItem: ItemsModel,
        newItem: ItemsModel
    ): Boolean = if(oldItem is ItemList && newItem is ItemList) {
        // Only orderId and status are compared, so changes to other ItemList fields never trigger
        // a rebind.
        oldItem.orderId == newItem.orderId && oldItem.status == newItem.status
    } else {
        oldItem == newItem
    }
}
