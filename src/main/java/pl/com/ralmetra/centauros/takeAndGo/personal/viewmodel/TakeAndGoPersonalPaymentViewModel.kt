/*
 * Runs the cancel step: cancelOrders makes one server call in viewModelScope and reports WORKING,
 * then SUCCESS or FAILED, on progressOperation. clearList only empties the local list and has to
 * be called on its own.
 */
package pl.com.ralmetra.centauros.takeAndGo.personal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.productV2.model.ProductOperation
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface
import timber.log.Timber

/**
 * The age-verification step of scan-and-go: the user may give up the shopping, which cancels the
 * open orders on the server and empties the local scanned list.
 */
class TakeAndGoPersonalPaymentViewModel @Inject constructor(
    val takeAndGoDao: TakeAndGoDao,
    val ralmetraGoHelper: RalmetraGoHelperInterface
) : RalmetraViewModel() {

    private val _progressOperation = MutableLiveData<ProductOperation>()
    val progressOperation: LiveData<ProductOperation> = _progressOperation

    fun cancelOrders() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so value is set directly rather than posted.
            _progressOperation.value = ProductOperation(OperationState.WORKING)
            try {
                val response = takeAndGoDao.cancelOrdersAsync().await()
                // An unsuccessful response and a thrown exception end in the same FAILED state and
                // message.
                _progressOperation.value =
                    if (response.isSuccessful) ProductOperation(OperationState.SUCCESS)
                    else ProductOperation(OperationState.FAILED, "Nie udało się anulować zakupów")
            } catch (e: Exception) {
                // Any exception from starting or awaiting the call is logged and reported as
                // FAILED.
                Timber.w(e)
                _progressOperation.value = ProductOperation(OperationState.FAILED, "Nie udało się anulować zakupów")
            }
        }
    }

    fun clearList() {
        // Sends nothing to the server and posts no progress state.
        ralmetraGoHelper.clearList()
    }
}
