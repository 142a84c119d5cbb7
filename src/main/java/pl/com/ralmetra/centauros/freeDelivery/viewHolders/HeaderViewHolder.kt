/*
 * Shows the header row of the free-delivery list, with a title, a description and a banner image
 * loaded through Glide. create inflates and binds the layout. Each bind call fills the text views
 * and starts a new image load into the image view.
 */
package pl.com.ralmetra.centauros.freeDelivery.viewHolders

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ViewHolderFreeDeliveryHeaderBinding
import pl.com.ralmetra.centauros.freeDelivery.interfaces.FreeDeliveryListener
import pl.com.ralmetra.centauros.freeDelivery.model.FreeDeliveryModels

class HeaderViewHolder(
    val binding: ViewHolderFreeDeliveryHeaderBinding,
    val listener: FreeDeliveryListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Glide replaces any earlier request on the same image view, so rebinding a recycled holder
     * does not leave the old banner showing.
     */
    fun bind(item: FreeDeliveryModels.HeaderModel): Unit = with(binding) {
        title.setText(item.title)
        description.setText(item.description)
        // The same no-photos drawable is the placeholder while loading and the error image if the
        // load fails. The mobile banner URL is passed through ImageUtils.fixUrl first, and
        // centerInside scales the image to fit without cropping.
        Glide.with(root.context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.ic_allowances_no_photos)
                    .error(
                        AppCompatResources.getDrawable(
                            root.context,
                            R.drawable.ic_allowances_no_photos
                        )
                    )
            )
            .load(ImageUtils.fixUrl(item.banner.image.mobileImageUrl))
            .centerInside()
            .into(image)
    }


    companion object {
        fun create(parent: ViewGroup, listener: FreeDeliveryListener): HeaderViewHolder =
            HeaderViewHolder(
                binding = ViewHolderFreeDeliveryHeaderBinding.bind(
                    parent.inflateLayout(
                        R.layout.view_holder_free_delivery_header
                    )
                ),
                listener = listener
            )
    }
}
