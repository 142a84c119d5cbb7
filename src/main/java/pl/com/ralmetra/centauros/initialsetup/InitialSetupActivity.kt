/*
 * Runs a multi-step onboarding flow driven by the view model. Each emitted step swaps its fragment
 * into fragment_container and moves the progress bar to that step's number. One-off open events
 * either launch the CRM or Rossne registration activity for a result, finish, or show a
 * photo-source dialog. Those activity results flow back into the view model through goNext or
 * showWelcomeStep. Camera and gallery avatars both end in viewModel.updateAvatar, whose state
 * shows a loading screen, advances, or falls back to the welcome fragment with an error.
 */
package pl.com.ralmetra.centauros.initialsetup

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.dialog.OptionItem
import pl.com.ralmetra.centauros.basic.dialog.OptionItemType
import pl.com.ralmetra.centauros.basic.dialog.OptionsDialogFragment
import pl.com.ralmetra.centauros.basic.extensions.existsAndNotEmpty
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import pl.com.ralmetra.centauros.basic.extensions.startActivityWithTransition
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.helpers.CameraHelper
import pl.com.ralmetra.centauros.basic.helpers.PickMediaHelper
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.crmV6.CrmFinishOption
import pl.com.ralmetra.centauros.databinding.ActivityInitialSetupBinding
import pl.com.ralmetra.centauros.initialsetup.crm.InitialSetupCrmFragment
import pl.com.ralmetra.centauros.initialsetup.name.InitialSetupNameFragment
import pl.com.ralmetra.centauros.initialsetup.photo.InitialSetupPhotoTakenFragment
import pl.com.ralmetra.centauros.initialsetup.rossne.InitialSetupRossneFragment
import pl.com.ralmetra.centauros.initialsetup.welcome.InitialSetupWelcomeFragment
import pl.com.ralmetra.centauros.rossne.RossneRegistrationActivity
import pl.com.ralmetra.centauros.utils.EventObserver
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class InitialSetupActivity : Hilt_InitialSetupActivity<InitialSetupViewModel, ActivityInitialSetupBinding>() {

    override val analyticsName: String = "Rejestracja klub/rossne"

    override val viewModelClass: Class<InitialSetupViewModel> = InitialSetupViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityInitialSetupBinding {
        return ActivityInitialSetupBinding.inflate(inflater, container, false)
    }

    /**
     * Called once during setup; observers are attached before the media picker is prepared, and
     * the progress maximum is set last.
     */
    override fun activityCrated() {
        runEnterTransition()
        setupToolbar()
        initViewModel()
        prepareMediaPicker()
        // stepsCount is the enum's last index, 5, which equals PHOTO_TAKEN_STEP's number, so that
        // step fills the bar and FINISH_STEP shows it empty.
        binding.stepProgress.max = InitialSetupStep.stepsCount()
    }

    private fun runEnterTransition() {
        // Only the confirm button slides up; the transition plays because callers start this
        // activity with the scene-transition options from options().
        window.enterTransition = SlideUpTransitionUtils.slideUpTransition(listOf(R.id.confirmButton))
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar arrow goes through the same goBack step logic as the system back button
            // instead of finishing directly.
            android.R.id.home -> viewModel.goBack()
            R.id.close_screen -> {
                // Only the close action clears checkListPlusScreen; leaving through goBack or a
                // finish event leaves the preference as it was.
                preferencesHelper.checkListPlusScreen = false
                finish()
            }

            else -> return false
        }
        return true
    }

    override fun onBackPressed() {
        viewModel.goBack()
    }

    private fun initViewModel() {
        // A missing extra counts as false, so the name step is kept unless the caller asked to
        // skip it.
        viewModel.skipNameStep(intent.getBooleanExtra(SKIP_NAME_STEP, false))
        // Each step replaces the shown fragment and then updates the progress bar; FINISH_STEP
        // finishes the activity but still sets progress to 0.
        viewModel.observeInitialSetupStep.observe(this) { step ->
            when (step) {
                InitialSetupStep.FINISH_STEP -> finish()
                InitialSetupStep.NAME_STEP -> openFragment(InitialSetupNameFragment.start())
                InitialSetupStep.CRM_STEP -> openFragment(InitialSetupCrmFragment.start())
                InitialSetupStep.ROSSNE_STEP -> openFragment(InitialSetupRossneFragment.start())
                InitialSetupStep.WELCOME_STEP -> openFragment(InitialSetupWelcomeFragment.start())
                InitialSetupStep.PHOTO_TAKEN_STEP -> openFragment(InitialSetupPhotoTakenFragment.start())
            }
            changeStepProgress(step)
        }

        viewModel.observeOpenScreenEvent.observe(this, EventObserver {
            when (it) {
                InitialSetupViewModel.OpenEvent.CRM_PROCESS -> {
                    // The CRM result comes back in onActivityResult under CRM_REQUEST_CODE and is
                    // handled by onCrmProcessFinished.
                    startActivityForResultWithTransition(
                        CrmActivityV6.prepareIntent(this, false),
                        CRM_REQUEST_CODE,
                        CrmActivityV6.options(this)
                    )
                }

                InitialSetupViewModel.OpenEvent.ROSSNE_PROCESS -> {
                    startActivityForResultWithTransition(
                        RossneRegistrationActivity.prepareIntent(this, false),
                        ROSSNE_REQUEST_CODE,
                        RossneRegistrationActivity.options(this)
                    )
                }

                InitialSetupViewModel.OpenEvent.DASHBOARD -> finish()
                InitialSetupViewModel.OpenEvent.TAKE_PHOTO -> openTakePictureSelectionDialog()
            }
        })

        // Loading replaces the current step fragment with LoadingFragment, so the error branch
        // must put the welcome fragment back itself; success advances the step instead.
        viewModel.observeUpdateAvatarState.observe(this) {
            when(it){
                InitialSetupViewModel.UpdateAvatarState.AvatarUpdated -> {
                    viewModel.goNext()
                }
                is InitialSetupViewModel.UpdateAvatarState.Error -> {
                    openFragment(InitialSetupWelcomeFragment.start())
                    TSnackBarHelper.showNegative(binding.root, R.string.error_upload_avatar)
                }
                InitialSetupViewModel.UpdateAvatarState.Loading -> openFragment(LoadingFragment.start())
            }
        }
    }

    /**
     * replace is committed without adding to the back stack, so back presses never pop fragments
     * and always reach onBackPressed and goBack.
     */
    private fun openFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment).commit()
    }

    private fun changeStepProgress(initialSetupStep: InitialSetupStep) {
        binding.stepProgress.progress = initialSetupStep.stepNumber
    }

    companion object {
        const val SKIP_NAME_STEP = "SKIP_NAME_STEP"

        /**
         * skipNameStep defaults to false, so a plain prepareIntent(context) starts with the name
         * step.
         */
        fun prepareIntent(context: Context, skipNameStep: Boolean = false): Intent =
            Intent(context, InitialSetupActivity::class.java).apply {
                putExtra(SKIP_NAME_STEP, skipNameStep)
            }

        fun startActivity(activity: Activity, skipNameStep: Boolean = false) {
            activity.startActivityWithTransition(prepareIntent(activity, skipNameStep), options(activity))
        }

        fun options(activity: Activity): Bundle = ActivityOptions
            .makeSceneTransitionAnimation(activity)
            .toBundle()
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * registerForActivityResult requires; a grant goes straight to capturePhoto.
     */
    private val requestCameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            capturePhoto()
        } else {
            TSnackBarHelper.showNegative(binding.root, R.string.permission_denied)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The child activity's result code becomes this activity's result before dispatching, for
        // both request codes.
        setResult(resultCode)
        when (requestCode) {
            CRM_REQUEST_CODE -> onCrmProcessFinished(resultCode, data)
            ROSSNE_REQUEST_CODE -> onRossneProcessFinished(resultCode)
        }
    }

    private fun onCrmProcessFinished(resultCode: Int, data: Intent?) {
        // With data present but no key, optionId is 0; it is null only when data is null, and then
        // nothing happens even for RESULT_OK.
        val optionId = data?.getIntExtra("FINISH_OPTION_KEY", 0)
        if (resultCode == Activity.RESULT_OK && optionId != null) {
            when (CrmFinishOption.fromId(optionId)) {
                CrmFinishOption.SHOW_NEXT_STEP -> viewModel.goNext()
                CrmFinishOption.SHOW_SUMMARY -> viewModel.showWelcomeStep()
                CrmFinishOption.FINISH_PROCESS -> finish()
            }
        }
    }

    private fun onRossneProcessFinished(resultCode: Int) {
        // Any other result code, such as a cancel, leaves the user on the current step.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.goNext()
        }
    }

    private fun openTakePictureSelectionDialog() {
        val optionsDialogFragment = OptionsDialogFragment()
        optionsDialogFragment.menuItems = (
            mutableListOf(
                OptionItem(
                    getString(R.string.pick_image_from_gallery),
                    OptionItemType.GALLERY,
                    false,
                    R.drawable.ic_plus
                ),
                OptionItem(
                    getString(R.string.pick_image_from_camera),
                    OptionItemType.PHOTO,
                    false,
                    R.drawable.v6_product_activity_favourite_icon_black
                ),
            )
        )
        optionsDialogFragment.optionsDialogItemClickListener = (object :
            OptionsDialogFragment.OptionsDialogItemClickListener {
            override fun onItemClick(optionItem: OptionItem) {
                // Only PHOTO opens the camera; any other option, including GALLERY, opens the
                // image-only media picker.
                when (optionItem.id) {
                    OptionItemType.PHOTO -> captureAvatarFromCamera()
                    else -> pickMediaHelper.pickSingleMedia(ActivityResultContracts.PickVisualMedia.ImageOnly)
                }
            }
        })
        optionsDialogFragment.show(supportFragmentManager, "OptionsDialogFragment")
    }

    @Inject
    lateinit var cameraHelper: CameraHelper

    /**
     * Shared target for every camera capture; it is filled asynchronously in prepareMediaPicker
     * and stays null until that finishes.
     */
    private var lastSavedFile: File? = null

    /**
     * Without permission, the request goes through requestCameraPermissionLauncher, which calls
     * capturePhoto after a grant.
     */
    private fun captureAvatarFromCamera() {
        if (cameraHelper.hasCameraPermission()) {
            capturePhoto()
        } else {
            cameraHelper.requestCameraPermission(requestCameraPermissionLauncher)
        }
    }

    private fun capturePhoto() {
        // Does nothing while lastSavedFile is still null, so no camera intent is launched then.
        lastSavedFile?.let { cameraHelper.capturePhoto(launcher, it) }
    }

    /**
     * The avatar is uploaded only if the capture returned RESULT_OK and the file exists and is not
     * empty; otherwise the step is unchanged.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        lastSavedFile?.let {
            if (result.resultCode == Activity.RESULT_OK && it.existsAndNotEmpty()) {
                viewModel.updateAvatar(it)
            }
        }
    }

    @Inject
    lateinit var pickMediaHelper: PickMediaHelper

    private fun prepareMediaPicker() {
        // Temp file the camera writes the captured avatar photo into
        CoroutineScope(Dispatchers.IO).launch {
            // The assignment runs on an IO thread, so the file is created without blocking
            // activityCrated.
            lastSavedFile = cameraHelper.createTempFile()
        }
        // Gallery picks arrive as a File and go through the same updateAvatar path as camera
        // shots; a null file is ignored.
        pickMediaHelper.registerSingleMediaPickerToFile(this, this) { file ->
            if (file != null) {
                viewModel.updateAvatar(file)
            }
        }
    }
}

/**
 * These codes tell onActivityResult which child activity returned; the two values must stay
 * distinct.
 */
private const val CRM_REQUEST_CODE = 101
private const val ROSSNE_REQUEST_CODE = 102
