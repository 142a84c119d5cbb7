/*
 * Renders a list of GroupInfo entries with one MoreInfoGiftCardViewHolder per row, and diffs each
 * submitted list by GroupInfo equality.
 */
package pl.com.ralmetra.centauros.profilePayments.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.profilePayments.model.GroupInfo
import pl.com.ralmetra.centauros.profilePayments.viewHolders.MoreInfoGiftCardViewHolder

class MoreInfoGiftCardAdapter : ListAdapter<GroupInfo, RecyclerView.ViewHolder>(DIFF_CALLBACK) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = MoreInfoGiftCardViewHolder.create(parent)


    /**
     * onCreateViewHolder builds only MoreInfoGiftCardViewHolder, so this cast matches every holder
     * the adapter receives.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as MoreInfoGiftCardViewHolder).bind(item as GroupInfo)
    }
}

/**
 * Identity and content both rest on GroupInfo equality, so any changed field makes DiffUtil treat
 * the row as a new item instead of rebinding it.
 */
private val DIFF_CALLBACK = object : androidx.recyclerview.widget.DiffUtil.ItemCallback<GroupInfo>() {
    override fun areItemsTheSame(oldItem: GroupInfo, newItem: GroupInfo) = oldItem == newItem
    override fun areContentsTheSame(oldItem: GroupInfo, newItem: GroupInfo) = oldItem == newItem
}
