/*
 * View holder for a single inspiration card in a RecyclerView list. bind copies the image,
 * category and description from a RossneInspiration and reports taps on the card by the item's
 * contentId.
 */
package pl.com.ralmetra.centauros.rossne2.viewHolders.profile

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileInspirationBinding
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileInspirationAdapter
import pl.com.ralmetra.centauros.rossne2.model.RossneInspiration

class RossneInspirationItemViewHolder(
    val binding: ViewholderRossneProfileInspirationBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        inspiration: RossneInspiration,
        listener: RossneProfileInspirationAdapter.RossneProfileInspirationListener?
    ) {
        // The drawable is resolved against the root view's context, so it follows that context's
        // theme.
        binding.graphic.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                inspiration.backgroundResId
            )
        )
        binding.category.setText(inspiration.categoryName)
        binding.description.setText(inspiration.description)

        // Each bind sets this click listener anew, so a recycled holder reports the contentId of
        // the item bound last; with a null listener the tap is ignored.
        binding.root.setOnClickListener {
            listener?.onClick(inspiration.contentId)
        }
    }

}
