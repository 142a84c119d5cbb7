/*
 * Schedules onFinished on the main thread once durationSeconds have passed, and can cancel that
 * pending run.
 */
package pl.com.ralmetra.centauros.bubbleLottery.timer

import android.os.Handler
import android.os.Looper

class TimerManager(
    private val durationSeconds: Long,
    private val onFinished: () -> Unit
) {
    private val handler = Handler(Looper.getMainLooper())
    private val task = Runnable { onFinished() }

    fun start() {
        // Clears any pending run first, so calling start twice restarts the countdown instead of
        // firing twice.
        cancel()
        handler.postDelayed(task, durationSeconds * 1000)
    }

    fun cancel() {
        handler.removeCallbacks(task)
    }
}
