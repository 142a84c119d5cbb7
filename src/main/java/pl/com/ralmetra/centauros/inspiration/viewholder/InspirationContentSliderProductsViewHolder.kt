/*
 * Shows a titled, horizontally scrolling product carousel in a list row, with a tab strip that
 * acts as a page indicator. The first bind builds everything: the title, a horizontal layout
 * manager, a SliderAdapter over a copy of the list, tab icon swapping, and a mediator that links
 * tabs to scroll position. Every later bind on the same holder takes the other branch and only
 * passes the new list to the existing adapter, so the title and tab count keep the values from the
 * first bind. The adapter and mediator fields carry this state between binds.
 */
package pl.com.ralmetra.centauros.inspiration.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.adapters.SliderAdapter
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.intefaces.SliderListener
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.databinding.ViewholderInspirationContentSliderProductsBinding
import pl.com.ralmetra.centauros.inspiration.interfaces.InspirationContentListener
import pl.com.ralmetra.centauros.inspiration.model.InspirationContentItemsModel
import pl.com.ralmetra.centauros.productV2.adapters.TabLayoutRecyclerViewMediator
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class InspirationContentSliderProductsViewHolder(
    val binding: ViewholderInspirationContentSliderProductsBinding,
    val listener: InspirationContentListener,
    val favoriteHelper: FavoriteHelper
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind. Whether it is null decides between full setup and a plain item
     * update.
     */
    private var adapter: SliderAdapter<SliderProduct>? = null
    /**
     * Assigned once, on the first bind, and then kept for the life of the holder.
     */
    private var mediator: TabLayoutRecyclerViewMediator? = null

    fun bind(item: InspirationContentItemsModel.SliderProducts) {
        if (adapter != null) {
            // Reuse path: a recycled holder keeps its adapter, tabs and mediator, and only its
            // items change.
            adapter?.updateItems(item.list)
        } else {
            binding.apply {
                title.setText(item.title)
                productSliderRecyclerView.layoutManager = LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                // The list is copied into an ArrayList. The listener must also implement
                // SliderListener, or the cast throws ClassCastException here.
                adapter = SliderAdapter(
                    binding.root.context,
                    ArrayList(item.list),
                    listener as SliderListener,
                    favoriteHelper
                )

                productSliderRecyclerView.adapter = adapter
                // Called only after the adapter is attached to the RecyclerView, so it runs on the
                // view that will show the items.
                adapter?.fixHorizontalRecyclerViewHeight(productSliderRecyclerView)

                // Switches each tab's icon between the selected and unselected drawables.
                // Reselecting a tab leaves its icon unchanged.
                sliderTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        tab.setIcon(R.drawable.slider_indicator_unselected)
                    }

                    override fun onTabSelected(tab: TabLayout.Tab) {
                        tab.setIcon(R.drawable.slider_indicator_selected)
                    }
                })

                // One tab per product, since numberOfItems is the list size. Both mapping lambdas
                // return their argument unchanged, so index 3 maps to 3 in either direction. Each
                // tab starts with the unselected icon.
                mediator = TabLayoutRecyclerViewMediator(
                    recyclerView = productSliderRecyclerView,
                    numberOfItems = item.list.size,
                    tabLayout = sliderTabLayout,
                    firstItemIndex = { it },
                    selectedTabIndex = { it },
                ) { tab, _ ->
                    tab.setIcon(R.drawable.slider_indicator_unselected)
                }.also {
                    it.attach()
                }
            }
        }
    }

    companion object {
        /**
         * Inflates the row layout under parent and wraps it in its binding before building the
         * holder.
         */
        fun create(
            parent: ViewGroup,
            listener: InspirationContentListener,
            favoriteHelper: FavoriteHelper
        ) =
            InspirationContentSliderProductsViewHolder(
                ViewholderInspirationContentSliderProductsBinding.bind(
                    parent.inflateLayout(
                        R.layout.viewholder_inspiration_content_slider_products
                    )
                ),
                listener,
                favoriteHelper
            )
    }
}
