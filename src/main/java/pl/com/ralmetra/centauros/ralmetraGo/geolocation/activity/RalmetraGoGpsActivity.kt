/*
 * Gate in front of the geolocation screen: it checks that location permission is granted and the
 * GPS provider is on, and if so closes itself and opens RalmetraGoGeolocationActivity. Otherwise
 * it shows RalmetraGoGpsFragment, which calls back through RalmetraGoGpsListener either to open
 * this app's system settings page or to switch to QR scanning. The check runs in activityCrated
 * and again in onResume, so coming back from settings with location enabled moves the user on
 * without further input.
 */
package pl.com.ralmetra.centauros.ralmetraGo.geolocation.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.databinding.ActivityRalmetraGoGpsBinding
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.fragment.RalmetraGoGpsFragment
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.model.RalmetraGoGpsListener
import pl.com.ralmetra.centauros.scannerQr.activity.ScannerQRCodeActivity
import pl.com.ralmetra.centauros.scannerQr.viewmodel.ScannerQRCodeViewModel
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseRalmetraActivity

@AndroidEntryPoint
class RalmetraGoGpsActivity : Hilt_RalmetraGoGpsActivity<RalmetraViewModel>(),
    RalmetraGoGpsListener {

    companion object {
        fun prepareIntent(context: Context): Intent {
            return Intent(context, RalmetraGoGpsActivity::class.java)
        }
    }

    override val layoutId: Int get() = 0

    override val analyticsName: String by lazy { getString(R.string.title_screen_take_and_go_gps) }
    override val viewModelClass: Class<RalmetraViewModel> = RalmetraViewModel::class.java

    private val binding: ActivityRalmetraGoGpsBinding by lazy { ActivityRalmetraGoGpsBinding.inflate(layoutInflater) }

    override fun activityCrated() {
        setContentView(binding.root)
        checkPermission()
        setUpToolbar()
    }

    private fun checkPermission() {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // Either fine or coarse permission is enough, but the GPS provider must be enabled in both
        // cases; for example, coarse granted with GPS off still falls through to the fragment.
        if ((ContextCompat.checkSelfPermission(this@RalmetraGoGpsActivity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this@RalmetraGoGpsActivity, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) && statusOfGPS) {
            binding.loader.show()
            // finish only marks the activity to close, so the startActivity call below still runs,
            // and this screen does not stay on the back stack behind the geolocation screen.
            finish()
            startActivity(RalmetraGoGeolocationActivity.prepareIntent(this@RalmetraGoGpsActivity))
        } else {
            binding.loader.hide()
            // Otherwise the fragment is shown, and it calls back through the RalmetraGoGpsListener
            // methods below.
            changeFragment(RalmetraGoGpsFragment(), false, "")
        }
    }

    override fun onResume() {
        super.onResume()
        checkPermission()
    }

    private fun setUpToolbar() {
        binding.toolbar.setOnClickListener { finish() }
    }

    /**
     * Opens the system details page for this package, where the user can grant location
     * permission; onResume re-runs the check when the user returns.
     */
    override fun goSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", this.packageName, null)
        intent.data = uri
        // The intent is started from the application context, which is not an Activity, so Android
        // requires the new task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        CentaurosApp.context.startActivity(intent)
    }

    override fun goScanCode() {
        // Closes this screen and opens the QR scanner in RALMETRA_GO mode.
        finish()
        startActivity(
            ScannerQRCodeActivity.prepareIntent(
                this,
                getString(R.string.title_screen_take_and_go_scan_qr_code),
                ScannerQRCodeViewModel.ScanningView.RALMETRA_GO,
                getString(R.string.take_and_go_scan_qr_desc)
            )
        )
    }
}
