/*
 * Sends a shopping mission answer through the DAO and turns the outcome into a Boolean.
 */
package pl.com.ralmetra.centauros.shoppingMissions.useCase

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingMissionsDao
import pl.com.ralmetra.centauros.shoppingMissions.model.ShoppingMissionAnswerBody

class SendMissionAnswerUseCase @Inject constructor(
    private val shoppingMissionsDao: ShoppingMissionsDao
) {

    suspend operator fun invoke(missionId: String, answer: String): Boolean {
        return try {
            shoppingMissionsDao.sendResponse(missionId, ShoppingMissionAnswerBody(answer))
            true
        } catch (e: Exception) {
            // Every Exception thrown by sendResponse becomes false, so callers learn only whether
            // the send succeeded, not why it failed.
            false
        }
    }
}
