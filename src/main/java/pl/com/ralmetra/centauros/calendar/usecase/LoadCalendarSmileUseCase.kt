/*
 * Loads the smile calendar on the IO dispatcher and wraps its mapped cards, together with the
 * opened-all-windows flag, in a CalendarDetails that is never null.
 */
package pl.com.ralmetra.centauros.calendar.usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao
import pl.com.ralmetra.centauros.calendar.CalendarCardMapper
import pl.com.ralmetra.centauros.calendar.model.CalendarDetails
import timber.log.Timber

class LoadCalendarSmileUseCase @Inject constructor(
    private val calendarDao: CalendarDao,
    private val calendarCardMapper: CalendarCardMapper
) {
    suspend operator fun invoke(): CalendarDetails = withContext(Dispatchers.IO) {
        return@withContext try {
            val allWindowsResponse = calendarDao.loadCalendarSmile().body()
            val cards = allWindowsResponse?.calendarDetails?.calendar?.map { calendarCardMapper(it) } ?: emptyList()
            // Missing details give no cards and openedAllWindows false; an exception is logged and
            // yields the same default, so an empty result may also mean failure.
            CalendarDetails(cards, allWindowsResponse?.calendarDetails?.openedAllWindows ?: false)
        } catch (e: Exception) {
            Timber.w(e)
            CalendarDetails(emptyList(), false)
        }
    }
}
