/*
 * Fetches the gift survey result for a range of calendar windows and a question, passing all three
 * arguments unchanged to CalendarDao on the IO dispatcher.
 */
package pl.com.ralmetra.centauros.calendar.usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao
import pl.com.ralmetra.centauros.dashboard.network.model.CalendarContinuityResponse
import timber.log.Timber

class LoadCalendarGiftSurveyUseCase @Inject constructor(
    private val calendarDao: CalendarDao
) {
    suspend operator fun invoke(firstWidowId: String, lastWindowId: String, question: String): CalendarContinuityResponse? =
        withContext(Dispatchers.IO) {
            return@withContext try {
                calendarDao.checkGiftSurvey(firstWidowId, lastWindowId, question).body()
            } catch (e: Exception) {
                // A thrown exception becomes null, the same result as a missing body, so callers
                // cannot tell the two apart.
                Timber.w(e)
                null
            }
        }
}
