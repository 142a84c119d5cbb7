/*
 * Feeds OptionsMenuBottomItem lists to a RecyclerView: each row gets an inflated binding wrapped
 * in a holder and is bound to the item at its position, while DIFF_CALLBACK compares lists given
 * to submitList.
 */
package pl.com.ralmetra.centauros.basic.bottomOptionMenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.databinding.ViewholderBottomOptionsItemBinding

internal class OptionsMenuBottomAdapter : ListAdapter<OptionsMenuBottomItem, ViewHolderOptionsMenuBottomItem>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderOptionsMenuBottomItem =
        ViewHolderOptionsMenuBottomItem(
            ViewholderBottomOptionsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolderOptionsMenuBottomItem, position: Int) {
        holder.bind(getItem(position))
    }

}

internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OptionsMenuBottomItem>() {
    override fun areItemsTheSame(oldItem: OptionsMenuBottomItem, newItem: OptionsMenuBottomItem): Boolean {
        // Every pair counts as the same item, so areContentsTheSame alone decides whether a row is
        // rebound.
        return true
    }

    override fun areContentsTheSame(oldItem: OptionsMenuBottomItem, newItem: OptionsMenuBottomItem): Boolean {
        // Data class equality covers name, image, both colours and the same onClick function
        // object.
        return oldItem == newItem
    }
}
