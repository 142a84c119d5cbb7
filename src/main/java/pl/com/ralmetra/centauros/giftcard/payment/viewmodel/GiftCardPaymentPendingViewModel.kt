/*
 * Drives a gift card payment through the P24 endpoints: payP24 loads payment data for an id and
 * publishes it, and checkP24Status polls a started payment until it is completed, canceled or out
 * of time. Both paths make their network calls on the IO dispatcher and report only through one
 * shared LiveData of PaymentState, written with postValue so that background threads can update
 * it. Errors, unsuccessful replies and missing bodies become Failure instead of escaping as
 * exceptions. An observer sees whichever state was posted last.
 */
package pl.com.ralmetra.centauros.giftcard.payment.viewmodel

import androidx.lifecycle.LiveData
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.P24Dao
import pl.com.ralmetra.centauros.paymentManager.model.P24Data
import pl.com.ralmetra.centauros.takeAndGo.payment.model.StatusP24Type
import retrofit2.Response

class GiftCardPaymentPendingViewModel @Inject constructor(
    val p24Dao: P24Dao,
    private val loginHelper: LoginHelper
) : BaseViewModel() {

    /**
     * PayP24Payment carries the data loaded by payP24, while Completed and Failure come from the
     * status poll or from any failed call.
     */
    sealed class PaymentState {
        data class PayP24Payment(val p24Data: P24Data?) : PaymentState()
        object Completed : PaymentState()
        object Failure : PaymentState()
    }

    /**
     * The mutable backing field is private, so only this class can post new states.
     */
    private val pendingState = MutableLiveData<PaymentState>()
    val state: LiveData<PaymentState> = pendingState

    /**
     * Launches the poll in viewModelScope, so it stops when the ViewModel is cleared; a null
     * statusId skips the call and posts nothing.
     */
    fun checkP24Status(statusId: Int?, elapsedSeconds: Long, limit: Long) {
        viewModelScope.launch {
            checkP24StatusSuspend(statusId, elapsedSeconds, limit)
        }
    }

    private suspend fun checkP24StatusSuspend(
        statusId: Int?,
        elapsedSeconds: Long,
        limit: Long
    ): Unit = withContext(Dispatchers.IO) {
        try {
            statusId?.let { id ->
                val response = p24Dao.getP24StatusAsync(id)

                if (response.isSuccessful) {
                    val statusString = response.body()?.value?.status
                    if (statusString != null) {
                        // A status outside COMPLETED, PENDING and CANCELED falls into the empty
                        // branch, which ends polling without posting any state.
                        when (StatusP24Type.getStatusP24Type(statusString)) {
                            StatusP24Type.COMPLETED -> {
                                pendingState.postValue(PaymentState.Completed)
                            }
                            StatusP24Type.PENDING -> {
                                // With limit 60000 and a starting elapsedSeconds of 0, PENDING
                                // replies at 0, 3000 … 57000 each wait and poll again, and a
                                // PENDING reply at 60000 posts Failure.
                                if (elapsedSeconds >= limit) {
                                    pendingState.postValue(PaymentState.Failure)
                                } else {
                                    // Poll the payment status again after a short pause
                                    delay(3000)
                                    // Each PENDING reply waits 3 s and recurses with the same id and
                                    // limit and elapsedSeconds advanced by the 3000 ms pause (the
                                    // callers pass the start and end times in milliseconds), nesting
                                    // one call per poll.
                                    checkP24StatusSuspend(id, elapsedSeconds + 3000, limit)
                                }
                            }
                            StatusP24Type.CANCELED -> {
                                pendingState.postValue(PaymentState.Failure)
                            }
                            else -> {}
                        }
                    } else {
                        pendingState.postValue(PaymentState.Failure)
                        // A missing status posts Failure without polling again.
                        return@let
                    }

                } else {
                    pendingState.postValue(PaymentState.Failure)
                    return@let
                }

            }
        } catch (e: Exception) {
            // Nested polls run inside this try, so their exceptions land here too, including the
            // CancellationException thrown when the coroutine is cancelled.
            pendingState.postValue(PaymentState.Failure)
        }
    }

    /**
     * A logged-in user's request sends only the id, and the token is used only when isLoged is
     * false.
     */
    private suspend fun selectP24DataCall(id: Int, token: String): Response<P24Data.ServerResponse> {
        return when {
            loginHelper.isLoged -> p24Dao.getP24DataAsync(id)
            else -> p24Dao.getP24DataNoLoggedAsync(id, token)
        }
    }

    /**
     * Unlike checkP24Status this is suspend, so the caller supplies the scope; PayP24Payment is
     * posted only when the reply succeeds and has a non-null value.
     */
    suspend fun payP24(id: Int, token: String) = withContext(Dispatchers.IO) {
        try {
            val response = selectP24DataCall(id, token)
            if (response.isSuccessful) {
                val p24Data = response.body()?.value
                if (p24Data != null) {
                    pendingState.postValue(PaymentState.PayP24Payment(p24Data))
                } else {
                    pendingState.postValue(PaymentState.Failure)
                }
            } else {
                pendingState.postValue(PaymentState.Failure)
            }
        } catch (e: Exception) {
            pendingState.postValue(PaymentState.Failure)
        }
    }
}
