/*
 * Shows a horizontally paged, snapping list of calendar gift windows inside a dashboard card and
 * keeps one day centred. bind stores the element, fills the title and info text, then reads the
 * lazy adapter, whose first access wires the list's layout manager, snap helper and scroll
 * listener. After the list is submitted, the holder centres on currentDay. currentDay is shared
 * state: the scroll listener updates it as the user pages, and bind only derives it from today's
 * date while it is still -1, so a rebind keeps the user's position. The lazy initializer copies
 * calendarDashboardElement, so bind must set that field before touching adapter.
 */
package pl.com.ralmetra.centauros.calendar.adapter

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Calendar

import kotlin.math.abs

import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.calendar.intefaces.DashboardCalendarGiftListener
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarSmileDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.ViewholderDashboardCalendarSmileBinding

import timber.log.Timber

class DashboardCalendarSmileViewHolder(itemView: View, val listener: DashboardCalendarGiftListener) :
    RecyclerView.ViewHolder(itemView), DashboardViewHolderBinder<CalendarSmileDashboardElement> {
    val binding = ViewholderDashboardCalendarSmileBinding.bind(itemView)
    /**
     * Index of the centred gift window; -1 means not chosen yet, which makes the next bind derive
     * it from today's date.
     */
    var currentDay: Int = -1
    val snapHelper = PagerSnapHelper()

    lateinit var calendarDashboardElement: CalendarSmileDashboardElement


    /**
     * Built on first access from bind, so the list setup below runs once per holder rather than on
     * every bind.
     */
    private val adapter: DashboardCalendarSmileAdapter by lazy {
        Timber.i("DashboardCalendarViewHolder adapter")
        DashboardCalendarSmileAdapter(listener).apply {
            binding.giftList.adapter = this
            calendarDashboardElement = this@DashboardCalendarSmileViewHolder.calendarDashboardElement

            val manager = LinearLayoutManager(CentaurosApp.context, RecyclerView.HORIZONTAL, false)
            binding.giftList.layoutManager = manager
            snapHelper.attachToRecyclerView(binding.giftList)

            binding.giftList.setHasFixedSize(true)
            binding.giftList.itemAnimator = null
            binding.giftList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val findFirstVisibleItemPosition: Int = manager.findFirstVisibleItemPosition()
                    val findLastVisibleItemPosition: Int = manager.findLastVisibleItemPosition()

                    // Only slow scrolls (under 100 px per callback) update currentDay. With first
                    // 3 and last 5 visible, the middle item 4 is taken; with first 3 and last 4,
                    // item 4 is taken unless the first is 0, in which case 0 stays.
                    if (abs(dx) < 100) {
                        var finalPosition = findFirstVisibleItemPosition
                        if (abs(findFirstVisibleItemPosition - findLastVisibleItemPosition) == 2) {
                            finalPosition = findFirstVisibleItemPosition + 1
                        } else {
                            if (finalPosition != 0) {
                                finalPosition = findLastVisibleItemPosition
                            }
                        }
                        // Negative positions, such as when no item is visible, leave currentDay
                        // unchanged.
                        if (finalPosition >= 0) {
                            currentDay = finalPosition
                        }
                    }
                }
            })
        }
    }

    override fun bind(
        calendarDashboardElement: CalendarSmileDashboardElement,
        onItemClick: (DashboardElement) -> Unit,
    ) {
        this@DashboardCalendarSmileViewHolder.calendarDashboardElement = calendarDashboardElement
        binding.calendarTitle.text = calendarDashboardElement.title
        // A tap anywhere on the card hands the whole element to the listener.
        binding.root.setOnClickListener {
            listener.showAllWindowPrize(calendarDashboardElement)
        }

        // Once every window is open, the winner text replaces the subtitle.
        if (calendarDashboardElement.allWindowsOpen) {
            binding.infoTap.text = calendarDashboardElement.winnerText
        } else {
            binding.infoTap.text = calendarDashboardElement.subtitle
        }

        adapter.calendarDashboardElement = calendarDashboardElement
        // The callback runs after the new list is applied, so the scroll targets the new items.
        adapter.submitList(calendarDashboardElement.dashboardCalendarItems) {
            if (currentDay == -1) {
                currentDay = countCurrentDay(calendarDashboardElement)
            }
            setCenterPositionGift(currentDay)
        }
    }

    /**
     * Returns the index of the first item whose windowsId, parsed as yyyy-MM-dd'T'HH:mm:ss, has
     * the same day of month as now, or -1 if none matches or the list is null. With items for days
     * 1 to 24 in order and today the 5th, it returns 4.
     */
    private fun countCurrentDay(calendarDashboardElement: CalendarSmileDashboardElement): Int {
        val calendarCurrent: Calendar = Calendar.getInstance()
        calendarCurrent.timeInMillis = System.currentTimeMillis()
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

        return calendarDashboardElement.dashboardCalendarItems?.let { calendarItems ->
            var position = -1
            for ((index, item) in calendarItems.withIndex()) {
                val calendarItem = Calendar.getInstance()
                calendarItem.time = sdf.parse(item.windowsId)
                if (calendarCurrent.get(Calendar.DAY_OF_MONTH) == calendarItem.get(Calendar.DAY_OF_MONTH)) {
                    position = index
                    break
                }
            }
            position
        } ?: -1
    }

    /**
     * Scrolls the day into view, then after layout asks the snap helper how far that view is from
     * its snap position and scrolls by that offset so it ends centred. If the view is not laid out
     * yet, only the first scroll happens.
     */
    private fun setCenterPositionGift(day: Int) {
        binding.giftList.scrollToPosition(day)
        binding.giftList.post {
            val layoutManager = binding.giftList.layoutManager
            val snapView: View? = layoutManager?.findViewByPosition(day)

            snapView?.let { view ->
                val distance: IntArray? = binding.giftList.layoutManager?.let {
                    snapHelper.calculateDistanceToFinalSnap(it, view)
                }
                // A zero offset on both axes means the view already sits at the snap position.
                if (distance == null || distance[0] != 0 || distance[1] != 0) {
                    binding.giftList.scrollBy(distance!![0], distance[1])
                }
            }
        }
    }
}
