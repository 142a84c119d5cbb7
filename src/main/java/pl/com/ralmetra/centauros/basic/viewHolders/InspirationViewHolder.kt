/*
 * Binds a Content item into a recycler row by setting its header title and loading its image with
 * Picasso, and forwards taps on the row and on its image button to an optional SliderListener. The
 * image comes from the header image URL, falling back to the header video's cover, and shows a
 * no-photo drawable when loading fails. setWidth pins the row to a given width.
 */
package pl.com.ralmetra.centauros.basic.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.intefaces.SliderListener
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.HolderInspirationBinding
import pl.com.ralmetra.centauros.inspiration.model.Content

open class InspirationViewHolder<T : Content>(
    view: View,
    val sliderListener: SliderListener?,
) : RecyclerView.ViewHolder(view) {

    val picasso = Picasso.get()

    open fun bind(content: T?) {
        // A binding is made on each call. Null content changes nothing, so a recycled row keeps
        // whatever the previous item set.
        val binding = HolderInspirationBinding.bind(itemView)
        if (content != null) {
            binding.inspirationTitle.text = content.headerText ?: ""

            itemView.setOnClickListener {
                // The row tap reports bindingAdapterPosition, while the button tap reports
                // absoluteAdapterPosition. The two differ only when the adapter is nested inside a
                // ConcatAdapter.
                sliderListener?.onClickInspiration(content.id, bindingAdapterPosition)
            }
            binding.imageButton.setOnClickListener {
                sliderListener?.onClickInspiration(content.id, absoluteAdapterPosition)
            }

            picasso.load(ImageUtils.fixUrl(
                content.headerImage?.mobileImageUrl ?: content.headerVideo?.mobileVideoCoverImageUrl ?: ""))
                .error(AppCompatResources.getDrawable(binding.inspirationImage.context,
                    R.drawable.ic_allowances_no_photos)!!)
                .into(binding.inspirationImage)
        }
    }

    fun setWidth(width: Int) {
        itemView.layoutParams = FrameLayout.LayoutParams(width,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
