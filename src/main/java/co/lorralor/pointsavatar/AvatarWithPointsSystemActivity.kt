/*
 * Hosts an embedded Unity player inside a Compose screen and routes this activity's lifecycle,
 * input and permission callbacks into that player. onCreate sets up the window and either restores
 * or loads the authentication state through the root view model. It also records from the
 * launching intent where to go on exit, creates the player and then renders RootView with both
 * view models. Lifecycle overrides pause and resume the player depending on multi-window mode, and
 * key, touch and motion events are answered by the player's frame layout. Logging out clears the
 * module token and then returns to the recorded activity or finishes this one.
 */
package co.lorralor.pointsavatar

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.root.view.RootView
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootViewModel
import co.lorralor.pointsavatar.root.viewModel.RootViewModel
import co.lorralor.pointsavatar.root.viewModel.StartOptionForAuthenticatedUser
import co.lorralor.pointsavatar.ui.theme.AvatarWithPointsSystemTheme
import com.unity3d.player.IUnityPermissionRequestSupport
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.IUnityPlayerSupport
import com.unity3d.player.MultiWindowSupport
import com.unity3d.player.PermissionRequest
import com.unity3d.player.UnityPlayerForActivityOrService
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class AvatarWithPointsSystemActivity() : Hilt_AvatarWithPointsSystemActivity(), IUnityPlayerLifecycleEvents, IUnityPermissionRequestSupport, IUnityPlayerSupport {
    /**
     * Assigned in onCreate and read by every lifecycle, input and permission override, so any of
     * them running before that assignment throws for an uninitialized lateinit property.
     */
    lateinit var mUnityPlayer: UnityPlayerForActivityOrService
    /**
     * Both view models are activity-scoped through viewModels(), so they survive configuration
     * changes and are the same instances RootView and logOut work on.
     */
    val authenticatedUserRootViewModel: AuthenticatedUserRootViewModel by viewModels()
    val rootViewModel: RootViewModel by viewModels()

    /**
     * Compared with the PREVIOUS_ACTIVITY extra in onNewIntent to decide whether the
     * authentication status is fetched again.
     */
    private val motherActivity: String = "android.intent.action.TheMainDashboardActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate AvatarWithPointsSystemActivityLog")
        // The title feature and window flags are set before super.onCreate and setContent, because
        // window features must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated, so the start option jumps to
        // VIEW_AFTER_GUIDES and the status is rebuilt from stored data. On a fresh start the
        // status is set to Loading first, and the UI shows loading until getAuthenticationStatus
        // replaces it.
        if (savedInstanceState != null) {
            authenticatedUserRootViewModel.startOptionForAuthenticatedUser =
                StartOptionForAuthenticatedUser.VIEW_AFTER_GUIDES
            rootViewModel.recreateAuthenticationStatusFromStoredData(this)

            Timber.d("activity recreated AvatarWithPointsSystemActivityLog")
        } else {
            rootViewModel.authenticationStatus.value = Resource.Loading()
            rootViewModel.getAuthenticationStatus()
        }

        // Together with FLAG_LAYOUT_NO_LIMITS, this lets the content extend behind the system
        // bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val activityNameToGoAfterExit = intent.getStringExtra(PREVIOUS_ACTIVITY_INTENT_KEY)
        Timber.i("current intent: $intent")
        Timber.i("current intent activityNameToGoAfterExit: $activityNameToGoAfterExit")
        // Only a non-null extra overwrites activityToOpenAfterExit, so a value already held by the
        // view model is kept when the intent carries none.
        activityNameToGoAfterExit?.let {
            Timber.i("activityNameToGoAfterExit != null")
            rootViewModel.activityToOpenAfterExit = activityNameToGoAfterExit
        }

        // The helper returns its argument as is, so the "unity" extra is written back unchanged
        // before the player is constructed.
        val updated = updateUnityCommandLineArguments(intent.getStringExtra("unity"))
        intent.putExtra("unity", updated)
        // The activity is passed both as the context and as the IUnityPlayerLifecycleEvents
        // listener that receives onUnityPlayerUnloaded and onUnityPlayerQuitted.
        mUnityPlayer =
            UnityPlayerForActivityOrService(this, this)

        setContent {
            AvatarWithPointsSystemTheme {
                // A surface container using the 'primary' color from the theme
                Surface(
                    modifier = Modifier
                        .fillMaxSize(),
                    color = MaterialTheme.colorScheme.primary
                ) {
                    // Runs once when this composition starts. It stops the keyboard from resizing
                    // the layout and, on API 30 and above where insetsController exists, shows the
                    // status bars.
                    LaunchedEffect(Unit) {
                        window.setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                        )
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            window.insetsController?.show(
                                WindowInsets.Type.statusBars()
                            )
                        }
                    }

                }
                RootView(authenticatedUserRootViewModel = authenticatedUserRootViewModel, rootViewModel)

            }

        }

    }

    private fun updateUnityCommandLineArguments(cmdLine: String?): String? {
        return cmdLine
    }

    /**
     * When the new intent names the activity held in motherActivity, the status is reset to
     * Loading and fetched again. setIntent then makes later getIntent calls see this intent, and
     * the player receives it too.
     */
    override fun onNewIntent(intent: Intent) {
        Timber.d("onNewIntent AvatarWithPointsSystemActivityLog")
        super.onNewIntent(intent);
        if (intent.getStringExtra(PREVIOUS_ACTIVITY_INTENT_KEY) == motherActivity) {
            rootViewModel.authenticationStatus.value = Resource.Loading()
            rootViewModel.getAuthenticationStatus()
        }
        handle(intent)
        setIntent(intent);
        mUnityPlayer.newIntent(intent);
    }

    private fun handle(intent: Intent) {}
    override fun getUnityPlayerConnection(): UnityPlayerForActivityOrService {
        return mUnityPlayer;
    }

    override fun onUnityPlayerQuitted() {
    }


    override fun onUnityPlayerUnloaded() {
        // When Unity unloads, the whole task goes to the background instead of the activity
        // finishing.
        moveTaskToBack(true)
    }

    override fun onDestroy() {
        mUnityPlayer.destroy()
        Timber.d("before AvatarWithPointsSystemActivityLog destroy")
        super.onDestroy()
    }

    /**
     * In multi-window mode the activity can lose focus while staying visible, so the player is
     * paused here only in that mode. Outside it, onPause pauses the player and this method returns
     * early.
     */
    override fun onStop() {
        super.onStop()
        if (!MultiWindowSupport.isInMultiWindowMode(this)) return
        mUnityPlayer.pause()
    }

    override fun onStart() {
        super.onStart()
        Timber.d("onStart AvatarWithPointsSystemActivityLog")
        if (!MultiWindowSupport.isInMultiWindowMode(this)) return
        mUnityPlayer.resume()
    }

    override fun onPause() {
        super.onPause()
        // Stores the current mode so that onResume can tell, through
        // isMultiWindowModeChangedToTrue, that multi-window has just been turned on.
        MultiWindowSupport.saveMultiWindowMode(this)
        if (MultiWindowSupport.isInMultiWindowMode(this)) return
        mUnityPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        // Mirrors onPause: outside multi-window the player always resumes. Inside it, the player
        // resumes only when the mode has just switched on, because in that case onPause paused it
        // under the earlier mode.
        if (!MultiWindowSupport.isInMultiWindowMode(this) || MultiWindowSupport.isMultiWindowModeChangedToTrue(
                this
            )
        )
            mUnityPlayer.resume()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mUnityPlayer.configurationChanged(newConfig)

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        mUnityPlayer.windowFocusChanged(hasFocus)

    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only ACTION_MULTIPLE key events go straight to the player. Other key events take the
        // normal dispatch path, which ends in onKeyDown and onKeyUp below.
        return if (event.action == KeyEvent.ACTION_MULTIPLE) mUnityPlayer.injectEvent(event)
        else super.dispatchKeyEvent(event)
    }

    override fun requestPermissions(request: PermissionRequest) {
        // Unity's permission requests are queued on the player, and onRequestPermissionsResult
        // hands the system's answer back to it with the same request code.
        mUnityPlayer.addPermissionRequest(request)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mUnityPlayer.permissionResponse(this, requestCode, permissions, grantResults)

    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Key, touch and generic motion events are answered by the player's frame layout, so its
        // return value decides whether the event counts as handled.
        return mUnityPlayer.frameLayout.onKeyUp(keyCode, event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return mUnityPlayer.frameLayout.onKeyDown(keyCode, event)

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return mUnityPlayer.frameLayout.onTouchEvent(event)
    }

    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
        return mUnityPlayer.frameLayout.onGenericMotionEvent(event)
    }

    fun logOut(
        place: String
    ) {
        // place is used only in the log message. The user, status and navigation resets run inside
        // the callback given to deleteModuleToken, so they happen only when that call invokes it.
        Timber.d("logout called from: $place")
        authenticatedUserRootViewModel.deleteModuleToken {
            authenticatedUserRootViewModel.user.value = null
            rootViewModel.authenticationStatus.value = Resource.Loading()
            goToMainActivity()
        }

    }

    private fun goToMainActivity() {
        // Clearing the snackbar and setting the avatar loading state back to Loading means a later
        // entry starts from a loading state.
        rootViewModel.resetSnackBar()
        authenticatedUserRootViewModel.avatarDataLoadingState.value = Resource.Loading()
        // With a stored activity name, this task is moved back and that activity is brought
        // forward with REORDER_TO_FRONT rather than created anew. Without a stored name, this
        // activity finishes.
        if (rootViewModel.activityToOpenAfterExit != null) {
            Timber.d("went back to main activity")
            moveTaskToBack(false)
            val intent =
                Intent(rootViewModel.activityToOpenAfterExit)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            startActivityIfNeeded(
                intent,
                0
            )
        } else {
            Timber.d("finish avatar activity")

            finish()
        }

    }

    companion object {

        /**
         * The extra key is read in both onCreate and onNewIntent. Its value is compared with
         * motherActivity and kept as the activity to open after logout.
         */
        const val PREVIOUS_ACTIVITY_INTENT_KEY = "PREVIOUS_ACTIVITY"
    }


}
