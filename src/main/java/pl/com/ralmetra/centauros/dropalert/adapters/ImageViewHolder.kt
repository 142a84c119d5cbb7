/*
 * Wraps one ImageView; bind asks Picasso to fetch the URL asynchronously and show it there.
 */
package pl.com.ralmetra.centauros.dropalert.adapters

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso

class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
    fun bind(imageUrl: String) {
        Picasso.get().load(imageUrl).into(imageView)
    }
}
