/*
 * Supplies rows for a list of calendar gifts. It creates each row through
 * DashboardSmileGiftViewHolder.create with the click listener and binds each gift together with
 * the shared smile element. A file-level diff callback decides how list updates are applied.
 */
package pl.com.ralmetra.centauros.calendar.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.calendar.intefaces.DashboardCalendarGiftListener
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarSmileDashboardElement
import androidx.recyclerview.widget.DiffUtil
import timber.log.Timber

class DashboardCalendarSmileAdapter(var onGiftClick: DashboardCalendarGiftListener) :
    ListAdapter<DashboardCalendarGift, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Must be set before the first row is bound, since every bind passes it along.
     */
    lateinit var calendarDashboardElement: CalendarSmileDashboardElement

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DashboardSmileGiftViewHolder.create(parent, onGiftClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dashboardCalendarGift = getItem(position)
        (holder as DashboardSmileGiftViewHolder).bind(dashboardCalendarGift, calendarDashboardElement)

    }


}

private val DIFF_CALLBACK: DiffUtil.ItemCallback<DashboardCalendarGift> =
    object : DiffUtil.ItemCallback<DashboardCalendarGift>() {
        override fun areItemsTheSame(
            oldItem: DashboardCalendarGift,
            newItem: DashboardCalendarGift
        ): Boolean {
            // Every pair counts as the same item, so DiffUtil judges a change only by
            // areContentsTheSame.
            return true
        }

        override fun areContentsTheSame(oldItem: DashboardCalendarGift, newItem: DashboardCalendarGift): Boolean {
            // Identical references skip the equality check; otherwise the result comes from
            // DashboardCalendarGift's equals.
            return if (oldItem === newItem) {
                Timber.i("areContentsTheSame true")
                true
            } else {
                Timber.i("areContentsTheSame ${oldItem == newItem}")
                oldItem == newItem
            }
        }
    }
