/*
 * Drives the take-and-go QR scan screen. It gates the camera on the CAMERA permission and installs
 * either a scanner fragment or the denied fragment. It receives scanned text through onScan, as
 * the ScanResultHandler that the fragments cast their host to. A valid all-digit code is cut to
 * its last four characters and passed to the view model's loadShopInformation, and handleViewState
 * renders what viewState then delivers. Permission is checked in activityCrated, again in
 * onRequestPermissionsResult for request code 20, and on every onResume, so the shown fragment
 * follows the current permission state.
 */
package pl.com.ralmetra.centauros.takeAndGo.scannerqr.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.utils.Logger as AppLogger
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseActivityVB
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.activity.RalmetraGoGeolocationActivity
import pl.com.ralmetra.centauros.scanner.model.RalmetraGoTypeOfAdding
import pl.com.ralmetra.centauros.takeAndGo.scannerqr.fragment.RalmetraGoScanQRHmsFragment
import pl.com.ralmetra.centauros.takeAndGo.scannerqr.fragment.RalmetraGoScanQrCodeFragment
import pl.com.ralmetra.centauros.takeAndGo.scannerqr.fragment.ScannerDeniedRalmetraGoFragment
import pl.com.ralmetra.centauros.takeAndGo.scannerqr.viewmodel.RalmetraGoScanQRCodeViewModel
import q30.ActivityScanQrBinding
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActionListener as ScanResultHandler
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.product.AvailabilityHelper

@AndroidEntryPoint
class RalmetraGoScanQRCodeActivity :
    BaseActivityVB<RalmetraGoScanQRCodeViewModel, ActivityScanQrBinding>(), ScanResultHandler {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, RalmetraGoScanQRCodeActivity::class.java)
        }
    }

    /**
     * Lazy so the string resource is read only on first access, once the activity has its
     * resources.
     */
    override val analyticsName: String by lazy { getString(R.string.ralmetra_go) }
    override val viewModelClass: Class<RalmetraGoScanQRCodeViewModel> =
        RalmetraGoScanQRCodeViewModel::class.java

    @Inject
    lateinit var availabilityHelper: AvailabilityHelper

    /**
     * When permission is not yet granted, this asks for it with request code 20 and shows no
     * fragment; onRequestPermissionsResult then installs one. observeViewModel runs on every path.
     */
    override fun activityCrated() {
        setContentView(binding.root)
        when {
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED -> {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA), 20
                )
            }
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_DENIED -> {
                showDeniedFragment()
            }
            else -> {
                showScannerFragment()
            }
        }
        observeViewModel()
    }

    /**
     * Picks the scanner from the availability type: HMS gives the Huawei scan-kit fragment and
     * GOOGLE gives the ZXing one. A new fragment instance is built on each call, so calling this
     * after a result gives a scanner that has not been paused.
     */
    fun showScannerFragment() {
        val takeAndGoFragment =  when (availabilityHelper.getAvailabilityHelper()) {
            AvailabilityHelper.AvailabilityType.HMS -> RalmetraGoScanQRHmsFragment()
            AvailabilityHelper.AvailabilityType.GOOGLE -> RalmetraGoScanQrCodeFragment()
        }
        changeFragment(
            takeAndGoFragment,
            "ScannerQRTakeGoFragment",
            false,
            "Skaner_kodow_take_go",
            true
        )
    }



    private fun showDeniedFragment() {
        changeFragment(
            ScannerDeniedRalmetraGoFragment(),
            "ScannerTakeGoDeniedFragment",
            false,
            "Skaner_kodow_take_go"
        )
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ActivityScanQrBinding {
        return ActivityScanQrBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the request made in activityCrated is handled here. An empty grantResults, as when
        // the request is cancelled, counts as a denial.
        if (requestCode == 20) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showScannerFragment()
            } else {
                showDeniedFragment()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(this) {
            handleViewState(it)
        }
    }

    /**
     * Progress is hidden first, so only Loading leaves it visible. A Success whose shopInformation
     * is null changes nothing else and leaves the current scanner as it is.
     */
    private fun handleViewState(viewState: RalmetraGoScanQRCodeViewModel.ScanQrViewState) {
        val progress = binding.progress
        progress.hide()

        when (viewState) {


            is RalmetraGoScanQRCodeViewModel.ScanQrViewState.Success -> {
                // The scan screen is finished before the geolocation screen is started with the
                // shop information.
                viewState.shopInformation?.let {
                    activity?.finish()
                    startActivity(
                        RalmetraGoGeolocationActivity.newIntent(
                            context,
                            viewState.shopInformation
                        )
                    )
                }
            }
            is RalmetraGoScanQRCodeViewModel.ScanQrViewState.Error -> {
                TSnackBarHelper.show(
                    snackBarBaseView(),
                    getString(R.string.add_shop_failure)
                )
                // Both scanner fragments pause themselves after a result, so a fresh scanner
                // fragment is installed to let the user scan again.
                showScannerFragment()
            }
            RalmetraGoScanQRCodeViewModel.ScanQrViewState.Loading -> {
                binding.progress.show()
            }
        }
    }


    /**
     * Re-checks the permission on each resume, e.g. after the user changes it in system settings,
     * and reinstalls the matching fragment.
     */
    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            showScannerFragment()
        } else if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) ==
            PackageManager.PERMISSION_DENIED
        ) {
            showDeniedFragment()
        }
    }

    /**
     * Only non-empty strings of ASCII digits pass the pattern; anything else shows a snackbar and
     * reinstalls the scanner. The shop number is the last four characters, e.g. "00123456" gives
     * "3456", and a shorter code such as "12" is passed whole.
     */
    override fun onScan(value: String, isQRCode: Boolean, typeOfAdding: RalmetraGoTypeOfAdding) {
        FirebaseCrashlytics.getInstance().log("Take and go OnScan value=$value isQRCode=$isQRCode")
        if (Pattern.compile("^[0-9]+$").matcher(value).matches()) {

            val shopNumber = value.takeLast(4)
            FirebaseCrashlytics.getInstance().log("Take and go OnScan shopNumber=$shopNumber")
            AppLogger.log("Take and go OnScan shopNumber=$shopNumber")
            // The load runs in a coroutine on the main dispatcher, so onScan returns without
            // waiting for it.
            CoroutineScope(Dispatchers.Main).launch {
                value?.let {
                    viewModel.loadShopInformation(shopNumber)
                }
            }
        } else {
            TSnackBarHelper.show(snackBarBaseView(), R.string.incorrectly_scanned)
            showScannerFragment()
        }
    }


    override fun notImplemented() {
        TODO("Not yet implemented")
    }

}
