/*
 * Fetches the participant's run history through the DAO and turns each run into a RalmetraRunRace,
 * either filtered to test runs, kept whole, or reduced to the first real run. Each public method
 * makes its own fresh DAO call through getParticipationInfo, so nothing is cached between calls.
 * Each method returns null when that call fails or has no body.
 */
package pl.com.ralmetra.centauros.ralmetraRun.results.usecase

import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import pl.com.ralmetra.centauros.ralmetraRun.RalmetraRunDao
import pl.com.ralmetra.centauros.ralmetraRun.model.ParticipantResponse
import pl.com.ralmetra.centauros.ralmetraRun.results.model.RalmetraRunRace

class LoadRaceHistoryUseCase  @Inject constructor(
    private val ralmetraRunDao: RalmetraRunDao
) {

    suspend fun getTestRaces(): List<RalmetraRunRace>? {
        val participationInfo = getParticipationInfo()

        return participationInfo?.participantData?.runsHistory
            ?.filter { it.runType == "Test" }
            ?.map { mapRaceResultToRalmetraRunRace(it, participationInfo.participantData) }
    }

    suspend fun getAllRaces(): List<RalmetraRunRace>? {
        val participationInfo = getParticipationInfo()

        return participationInfo?.participantData?.runsHistory
            ?.map { mapRaceResultToRalmetraRunRace(it, participationInfo.participantData) }
    }

    private suspend fun getParticipationInfo(): ParticipantResponse? {
        val response = ralmetraRunDao.getParticipantInfo()
        val body = response.body()

        // An unsuccessful response is treated like a missing body, so callers see null in both
        // cases.
        return if (response.isSuccessful && body != null) body else null
    }

    suspend fun getMainRace(): RalmetraRunRace? {
        val participationInfo = getParticipationInfo()

        // Takes the first "Real" run in history order, giving null rather than an empty list when
        // there is none.
        return participationInfo?.participantData?.runsHistory
            ?.filter { it.runType == "Real" }
            ?.map { mapRaceResultToRalmetraRunRace(it, participationInfo.participantData) }
            ?.firstOrNull()
    }

    private fun mapRaceResultToRalmetraRunRace(
        runHistoryResponse: ParticipantResponse.ParticipantDataResponse.RunHistoryResponse,
        participantData: ParticipantResponse.ParticipantDataResponse?
    ): RalmetraRunRace = RalmetraRunRace(
        participantData?.preferences?.name ?: "",
        runHistoryResponse.time,
        "${runHistoryResponse.distance}",
        "${participantData?.preferences?.age}",
        runHistoryResponse.kcal,
        runHistoryResponse.speed,
        SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(runHistoryResponse.createdAt),
        runHistoryResponse.runType == "Test"
    )
}
