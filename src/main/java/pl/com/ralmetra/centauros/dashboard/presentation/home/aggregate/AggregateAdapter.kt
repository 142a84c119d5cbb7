/*
 * Adapts a list of AggregateItem entries into rows, each hosting a view built by another adapter.
 * Every row gets an AggregateDashboardElementViewHolder. For plain dashboard elements it borrows
 * DashboardHomeAdapter's layouts, and for shopping-mission entries it builds a mission view. In
 * both cases the shared height and the click callback are passed through.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.aggregate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardHomeAdapter
import pl.com.ralmetra.centauros.databinding.HolderAggregateDashboardElementBinding
import timber.log.Timber

class AggregateAdapter(val homeAdapter: DashboardHomeAdapter, val onItemClick: (DashboardElement) -> Unit) :
    ListAdapter<AggregateItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<AggregateItem>() {

            /**
             * Identity and content are both plain equality, so with data-class items any changed
             * field makes DiffUtil treat the entry as removed and re-added rather than changed.
             */
            override fun areItemsTheSame(oldItem: AggregateItem, newItem: AggregateItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: AggregateItem, newItem: AggregateItem): Boolean {
                return oldItem == newItem
            }

        }) {

    // Target card height handed to every bind; it is read at bind time, so rows bound before it is
    // set get the starting value 0.
    var height = 0

    // viewType is ignored and every row gets the same holder class, which is what lets
    // onBindViewHolder cast the holder without checking.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AggregateDashboardElementViewHolder(
            HolderAggregateDashboardElementBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            homeAdapter
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Timber.i("tempIsAggregate position: $position, itemCount: $itemCount, item: ${getItem(position)}")
        when (val item = getItem(position)) {

            is AggregateItem.AggregateDashboardElement -> (holder as AggregateDashboardElementViewHolder).bind(item.dashboardElement, height) {
                onItemClick(it)
            }

            is AggregateItem.AggregateShoppingMissionElement -> (holder as AggregateDashboardElementViewHolder).bind(
                item.shoppingMissionsDashboardElement,
                item.mission,
                height
            ) { item ->
                onItemClick(item)

            }
        }
    }

}
