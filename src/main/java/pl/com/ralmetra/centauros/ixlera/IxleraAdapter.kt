/*
 * Adapts a list of DashboardProduct items to RecyclerView rows, each inflated from
 * R.layout.product_ixlera and wrapped in an IxleraProductHolder. On every bind the adapter hands
 * the holder the current item together with the callbacks and manager it received at construction.
 * Lists given to submitList are compared by ListAdapter against the previous list using
 * DIFF_CALLBACK, so only changed rows are rebound.
 */
package pl.com.ralmetra.centauros.ixlera

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout as inflate
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

/**
 * Passes all callbacks and the adding-action manager through to each holder on every bind; list
 * updates are diffed with DIFF_CALLBACK.
 */
class IxleraAdapter(
    private val onItemClick: (DashboardElement) -> Unit,
    private val onProductClick: (DashboardProduct) -> Unit,
    private val onButtonClick: (DashboardProduct, FloatingActionButton, ProgressBar) -> Unit,
    private val productAddingActionManager: ProductAddingActionManager,
) : ListAdapter<DashboardProduct, IxleraProductHolder>(
    DIFF_CALLBACK
) {

    /**
     * viewType is ignored, so every row uses the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IxleraProductHolder {
        val itemView = parent.inflate(R.layout.product_ixlera)
        return IxleraProductHolder(itemView)
    }

    override fun onBindViewHolder(holder: IxleraProductHolder, position: Int) {
        holder.bind(
            getItem(position),
            onItemClick,
            onProductClick,
            onButtonClick,
            productAddingActionManager
        )
    }
}

/**
 * Rows are matched by id first; for a matched pair, equals decides whether the row is rebound. For
 * example, an item whose id stays the same but whose other fields changed is updated in place
 * instead of being removed and inserted.
 */
private val DIFF_CALLBACK: DiffUtil.ItemCallback<DashboardProduct> =
    object : DiffUtil.ItemCallback<DashboardProduct>() {
        override fun areItemsTheSame(
            oldItem: DashboardProduct,
            newItem: DashboardProduct
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: DashboardProduct,
            newItem: DashboardProduct
        ): Boolean {
            return oldItem == newItem
        }
    }
