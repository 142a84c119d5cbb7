/*
 * View holder for the good-habits row. bind gives the row's view a callback whose argument goes to
 * the listener's openUrl. When the listener is null, the argument is ignored.
 */
package pl.com.ralmetra.centauros.rossne2.viewHolders.profile

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileGoodHabitsBinding
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileAdapter

class RossneProfileGoodHabitsViewHolder(
    val binding: ViewholderRossneProfileGoodHabitsBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(listener: RossneProfileAdapter.RossneProfileAdapterListener?) {
        binding.view.setView {
            listener?.openUrl(it)
        }
    }

}
