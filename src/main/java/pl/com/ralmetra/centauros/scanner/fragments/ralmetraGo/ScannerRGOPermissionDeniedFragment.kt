/*
 * Holds a single button that opens this app's details page in system Settings, where the user can
 * change the app's permissions.
 */
package pl.com.ralmetra.centauros.scanner.fragments.ralmetraGo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.databinding.FragmentBarcodeScannerPermissionDeniedBinding as RgoPermissionDeniedBinding

class ScannerRGOPermissionDeniedFragment : Fragment() {

    private val binding: RgoPermissionDeniedBinding by lazy { RgoPermissionDeniedBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.barcodeScannerSettingsBt.setOnClickListener(::onSettingsClick)
    }

    private fun onSettingsClick(view: View) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package URI selects this app's details page; requireActivity throws if the fragment
        // is not attached.
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        // The activity is started from the application context, which has no task of its own, so
        // FLAG_ACTIVITY_NEW_TASK is required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        CentaurosApp.instance.startActivity(intent)
    }
}
