/*
 * Binds one DashboardProduct to a swipe card: the text fields, a price built by the mapper, a
 * click handler and the product image.
 */
package pl.com.ralmetra.centauros.holidaySwipe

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
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(product: DashboardProduct) {
        binding.productName.text = product.title
        binding.productSubName.text = product.subtitle
        binding.productUnit.text = product.unit
        binding.productPriceComponent.setPriceForProduct(priceProductMapper(product))
        // Set again on every bind, so a recycled holder reports the product it now shows, not an
        // earlier one.
        binding.cardLayout.setOnClickListener {
            cardStackAdapterActionListener.onProductClick(product)
        }

        // The URL is passed through ImageUtils.fixUrl before Picasso loads it into the card image.
        Picasso.get()
            .load(ImageUtils.fixUrl(product.imageUrl))
            .into(binding.productImage)
    }
}
