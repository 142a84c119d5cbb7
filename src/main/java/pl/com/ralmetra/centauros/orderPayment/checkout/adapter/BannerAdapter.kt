/*
 * Shows banner elements in a RecyclerView. Each row gets a DashboardInfoBannerViewHolder built
 * with the adapter's coroutine scope and is then bound to the element at its position, while
 * DIFF_CALLBACK decides which rows change when a new list is submitted.
 */
package pl.com.ralmetra.centauros.orderPayment.checkout.adapter

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.BannerDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardInfoBannerViewHolder

class BannerAdapter(
    private val adapterScope: CoroutineScope,
) :ListAdapter<BannerDashboardElement, RecyclerView.ViewHolder>(DIFF_CALLBACK) {


    /**
     * viewType is ignored, so every row is a banner holder, and all holders share the one
     * adapterScope passed in by the owner.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = DashboardInfoBannerViewHolder.create(parent, adapterScope)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val element = getItem(position) as BannerDashboardElement
        (holder as DashboardInfoBannerViewHolder).bind(element)
    }
}

/**
 * Rows count as the same only when equal, so a changed row is redrawn.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BannerDashboardElement>() {
    // Because identity is full equality, an edited element is reported as one removed and one
    // inserted rather than as an item changed in place.
    override fun areItemsTheSame(oldItem: BannerDashboardElement, newItem: BannerDashboardElement): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: BannerDashboardElement, newItem: BannerDashboardElement): Boolean = oldItem == newItem
}
