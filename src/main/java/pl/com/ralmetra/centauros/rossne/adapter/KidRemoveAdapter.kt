/*
 * Lists kids for selection, building each row through KidRemoveViewHolder.create and passing the
 * same listener to every bound row.
 */
package pl.com.ralmetra.centauros.rossne.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.crm.model.Kid

/**
 * Both properties can be reassigned, but doing so does not notify the adapter by itself.
 */
class KidRemoveAdapter(
        var items: MutableList<Kid>,
        var listener: KidRemoveListener
): RecyclerView.Adapter<KidRemoveViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KidRemoveViewHolder {
        return KidRemoveViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: KidRemoveViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
