package pl.com.ralmetra.centauros.calendar.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.calendar.intefaces.DashboardCalendarGiftListener
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarNewsDashboardElement

class DashboardCalendarNewsAdapter(var onGiftClick: DashboardCalendarGiftListener) :
    ListAdapter<DashboardCalendarGift, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    lateinit var calendarDashboardElement: CalendarNewsDashboardElement

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DashboardCalendarNewsGiftViewHolder.create(parent, onGiftClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder as a news gift holder, so this cast holds.
        // calendarDashboardElement must be assigned before the first bind, or the lateinit read
        // throws.
        return (holder as DashboardCalendarNewsGiftViewHolder).bind(getItem(position), calendarDashboardElement)
    }
}
