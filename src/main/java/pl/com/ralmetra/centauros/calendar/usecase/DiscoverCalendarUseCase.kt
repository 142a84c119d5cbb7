/*
 * Turns a calendar window into a displayable gift by asking CalendarDao to open it on the IO
 * dispatcher. Both entry points pass the response body through CalendarCardMapper and mark the
 * result for animation. Any exception or missing body yields null, and nothing is logged.
 */
package pl.com.ralmetra.centauros.calendar.usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao
import pl.com.ralmetra.centauros.calendar.CalendarCardMapper
import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift
import pl.com.ralmetra.centauros.calendar.adapter.StateGift
import pl.com.ralmetra.centauros.calendar.model.DiscoverCalendarWindowBody

class DiscoverCalendarUseCase @Inject constructor(
    private val calendarDao: CalendarDao,
    private val calendarCardMapper: CalendarCardMapper
) {
    suspend operator fun invoke(windowId: String): DashboardCalendarGift? = withContext(Dispatchers.IO) {
        val discoveryResult = try {
            calendarDao.openCard(windowId).body()
        } catch (e: Exception) {
            null
        }
        discoveryResult?.let {
            // Only this path forces the state to Open, overriding whatever state the mapper
            // produced; animate is set after the copy so the returned instance carries it.
            val calendarGift = calendarCardMapper(it).copy(state = StateGift.Open)
            calendarGift.animate = true
            return@withContext calendarGift
        }
        return@withContext null
    }

    suspend fun discoverWithAssignment(windowId: String, assignMainPrize: Boolean): DashboardCalendarGift? = withContext(Dispatchers.IO) {
        val discoveryResult = try {
            // Unlike invoke, this sends the assignMainPrize flag through a different DAO call and
            // keeps the mapper's state unchanged.
            calendarDao.discoveryWindow(DiscoverCalendarWindowBody(windowId, assignMainPrize)).body()
        } catch (e: Exception) {
            null
        }
        discoveryResult?.let {
            val calendarGift = calendarCardMapper(it)
            calendarGift.animate = true
            return@withContext calendarGift
        }
        return@withContext null
    }
}
