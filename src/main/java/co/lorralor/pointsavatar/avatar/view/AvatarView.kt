/*
 * Embeds the Unity player's frame layout in a Compose screen and draws an overlay that follows the
 * avatar data loading state. On each resume it asks the root view model to send theme info to the
 * avatar. The binding's update block moves Unity's views into flForUnity and then calls
 * showMainActivity. avatarDataLoadingState picks the overlay: Loading and Failure draw a
 * ClickFetchView, and Failure adds an error view whose retry sets Loading and sends the
 * reload-online message to Unity. Success draws no overlay, so only the Unity views remain.
 */
package co.lorralor.pointsavatar.avatar.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.lorralor.pointsavatar.AvatarWithPointsSystemActivity
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.unity.UnityCommunication
import co.lorralor.pointsavatar.common.unity.UnitySharedHelpersClass
import co.lorralor.pointsavatar.common.view.ClickFetchView
import co.lorralor.pointsavatar.common.view.error.DefaultErrorStateView
import co.lorralor.pointsavatar.databinding.UnityFragmentBinding
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootViewModel
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette
import com.unity3d.player.UnityPlayer

@Composable
fun AvatarView(authenticatedUserRootViewModel: AuthenticatedUserRootViewModel) {

    val context = LocalContext.current

    // Runs on every ON_RESUME of the current lifecycle owner, not only the first one.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {

        authenticatedUserRootViewModel.sendThemeInfoToAvatarIfNeeded(localContext = context)
    }

    Box {

        AndroidViewBinding(UnityFragmentBinding::inflate, modifier = Modifier.fillMaxSize()) {
            // The cast below throws if currentActivity is null or is not an
            // AvatarWithPointsSystemActivity.
            val currentActivity = UnityPlayer.currentActivity

            val view: FrameLayout =
                (currentActivity as AvatarWithPointsSystemActivity).mUnityPlayer.frameLayout

            // Move the Unity player views into this container, taking them from their current parent if attached
            if (view.parent != null) {
                // When frameLayout is already attached, every child of its parent moves,
                // frameLayout among them. Index 0 is taken on each pass, so the loop ends once the
                // parent has no children.
                val parent = view.parent as ViewGroup
                while (parent.childCount > 0) {
                    val child: View = parent.getChildAt(0)
                    // The child must be detached before addView, because Android rejects adding a
                    // view that still has a parent.
                    parent.removeViewAt(0)
                    flForUnity.addView(child)
                }
            } else {
                flForUnity.addView(
                    view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            UnitySharedHelpersClass.showMainActivity(
                UnityPlayer.currentActivity
            )
        }

        // Collection stops while the lifecycle is below STARTED, so state changes made then only
        // show once the screen is started again.
        val avatarState by authenticatedUserRootViewModel.avatarDataLoadingState.collectAsStateWithLifecycle()

        when (avatarState) {
            is Resource.Loading -> {

                // The lambda is empty, so the Loading state draws only the ClickFetchView itself.
                ClickFetchView { /* nothing */ }
            }

            is Resource.Failure -> {

                ClickFetchView {

                    Box(
                        contentAlignment = Alignment.Center,
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.clientColorsPalette.mainBackgroundColor),
                    ) {

                        DefaultErrorStateView(
                            onClick = {
                                authenticatedUserRootViewModel.avatarDataLoadingState.value =
                                    Resource.Loading()

                                val reloadOnline = UnityCommunication.PASS_RELOAD_ONLINE_MODE.raw

                                UnitySharedHelpersClass.sendMessageToAvatarModule(
                                    reloadOnline.className,
                                    reloadOnline.methodName,
                                    "",
                                )
                            }
                        )
                    }
                }
            }

            is Resource.Success -> {}
        }
    }
}
