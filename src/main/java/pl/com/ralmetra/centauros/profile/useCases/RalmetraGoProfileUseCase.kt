/*
 * Reports whether the TakeAndGoDao agreement is accepted. A missing body, data or flag gives
 * false.
 */
package pl.com.ralmetra.centauros.profile.useCases

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao

class RalmetraGoProfileUseCase @Inject constructor(
    private val takeAndGoDao: TakeAndGoDao
) {

    suspend fun getRgoAgreementStatus(): Boolean {
        return try {
            (takeAndGoDao.getStatusTGAgreementAsync())
                .body()
                ?.data
                ?.isAccepted
                ?: false
        } catch (exception: Exception) {
            // Errors also give false, so callers cannot tell a failure from a refusal.
            exception.printStackTrace()
            false
        }
    }
}
