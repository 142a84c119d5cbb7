/*
 * Shows an elapsed-time progress bar with a percentage label that counts up from zero to a target
 * time. setTime stores the target and the step, resets the count and posts a self-rescheduling
 * runnable on timerHandler. Each run paints the current percentage, advances remainTime by one
 * step and reports it to onTickListener, then either posts itself again or calls
 * onTimerEndListener. remainTime, originalTime and animationPeriod are shared by setTime and the
 * runnable, so changing them during a run affects the next tick.
 */
package pl.com.ralmetra.centauros.basic.views.timer

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.databinding.ViewRgoLocationTimerBinding
import timber.log.Timber

class RalmetraGoLocationTimer: FrameLayout {

    var onTickListener: ((Float) -> Unit) = {}
    var onTimerEndListener: (() -> Unit) = {}

    var remainTime = 0f
    var originalTime = 5f
    var animationPeriod = 0.1f
    var timerHandler: Handler = Handler()

    /**
     * Inflated without a parent, so each constructor has to add binding.root itself exactly once.
     */
    private val binding by lazy {
        ViewRgoLocationTimerBinding.inflate(LayoutInflater.from(context))
    }

    constructor(context: Context) : super(context) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(binding.root)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        addView(binding.root)
    }

    /**
     * animationPeriod is in seconds per tick and defaults to 1, not to the 0.1 field default.
     */
    fun setTime(originalTime: Float, text: String? = null, animationPeriod: Float = 1f) {
        setTimer(originalTime, animationPeriod, text)
    }

    private fun setTimer(
        originalTime: Float,
        animationPeriod: Float,
        text: String? = null,
    ) {
        invalidate()
        // Resetting to 0 means every call restarts from 0%, even while a run is already in
        // progress.
        remainTime = 0f
        this.originalTime = originalTime
        this.animationPeriod = animationPeriod
        with(binding) {
            progressBar.max = 100
            // Until the first tick runs, the label shows the float text "0.0" rather than a
            // percentage.
            timerValue.text = remainTime.toString()
        }
        updateTimer()
    }

    private val startTimer: Runnable = object : Runnable {
        override fun run() {
            // Progress is taken before the step is added, so with originalTime 5 and period 1 the
            // label reads 0, 20, 40, 60 and 80%, and the fifth tick ends the run at remainTime 5.
            val progress = (remainTime / originalTime * 100).toInt()
            with(binding) {
                progressBar.setProgressCompat(progress, true)
                remainTime += animationPeriod
                timerValue.text = "${progress}%"
            }
            onTickListener.invoke(remainTime)
            // The end check compares against originalTime. Otherwise the runnable re-posts itself
            // every animationPeriod seconds, so 0.1 gives a 100 ms delay.
            if (remainTime >= originalTime) {
                onTimerEndListener.invoke()
                timerHandler.removeCallbacks(this)
            } else {
                timerHandler.postDelayed(this, (animationPeriod * 1000).toLong())
            }
        }
    }

    /**
     * Zatrzymuje mo≈ºliwy timer ustawiony z poziomu Widoku
     */
    fun stopTimer() {
        // The null token clears every callback and message on timerHandler, not just this view's
        // runnable.
        timerHandler.removeCallbacksAndMessages(null)
    }

    private fun updateTimer() {
        Timber.i("updateTimer $remainTime $originalTime")
        // Removing first keeps a single chain of ticks when setTime is called again during a run.
        timerHandler.removeCallbacks(startTimer)
        timerHandler.post(startTimer)
    }
}
