/*
 * Scans a shop QR code for take-and-go. On creation it requests camera permission under request
 * code 20 when permission is missing, and otherwise shows the scanner. On every resume and after
 * the permission result it shows either a scanner fragment or a permission-denied fragment. The
 * scanner fragment is built for the HMS or Google provider reported by the injected availability
 * helper. Scanned text arrives in onScan through BarcodeScanListener. All-digit values are cut to
 * four characters and passed to the view model. Its scanResult either reopens the scanner with a
 * snackbar (Searching) or finishes this screen and opens the geolocation screen for the found
 * shop.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper as AvailabilityHelper
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.scanner.listener.BarcodeScanListener
import pl.com.ralmetra.centauros.takeAndGo.fragments.ScanQRCodeGoogleFragment
import pl.com.ralmetra.centauros.takeAndGo.fragments.ScanQRCodeHmsFragment
import pl.com.ralmetra.centauros.takeAndGo.fragments.ScannerDeniedFragment
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.TakeAndGoScanQRCodeViewModel
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject

@AndroidEntryPoint
class TakeAndGoScanQRCodeActivity : RalmetraBaseActivityV6<TakeAndGoScanQRCodeViewModel>(),
    BarcodeScanListener {

    override val layoutId: Int get() = 2131558551
    override val viewModelClass: Class<TakeAndGoScanQRCodeViewModel> =
        TakeAndGoScanQRCodeViewModel::class.java


    /**
     * Injected by Hilt and read each time showScannerFragment builds a fragment.
     */
    @Inject
    lateinit var availabilityHelper: AvailabilityHelper

    companion object {
        /**
         * No extras are needed because the activity reads nothing from its intent.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, TakeAndGoScanQRCodeActivity::class.java)
        }
    }

    override fun activityCrated() {
        // Without the permission, the fragment choice is left to onRequestPermissionsResult. With
        // it, the inner check does not match DENIED and the scanner is shown.
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request code 20 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.CAMERA),
                20
            )
        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                showCameraDeniedFragment()
            } else {
                showScannerFragment()
            }
        }

        // Registered on every creation, whichever permission branch ran above.
        observeScanResult()
    }

    private fun observeScanResult() {
        viewModel.scanResult.observe(this, { scanResult ->
            when (scanResult) {
                is TakeAndGoScanQRCodeViewModel.ScanResult.Searching -> {
                    TSnackBarHelper.show(
                        snackBarBaseView(),
                        getString(2131952995)
                    )
                    // Swaps in a fresh scanner fragment so scanning starts again after a code that
                    // found no shop.
                    showScannerFragment()
                }

                is TakeAndGoScanQRCodeViewModel.ScanResult.Found -> {
                    // A Found result with a null shop does nothing and leaves the current screen
                    // in place.
                    scanResult.shop?.let {
                        activity?.finish()
                        startActivity(
                            TakeAndGoGeoLocationActivity.createIntent(
                                context,
                                it
                            )
                        )
                    }
                }
            }
        })
    }

    private fun showCameraDeniedFragment() {
        changeFragment(
            ScannerDeniedFragment(),
            "ScannerTakeGoDeniedFragment",
            false,
            "Skaner_kodow_take_go"
        )
    }

    override fun showScannerFragment() {
        // The when has no else, so it must cover every Provider value; a new provider needs its
        // own branch here.
        val scannerFragment = when (availabilityHelper.getProvider()) {
            AvailabilityHelper.Provider.HMS -> ScanQRCodeHmsFragment()
            AvailabilityHelper.Provider.GOOGLE -> ScanQRCodeGoogleFragment()
        }

        // Every call builds a new fragment under the same tag. Calls come from onResume, onScan,
        // the permission result and the Searching result.
        changeFragment(
            scannerFragment,
            "ScannerQRTakeGoFragment",
            false,
            "Skaner_kodow_take_go",
            true
        )
    }

    override fun onScanCancelled() {
        TODO("Not yet implemented")
    }

    override fun onScanNotSupported() {
        TODO("Not yet implemented")
    }

    override fun onScan(value: String, camera: Boolean) {
        // Accepts one or more ASCII digits and nothing else, so an empty value or any letter,
        // space or sign fails. For example, "123456789" sends "1234", "12" sends "12" because take
        // never pads, and "12a4" shows the snackbar.
        val pattern: Pattern = Pattern.compile("^[0-9]+\$")
        val matcher: Matcher = pattern.matcher(value)

        if (matcher.matches()) {
            val code = value.take(4)

            // scanCode runs in a coroutine on the main dispatcher, and its outcome comes back
            // through scanResult.
            CoroutineScope(Dispatchers.Main).launch {
                viewModel.scanCode(code)
            }

        } else {
            TSnackBarHelper.show(
                snackBarBaseView(),
                2131953056
            )

            showScannerFragment()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        // Results for other request codes are ignored. An empty grantResults, as when the request
        // is interrupted, counts as denied and shows the denied fragment.
        if (requestCode == 20) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showScannerFragment()
            } else {
                showCameraDeniedFragment()
            }
        }
    }

    /**
     * Checked again on each resume so that a permission changed in system settings while away
     * takes effect. On a first start with the permission already granted, both activityCrated and
     * this method show the scanner.
     */
    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            showScannerFragment()
        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                showCameraDeniedFragment()
            }
        }
    }

}
