/*
 * Binds one favourite product from a SliderProduct into a list row: prices, picture, name,
 * per-unit prices, and an availability state that decides which badges and price views show. bind
 * first lets setViewPerAvailability (and initUnavailable for unavailable or zero-price items) set
 * visibilities. It then recomputes the two price labels from the text PriceViewHelper has just
 * filled in. Clicks go to the optional FavouriteAdapterListener: the row opens the product with a
 * shared-element transition, and the menu icon opens the product menu. create inflates the row
 * layout and builds the holder.
 */
package pl.com.ralmetra.centauros.favorite.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basic.views.PriceComponentSettings
import pl.com.ralmetra.centauros.basic.views.PriceViewHelper
import pl.com.ralmetra.centauros.databinding.HolderProductFavoriteBinding
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.enums.Promotions
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class FavouriteProductViewHolder(
    private val binding: HolderProductFavoriteBinding,
    private val listener: FavoriteProductsAdapter.FavouriteAdapterListener?
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Last product passed to bind; bind is the only code shown that writes it.
     */
    private var rawProduct: SliderProduct? = null

    fun bind(product: SliderProduct, position: Int) {
        this.rawProduct = product
        with(binding) {
            // Inside this block, rawProduct shadows the field of the same name and refers to the
            // bind argument.
            product?.let { rawProduct ->
                val context = root.context
                PriceViewHelper(
                    context,
                    productPrice,
                    regularPriceLabel,
                    null,
                    lastLowerPriceLabel,
                    priceComponentNewCrm,
                    null,
                    PriceComponentSettings.DEFAULT
                ).apply {
                    // Tooltips are switched off on the settings before setPriceForProduct runs, so
                    // the price component is built without them.
                    priceComponentSettings.toolTip = false

                }.setPriceForProduct(rawProduct)

                // Availability visibilities are set first; the two label visibilities below then
                // overwrite whatever this call set for lastLowerPriceLabel and regularPriceLabel.
                setViewPerAvailability(this, rawProduct)


                // Both labels are hidden for upcoming or zero-price products even if
                // PriceViewHelper left text in them.
                val pricesShown = rawProduct.availability != Availability.UPCOMING &&
                    rawProduct.price != 0.0
                lastLowerPriceLabel.visibility =
                    if (pricesShown && lastLowerPriceLabel.text.isNotEmpty()) View.VISIBLE else View.GONE
                // For example, with price 12.99, lastLowestPrice 10.0 and oldPrice 10.0, the
                // regular label stays GONE even with text, because it would repeat the last-lowest
                // value.
                regularPriceLabel.visibility =
                    if (
                        pricesShown &&
                        regularPriceLabel.text.isNotEmpty() &&
                        rawProduct.lastLowestPrice != rawProduct.oldPrice
                    ) View.VISIBLE else View.GONE

                // Loads the first picture's large URL, or an empty string when there is none. The
                // same no-photo drawable serves as both placeholder and error image, and fit()
                // scales the image into the view's measured size.
                Picasso.get()
                    .load(ImageUtils.fixUrl(rawProduct.pictures?.firstOrNull()?.large ?: ""))
                    .placeholder(
                        AppCompatResources.getDrawable(
                            productImage.context,
                            R.drawable.ic_allowances_no_photos
                        )!!
                    )
                    .error(
                        AppCompatResources.getDrawable(
                            productImage.context,
                            R.drawable.ic_allowances_no_photos
                        )!!
                    )
                    .fit()
                    .centerInside()
                    .into(productImage)

                productImage.contentDescription = rawProduct.pictures?.firstOrNull()?.alt

                // A missing brand or name is passed as an empty string, and trim drops any
                // whitespace left at the ends of the formatted result.
                productName.text = context.getString(
                    R.string.product_brand_name,
                    rawProduct.brand ?: "",
                    rawProduct.name ?: ""
                ).trim()
                productDescription.text = rawProduct.caption
                productPricePerMl.text =
                    when(rawProduct.promotion?.type) {
                        // For this promotion the loyalty per-unit price is shown, falling back to
                        // the normal per-unit price. The normal price is then also shown below in
                        // productRegularPricePerMl.
                        Promotions.N_CRM_CMP -> {
                            rawProduct.loyaltyPricePerUnit ?: rawProduct.pricePerUnit
                        }
                        else -> {
                            rawProduct.pricePerUnit
                        }
                    }
                productUnit.text = rawProduct.unit

                productRegularPricePerMl.visibility =
                    when(rawProduct.promotion?.type) {
                        Promotions.N_CRM_CMP -> {View.VISIBLE}
                        else -> {View.GONE}
                    }

                productRegularPricePerMl.text = rawProduct.pricePerUnit

                // The click uses the position captured at bind time, not the holder's current
                // position.
                root.setOnClickListener {
                    openProduct(this, rawProduct, position)
                }
                // Gives the image a per-product name for the shared-element transition that
                // openProduct starts.
                ViewCompat.setTransitionName(productImage, "product_" + rawProduct.id)

                menuIcon.setOnClickListener {
                    // Unlike the row click, this reads layoutPosition when the click happens.
                    this@FavouriteProductViewHolder.listener?.onClickProductMenu(
                        rawProduct,
                        layoutPosition
                    )
                }
            }
        }
    }

    /**
     * Picks one of three states: upcoming, unavailable, or available. The unavailable state covers
     * NOT_AVAILABLE_ONLINE, isAvailableOnline() being false, or a price of exactly 0.0. Each state
     * sets visibilities explicitly, so a recycled row does not keep the previous product's layout.
     */
    private fun setViewPerAvailability(viewBinding: HolderProductFavoriteBinding, sliderProduct: SliderProduct) {
        if (sliderProduct.availability == Availability.UPCOMING) {
            with(viewBinding) {
                productNoAvailable.visibility = View.GONE
                priceGroup.visibility = View.GONE
                favouriteProductBadge.visibility = View.GONE
                favouriteProductWithdrawnBadge.visibility = View.GONE
                availableFrom.visibility = View.VISIBLE
                productImage.alpha = 1.0f
                lastLowerPriceLabel.visibility = View.GONE
                regularPriceLabel.visibility = View.GONE
                priceComponentNewCrm.visibility = View.GONE
            }
        } else if (sliderProduct.availability == Availability.NOT_AVAILABLE_ONLINE || !sliderProduct.isAvailableOnline() || sliderProduct.price == 0.0) {
            initUnavailable(viewBinding, sliderProduct)
        } else {
            with(viewBinding) {
                productImage.alpha = 1.0f
                availableFrom.visibility = View.GONE
                favouriteProductBadge.visibility = View.GONE
                favouriteProductWithdrawnBadge.visibility = View.GONE
                productNoAvailable.visibility = View.GONE
                priceGroup.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Zero-price (withdrawn) products do nothing on click. Otherwise the listener gets the image
     * view and the medium picture URL for the transition.
     */
    private fun openProduct(
        viewBinding: HolderProductFavoriteBinding,
        product: SliderProduct,
        position: Int
    ) {
        if (product.price != 0.0) {
            this.listener?.onClickProductWithTransition(
                product,
                viewBinding.productImage,
                ImageUtils.fixUrl(product.pictures?.firstOrNull()?.medium) ?: "",
                position
            )
            viewBinding.productImage.contentDescription =
                product.pictures?.firstOrNull()?.alt
        }
    }

    /**
     * The image is dimmed to 0.4 alpha for all unavailable cases. A zero price takes priority and
     * shows the withdrawn badge with no prices. Otherwise, NOT_AVAILABLE_ONLINE shows the online
     * badge, and AVAILABLE without online availability shows the temporary badge. In any other
     * case, only availableFrom and the image alpha change here.
     */
    private fun initUnavailable(viewBinding: HolderProductFavoriteBinding, product: SliderProduct) {
        viewBinding.availableFrom.visibility = View.GONE
        viewBinding.productImage.alpha = 0.4f
        if (product.price == 0.0) {
            viewBinding.productNoAvailable.visibility = View.VISIBLE
            viewBinding.priceGroup.visibility = View.GONE
            viewBinding.favouriteProductWithdrawnBadge.text =
                itemView.context.getString(R.string.not_available_withdrawn)
            viewBinding.favouriteProductBadge.visibility = View.GONE
            viewBinding.favouriteProductWithdrawnBadge.visibility = View.VISIBLE
            viewBinding.priceComponentNewCrm.visibility = View.GONE
            viewBinding.lastLowerPriceLabel.visibility = View.GONE
            viewBinding.regularPriceLabel.visibility = View.GONE
        } else {
            if (product.availability == Availability.NOT_AVAILABLE_ONLINE) {
                viewBinding.productNoAvailable.visibility = View.GONE
                viewBinding.favouriteProductBadge.text =
                    itemView.context.getString(R.string.not_available_online)
                viewBinding.favouriteProductBadge.visibility =
                    View.VISIBLE
                viewBinding.favouriteProductWithdrawnBadge.visibility =
                    View.GONE
                viewBinding.priceGroup.visibility = View.VISIBLE
            } else if (!product.isAvailableOnline() &&
                product.availability == Availability.AVAILABLE
            ) {
                viewBinding.productNoAvailable.visibility = View.GONE
                viewBinding.priceGroup.visibility = View.GONE
                viewBinding.favouriteProductBadge.text =
                    itemView.context.getString(R.string.not_available_temporary_online)
                viewBinding.favouriteProductBadge.visibility =
                    View.VISIBLE
                viewBinding.favouriteProductWithdrawnBadge.visibility =
                    View.GONE
                viewBinding.priceGroup.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Inflates without attaching to the parent, because RecyclerView adds item views itself.
         */
        fun create(
            parent: ViewGroup,
            listener: FavoriteProductsAdapter.FavouriteAdapterListener?
        ): FavouriteProductViewHolder {
            return FavouriteProductViewHolder(
                binding = HolderProductFavoriteBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener = listener
            )
        }
    }
}
