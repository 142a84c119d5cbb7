/*
 * Fills one recommended-product card from a SliderProduct. The companion inflates the binding, and
 * bind, called by RecommendedProductsAdapter for each position, sets the prices, availability
 * badges, image, texts and click handlers. PriceViewHelper fills the price texts first. An
 * availability branch then shows or hides the price group, the badges and the dimmed image.
 * Afterwards the two price labels are shown or hidden by whether they got any text. Taps go to an
 * optional listener, so a null listener makes taps do nothing.
 */
package pl.com.ralmetra.centauros.amoya.adapter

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
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class RecommendedProductViewHolder(
    private val binding: HolderProductFavoriteBinding,
    private val listener: RecommendedProductsAdapter.RecommendedAdapterListener?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates with attachToRoot false, because RecyclerView adds the item view to the parent
         * itself.
         */
        fun create(parent: ViewGroup, listener: RecommendedProductsAdapter.RecommendedAdapterListener?): RecommendedProductViewHolder {
            val binding = HolderProductFavoriteBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return RecommendedProductViewHolder(binding, listener)
        }
    }

    private var sliderProduct: SliderProduct? = null

    /**
     * position is the adapter position at bind time and goes to the image-click callback, while
     * the menu click reads layoutPosition only when tapped.
     */
    fun bind(product: SliderProduct, position: Int) {
        sliderProduct = product
        with(binding) {

            product?.let {


                // Writes the price texts into the given views; apply turns tooltips off on the
                // settings before setPriceForProduct runs, so that order matters.
                PriceViewHelper(root.context,
                                productPrice,
                                regularPriceLabel,
                                regularPrice,
                                lastLowerPriceLabel,
                                this.priceComponentNewCrm,
                                null,
                                PriceComponentSettings.DEFAULT)
                    .apply { priceComponentSettings.toolTip = false }
                    .setPriceForProduct(product)

                // Branches are tried in order: UPCOMING first, then buyable online with a nonzero
                // price, otherwise the dimmed unavailable card. Example: AVAILABLE, online and
                // priced 12.5 takes the second branch; the same product priced 0.0 falls to the
                // else and shows the withdrawn badge.
                when {
                    product.availability == Availability.UPCOMING -> {
                        productNoAvailable.visibility = View.GONE
                        priceGroup.visibility = View.GONE

                        favouriteProductBadge.visibility = View.GONE
                        favouriteProductWithdrawnBadge.visibility = View.GONE
                        availableFrom.visibility = View.VISIBLE
                        productImage.alpha = 1f
                        this.lastLowerPriceLabel.visibility = View.GONE
                        this.regularPriceLabel.visibility = View.GONE
                        this.priceComponentNewCrm.visibility = View.GONE

                    }
                    product.availability != Availability.NOT_AVAILABLE_ONLINE && product.isAvailableOnline() && product.price != 0.0 -> {

                        productImage.alpha = 1f

                        availableFrom.visibility = View.GONE
                        favouriteProductBadge.visibility = View.GONE
                        favouriteProductWithdrawnBadge.visibility = View.GONE
                        productNoAvailable.visibility = View.GONE
                        priceGroup.visibility = View.VISIBLE

                    }
                    else -> {
                        availableFrom.visibility = View.GONE
                        // A 0.4 alpha dims the image of a product that cannot be bought online;
                        // the other branches reset it to 1 because a holder can be bound again.
                        productImage.alpha = 0.4f
                        when {
                            // A zero price is checked before the availability value, so a
                            // NOT_AVAILABLE_ONLINE product priced 0.0 gets the withdrawn badge,
                            // not the online one.
                            product.price == 0.0 -> {
                                productNoAvailable.visibility = View.VISIBLE
                                priceGroup.visibility = View.GONE


                                binding.favouriteProductWithdrawnBadge.text = itemView.context.getString(R.string.not_available_withdrawn)
                                favouriteProductBadge.visibility = View.GONE
                                favouriteProductWithdrawnBadge.visibility = View.VISIBLE

                                this.priceComponentNewCrm.visibility = View.GONE
                                this.lastLowerPriceLabel.visibility = View.GONE
                                this.regularPriceLabel.visibility = View.GONE

                            }
                            product.availability == Availability.NOT_AVAILABLE_ONLINE -> {
                                productNoAvailable.visibility = View.GONE
                                binding.favouriteProductBadge.text = itemView.context.getString(R.string.not_available_online)
                                favouriteProductBadge.visibility = View.VISIBLE
                                favouriteProductWithdrawnBadge.visibility = View.GONE

                                priceGroup.visibility = View.VISIBLE
                            }
                            !product.isAvailableOnline() && product.availability == Availability.AVAILABLE -> {
                                priceGroup.visibility = View.GONE
                                binding.favouriteProductBadge.text = itemView.context.getString(R.string.not_available_temporary_online)
                                favouriteProductBadge.visibility = View.VISIBLE
                                favouriteProductWithdrawnBadge.visibility = View.GONE

                                priceGroup.visibility = View.VISIBLE
                            }
                        }
                    }

                }

                // This runs after the branch above, so each label is visible whenever it holds
                // text, whatever branch ran; the regular price label also stays hidden when the
                // last lowest price equals the old price.
                lastLowerPriceLabel.visibility = if (lastLowerPriceLabel.text.isNotEmpty()) View.VISIBLE else View.GONE
                regularPriceLabel.visibility = if (regularPriceLabel.text.isNotEmpty() &&
                    product.lastLowestPrice != product.oldPrice) View.VISIBLE else View.GONE

                // With no first picture, fixUrl gets an empty string; the placeholder drawable
                // shows while loading and on error, and fit scales to the view's measured size.
                Picasso.get()
                    .load(ImageUtils.fixUrl(product.pictures?.firstOrNull()?.large ?: ""))
                    .placeholder(AppCompatResources.getDrawable(productImage.context, R.drawable.ic_allowances_no_photos)!!)
                    .error(AppCompatResources.getDrawable(productImage.context, R.drawable.ic_allowances_no_photos)!!)
                    .fit()
                    .centerInside()
                    .into(productImage)

                productImage.contentDescription = product.pictures?.firstOrNull()?.alt
                // A missing brand or name becomes an empty string, and trim removes the blank
                // space the format would leave around it.
                productName.text = root.context.getString(R.string.product_brand_name, product.brand ?: "", product.name ?: "").trim()
                productDescription.text = product.caption

                productPricePerMl.text = product.pricePerUnit
                productUnit.text = product.unit

                // Taps on a zero-priced product do nothing, matching its withdrawn state;
                // otherwise the medium picture URL goes with the image view to the listener.
                root.setOnClickListener {
                    if (product.price != 0.0) {
                        listener?.onClickProductWithTransition(product, productImage, ImageUtils.fixUrl(product.pictures?.firstOrNull()?.medium)
                            ?: "", position)

                        productImage.contentDescription = product.pictures?.firstOrNull()?.alt
                    }
                }
                // Gives each card's image a distinct transition name, for example product_42 for
                // id 42, for use in a shared-element transition.
                ViewCompat.setTransitionName(productImage, "product_${product.id}")


                // layoutPosition is read at tap time, so it reflects where the holder is now even
                // if items moved after bind.
                menuIcon.setOnClickListener {
                    listener?.onClickProductMenu(product, layoutPosition)
                }
            }
        }


    }

}
