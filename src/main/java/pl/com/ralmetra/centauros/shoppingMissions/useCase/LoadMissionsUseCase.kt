/*
 * Loads the user's shopping missions from the cart summary endpoint and maps each one into a
 * Mission tagged with a dashboard card id and name. loadOneMission reuses this full load to pick
 * one mission by id.
 */
package pl.com.ralmetra.centauros.shoppingMissions.useCase

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingMissionsDao
import pl.com.ralmetra.centauros.shoppingMissions.model.Mission

class LoadMissionsUseCase @Inject constructor(
    val shoppingMissionsDao: ShoppingMissionsDao,
    val shoppingMissionResponseMapper: ShoppingMissionResponseMapper,
) {


    suspend operator fun invoke(dashboardCardId: String, cardName: String): List<Mission> {

        // A failed call is printed and treated like an empty response, so callers get an empty
        // list instead of an exception.
        val response = try {
            shoppingMissionsDao.getCartSummaryDetailsAsync()
        } catch (e: Exception) {
            e.printStackTrace()

            null
        }

        // Entries the mapper returns null for are dropped.
        return (response?.body()?.userShoppingMissions?.mapNotNull {
            shoppingMissionResponseMapper.map(it, dashboardCardId, cardName)
        } ?: emptyList()).toMutableList()
    }

    suspend fun loadOneMission(missionID: String, dashboardCardId: String = "", cardName: String = ""): Mission? {

        val allMissions = invoke(dashboardCardId, cardName)

        // Each lookup fetches the whole list again. It returns null when no mission matches.
        return allMissions.firstOrNull { it.missionId == missionID }
    }

}
