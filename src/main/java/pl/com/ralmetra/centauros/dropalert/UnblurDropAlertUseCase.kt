/*
 * Asks the calendar API to reveal a drop. It returns true only for a successful response, and logs
 * any exception as a warning and returns false.
 */
package pl.com.ralmetra.centauros.dropalert

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao
import timber.log.Timber

class UnblurDropAlertUseCase @Inject constructor(
    private val calendarDao: CalendarDao,
) {

    suspend fun unblurDropAlert(dropId: String) = try {
        calendarDao.revealToDropAlert(dropId).isSuccessful
    } catch (t: Exception) {
        Timber.w(t)
        false
    }
}
