/*
 * Shows a list of Kid records in a RecyclerView, one item_children row per kid, each filled in by
 * ChildrenViewHolder. The list starts empty and is replaced as a whole by setItems.
 */
package pl.com.ralmetra.centauros.rossne.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.crm.model.Kid

class ChildrenAdapter: RecyclerView.Adapter<ChildrenViewHolder>() {

    private var items: MutableList<Kid> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Keeps a reference to the passed list, not a copy, and redraws every row, so later edits to
     * that list need another notify call to appear.
     */
    fun setItems(items: MutableList<Kid>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildrenViewHolder {
        return ChildrenViewHolder(parent.inflateLayout(R.layout.item_children))
    }

    override fun onBindViewHolder(holder: ChildrenViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
