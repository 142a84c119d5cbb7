/*
 * Adds or removes a drop for the user through the calendar API. Each call returns true only for a
 * successful HTTP response.
 */
package pl.com.ralmetra.centauros.dropalert

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao
import timber.log.Timber

class SaveToDropAlertUseCase @Inject constructor(
    private val calendarDao: CalendarDao,
) {

    /**
     * Any exception is logged as a warning and becomes false.
     */
    suspend fun saveToDropAlert(dropId: String) = try {
        calendarDao.saveToDropAlert(dropId).isSuccessful
    } catch (t: Exception) {
        Timber.w(t)
        false
    }

    suspend fun removeFromDropAlert(dropId: String) = try {
        calendarDao.removeFromDropAlert(dropId).isSuccessful
    } catch (t: Exception) {
        Timber.w(t)
        false
    }
}
