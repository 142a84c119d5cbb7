/*
 * Loads the news calendar on the IO dispatcher and maps each card to a DashboardCalendarGift,
 * returning a list rather than null.
 */
package pl.com.ralmetra.centauros.calendar.usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao
import pl.com.ralmetra.centauros.calendar.CalendarCardMapper
import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift
import timber.log.Timber

class LoadCalendarNewsUseCase @Inject constructor(
    private val calendarDao: CalendarDao,
    private val calendarCardMapper: CalendarCardMapper
) {
    suspend operator fun invoke(): List<DashboardCalendarGift> = withContext(Dispatchers.IO) {
        return@withContext try {
            // A null body or null calendar list falls back to an empty list, which is logged at
            // info level; an exception is logged as a warning and also gives an empty list.
            calendarDao.loadNewsCalendar().body()?.calendar?.map { card -> calendarCardMapper(card) }
                ?: emptyList<DashboardCalendarGift>().also { Timber.i("calendarCardMapper  $it") }
        } catch (e: Exception) {
            Timber.w(e)
            emptyList()
        }
    }
}
