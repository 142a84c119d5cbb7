/*
 * Groupie list tile for one dashboard product. It shows the image, title, subtitle, unit, mapped
 * price and a promotion badge, and it exposes a floating action button for adding the product to
 * the list. The button hands the product, the button and the row's progress bar to the caller, so
 * the caller can update those views while the action runs. The product's animateProductFabIcon
 * flag is read on bind and then reset, which makes it a one-shot signal stored on the shared
 * product object.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist.listmodels

import android.view.View
import android.widget.ProgressBar

import androidx.core.view.ViewCompat

import com.bumptech.glide.RequestManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.xwray.groupie.viewbinding.BindableItem

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.databinding.ViewholderDashboardProductBinding
import pl.com.ralmetra.centauros.productV2.enums.Promotions
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

class ProductGroupieItem(
    val product: DashboardProduct,
    private val glide: RequestManager,
    private val priceProductMapper: DashboardPriceProductMapper,
    private val buttonClickListener: (product: DashboardProduct, fab: FloatingActionButton, productAddingProgressBar : ProgressBar) -> Unit,
    private val productAddingActionManager : ProductAddingActionManager
) : BindableItem<ViewholderDashboardProductBinding>() {

    override fun bind(viewBinding: ViewholderDashboardProductBinding, position: Int) {
        // The fields used below come from the binding the root view exposes, not from viewBinding
        // itself.
        val binding = viewBinding.root.binding
        with(binding) {
            // Clearing first cancels any load still pending for this recycled ImageView, so an
            // earlier product's image cannot arrive after the new one.
            glide.clear(listItemProductImage)
            glide.load(product.imageUrl).fitCenter().into(listItemProductImage)
            // The name is unique per product, for example id 42 gives "product_42", so a
            // shared-element transition can match this image.
            ViewCompat.setTransitionName(listItemProductImage, "product_${product.id}")

            setListPlusIcon(
                product.id,
                listItemProductFab,
                product.animateProductFabIcon
            )
            // The flag is cleared on the product object after use, so only the first bind after it
            // is set sees true and later rebinds pass false.
            if(product.animateProductFabIcon){
                product.animateProductFabIcon = false
            }
            listItemProductTitle.text = product.title
            listItemProductSubtitle.text = product.subtitle
            listItemProductCaption.text = product.unit
            listItemProductPrice.setPriceForProduct(priceProductMapper(product))

            // The callback receives the live button and progress bar of this row, so it must act
            // before the row is rebound to another product.
            listItemProductFab.setOnClickListener {
                buttonClickListener(
                    product,
                    listItemProductFab,
                    listProductProgressBar
                )
            }
            // PREMIERE maps to nowe_smaller and MEGA to mega_small. A null promotion, a null type
            // or any other type maps to 0.
            val promotionForUi =
                when (product.promotion?.type) {
                    Promotions.PREMIERE -> {
                        R.drawable.nowe_smaller
                    }
                    Promotions.MEGA -> {
                        R.drawable.mega_small
                    }
                    else -> {
                        0
                    }
                }
            // A resource id of 0 leaves the ImageView with no drawable, which clears a badge left
            // from a reused row.
            productBadge.setImageResource(promotionForUi)
        }
    }

    override fun initializeViewBinding(view: View) = ViewholderDashboardProductBinding.bind(view)

    override fun getLayout() = R.layout.viewholder_dashboard_product

    private fun setListPlusIcon(basketItemId: Int, view: FloatingActionButton, animate: Boolean) {
        productAddingActionManager.isProductOnList(basketItemId)
    }
}
