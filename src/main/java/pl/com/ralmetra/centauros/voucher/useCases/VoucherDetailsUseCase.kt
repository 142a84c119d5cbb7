/*
 * Gathers the data for a limited-offer voucher screen and wraps the voucher actions, logging
 * failures instead of throwing them. invoke finds the voucher among the limited offers and adds a
 * regulation link unless it is a festival offer. It then combines the voucher with the regulation
 * and newsletter state into one callback. A shared ticker channel drives a repeating count refresh
 * until it is cancelled, and cancelling swaps in a fresh channel so a later refresh can start
 * again.
 */
package pl.com.ralmetra.centauros.voucher.useCases

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.RegulationsLinkDownloadUseCase
import pl.com.ralmetra.centauros.basic.webApi.dao.LoyaltyDao
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails
import pl.com.ralmetra.centauros.dashboard.network.model.VoucherResponse
import pl.com.ralmetra.centauros.notifications.useCase.LimitedOfferInNewsletterUseCase
import pl.com.ralmetra.centauros.notifications.useCase.LimitedOfferRegisterInNotificationUseCase
import pl.com.ralmetra.centauros.notifications.useCase.LimitedOfferVouchersCase
import pl.com.ralmetra.centauros.notifications.useCase.LimitedOfferVouchersCountUseCase
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.voucher.model.VoucherUseCaseData
import timber.log.Timber

class VoucherDetailsUseCase @Inject constructor(private val limitedOfferVouchersCountUseCase: LimitedOfferVouchersCountUseCase,
                                                         internal val voucherRegulationUseCase: VoucherRegulationUseCase,
                                                         private val activateVoucherUseCase: ActivateVoucherUseCase,
                                                         internal val newsletterUseCase: LimitedOfferInNewsletterUseCase,
                                                         private val limitedOfferRegisterInNotificationUseCase: LimitedOfferRegisterInNotificationUseCase,
                                                         private val fastActionUseCase: LimitedOfferVouchersCase,
                                                         private val regulationsLinkDownloadUseCase: RegulationsLinkDownloadUseCase) {
    /**
     * Ticks once at once (zero initial delay), then every 6000 ms; it is a var so
     * cancelVoucherNumberRefresh can replace it.
     */
    private var tickerChannel: ReceiveChannel<Unit> = ticker(6000, 0)

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    operator fun invoke(couponId: Int, response: (VoucherUseCaseData) -> Unit) {
        // Runs in a new IO scope, separate from the scope field, so the callback is invoked on an
        // IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                response(VoucherUseCaseData(
                    voucherDetails = getLimitedOfferVoucher(couponId),
                    voucherRegulation = voucherRegulationUseCase.invokeGet(),
                    isNewsletterAccepted = newsletterUseCase()
                ))
            } catch (exc: Exception) {
                // A failure in any of the three lookups replaces the whole result with the empty
                // value.
                response(VoucherUseCaseData.empty())
                Timber.w(exc)
            }
        }
    }

    /**
     * Returns null when no offer matches couponId, and the first match when several do; apply sets
     * agreementUrl on that found object and returns it.
     */
    internal suspend fun getLimitedOfferVoucher(couponId: Int): VoucherDetails? =
        fastActionUseCase.invoke()
            .firstOrNull { it.couponId == couponId }?.apply {
                if (!festival) {
                    // A failed link download only leaves agreementUrl null; it does not fail the
                    // voucher lookup.
                    agreementUrl = getLimmitedOfferRegulation()
                }
            }

    private suspend fun getLimmitedOfferRegulation(): String? =
        try { regulationsLinkDownloadUseCase.getRegulationsLink("76defcfc-533f-4fb5-b89d-e001206fd1e9") }
        catch (exc: Exception) {
            Timber.w(exc)
            null
        }

    fun invokeVoucherNumberRefresh(voucherId: String, response: (Int) -> Unit) {
        scope.launch {
            try {
                // Each tick sends one count request; cancelling the channel ends the loop through
                // the catch, and two concurrent calls would split the ticks between them.
                for (unused in tickerChannel) {
                    response(limitedOfferVouchersCountUseCase(voucherId = voucherId))
                }
            } catch (error: Exception) {
                Timber.w(error)
            }
        }
    }

    fun cancelVoucherNumberRefresh() {
        tickerChannel.cancel()
        // The new ticker's first tick waits until a refresh loop receives it.
        tickerChannel = ticker(6000, 0)
    }

    suspend fun activateVoucher(voucherId: String, activateAction: (VoucherResponse.Voucher?) -> Unit) {
        try {
            activateAction(activateVoucherUseCase(voucherId = voucherId))
            // Runs only when the activation call did not throw, even if it returned null.
            IxleraHelper.activatedDashboardLimitedOffer(voucherId)
        } catch (error: Exception) {
            // Null tells the callback that activation failed.
            activateAction(null)
            Timber.w(error)
        }
    }

    suspend fun registerNewsletter(register: Boolean, voucherDetails: VoucherDetails) {
        try {
            limitedOfferRegisterInNotificationUseCase(register, voucherDetails)
        } catch (error: Exception) {
            Timber.w(error)
        }
    }

    class ActivateVoucherUseCase @Inject constructor(private val loyaltyDao: LoyaltyDao) {
        suspend operator fun invoke(voucherId: String): VoucherResponse.Voucher? =
            loyaltyDao.activateVoucher(voucherId = voucherId).body()
    }
}
