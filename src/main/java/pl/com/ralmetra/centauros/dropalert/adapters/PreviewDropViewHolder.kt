/*
 * Binds one PreviewsDrop to a preview card: its image goes into dropImage and its name into the
 * title.
 */
package pl.com.ralmetra.centauros.dropalert.adapters

import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.databinding.HolderDropalertPreviewsBinding
import pl.com.ralmetra.centauros.dropalert.model.PreviewsDrop

class PreviewDropViewHolder(val binding: HolderDropalertPreviewsBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(previewsDrop: PreviewsDrop, onDropCLick: (PreviewsDrop) -> Unit) {

        Picasso.get().load(previewsDrop.imageUrl).into(binding.dropImage)
        binding.dropTitleText.text = previewsDrop.name
        // The listener is replaced on every bind, so a recycled card reports the drop it shows
        // now.
        binding.root.setOnClickListener { onDropCLick(previewsDrop) }
    }
}
