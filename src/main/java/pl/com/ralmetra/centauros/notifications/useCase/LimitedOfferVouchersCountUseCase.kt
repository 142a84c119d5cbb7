/*
 * Returns the available pool count for one voucher from the calendar endpoint.
 */
package pl.com.ralmetra.centauros.notifications.useCase

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao

class LimitedOfferVouchersCountUseCase @Inject constructor(
    val calendarDao: CalendarDao
) {
    suspend operator fun invoke(voucherId: String): Int {
        return try {
            val voucherCount = calendarDao.loadVoucherCount(voucherId).body()
            // -1 stands for a missing body, a null pool or a thrown error alike.
            voucherCount?.availablePool ?: -1
        } catch (e: Exception) {
            -1
        }
    }
}
