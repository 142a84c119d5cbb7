/*
 * Waits for the avatar's init scene to report that it has loaded. While the shared
 * loginDataRequired flag is set, it sends the avatar its layout sizes, clears the flag and then
 * forces a theme send. Because the flag lives on a shared helper object, only the first emission
 * after the flag is set does this work, and later ones just log. applyScreenHeight builds the
 * collector from a Dp height and runs it in the caller's scope.
 */
package co.lorralor.pointsavatar.root.view.authenticated

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.lorralor.pointsavatar.common.unity.UnitySharedHelpersClass
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

class AvatarInitSceneCollector(
    private val authenticatedUserRootViewModel: AuthenticatedUserRootViewModel,
    private val paddingValues: PaddingValues,
    private val screenHeight: Float,
    private val localContext: Context,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the calling scope is cancelled, and collectLatest
        // cancels an unfinished block when a newer value arrives.
        authenticatedUserRootViewModel.avatarInitSceneLoaded.collectLatest {
            Timber.d("authenticatedUserRootViewModel.avatarDataLoadingState collected")
            if (UnitySharedHelpersClass.loginDataRequired) {
                Timber.d("authenticatedUserRootViewModel.avatarDataLoadingState collected; loginDataRequired")
                // Example: an 80dp total bar minus a 16dp radius plus a 24dp top inset gives 88dp,
                // and an 800dp screen minus a 48dp bottom inset gives 752dp.
                authenticatedUserRootViewModel.sendSuccessLoginUnityData(
                    topBarHeight = (
                        AuthenticatedUserRootViewModel.totalTopBarHeight -
                            AuthenticatedUserRootViewModel.topBarRadius
                        ) +
                        paddingValues.calculateTopPadding(),
                    unityViewHeight = screenHeight.dp -
                        paddingValues.calculateBottomPadding(),
                )
                // The flag is cleared before the theme send, so a repeat emission cannot resend
                // the layout.
                UnitySharedHelpersClass.loginDataRequired = false
                authenticatedUserRootViewModel.sendThemeInfoToAvatarIfNeeded(
                    localContext = localContext,
                    withForce = true,
                )
            }
        }
    }
}

/**
 * Sends the screen layout to the avatar each time its init scene loads, for as long as the calling
 * effect runs.
 */
suspend fun CoroutineScope.applyScreenHeight(
    authenticatedUserRootViewModel: AuthenticatedUserRootViewModel,
    paddingValues: PaddingValues,
    screenHeight: Dp,
    localContext: Context,
) = AvatarInitSceneCollector(authenticatedUserRootViewModel, paddingValues, screenHeight.value, localContext)(this)
