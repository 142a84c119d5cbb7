/*
 * Checks whether a typed nickname is free and turns the answer into a status that drives the
 * register button. Text written to nicknameFieldsText must stay unchanged for 800 ms before an
 * availability request starts, and a newer text cancels the request still running. Results reach
 * typedNickStatus through a collector started in init. A second collector keeps
 * isRegisteringPossible true only while that status is IS_UNIQUE. Both collectors run in
 * viewModelScope on the main dispatcher, so they stop when the view model is cleared.
 */
package co.lorralor.pointsavatar.root.viewModel

import android.content.Context
import androidx.lifecycle.viewModelScope
import co.lorralor.pointsavatar.common.flow.buildFlowWithChannel
import co.lorralor.pointsavatar.common.model.LoadingState
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.common.model.error.UniqueGameApiErrorCode
import co.lorralor.pointsavatar.common.viewModel.BaseViewModel
import co.lorralor.pointsavatar.dataProvider.internal.AuthenticationDataProvider
import co.lorralor.pointsavatar.root.model.NickAvailabilityStatus
import co.lorralor.pointsavatar.service.authentication.model.NickAvailabilityParams
import co.lorralor.pointsavatar.user.model.TypedNickStatus
import java.lang.ref.WeakReference
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class RegisterIntoModuleViewModel(
    private val authenticationDataProvider: AuthenticationDataProvider,
) : BaseViewModel() {
    // nick validation
    val typedNickStatus = MutableStateFlow(TypedNickStatus.INFO)
    /**
     * The view writes the current field text here, and each change restarts the debounce window.
     */
    val nicknameFieldsText = MutableStateFlow("")
    /**
     * Kept in step with typedNickStatus by the first collector in init.
     */
    val isRegisteringPossible = MutableStateFlow(false)

    /**
     * For example, typing "ab" and then "abc" within 800 ms sends a single request, for "abc"
     * only.
     */
    private val debounceActivation = 800.milliseconds

    /**
     * transformLatest cancels the inner flow of the previous text when a new debounced value
     * arrives. A slow reply for an older nick therefore never overwrites the status of a newer
     * one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val nickCheckStatusResults: Flow<Resource<NickAvailabilityStatus>> =
        nicknameFieldsText.debounce(debounceActivation).transformLatest { nickPass ->
            emitAll(
                if (nickPass != "") buildFlowWithChannel { myChannel ->
                    baseFlowRequest(myChannel) {
                        // The Resource values emitted inside baseFlowRequest pass unchanged to the
                        // collector in init.
                        authenticationDataProvider.nickAvailabilityStatus(
                            NickAvailabilityParams(nickPass)
                        )
                    }
                } else flow<Resource<NickAvailabilityStatus>> {
                    // Only the exact empty string skips the request; whitespace still goes to the
                    // backend. IDLE is mapped back to INFO by the collector.
                    emit(Resource.Loading(LoadingState.IDLE))
                }
            )
        }

    // context pass
    private var viewContextReference = WeakReference<Context>(null)

    init {
        viewModelScope.launch(Dispatchers.Main) {
            typedNickStatus.collect { typedStatus: TypedNickStatus ->
                isRegisteringPossible.value = typedStatus == TypedNickStatus.IS_UNIQUE
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            // Maps each Resource to one TypedNickStatus, so the last result received decides the
            // status shown.
            nickCheckStatusResults.collect { nickCheckStatusResult ->
                when (nickCheckStatusResult) {
                    is Resource.Loading -> typedNickStatus.value =
                        if (nickCheckStatusResult.loadingState == LoadingState.IDLE) {
                            TypedNickStatus.INFO // informuj gracza o możliwych ograniczeniach
                        } else {
                            // Any loading state other than IDLE means a request is under way.
                            TypedNickStatus.IN_PROGRESS
                        }

                    is Resource.Failure -> typedNickStatus.value =
                        when (nickCheckStatusResult.uniqueBackendErrorCode) {
                            // Backend error codes are compared with raw values, and each known
                            // nick rule gets its own status.
                            UniqueGameApiErrorCode.NickTooShortOrTooLong.raw -> TypedNickStatus.NICK_NEEDS_TO_HAVE_3_TO_50_CHARS
                            UniqueGameApiErrorCode.NickIsNullOrWhitespace.raw -> TypedNickStatus.NICK_IS_NULL_OR_WHITESPACE
                            UniqueGameApiErrorCode.NickContainsInvalidCharacters.raw -> TypedNickStatus.NICK_CONTAINS_INVALID_CHARACTERS
                            UniqueGameApiErrorCode.NickInBlacklist.raw -> TypedNickStatus.NICK_IN_BLACKLIST
                            UniqueGameApiErrorCode.NickAlreadyTaken.raw -> TypedNickStatus.NICK_ALREADY_TAKEN
                            else -> {
                                // Unknown failures go to the shared error handler with code 1401,
                                // and the status falls to IDLE, which also turns off registering.
                                handleErrorData(
                                    CombinedErrorData(
                                        RegisterIntoModuleViewModelError.NICK_CHECK_FAILURE.raw,
                                        nickCheckStatusResult
                                    )
                                )
                                TypedNickStatus.IDLE
                            }
                        }

                    is Resource.Success -> {
                        // isOccupied being true means the nick is taken.
                        typedNickStatus.value = when (nickCheckStatusResult.data.isOccupied) {
                            true -> TypedNickStatus.IS_NOT_UNIQUE
                            false -> TypedNickStatus.IS_UNIQUE
                        }
                    }
                }
            }
        }
    }

    /**
     * Held through a WeakReference so this view model does not keep the view's Context alive.
     */
    fun passContext(localContext: Context) {
        viewContextReference = WeakReference<Context>(localContext)
    }
}
