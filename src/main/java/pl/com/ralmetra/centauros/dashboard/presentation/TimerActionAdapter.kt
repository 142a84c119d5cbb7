/*
 * Shows timer action buttons in a RecyclerView. The adapter creates one TimerActionHolder per row
 * and gives each row its item and the shared ignoreTextColor flag. Taps leave through onLinkClick.
 */
package pl.com.ralmetra.centauros.dashboard.presentation

import androidx.recyclerview.widget.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement
import pl.com.ralmetra.centauros.databinding.HolderDashboardTimerActionBinding

class TimerActionAdapter(
    val ignoreTextColor: Boolean = false
) : ListAdapter<TimerDashboardElement.ActionButton, TimerActionHolder>(DIFF_CALLBACK) {

    /**
     * Each holder reads this once, when it is created, so set it before rows are laid out. Holders
     * created earlier keep the old value.
     */
    var onLinkClick: ((String, String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimerActionHolder = TimerActionHolder(
            HolderDashboardTimerActionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onLinkClick
        )

    override fun onBindViewHolder(holder: TimerActionHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, ignoreTextColor)
    }

    companion object {
        /**
         * Rows are compared by equality, for identity and content alike.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TimerDashboardElement.ActionButton>() {
            // Equal items count as the same row, so a button whose text changes is shown as one
            // removal and one insert rather than an in-place update.
            override fun areItemsTheSame(oldItem: TimerDashboardElement.ActionButton, newItem: TimerDashboardElement.ActionButton): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: TimerDashboardElement.ActionButton, newItem: TimerDashboardElement.ActionButton): Boolean = oldItem == newItem
        }
    }
}
