/*
 * Runs view-model requests and delivers their Resource results to LiveData, a StateFlow or a
 * caller's channel. Every path goes through baseChannelFlowRequest, which collects the request
 * flow on the IO dispatcher, forwards each Resource into a Channel and closes that channel once a
 * final Success or Failure arrives. The protected wrappers collect the flow that
 * buildFlowWithChannel builds around that channel. They switch to the main dispatcher and publish
 * each value, passing each Failure to an optional error handler first. Errors emitted on
 * errorMessageFlow are collected for the view model's lifetime and presented on the main screen.
 */
package co.lorralor.pointsavatar.common.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.lorralor.pointsavatar.common.flow.buildFlowWithChannel
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.common.model.error.Server4XXError
import co.lorralor.pointsavatar.common.view.MainScreenDisplay
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base view model with shared request and error handling.
 */
open class BaseViewModel : ViewModel() {

    // Errors emitted to this flow are passed to handleErrorData
    val errorMessageFlow = MutableSharedFlow<CombinedErrorData>()

    /**
     * Holds only the job from the latest baseChannelFlowRequest call, since each call overwrites
     * it; onCleared cancels it if it is still active.
     */
    private var mJob: Job? = null

    // Presents the error on the main screen
    open fun handleErrorData(errorData: CombinedErrorData) {
        MainScreenDisplay.presentError(errorData)
    }

    init {
        // Collection runs in viewModelScope, so it lasts until the view model is cleared.
        viewModelScope.launch {
            errorMessageFlow.collect { handleErrorData(it) }
        }
    }

    protected fun <T> baseRequest(
        liveData: MutableLiveData<Resource<T>>,
        errorHandler: CoroutinesErrorHandler?,
        request: () -> Flow<Resource<T>>
    ) {
        viewModelScope.launch {
            buildFlowWithChannel {
                baseChannelFlowRequest(flowData = it, request = request)
            }.collect {
                // LiveData.value may only be set on the main thread, hence the switch; the error
                // handler sees a Failure before the LiveData does.
                withContext(Dispatchers.Main) {
                    if (errorHandler != null && it is Resource.Failure) {
                        errorHandler.onCodeMessageError(it)
                    }
                    liveData.value = it
                }
            }
        }
    }

    protected fun <T> baseResourceStateRequest(
        stateData: MutableStateFlow<Resource<T>>,
        errorHandler: CoroutinesErrorHandler?,
        request: () -> Flow<Resource<T>>
    ) {
        viewModelScope.launch {
            buildFlowWithChannel {
                baseChannelFlowRequest(flowData = it, request = request)
            }.collect {
                withContext(Dispatchers.Main) {
                    if (errorHandler != null && it is Resource.Failure) {
                        errorHandler.onCodeMessageError(it)
                    }
                    stateData.value = it
                }
            }
        }
    }

    fun <T> baseFlowRequest(
        flowData: Channel<Resource<T>>,
        request: () -> Flow<Resource<T>>
    ) {
        // The other paths keep the default IO receive dispatcher, while this one sends each result
        // into the caller's channel on the main dispatcher.
        this.baseChannelFlowRequest(Dispatchers.Main, flowData, request)
    }

    private fun <T> baseChannelFlowRequest(
        dispatchersReceive: CoroutineDispatcher = Dispatchers.IO,
        flowData: Channel<Resource<T>>,
        request: () -> Flow<Resource<T>>
    ) {
        // Turns a thrown exception into a Failure carrying its localized message. An
        // UnknownHostException maps to the UNKNOWN_HOST code and anything else to UNKNOWN, and the
        // channel is then closed.
        val handler = CoroutineExceptionHandler { _, exception ->
            viewModelScope.launch(dispatchersReceive) {
                flowData.trySend(
                    Resource.Failure(
                        exception.localizedMessage,
                        if (exception is UnknownHostException) Server4XXError.UNKNOWN_HOST.raw else Server4XXError.UNKNOWN.raw
                    )
                )
                flowData.close()
            }
        }

        mJob = viewModelScope.launch(Dispatchers.IO + handler) {
            request().collect {
                withContext(dispatchersReceive) {
                    flowData.trySend(it)
                    // A resource that is not final leaves the channel open for later emissions;
                    // the first final Success or Failure closes it.
                    if (it is Resource.Success && it.isFinalResource()) {
                        flowData.close()
                    } else if (it is Resource.Failure && it.isFinalResource()) {
                        flowData.close()
                    }
                }
            }
        }
    }

    protected fun <T> baseRequest2(
        liveData: MutableLiveData<Resource<T>>,
        errorHandler: CoroutinesErrorHandler?,
        flow: MutableStateFlow<Resource<T>>,
        successDataReceived: ((data: T) -> Unit)? = null,
        request: suspend () -> Unit
    ) {
        viewModelScope.launch {
            buildFlowWithChannel {
                // The given state flow itself is the source here, so whatever the request writes
                // into it is forwarded through the channel.
                baseChannelFlowRequest<T>(flowData = it, request = { flow })
            }.apply {
                // The suspending request runs to completion before collection of the built flow
                // starts.
                request()
            }.collect {
                withContext(Dispatchers.Main) {
                    if (errorHandler != null && it is Resource.Failure) {
                        errorHandler.onCodeMessageError(it)
                    }
                    if (it is Resource.Success) {
                        // The success callback runs on the main dispatcher before the LiveData is
                        // updated.
                        successDataReceived?.invoke(it.data)
                    }

                    liveData.value = it
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (mJob?.isActive == true) {
            mJob?.cancel()
        }
    }
}
