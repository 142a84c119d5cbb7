/*
 * Shows opening hours in a grid of 14 cells, holding day names and hours. When collapsed it shows
 * one summary line for the first entry, worded relative to today; when expanded it shows every
 * entry. init creates the cells once and wires the expand button. setOpenHours turns OpenHours
 * into DayHours entries using the weekday names from resources. Both setOpenHours and the
 * isExpanded setter call refresh, which writes the texts and toggles cell visibility. The
 * collapsed summary compares that entry's opening and closing times with the current clock.
 */
package pl.com.ralmetra.centauros.basic.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import org.threeten.bp.LocalTime
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkout.model.DayHours
import pl.com.ralmetra.centauros.databinding.FullOpenHoursBinding
import pl.com.ralmetra.centauros.delivery.model.OpenHours
import pl.com.ralmetra.centauros.delivery.model.toDayHoursListNew

class FullOpenHoursView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {
    private val binding = FullOpenHoursBinding.bind(inflate(context, R.layout.full_open_hours, this))
    /**
     * The cells are stored in order. Even indices hold day names and odd indices hold hours, so
     * entry i uses cells 2i and 2i+1.
     */
    private val gridCells = mutableListOf<TextView>()
    /**
     * Stays empty until setOpenHours is called. A refresh on the empty list leaves all cell texts
     * as they are.
     */
    private var openHours: List<DayHours> = emptyList()
    /**
     * Every assignment, even of the same value, updates the icon and re-renders the grid.
     */
    var isExpanded = false
        set(value) {
            field = value
            changeButtonIcon()
            refresh()
        }

    init {
        val color = context.getColor(R.color.base_700)
        // One LayoutParams object is shared by all cells of each column. Both columns get a bottom
        // margin of 8, and the left column also gets an end margin of 60, both in pixels.
        val leftParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        leftParams.bottomMargin = 8
        leftParams.setMarginEnd(60)
        val rightParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rightParams.bottomMargin = 8
        // 14 cells give seven rows, each with a day cell and an hours cell.
        repeat(14) {
            val tv = TextView(context)
            tv.textSize = 12f
            tv.setTextColor(color)
            tv.setTypeface(tv.typeface, if (it == 0 && isExpanded) Typeface.BOLD else Typeface.NORMAL)
            tv.layoutParams = if (it % 2 == 0) leftParams else rightParams
            binding.fullOpenHoursGrid.addView(tv)
            gridCells.add(tv)
        }
        // Registers the button with no extra action. A later call from outside replaces this
        // listener.
        setOnExpandChangeListener()
    }

    fun setOpenHours(newOpenHours: OpenHours) {
        // The entries are stored as they come back, and refresh relies on at most seven of them,
        // since an eighth would index past cell 13.
        openHours = newOpenHours.toDayHoursListNew(resources.getStringArray(R.array.weekdays).toList())
        refresh()
    }

    private fun changeButtonIcon() {
        binding.expandOpenHoursButton.setImageDrawable(context.getDrawable(if (isExpanded) R.drawable.arrow_up_new else R.drawable.arrow_down_new))
    }

    private fun refresh() {
        if (isExpanded) {
            openHours.forEachIndexed { index, hour ->
                gridCells[index * 2].text = hour.day
                gridCells[index * 2 + 1].text = getInfoPerDay(hour)
            }
        } else {
            // Collapsed mode writes only cell 0. With an empty list, cell 0 keeps whatever text it
            // had before.
            openHours.firstOrNull()?.let { gridCells[0].text = getInfoPerDay(it, true) }
        }
        // Cell 0 is always visible, while cells 1 to 13 follow isExpanded.
        for (i in 1 until 14) {
            gridCells[i].visibility = if (isExpanded) VISIBLE else GONE
        }
        invalidate()
        requestLayout()
    }

    /**
     * Each call replaces the button's click listener. The action runs after isExpanded has changed
     * and the grid has re-rendered.
     */
    fun setOnExpandChangeListener(action: () -> Unit = {}) {
        binding.expandOpenHoursButton.setOnClickListener {
            isExpanded = !isExpanded
            changeButtonIcon()
            action()
        }
    }

    /**
     * Returns "openFrom-openTo" or the closed string per day. With todayOnly it builds a sentence
     * relative to the current time instead. For example, with 08:00 to 16:00: at 07:30 the result
     * is open today from 08:00, at 10:00 it is open today to 16:00, and at 17:00 it is today
     * closed.
     */
    private fun getInfoPerDay(singleDayOpenHours: DayHours, todayOnly: Boolean = false): String {
        var infoPerDay = ""
        if (todayOnly) {
            if (singleDayOpenHours.openFrom.isNullOrEmpty()
                || singleDayOpenHours.openTo.isNullOrEmpty()
            ) {
                infoPerDay = context.getString(R.string.today) + " " + context.getString(R.string.closed_new)
            } else {
                // Times must split on ':' into at least two numeric parts. Otherwise indexing or
                // toInt throws.
                val openFromArray = singleDayOpenHours.openFrom!!.split(":")
                val openFromLocalTime =
                    LocalTime.of(openFromArray[0].toInt(), openFromArray[1].toInt())
                val currentLocalTime = LocalTime.now()
                // isAfter is strict, so at exactly 08:00 the code moves on to the closing-time
                // check.
                if (openFromLocalTime.isAfter(currentLocalTime)) {
                    infoPerDay = context.getString(R.string.open) + " " +
                            context.getString(R.string.today) + " " +
                            context.getString(R.string.from) + " " + openFromArray[0] + ":" + openFromArray[1]
                } else {
                    val openToArray = singleDayOpenHours.openTo!!.split(":")
                    val openToLocalTime =
                        LocalTime.of(openToArray[0].toInt(), openToArray[1].toInt())
                    if (openToLocalTime.isAfter(currentLocalTime)) {
                        infoPerDay = context.getString(R.string.open) + " " +
                                context.getString(R.string.today) + " " +
                                context.getString(R.string.to) + " " + openToArray[0] + ":" + openToArray[1]
                    } else {
                        infoPerDay = context.getString(R.string.today) + " " +
                                context.getString(R.string.closed_new)
                    }
                }
            }

            // Only the first character of the assembled sentence is capitalized.
            infoPerDay = infoPerDay.replaceFirstChar { it.uppercaseChar() }
        } else {
            if (singleDayOpenHours.openFrom.isNullOrEmpty() || singleDayOpenHours.openTo.isNullOrEmpty()) {
                infoPerDay = context.getString(R.string.closed_new)
            } else {
                // The stored strings are joined exactly as given, without being parsed.
                infoPerDay = singleDayOpenHours.openFrom + "-" + singleDayOpenHours.openTo
            }
        }

        return infoPerDay
    }
}
