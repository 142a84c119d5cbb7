/*
 * Polls the status of a P24 payment until it settles and reports the outcome as Completed or
 * Failure. checkP24Status launches a coroutine in viewModelScope, and the suspend function makes
 * each request on Dispatchers.IO with a blocking execute call. COMPLETED and CANCELED end the
 * poll, PENDING repeats until checkCount reaches iterationForCheck, and any other status type
 * posts nothing. An unsuccessful HTTP response, a missing status, or an exception posts Failure.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.P24Dao
import pl.com.ralmetra.centauros.takeAndGo.payment.model.StatusP24
import pl.com.ralmetra.centauros.takeAndGo.payment.model.StatusP24Type

class TakeAndGoPaymentWorkingViewModel @Inject constructor(val p24Dao: P24Dao) : BaseViewModel() {

    private val mutableStatus = MutableLiveData<StatusResult>()
    val status: LiveData<StatusResult> = mutableStatus

    /**
     * Each call starts an independent poll. Calling it again while one is pending runs both, and
     * both post to the same status.
     */
    fun checkP24Status(p24Id: Int?, checkCount: Long, iterationForCheck: Long) {
        viewModelScope.launch {
            checkP24StatusSuspend(p24Id, checkCount, iterationForCheck)
        }
    }

    private suspend fun checkP24StatusSuspend(
        p24Id: Int?,
        checkCount: Long,
        iterationForCheck: Long
    ) {
        withContext(Dispatchers.IO) {
            try {
                // A null id returns without posting anything, so observers get no result.
                p24Id ?: return@withContext

                // execute blocks the IO thread, so cancelling viewModelScope takes effect at the
                // delay rather than during a request.
                val response = p24Dao.getp24Status(p24Id).execute()
                if ((response.isSuccessful).not()) {
                    mutableStatus.postValue(StatusResult.Failure)
                    return@withContext
                }

                // A null body or null value gives null, which posts Failure below. A non-null
                // value of another type throws and is caught as Failure.
                val statusP24Response = response.body()?.value as StatusP24?
                val statusP24 = statusP24Response?.status
                if (statusP24 == null) {
                    mutableStatus.postValue(StatusResult.Failure)
                    return@withContext
                }

                val statusP24Type = StatusP24Type.getStatusP24Type(statusP24)
                when (statusP24Type) {
                    StatusP24Type.COMPLETED -> {
                        mutableStatus.postValue(StatusResult.Completed)
                    }
                    StatusP24Type.PENDING -> {
                        // The limit is checked before waiting. For example, with checkCount 0 and
                        // iterationForCheck 9000, requests run at 0, 3000, 6000 and 9000, and the
                        // fourth one posts Failure if the status is still pending.
                        if (checkCount >= iterationForCheck) {
                            mutableStatus.postValue(StatusResult.Failure)
                            return@withContext
                        }
                        // Pending polls again in the same coroutine after 3 seconds, with
                        // checkCount advanced by that pause (the callers pass the start and end
                        // times in milliseconds).
                        delay(3000)
                        //Ponowne sprawdzenie
                        checkP24StatusSuspend(p24Id, checkCount + 3000, iterationForCheck)
                    }
                    StatusP24Type.CANCELED -> {
                        mutableStatus.postValue(StatusResult.Failure)
                    }
                    else -> {
                        //Nic nie robi
                    }
                }
            } catch (ex: Exception) {
                // Covers network errors and cast failures alike; the poll stops with no retry.
                mutableStatus.postValue(StatusResult.Failure)
            }
        }
    }

    /**
     * Pending states are never posted, so observers get at most one value per poll, when it ends.
     */
    sealed class StatusResult {
        object Completed : StatusResult()
        object Failure : StatusResult()
    }
}
