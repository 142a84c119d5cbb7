/*
 * Embeds the view-based product card layout in Compose for one rich-content product and links its
 * actions to RichContentProductListener. RichContentProductView inflates the layout once and sets
 * the CMP flag at that point. On each update it calls setupView, which fills the ProductCard and
 * routes its buttons to the listener. The item's products value is cast to SliderProduct on every
 * use, so the item must hold one. Add-to-basket also passes updateView, which lets the listener
 * rebind the same view afterwards.
 */
package pl.com.ralmetra.centauros.richContent.view.compose

import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.product.ProductCard
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentElementsGroupViewItem
import pl.com.ralmetra.centauros.richContent.view.RichContentProductListener

@Composable
fun RichContentProductView(
    item: RichContentElementsGroupViewItem.RichContentSingleProductItem,
    contentHeight: Dp,
    favoriteHelper: FavoriteHelper,
    productListener: RichContentProductListener,
    canShowCmp: Boolean = true
) {
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context)
                .inflate(R.layout.holder_product_v7, null, false)
                .also {
                    // canShowCMP is set only at inflation, so a later change to canShowCmp does
                    // not reach a view that already exists.
                    with(it.findViewById<ProductCard>(R.id.product_card)!!) {
                        canShowCMP = canShowCmp
                    }
                }

        },
        update = {
            setupView(it, item, favoriteHelper, productListener)
            val productCard = it.findViewById<ProductCard>(R.id.product_card)!!
            it.setOnClickListener {
                // The card's image view and the first picture's medium URL are passed along for
                // the transition. The URL falls back to an empty string when there are no pictures
                // or fixUrl returns null.
                productListener.onClickFullProductWithTransition(
                    item.products as SliderProduct,
                    productCard.binding.productCardImage,
                    ImageUtils.fixUrl(item.products.pictures?.firstOrNull()?.medium ?: "") ?: "",
                    ""
                )

            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(contentHeight)
    )
}


/**
 * Looks up the card by id in the given view each time it runs, so it can be called again on the
 * same view. This happens from update and through updateView.
 */
private fun setupView(
    view: View,
    product: RichContentElementsGroupViewItem.RichContentSingleProductItem,
    favoriteHelper: FavoriteHelper,
    productListener: RichContentProductListener
) {
    // Re-binds the card, e.g. after the basket state has changed
    fun updateView() {
        setupView(view, product, favoriteHelper, productListener)
    }

    val productCard = view.findViewById<ProductCard>(R.id.product_card)!!
    // Picasso.get() returns the shared global instance, so no new loader is built per bind.
    val picasso = Picasso.get()
    // Each callback forwards to productListener with the item cast to SliderProduct. CMP and
    // omnibus pass their arguments straight through.
    productCard.setUpProduct(
        sliderProduct = product.products as SliderProduct,
        favouriteHelper = favoriteHelper,
        picasso = picasso,
        onClickAddToBasket = {
            productListener.onClickAddToBasket(product.products as SliderProduct, ::updateView)
        },
        onClickAddToFavourite = {
            productListener.onClickAddToFavourite(product.products as SliderProduct)
        },
        onClickAvailabilityCheck = {
            productListener.onClickAvailability(product.products as SliderProduct)
        },
        onClickCmp = productListener::onClickCmp,
        onClickOmnibus = { productListener.onClickOmnibus(it) },
    )


}
