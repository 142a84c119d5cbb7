/*
 * Holds the root screen's shared UI state as flows: authentication status, a progress overlay,
 * snackbar events, bottom-bar height, safe-area padding, submenu and terms flags. Authentication
 * work goes through AuthenticationAndTokenDataProvider. registerWith runs registration and either
 * publishes LoggedIn or routes the failure to a toast, a failure event plus logout, or the base
 * error handling. The other two entry points refresh the status through the base class helper or
 * rebuild it from stored tokens. A collector started in init resets the overlay whenever
 * authenticationStatus emits, so publishing a new status also dismisses the overlay.
 */
package co.lorralor.pointsavatar.root.viewModel

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.model.ModuleAuthStatus
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.TextPart
import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.common.model.error.UniqueIdentityApiErrorCode
import co.lorralor.pointsavatar.common.model.events.ClientsInfoDataTransfer
import co.lorralor.pointsavatar.common.model.events.FailedEntranceToModuleReasonEvent
import co.lorralor.pointsavatar.common.model.events.ModuleEntranceFailureReason
import co.lorralor.pointsavatar.common.model.user.AnonymizationOptions
import co.lorralor.pointsavatar.common.model.user.BasicUserData
import co.lorralor.pointsavatar.common.unity.UnitySharedHelpersClass
import co.lorralor.pointsavatar.common.view.MainScreenDisplay
import co.lorralor.pointsavatar.common.viewModel.BaseViewModel
import co.lorralor.pointsavatar.common.viewModel.CoroutinesErrorHandler
import co.lorralor.pointsavatar.dataProvider.AuthenticationAndTokenDataProvider
import co.lorralor.pointsavatar.dataProvider.CombinedInternalTokenModel
import co.lorralor.pointsavatar.root.model.MainPopoverSubmenu
import co.lorralor.pointsavatar.root.model.RootError
import co.lorralor.pointsavatar.root.view.SnackBarPartModel
import co.lorralor.pointsavatar.root.view.SnackBarType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import timber.log.Timber

@HiltViewModel
class RootViewModel @Inject constructor(
    private val authenticationAndTokenDataProvider: AuthenticationAndTokenDataProvider
) : BaseViewModel() {
    var activityToOpenAfterExit: String? = null
    val currentSubmenuOnScreen = MutableStateFlow<MainPopoverSubmenu?>(null)

    /**
     * Has no replay and no buffer, so a value emitted while nothing collects is dropped, and with
     * collectors present emit suspends until each has taken it.
     */
    val bottomMenuTabCommand = MutableSharedFlow<String>()

    val termsAndConditionsStateFlow = MutableStateFlow(false)

    /**
     * Starts as Loading; the init collector links every new value to the progress overlay.
     */
    val authenticationStatus: MutableStateFlow<Resource<ModuleAuthStatus>> =
        MutableStateFlow(Resource.Loading())
    val previousAuthenticationStatus: MutableStateFlow<Resource<ModuleAuthStatus>> =
        MutableStateFlow(Resource.Loading())
    /**
     * registerWith sets this to OVER_VIEW while it works, and every path out of registration
     * brings it back to NONE.
     */
    val universalProgressViewStatus: MutableStateFlow<UniversalProgressViewStatus> =
        MutableStateFlow(UniversalProgressViewStatus.NONE)

    /**
     * A var holding a nullable state; resetSnackBar clears it to null and later puts a new
     * SnackbarHostState in it.
     */
    var snackBarHostState: MutableStateFlow<SnackbarHostState?> =
        MutableStateFlow(SnackbarHostState())
    /**
     * A var because resetSnackBar swaps in a new flow; collectors of the old instance then stop
     * getting emissions, so consumers must read the property again after a reset.
     */
    var toastInfo: MutableSharedFlow<SnackBarPartModel?> = MutableSharedFlow()

    /**
     * Filled by adjustBaseHeights from the bottom padding only, while the next field keeps all
     * four sides.
     */
    val bottomBarHeight: MutableStateFlow<Dp> = MutableStateFlow(0.dp)
    val safeMarginPaddingValues: MutableStateFlow<PaddingValues> =
        MutableStateFlow(PaddingValues())



    init {
        Timber.i("RootViewModel init")
        viewModelScope.launch(Dispatchers.IO) {
            // any change of the authentication status hides the progress view
            authenticationStatus.collect {
                withContext(Dispatchers.Main) {
                    // A StateFlow hands its current value to a new collector, so the first pass
                    // runs on the initial Loading, when the overlay is already NONE.
                    if (universalProgressViewStatus.value != UniversalProgressViewStatus.NONE) {
                        universalProgressViewStatus.emit(UniversalProgressViewStatus.NONE)
                    }
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Bound to the toastInfo present at init and used only for logging, so after
            // resetSnackBar it no longer sees snackbars.
            toastInfo.collect {
                Timber.d("toast should be displayed2")
            }
        }
    }


    suspend fun getUserDataForEvents(): BasicUserData? {
        return authenticationAndTokenDataProvider.getUserDataForEvents()
    }

    /**
     * For example, padding with a bottom of 56.dp sets bottomBarHeight to 56.dp and stores the
     * whole PaddingValues for the other sides.
     */
    fun adjustBaseHeights(paddingValues: PaddingValues) {
        viewModelScope.launch(Dispatchers.Main) {
            bottomBarHeight.emit(paddingValues.calculateBottomPadding())
            safeMarginPaddingValues.emit(
                paddingValues
            )
        }
    }

    /**
     * Emits on the Main thread into whatever toastInfo instance is current when the coroutine
     * runs; with no collector the model is lost.
     */
    fun showSnackBar(snackBarInfo: SnackBarPartModel) {
        viewModelScope.launch(Dispatchers.Main) {
            Timber.d("showSnackBar(snackBarInfo")
            toastInfo.emit(snackBarInfo)
        }
    }

    /**
     * The null is written at once, while the new host state comes later on Main, so collectors may
     * see null for a moment.
     */
    fun resetSnackBar() {
        toastInfo = MutableSharedFlow()
        snackBarHostState.value = null
        viewModelScope.launch(Dispatchers.Main) {
            snackBarHostState.emit(SnackbarHostState())
        }
    }

    fun registerWith(
        context: Context, nickname: String, anonymizationOptions: AnonymizationOptions
    ) {
        // The request runs on IO, and each change to the UI flows is switched to Main.
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                universalProgressViewStatus.emit(UniversalProgressViewStatus.OVER_VIEW)
            }
            // last() waits for the provider's flow to finish and keeps only its final Resource, so
            // earlier emissions such as Loading are ignored; a flow that ends without emitting
            // makes last() throw.
            val registrationStatusResult = authenticationAndTokenDataProvider.registerAndSendIxleraData(
                nickname, anonymizationOptions
            )
                .last()
            when (registrationStatusResult) {
                is Resource.Success -> {
                    // The avatar tab command goes out before the status changes, and it is lost if
                    // no one is collecting bottomMenuTabCommand.
                    bottomMenuTabCommand.emit(context.resources.getString(R.string.bottom_bar_avatar))
                    UnitySharedHelpersClass.loginDataRequired = true
                    Timber.d("register authenticationStatus.emit(Resource.Success(ModuleAuthStatus.LOGGED_IN))")
                    withContext(Dispatchers.Main) {
                        // This branch leaves the overlay as it is; emitting the new status makes
                        // the init collector reset it.
                        authenticationStatus.emit(Resource.Success(ModuleAuthStatus.LoggedIn(nickname)))
                    }
                }

                is Resource.Failure -> {
                    // Failures leave authenticationStatus unchanged, so the overlay must be reset
                    // here.
                    withContext(Dispatchers.Main) {
                        universalProgressViewStatus.emit(UniversalProgressViewStatus.NONE)
                    }
                    val clientsExternalErrorCode = registrationStatusResult.clientsExternalErrorCode
                    Timber.d("registrationStatusResult: $registrationStatusResult")
                    //DuplicateUserName
                    if (registrationStatusResult.uniqueBackendErrorCode == UniqueIdentityApiErrorCode.DuplicateUserName.raw) {
                        // The duplicate-nickname check comes first, so that error shows its toast
                        // even when an external error code is also present.
                        MainScreenDisplay.presentToast(
                            snackBarPartModel = SnackBarPartModel(
                                listOf(
                                    TextPart(
                                        co.lorralor.pointsavatar.R.string.error_nick_is_occupied_title,
                                    )
                                ),
                                listOf(
                                    TextPart(
                                        co.lorralor.pointsavatar.R.string.error_nick_is_occupied_body,
                                    )
                                ), SnackBarType.ERROR
                            )
                        )
                    } else if (clientsExternalErrorCode != null) {
                        // An external token failure is reported to the client and then ends the
                        // session; when no avatar activity exists, the logout call is skipped.
                        ClientsInfoDataTransfer.INSTANCE.sendEnteringToModuleAuthenticationFailure(
                            FailedEntranceToModuleReasonEvent(
                                ModuleEntranceFailureReason.EXTERNAL_TOKEN_IN_REGISTER,
                                clientsExternalErrorCode
                            )
                        )
                        UnitySharedHelpersClass.getAvatarActivity()?.logOut("registerWith clientsExternalErrorCode != null")
                    } else {
                        // Any other failure goes to the base error handling, tagged with the
                        // register error code.
                        handleErrorData(
                            CombinedErrorData(
                                RootError.UNAUTHENTICATED_USER_REGISTER.raw,
                                registrationStatusResult
                            )
                        )
                        Timber.d("register failure RootError.UNAUTHENTICATED_USER_REGISTER.raw")
                    }
                    Timber.d("register authenticationStatus.emit(Resource.Success(ModuleAuthStatus.PASSWORD_REQUIRED))")
                }

                is Resource.Loading -> {
                    withContext(Dispatchers.Main) {
                        universalProgressViewStatus.emit(UniversalProgressViewStatus.NONE)
                    }
                    // A final Loading is treated as an error, sent straight to errorMessageFlow
                    // wrapped with a Failure carrying null and 0.
                    errorMessageFlow.emit(
                        CombinedErrorData(
                            RootError.UNEXPECTED_LOADING_USER_REGISTER.raw,
                            Resource.Failure(null, 0)
                        )
                    )

                }
            }
        }
    }

    fun getAuthenticationStatus(coroutinesErrorHandler: CoroutinesErrorHandler?=null) {
        // The provider's result is written into authenticationStatus by the base class helper, and
        // the optional handler is passed along; a new status then also clears the overlay.
        baseResourceStateRequest(authenticationStatus, coroutinesErrorHandler) {
            authenticationAndTokenDataProvider.checkAuthenticationStatus()
        }
    }

    // rebuilds the logged-in status from the stored tokens, logs out when they are missing
    fun recreateAuthenticationStatusFromStoredData(context: Context) {
        viewModelScope.launch(Dispatchers.Main) {
            // first() reads a single snapshot of the stored tokens instead of observing them.
            val localTokenInfo : CombinedInternalTokenModel? = this@RootViewModel.authenticationAndTokenDataProvider.getToken().first()

            // Both the JWT and the refresh token must be present; LoggedIn is then built without a
            // nickname.
            if (localTokenInfo?.jwtTokenModel != null && localTokenInfo.refreshTokenModel != null){
                UnitySharedHelpersClass.loginDataRequired = true
                authenticationStatus.value = Resource.Success(ModuleAuthStatus.LoggedIn())
            }
            else {
                // A missing token model, or either missing token, leads to logout; if no avatar
                // activity exists, nothing changes.
                UnitySharedHelpersClass.getAvatarActivity()?.logOut("recreateAuthenticationStatusFromStoredData1")
            }
        }

    }
}
