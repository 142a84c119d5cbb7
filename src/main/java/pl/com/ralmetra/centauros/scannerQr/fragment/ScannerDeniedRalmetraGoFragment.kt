/*
 * Shows a screen when the camera cannot be used for scanning, with its title, description and
 * button text taken from the loaded take-and-go messages, a button that opens this app's system
 * settings page, and a toolbar that closes the host activity. The view binding is held in a
 * nullable field that is set in onCreateView and cleared in onDestroyView, so initUi and
 * everything it wires up depend on a live view.
 */
package pl.com.ralmetra.centauros.scannerQr.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.databinding.FragmentScannerRalmetraGoDeniedBinding
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessages

import timber.log.Timber

@AndroidEntryPoint
class ScannerDeniedRalmetraGoFragment : Hilt_ScannerDeniedRalmetraGoFragment() {

    private var _binding: FragmentScannerRalmetraGoDeniedBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside the view's lifetime.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScannerRalmetraGoDeniedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        showMessages()

        binding.buttonGoSettings.setOnClickListener {
            val intent = Intent().apply {
                action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Builds a "package:" URI with this app's package name, so the settings screen
                // opens on this app's own details page.
                data = Uri.fromParts("package", requireActivity().packageName, null)
                // Required because the activity is started from an application context rather than
                // an Activity, and Android needs a new task in that case.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            CentaurosApp.context.startActivity(intent)
        }

        setUpToolbar()
    }

    private fun setUpToolbar() {
        binding.toolbar.setOnClickListener {
            activity?.finish()
        }
    }

    private fun showMessages() {
        // A null list leaves the layout's default texts in place. Messages are matched by id, so
        // if two messages share a type, the later one overwrites the earlier text.
        takeAndGoMessagesHelper.listMessages?.forEach { takeAndGoMessage ->
            when (TakeAndGoMessageType.getMessageById(takeAndGoMessage.id)) {
                TakeAndGoMessageType.SNG_ONBOARDING_SERVICE_CAMERA_TITLE -> {
                    binding.txtTitle.text = setMessage(takeAndGoMessage)
                }
                TakeAndGoMessageType.SNG_ONBOARDING_SERVICE_CAMERA_DESCRIPTION -> {
                    binding.txtDescription.text = setMessage(takeAndGoMessage)
                }
                TakeAndGoMessageType.SNG_ONBOARDING_SERVICE_CAMERA_BUTTON -> {
                    binding.buttonGoSettings.text = setMessage(takeAndGoMessage)
                }
                else -> {
                    Timber.d("Unknown message type")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    private fun setMessage(takeAndGoMessage: TakeAndGoMessages): String {
        return takeAndGoMessage.value
    }

}
