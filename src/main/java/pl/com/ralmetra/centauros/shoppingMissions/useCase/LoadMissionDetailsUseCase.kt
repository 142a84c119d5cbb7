/*
 * Fetches one shopping mission's details from the web API and maps them into a MissionDetail, with
 * null standing for any failure.
 */
package pl.com.ralmetra.centauros.shoppingMissions.useCase

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingMissionsDao
import pl.com.ralmetra.centauros.shoppingMissions.model.MissionDetail
import timber.log.Timber

class LoadMissionDetailsUseCase @Inject constructor(
    val shoppingMissionsDao: ShoppingMissionsDao,
    val loadMissionDetailsMapper: LoadMissionDetailsMapper
) {

    suspend operator fun invoke(missionId: String): MissionDetail? {
        // A thrown exception is logged and becomes null. A null body also skips the mapper, which
        // can itself return null for incomplete data.
        return try {

            shoppingMissionsDao.getShoppingMissionDetails(missionId).body()

        } catch (e: Exception) {
            Timber.w(e)
            null
        }?.let {
            loadMissionDetailsMapper.map(it)
        }

    }

}
