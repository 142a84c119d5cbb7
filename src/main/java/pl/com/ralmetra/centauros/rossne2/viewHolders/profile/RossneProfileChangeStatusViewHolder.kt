/*
 * View holder for the change-status row. bind gives the row's view a callback that calls
 * onChangeStatusClick on the listener. When the listener is null, the callback does nothing.
 */
package pl.com.ralmetra.centauros.rossne2.viewHolders.profile

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileChangeStatusBinding
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileAdapter

class RossneProfileChangeStatusViewHolder(
    val binding: ViewholderRossneProfileChangeStatusBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(listener: RossneProfileAdapter.RossneProfileAdapterListener?) {
        binding.view.setView {
            listener?.onChangeStatusClick()
        }
    }

}
