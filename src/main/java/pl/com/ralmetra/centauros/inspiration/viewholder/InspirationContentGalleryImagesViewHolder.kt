/*
 * Fills a gallery row of up to three images (center, left, right) from optional slots in the item,
 * loading each picture by URL and making it open an in-app deep link when tapped. bind first
 * resets all three views so a recycled holder keeps nothing from its last row. It then handles
 * each slot in the same way: a null slot stays hidden, while a present one is loaded, shown, and
 * given a click handler only when it has a redirectUrl. Animated images go through Glide and
 * others through Picasso, both with the same placeholder and error drawable.
 */
package pl.com.ralmetra.centauros.inspiration.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ViewholderInspirationContentGaleryImagesBinding
import pl.com.ralmetra.centauros.deepLinking.DeepLinkingActivity
import pl.com.ralmetra.centauros.inspiration.interfaces.InspirationContentListener
import pl.com.ralmetra.centauros.inspiration.model.InspirationContentItemsModel

class InspirationContentGalleryImagesViewHolder(
    val binding: ViewholderInspirationContentGaleryImagesBinding,
    val listener: InspirationContentListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, listener: InspirationContentListener) =
            InspirationContentGalleryImagesViewHolder(
                ViewholderInspirationContentGaleryImagesBinding.bind(
                    parent.inflateLayout(R.layout.viewholder_inspiration_content_galery_images)
                ),
                listener
            )
    }

    fun bind(item: InspirationContentItemsModel.GalleryImage) {
        with(binding) {
            // Without this reset, a slot that is null for this item would keep showing the earlier
            // row's picture and would still react to taps with the earlier redirect.
            imageCenter.hide()
            imageLeft.hide()
            imageRight.hide()
            imageCenter.setOnClickListener(null)
            imageLeft.setOnClickListener(null)
            imageRight.setOnClickListener(null)

            // Inside this block, this is the nullable center slot; when it is null the view stays
            // hidden and without a click listener, as left by the reset above.
            with(item.imageCenter) {
                if (this != null) {
                    // The test is a substring match anywhere in the URL, so both "a.gif" and
                    // "a.gif?w=200" take the Glide GIF path, while "a.png" goes to Picasso.
                    if (this.url.contains(".gif")) {
                        Glide.with(binding.root.context)
                            .asGif()
                            .load(ImageUtils.fixUrl(this.url))
                            .placeholder(R.drawable.camera_empty_product)
                            .error(R.drawable.camera_empty_product)
                            .into(binding.imageCenter)
                    } else {
                        // Both loaders pass the URL through ImageUtils.fixUrl first and show
                        // camera_empty_product while loading and when loading fails.
                        Picasso.get()
                            .load(ImageUtils.fixUrl(this.url))
                            .placeholder(R.drawable.camera_empty_product)
                            .error(R.drawable.camera_empty_product)
                            .into(binding.imageCenter)
                    }
                    // The view is shown as soon as the request is issued, so a failed load still
                    // leaves a visible slot holding the error drawable.
                    binding.imageCenter.show()
                    // With no redirectUrl the listener stays cleared from the reset, so the image
                    // is displayed but does nothing on tap.
                    this.redirectUrl?.let { redirectUrl ->
                        binding.imageCenter.setOnClickListener {
                            DeepLinkingActivity.openDeepLinkInApp(binding.root.context, redirectUrl)
                        }
                    }
                }
            }

            // The left slot repeats the center logic step for step against imageLeft; any change
            // to one slot's handling has to be copied to the other two.
            with(item.imageLeft) {
                if (this != null) {
                    if (this.url.contains(".gif")) {
                        Glide.with(binding.root.context)
                            .asGif()
                            .load(ImageUtils.fixUrl(this.url))
                            .placeholder(R.drawable.camera_empty_product)
                            .error(R.drawable.camera_empty_product)
                            .into(binding.imageLeft)
                    } else {
                        Picasso.get()
                            .load(ImageUtils.fixUrl(this.url))
                            .placeholder(R.drawable.camera_empty_product)
                            .error(R.drawable.camera_empty_product)
                            .into(binding.imageLeft)
                    }
                    binding.imageLeft.show()
                    this.redirectUrl?.let { redirectUrl ->
                        binding.imageLeft.setOnClickListener {
                            DeepLinkingActivity.openDeepLinkInApp(binding.root.context, redirectUrl)
                        }
                    }
                }
            }

            // Same handling for the right slot, targeting imageRight.
            with(item.imageRight) {
                if (this != null) {
                    if (this.url.contains(".gif")) {
                        Glide.with(binding.root.context)
                            .asGif()
                            .load(ImageUtils.fixUrl(this.url))
                            .placeholder(R.drawable.camera_empty_product)
                            .error(R.drawable.camera_empty_product)
                            .into(binding.imageRight)
                    } else {
                        Picasso.get()
                            .load(ImageUtils.fixUrl(this.url))
                            .placeholder(R.drawable.camera_empty_product)
                            .error(R.drawable.camera_empty_product)
                            .into(binding.imageRight)
                    }
                    binding.imageRight.show()
                    // The lambda captures this slot's redirectUrl at bind time; the next bind
                    // clears it and sets a new one for the new item.
                    this.redirectUrl?.let { redirectUrl ->
                        binding.imageRight.setOnClickListener {
                            DeepLinkingActivity.openDeepLinkInApp(binding.root.context, redirectUrl)
                        }
                    }
                }
            }
        }
    }
}
