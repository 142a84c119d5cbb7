/*
 * Asks the server to open a news calendar window, optionally trying to claim the main prize, and
 * maps the returned body into a dashboard gift card flagged to animate. The request runs on the IO
 * dispatcher.
 */
package pl.com.ralmetra.centauros.calendar.usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao
import pl.com.ralmetra.centauros.calendar.CalendarCardMapper
import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift
import pl.com.ralmetra.centauros.calendar.model.DiscoverCalendarWindowBody

class DiscoverCalendarNewsUseCase @Inject constructor(
    private val calendarDao: CalendarDao,
    private val calendarCardMapper: CalendarCardMapper
) {
    suspend fun invoke(
        windowId: String,
        tryToClaimPrize: Boolean = false
    ): DashboardCalendarGift? = withContext(Dispatchers.IO) {
        // A thrown exception and an empty response body both become null, which skips mapping, so
        // callers get null for any failure instead of an error.
        return@withContext try {
            calendarDao.discoveryNewsWindow(
                DiscoverCalendarWindowBody(
                    windowId = windowId,
                    tryToClaimMainPrize = tryToClaimPrize
                )
            ).body()
        } catch (ex: Exception) {
            null
        }?.let {
            calendarCardMapper.invoke(it).apply { animate = true }
        }
    }
}
