/*
 * Turns each row of the catalog list into a view: onCreateViewHolder builds a holder for a row
 * type, and onBindViewHolder fills it from the matching item in listToShow. Both methods treat the
 * view type integer as an ordinal of ViewType, so getItemViewType and the enum order must agree.
 * The listener and favourite helper passed in are shared by every holder that needs them.
 */
package pl.com.ralmetra.centauros.catalogV6.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.banners.BannerView
import pl.com.ralmetra.centauros.banners.adapters.BannerRecyclerAdapter
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.intefaces.SliderListener
import pl.com.ralmetra.centauros.basic.intefaces.SliderProductListener
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.viewHolders.InspirationViewHolder
import pl.com.ralmetra.centauros.basic.viewHolders.SliderProductViewHolderV2
import pl.com.ralmetra.centauros.catalogV6.model.AplaHolder
import pl.com.ralmetra.centauros.catalogV6.model.BannerHolder
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.catalogV6.model.EmptyBaseViewHolder
import pl.com.ralmetra.centauros.catalogV6.model.HeaderHolder
import pl.com.ralmetra.centauros.catalogV6.model.InspirationHolder
import pl.com.ralmetra.centauros.catalogV6.model.ProductCountHolder
import pl.com.ralmetra.centauros.catalogV6.model.ProductHolder
import pl.com.ralmetra.centauros.catalogV6.model.SliderListProduct
import pl.com.ralmetra.centauros.catalogV6.model.TimerHolder
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.inspiration.model.Content

/**
 * catalogListener is handed to the banner, inspiration, product and slider holders. For product
 * rows it must also implement SliderProductListener, or the cast in onCreateViewHolder throws.
 */
class CatalogAdapter(
    val catalogListener: CatalogListener,
    val favouriteHelper: FavoriteHelper
) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The integer is used as an index into ViewType.values(), so a value outside 0..11 throws,
        // and reordering the enum changes which holder each type gets.
        return when (ViewType.values()[viewType]) {
            // SLIDER_PRODUCT and CMP_PRODUCT build the same holder from the same layout; only
            // their type ids differ.
            ViewType.SLIDER_PRODUCT -> SliderProductViewHolderV2<SliderProduct>(
                parent.inflateLayout(R.layout.holder_product_v7),
                catalogListener as SliderProductListener, favouriteHelper)
            ViewType.PROGRESS -> {
                val view = parent.inflateLayout(R.layout.viewholder_prograss_bar)
                // Progress rows are a bare anonymous holder, since nothing is ever bound to them.
                object : RecyclerView.ViewHolder(view) {}
            }
            ViewType.CMP_PRODUCT -> SliderProductViewHolderV2<SliderProduct>(
                parent.inflateLayout(R.layout.holder_product_v7),
                catalogListener as SliderProductListener, favouriteHelper)
            ViewType.BANNER -> BannerRecyclerAdapter.BannerViewHolder(BannerView(parent.context), catalogListener)
            ViewType.PRODUCT_COUNT -> ProductCountViewHolder(parent.inflateLayout(R.layout.holder_product_count))
            ViewType.TIMER -> CatalogTimerViewHolder(parent.inflateLayout(R.layout.viewholder_catalog_timer))
            ViewType.INSPIRATION -> InspirationViewHolder<Content>(parent.inflateLayout(R.layout.holder_inspiration), catalogListener)
            ViewType.EMPTY_RESULT -> EmptyResultViewHolder(parent.inflateLayout(R.layout.view_search_result_empty))
            // EMPTY_CATALOG reuses EmptyResultViewHolder only as a wrapper for its own layout.
            // onBindViewHolder never binds it, so the holder's lazy binding is never created.
            ViewType.EMPTY_CATALOG -> EmptyResultViewHolder(parent.inflateLayout(R.layout.view_search_empty))
            ViewType.APLA -> AplaViewHolder(parent.inflateLayout(R.layout.viewholder_apla))
            ViewType.HEADER -> HeaderViewHolder(parent.inflateLayout(R.layout.item_catalog_header))
            ViewType.SLIDER_LIST_PRODUCT -> ProductSliderViewHolder(parent.inflateLayout(R.layout.view_holder_product_slider_catalog), catalogListener, favouriteHelper)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read as a nullable BaseHolder, but each branch below casts it to a concrete
        // holder, so a null or mismatched item at a bound position throws.
        val item = listToShow[position] as BaseHolder?
        when (ViewType.values()[getItemViewType(position)]) {
            ViewType.SLIDER_PRODUCT -> (holder as SliderProductViewHolderV2<SliderProduct>).bind((item as ProductHolder).value as SliderProduct)
            ViewType.CMP_PRODUCT -> (holder as SliderProductViewHolderV2<SliderProduct>).bind((item as ProductHolder).value as SliderProduct)
            ViewType.BANNER -> (holder as BannerRecyclerAdapter.BannerViewHolder).bind((item as BannerHolder).mobileBanner)
            ViewType.PRODUCT_COUNT -> (holder as ProductCountViewHolder).bind(item as ProductCountHolder)
            // Both callbacks are empty, so in this list a tap on the timer card and the end of the
            // countdown do nothing.
            ViewType.TIMER -> (holder as CatalogTimerViewHolder).bind((item as TimerHolder).timer, onItemClick = {}, onTimerEnd = {})
            ViewType.INSPIRATION -> (holder as InspirationViewHolder<Content>).bind((item as InspirationHolder).value)
            ViewType.EMPTY_RESULT -> (holder as EmptyResultViewHolder).bind((item as EmptyBaseViewHolder).searchPhrase)
            ViewType.APLA -> (holder as AplaViewHolder).bind(item as AplaHolder)
            ViewType.HEADER -> (holder as HeaderViewHolder).bind((item as HeaderHolder).title)
            ViewType.SLIDER_LIST_PRODUCT -> (holder as ProductSliderViewHolder).bind(item as SliderListProduct)
            else -> {} // PROGRESS and EMPTY_CATALOG have nothing to bind
        }
    }

    interface CatalogListener : BannerView.OnBannerClickListener, SliderListener
    /**
     * Ordinals double as RecyclerView view type ids. Adding a value forces a branch in
     * onCreateViewHolder, whose when is exhaustive, but onBindViewHolder's else branch lets the
     * new value go unbound.
     */
    enum class ViewType {
        SLIDER_PRODUCT, PROGRESS, CMP_PRODUCT, BANNER, PRODUCT_COUNT, TIMER, INSPIRATION, EMPTY_RESULT, EMPTY_CATALOG, APLA, HEADER, SLIDER_LIST_PRODUCT
    }
}
