/*
 * Binds a catalog row showing a horizontal product slider with a tab strip of indicator icons.
 * Each bind builds and installs a fresh adapter over a copy of the item's products, then replaces
 * the tab listener and the tab-to-list mediator. Both are kept in fields so the next bind on a
 * recycled holder removes them first.
 */
package pl.com.ralmetra.centauros.catalogV6.adapters

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.adapters.SliderAdapterNew
import pl.com.ralmetra.centauros.basic.intefaces.SliderListener
import pl.com.ralmetra.centauros.basic.intefaces.SliderProductListener
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.catalogV6.model.SliderListProduct
import pl.com.ralmetra.centauros.databinding.ViewHolderProductSliderCatalogBinding
import pl.com.ralmetra.centauros.productV2.adapters.TabLayoutRecyclerViewMediator
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

/**
 * sliderListener must also implement SliderProductListener; bind casts it, and the cast throws
 * ClassCastException otherwise.
 */
class ProductSliderViewHolder(
    val view: View,
    val sliderListener: SliderListener,
    val favoriteHelper: FavoriteHelper
) : RecyclerView.ViewHolder(view) {

    private val binding = ViewHolderProductSliderCatalogBinding.bind(view)
    private var mediator: TabLayoutRecyclerViewMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    fun bind(item: SliderListProduct) {
        binding.productSliderRecyclerView.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

        // The adapter gets its own ArrayList copy of productList and is stored on the item,
        // replacing whatever adapter a previous bind left there.
        item.adapterNew = SliderAdapterNew(
            itemView.context,
            ArrayList<SliderProduct>(item.productList),
            sliderListener as SliderProductListener,
            favoriteHelper,
            1.85f
        ).apply {
            fixHorizontalRecyclerViewHeight(binding.productSliderRecyclerView)
        }

        // The previous bind's mediator is detached before the adapter changes, so only the
        // mediator created below stays attached.
        mediator?.detach()

        binding.productSliderRecyclerView.adapter = item.adapterNew

        // Without this removal every rebind of a recycled holder would add one more listener to
        // the same TabLayout.
        tabSelectedListener?.let { binding.sliderTabLayout.removeOnTabSelectedListener(it) }
        binding.sliderTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.setIcon(R.drawable.slider_indicator_selected)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.setIcon(R.drawable.slider_indicator_unselected)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

        }.also { tabSelectedListener = it })

        // The item count is the product count, e.g. 4 products give numberOfItems 4; both index
        // lambdas return their input unchanged.
        mediator = TabLayoutRecyclerViewMediator(
                recyclerView = binding.productSliderRecyclerView,
                numberOfItems = item.productList.size,
                tabLayout = binding.sliderTabLayout,
                firstItemIndex = { it },
                selectedTabIndex = { it },
                customizeTab = { tab: TabLayout.Tab, i: Int ->
                    tab.setIcon(R.drawable.slider_indicator_unselected)
                })
            .apply { attach() }


    }
}
