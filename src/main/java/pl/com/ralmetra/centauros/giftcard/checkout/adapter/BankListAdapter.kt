/*
 * Feeds a list of GiftCardBank to a RecyclerView, creating and binding every row through one
 * shared BankItemDelegate, so the listener given at construction receives the taps from all rows.
 * Each submitted list is diffed against the previous one with DIFF_CALLBACK.
 */
package pl.com.ralmetra.centauros.giftcard.checkout.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.giftcard.model.GiftCardBank

/**
 * The banks a gift card order can be paid through; rows are drawn by BankItemDelegate.
 */
class BankListAdapter(listener: BankItemDelegate.Listener) :
    ListAdapter<GiftCardBank, BankItemDelegate.ViewHolder>(DIFF_CALLBACK) {

    private val delegate = BankItemDelegate(listener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = delegate.onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: BankItemDelegate.ViewHolder, position: Int) =
        delegate.onBindViewHolder(holder, getItem(position))
}

/**
 * Rows are matched by bank id, and a matched row is rebound only when GiftCardBank's equals
 * reports that the old and new bank differ.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GiftCardBank>() {
    override fun areItemsTheSame(oldItem: GiftCardBank, newItem: GiftCardBank) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: GiftCardBank, newItem: GiftCardBank) = oldItem == newItem
}
