/*
 * Gets the file URL for a regulation through RegulationsDao, with up to five tries. Each failure
 * is logged as a warning, and null is returned when all five fail.
 */
package pl.com.ralmetra.centauros.basic

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import pl.com.ralmetra.centauros.basic.webApi.dao.RegulationsDao
import timber.log.Timber

class RegulationsLinkDownloadUseCase @Inject constructor(
    private val regulationsDao: RegulationsDao
) {
    suspend fun getRegulationsLink(regulationId: String): String? {
        for (attempt in 0..4) {
            try {
                val response = regulationsDao.loadRegulations(regulationId)
                return response.fileUrl
            } catch (exception: Exception) {
                // Rethrown so that cancelling the coroutine ends the loop instead of starting
                // another try.
                if (exception is CancellationException) throw exception
                Timber.w(exception)
            }
        }

        return null
    }
}
