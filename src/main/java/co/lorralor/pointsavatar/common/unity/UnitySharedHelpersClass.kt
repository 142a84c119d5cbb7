/*
 * Acts as a static bridge that Unity code calls into and that the app uses to send messages back.
 * Inbound calls for errors, toasts, info events, points changes and token requests are logged,
 * then forwarded to MainScreenDisplay or to the current avatar activity's
 * authenticatedUserRootViewModel. Every view-model lookup goes through getAvatarActivity, so those
 * parts do nothing while another activity is current. Two process-wide flags live in the
 * companion. Outbound messages go straight to UnityPlayer.UnitySendMessage.
 */
package co.lorralor.pointsavatar.common.unity

import android.app.Activity
import android.content.Intent

import co.lorralor.pointsavatar.AvatarWithPointsSystemActivity
import co.lorralor.pointsavatar.avatar.model.AvatarError
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.TextPart
import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.common.model.error.InternalCodeWithLocalizedMessage
import co.lorralor.pointsavatar.common.view.MainScreenDisplay
import co.lorralor.pointsavatar.root.model.HandleTokenRequestReason
import co.lorralor.pointsavatar.root.view.SnackBarPartModel
import co.lorralor.pointsavatar.root.view.SnackBarType
import co.lorralor.pointsavatar.root.viewModel.ReasonToLaunchUserService

import com.unity3d.player.UnityPlayer

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

class UnitySharedHelpersClass {

    companion object {

        /**
         * This receiving Unity object name is shared by every UnityCommunication entry.
         */
        const val unityCommunicationClassName: String = "PersistentManagers"

        private var loginDataRequiredFlag = false

        /**
         * This is a pass-through to a companion field, so the value lasts for the process rather
         * than for any one activity.
         */
        var loginDataRequired: Boolean
            get() = loginDataRequiredFlag
            set(value) { loginDataRequiredFlag = value }

        private var avatarInitSceneLoadedFlag = false

        /**
         * sendInfo sets this to true on a GameSceneLoaded event, and nothing in this class resets
         * it.
         */
        var avatarInitSceneLoaded: Boolean
            get() = avatarInitSceneLoadedFlag
            set(value) { avatarInitSceneLoadedFlag = value }

        fun showMainActivity(activity: Activity) {
            val intent = Intent(activity, AvatarWithPointsSystemActivity::class.java)
            // REORDER_TO_FRONT brings an existing instance of the activity forward instead of
            // stacking a new one. SINGLE_TOP avoids a second copy when it is already on top.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
        }

        @JvmStatic
        fun sendError(externalError: String, internalError: String, localizedMessage: String?) {
            Timber.d(
                "unitySendError from unity received, " +
                        "externalError: $externalError, " +
                        "internalError: $internalError, " +
                        "localizedMessage: $localizedMessage"
            )
            // Code 19999 also marks avatar loading as failed, so the error shows over the avatar
            // view. The generic presentation below still runs for it.
            if (internalError == "19999") {
                Timber.d("error message view over avatar view")
                getAvatarActivity()
                    ?.authenticatedUserRootViewModel
                    ?.avatarDataLoadingState
                    ?.value = Resource.Failure(errorMessage = null, statusCode = 0)
            }
            // Both codes are parsed with toInt, so "404" becomes statusCode 404. A non-numeric
            // string throws NumberFormatException out of this method.
            MainScreenDisplay.presentError(
                combinedErrorData = CombinedErrorData(
                    internal = InternalCodeWithLocalizedMessage(
                        internalError.toInt(),
                        null,
                        localizedMessage
                    ),
                    external = Resource.Failure(errorMessage = null, statusCode = externalError.toInt())
                )
            )
        }

        @JvmStatic
        fun sendToast(type: String, title: String, subtitle: String) {
            Timber.d(
                "unitySendToast from unity received, type: $type, message: $title"
            )
            // SnackBarType.valueOf needs an exact constant name. An unknown type is caught here
            // and shown as an UNKNOWN_UNITY_SNACK_BAR_TYPE error instead of a toast.
            try {
                MainScreenDisplay.presentToast(
                    snackBarPartModel = SnackBarPartModel(
                        titleParts = listOf(
                            TextPart(
                                null,
                                title
                            )
                        ),
                        bodyParts = listOf(
                            TextPart(
                                null,
                                subtitle
                            )
                        ),
                        type = SnackBarType.valueOf(type)
                    )
                )
            } catch (error: IllegalArgumentException) {
                MainScreenDisplay.presentError(
                    combinedErrorData = CombinedErrorData(
                        internal = InternalCodeWithLocalizedMessage(
                            code = AvatarError.UNKNOWN_UNITY_SNACK_BAR_TYPE.raw.code
                        ),
                        external = Resource.Failure(errorMessage = null, statusCode = 0)
                    )
                )
            }
        }

        @JvmStatic
        fun sendInfo(operation: String, message: String) {
            Timber.d("unitySend data from unity received, type: $operation, message: $message")

            // Only three operation names act, and each needs message "Done". Any other pair is
            // only logged.
            if (operation == "StyleSaved" && message == "Done") {
                getAvatarActivity()?.authenticatedUserRootViewModel?.launchUserServices(reasonToLaunchUserService = ReasonToLaunchUserService.STYLE_SAVED_IN_AVATAR_MODULE)
            }

            if (operation == "OnlineModeLoadSuccess" && message == "Done") {
                Timber.d("operation == \"OnlineModeLoadSuccess\" && message == \"Done\"")
                getAvatarActivity()
                    ?.authenticatedUserRootViewModel
                    ?.avatarDataLoadingState
                    ?.value = Resource.Success(Unit)
            }

            if (operation == "GameSceneLoaded" && message == "Done") {
                Timber.d("operation == \"GameSceneLoaded\" && message == \"Done\"")
                // The flag is set synchronously before the launched emit. Readers see true even if
                // the emit has not run yet or no avatar activity is current.
                avatarInitSceneLoaded = true
                // The emit runs in a GlobalScope coroutine, which is not tied to any activity
                // lifecycle.
                GlobalScope.launch {
                    getAvatarActivity()?.authenticatedUserRootViewModel?.avatarInitSceneLoaded?.emit(true)
                }
            }


        }

        @JvmStatic
        fun sendPointsChangedEvent(actionsPointsOffset: Int, type: String, pointsBalance: Int, totalPointsGained: Int) {
            Timber.d(
                "unitySendPointsChangedEvent from unity received," +
                        " pointsBalance: $pointsBalance," +
                        "pointsAddedOrSpent: $actionsPointsOffset," +
                        " type: $type" +
                        " , totalPointsGained: $totalPointsGained"
            )

            // Only the offset, type and balance are forwarded, while totalPointsGained is only
            // logged. Each line looks up the activity again, so the two calls can see different
            // activities.
            getAvatarActivity()?.authenticatedUserRootViewModel?.sendPointsChangedEvent(actionsPointsOffset,type,pointsBalance)

            // User services are relaunched with the item-bought reason after every points change,
            // whatever the type.
            getAvatarActivity()?.authenticatedUserRootViewModel?.launchUserServices(reasonToLaunchUserService = ReasonToLaunchUserService.ITEM_BOUGHT_IN_AVATAR_MODULE)

        }

        @JvmStatic
        fun requestToken(callbackObjectName: String, callbackMethodName: String) {
            // The Unity callback object and method names travel inside the request reason. With no
            // avatar activity current, the request is dropped.
            getAvatarActivity()?.authenticatedUserRootViewModel?.let { userRootViewModel ->
                userRootViewModel.handleTokenRequest(
                    requestReason = HandleTokenRequestReason.UnityTokenRequest(
                        callbackObjectName = callbackObjectName,
                        callbackMethodName = callbackMethodName
                    )
                )
            }
        }

        @JvmStatic
        fun getAvatarActivity(): AvatarWithPointsSystemActivity? {
            val activity = UnityPlayer.currentActivity
            // Any other current activity, or none, yields null, which turns every caller's
            // safe-call chain into a no-op.
            return if (activity is AvatarWithPointsSystemActivity) {
                activity
            }
            else {
                null
            }
        }

        @JvmStatic
        fun sendMessageToAvatarModule(objectName: String, methodName: String, methodArgument: String) {
            // The argument goes to Unity as a single string, so any structured data must already
            // be serialised by the caller.
            UnityPlayer.UnitySendMessage(objectName, methodName, methodArgument)
        }
    }


}
