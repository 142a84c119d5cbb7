/*
 * Custom view that counts down to a start date, showing two-digit days, hours and minutes, plus
 * seconds when less than a day is left. setView colors the digits, separators and labels from the
 * teaser layout, starts a CountDownTimer and sets the remaining label. The tick interval is 15
 * seconds while at least a day remains. Once a tick finds less than a day left, the countdown
 * restarts itself at one-second ticks. A registered listener fires when the countdown ends, when
 * the date has already passed, or when setup throws, so it has to be set before setView.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import pl.com.ralmetra.centauros.databinding.ViewCountdownTimerBinding
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.model.MissionTeaser
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.model.MissionTeaserLayout
import timber.log.Timber
import java.util.Date

class CountdownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        ViewCountdownTimerBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }
    /**
     * Holds the current timer; every restart cancels the old one first, and only stopTimer sets it
     * back to null.
     */
    private var countDownTimer: CountDownTimer? = null
    private var onTimerFinishedListener: (() -> Unit)? = null


    init {
        addView(binding.root)
    }

    fun setView(missionTeaser: MissionTeaser, startDate: Date) {
        applyCustomColors(missionTeaser.teaserLayout)
        startCountdown(startDate)
        setRemainingText(missionTeaser.teaserLayout.remainingLabel)
    }

    private fun setRemainingText(remainingLabel: String?) {
        binding.still.text = remainingLabel ?: ""
    }

    fun setOnTimerFinishedListener(listener: () -> Unit) {
        this.onTimerFinishedListener = listener
    }

    private fun setSecondsVisibility(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.separator3.visibility = visibility
        binding.secondsContainer.visibility = visibility
    }

    private fun setDaysVisibility(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.separator1.visibility = visibility
        binding.daysContainer.visibility = visibility
    }

    /**
     * Works out the remaining time and the tick interval. Example: 2 days 3 hours left gives days
     * = 2 and a 15000 ms interval, with days shown and seconds hidden.
     */
    private fun startCountdown(startDate: Date) {
        try {
            if (startDate.after(Date())) {
                val millisUntilFinished = startDate.time - Date().time
                // Integer division truncates, so 86,399,999 ms gives 0 days and starts the
                // one-second mode at once.
                val days = millisUntilFinished / (1000 * 60 * 60 * 24)
                val intervalInFuture = if (days > 0) 15_000L else 1000L
                setDaysVisibility(days > 0)
                setSecondsVisibility(days == 0L)
                // Cancelled before replacement so that two timers never update the same digits.
                countDownTimer?.cancel()
                countDownTimer = object : CountDownTimer(millisUntilFinished, intervalInFuture) {
                    override fun onTick(millisUntilFinished: Long) {
                        updateCountdownDisplay(millisUntilFinished)
                        // Example: a 15-second tick with 23h59m50s left calls startCountdown
                        // again, which cancels this timer and starts a one-second one with seconds
                        // shown.
                        if (intervalInFuture > 1000L && millisUntilFinished < 1000L * 60 * 60 * 24) {
                            startCountdown(Date(System.currentTimeMillis() + millisUntilFinished))
                        }
                    }

                    // The finished timer is not cleared here, so isTimerRunning still reports
                    // true.
                    override fun onFinish() {
                        onTimerFinishedListener?.invoke()
                    }
                }.start()
            } else {
                // A start date that is now or already past gets no timer and fires the listener
                // immediately.
                onTimerFinishedListener?.invoke()
            }
        } catch (e: Exception) {
            onTimerFinishedListener?.invoke()
        }
    }

    /**
     * Splits the remaining milliseconds with division and remainder. Example: 90,061,000 ms gives
     * 1 day, 1 hour and 1 minute, shown as 01 01 01 with seconds hidden.
     */
    private fun updateCountdownDisplay(millisUntilFinished: Long) {
        val days = millisUntilFinished / (1000 * 60 * 60 * 24)
        val hours = (millisUntilFinished % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
        val minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60)
        val isDaysVisible = days > 0
        val isSecondsVisible = days == 0L
        setDaysVisibility(isDaysVisible)
        setSecondsVisibility(isSecondsVisible)
        if (isDaysVisible) {
            // Each digit has its own view, so only the first two characters of the padded number
            // are shown.
            val daysStr = "%02d".format(days)
            binding.daysValueFirst.text = daysStr[0].toString()
            binding.daysValueSecond.text = daysStr[1].toString()
        }
        val hoursStr = "%02d".format(hours)
        binding.hoursValueFirst.text = hoursStr[0].toString()
        binding.hoursValueSecond.text = hoursStr[1].toString()

        val minutesStr = "%02d".format(minutes)
        binding.minutesValueFirst.text = minutesStr[0].toString()
        binding.minutesValueSecond.text = minutesStr[1].toString()
        if (isSecondsVisible) {
            // Seconds are computed only in the under-a-day mode, where they are visible.
            val seconds = (millisUntilFinished % (1000 * 60)) / 1000
            val secondsStr = "%02d".format(seconds)
            binding.secondsValueFirst.text = secondsStr[0].toString()
            binding.secondsValueSecond.text = secondsStr[1].toString()
        }
    }

    /**
     * A null color leaves the views unchanged; an unparsable one logs a warning and tints none of
     * them.
     */
    private fun setBackgroundTintColorForViews(views: List<View>, colorString: String?) {
        if (colorString != null) {
            try {
                val color = Color.parseColor(colorString)
                views.forEach { it.backgroundTintList = ColorStateList.valueOf(color) }
            } catch (e: IllegalArgumentException) {
                Timber.w(e)
            }
        }
    }

    private fun setTextColorForViews(textViews: List<TextView>, colorString: String?) {
        if (colorString != null) {
            try {
                val color = Color.parseColor(colorString)
                textViews.forEach { it.setTextColor(color) }
            } catch (e: IllegalArgumentException) {
                Timber.w(e)
            }
        }
    }

    /**
     * Digits get both a text color and a fill tint, while separators and labels get one color
     * each. The remaining label shares the label color.
     */
    private fun applyCustomColors(teaserLayout: MissionTeaserLayout) {
        val digitViews =
            listOf(
                binding.daysValueFirst, binding.daysValueSecond,
                binding.hoursValueFirst, binding.hoursValueSecond,
                binding.minutesValueFirst, binding.minutesValueSecond,
                binding.secondsValueFirst, binding.secondsValueSecond
            )
        setTextColorForViews(digitViews, teaserLayout.counterDigitColor)
        setBackgroundTintColorForViews(digitViews, teaserLayout.counterFillColor)

        setTextColorForViews(
            listOf(binding.separator1, binding.separator2, binding.separator3),
            teaserLayout.counterSeparatorColor
        )

        setTextColorForViews(
            listOf(
                binding.daysLabel,
                binding.hoursLabel,
                binding.minutesLabel,
                binding.secondsLabel,
                binding.still
            ),
            teaserLayout.counterLabelColor
        )
    }

    /**
     * Cancels any pending ticks and clears the reference, which is what isTimerRunning checks.
     */
    fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun isTimerRunning(): Boolean {
        return countDownTimer != null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTimer()
    }
}
