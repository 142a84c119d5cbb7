/*
 * Fills a recommended-product card from a productV2 Product: name, brand, unit, price block,
 * promotion badges, favourite icon and image. The three click listeners send user actions to
 * AdapterActionListener. Each one converts the product with parseToSliderProduct when the click
 * happens. The favourite state is read from the listener once per bind, so the icon changes only
 * when the holder is bound again.
 */
package pl.com.ralmetra.centauros.basket.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basic.views.PriceComponentSettings
import pl.com.ralmetra.centauros.basic.views.PriceViewHelper
import pl.com.ralmetra.centauros.basket.adapters.BasketRecommendedAdapter
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.databinding.HolderBasketRecommendedProductBinding
import pl.com.ralmetra.centauros.productV2.enums.Promotions
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.Promotion

class CardStackProductHolder(
    val binding: HolderBasketRecommendedProductBinding,
    val priceProductMapper: DashboardPriceProductMapper,
    val adapterActionListener: BasketRecommendedAdapter.AdapterActionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(product: Product) {
        binding.productName.text = product.name
        binding.productBrand.text = product.brand

        // The unit is shown when present and hidden otherwise.
        if (!product.unit.isNullOrEmpty()) {
            binding.productUnit.text = product.unit
            binding.productUnit.show()
        } else {
            binding.productUnit.hide()
        }
        setPrice(product)

        hideOrShowPromo(product.promotions)

        // Looked up by product id on each bind. Adding a favourite through the button does not
        // redraw the icon until a rebind.
        setFavoriteState(adapterActionListener.isProductFavourite(product.id))

        binding.root.setOnClickListener {
            adapterActionListener.onProductClick(product.parseToSliderProduct())
        }

        binding.productAddToBasket.setOnClickListener {
            adapterActionListener.addProductToBasket(product.parseToSliderProduct())
        }

        binding.productAddToFavorite.setOnClickListener {
            adapterActionListener.addFavorite(product.parseToSliderProduct())
        }


        // Only the small image of the first picture is used. If there are no pictures or small is
        // null, the placeholder is set directly. A failed load falls back to the same placeholder
        // through error().
        product.pictures.firstOrNull()?.small?.let { url ->
            Picasso.get()
                .load(ImageUtils.fixUrl(url))
                .error(R.drawable.camera_empty_product)
                .into(binding.productImage)
            // The alt text of the first picture becomes the image's accessibility description.
            binding.productImage.contentDescription = product.pictures.firstOrNull()?.alt
        } ?: run {
            binding.productImage.setImageResource(R.drawable.camera_empty_product)
        }
    }

    /**
     * The favourite state is shown by swapping the button background between filled and empty
     * drawables.
     */
    private fun setFavoriteState(isFavorite: Boolean) {
        if (isFavorite)
            binding.productAddToFavorite.setBackgroundResource(R.drawable.add_to_favorite_fill)
        else
            binding.productAddToFavorite.setBackgroundResource(R.drawable.add_to_favorite_empty)
    }

    private fun setPrice(product: Product) {
        // Only four price views of the card are passed: old, omnibus, new CRM and actual price.
        // The remaining positional arguments are null, and the DEFAULT settings are used.
        val priceViewHelper = PriceViewHelper(
            binding.root.context,
            null,
            binding.priceComponentOldPrice,
            null,
            binding.priceComponentOmnibusPrice,
            binding.priceComponentNewCrm,
            null,
            PriceComponentSettings.DEFAULT,
            null,
            null,
            binding.priceComponentActualPrice
        )
        priceViewHelper.setPriceForProduct(product.parseToSliderProduct())

        // The per-unit price is shown only when it is non-empty.
        if (!product.pricePerUnit.isNullOrEmpty()) {
            binding.productPerUnit.text = product.pricePerUnit
            binding.productPerUnit.show()
        } else {
            binding.productPerUnit.hide()
        }
    }

    private fun hideOrShowPromo(promotions: List<Promotion>) {
        // All four badges are hidden first so a recycled card does not keep badges from its
        // previous product.
        binding.promoGreat.hide()
        binding.promoNew.hide()
        binding.promoFeel.hide()
        binding.promoUnique.hide()
        // Each known type turns on its own badge, so [MEGA, SPECIAL] shows promoGreat and
        // promoUnique. Repeated types just show the same badge again, and other types are ignored.
        promotions.forEach { value ->
            when (value.type) {
                Promotions.PREMIERE -> {
                    binding.promoNew.show()
                }

                Promotions.MEGA -> {
                    binding.promoGreat.show()
                }

                Promotions.CZUJESZ_KLIMAT -> {
                    binding.promoFeel.show()
                }

                Promotions.SPECIAL -> {
                    binding.promoUnique.show()
                }

                else -> {}
            }
        }
    }
}
