/*
 * Shows the screen reached when the camera permission is missing for the scanner. It fills its
 * texts from server-provided messages, offers a button to this app's system settings page and asks
 * for the camera permission again. Once the permission is granted, through the dialog result or on
 * returning to the screen, it pops itself and opens the scanner that fits the device's mobile
 * services provider. setupViews binds the texts and listeners first and then starts the permission
 * request.
 */
package pl.com.ralmetra.centauros.takeAndGo.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_take_and_go_scanner_denied.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6 as BaseFragment
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper as AvailabilityHelper
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessagesHelper
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoMessages
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.TakeAndGoViewModel2

@AndroidEntryPoint
class TakeAndGoScannerDeniedFragmentV2 : BaseFragment<TakeAndGoViewModel2>() {
    @Inject
    lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    @Inject
    lateinit var availabilityHelper: AvailabilityHelper

    override val layoutId = R.layout.fragment_take_and_go_scanner_denied
    override val viewModelClass = TakeAndGoViewModel2::class.java

    // Opens the scanner that matches the mobile services available on the device
    private fun navigateByAvailability() {
        // With a provider other than HMS or GOOGLE nothing happens and the user stays here. Each
        // branch pops this fragment before navigating, so going back from the scanner does not
        // return to this screen.
        when (availabilityHelper.getProvider()) {
            AvailabilityHelper.Provider.HMS -> {
                findNavController().popBackStack()
                findNavController().navigate(R.id.takeAndGoSnowPlowFragment)
            }
            AvailabilityHelper.Provider.GOOGLE -> {
                findNavController().popBackStack()
                findNavController().navigate(R.id.action_takeAndGoScannerDeniedFragment_to_takeAndGoScannerFragment)
            }
            else -> {}
        }
    }

    /**
     * When the permission is not granted, the system dialog is shown and the answer arrives in
     * onRequestPermissionsResult under CAMERA_REQUEST. When it is already granted, the scanner
     * opens straight away.
     */
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(CAMERA), CAMERA_REQUEST)
        }
        else {
            if (ContextCompat.checkSelfPermission(requireContext(), CAMERA) != PackageManager.PERMISSION_DENIED) {
                navigateByAvailability()
            }
        }
    }

    private fun getMessageText(message: TakeAndGoMessages) = message.value

    private fun bindMessages() {
        // With no list in the helper nothing is bound and the layout's own texts stay. Messages
        // whose id maps to none of the three types are skipped, and a later message of the same
        // type overwrites an earlier one.
        takeAndGoMessagesHelper.listMessages?.forEach { message ->
            when (TakeAndGoMessageType.Companion.getMessageById(message.id)) {
                TakeAndGoMessageType.SNG_ONBOARDING_SERVICE_CAMERA_TITLE -> {
                    txt_title.text = getMessageText(message)
                }
                TakeAndGoMessageType.SNG_ONBOARDING_SERVICE_CAMERA_DESCRIPTION -> {
                    txt_description.text = getMessageText(message)
                }
                TakeAndGoMessageType.SNG_ONBOARDING_SERVICE_CAMERA_BUTTON -> {
                    button_go_settings.text = getMessageText(message)
                }
                else -> {}
            }
        }
    }

    private fun setupBackButton() {
        toolbar.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Only results for CAMERA_REQUEST are handled. An empty result array, as when the request is
     * cancelled, or a refusal leaves the user on this screen.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == CAMERA_REQUEST) {
            if (grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               navigateByAvailability()
             }
        }
    }

    override fun setupViews() {
        bindMessages()

        // Opens the system settings page of this app
        button_go_settings.setOnClickListener {
            // The package URI selects this app's details page. NEW_TASK is added because the
            // activity is started from the application context rather than from an activity.
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", requireActivity().packageName, null)

            intent.data = uri
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            CentaurosApp.context.startActivity(intent)
        }
        setupBackButton()
        // Runs last so the texts and listeners are in place even when the permission is already
        // granted and the request navigates away at once.
        requestCameraPermission()
    }

    override fun onResume() {
        super.onResume()
        // Covers the user coming back from the settings page after granting the permission there.
        // Without this check the denied screen would stay shown.
        if (ContextCompat.checkSelfPermission(requireContext(), CAMERA) == PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult to recognise this fragment's own
         * camera request.
         */
        private const val CAMERA_REQUEST = 20
        private const val CAMERA = Manifest.permission.CAMERA
    }
}
