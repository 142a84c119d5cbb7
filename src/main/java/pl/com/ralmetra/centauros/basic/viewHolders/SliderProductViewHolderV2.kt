/*
 * Shows a SliderProduct by handing it to the ProductCard view inside the row, along with the
 * shared FavoriteHelper, Picasso and callbacks. The callbacks forward each card action to an
 * optional SliderProductListener. The card is looked up by id once at construction to set
 * canShowCMP, and again on every bind. A tap anywhere on the card opens the full product, passing
 * the card image for a shared-element transition.
 */
package pl.com.ralmetra.centauros.basic.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.intefaces.SliderProductListener
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.product.ProductCard
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

open class SliderProductViewHolderV2<T : SliderProduct>(
    view: View,
    val sliderListener: SliderProductListener?,
    private val favouriteHelper: FavoriteHelper,
    canShowCmp: Boolean = true
) : RecyclerView.ViewHolder(view) {

    val picasso = Picasso.get()

    init {
        // The !! makes construction throw if the inflated layout has no product_card view.
        itemView.findViewById<ProductCard>(R.id.product_card)!!.canShowCMP = canShowCmp
    }

    open fun bind(sliderProduct: T?) {
        if (sliderProduct != null) {
            val productCard = itemView.findViewById<ProductCard>(R.id.product_card)!!

            productCard.setUpProduct(
                sliderProduct = sliderProduct,
                favouriteHelper = favouriteHelper,
                picasso = picasso,
                onClickAddToBasket = { sliderListener?.onClickAddToBasket(sliderProduct, absoluteAdapterPosition) },
                onClickAddToFavourite = { sliderListener?.onClickAddToFavourite(sliderProduct, absoluteAdapterPosition - 1) },
                onClickAvailabilityCheck = { sliderListener?.onClickAvailability(sliderProduct) },
                onClickCmp = { text, sliderProduct ->
                    sliderListener?.onClickCmp(text, sliderProduct, absoluteAdapterPosition - 1)
                },
                onClickOmnibus = {
                    sliderListener?.onClickOmnibus(it)
                }
            )

            productCard.binding.productCardImage.contentDescription = sliderProduct.pictures?.firstOrNull()?.alt

            productCard.setOnClickListener {
                sliderListener?.onClickFullProductWithTransition(
                    sliderProduct,
                    productCard.binding.productCardImage,
                    ImageUtils.fixUrl(sliderProduct.pictures?.firstOrNull()?.medium ?: "") ?: "",
                    absoluteAdapterPosition,
                    null
                )
            }
        }
    }

    /**
     * Unlike the older holder, the row height matches the parent instead of wrapping its content.
     */
    fun setWidth(width: Int) {
        itemView.layoutParams = FrameLayout.LayoutParams(
            width,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
