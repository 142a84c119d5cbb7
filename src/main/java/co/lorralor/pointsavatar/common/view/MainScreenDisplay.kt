/*
 * Turns error data into snackbar models and shows them through the current activity's root view
 * model. It also renders text parts to a string and builds the error code sentence. presentError
 * and presentToast both send CombinedErrorData through checkErrorImportance. That method handles a
 * few cases first: an unauthorized status logs the user out and returns null, so nothing is shown,
 * while unknown host, too far and revoked permission errors get fixed messages. Otherwise it
 * returns the caller's model or a generic one. The activity is looked up from
 * UnitySharedHelpersClass on each call, and each path does nothing when the activity or its view
 * model is absent.
 */
package co.lorralor.pointsavatar.common.view

import android.content.Context
import co.lorralor.pointsavatar.AvatarWithPointsSystemActivity
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.extensions.openAppSystemSettings
import co.lorralor.pointsavatar.common.model.ARGameWithShopInfo
import co.lorralor.pointsavatar.common.model.TextPart
import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.common.model.error.Server4XXError
import co.lorralor.pointsavatar.common.unity.UnitySharedHelpersClass
import co.lorralor.pointsavatar.map.model.MapError
import co.lorralor.pointsavatar.root.view.ActionButtonInfo
import co.lorralor.pointsavatar.root.view.SnackBarPartModel
import co.lorralor.pointsavatar.root.view.SnackBarType
import timber.log.Timber
import java.lang.ref.WeakReference

abstract class MainScreenDisplay {
    companion object {
        @JvmStatic
        private fun checkErrorImportance(
            combinedErrorData: CombinedErrorData,
            snackBarPartModel: SnackBarPartModel? = null,
            optionalTitle: List<TextPart>? = null, optionalBody: List<TextPart>? = null,
            optionalActionButtonInfo: ActionButtonInfo? = null,
        ): SnackBarPartModel? {
            // The status code checks run before the internal map error checks, so an UNAUTHORIZED
            // status logs out even when the internal code is a map error.
            Timber.d("Collecting $combinedErrorData")

            val activity = WeakReference(UnitySharedHelpersClass.getAvatarActivity())

            // Don't show snackbar, but rather log out immediately
            if (combinedErrorData.external.statusCode == Server4XXError.UNAUTHORIZED.raw) {
                // Returning null tells both callers to show nothing.
                activity.get()?.logOut("checkErrorImportance1")
                return null
            }

            // Custom internet lack title and body
            if (combinedErrorData.external.statusCode == Server4XXError.UNKNOWN_HOST.raw) {
                // The body still ends with the combined code sentence, so the no-internet text
                // reads as, for example, the description, a space, the code prefix, then
                // "0;<status>".
                val internetMissingSnackBarModel = SnackBarPartModel(
                    listOf(TextPart(R.string.error_banner_title)),
                    constructErrorCodeSentence(
                        combinedErrorData,
                        listOf(TextPart(R.string.error_banner_no_internet_description))
                    ),
                    SnackBarType.ERROR
                )
                return internetMissingSnackBarModel
            }

            // Custom too far message
            if (combinedErrorData.internal == MapError.TOO_FAR.raw) {
                val tooFarSnackbarModel = SnackBarPartModel(
                    listOf(TextPart(co.lorralor.pointsavatar.R.string.map_toast_error_you_are_too_far)),
                    listOf(
                        TextPart(co.lorralor.pointsavatar.R.string.map_toast_error_youve_been_checked_out),
                    ),
                    SnackBarType.ERROR
                )
                return tooFarSnackbarModel
            }

            // Each permission case gets the same title and settings button. The button's lambda
            // looks up the activity when it is tapped, not when the model is built.
            if (combinedErrorData.internal == MapError.REVOKED_CAMERA_PERMISSION.raw) {
                return SnackBarPartModel(
                    listOf(TextPart(R.string.map_microphone_camera_permission_error_title)),
                    listOf(TextPart(R.string.map_camera_permission_error_body)),
                    SnackBarType.ERROR,
                    ActionButtonInfo(
                        TextPart(R.string.error_permission_action_label),
                        {
                            UnitySharedHelpersClass.getAvatarActivity()?.let { it.openAppSystemSettings() }
                        }
                    )
                )
            }

            if (combinedErrorData.internal == MapError.REVOKED_MICROPHONE_PERMISSION.raw) {
                return SnackBarPartModel(
                    listOf(TextPart(R.string.map_microphone_camera_permission_error_title)),
                    listOf(TextPart(R.string.map_microphone_permission_error_body)),
                    SnackBarType.ERROR,
                    ActionButtonInfo(
                        TextPart(R.string.error_permission_action_label),
                        {
                            UnitySharedHelpersClass.getAvatarActivity()?.let { it.openAppSystemSettings() }
                        }
                    )
                )
            }

            if (combinedErrorData.internal == MapError.REVOKED_CAMERA_AND_MICROPHONE_PERMISSIONS.raw) {
                return SnackBarPartModel(
                    listOf(TextPart(R.string.map_microphone_camera_permission_error_title)),
                    listOf(TextPart(R.string.map_microphone_camera_permission_error_body)),
                    SnackBarType.ERROR,
                    ActionButtonInfo(
                        TextPart(R.string.error_permission_action_label),
                        {
                            UnitySharedHelpersClass.getAvatarActivity()?.let { it.openAppSystemSettings() }
                        }
                    )
                )
            }

            // End of custom error messages
            Timber.d("Collecting $combinedErrorData")
            // A model passed in by the caller is used whole, and then the optional title, body and
            // action are ignored. presentToast passes a model, while presentError passes only the
            // optionals. A missing title falls back to the generic banner title.
            return snackBarPartModel
                ?: SnackBarPartModel(
                    optionalTitle ?: listOf(
                        TextPart(R.string.error_banner_title)
                    ),
                    constructErrorCodeSentence(combinedErrorData, optionalBody),
                    SnackBarType.ERROR,
                    optionalActionButtonInfo
                )
        }

        @JvmStatic
        fun presentError(
            combinedErrorData: CombinedErrorData,
            optionalTitle: List<TextPart>? = null,
            optionalBody: List<TextPart>? = null,
            optionalActionButtonInfo: ActionButtonInfo? = null
        ) {
            // A null result means the error needed no snackbar, for example after an unauthorized
            // logout.
            val errorSnackBarModel =
                checkErrorImportance(
                    combinedErrorData,
                    optionalTitle = optionalTitle,
                    optionalBody = optionalBody,
                    optionalActionButtonInfo = optionalActionButtonInfo
                ) ?: return

            val activity = WeakReference(UnitySharedHelpersClass.getAvatarActivity()).get() ?: return

            activity.rootViewModel?.showSnackBar(errorSnackBarModel)
        }

        @JvmStatic
        fun presentToast(
            snackBarPartModel: SnackBarPartModel,
            combinedErrorData: CombinedErrorData? = null
        ) {
            val activity = WeakReference(UnitySharedHelpersClass.getAvatarActivity())

            // Only ERROR snackbars that come with error data go through the checks, so they can be
            // replaced or suppressed. All others are shown unchanged.
            if (snackBarPartModel.type == SnackBarType.ERROR && combinedErrorData != null) {
                val errorSnackBarModel =
                    checkErrorImportance(combinedErrorData, snackBarPartModel) ?: return

                activity.get()?.rootViewModel?.showSnackBar(errorSnackBarModel)
            } else {
                activity.get()?.rootViewModel?.showSnackBar(snackBarPartModel)
            }
        }

        @JvmStatic
        fun presentARGameAndSendIxleraData(
            arGame: ARGameWithShopInfo,
            localContext: Context
        ) {
            // Any context that is not an AvatarWithPointsSystemActivity is ignored without effect.
            val activity = WeakReference(localContext as? AvatarWithPointsSystemActivity).get()
                ?: return

            activity.authenticatedUserRootViewModel?.handleARGame(arGame)
        }

        @JvmStatic
        fun createSnackBarTextPartFrom(
            parts: List<TextPart>, context: Context
        ): String {
            var snackBarText = ""
            // Parts are joined with no separator, and a literal string takes priority over a
            // resource. A part with neither throws at the non-null assertion, and an empty list
            // gives an empty string.
            for (part in parts) {
                val partStr: String = part.string ?: context.resources.getString(
                    part.stringResource!!
                )
                snackBarText += partStr
            }

            return snackBarText
        }

        /**
         * Example: with prefix [X], internal code 3, status 404, place code 7 and no unique code,
         * the result is [X, " ", beginning resource, "3;404p7"]. With no prefix, the list starts
         * at the beginning resource.
         */
        @JvmStatic
        fun constructErrorCodeSentence(
            combinedErrorData: CombinedErrorData,
            textPartBeforeCombinedCode: List<TextPart>? = null
        ): List<TextPart> = (
                if (textPartBeforeCombinedCode != null) textPartBeforeCombinedCode + listOf(
                    TextPart(null, " ")
                ) else listOf()) + (listOf(
            TextPart(
                R.string.error_banner_body_beginning
            ),
            TextPart(
                null, combinedErrorData.internal.code.toString() + ";" +
                        combinedErrorData.external.statusCode +
                        (if (combinedErrorData.external?.placeCode != null) "p" + combinedErrorData.external?.placeCode else "") +
                        (if (combinedErrorData.external?.uniqueBackendErrorCode != null) "u" + combinedErrorData.external?.uniqueBackendErrorCode else "")
            )
        ))
    }

}
