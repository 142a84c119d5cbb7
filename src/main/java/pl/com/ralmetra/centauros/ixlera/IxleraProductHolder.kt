/*
 * Binds one DashboardProduct row by treating the holder's root view as a DashboardProductView and
 * handing it the product, a Glide request manager, a fresh price mapper, the button and product
 * callbacks and the adding-action manager.
 */
package pl.com.ralmetra.centauros.ixlera

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.presentation.views.DashboardProductView
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

class IxleraProductHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        dashboardProduct: DashboardProduct,
        clickListener: (DashboardElement) -> Unit,
        productClickListener: (DashboardProduct) -> Unit,
        buttonClickListener: (DashboardProduct, FloatingActionButton, ProgressBar) -> Unit,
        productAddingActionManager: ProductAddingActionManager,
    ) {
        // Throws ClassCastException unless the inflated row root is a DashboardProductView, so the
        // row layout must keep that view as its root.
        val view = itemView as DashboardProductView
        // Glide requests are scoped to the host of this row view.
        val requestManager = Glide.with(itemView)
        // A new DashboardPriceProductMapper is created on each bind rather than shared across
        // rows.
        view.bindView(
            requestManager,
            dashboardProduct,
            DashboardPriceProductMapper(),
            buttonClickListener,
            productAddingActionManager,
            productClickListener
        )
    }
}
