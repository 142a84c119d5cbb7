/*
 * Binds one inspiration tile: the header text, a Picasso-loaded cover image, a click handler and a
 * width taken from the screen. The image URL comes from the header image, then from the header
 * video's cover, then falls back to an empty string. The screen is measured again on every bind,
 * and the root's layout params are replaced each time.
 */
package pl.com.ralmetra.centauros.inspiration.viewholder

import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import android.widget.FrameLayout
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ViewholderInspirationContentTileInspirationBinding
import pl.com.ralmetra.centauros.inspiration.interfaces.InspirationContentListener
import pl.com.ralmetra.centauros.inspiration.model.Content

class InspirationContentTileViewHolder(
    val binding: ViewholderInspirationContentTileInspirationBinding,
    val listener: InspirationContentListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Content) {
        binding.apply {
            inspirationTitle.setText(item.headerText)
            // Fallback order: the header image's mobile URL, then the video's cover URL, then "".
            // For example, with no header image but a video that has a cover, the cover URL is
            // used.
            var imageUrl = item.headerImage?.mobileImageUrl ?: run {
                if(item.headerVideo != null)
                    item.headerVideo.mobileVideoCoverImageUrl ?: ""
                else
                    ""
            }
            // The same drawable serves as both placeholder and error image, so a failed load looks
            // like a load still in progress.
            Picasso.get().load(ImageUtils.fixUrl(imageUrl)).placeholder(R.drawable.camera_empty_product)
                .error(R.drawable.camera_empty_product).into(inspirationImage)
            root.setOnClickListener {
                // The position is read when the click happens, not at bind time, so it reflects
                // any moves made after binding.
                listener.onClickInspiration(item.id, absoluteAdapterPosition)
            }
            val display =
                (binding.root.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay
            val size = Point()
            display.getSize(size)
            // About 1.8 tiles fit across the screen. A 1080 px wide display gives 1080 / 1.8 = 600
            // px, and toInt drops any fraction.
            val width = (size.x / 1.8).toInt()
            // This replaces any earlier layout params. Height wraps the content, so only the width
            // is fixed.
            binding.root.layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: InspirationContentListener
        ) = InspirationContentTileViewHolder(
            ViewholderInspirationContentTileInspirationBinding.bind(
                parent.inflateLayout(R.layout.viewholder_inspiration_content_tile_inspiration)
            ),
            listener
        )
    }
}
