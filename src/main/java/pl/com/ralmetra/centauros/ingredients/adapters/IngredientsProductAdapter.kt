/*
 * Shows a list of ListProduct items using SliderProductViewHolderV2 and the holder_product_v7
 * layout. Each holder gets an anonymous SliderProductListener that forwards its clicks to this
 * adapter's IngredientsProductAdapterListener. The screen that owns the adapter therefore handles
 * favourites, basket, product opening, availability and price-info taps. updateItems swaps the
 * whole list and redraws it, and the same favourite helper is handed to every holder.
 */
package pl.com.ralmetra.centauros.ingredients.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.intefaces.SliderProductListener
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.viewHolders.SliderProductViewHolderV2
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class IngredientsProductAdapter(
    private val favouriteHelper: FavoriteHelper,
    private val listener: IngredientsProductAdapterListener,
    private val firebaseAnalytics: AnalyticsHelper,
) : RecyclerView.Adapter<SliderProductViewHolderV2<ListProduct>>() {

    /**
     * Narrower than SliderProductListener: its onClickCmp takes only the text, and the favourite
     * and basket calls default position to -1 when a caller gives none.
     */
    interface IngredientsProductAdapterListener {
        fun onClickAddToFavourite(sliderProduct: SliderProduct, position: Int = -1)
        fun onClickAddToBasket(listPlusProduct: SliderProduct, position: Int = -1)
        fun onClickFullProductWithTransition(
            product: SliderProduct,
            view: View,
            imageUrl: String,
            position: Int,
            analyticName: String?,
        )

        fun onClickAvailability(sliderProduct: SliderProduct)
        fun onClickCmp(text: String)
        fun onClickOmnibus(text: String)
    }

    /**
     * Backing list read by getItemCount and onBindViewHolder; updateItems replaces its content in
     * place rather than assigning a new list.
     */
    var listToShow = mutableListOf<ListProduct>()


    fun updateItems(list: List<ListProduct>) {
        listToShow.clear()
        listToShow.addAll(list)
        // Rebinds every visible row, since no per-item difference is computed.
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            SliderProductViewHolderV2<ListProduct> {


        return SliderProductViewHolderV2(
            parent.inflateLayout(R.layout.holder_product_v7),
            object : SliderProductListener {
                override fun onClickAddToFavourite(
                    sliderProduct: SliderProduct,
                    position: Int,
                ) {
                    // The position comes from the holder and is passed on unchanged, so the
                    // interface's -1 default does not apply on this path.
                    listener.onClickAddToFavourite(sliderProduct, position)
                }

                override fun onClickAddToBasket(
                    listPlusProduct: SliderProduct,
                    position: Int,
                ) {
                    listener.onClickAddToBasket(listPlusProduct, position)
                }

                override fun onClickFullProductWithTransition(
                    product: SliderProduct,
                    view: View,
                    imageUrl: String,
                    position: Int,
                    analyticName: String?,
                ) {
                    listener.onClickFullProductWithTransition(product, view, imageUrl, position, analyticName)
                }

                override fun onClickAvailability(sliderProduct: SliderProduct) {
                    listener.onClickAvailability(sliderProduct)
                }

                // The product and index are dropped here, so the outer listener learns only the
                // text.
                override fun onClickCmp(text: String, sliderProduct: SliderProduct, index: Int) {
                    listener.onClickCmp(text)
                }

                override fun onClickOmnibus(text: String) {
                    listener.onClickOmnibus(text)
                }
            },
            favouriteHelper
        )
    }

    override fun getItemCount(): Int = listToShow.count()

    /**
     * The holder does all drawing from the ListProduct; the position itself is not passed on.
     */
    override fun onBindViewHolder(holder: SliderProductViewHolderV2<ListProduct>, position: Int) =
        holder.bind(listToShow[position])

}
