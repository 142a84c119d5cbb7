/*
 * Shows a list of shops in a RecyclerView and hands the caller's callback to every row.
 * ListAdapter compares old and new lists off the main thread using DIFF_CALLBACK, so a row moves
 * or updates in place when its shop number persists.
 */
package pl.com.ralmetra.centauros.ralmetraRun.selectShop

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

class ClickAndCollectListAdapter(
    val listener: ((shopInformationV5: ShopInformationV5) -> Unit)
) : ListAdapter<ShopInformationV5, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ClickAndCollectViewHolder.create(parent, listener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast on the next line holds because onCreateViewHolder builds only
        // ClickAndCollectViewHolder, whatever the view type.
        val item = getItem(position)
        (holder as ClickAndCollectViewHolder).bind(item)
    }

}

/**
 * A shop is the same row when its number matches; its content by equals.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShopInformationV5>() {
    override fun areItemsTheSame(oldItem: ShopInformationV5, newItem: ShopInformationV5) = oldItem.shopNumber == newItem.shopNumber
    override fun areContentsTheSame(oldItem: ShopInformationV5, newItem: ShopInformationV5) = oldItem == newItem
}
