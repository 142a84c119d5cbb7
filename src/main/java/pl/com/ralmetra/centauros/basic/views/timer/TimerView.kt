/*
 * Shows a countdown as minutes and seconds, or as a given label, and hands the remaining and
 * original time to a background view. Both public setters lead into updateTimer, which stores the
 * values and reposts a single tick runnable. stopTimer clears everything queued on the handler.
 */
package pl.com.ralmetra.centauros.basic.views.timer

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.FrameLayout

import kotlinx.android.synthetic.main.view_countdown_timer.view.*
import pl.com.ralmetra.centauros.basic.utils.Logger
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout

import java.text.DecimalFormat

import pl.com.ralmetra.centauros.R

class TimerView : FrameLayout {
    /**
     * Bound to the looper of the thread that constructs the view, so posted ticks run on that
     * thread.
     */
    var timerHandler = Handler()
    var originalTime = 1.0f
    var remainTime = 1.0f
    var animationPeriod = 1.0f

    var onTimerEndListener: () -> Unit = {}
    var onTickListener: (Float) -> Unit = {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.inflateLayout(R.layout.view_countdown_timer, true)
    }

    /**
     * For 125 seconds, 125 / 60 truncates to 2 and 125 % 60 is 5, giving "02m : 05s".
     */
    private fun formatTime(time: Float): String {
        // whole minutes, so that e.g. 90 seconds is not rounded up to "02m"
        return DecimalFormat("00").format((time / 60).toInt()) + "m" + " : " + DecimalFormat("00").format((time % 60)) + "s"
    }

    /**
     * The parameter order here differs from updateTimer, which takes the period before the label.
     */
    fun setTimerValuesInt(animationValue: Int, originalValue: Int, timeLabel: String? = null, animationPeriod: Float = 1.0f) {
        updateTimer(animationValue.toFloat(), originalValue.toFloat(), animationPeriod, timeLabel)
    }

    private val tickRunnable = TimerTickRunnable(this)

    private fun updateTimer(animationValue: Float, originalValue: Float, animationPeriod: Float, timeLabel: String?) {
        invalidate()
        this.remainTime = animationValue
        this.originalTime = originalValue
        this.animationPeriod = animationPeriod
        backgroundTimerView.setTime(remainTime, originalTime)

        timer_value.text = if (timeLabel.isNullOrEmpty()) formatTime(remainTime) else timeLabel
        postTick()
    }

    private fun postTick() {
        Logger.log("updateTimer ${remainTime} ${originalTime}")
        // Removing first keeps at most one pending post of tickRunnable, so repeated updates do
        // not stack ticks.
        timerHandler.removeCallbacks(tickRunnable)
        timerHandler.post(tickRunnable)
    }

    fun setTimerValues(animationValue: Float, originalValue: Float, timeLabel: String?, animationPeriod: Float) {
        updateTimer(animationValue, originalValue, animationPeriod, timeLabel)
    }

    fun stopTimer() {
        timerHandler.removeCallbacksAndMessages(null)
    }
}
