/*
 * Runs a repeating progress timer for auto-advancing content. Every tickTime ms it asks the
 * listener whether to tick, reports progress as a percent through onTick, and calls onStep once a
 * full period has passed. onAttach starts or restarts the loop, and onDetach cancels it.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AutoScrollManager(
        val adapterScope: CoroutineScope,
        val autoScrollManagerListener: AutoScrollManagerListener
) {

    var timeBetwenChangeTab = 5_000L /* 5sec */
    var tickTime = 50L
    private var currentTick = 0
    /**
     * Fixed at construction from the initial values: 5000 / 50 = 100. onStep fires once
     * currentTick passes it, after 101 counted ticks, and ticks refused by shouldTick leave the
     * progress unchanged.
     */
    private val tickToChangeTab = timeBetwenChangeTab / tickTime

    private var timerJob: Job? = null

    private fun setupTimer() {
        adapterScope.launch {
            timerJob?.cancel()
            // Runs in its own scope rather than as a child of adapterScope, so each pass of the
            // loop checks adapterScope.isActive to stop when that scope ends.
            timerJob = CoroutineScope(Dispatchers.Main.immediate).launch {
                while (adapterScope.isActive) {
                    val percent = (currentTick.toFloat() / tickToChangeTab * 100f).toInt()
                    if (autoScrollManagerListener.shouldTick()) {
                        currentTick++
                        autoScrollManagerListener.onTick(percent)
                    }
                    if (currentTick > tickToChangeTab) {
                        autoScrollManagerListener.onStep()
                        currentTick = 0
                    }
                    delay(tickTime)
                }
            }
        }
    }

    fun resetTick() {
        currentTick = 0
        autoScrollManagerListener.onTick(0)
    }

    fun onAttach() {
        setupTimer()
    }

    fun onDetach() {
        timerJob?.cancel()
    }

    interface AutoScrollManagerListener {
        fun shouldTick(): Boolean
        fun onStep()
        fun onTick(percent: Int) {}
    }
}
