/*
 * Polls the mission loader on a shared six-second ticker and reports behavioral mission data to
 * callbacks from coroutines on the IO dispatcher. Each refresh method starts a loop that reloads
 * missions on every tick it receives. cancelLimitRefresh ends all running loops by cancelling the
 * ticker, then installs a fresh ticker for later calls. Each tick goes to only one receiver, so
 * concurrent loops split the ticks between them.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker

import pl.com.ralmetra.centauros.shoppingMissionBehavioral.model.BehavioralMission
import pl.com.ralmetra.centauros.shoppingMissions.useCase.LoadMissionsUseCase

import timber.log.Timber

class BehavioralLimitRefreshUseCase @Inject constructor(
    private val loadMissionsUseCase: LoadMissionsUseCase
) {

    /**
     * The ticker waits 6000 ms between ticks and has no initial delay, so the first tick arrives
     * at once.
     */
    @Volatile
    private var tChannel : ReceiveChannel<Unit> = ticker(6000, 0)
    private val scope = CoroutineScope(Dispatchers.IO)

    fun invokeLimitRefreshById(dashboardCardId: String, cardName: String, missionId: String, response: (limit: Int) -> Unit) {
        scope.launch {
            try {
                // The channel is read once here, so replacing the field later leaves this loop on
                // the old channel, and only that channel's cancellation ends the loop.
                for (event in tChannel) {
                    try {
                        val missions = behavioralMissions(dashboardCardId, cardName)
                        val mission = missions.find { it.missionId == missionId }
                        // A missing mission or a missing limiting object reports 0.
                        val limit = mission?.limiting?.limitingValueLeft ?: 0
                        response.invoke(limit)
                    } catch (e: Exception) {
                        // Rethrown so that cancelling the channel ends the loop through the outer
                        // catch, instead of being logged on each tick.
                        if (e is kotlinx.coroutines.CancellationException) throw e
                        Timber.w(e)
                    }
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    fun invokeLimitRefreshAllMissions (dashboardCardId: String, cardName: String, response: (missions: List<BehavioralMission>) -> Unit) {
        scope.launch {
            try {
                for (event in tChannel) {
                    try {
                        val missions = behavioralMissions(dashboardCardId, cardName)
                        response.invoke(missions)
                    } catch (e: Exception) {
                        if (e is kotlinx.coroutines.CancellationException) throw e
                        Timber.w(e)
                    }
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    private suspend fun behavioralMissions(dashboardCardId: String, cardName: String) : List<BehavioralMission> {
        return loadMissionsUseCase.invoke(dashboardCardId, cardName).filterIsInstance<BehavioralMission>()
    }

    fun cancelLimitRefresh(){
        synchronized(this) {
            tChannel.cancel()
            // Replaced so that later refresh calls have a live ticker to poll.
            tChannel = ticker(6000L, 0)
        }
    }

}
