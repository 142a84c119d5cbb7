/*
 * Loads the calendar from the web API on the IO dispatcher and maps each returned card to a
 * dashboard gift item. It returns an empty list when data is missing or any exception is thrown.
 */
package pl.com.ralmetra.centauros.calendar.usecase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao
import pl.com.ralmetra.centauros.calendar.CalendarCardMapper
import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift

import timber.log.Timber

class LoadCalendarUseCase @Inject constructor(
    private val calendarDao: CalendarDao,
    private val calendarCardMapper: CalendarCardMapper,
) {

    suspend operator fun invoke(): List<DashboardCalendarGift> = withContext(Dispatchers.IO) {
        try {
            val response = calendarDao.loadCalendar()
            val data = response.body()
            // A null body or a null calendar field ends the block early with an empty list instead
            // of failing.
            val cards = data?.calendar ?: return@withContext emptyList()
            cards.map { card ->
                calendarCardMapper(card)
            }
        } catch (e: Exception) {
            // Failures are logged as warnings and swallowed, so callers cannot tell an error from
            // an empty calendar.
            Timber.w(e)
            emptyList()
        }
    }

}
