/*
 * View holder for the parent-incoming row. bind gives the row's view a callback that passes its
 * argument to the listener's openUrl. With a null listener the call is skipped.
 */
package pl.com.ralmetra.centauros.rossne2.viewHolders.profile

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileParentIncomingBinding
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileAdapter

class RossneProfileParentIncomingViewHolder(
    val binding: ViewholderRossneProfileParentIncomingBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(listener: RossneProfileAdapter.RossneProfileAdapterListener?) {
        binding.view.setView {
            listener?.openUrl(it)
        }
    }

}
