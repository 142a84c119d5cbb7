package pl.com.ralmetra.centauros.ixlera

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import helpers.PermissionHelper
import listeners.ProductImageLoadListener
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.presentation.views.DashboardProductView

class IxleraProductHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        dashboardProduct: DashboardProduct,
        clickListener: (DashboardElement) -> Unit,
        productClickListener: (DashboardProduct) -> Unit,
        buttonClickListener: (DashboardProduct, FloatingActionButton, ProgressBar) -> Unit,
        productAddingActionManager: PermissionHelper,
    ) {
        // Throws ClassCastException if the row's root view is not a DashboardProductView.
        val view = itemView as DashboardProductView
        // Glide requests are scoped to the host of this row view; each bind also creates a fresh
        // image-load listener.
        val requestManager = Glide.with(itemView)
        view.bind(
            requestManager,
            dashboardProduct,
            ProductImageLoadListener(),
            buttonClickListener,
            productAddingActionManager,
            productClickListener
        )
    }
}
