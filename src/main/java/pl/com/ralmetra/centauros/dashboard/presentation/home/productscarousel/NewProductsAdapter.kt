/*
 * Shows slider products in a RecyclerView, one ProductViewHolderV2 per item, all tied to a single
 * dashboard element. Callers supply data through submitList, which stores the element and replaces
 * the list only when it differs. They must set dashboardProductActionListener and pass a non-null
 * element at least once before the first bind, because both are lateinit and onBindViewHolder
 * reads them. Clicks are not handled here; the holder forwards them to the listener interface
 * declared at the bottom.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.productscarousel

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class NewProductsAdapter(
    private val favoriteHelper: FavoriteHelper
) : RecyclerView.Adapter<ProductViewHolderV2>() {

    val sliderProducts = mutableListOf<SliderProduct>()
    var matchParentProductSize = true

    /**
     * Only a non-null element in submitList replaces this; a null argument keeps the previous one.
     */
    lateinit var currentDashboardElement: DashboardElement

    lateinit var dashboardProductActionListener: DashboardProductActionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductViewHolderV2(
            parent.inflateLayout(
                R.layout.holder_product_dashboard_v2
            )
        )

    override fun onBindViewHolder(holder: ProductViewHolderV2, position: Int) {
        with(holder) {
            bind(
                currentDashboardElement,
                sliderProducts[position],
                dashboardProductActionListener,
                favoriteHelper,
                position
            )
        }
    }

    override fun getItemCount(): Int = sliderProducts.size

    fun submitList(items: List<SliderProduct>, dashboardElement: DashboardElement?) {
        dashboardElement?.let {
            currentDashboardElement = it
        }
        // Skip the refresh when ids and shop availability are unchanged
        if (sliderProducts.size == items.size) {
            // Checked element by element; the sizes already match, so items[index] stays in range.
            var discrepancyInsideProducts = false

            sliderProducts.forEachIndexed { index, product ->
                if (product.id != items[index].id || sliderProducts[index].shopAvailability != items[index].shopAvailability
                ) {
                    discrepancyInsideProducts = true
                }
            }
            if (!discrepancyInsideProducts) {
                return
            }
        }
        // The items go into the adapter's own list, so later changes to the caller's list do not
        // show until the next submitList.
        sliderProducts.clear()
        sliderProducts.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Receives each user action from a slider row with the product and, for most actions, the
     * dashboard element and row position.
     */
    interface DashboardProductActionListener {
        fun onProductClick(product: SliderProduct, dashboardElement: DashboardElement, index: Int)
        fun onAddToBasketClick(
            product: SliderProduct,
            dashboardElement: DashboardElement,
            insideAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,
            index: Int
        )

        fun onAddToFavouriteClick(
            product: SliderProduct,
            dashboardElement: DashboardElement,
            index: Int
        )


        fun onAvailabilityClick(
            product: SliderProduct
        )

        fun onClickCmp(
            text: String,
            sliderProduct: SliderProduct,
            index: Int
        )

        fun onClickOmnibus(text: String)
    }
}
