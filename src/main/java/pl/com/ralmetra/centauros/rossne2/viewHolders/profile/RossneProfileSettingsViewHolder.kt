/*
 * View holder for the settings row. bind gives the row's view a callback that calls
 * onSettingsClick on the listener. With a null listener, the callback does nothing.
 */
package pl.com.ralmetra.centauros.rossne2.viewHolders.profile

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileSettingsBinding
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileAdapter

class RossneProfileSettingsViewHolder(
    val binding: ViewholderRossneProfileSettingsBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(listener: RossneProfileAdapter.RossneProfileAdapterListener?) {
        binding.view.setView {
            listener?.onSettingsClick()
        }
    }

}
