package pl.com.ralmetra.centauros.categoryV6.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.intefaces.SliderProductListener
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.viewHolders.SliderProductViewHolderV2
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class BrandZoneProductAdapter(
    private val favouriteHelper: FavoriteHelper,
    private val listener: BrandZoneProductAdapterListener,
    private val firebaseAnalytics: AnalyticsHelper
) : RecyclerView.Adapter<SliderProductViewHolderV2<ListProduct>>() {

    var listToShow: MutableList<ListProduct> = mutableListOf()

    fun updateItems(list: List<ListProduct>) {
        listToShow.clear()
        listToShow.addAll(list)
        notifyDataSetChanged()
        firebaseAnalytics.logEvent(
            AnalyticsEvents.ViewItemList(
                list,
                itemListName = String.format(
                    "%s-%s",
                    ScreenType.BRAND_ZONE_PRODUCT_LIST.typeName,
                    list.firstOrNull()?.brand ?: ""
                ),
                itemListId = String.format(
                    "%s-%s",
                    ScreenType.BRAND_ZONE_PRODUCT_LIST.typeId,
                    list.firstOrNull()?.brand ?: ""
                ),
                numberOfResults = list.size
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderProductViewHolderV2<ListProduct> {
        return SliderProductViewHolderV2(
            view = parent.inflateLayout(R.layout.holder_product_v7),
            sliderListener = object : SliderProductListener {
                override fun onClickAddToFavourite(sliderProduct: SliderProduct, position: Int) {
                    listener.onClickAddToFavourite(sliderProduct, position)
                }

                override fun onClickAddToBasket(listPlusProduct: SliderProduct, position: Int) {
                    listener.onClickAddToBasket(listPlusProduct, position)
                }

                override fun onClickFullProductWithTransition(
                    product: SliderProduct,
                    view: View,
                    imageUrl: String,
                    position: Int,
                    analyticName: String
                ) {
                    listener.onClickFullProductWithTransition(product, view, imageUrl, position, analyticName)
                }

                override fun onClickAvailability(sliderProduct: SliderProduct) {
                    listener.onClickAvailability(sliderProduct)
                }

                override fun onClickCmp(text: String, sliderProduct: SliderProduct, index: Int) {
                    listener.onClickCmp(text)
                }

                override fun onClickOmnibus(text: String) {
                    listener.onClickOmnibus(text)
                }

            },
            favouriteHelper = favouriteHelper
        )
    }

    override fun getItemCount(): Int {
        return listToShow.size
    }

    override fun onBindViewHolder(holder: SliderProductViewHolderV2<ListProduct>, position: Int) {
        holder.bind(listToShow[position])
    }

    interface BrandZoneProductAdapterListener {
        fun onClickAddToFavourite(sliderProduct: SliderProduct, position: Int = -1)
        fun onClickAddToBasket(listPlusProduct: SliderProduct, position: Int = -1)
        fun onClickFullProductWithTransition(
            product: SliderProduct,
            view: View,
            imageUrl: String,
            position: Int,
            analyticName: String?
        )

        fun onClickAvailability(sliderProduct: SliderProduct)
        fun onClickCmp(text: String)
        fun onClickOmnibus(text: String)
    }
}
