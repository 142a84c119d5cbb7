/*
 * Nested data classes mirror the participant info payload: the caller's own registration data,
 * including payment, preferences, race number and run history, plus capacity figures for the race.
 * Nearly every field is nullable, so consumers must cope with missing sections.
 */
package pl.com.ralmetra.centauros.ralmetraRun.model

import java.util.Date

data class ParticipantResponse(
    val participantData: ParticipantDataResponse?,
    val raceInfo: RaceInfoResponse?
) {

    data class ParticipantDataResponse(
        val payment: PaymentResponse?,
        val preferences: PreferencesResponse?,
        val raceNumber: Int?,
        val userId: Int?,
        val runsHistory: List<RunHistoryResponse>?
    ) {

        data class PaymentResponse(
            val amount: Double?,
            var isPaid: Boolean?,
            val paidAt: String?
        )

        data class PreferencesResponse(
            val mobilityType: String?,
            val name: String?,
            val shopNumber: Int?,
            val userType: String?,
            val age: Int
        )

        data class RunHistoryResponse(
            val distance: Double,
            val time: String,
            val runType: String,
            val kcal: Int,
            val speed: Double,
            val createdAt: Date
        )
    }

    data class RaceInfoResponse(
        val isRegistrationPossible: Boolean?,
        val participantsLimit: Int?,
        val participantsRemainingPool: Int?,
        val participantsTotalPaid: Int?
    )
}
