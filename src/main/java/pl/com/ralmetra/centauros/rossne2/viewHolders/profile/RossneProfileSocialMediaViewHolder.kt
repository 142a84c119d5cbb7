/*
 * View holder for the social-media row. bind gives the row's view a callback whose argument is
 * passed to the listener's openUrl. With a null listener, the argument is ignored.
 */
package pl.com.ralmetra.centauros.rossne2.viewHolders.profile

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileSocialMediaBinding
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileAdapter

class RossneProfileSocialMediaViewHolder(
    val binding: ViewholderRossneProfileSocialMediaBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(listener: RossneProfileAdapter.RossneProfileAdapterListener?) {
        binding.view.setView {
            listener?.openUrl(it)
        }
    }

}
