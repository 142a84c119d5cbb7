/*
 * Fills one swipe card from a DashboardProduct: the text fields, a price component fed through the
 * mapper, a click listener and an image loaded with Picasso.
 */
package pl.com.ralmetra.centauros.favoriteSwipe

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.databinding.HolderFavoriteSwipeProductBinding

class CardStackProductHolder(
    val binding: HolderFavoriteSwipeProductBinding,
    val priceProductMapper: DashboardPriceProductMapper,
    val cardStackAdapterActionListener: CardStackAdapter.CardStackAdapterActionListener
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(product: DashboardProduct) {
        binding.apply {
            productName.text = product.title
            productSubName.text = product.subtitle
            productUnit.text = product.unit
            productPriceComponent.setPriceForProduct(priceProductMapper.invoke(product))
            // The listener is set again on every bind, so after the holder is recycled a tap
            // reports the product the card now shows, not an earlier one.
            cardLayout.setOnClickListener {
                cardStackAdapterActionListener.onProductClick(product)
            }
            // The image URL passes through ImageUtils.fixUrl before Picasso loads it into the
            // image view.
            Picasso.get().load(ImageUtils.fixUrl(product.imageUrl)).into(productImage)
        }
    }
}
