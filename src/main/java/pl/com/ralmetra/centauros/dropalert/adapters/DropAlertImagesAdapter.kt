/*
 * Shows a list of image URL strings, each bound through ImageViewHolder to an ImageView built in
 * code; submitted lists are diffed by string equality.
 */
package pl.com.ralmetra.centauros.dropalert.adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * The drop's image gallery: one full-size page per image URL.
 */
class DropAlertImagesAdapter : ListAdapter<String, ImageViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val imageView = ImageView(parent.context).apply {
            // Both dimensions fill the parent, and centre-crop scales the image to cover it,
            // trimming whatever overflows.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ImageViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<String>() {
            // A URL is its own identity, so equal strings count as one item: replacing [a, b] with
            // [b, c] removes a, keeps b and inserts c.
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
}
