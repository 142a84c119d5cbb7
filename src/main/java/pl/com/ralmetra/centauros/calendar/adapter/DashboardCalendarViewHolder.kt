/*
 * Fills a simple calendar card with its title and today's date, and forwards button taps to the
 * dashboard's click callback.
 */
package pl.com.ralmetra.centauros.calendar.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar

import pl.com.ralmetra.centauros.calendar.intefaces.DashboardCalendarGiftListener
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.ViewholderDashboardCalendarBinding

class DashboardCalendarViewHolder(itemView: View, listener: DashboardCalendarGiftListener) : RecyclerView.ViewHolder(itemView),
    DashboardViewHolderBinder<CalendarDashboardElement> {
    val binding = ViewholderDashboardCalendarBinding.bind(itemView)

    override fun bind(
        calendarDashboardElement: CalendarDashboardElement,
        onItemClick: (DashboardElement) -> Unit,
    ) {
        val dateCurrent: Calendar = Calendar.getInstance()
        binding.title.text = calendarDashboardElement.title
        // Calendar.MONTH is zero-based, hence the +1; 5 March shows as "5.3", with no zero
        // padding.
        binding.xmassTExt3.text = dateCurrent.get(Calendar.DAY_OF_MONTH).toString() + "." +
                (dateCurrent.get(Calendar.MONTH) + 1)

        // The tap passes the bound element back through onItemClick, leaving the response to the
        // caller.
        binding.button5.setOnClickListener {
            onItemClick(calendarDashboardElement)
        }
    }
}
