/*
 * Records a change of the limited-offer agreement. It caches the choice under the key the
 * newsletter use case reads, sends and flushes a tracker event carrying the agreement flag and
 * voucher id, and updates the voucher's flag.
 */
package pl.com.ralmetra.centauros.notifications.useCase

import com.ixlera.sdk.event.Tracker
import com.ixlera.sdk.event.TrackerParams
import com.ixlera.sdk.event.model.CustomEvent
import kotlinx.coroutines.delay
import pl.com.ralmetra.centauros.basic.utils.CacheUtils
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails
import timber.log.Timber
import javax.inject.Inject

class LimitedOfferRegisterInNotificationUseCase @Inject constructor(val limitedOfferUseCase: LimitedOfferUseCase,
                                                                    val cacheUtils: CacheUtils) {

    suspend operator fun invoke(register: Boolean, voucherDetails: VoucherDetails) {
        Timber.d("get change agreement $register")
        val paramsBuilder = TrackerParams.Builder()
        // The flag is sent as "1" or "0", the same string form that
        // LimitedOfferInNewsletterUseCase treats as agreement.
        paramsBuilder.add("agreement", if (register) "1" else "0")
        paramsBuilder.add("voucherId", voucherDetails.voucherId)
        // Caching the choice lets later reads return it without fetching the document.
        cacheUtils.addToCache(register, "LimitedOfferInNewsletter", 30000L)
        Tracker.send(CustomEvent("user.notification.offer", "user.notification.limited.offer", paramsBuilder.build()))
        Tracker.flush()
        voucherDetails.notificationRegistered = register
        delay(500)
    }
}
