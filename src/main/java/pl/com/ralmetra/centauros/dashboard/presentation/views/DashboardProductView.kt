/*
 * Shows one dashboard product tile: bindView fills the inflated layout from a DashboardProduct,
 * and clearView empties it. The image is loaded with Picasso after any Glide request on the same
 * view is cleared. The price goes through the passed mapper, and the badge drawable is picked from
 * the promotion type. Clicks on the FAB and on the whole tile go to the caller's lambdas along
 * with the product, so the view holds no product state beyond its binding.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import com.bumptech.glide.RequestManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.squareup.picasso.Picasso
import java.util.Locale
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.changeSelection
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.databinding.ViewDashboardProductBinding
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.enums.Promotions
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

class DashboardProductView : FrameLayout  {

    /**
     * Every constructor inflates the layout and attaches it to this FrameLayout, so the child
     * views exist as soon as the view is constructed.
     */
    var binding: ViewDashboardProductBinding

    constructor(context: Context) : super(context) {
        binding = ViewDashboardProductBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewDashboardProductBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewDashboardProductBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = ViewDashboardProductBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Can run again on a recycled view. Image, FAB selection and visibility, texts, price, badge
     * and availability are set anew on each call. The tile click listener is set only when
     * productClickListener is non-null.
     */
    fun bindView(
        glide: RequestManager,
        product: DashboardProduct,
        priceProductMapper: DashboardPriceProductMapper,
        buttonClickListener: (
            dashboardProduct: DashboardProduct,
            fab: FloatingActionButton,
            loader: ProgressBar
        ) -> Unit,
        productAddingActionManager: ProductAddingActionManager,
        productClickListener: ((product: DashboardProduct) -> Unit)?,
    ) {
        with(binding) {
            // Cancels any Glide load still aimed at the image view before Picasso loads into it.
            glide.clear(listItemProductImage)
            Picasso.get().load(product.imageUrl).into(listItemProductImage)

            // Set transition name for product image
            ViewCompat.setTransitionName(listItemProductImage, "product_" + product.id)

            // Reset product FAB selection, then show or hide it depending on basket status
            listItemProductFab.changeSelection(false, false)
            if (product.showBasket == DashboardProduct.BasketStatus.SHOW) {
                listItemProductFab.show()
            } else {
                listItemProductFab.invisible()
            }
            if (product.animateProductFabIcon) {
                product.animateProductFabIcon = false
            }

            listItemProductTitle.text = product.title
            listItemProductSubtitle.text = product.subtitle
            listItemProductCaption.text = product.unit
            listItemProductPrice.setPriceForProduct(priceProductMapper.invoke(product))

            listItemProductFab.setOnClickListener {
                // The FAB and progress bar are passed along so the caller can update them while it
                // handles the click.
                buttonClickListener.invoke(product, listItemProductFab, listProductProgressBar)
            }

            val type =  product.promotion?.type
            // Gives 0 for a null promotion or any type not listed here; resource 0 leaves the
            // badge ImageView without a drawable.
            val imageResource =  when (type) {
                Promotions.PREMIERE -> {
                    R.drawable.nowe_smaller
                }
                Promotions.MEGA -> {
                    R.drawable.mega_small
                }
                Promotions.PERIOD-> {
                    // For PERIOD, only the name decides the badge. For example, a name of "Mega"
                    // lowercases to "mega" and shows mega_small, while any other name gives 0.
                    if (product.promotion?.name?.lowercase(Locale.getDefault()) == "mega") R.drawable.mega_small else  0
                }
                Promotions.CZUJESZ_KLIMAT -> {
                    R.drawable.czujesz_klimat
                }
                Promotions.SPECIAL -> {
                    R.drawable.wyjatkowyprodukt
                }
                else -> {
                    0
                }
            }

            // Upcoming products hide the price, keeping its space because it is INVISIBLE, and
            // show the available-from text in its place. Every other availability does the
            // reverse.
            if (product.availability == Availability.UPCOMING) {
                listItemProductPrice.visibility = View.INVISIBLE
                availableFrom.visibility = View.VISIBLE
                availableFrom.text = getContext()?.resources?.getString(R.string.slider_available_from_one_line)!!
            } else {
                listItemProductPrice.visibility = View.VISIBLE
                availableFrom.visibility = View.INVISIBLE
            }
            productBadge.setImageResource(imageResource)

            productClickListener?.let {
                setOnClickListener { productClickListener(product) }
            }

        }
    }

    /**
     * Clears the image and the badge through Glide and blanks the three text fields. Price, FAB
     * state and listeners stay as they are until the next bindView.
     */
    fun clearView(glide: RequestManager) {
        glide.clear(binding.listItemProductImage)
        glide.clear(binding.productBadge)
        binding.listItemProductTitle.text = ""
        binding.listItemProductSubtitle.text = ""
        binding.listItemProductCaption.text = ""
    }
}
