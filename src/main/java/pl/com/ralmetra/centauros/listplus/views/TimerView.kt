/*
 * Displays a countdown as a minutes-and-seconds label over a TimerViewBackground ring. showTime
 * stores the times, updates the ring and the label, and then posts tickRunnable on timerHandler.
 * The tick and end callbacks are exposed as properties for the caller to set.
 */
package pl.com.ralmetra.centauros.listplus.views

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.FrameLayout
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.l_list_plus_countdown.view.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout as inflate

class TimerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var originalTime = 1
    var remainTime = 1
    var onTimerEndListener: () -> Unit = {}
    var onTickListener: (Int) -> Unit = {}
    /**
     * Handler() binds to the looper of the thread that builds the view;
     * DiscountInformationView.update replaces it.
     */
    var timerHandler = Handler()

    init {
        inflate(R.layout.l_list_plus_countdown, true)
    }

    private val tickRunnable = TimerRunnable(this)

    private fun scheduleUpdate() {
        h2.a.a.f("updateTimer $remainTime $originalTime")
        // Removing before posting keeps at most one pending post of tickRunnable on this handler,
        // however often showTime is called.
        timerHandler.removeCallbacks(tickRunnable)
        timerHandler.post(tickRunnable)
    }

    fun formatTime(seconds: Int): String {
        val modSeconds = seconds % 60
        val minutes = seconds / 60
        val df = DecimalFormat("00")
        // For example, 125 s gives "02m : 05s"; minutes are not capped, so 6000 s gives "100m :
        // 00s".
        return "${df.format(minutes)}m : " + "${df.format(modSeconds)}s"
    }

    fun showTime(remain: Int, original: Int, value: String? = null) {
        invalidate()
        remainTime = remain
        originalTime = original
        backgroundTimerView.updateTimes(remain, originalTime)
        // A non-empty value overrides the formatted remaining time.
        if (value != null && value != "") {
            timer_value.text = value
        } else {
            timer_value.text = formatTime(remain)
        }
        scheduleUpdate()
    }
}
