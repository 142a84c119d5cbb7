package pl.com.ralmetra.centauros.calendar.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.calendar.intefaces.DashboardCalendarGiftListener
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarSmileDashboardElement

/**
 * calendarDashboardElement must be assigned before the first bind, or the lateinit read throws.
 * Every row uses the same holder type.
 */
class DashboardCalendarSmileAdapter(var onGiftClick: DashboardCalendarGiftListener) :
    ListAdapter<DashboardCalendarGift, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    lateinit var calendarDashboardElement: CalendarSmileDashboardElement

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DashboardSmileGiftViewHolder.create(parent, onGiftClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dashboardCalendarGift = getItem(position)
        (holder as DashboardSmileGiftViewHolder).bind(dashboardCalendarGift, calendarDashboardElement)

    }


}
