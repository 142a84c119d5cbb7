/*
 * Fills the older product row layout from a SliderProduct: name, caption, unit, price, image,
 * promotion badge and availability-dependent visibility. Basket and product taps go to an optional
 * SliderListener. One lazily created HolderProductV6Binding is shared by bind, bindSectionHeader
 * and the progress-bar helper. bind applies the availability rules first and then lets
 * basketIconState override the basket button and spinner, so the later block wins wherever both
 * set a visibility. Tapping the basket button shows the spinner before the listener is notified.
 */
package pl.com.ralmetra.centauros.basic.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.changeSelection
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.intefaces.SliderListener
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.catalogV6.model.BasketIconState
import pl.com.ralmetra.centauros.databinding.HolderProducWithSectionV6Binding
import pl.com.ralmetra.centauros.databinding.HolderProductV6Binding
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.enums.Promotions
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import timber.log.Timber

@Deprecated(
    message = "use new view",
    replaceWith = ReplaceWith(
        "SliderProductViewHolderV2",
        "pl.com.ralmetra.centauros.basic.viewHolders.SliderProductViewHolderV2"
    )
)
open class SliderProductViewHolder<T : SliderProduct>(
    view: View,
    val sliderListener: SliderListener?
) :
    RecyclerView.ViewHolder(view) {

    /**
     * This re-reads the root as the section-header layout and formats dateRange into the header
     * string. If the row's layout lacks that view, the generated bind throws, and the exception is
     * only logged, so no header is set.
     */
    open fun bindSectionHeader(dateRange: String) {
        try {
            HolderProducWithSectionV6Binding.bind(binding.root).sectionHeader.text = itemView.context.getString(
                R.string.rossne_products_section_header, dateRange
            )
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    val picasso = Picasso.get()
    /**
     * The binding is created on first access and then reused for the holder's lifetime, so every
     * rebind works on the same view references.
     */
    val binding : HolderProductV6Binding by lazy {
        HolderProductV6Binding.bind(view)
    }

    open fun bind(sliderProduct: T?) {
        val context = binding.root.context

        if (sliderProduct != null) {
            binding.productAddToListPlus.contentDescription = context.getString(R.string.content_description_add_to_basket)

            // Each bind clears the model's animateChangeButton flag. It then restores the spinner
            // from the showProgress value stored on the model.
            binding.productAddToListPlus.changeSelection(false , false)
            sliderProduct.animateChangeButton = false
            setProgressBar(sliderProduct.showProgress)

            binding.productAddToListPlus.setOnClickListener {
                setProgressBar(true)
                sliderListener?.onClickAddToBasket(sliderProduct, layoutPosition)
            }
            // A null brand still leaves the separating space. For example, brand null and name
            // "Krem" gives " Krem".
            binding.productName.text =
                (sliderProduct.brand.orEmpty() + " " + sliderProduct.name.orEmpty())
            binding.productSubName.text = sliderProduct.caption
            binding.productUnit.text = sliderProduct.unit
            binding.productPriceComponent.setPriceForProduct(sliderProduct)

            itemView.setOnClickListener {
                // The listener gets the image view and the first picture's medium URL, or an empty
                // string if there is none, for a shared-element transition. The transition name
                // set below is what links the two views.
                sliderListener?.onClickFullProductWithTransition(
                    sliderProduct,
                    binding.productImage,
                    ImageUtils.fixUrl(sliderProduct.pictures?.firstOrNull()?.medium ?: "") ?: "",
                    absoluteAdapterPosition,
                    null
                )
                binding.productImage.contentDescription = sliderProduct.pictures?.firstOrNull()?.alt
            }

            picasso.load(ImageUtils.fixUrl(sliderProduct.pictures?.firstOrNull()?.medium ?: ""))
                .error(
                    AppCompatResources.getDrawable(
                        binding.productImage.context,
                        R.drawable.ic_allowances_no_photos
                    )!!
                )
                .into(binding.productImage)
            binding.productImage.contentDescription = sliderProduct.pictures?.firstOrNull()?.alt

            // Any pending Picasso load into the badge is cancelled first. Otherwise a PERIOD badge
            // requested for an earlier product could arrive after a static drawable is set on this
            // recycled row.
            picasso.cancelRequest(binding.productBadge)
            when (sliderProduct.promotion?.type) {
               Promotions.PREMIERE -> binding.productBadge.setImageResource(R.drawable.nowe_small)
               Promotions.MEGA -> binding.productBadge.setImageResource(R.drawable.mega_small)
               Promotions.CZUJESZ_KLIMAT -> binding.productBadge.setImageResource(R.drawable.czujesz_klimat)
               Promotions.SPECIAL -> binding.productBadge.setImageResource(R.drawable.wyjatkowyprodukt)
                Promotions.PERIOD -> {
                    picasso.load(ImageUtils.fixUrl(sliderProduct.promotion?.url))
                        .into(binding.productBadge)
                }
                else -> binding.productBadge.setImageResource(0)
            }
            // The name is unique per product id; for example, id 42 gives "product_42".
            ViewCompat.setTransitionName(binding.productImage, "product_${sliderProduct.id}")

            // These defaults are restored before the switch because a recycled row may still carry
            // the visibility of an earlier product.
            binding.productPriceComponent.visibility = View.VISIBLE
            binding.availableFrom.visibility = View.INVISIBLE
            binding.productAddToListPlus.visibility = View.VISIBLE


            val stockStatus = sliderProduct.availability
            when (stockStatus) {
                Availability.AVAILABLE -> {
                    binding.productPriceComponent.visibility = View.VISIBLE
                }
                // Only the basket button is hidden here; the price stays visible.
                Availability.NOT_AVAILABLE_ONLINE ->
                    binding.productAddToListPlus.visibility = View.INVISIBLE


                // An upcoming product shows the available-from label in place of the price and has
                // no basket button.
                Availability.UPCOMING -> {
                    binding.productAddToListPlus.visibility = View.INVISIBLE
                    binding.productPriceComponent.visibility = View.INVISIBLE
                    binding.availableFrom.visibility = View.VISIBLE
                    binding.availableFrom.text =
                        "${context.resources.getString(R.string.slider_available_from)}"
                }
                else -> {

                    binding.productPriceComponent.visibility = View.VISIBLE
                    binding.availableFrom.visibility = View.INVISIBLE
                    binding.productAddToListPlus.visibility = View.VISIBLE
                }
            }
        }
        if (sliderProduct != null) {
            // This runs after the availability block and overrides it. For example, an AVAILABLE
            // product with HIDE loses its basket button as GONE, which also frees its space. A
            // null state keeps the availability result.
            when (sliderProduct.basketIconState) {
                BasketIconState.LOADING -> {
                    setProgressBar(true)
                }
                BasketIconState.NO_STOCK, BasketIconState.NO_AVAILABLE_ONLINE, BasketIconState.HIDE -> {
                    setProgressBar(false)
                    binding.productAddToListPlus.visibility = View.GONE
                }
                BasketIconState.SHOW_ICON -> {
                    setProgressBar(false)
                    binding.productAddToListPlus.visibility = View.VISIBLE
                }
                null -> {}
            }

        }
    }
    /**
     * The bar is shown only from GONE and hidden only from VISIBLE. A bar that is INVISIBLE is
     * left unchanged by either call.
     */
    private fun setProgressBar(it: Boolean) {
        if(it) {
            if (binding.productListPlusProgressBar.visibility == View.GONE) {
                binding.productListPlusProgressBar.show()
            }
        }else if(binding.productListPlusProgressBar.visibility == View.VISIBLE){
            binding.productListPlusProgressBar.hide()
        }
    }

    /**
     * The row's layout params are replaced with FrameLayout params: the given fixed width and
     * wrap-content height.
     */
    fun setWidth(width: Int) {
        itemView.layoutParams = FrameLayout.LayoutParams(width,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
