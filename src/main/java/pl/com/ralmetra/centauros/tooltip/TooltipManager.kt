/*
 * Holds the tooltip tutorial state as LiveData of a step plus an update flag for observers to act
 * on. nextStep walks the steps backward from CARD to NONE, skip jumps straight to NONE, and
 * onResume re-posts the current step with update set after a one-second delay. updateView
 * repositions the tooltip currently shown, if any.
 */
package pl.com.ralmetra.centauros.tooltip

import android.view.View
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Singleton
class TooltipManager @Inject constructor(
    private var shouldShowTooltipUseCase: ShouldShowTooltipUseCase
) {
    var currentTooltip: TooltipView? = null
    val liveData = MutableLiveData(TooltipState(TooltipStep.NONE, false))
    /**
     * Replaced on every onResume, so only the latest delayed post can still run.
     */
    var scope = CoroutineScope(Dispatchers.Main)

    suspend fun showTutorial(): Boolean {
        return false
    }

    fun nextStep() {
        // The initial state and every post are non-null, so the value is null only if a queued
        // post has not landed yet.
        val step = liveData.value!!.step
        // Order runs CARD, USEFUL_IN_SHOP, RGO, FAVORITE, then NONE. NONE maps to itself, so extra
        // calls stay at NONE, and every new state has update false.
        val value = when (step) {
            TooltipStep.NONE -> TooltipStep.NONE
            TooltipStep.FAVORITE -> TooltipStep.NONE
            TooltipStep.RGO -> TooltipStep.FAVORITE
            TooltipStep.USEFUL_IN_SHOP -> TooltipStep.RGO
            TooltipStep.CARD -> TooltipStep.USEFUL_IN_SHOP
            else -> TooltipStep.NONE
        }

        liveData.postValue(TooltipState(value, false))
    }

    fun onResume() {
        // Cancelling drops a pending delayed post, so resumes less than a second apart yield one
        // update.
        scope.cancel()
        scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            delay(1_000)
            if (isActive) {
                // The step is read after the delay, so a step change made meanwhile is kept and
                // only the update flag flips.
                val step = liveData.value!!.step
                liveData.postValue(TooltipState(step, true))
            }
        }
    }

    fun skip() {
        liveData.postValue(TooltipState(TooltipStep.NONE, false))
    }

    fun updateView(anchor: View?) {
        when {
            anchor != null -> {
                // resetAnchor true keeps the arrows where they are, and a null anchor changes
                // nothing.
                currentTooltip?.updatePosition(anchor, true)
            }
            else -> {

            }
        }
    }

    enum class TooltipStep {
        NONE,
        FAVORITE,
        RGO,
        USEFUL_IN_SHOP,
        CARD
    }

    /**
     * update is true only in states posted by onResume.
     */
    class TooltipState(val step: TooltipStep, val update: Boolean)
}
