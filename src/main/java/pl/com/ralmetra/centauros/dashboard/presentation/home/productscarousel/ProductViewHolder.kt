/*
 * Binds one DashboardProduct into a dashboard card: its texts, mapped price, image, promotion
 * badge, availability state and an add-to-list button. The holder keeps no listeners of its own.
 * Each bind wires the card and the button to lambdas passed in by the adapter, so a recycled view
 * calls back with its current product. The button's selected look comes from
 * ProductAddingActionManager at bind time. Its progress bar is handed to the button callback
 * together with the button.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.productscarousel

import android.view.View
import android.widget.ProgressBar

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.squareup.picasso.Picasso

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.changeSelection
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.databinding.HolderProductDashboardBinding
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.enums.Promotions
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

class ProductViewHolder(
    itemView: View,
    outlineApplier: DashboardCardOutlineApplier?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Found by the productHolder id inside the item view, which must contain that view or the !!
     * throws on first access.
     */
    val binding: HolderProductDashboardBinding by lazy {
        HolderProductDashboardBinding.bind(
            itemView.findViewById<View>(R.id.productHolder)!!
        )
    }

    /**
     * Runs only when an outline applier is given; the outline is set but clipping to it is turned
     * off, so content drawn outside it is not cut.
     */
    init {
        outlineApplier?.let {
            it.setOutline(itemView)
            itemView.clipToOutline = false
        }
    }

    fun bind(
        product: DashboardProduct,
        priceProductMapper: DashboardPriceProductMapper,
        productAddingActionManager: ProductAddingActionManager,
        productClickListener: (DashboardProduct) -> Unit,
        buttonClickListener: (DashboardProduct, FloatingActionButton, ProgressBar) -> Unit
    ) {
        with(binding) {
            root.setOnClickListener {
                productClickListener(product)
            }
            with(itemView) {
                productName.text = product.title
                productSubName.text = product.subtitle
                productUnit.text = product.unit
                productPriceComponent.setPriceForProduct(priceProductMapper(product))
                setListPlusIcon(
                    product.id,
                    productAddToListPlus,
                    product.animateProductFabIcon,
                    productAddingActionManager
                )
                // Visibility is set on every bind because a recycled holder keeps the state of the
                // product it showed before.
                if (product.showBasket == DashboardProduct.BasketStatus.SHOW) productAddToListPlus.show() else productAddToListPlus.hide()
                productAddToListPlus.setOnClickListener {
                    buttonClickListener(product, productAddToListPlus, productListPlusProgressBar)
                }
                Picasso.get()
                    .load(ImageUtils.fixUrl(product.imageUrl)).into(productImage)
                // Any other promotion type, or no promotion, gives 0, and setImageResource(0)
                // leaves the badge empty, clearing a badge left on a recycled row.
                val badgeRes = when (product.promotion?.type) {
                    Promotions.PREMIERE -> R.drawable.nowe_small
                    Promotions.MEGA -> R.drawable.mega_small
                    Promotions.CZUJESZ_KLIMAT -> R.drawable.czujesz_klimat
                    Promotions.SPECIAL -> R.drawable.wyjatkowyprodukt
                    else -> 0
                }
                // INVISIBLE rather than GONE keeps the space of both views, so upcoming and
                // available cards keep the same layout.
                if (product.availability == Availability.UPCOMING) {
                    productPriceComponent.visibility = View.INVISIBLE
                    availableFrom.visibility = View.VISIBLE
                    availableFrom.text =
                        this.context.resources.getString(R.string.slider_available_from)
                } else {
                    productPriceComponent.visibility = View.VISIBLE
                    availableFrom.visibility = View.INVISIBLE
                }
                productBadge.setImageResource(badgeRes)
                // Unique per product id, for example id 42 gives "product_42", so a shared element
                // transition can match this image with the one on the next screen.
                ViewCompat.setTransitionName(productImage, "product_${product.id}")
            }
        }
    }

    private fun setListPlusIcon(
        basketItemId: Int,
        view: FloatingActionButton,
        animate: Boolean,
        productAddingActionManager: ProductAddingActionManager
    ) {
        // Selected when the manager reports the id as on the list; animate decides whether the
        // change is animated.
        view.changeSelection(productAddingActionManager.isProductOnList(basketItemId), animate)
    }

}
