/*
 * View holder for the inspirations row. bind hands inspirationList to the row's view and forwards
 * each value that view reports to onInspirationClick.
 */
package pl.com.ralmetra.centauros.rossne2.viewHolders.profile

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileInspirationsBinding
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileAdapter

class RossneProfileInspirationsViewHolder(
    val binding: ViewholderRossneProfileInspirationsBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        holder: RossneProfileAdapter.InspirationsHolder,
        listener: RossneProfileAdapter.RossneProfileAdapterListener?
    ) {
        binding.view.setView(holder.inspirationList) {
            // The reported value is turned into an Int with toInt before it reaches the listener.
            listener?.onInspirationClick(it.toInt())
        }
    }

}
