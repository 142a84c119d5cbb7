/*
 * Shows AutoCompleteModel items in a RecyclerView, creating one AutoCompleteViewHolder per row and
 * passing the adapter's listener to each. Lists arrive through ListAdapter.submitList, and
 * DIFF_CALLBACK decides which rows changed.
 */
package pl.com.ralmetra.centauros.redesign23.autoComplete

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class AutoCompleteAdapter(val listener: AutoCompleteListener) :
    ListAdapter<AutoCompleteModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AutoCompleteViewHolder {
        return AutoCompleteViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as AutoCompleteViewHolder).bind(item!!)
    }

}

/**
 * Items match only when fully equal, so an edited item is diffed as a removal plus an insertion,
 * not an in-place update.
 */
val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AutoCompleteModel>() {
    override fun areItemsTheSame(oldItem: AutoCompleteModel, newItem: AutoCompleteModel): Boolean{
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: AutoCompleteModel, newItem: AutoCompleteModel): Boolean{
        return oldItem == newItem
    }
}
