/*
 * Lists dashboard catalog rows of three kinds: product cards, a progress row and apla rows. The
 * view type integer is read as a ViewType ordinal, so BaseAdapter's getItemViewType must return
 * those ordinals. onBindViewHolder then casts the item at each position to the model that matches
 * its type.
 */
package pl.com.ralmetra.centauros.dashboardCatalog.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.banners.BannerView
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.intefaces.SliderListener
import pl.com.ralmetra.centauros.catalogV6.adapters.BaseAdapter
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.catalogV6.model.ProductHolder
import pl.com.ralmetra.centauros.dashboardCatalog.model.DashboardAplaHolder
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class CatalogProductsAdapter(val catalogListener: CatalogListener) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        with(parent) {
            // Looks up the enum by index, so 0 gives SLIDER_PRODUCT and 2 gives APLA. An
            // out-of-range value throws.
            return when (ViewType.values()[viewType]) {
                ViewType.SLIDER_PRODUCT -> CatalogProductViewHolder<SliderProduct>(
                    inflateLayout(R.layout.holder_product_dash_catalog),
                    catalogListener
                )
                // The progress row has no binding or click handling, and its bind branch does
                // nothing.
                ViewType.PROGRESS -> object : RecyclerView.ViewHolder(inflateLayout(R.layout.viewholder_prograss_bar)) {}
                ViewType.APLA -> DashboardAplaViewHolder(inflateLayout(R.layout.viewholder_apla))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = listToShow[position] as BaseHolder?
        when (ViewType.values()[getItemViewType(position)]) {
            // The holder cast is safe, but the item must be a ProductHolder whose value is a
            // SliderProduct or null.
            ViewType.SLIDER_PRODUCT -> (holder as? CatalogProductViewHolder<SliderProduct>)?.bind(
                (model as ProductHolder).value as SliderProduct?
            )
            ViewType.APLA -> (holder as DashboardAplaViewHolder).bind(model as DashboardAplaHolder)
            ViewType.PROGRESS -> {
            }
        }
    }

    /**
     * Combining banner clicks with slider callbacks lets one object act as the adapter's listener
     * and be passed to every product holder.
     */
    interface CatalogListener : BannerView.OnBannerClickListener, SliderListener

    internal enum class ViewType {
        SLIDER_PRODUCT, PROGRESS, APLA;
    }
}
