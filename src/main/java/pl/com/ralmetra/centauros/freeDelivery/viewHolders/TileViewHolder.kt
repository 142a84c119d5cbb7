/*
 * Shows one free-delivery tile. create inflates and binds the tile layout. bind fills the title,
 * description and delivery text, loads the tile's mobile image through Glide and wires the button
 * to the listener.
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
import pl.com.ralmetra.centauros.databinding.ViewHolderFreeDeliveryTileBinding
import pl.com.ralmetra.centauros.freeDelivery.interfaces.FreeDeliveryListener
import pl.com.ralmetra.centauros.freeDelivery.model.FreeDeliveryModels

class TileViewHolder(
    val binding: ViewHolderFreeDeliveryTileBinding,
    val listener: FreeDeliveryListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FreeDeliveryModels.TileModel) = with(binding) {
        title.setText(item.tile.title)
        description.setText(item.tile.description)
        info.setText(item.tile.deliveryText)
        // Loads tile.image.imageMobileUrl after passing it through ImageUtils.fixUrl. The
        // no-photos drawable shows while loading and again if the load fails. centerInside fits
        // the image without cropping, and a new into call on the same view replaces the earlier
        // request of a recycled holder.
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
            .load(ImageUtils.fixUrl(item.tile.image.imageMobileUrl))
            .centerInside()
            .into(image)
        // The listener is reassigned on each bind, so taps always send the fullButtonUrl of the
        // tile currently bound.
        button.setOnClickListener { listener.onClickButton(item.tile.fullButtonUrl) }
    }


    companion object {
        fun create(parent: ViewGroup, listener: FreeDeliveryListener): TileViewHolder =
            TileViewHolder(
                binding = ViewHolderFreeDeliveryTileBinding.bind(
                    parent.inflateLayout(R.layout.view_holder_free_delivery_tile)
                ),
                listener = listener
            )
    }
}
