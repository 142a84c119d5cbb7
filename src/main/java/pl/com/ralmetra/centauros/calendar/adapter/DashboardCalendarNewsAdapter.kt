/*
 * Shows a list of DashboardCalendarGift items, each bound with one shared
 * CalendarNewsDashboardElement. ListAdapter uses DIFF_CALLBACK to match items by windowsId and to
 * compare their contents with equals.
 */
package pl.com.ralmetra.centauros.calendar.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.calendar.intefaces.DashboardCalendarGiftListener
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarNewsDashboardElement
import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import timber.log.Timber

class DashboardCalendarNewsAdapter(var onGiftClick: DashboardCalendarGiftListener) :
    ListAdapter<DashboardCalendarGift, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * This must be set before the first bind, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var calendarDashboardElement: CalendarNewsDashboardElement

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every row uses this one holder type.
        return DashboardCalendarNewsGiftViewHolder.create(parent, onGiftClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        return (holder as DashboardCalendarNewsGiftViewHolder).bind(getItem(position), calendarDashboardElement)
    }
}

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DashboardCalendarGift>() {

    override fun areItemsTheSame(oldItem: DashboardCalendarGift, newItem: DashboardCalendarGift): Boolean {
        // Items with the same windowsId count as one item, so changes in their other fields are
        // treated as content updates.
        return oldItem.windowsId == newItem.windowsId
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: DashboardCalendarGift, newItem: DashboardCalendarGift): Boolean {
        // Logs the result of every content comparison.
        Timber.i("areContentsTheSame ${oldItem == newItem}")
        return oldItem == newItem
    }
}
