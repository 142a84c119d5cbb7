/*
 * Shows a tree of 24 BoubleView children and fills them, by position, from a list of calendar
 * gifts. Each BoubleView gets an elevation that depends on its gift's state, and its gift-opened
 * callback is passed on to this view's own listener. The binding is inflated first, then the views
 * are collected in day order, and setupCalendarView applies the data and wires the callbacks.
 */
package pl.com.ralmetra.centauros.calendar.xmass.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift
import pl.com.ralmetra.centauros.calendar.adapter.StateGift
import pl.com.ralmetra.centauros.databinding.ViewXmassTreeBinding

class XmassTreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set by the host screen and read each time a BoubleView reports an opened gift; while it is
     * null, those events are dropped.
     */
    public var giftOpenedListener: ((DashboardCalendarGift, Boolean) -> Unit)? = null

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child. It has to
     * be declared before boubleViewList, whose initializer reads it, because property initializers
     * run in declaration order.
     */
    val binding = ViewXmassTreeBinding.inflate(LayoutInflater.from(context), this as ViewGroup, true)

    private val boubleViewList = createBoubleViews(binding)

    fun getBoubleViewList(): List<BoubleView> = boubleViewList

    /**
     * The list order defines the mapping: index 0 is boubleDay1 and takes the first gift, and
     * index 23 is boubleDay24.
     */
    private fun createBoubleViews(binding: ViewXmassTreeBinding): MutableList<BoubleView> {
        return mutableListOf(
            binding.boubleDay1,
            binding.boubleDay2,
            binding.boubleDay3,
            binding.boubleDay4,
            binding.boubleDay5,
            binding.boubleDay6,
            binding.boubleDay7,
            binding.boubleDay8,
            binding.boubleDay9,
            binding.boubleDay10,
            binding.boubleDay11,
            binding.boubleDay12,
            binding.boubleDay13,
            binding.boubleDay14,
            binding.boubleDay15,
            binding.boubleDay16,
            binding.boubleDay17,
            binding.boubleDay18,
            binding.boubleDay19,
            binding.boubleDay20,
            binding.boubleDay21,
            binding.boubleDay22,
            binding.boubleDay23,
            binding.boubleDay24
        )
    }


    fun setupCalendarView(
        calendarDashboardElement: List<DashboardCalendarGift>
    ) {
        // Gift i goes to view i. With 20 gifts, views 21 to 24 are not set up again and keep their
        // previous look, but they still get the listener relay. Gifts past the 24th are ignored.
        boubleViewList.forEachIndexed { index, boubleView ->
            calendarDashboardElement.getOrNull(index)?.let { calendarGift ->
                when (calendarGift.state) {
                    // Gifts that can be opened or were opened today are raised to elevation 10.
                    // Closed-for-now and already-open gifts lie flat at 0.
                    StateGift.NotPossibleToOpen -> boubleView.elevation = 0f
                    StateGift.PossibleToOpen -> boubleView.elevation = 10f
                    StateGift.OpenedToday -> boubleView.elevation = 10f
                    StateGift.Open -> boubleView.elevation = 0f
                }

                boubleView.setupBoubleView(
                    dashboardCalendarGift = calendarGift
                )
            }
            // The relay reads giftOpenedListener when it fires, not when it is created, so
            // assigning a new outer listener later still takes effect without calling setup again.
            boubleView.giftOpenedListener = { gift, completelyOpened ->
                giftOpenedListener?.invoke(gift,completelyOpened)
            }
        }
    }
}
