/*
 * Shows a countdown as two-digit day, hour, minute and second fields, one TextView per digit, all
 * reached through an inflated view binding. Each constructor inflates the layout and zeroes every
 * digit, so the view reads 00 before any data arrives. Callers drive it with setTime, which first
 * chooses which groups are visible from the counter type and then writes the digits. setColors,
 * setTextSizes and showCounterDescription restyle the same digit, separator and label views
 * independently. No timer runs inside: what is shown is always the result of the last setTime
 * call.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement
import pl.com.ralmetra.centauros.databinding.ViewTimerCounterBinding

class ViewTimerCounter : FrameLayout {
    /**
     * Every constructor repeats the inflation because binding is a val that each constructor path
     * must assign before setDefaultTimeValue reads it; attaching to this view makes the layout a
     * child of this FrameLayout.
     */
    constructor(context: Context) : super(context) {
        binding = ViewTimerCounterBinding.inflate(LayoutInflater.from(context), this, true)
        setDefaultTimeValue()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        binding = ViewTimerCounterBinding.inflate(LayoutInflater.from(context), this, true)
        setDefaultTimeValue()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = ViewTimerCounterBinding.inflate(LayoutInflater.from(context), this, true)
        setDefaultTimeValue()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = ViewTimerCounterBinding.inflate(LayoutInflater.from(context), this, true)
        setDefaultTimeValue()
    }

    val binding: ViewTimerCounterBinding
    /**
     * Unit lengths in milliseconds, stored as Int; they are widened to Long when combined with the
     * Long input in setTime.
     */
    private val day = 24 * 60 * 60 * 1000
    private val hour = 60 * 60 * 1000
    private val minute = 60 * 1000
    private val second = 1 * 1000

    /**
     * Defaults to DAYS, which takes the else branch below and shows the day group.
     */
    fun setTime(
        remainTimeInMills: Long,
        counterType: TimerDashboardElement.CounterType = TimerDashboardElement.CounterType.DAYS
    ) {
        // NO_SECONDS shows days and hides seconds. HOURS hides only the day group, and the else
        // branch shows it. Neither of those two branches touches the second group, so seconds keep
        // whatever visibility an earlier call gave them.
        when (counterType) {
            TimerDashboardElement.CounterType.NO_SECONDS -> {
                binding.day1.show()
                binding.day2.show()
                binding.dayDescription.show()
                binding.separator1.show()

                binding.second1.hide()
                binding.second2.hide()
                binding.secondDescription.hide()
                binding.separator3.hide()
            }

            TimerDashboardElement.CounterType.HOURS -> {
                binding.day1.hide()
                binding.day2.hide()
                binding.dayDescription.hide()
                binding.separator1.hide()
            }

            else -> {
                binding.day1.show()
                binding.day2.show()
                binding.dayDescription.show()
                binding.separator1.show()
            }

        }

        // Zero or negative time still applies the visibility above, then shows all zeros.
        if (remainTimeInMills <= 0) {
            setDefaultTimeValue()
            return
        }

        // Each unit is what remains after removing the larger units. For example, 90,061,000 ms
        // gives 1 day, 1 hour, 1 minute and 1 second.
        val days = remainTimeInMills / day
        val hours = (remainTimeInMills - days * day) / hour
        val minutes = (remainTimeInMills - days * day - hours * hour) / minute
        val seconds = (remainTimeInMills - days * day - hours * hour - minutes * minute) / second

        // Tens and ones digits. A value of 100 or more puts several digits in the first field: 123
        // days shows "12" and "3".
        binding.day1.text = (days / 10).toString()
        binding.day2.text = (days % 10).toString()
        // HOURS folds whole days into the hour count while the day fields stay hidden. For
        // example, 1 day and 1 hour shows hours as "2" and "5". The day digits are still written
        // above.
        if (counterType == TimerDashboardElement.CounterType.HOURS) {
            binding.hour1.text = ((hours + days * 24) / 10).toString()
            binding.hour2.text = ((hours + days * 24) % 10).toString()
        } else {
            binding.hour1.text = (hours / 10).toString()
            binding.hour2.text = (hours % 10).toString()
        }
        binding.minute1.text = (minutes / 10).toString()
        binding.minute2.text = (minutes % 10).toString()
        binding.second1.text = (seconds / 10).toString()
        binding.second2.text = (seconds % 10).toString()
    }

    /**
     * Resets only the digit texts; visibility and styling are left as they are.
     */
    private fun setDefaultTimeValue() {
        binding.day1.text = "0"
        binding.day2.text = "0"
        binding.hour1.text = "0"
        binding.hour2.text = "0"
        binding.minute1.text = "0"
        binding.minute2.text = "0"
        binding.second1.text = "0"
        binding.second2.text = "0"
    }

    /**
     * Toggles all four labels regardless of which groups setTime hid. Calling this with true after
     * a NO_SECONDS setTime shows the seconds label again.
     */
    fun showCounterDescription(show: Boolean) {
        if (show) {
            binding.dayDescription.show()
            binding.hourDescription.show()
            binding.minuteDescription.show()
            binding.secondDescription.show()
        } else {
            binding.dayDescription.hide()
            binding.hourDescription.hide()
            binding.minuteDescription.hide()
            binding.secondDescription.hide()
        }
    }

    /**
     * Touches each digit background, each digit text, the three separators and the four labels.
     * Visibility is not changed.
     */
    fun setColors(
        counterNumberColor: Int,
        backgroundColor: Int,
        separatorColor: Int,
        counterTextsColor: Int
    ) {
        setNumberBackground(binding.day1, backgroundColor)
        setNumberBackground(binding.day2, backgroundColor)
        setNumberBackground(binding.hour1, backgroundColor)
        setNumberBackground(binding.hour2, backgroundColor)
        setNumberBackground(binding.minute1, backgroundColor)
        setNumberBackground(binding.minute2, backgroundColor)
        setNumberBackground(binding.second1, backgroundColor)
        setNumberBackground(binding.second2, backgroundColor)

        binding.day1.setTextColor(counterNumberColor)
        binding.day2.setTextColor(counterNumberColor)
        binding.hour1.setTextColor(counterNumberColor)
        binding.hour2.setTextColor(counterNumberColor)
        binding.minute1.setTextColor(counterNumberColor)
        binding.minute2.setTextColor(counterNumberColor)
        binding.second1.setTextColor(counterNumberColor)
        binding.second2.setTextColor(counterNumberColor)

        //set separator color
        binding.separator1.setTextColor(separatorColor)
        binding.separator2.setTextColor(separatorColor)
        binding.separator3.setTextColor(separatorColor)

        //set counter text labels color
        binding.dayDescription.setTextColor(counterTextsColor)
        binding.hourDescription.setTextColor(counterTextsColor)
        binding.minuteDescription.setTextColor(counterTextsColor)
        binding.secondDescription.setTextColor(counterTextsColor)
    }

    /**
     * Recolors the existing background drawable in place instead of replacing it, so its shape is
     * kept. Backgrounds of any other drawable type keep their color.
     */
    private fun setNumberBackground(numberView: TextView, parseColor: Int) {
        val backgroundDrawable: Drawable = numberView.background
        if (backgroundDrawable is ShapeDrawable) {
            backgroundDrawable.paint.color = parseColor
        } else if (backgroundDrawable is GradientDrawable) {
            backgroundDrawable.setColor(parseColor)
        } else if (backgroundDrawable is ColorDrawable) {
            backgroundDrawable.color = parseColor
        }
    }

    /**
     * Applies a style to the eight digit views only. If the style defines a text color, that color
     * replaces the one set by setColors, so calling setColors afterwards restores it. The
     * single-argument setTextAppearance needs API 23 or later.
     */
    fun setTextSizes(textSize: TextSize) {
        when (textSize) {
            TextSize.SMALL -> {
                binding.day1.setTextAppearance(R.style.DashboardTimerNumber_Small)
                binding.day2.setTextAppearance(R.style.DashboardTimerNumber_Small)
                binding.hour1.setTextAppearance(R.style.DashboardTimerNumber_Small)
                binding.hour2.setTextAppearance(R.style.DashboardTimerNumber_Small)
                binding.minute1.setTextAppearance(R.style.DashboardTimerNumber_Small)
                binding.minute2.setTextAppearance(R.style.DashboardTimerNumber_Small)
                binding.second1.setTextAppearance(R.style.DashboardTimerNumber_Small)
                binding.second2.setTextAppearance(R.style.DashboardTimerNumber_Small)
            }

            TextSize.LARGE -> {
                binding.day1.setTextAppearance(R.style.DashboardTimerNumber_Large)
                binding.day2.setTextAppearance(R.style.DashboardTimerNumber_Large)
                binding.hour1.setTextAppearance(R.style.DashboardTimerNumber_Large)
                binding.hour2.setTextAppearance(R.style.DashboardTimerNumber_Large)
                binding.minute1.setTextAppearance(R.style.DashboardTimerNumber_Large)
                binding.minute2.setTextAppearance(R.style.DashboardTimerNumber_Large)
                binding.second1.setTextAppearance(R.style.DashboardTimerNumber_Large)
                binding.second2.setTextAppearance(R.style.DashboardTimerNumber_Large)
            }
        }

    }

    /**
     * Picks one of two digit styles in setTextSizes.
     */
    enum class TextSize {
        SMALL,
        LARGE,
    }
}
