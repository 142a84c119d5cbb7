/*
 * Root view model for the signed-in part of the app: it holds the state that composables read,
 * passes the theme and access tokens to the Unity avatar module, and sends analytics events
 * through FirebaseDataTransfer and IxleraDataTransfer. At construction, init starts three
 * collectors. The first turns each user info result from dashboardDataProvider into avatar bitmaps
 * and the user LiveData, but only once avatarInitSceneLoaded reports true. The other two turn game
 * start and latest score values into challenge events. A score that added points calls
 * launchUserServices, which fetches user info again through getUserInfo. Token requests from Unity
 * go through handleTokenRequest and tokenForUnity, which refreshes the token whenever the provider
 * judges it not valid for Unity.
 */
package co.lorralor.pointsavatar.root.viewModel

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.lorralor.pointsavatar.common.model.ARGameWithShopInfo
import co.lorralor.pointsavatar.common.model.EnvironmentData
import co.lorralor.pointsavatar.common.model.LoadingState
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.common.model.error.WebViewError
import co.lorralor.pointsavatar.common.model.events.GameStartWebViewData
import co.lorralor.pointsavatar.common.model.events.LatestScoreEventData
import co.lorralor.pointsavatar.common.model.events.firebase.FirebaseDataTransfer
import co.lorralor.pointsavatar.common.model.events.firebase.FirebaseEventBalanceType
import co.lorralor.pointsavatar.common.model.events.firebase.FirebaseFriendActionType
import co.lorralor.pointsavatar.common.model.events.firebase.FirebasePointsChangedEventType
import co.lorralor.pointsavatar.common.model.events.firebase.ScreenName
import co.lorralor.pointsavatar.common.model.events.ixlera.IxleraDataTransfer
import co.lorralor.pointsavatar.common.model.events.ixlera.IxleraEventBalanceType
import co.lorralor.pointsavatar.common.model.events.ixlera.IxleraPointsChangedEventType
import co.lorralor.pointsavatar.common.model.user.AvatarBitmaps
import co.lorralor.pointsavatar.common.model.user.UserDetailsModel
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.common.model.user.avatarDataUrlMediumIfEmptyLoadSmallResolution
import co.lorralor.pointsavatar.common.unity.UnityCommunication
import co.lorralor.pointsavatar.common.unity.UnityLoginCompletedParsableData
import co.lorralor.pointsavatar.common.unity.UnitySharedHelpersClass
import co.lorralor.pointsavatar.common.viewModel.BaseViewModel
import co.lorralor.pointsavatar.common.viewModel.CoroutinesErrorHandler
import co.lorralor.pointsavatar.dataProvider.AuthenticationAndTokenDataProvider
import co.lorralor.pointsavatar.dataProvider.BitmapProvider
import co.lorralor.pointsavatar.dataProvider.CombinedInternalTokenModel
import co.lorralor.pointsavatar.dataProvider.PermissionsDataProvider
import co.lorralor.pointsavatar.dataProvider.internal.DashboardDataProvider
import co.lorralor.pointsavatar.friends.model.FriendsFullScreenModel
import co.lorralor.pointsavatar.map.view.BottomSheetCommand
import co.lorralor.pointsavatar.map.viewmodel.MapViewModel
import co.lorralor.pointsavatar.root.model.BottomSheetPointsType
import co.lorralor.pointsavatar.root.model.HandleTokenRequestReason
import co.lorralor.pointsavatar.root.model.RootError
import com.google.gson.Gson
import com.unity3d.player.UnityPlayer
import java.io.IOException
import java.lang.ref.WeakReference
import java.time.Duration
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import timber.log.Timber

/**
 * Built by injection. The two internal providers can be reached by other code in the same module,
 * while the two private ones are used only here.
 */
class AuthenticatedUserRootViewModel @Inject constructor(
    private val permissionsDataProvider: PermissionsDataProvider,
    private val dashboardDataProvider: DashboardDataProvider,
    internal val authenticationAndTokenDataProvider: AuthenticationAndTokenDataProvider,
    internal val bitmapProvider: BitmapProvider
) : BaseViewModel() {

    var startOptionForAuthenticatedUser: StartOptionForAuthenticatedUser? = null

    /**
     * Read from the provider again on every access. It is 0 while no session counter has been
     * stored; increaseSessionCounter stores a new counter.
     */
    val sessionNumber: Int
        get() = permissionsDataProvider.getSessionCounterAfterPermissionsCheck()?.sessionNumber ?: 0

    // placeholder user shown by the guide; a new instance on every access
    val guideFallbackUser: UserModel
        get() = UserModel(null, 0L, 0, false, null, "guideuser1", 0, 0, AvatarBitmaps(), null, 0)

    /**
     * Compose snapshot state, so any write recomposes the composables that read it. It starts as
     * null.
     */
    val userDetailsState: MutableState<UserDetailsModel?> = mutableStateOf(null)

    val friendsFullScreenState: MutableState<FriendsFullScreenModel?> = mutableStateOf(null)

    //FLOWS
    var mapViewModelWeakReference = MutableStateFlow<WeakReference<MapViewModel?>>(WeakReference(null))

    /**
     * A MutableSharedFlow with no replay and no buffer. emit suspends until subscribers take the
     * command, and a command emitted while nobody collects is dropped.
     */
    val mapsBottomSheetCommand: MutableSharedFlow<BottomSheetCommand> = MutableSharedFlow()

    /**
     * expandPointsSheet writes pointsInfoDisplayState before it emits EXPAND here, so the sheet
     * already reads the new content type when it opens.
     */
    val pointsInfoBottomSheetCommand: MutableSharedFlow<BottomSheetCommand> = MutableSharedFlow()

    /**
     * Selects what the points sheet shows. It stays FROM_RANK until expandPointsSheet sets another
     * type.
     */
    val pointsInfoDisplayState: MutableState<BottomSheetPointsType> = mutableStateOf(BottomSheetPointsType.FROM_RANK)

    val avatarDataLoadingState = MutableStateFlow<Resource<Unit>>(Resource.Loading())

    /**
     * Filled by handleARGame. As a StateFlow it gives the latest game to new collectors and skips
     * a value equal to the current one.
     */
    val webViewARGameWithShopInfo = MutableStateFlow<ARGameWithShopInfo?>(null)

    val makePermissionsCheck = MutableLiveData(false)

    /**
     * Starts as null. Null differs from both true and false, so the first call to
     * sendThemeInfoToAvatarIfNeeded always sends the theme to Unity.
     */
    var isDarkThemeOn = MutableLiveData<Boolean?>(null)

    /**
     * Set only on the main thread because LiveData.value requires it. On success it is published
     * only after the avatar scene reports loaded, and a failed user info response clears it.
     */
    val user: MutableLiveData<UserModel?> = MutableLiveData(null)

    // MAIN POPUP MENU
    val isMainPopupMenuVisible = MutableStateFlow(false)

    //GUIDE
    val resetAuthenticatedGuideFlow = MutableSharedFlow<Unit?>()

    /**
     * Collected in init, where each new value becomes a challenge start event. The initial null is
     * skipped by handleGameStartEventData. handleLatestScoreEventData also reads its gameStartDate
     * to compute the game duration.
     */
    val gameStartStatusFlow = MutableStateFlow<GameStartWebViewData?>(null)

    /**
     * Has no replay. handleARGame emits Loading(IDLE) here before a game opens, and the collector
     * in init ignores any value that is neither Success nor Failure.
     */
    val latestScoreFlow = MutableSharedFlow<Resource<LatestScoreEventData>>()

    //TOP BAR APPEARANCE
    val isTopBarTransparent = MutableStateFlow(false)

    //TOP BAR AVATAR
    val userAvatarSmallBitmap = MutableStateFlow<Bitmap?>(null)

    /**
     * Cleared together with the small bitmap whenever user info fails.
     */
    val userAvatarMediumBitmap = MutableStateFlow<Bitmap?>(null)

    /**
     * Has no replay, so a true emitted before a successful user info value starts the inner
     * collector in init is lost. Each true emitted after that sends the avatar URL to Unity again.
     */
    val avatarInitSceneLoaded: MutableSharedFlow<Boolean> = MutableSharedFlow()

    // TOP BAR APPEARANCE ---------------------

    fun setTopBarAppearance(transparent: Boolean) {
        // A StateFlow setter, so collectors see nothing when the value has not changed.
        isTopBarTransparent.value = transparent
    }

    //SENDING EVENTS
    fun firebaseFriendDeleteEvent() {
        // Runs on IO and returns without sending anything when the provider has no user data for
        // events.
        viewModelScope.launch(Dispatchers.IO) {
            val user = authenticationAndTokenDataProvider.getUserDataForEvents() ?: return@launch

            val deleteBundle = Bundle().apply {
                putLong("user_id", user.userId)
                // LocalDateTime.toString gives ISO-8601 local date-time text with no time zone.
                putString("timestamp", LocalDateTime.now().toString())
                putString("action_type", FirebaseFriendActionType.DELETE.rawValue)
            }

            FirebaseDataTransfer.INSTANCE.sendUniversalFirebaseEventData(
                eventName = "ryoung_friend_action",
                firebaseEventData = deleteBundle
            )
        }
    }

    fun sendCurrentScreenInfoEvent(screenName: ScreenName) {
        viewModelScope.launch(Dispatchers.IO) {
            val user = authenticationAndTokenDataProvider.getUserDataForEvents() ?: return@launch

            // The Ixlera map carries the LocalDateTime object itself, while the Firebase bundles
            // carry its toString text.
            val ixleraEventData = mapOf(
                "customIdentify" to user.userId,
                "time" to LocalDateTime.now(),
                "screenName" to screenName.rawValue
            )

            IxleraDataTransfer.INSTANCE.sendUniversalIxleraEventData(
                eventName = "rYoung.screenView",
                ixleraEventData = ixleraEventData
            )

            // A screen view always goes to Ixlera. Firebase gets a screen event only when the
            // screen defines a Firebase event name.
            screenName.getFirebaseEventName()?.let { frebaseEventName ->
                val firebaseEventData = Bundle().apply {
                    putLong("user_id", user.userId)
                    putString("timestamp", LocalDateTime.now().toString())
                }

                FirebaseDataTransfer.INSTANCE.sendUniversalFirebaseEventData(
                    eventName = frebaseEventName,
                    firebaseEventData = firebaseEventData
                )
            }
        }
    }

    /**
     * Reads the current night mode from the given context and sends it to Unity only when it
     * differs from isDarkThemeOn or when withForce is true.
     */
    fun sendThemeInfoToAvatarIfNeeded(localContext: Context, withForce: Boolean = false) {
        // A named infix call such as and binds tighter than ==, so this parses as (uiMode and
        // UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES. Night bits set to YES give true, and NO or
        // UNDEFINED give false.
        val isDarkTheme = localContext.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

        if (this.isDarkThemeOn.value != isDarkTheme || withForce) {
            // The new value is stored before sending. A repeat call with the same configuration
            // then sends nothing unless withForce is true.
            this.isDarkThemeOn.value = isDarkTheme
            Timber.d("isDarkTheme: $isDarkTheme")

            with(UnityCommunication.PASS_THEME_DATA.raw) {
                // The target object and method come from the PASS_THEME_DATA entry, and the
                // argument is the text "true" or "false".
                UnityPlayer.UnitySendMessage(
                    this.className,
                    this.methodName,
                    isDarkTheme.toString()
                )
            }
        }
    }

    fun expandPointsSheet(type: BottomSheetPointsType) {
        // Runs on Main. The content type is set before EXPAND is emitted, so the sheet never opens
        // with the previous type.
        viewModelScope.launch(Dispatchers.Main) {
            pointsInfoDisplayState.value = type
            pointsInfoBottomSheetCommand.emit(BottomSheetCommand.EXPAND)
        }
    }

    fun launchUserServices(
        reasonToLaunchUserService: ReasonToLaunchUserService,
        successDataReceived: ((UserModel) -> Unit)? = null
    ) {
        // The when covers every ReasonToLaunchUserService and maps each reason to the RootError
        // shown if the fetch fails. For example, GAME_EXIT maps to
        // USER_INFO_ERROR_AFTER_FINISHED_GAME.
        val errorToShowInCaseOfFailure = when (reasonToLaunchUserService) {
            ReasonToLaunchUserService.LOGGED_IN ->
                RootError.USER_INFO_ERROR_AFTER_LOG_IN

            ReasonToLaunchUserService.STYLE_SAVED_IN_AVATAR_MODULE ->
                RootError.USER_INFO_ERROR_AFTER_STYLE_SAVED_IN_AVATAR_MODULE

            ReasonToLaunchUserService.ITEM_BOUGHT_IN_AVATAR_MODULE ->
                RootError.USER_INFO_ERROR_AFTER_ITEM_BOUGHT_IN_AVATAR_MODULE

            ReasonToLaunchUserService.GAME_EXIT ->
                RootError.USER_INFO_ERROR_AFTER_FINISHED_GAME
        }

        // Only failures that reach onCodeMessageError are turned into CombinedErrorData here. A
        // success is passed on to the optional callback, and nothing further happens when that
        // callback is null.
        getUserInfo(
            coroutinesErrorHandler = object : CoroutinesErrorHandler {
                override suspend fun onCodeMessageError(codeWithMessage: Resource.Failure) {
                    // The internal part names the step that failed, and the external part carries
                    // the code and message of the failure itself.
                    errorMessageFlow.emit(
                        CombinedErrorData(
                            internal = errorToShowInCaseOfFailure.raw,
                            external = codeWithMessage
                        )
                    )
                }
            },
            successDataReceived = { user ->
                successDataReceived?.invoke(user)
            }
        )
    }

    // UNITY COMMUNICATION

    fun sendSuccessLoginUnityData(
        topBarHeight: Dp,
        unityViewHeight: Dp
    ) {
        // Dividing one Dp by another gives a plain Float ratio. For example, 70.dp / 700.dp gives
        // 0.1. A zero unityViewHeight gives an infinite or NaN ratio, because float division does
        // not throw.
        val percentRatioTopBarHeightToUnityViewHeight = topBarHeight / unityViewHeight

        // The ratio travels inside the request reason and ends up as topIndentData in the login
        // payload built by handleTokenRequest.
        handleTokenRequest(HandleTokenRequestReason.LoginDataForUnity(percentRatioTopBarHeightToUnityViewHeight))
    }

    /**
     * Runs on Main. It sends a game leave event when an entrance time was recorded, then clears
     * that time, deletes the module token, and finally calls onDelete.
     */
    fun deleteModuleToken(onDelete: () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            authenticationAndTokenDataProvider.moduleEntranceStartDate?.let { startTime ->
                Timber.d("moduleEntranceStartDate not null in logout")
                val user = authenticationAndTokenDataProvider.getUserDataForEvents()
                // Duration.seconds truncates to whole seconds. A visit shorter than one second
                // gives 0, and the check below then sends no leave event.
                val duration = Duration.between(startTime, LocalDateTime.now()).seconds

                if (user != null && duration > 0) {
                    val gameLeaveBundle = Bundle().apply {
                        putLong("user_id", user.userId)
                        putString("timestamp", LocalDateTime.now().toString())
                        putLong("duration", duration)
                    }

                    FirebaseDataTransfer.INSTANCE.sendUniversalFirebaseEventData(
                        eventName = "ryoung_game_leave",
                        firebaseEventData = gameLeaveBundle
                    )
                }
            }

            // Cleared even when no event was sent, so the next module entrance starts timing from
            // scratch.
            authenticationAndTokenDataProvider.moduleEntranceStartDate = null

            authenticationAndTokenDataProvider.deleteModuleToken()

            // Called last, after the entrance time and the module token are gone.
            onDelete()
        }
    }

    fun increaseSessionCounter() {
        // Stores a new session counter, which the next read of sessionNumber picks up.
        permissionsDataProvider.storeSessionCounterAfterPermissionsCheck()
    }

    // HANDLE TOKEN REQUEST FOR UNITY

    fun handleTokenRequest(requestReason: HandleTokenRequestReason) {
        Timber.d("request from unity handleTokenRequest: $requestReason")

        viewModelScope.launch(Dispatchers.IO) {
            // first() takes a single current value from the token flow and does not keep
            // listening.
            val combinedTokenAndRefreshToken = authenticationAndTokenDataProvider.getToken().first()

            // Without any stored token the request ends here, and nothing is sent back to Unity.
            // The log line is moved to Main in its own coroutine.
            if (combinedTokenAndRefreshToken == null) {
                viewModelScope.launch(Dispatchers.Main) {
                    Timber.d("no token available for unity request")
                }
                return@launch
            }

            Timber.d("before refresh")

            val token = combinedTokenAndRefreshToken.jwtTokenModel
            val refreshToken = combinedTokenAndRefreshToken.refreshTokenModel

            // Both the JWT and the refresh token are needed, because tokenForUnity may have to
            // refresh.
            if (token == null || refreshToken == null) {
                viewModelScope.launch(Dispatchers.Main) {
                    Timber.d("jwt or refresh token missing for unity request")
                }
                return@launch
            }

            // This is null when a forced refresh failed. tokenForUnity has then already emitted
            // the error, so the request just stops.
            val tokenToSendToAvatarModule = tokenForUnity(combinedTokenAndRefreshToken)

            if (tokenToSendToAvatarModule == null) {
                return@launch
            }

            when (requestReason) {
                is HandleTokenRequestReason.UnityTokenRequest -> {
                    // A plain token request is answered on the callback object and method that
                    // Unity supplied in the request.
                    UnitySharedHelpersClass.sendMessageToAvatarModule(
                        requestReason.callbackObjectName,
                        requestReason.callbackMethodName,
                        authenticationAndTokenDataProvider.prepareTokenForUnity(
                            tokenToSendToAvatarModule
                        )
                    )
                }

                is HandleTokenRequestReason.LoginDataForUnity -> {
                    // A login payload bundles the prepared token, the top bar ratio and the build
                    // string of the environment chosen in the app.
                    val loginData = UnityLoginCompletedParsableData(
                        token = authenticationAndTokenDataProvider.prepareTokenForUnity(
                            tokenToSendToAvatarModule
                        ),
                        topIndentData = requestReason.percentRatioTopBarHeightToUnityViewHeight,
                        environmentData = EnvironmentData.environmentChosenInApp.environmentTypeModel.model.buildString
                    )

                    val rawUnityLoginCompletedData = UnityCommunication.PASS_SUCCESS_LOGIN_PARSABLE_DATA.raw

                    // Serialized with Gson, so Unity receives the fields as a JSON object keyed by
                    // the property names of UnityLoginCompletedParsableData.
                    val loginStringData = Gson().toJson(loginData)

                    // the payload carries the token, so it is not logged
                    Timber.d("request UnityLoginCompletedParsableData")

                    UnitySharedHelpersClass.sendMessageToAvatarModule(
                        rawUnityLoginCompletedData.className,
                        rawUnityLoginCompletedData.methodName,
                        loginStringData
                    )
                }
            }
        }
    }

    fun resetAuthenticatedGuide() {
        viewModelScope.launch(Dispatchers.Main) {
            // Runs on Main. The SharedFlow has no replay, so a reset emitted while no guide
            // collector is subscribed is dropped.
            resetAuthenticatedGuideFlow.emit(Unit)
        }
    }

    fun handleARGame(arGame: ARGameWithShopInfo) {
        viewModelScope.launch(Dispatchers.Main) {
            // The score flow is first set back to an idle loading state, so any earlier result is
            // replaced before the new game is published.
            latestScoreFlow.emit(Resource.Loading(LoadingState.IDLE))
            webViewARGameWithShopInfo.emit(arGame)
        }
    }

    fun sendPointsChangedEvent(
        actionsPointsOffset: Int,
        type: String,
        pointsBalance: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val user = authenticationAndTokenDataProvider.getUserDataForEvents() ?: return@launch

            // Both the balance type and the action type are derived from the same raw type text
            // that the avatar module reports.
            val ixleraBalanceType = IxleraEventBalanceType.fromAvatarModulePointsChangedInfoType(type)
            val ixleraPointsChangedEventType = IxleraPointsChangedEventType.fromAvatarModulePointsChangedInfoType(type)

            val ixleraEventData = mapOf(
                "customIdentify" to user.userId,
                "time" to LocalDateTime.now(),
                "balance" to ixleraBalanceType.typeName,
                "action" to ixleraPointsChangedEventType.typeName,
                "rosski" to kotlin.math.abs(actionsPointsOffset).toLong(),
                "rosskiTotal" to pointsBalance.toLong()
            )

            IxleraDataTransfer.INSTANCE.sendUniversalIxleraEventData(
                eventName = "rYoung.rosski",
                ixleraEventData = ixleraEventData
            )

            // Firebase uses its own balance and action enums derived from the same type, sent
            // alongside the Ixlera event.
            val firebaseBalanceType = FirebaseEventBalanceType.fromAvatarModulePointsChangedInfoType(type)
            val firebasePointsChangedEventType = FirebasePointsChangedEventType.fromAvatarModulePointsChangedInfoType(type)

            val firebaseEventData = Bundle().apply {
                putLong("user_id", user.userId)
                putString("timestamp", LocalDateTime.now().toString())
                putString("balance", firebaseBalanceType.typeName)
                putString("action_type", firebasePointsChangedEventType.typeName)
                putLong("rosski_change", kotlin.math.abs(actionsPointsOffset).toLong())
                putLong("rosski_total", pointsBalance.toLong())
            }

            FirebaseDataTransfer.INSTANCE.sendUniversalFirebaseEventData(
                eventName = "ryoung_rosski_update",
                firebaseEventData = firebaseEventData
            )
        }
    }

    // AUTHENTICATED USER BELOW

    private suspend fun tokenForUnity(
        combinedInternalTokenModel: CombinedInternalTokenModel
    ): String? {
        val token = combinedInternalTokenModel.jwtTokenModel
        val refreshTokenModel = combinedInternalTokenModel.refreshTokenModel

        if (token == null || refreshTokenModel == null) {
            return null
        }

        // A token the provider accepts for Unity is returned as it is, without any network call.
        if (authenticationAndTokenDataProvider.isTokenValidForUnity(token)) {
            Timber.d("token is good")
            return token.token

        } else {
            Timber.d("token is not good")

            // forceRefreshToken returns a flow, and last() suspends until that flow completes,
            // then takes its final emission.
            val result = authenticationAndTokenDataProvider.forceRefreshToken(
                jwtToken = token.token,
                refreshToken = refreshTokenModel.token
            ).last()

            when (result) {
                is Resource.Success -> {
                    Timber.d("token was force refreshed")
                    return result.data.jwtTokenModel.token
                }

                is Resource.Failure -> {
                    // After the error is emitted the when ends and the function falls through to
                    // return null, so the caller sends nothing to Unity.
                    errorMessageFlow.emit(
                        CombinedErrorData(
                            internal = RootError.FORCE_REFRESH_TOKEN_AT_UNITY_REQUEST.raw,
                            external = result
                        )
                    )
                }

                is Resource.Loading -> {
                    // A Loading value as the final emission is not expected here, so it throws
                    // inside the calling coroutine.
                    throw IOException("Loading error should be handled in provider")
                }
            }
        }

        // Reached only after a failed refresh.
        return null
    }

    // USER INFO

    private val userInfoResponse = MutableLiveData<Resource<UserModel>>(Resource.Loading())

    /**
     * Passes the request to baseRequest2 with userInfoResponse as the result holder and a new
     * MutableStateFlow on each call that this class keeps no reference to.
     */
    private fun getUserInfo(
        coroutinesErrorHandler: CoroutinesErrorHandler,
        successDataReceived: (UserModel) -> Unit
    ) {
        baseRequest2(
            userInfoResponse,
            coroutinesErrorHandler,
            MutableStateFlow(Resource.Loading()),
            successDataReceived
        ) {
            dashboardDataProvider.getUserInfo()
        }
    }

    internal suspend fun handleGameStartEventData(gameStartData: GameStartWebViewData?) {
        // Skips the initial null of gameStartStatusFlow and any later null.
        if (gameStartData == null) {
            return
        }

        val user = authenticationAndTokenDataProvider.getUserDataForEvents()
        // The points balance comes from the user info value that dashboardDataProvider currently
        // holds, and is null unless that value is a Success. The events then send -1 in its place.
        val currentUser = (dashboardDataProvider.userInfo.value as? Resource.Success)?.data?.pointsBalance


        // Without user data for events, both challenge start events are skipped.
        if (user != null) {
            val ixleraEventData = mapOf(
                "customIdentify" to user.userId,
                "time" to LocalDateTime.now(),
                "challengeName" to gameStartData.gameDefaultName,
                "rosskiTotal" to (currentUser ?: -1),
                "storeId" to gameStartData.shopId,
            )

            IxleraDataTransfer.INSTANCE.sendUniversalIxleraEventData(
                eventName = "rYoung.challengeStart",
                ixleraEventData = ixleraEventData
            )

            val firebaseEventData = Bundle().apply {
                putLong("user_id", user.userId)
                putString("timestamp", LocalDateTime.now().toString())
                putString("challenge_name", gameStartData.gameDefaultName)
                putLong("rosski_total", (currentUser ?: -1).toLong())
                // The store id goes to Firebase as an Int here, while the challenge end event
                // sends it as a string.
                putInt("store_id", gameStartData.shopId)
            }

            FirebaseDataTransfer.INSTANCE.sendUniversalFirebaseEventData(
                eventName = "ryoung_challenge_start",
                firebaseEventData = firebaseEventData
            )
        }
    }

    /**
     * Only Success and Failure are handled. A Loading value, such as the one handleARGame emits,
     * passes through with no effect.
     */
    internal suspend fun handleLatestScoreEventData(latestScoreData: Resource<LatestScoreEventData>) {
        if (latestScoreData is Resource.Success) {
            // Event sending runs on IO inside the collector's coroutine. The collector in init
            // therefore waits for it before taking the next score.
            withContext(Dispatchers.IO) {
                val user = authenticationAndTokenDataProvider.getUserDataForEvents()

                val scoreData = latestScoreData.data

                if (user != null) {
                    // This uses whatever game start value is current when the score arrives, which
                    // is not necessarily the game that produced the score.
                    val startDate = gameStartStatusFlow.value?.gameStartDate
                    // Duration is measured from the start date of the last game start event and
                    // truncated to whole seconds. -1 stands in when no start date is known.
                    val duration = startDate?.let { Duration.between(it, LocalDateTime.now()).seconds } ?: -1L
                    Timber.d("Before sending event data game duration in seconds: $duration")

                    // Firebase receives the store id as a string here, while Ixlera receives the
                    // raw shopId.
                    val currentStoreId = scoreData.shopId.toString()

                    val ixleraEventData = mapOf(
                        "customIdentify" to user.userId,
                        "time" to LocalDateTime.now(),
                        "challengeName" to scoreData.gameDefaultName,
                        "rosskiTotal" to scoreData.pointsBalance,
                        "pointsEarned" to (scoreData.score ?: -1L),
                        "rosskiEarned" to (scoreData.pointsAdded ?: -1L),
                        "storeId" to scoreData.shopId,
                        "duration" to duration
                    )

                    IxleraDataTransfer.INSTANCE.sendUniversalIxleraEventData(
                        eventName = "rYoung.challengeEnd",
                        ixleraEventData = ixleraEventData
                    )

                    val firebaseEventData = Bundle().apply {
                        putLong("user_id", user.userId)
                        putString("timestamp", LocalDateTime.now().toString())
                        putString("challenge_name", scoreData.gameDefaultName)
                        putLong("rosski_total", scoreData.pointsBalance)
                        putLong("points_earned", scoreData.score ?: -1L)
                        putLong("rosski_earned", scoreData.pointsAdded ?: -1L)
                        putString("store_id", currentStoreId)
                        putLong("duration", duration)
                    }

                    FirebaseDataTransfer.INSTANCE.sendUniversalFirebaseEventData(
                        eventName = "ryoung_challenge_end",
                        firebaseEventData = firebaseEventData
                    )

                    // The extra points update pair is sent only when pointsAdded is positive, and
                    // a null counts as 0. For example, pointsAdded 15 fetches user info again and
                    // sends a plus balance with a change of 15.
                    if ((scoreData.pointsAdded ?: 0) > 0) {
                        // Fetching user info again lets the points balance on screen catch up. A
                        // failed fetch shows the GAME_EXIT error.
                        launchUserServices(reasonToLaunchUserService = ReasonToLaunchUserService.GAME_EXIT)

                        val ixleraEventData = mapOf(
                            "customIdentify" to user.userId,
                            "time" to LocalDateTime.now(),
                            "balance" to IxleraEventBalanceType.PLUS.typeName,
                            "action" to IxleraPointsChangedEventType.POINTS_EARNED.typeName,
                            "rosski" to (scoreData.pointsAdded ?: -1L),
                            "rosskiTotal" to scoreData.pointsBalance,
                        )

                        IxleraDataTransfer.INSTANCE.sendUniversalIxleraEventData(
                            eventName = "rYoung.rosski",
                            ixleraEventData = ixleraEventData
                        )

                        val firebaseEventData = Bundle().apply {
                            putLong("user_id", user.userId)
                            putString("timestamp", LocalDateTime.now().toString())
                            putString("balance", FirebaseEventBalanceType.PLUS.typeName)
                            putString("action_type", FirebasePointsChangedEventType.PLAY_GAME.typeName)
                            putLong("rosski_change", scoreData.pointsAdded ?: -1)
                            putLong("rosski_total", scoreData.pointsBalance)
                        }

                        FirebaseDataTransfer.INSTANCE.sendUniversalFirebaseEventData(
                            eventName = "ryoung_rosski_update",
                            firebaseEventData = firebaseEventData
                        )
                    }
                }
            }
        }

        // A failed score is reported with its own internal code when it carries one, and with
        // WebViewError.UNKNOWN otherwise.
        if (latestScoreData is Resource.Failure) {
            val internalErrorCode = latestScoreData.internalCodeIfCombinedError

            if (internalErrorCode != null) {
                errorMessageFlow.emit(
                    CombinedErrorData(
                        internal = internalErrorCode,
                        external = latestScoreData
                    )
                )
            } else {
                errorMessageFlow.emit(
                    CombinedErrorData(
                        internal = WebViewError.UNKNOWN.raw,
                        external = latestScoreData
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Shared top bar sizes, kept in the companion so they can be read without an instance.
         */
        val totalTopBarHeight = 70.dp
        val topBarRadius = 20.dp
    }

    // INIT

    init {
        // All three collectors start as soon as the view model is built and are cancelled with
        // viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels the previous block whenever a new user info value arrives.
            // This also cancels the inner wait on avatarInitSceneLoaded, so only the newest user
            // is ever sent to Unity.
            dashboardDataProvider.userInfo.collectLatest { userResource ->
                when (userResource) {
                    is Resource.Failure -> {
                        Timber.d("User model body error with code ${userResource.statusCode}")
                        // Bitmaps and user are cleared on Main because user is LiveData.
                        withContext(Dispatchers.Main) {
                            userAvatarSmallBitmap.emit(null)
                            userAvatarMediumBitmap.emit(null)

                            user.value = null
                        }
                    }

                    is Resource.Loading -> {}

                    is Resource.Success -> {
                        withContext(Dispatchers.Main) {
                            if (userResource.data != null) {
                                // This collect does not end by itself. It keeps resending the
                                // avatar URL on every true until the next user info value cancels
                                // it.
                                avatarInitSceneLoaded.collect { loaded ->
                                    if (loaded) {
                                        Timber.d("Avatar dummy model loaded in dashboard")
                                        with(UnityCommunication.SEND_SHOW_URL_DATA_TO_AVATAR_MODULE.raw) {
                                            UnitySharedHelpersClass.sendMessageToAvatarModule(
                                                objectName = this.className,
                                                methodName = this.methodName,
                                                methodArgument = userResource.data.avatarDataUrlMediumIfEmptyLoadSmallResolution
                                            )

                                            // The user becomes visible only after the avatar scene
                                            // has loaded and has been given its URL.
                                            user.value = userResource.data
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // StateFlow conflates values, so a game start equal to the current one does not
            // produce a second event.
            gameStartStatusFlow.collect { eventData ->
                handleGameStartEventData(eventData)
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Scores are handled one at a time in order, because each call finishes before the
            // next value is collected.
            latestScoreFlow.collect { eventData ->
                handleLatestScoreEventData(eventData)
            }
        }
    }
}
