/*
 * Shows a countdown as a progress bar and percentage that fill up as the remaining time drops to
 * zero. setTime converts whole-number times to floats, paints the starting state and posts a
 * self-rescheduling runnable on timerHandler. Each run paints progress from the current
 * remainTime, subtracts one animationPeriod, reports the new value to onTickListener, and either
 * posts itself again or forces 100% and calls onTimerEndListener. The view state lives in the
 * mutable remainTime, originalTime and animationPeriod fields, which both setTime and the runnable
 * read and write.
 */
package pl.com.ralmetra.centauros.basic.views.timer

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.databinding.ViewTimerCircularProgressBinding
import timber.log.Timber

class TimerCircularProgressView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    var onTickListener: ((Float) -> Unit) = {}
    var onTimerEndListener: (() -> Unit) = {}

    var remainTime: Float = 1f
    var originalTime: Float = 1f
    var animationPeriod = 1f
    var timerHandler: Handler = Handler()
    /**
     * Attaching to this during property initialisation means the layout is already inside the view
     * when any constructor body finishes.
     */
    var binding: ViewTimerCircularProgressBinding =
        ViewTimerCircularProgressBinding.inflate(LayoutInflater.from(context), this, true)


    private fun formatTimer(progress: Int): String {
        return "$progress%"
    }

    fun setTime(remainTime: Int, originalTime: Int, text: String? = null, animationPeriod: Float = 1f) {
        setTimer(remainTime.toFloat(), originalTime.toFloat(), animationPeriod, text)
    }

    private fun setTimer(
        remainTime: Float,
        originalTime: Float,
        animationPeriod: Float,
        text: String? = null
    ) {
        invalidate()
        this.remainTime = remainTime
        this.originalTime = originalTime
        this.animationPeriod = animationPeriod

        // Progress is the elapsed share, so remainTime 30 of originalTime 60 gives 50.
        val progress = (100 * (1 - (this.remainTime / this.originalTime))).toInt()
        binding.progressBar.progress = progress
        // A null or empty text falls back to the percentage, and a custom text stays visible only
        // until the first tick replaces it.
        binding.progressText.text = if (text != null && text != "") text else formatTimer(progress)
        updateTimer()
    }

    private val startTimer: Runnable = object : Runnable {
        override fun run() {
            // Progress uses remainTime before the decrement, so remainTime 3, originalTime 3 and
            // period 1 show 0%, 33% and 66%, and then reaching 0 forces 100%.
            val progress = (100 * (1 - (remainTime / originalTime))).toInt()
            binding.progressBar.progress = progress
            binding.progressText.text = formatTimer(progress)
            Timber.i(remainTime.toString())
            remainTime -= animationPeriod
            onTickListener.invoke(remainTime)
            // Any overshoot below zero also ends the run, and the forced 100% covers the fact that
            // the last painted value was below it.
            if (remainTime <= 0f) {
                binding.progressBar.progress = 100
                binding.progressText.text = formatTimer(100)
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
        // The null token removes every pending callback and message on timerHandler.
        timerHandler.removeCallbacksAndMessages(null)
    }

    private fun updateTimer() {
        Timber.i("updateTimer $remainTime $originalTime")
        // Cancelling before posting means a second setTime restarts the chain instead of running
        // two at once.
        timerHandler.removeCallbacks(startTimer)
        timerHandler.post(startTimer)
    }
}
