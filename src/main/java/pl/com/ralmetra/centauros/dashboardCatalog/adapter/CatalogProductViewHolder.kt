/*
 * Fills one dashboard product card from a SliderProduct: title, caption, unit, price, image,
 * promotion badge, availability and the basket button. bind drives the work and calls private
 * helpers that write into the lazily created view binding. The optional SliderListener is asked
 * whether the product is in the basket, and it is told about card and button clicks. Holders are
 * recycled, so bind resets views an earlier product may have changed, such as price visibility and
 * the badge image.
 */
package pl.com.ralmetra.centauros.dashboardCatalog.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.changeSelection
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.intefaces.SliderListener
import pl.com.ralmetra.centauros.basic.intefaces.SliderProductListener
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.HolderProductDashCatalogBinding
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.enums.Promotions
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

/**
 * sliderListener may be null. Then clicks do nothing and the product is shown as not in the
 * basket.
 */
internal class CatalogProductViewHolder<T : SliderProduct>(view: View, val sliderListener: SliderListener?) :
    RecyclerView.ViewHolder(view) {

    val picasso: Picasso = Picasso.get()
    /**
     * Lazy, so the binding is created on first bind and reused each time this recycled view is
     * bound again.
     */
    val binding: HolderProductDashCatalogBinding by lazy { HolderProductDashCatalogBinding.bind(itemView) }

    /**
     * A null product leaves the views as the previous bind left them.
     */
    fun bind(sliderProduct: T?) {
        sliderProduct?.let { product ->
            with(binding) {
                setListPlusIconContentDescription(product, listDashboardItemProductFab)
                setListPlusIcon(sliderListener?.isInBasket(product.id) ?: false, product.animateChangeButton)
                // Clearing the flag after use means a later rebind of the same product, for
                // example on scroll, updates the button without animating.
                product.animateChangeButton = false
                setProgressBar(product.showProgress)

                listDashboardItemProductFab?.setOnClickListener {
                    sliderListener?.let {
                        (it as SliderProductListener).onClickAddToBasket(product)
                    }
                }
                // A missing brand or name becomes an empty string, so a product with only a name
                // shows a leading space.
                listItemProductTitle.text = "${product.brand ?: ""} ${product.name ?: ""}"
                listItemProductSubtitle.text = product.caption
                listItemProductCaption.text = product.unit
                listItemProductPrice.setPriceForProduct(product)
                itemView.setOnClickListener {
                    sliderListener?.onClickProduct(product.id)
                    // Both callbacks run on each card click. The transition gets the image view
                    // and the same fixed URL of the first medium picture used for loading, or an
                    // empty string.
                    sliderListener?.onClickProductWithTransition(
                        product.id, listDashboardItemProductImage,
                        ImageUtils.fixUrl(product.pictures?.firstOrNull()?.medium ?: "") ?: ""
                    )
                }

                // Loads the first picture's medium size. If loading fails, the no-photo drawable
                // is shown.
                picasso.load(ImageUtils.fixUrl(product.pictures?.firstOrNull()?.medium ?: ""))
                    .error(
                        AppCompatResources.getDrawable(
                            listDashboardItemProductImage.context,
                            R.drawable.ic_allowances_no_photos
                        )!!
                    )
                    .into(listDashboardItemProductImage)

                listDashboardItemProductImage.contentDescription = product.pictures?.firstOrNull()?.alt
                setPromotion(product, this)
                ViewCompat.setTransitionName(listDashboardItemProductImage, "product_" + product.id)
                // Upcoming products hide the price and show the available-from text. Other
                // products restore both, because a recycled holder may still carry the upcoming
                // state.
                if (product.availability == Availability.UPCOMING) setProductUpcoming(this) else {
                    listItemProductPrice.visibility = View.VISIBLE
                    availableFrom.visibility = View.GONE
                }
            }
        }
    }

    private fun setProductUpcoming(binding: HolderProductDashCatalogBinding) {
        // INVISIBLE rather than GONE keeps the price's space in the layout.
        binding.listItemProductPrice.visibility = View.INVISIBLE
        binding.availableFrom.visibility = View.VISIBLE
        binding.availableFrom.text = binding.root.context?.resources?.getString(R.string.slider_available_from)!!
    }


    private fun setPromotion(limitedPartitionProduct: T, binding: HolderProductDashCatalogBinding) {
        // A PERIOD promotion loads its badge from the promotion URL. The other listed types use
        // bundled drawables, and any other type or no promotion clears the badge.
        when (limitedPartitionProduct.promotion?.type) {
            Promotions.PREMIERE -> binding.productBadge.setImageResource(R.drawable.nowe_small)
            Promotions.MEGA -> binding.productBadge.setImageResource(R.drawable.mega_small)
            Promotions.CZUJESZ_KLIMAT -> binding.productBadge.setImageResource(R.drawable.czujesz_klimat)
            Promotions.SPECIAL -> binding.productBadge.setImageResource(R.drawable.wyjatkowyprodukt)
            Promotions.PERIOD -> {
                picasso.load(ImageUtils.fixUrl(limitedPartitionProduct.promotion?.url))
                    .into(binding.productBadge)
            }
            else -> {
                // Resource id 0 clears the image, so a recycled holder drops an earlier product's
                // badge.
                binding.productBadge.setImageResource(0)
            }
        }
    }

    private fun setListPlusIconContentDescription(product: T, productAddToListPlus: FloatingActionButton) {
        // Comparing with true makes a null listener give the add-to-basket description.
        productAddToListPlus.contentDescription = if (sliderListener?.isInBasket(product.id) == true) {
            productAddToListPlus.context.getString(R.string.content_description_remove_from_basket)
        } else {
            productAddToListPlus.context.getString(R.string.content_description_add_to_basket)
        }
    }

    private fun setListPlusIcon(isOnList: Boolean, animate: Boolean) {
        binding.listDashboardItemProductFab.apply {
            changeSelection(isOnList, animate)
        }
    }

    /**
     * Visibility changes only from the opposite state, so repeated binds with the same flag skip
     * show and hide. A bar left INVISIBLE is not touched.
     */
    private fun setProgressBar(showProgress: Boolean) {
        if (showProgress) {
            if (binding.listDashboardProductProgressBar.visibility == View.GONE) {
                binding.listDashboardProductProgressBar.show()
            }
        } else {
            if (binding.listDashboardProductProgressBar.visibility == View.VISIBLE) {
                binding.listDashboardProductProgressBar.hide()
            }
        }
    }

    /**
     * Replaces the item's layout params with a fixed width and wrap-content height, using
     * FrameLayout params.
     */
    fun setWidth(width: Int) {
        itemView.layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bindSectionHeader(dateRange: String) {
    }
}
