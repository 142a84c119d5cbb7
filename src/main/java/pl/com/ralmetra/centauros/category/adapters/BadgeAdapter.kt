/*
 * Shows DashboardCapsuleResponse items in a RecyclerView, each in a BadgeViewHolder built with the
 * shared CategoryListener. Submitted lists are diffed by equality, and every position reports one
 * view type, so any holder can be recycled for any position.
 */
package pl.com.ralmetra.centauros.category.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.category.interfaces.CategoryListener
import pl.com.ralmetra.centauros.category.viewHolders.BadgeViewHolder
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardCapsuleResponse

class BadgeAdapter(val listener: CategoryListener) :
	ListAdapter<DashboardCapsuleResponse, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
		BadgeViewHolder.create(parent, listener)

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// Only a BadgeViewHolder is bound here; any other holder type is left as it is.
		val item = getItem(position)
		when (holder) {
			is BadgeViewHolder -> holder.bind(item)
		}
	}

	override fun getItemViewType(position: Int): Int =
		0

	companion object {
		private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DashboardCapsuleResponse>() {
			// Identity uses == as well, so an item that no longer equals its old version is
			// removed and reinserted instead of being rebound in place.
			override fun areItemsTheSame(oldItem: DashboardCapsuleResponse, newItem: DashboardCapsuleResponse): Boolean = oldItem == newItem

			override fun areContentsTheSame(oldItem: DashboardCapsuleResponse, newItem: DashboardCapsuleResponse): Boolean = oldItem == newItem
		}
	}
}
