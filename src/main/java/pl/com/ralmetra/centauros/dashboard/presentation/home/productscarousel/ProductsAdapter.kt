/*
 * Shows DashboardProduct items in a RecyclerView with ProductViewHolder rows, passing the price
 * mapper, adding manager and both click lambdas from the constructor into each bind. Data arrives
 * through submitList, which replaces the coupons list and redraws everything unless the new list
 * has the same ids in the same order. The class is open so ProductsAdapterEndless can reuse the
 * list and binding with its own counting.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.productscarousel

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

open class ProductsAdapter(
    private val outlineApplier: DashboardCardOutlineApplier,
    private val priceProductMapper: DashboardPriceProductMapper,
    private val productAddingActionManager: ProductAddingActionManager,
    private val productClickListener: (DashboardProduct) -> Unit,
    private val buttonClickListener: (DashboardProduct, FloatingActionButton, ProgressBar) -> Unit
) : RecyclerView.Adapter<ProductViewHolder>() {

    val coupons: MutableList<DashboardProduct> = mutableListOf()
    /**
     * Read only when a holder is created, so changing it affects new rows but not ones already
     * made.
     */
    var matchParentProductSize = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductViewHolder(
            parent.inflateLayout(
                R.layout.holder_product_dashboard_wrapper
            ).apply {
                // The same value sets both width and height, so rows either fill the parent in
                // both directions or wrap their content.
                layoutParams = with(
                    if (matchParentProductSize) ViewGroup.LayoutParams.MATCH_PARENT
                    else ViewGroup.LayoutParams.WRAP_CONTENT
                ) {
                    FrameLayout.LayoutParams(this, this)

                }
            }, outlineApplier
        )

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(
            coupons[position],
            priceProductMapper,
            productAddingActionManager,
            productClickListener,
            buttonClickListener
        )
    }

    override fun getItemCount() = coupons.size

    fun submitList(items: List<DashboardProduct>) {
        // Skip the refresh when the ids are unchanged
        if (coupons.size == items.size) {
            var discrepancyInsideProducts = false

            // Only ids are compared: a list with the same ids in the same order returns early and
            // keeps the old objects, even if other fields differ.
            coupons.forEachIndexed { index, product ->
                if (product.id != items[index].id) {
                    discrepancyInsideProducts = true
                }
            }
            if (!discrepancyInsideProducts) {
                return
            }
        }
        coupons.clear()
        coupons.addAll(items)
        // Redraws all rows, because no finer change is computed.
        notifyDataSetChanged()
    }
}
