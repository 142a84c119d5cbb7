/*
 * Wraps the run's payment calls on RalmetraRunDao: starting a payment for an amount and reading
 * its status. The two methods fail differently. Starting a payment logs non-cancellation
 * exceptions and returns null instead. The status call lets exceptions propagate and gives null
 * only when the response body or its data is missing.
 */
package pl.com.ralmetra.centauros.ralmetraRun.payment

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.ralmetraRun.RalmetraRunDao
import pl.com.ralmetra.centauros.ralmetraRun.payment.model.InitializeBody
import pl.com.ralmetra.centauros.ralmetraRun.payment.model.InitializeResponse
import pl.com.ralmetra.centauros.ralmetraRun.payment.model.StatusResponse
import retrofit2.Response
import timber.log.Timber

class PaymentUseCase @Inject constructor(
    private val ralmetraRunDao: RalmetraRunDao
) {
    /**
     * Exceptions other than cancellation are logged and swallowed, so null means the request threw, not that the server
     * answered with an error status.
     */
    suspend fun initializePayment(amount: Double): Response<BaseServerResponseV5<InitializeResponse>>? {
        return try {
            val body = InitializeBody(amount)
            ralmetraRunDao.initializePaymentRalmetraRun(body)
        } catch (exception: Exception) {
            // Rethrowing cancellation keeps coroutine cancellation working rather than logging it
            // as an error and returning null.
            if (exception is CancellationException) throw exception
            Timber.e(exception)
            null
        }
    }

    suspend fun statusPayment(): StatusResponse? {
        return ralmetraRunDao.statusPaymentRalmetraRun().body()?.data
    }
}
