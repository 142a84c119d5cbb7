/*
 * Shows the screen used when the QR scanner cannot use the camera, filling its title, description
 * and button texts from the take-and-go message list. The view binding exists only between
 * onCreateView and onDestroyView, so initUi and both click handlers depend on running while the
 * view is alive. The settings button opens this app's system details page, where camera access can
 * be granted. The close button finishes the hosting activity.
 */
package pl.com.ralmetra.centauros.takeAndGo.scannerqr.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.FragmentScannerDeniedRossmannGoBinding
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessages

@AndroidEntryPoint
class ScannerDeniedRalmetraGoFragment : Hilt_ScannerDeniedRalmetraGoFragment() {

    private var _binding: FragmentScannerDeniedRossmannGoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside the view's lifetime.
     */
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScannerDeniedRossmannGoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        showMessages()

        binding.settingsButton.setOnClickListener { openAppSettings() }

        setupCloseButton()
    }

    private fun showMessages() {
        // A null list leaves the layout's default texts in place. If the same message type appears
        // twice, the later entry overwrites the earlier one.
        getTakeAndGoMessagesHelper().getListMessages()?.forEach {

            // Ids that match none of the three camera message types fall through to else and are
            // ignored.
            when (TakeAndGoMessageType.getMessageById(it.id)) {
                TakeAndGoMessageType.SNG_ONBOARDING_SERVICE_CAMERA_TITLE -> binding.titleText.text =
                    getMessageText(it)
                TakeAndGoMessageType.SNG_ONBOARDING_SERVICE_CAMERA_DESCRIPTION -> binding.descriptionText.text =
                    getMessageText(it)
                TakeAndGoMessageType.SNG_ONBOARDING_SERVICE_CAMERA_BUTTON -> binding.settingsButton.text =
                    getMessageText(it)
                else -> Unit
            }
        }
    }

    private fun getMessageText(takeAndGoMessages: TakeAndGoMessages) = takeAndGoMessages.value

    private fun openAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", requireActivity().packageName, null)
            // Required because the activity is started from the application context rather than
            // from an Activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        CentaurosApp.appContext.startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed, even though the fragment itself
        // may live on.
        _binding = null
    }

    private fun setupCloseButton() {
        binding.closeButton.setOnClickListener { closeScanner() }
    }

    private fun closeScanner() {
        // Does nothing if the fragment is no longer attached, since activity is then null.
        activity?.finish()
    }
}
