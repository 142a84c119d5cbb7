/*
 * Opens a smile calendar window by id on the IO dispatcher and maps the response body into a
 * dashboard gift card set to animate.
 */
package pl.com.ralmetra.centauros.calendar.usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao
import pl.com.ralmetra.centauros.calendar.CalendarCardMapper
import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift

class DiscoverCalendarSmileUseCase @Inject constructor(
    private val calendarDao: CalendarDao,
    private val calendarCardMapper: CalendarCardMapper
) {
    suspend fun invoke(windowId: String): DashboardCalendarGift? = withContext(Dispatchers.IO) {
        // Exceptions and a null body both yield null and skip the mapper.
        return@withContext try {
            calendarDao.discoveryWindowSmile(windowId).body()
        } catch (ex: Exception) {
            null
        }?.let {
            calendarCardMapper.invoke(it).apply { animate = true }
        }
    }
}
