/*
 * Shows a dashboard card with an opened/total count, a subtitle and a horizontal, page-snapping
 * strip of calendar items. bind stores the element, fills the text views and hands the items to a
 * lazily built adapter. The adapter is wired to the strip on first use, and the element is copied
 * into it at that moment. currentDay is shared between bind, the scroll listener and the centring
 * step. It starts from today's date, follows slow scrolls, and is used to re-centre the strip
 * after every list submit.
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
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.calendar.intefaces.DashboardCalendarGiftListener
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarNewsDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.ViewholderDashboardCalendarNewsBinding
import timber.log.Timber

class DashboardCalendarNewsViewHolder(itemView: View, listener: DashboardCalendarGiftListener) : RecyclerView.ViewHolder(itemView), DashboardViewHolderBinder<CalendarNewsDashboardElement> {

    /**
     * Must be assigned before the adapter is first read, because the lazy initializer copies it
     * into the adapter.
     */
    lateinit var calendarDashboardElement: CalendarNewsDashboardElement
    val binding = ViewholderDashboardCalendarNewsBinding.bind(itemView)
    /**
     * Item index the strip is centred on. -1 means none is chosen yet, so the first bind derives
     * it from today's date, and later binds keep whatever the last slow scroll stored.
     */
    var currentDay = -1

    val snapHelper = object : PagerSnapHelper() {
        override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
            if (layoutManager is LinearLayoutManager) {
                // Returning null cancels the snap, so a scroll that reaches either end stays at
                // the edge instead of being pulled back to centre an item.
                return if (isValidSnap(layoutManager)) {
                    super.findSnapView(layoutManager)
                } else {
                    null
                }
            }
            return super.findSnapView(layoutManager)
        }

        // Snapping is allowed only while neither the first nor the last item is fully visible.
        private fun isValidSnap(linearLayoutManager: LinearLayoutManager): Boolean {
            return linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0 &&
                    linearLayoutManager.findLastCompletelyVisibleItemPosition() != linearLayoutManager.itemCount - 1
        }
    }

    /**
     * Built on first access, once per holder: this sets the strip's adapter, horizontal layout
     * manager, snap helper and scroll listener. The element passed to the adapter is the one held
     * at that moment, and later binds do not reassign it.
     */
    private val adapter: DashboardCalendarNewsAdapter by lazy {
        Timber.i("DashboardCalendarViewHolder adapter")
        DashboardCalendarNewsAdapter(listener).apply {
            with(binding) {
                giftList.adapter = this@apply
                this@apply.calendarDashboardElement = this@DashboardCalendarNewsViewHolder.calendarDashboardElement
                val manager = LinearLayoutManager(CentaurosApp.context, LinearLayoutManager.HORIZONTAL, false).apply {
                    giftList.layoutManager = this
                }
                snapHelper.attachToRecyclerView(giftList)
                giftList.setHasFixedSize(true)
                giftList.itemAnimator = null
                giftList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        manager.findFirstVisibleItemPosition()
                        manager.findLastVisibleItemPosition()

                        // Only slow scrolls update the remembered day.
                        if (abs(dx) < 100) {
                            // With zero velocity this gives the item the pager would settle on
                            // right now. For example, a dx of 40 updates currentDay, while a dx of
                            // 150 during a fast fling leaves it unchanged. A negative result means
                            // there is no target and is ignored.
                            val itemPosition = snapHelper.findTargetSnapPosition(manager, 0, 0)

                            Timber.i("findTargetSnapPosition $itemPosition")
                            if (itemPosition >= 0) {
                                currentDay = itemPosition
                            }
                        }

                    }
                })
            }
        }
    }

    override fun bind(
        calendarDashboardElement: CalendarNewsDashboardElement,
        onItemClick: (DashboardElement) -> Unit
    ) {
        // Stored first because reading adapter below may create it, and creation reads this field.
        this.calendarDashboardElement = calendarDashboardElement
        with(binding) {
            totalItemsOpenedText.setHtmlText(
                "<big>${calendarDashboardElement.openedItems}</big><small>/" +
                        "${calendarDashboardElement.totalItems}</small>"
            )

            infoTap.text = calendarDashboardElement.subtitle

            root.setOnClickListener {
                onItemClick.invoke(calendarDashboardElement)
            }
        }

        Timber.i("DashboardCalendarViewHolder")

        Timber.i(
            calendarDashboardElement.dashboardCalendarItems?.map { it.text }
                ?.joinToString { "$it <<->>" })
        // Only the first bind computes the day from the date; after that, the position left by
        // scrolling survives rebinding.
        if (currentDay == -1) {
            currentDay = countCurrentDay(calendarDashboardElement)
        }
        // Centring runs in the commit callback, so the strip already holds the submitted items
        // when it scrolls.
        adapter.submitList(calendarDashboardElement.dashboardCalendarItems) {
            setCenterPositionGift(currentDay)
        }
    }


    // Index of the item whose date falls on today's day of month, or -1.
    private fun countCurrentDay(calendarDashboardElement: CalendarNewsDashboardElement): Int {

        val calendarNew =
            Calendar.getInstance()
                .also { it.timeInMillis = System.currentTimeMillis() }
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")


        // Compares only the day of the month, so an item dated the 5th of any month matches on the
        // 5th. The result is -1 when the list is null or nothing matches, and each windowsId must
        // parse with the pattern above.
        return calendarDashboardElement.dashboardCalendarItems?.indexOfFirst {
            val current = Calendar.getInstance()
            current.time = simpleDateFormat.parse(it.windowsId)!!
            calendarNew.get(Calendar.DATE) == current.get(Calendar.DATE)
        } ?: -1
    }

    private fun setCenterPositionGift(position: Int) {
        binding.giftList.scrollToPosition(position)
        // Posted so it runs after the layout pass triggered by scrollToPosition, when the target
        // view can exist; if the view is still not laid out, no correction is made.
        binding.giftList.post {
            val layoutManager = binding.giftList.layoutManager
            val view = layoutManager?.findViewByPosition(position)
            if(view != null) {
                // The x and y offsets from the view's current place to where the pager snap would
                // centre it; any nonzero offset is scrolled so the item ends up centred.
                val snapDistance = layoutManager?.let { snapHelper.calculateDistanceToFinalSnap(it, view) }
                if (snapDistance!![0] != 0 || snapDistance[1] != 0) {
                    binding.giftList.scrollBy(snapDistance[0], snapDistance[1])
                }
            }
        }
    }

}
