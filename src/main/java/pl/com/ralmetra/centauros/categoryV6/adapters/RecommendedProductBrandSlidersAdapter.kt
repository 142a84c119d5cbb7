package pl.com.ralmetra.centauros.categoryV6.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.adapters.SliderAdapterNew
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.intefaces.SliderProductListener
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.categoryV6.model.Slider
import pl.com.ralmetra.centauros.databinding.ViewholderRecommendedProductSliderBinding
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productV2.model.toListProduct

class RecommendedProductBrandSlidersAdapter(
    private val context: Context?,
    private val sliderProductListener: SliderProductListener,
    private val favoriteHelper: FavoriteHelper,
    private val firebaseAnalytics: AnalyticsHelper
) : RecyclerView.Adapter<RecommendedProductBrandSlidersAdapter.RecommendedProductSliderViewHolder>() {

    /**
     * Replaced as a whole by updateItems. Changing it directly refreshes nothing until a notify
     * call.
     */
    var items: MutableList<Slider> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedProductSliderViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.viewholder_recommended_product_slider, parent, false)
        return RecommendedProductSliderViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecommendedProductSliderViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size


    /**
     * Stores a copy of the given list and rebinds every row without item animations.
     */
    fun updateItems(slider: List<Slider>) {
        items = slider.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Inner class so bind can reach the adapter's listener, favoriteHelper and analytics helper.
     */
    inner class RecommendedProductSliderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ViewholderRecommendedProductSliderBinding.bind(view)
        fun bind(slider: Slider) {
            binding.apply {
                productSliderTitle.text = slider.name
                // A fresh layout manager on each bind starts at position 0. Any saved position is
                // restored further down.
                productSliderRecyclerView.layoutManager =
                    LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

                // Logged on every bind, so a row scrolled back into view logs again. Null products
                // log a null list with count 0.
                firebaseAnalytics.logEvent(
                    AnalyticsEvents.ViewItemList(
                        slider.products?.map { it.toListProduct() },
                        ScreenType.BESTSELLER_BRAND.typeName,
                        ScreenType.BESTSELLER_BRAND.typeId,
                        slider.products?.size ?: 0
                    )
                )


                // A new inner adapter is built per bind from a copy of the products. Null products
                // pass null.
                SliderAdapterNew(itemView.context,
                    slider.products?.let { ArrayList(it) }, object : SliderProductListener {
                        override fun onClickAddToFavourite(sliderProduct: SliderProduct, position: Int) {
                            sliderProductListener.onClickAddToFavourite(sliderProduct, position)
                        }

                        override fun onClickAddToBasket(listPlusProduct: SliderProduct, position: Int) {
                            // Saves the inner scroll position on the Slider before forwarding. If
                            // the basket action rebinds this row, it reopens where the user was.
                            slider.parcelable = productSliderRecyclerView.layoutManager?.onSaveInstanceState()
                            sliderProductListener.onClickAddToBasket(listPlusProduct, position)
                        }


                        override fun onClickAvailability(sliderProduct: SliderProduct) {
                            sliderProductListener.onClickAvailability(sliderProduct)
                        }

                        override fun onClickFullProductWithTransition(
                            product: SliderProduct,
                            view: View,
                            imageUrl: String,
                            position: Int,
                            analyticName: String
                        ) {
                            sliderProductListener.onClickFullProductWithTransition(
                                product,
                                view,
                                imageUrl,
                                position,
                                analyticName
                            )
                        }

                        override fun onClickCmp(text: String, sliderProduct: SliderProduct, index: Int) {
                            sliderProductListener.onClickCmp(text, sliderProduct, index)
                        }

                        override fun onClickOmnibus(text: String) {
                            sliderProductListener.onClickOmnibus(text)
                        }
                    }, favoriteHelper = favoriteHelper).also { adapter ->

                    adapter.fixHorizontalRecyclerViewHeight(productSliderRecyclerView)

                    productSliderRecyclerView.adapter = adapter
                    // Applied after the adapter is attached so the new layout manager picks up the
                    // saved position.
                    slider.parcelable?.let { productSliderRecyclerView.layoutManager?.onRestoreInstanceState(slider.parcelable) }
                }
            }
        }
    }
}
