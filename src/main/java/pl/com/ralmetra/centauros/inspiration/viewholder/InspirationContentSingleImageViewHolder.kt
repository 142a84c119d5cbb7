/*
 * Shows one image in a RecyclerView row. The image is animated via Glide for GIF URLs and loaded
 * with Picasso otherwise, and it can optionally open an in-app deep link when tapped.
 */
package pl.com.ralmetra.centauros.inspiration.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ViewholderInspirationContentSingleImageBinding
import pl.com.ralmetra.centauros.deepLinking.DeepLinkingActivity
import pl.com.ralmetra.centauros.inspiration.model.InspirationContentItemsModel

class InspirationContentSingleImageViewHolder(
    val binding: ViewholderInspirationContentSingleImageBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup): InspirationContentSingleImageViewHolder {

            val binding = ViewholderInspirationContentSingleImageBinding.bind(parent.inflateLayout(R.layout.viewholder_inspiration_content_single_image))

            return InspirationContentSingleImageViewHolder(
                binding
            )
        }
    }

    fun bind(item: InspirationContentItemsModel.SingleImage) {

        // The check is a case-sensitive substring match anywhere in the URL, so ".GIF" falls
        // through to Picasso.
        if (item.url.contains(".gif")) {
            Glide.with(binding.root.context)
                .asGif()
                .load(ImageUtils.fixUrl(item.url))
                .placeholder(R.drawable.camera_empty_product)
                .error(R.drawable.camera_empty_product)
                .into(binding.imageCenter)
        } else {
            Picasso.get()
                .load(ImageUtils.fixUrl(item.url))
                .placeholder(R.drawable.camera_empty_product)
                .error(R.drawable.camera_empty_product)
                .into(binding.imageCenter)
        }

        // The listener is cleared before the optional one is set, so a recycled holder whose new
        // item has no redirectUrl does not keep the previous item's click action.
        binding.imageCenter.setOnClickListener(null)
        item.redirectUrl?.let { redirectUrl ->
            binding.imageCenter.setOnClickListener {
                DeepLinkingActivity.openDeepLinkInApp(binding.root.context, redirectUrl)
            }
        }
    }
}
