/*
 * Makes the product carousel loop by reporting a huge item count and mapping each position back
 * into the coupons list before the parent binds it.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.productscarousel

import android.widget.ProgressBar

import com.google.android.material.floatingactionbutton.FloatingActionButton

import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

/**
 * Inherits the list, submitList and holder creation unchanged from ProductsAdapter.
 */
class ProductsAdapterEndless(
    outlineApplier: DashboardCardOutlineApplier,
    priceProductMapper: DashboardPriceProductMapper,
    productAddingActionManager: ProductAddingActionManager,
    productClickListener: (DashboardProduct) -> Unit,
    buttonClickListener: (DashboardProduct, FloatingActionButton, ProgressBar) -> Unit
) :
    ProductsAdapter(
        outlineApplier,
        priceProductMapper,
        productAddingActionManager,
        productClickListener,
        buttonClickListener
    ) {

    /**
     * Reports Int.MAX_VALUE rows, or none when the list is empty.
     */
    override fun getItemCount() = if (coupons.isEmpty()) 0 else Int.MAX_VALUE

    /**
     * Example: with 3 products, position 7 binds 7 % 3 = 1. The empty check avoids a modulo by
     * zero, which would throw ArithmeticException.
     */
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // Wrap the position around the list to scroll endlessly
        if (coupons.isNotEmpty()) {
            super.onBindViewHolder(holder, position % coupons.size)
        }
    }

}
