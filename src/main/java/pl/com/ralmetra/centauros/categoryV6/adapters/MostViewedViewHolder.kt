/*
 * Fills one most-viewed cell with the entry's name, and with the name from lastChildren() as its
 * subtitle.
 */
package pl.com.ralmetra.centauros.categoryV6.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.categoryV6.model.MostViewed
import pl.com.ralmetra.centauros.databinding.HolderMostViewedBinding

class MostViewedViewHolder(itemView: View, val listener: MostViewedAdapter.MostViewedListener): RecyclerView.ViewHolder(itemView) {
    val binding by lazy { HolderMostViewedBinding.bind(itemView) }

    fun bind (mostViewed: MostViewed) {
        binding.mostViewedCategoryName.text = mostViewed.name
        mostViewed.lastChildren().let {
            binding.mostViewedCategorySubname.text = it.name
        }

        // The click listener is replaced on each bind, so a recycled cell reports only the entry
        // it was last bound to.
        binding.root.setOnClickListener {
            listener.onClickMostViewed(mostViewed)
        }
    }

}
