/*
 * Hosts a barcode scanner and reacts to each scan in one of two modes: showing or adding a
 * product, or returning a product id to the caller. Camera permission decides whether the scanner
 * fragment or a permission-denied fragment is shown, and it is checked on creation, on every
 * resume and after the permission dialog. While resumed, and only for a logged-in user with fine
 * location granted, location fixes are streamed into the view model; the subscription is cancelled
 * in onPause. Scans arrive through the onScan callback and are handed to view model LiveData,
 * whose states drive the progress bar, snackbars, and restarting the scanner.
 */
package pl.com.ralmetra.centauros.scanner

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.zxing.BarcodeFormat
import com.huawei.hms.location.LocationRequest
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.SearchType
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.helpers.localization.Location
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationCallbackContainer
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.databinding.ActivityScannerBinding
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.scanner.fragments.ScannerFragment
import pl.com.ralmetra.centauros.scanner.fragments.ScannerHmsFragment
import pl.com.ralmetra.centauros.scanner.fragments.ralmetraGo.ScannerRGOPermissionDeniedFragment
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActionListener
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActions
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerManualCodeFragment
import pl.com.ralmetra.centauros.scanner.model.RalmetraGoTypeOfAdding
import timber.log.Timber

@AndroidEntryPoint
class ScannerActivity : Hilt_ScannerActivity<ScannerViewModel, ActivityScannerBinding>(), ScannerActionListener {
    companion object {
        /**
         * Key for the product id in the result intent that MODE_GET_CODE returns with RESULT_OK.
         */
        const val SCANNER_RESULT = "SCANNER_RESULT"
        /**
         * Extra that turns the barcode analytics event on or off; onScan reads it with a default
         * of true, so callers that omit it still log events.
         */
        const val SEND_SEARCH_EVENT = "SEND_SEARCH_EVENT"

        /**
         * Values for the "mode" extra; any other value makes onScan log analytics and do nothing
         * else.
         */
        const val MODE_SHOW_PRODUCT = 0
        const val MODE_GET_CODE = 1

        /**
         * The mode is stored under the literal key "mode", which activityCrated reads back, so
         * both keys must stay the same.
         */
        fun prepareScannerIntent(context: Context, mode: Int, sendSearchEvent: Boolean = true): Intent {
            val intent = Intent(context, ScannerActivity::class.java)
            intent.putExtra("mode", mode)
            intent.putExtra(SEND_SEARCH_EVENT, sendSearchEvent)
            return intent
        }
        /**
         * Request code that onRequestPermissionsResult matches to recognise the camera dialog's
         * answer.
         */
        const val MY_PERMISSIONS_REQUEST_CAMERA = 20
    }

    @Inject
    lateinit var availabilityHelper: ProvidersAvailabilityHelper
    @Inject
    lateinit var locationHelper: LocationHelper
    /**
     * Handle of the active location subscription, or null when none is running; it is needed to
     * cancel updates before starting new ones and in onPause.
     */
    private var locationUpdated: LocationCallbackContainer? = null
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityScannerBinding {
        return ActivityScannerBinding.inflate(inflater, container, false)
    }

    override val analyticsName: String get() = "Skaner"
    /**
     * Starts as MODE_SHOW_PRODUCT and is overwritten from the intent in activityCrated, defaulting
     * to 0 when the extra is missing.
     */
    var mode = 0

    @Inject
    lateinit var productDaoV5: ProductDaoV5
    override val viewModelClass: Class<ScannerViewModel> = ScannerViewModel::class.java

    override fun activityCrated() {
        viewModel.screenName = analyticsName
        // The view model is always set to ViewProduct here, whatever mode the intent asks for.
        viewModel.scannerMode.postValue(ScannerViewModel.ScannerMode.ViewProduct)
        mode = intent.getIntExtra("mode", 0)
        // When the camera is not granted, the system dialog is shown and the outcome continues in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA),
                MY_PERMISSIONS_REQUEST_CAMERA
            )
        } else if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_DENIED
        ) {
            startPermis()
        } else {
            startScanner()
        }
    }

    private fun startLocalizationScan() {
        // Both conditions are required; otherwise no updates start and the view model keeps
        // whatever location it had.
        if (loginHelper.isLoged &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Cancelling the previous subscription first keeps repeated calls, from onResume and
            // from the permission result, from stacking listeners.
            locationUpdated?.let {
                locationHelper.cancelLocalization(this, it)
            }
            val request = LocationRequest.create()
            request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // Asks for a high-accuracy fix about every 1000 ms; each fix goes to the view model
            // and errors are only logged.
            request.interval = 1000
            locationUpdated = locationHelper.getLocationUpdated(this, request, object :
                LocationHelper.LocationListener {
                override fun locationSuccess(location: Location) {
                    viewModel.setCurrentLocation(location)
                }

                override fun locationError(cause: String?) {
                    Timber.w("Location error: $cause")
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so location restarts after onPause cancelled it,
        // and the scanner either resumes or is rebuilt.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            startLocalizationScan()
            startScanner()
        } else if (
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_DENIED
        ) {
            startPermis()
        }
    }

    override fun onScan(value: String, isQRCode: Boolean, typeOfAdding: RalmetraGoTypeOfAdding, format: BarcodeFormat) {
        // With the extra set to false, for example when the caller logs its own search, the
        // analytics event is skipped but the scan is still handled.
        if (intent.getBooleanExtra(SEND_SEARCH_EVENT, true)) {
            firebaseAnalytics.logEvent(
                AnalyticsEvents.SearchAnalyticsEvent.barcodeScan(loginHelper.userId, SearchType.QUERY_BASIC_USE, value)
            )
        }
        if (mode == MODE_SHOW_PRODUCT) {
            showProductImplementation(value, isQRCode)
        }
        if (mode == MODE_GET_CODE) {
            getProductImplementation(value, format)
        }
    }

    private fun getProductImplementation(value: String, format: BarcodeFormat) {
        // Progress shows the bar; NoProduct hides it, warns and restarts the scanner;
        // ProductResult sends the id back and finishes. A new observer bound to this activity is
        // added on each scan.
        viewModel.loadProductByEan(value, format).observe(this) {
            when (it) {
                ScannerViewModel.ScannerResultResponse.NoProduct -> {
                    binding.scannerProgress.hide()
                    TSnackBarHelper.showNegative(snackBarBaseView(), "Błąd skanowania produktu. Spróbuj ponownie.")
                    startScanner()
                }

                is ScannerViewModel.ScannerResultResponse.ProductResult -> {
                    binding.scannerProgress.hide()
                    val intent = Intent()
                    intent.putExtra(SCANNER_RESULT, it.productId)
                    setResult(RESULT_OK, intent)
                    finish()
                }

                ScannerViewModel.ScannerResultResponse.Progress -> {
                    binding.scannerProgress.show()
                }
            }
        }
    }

    private fun showProductImplementation(
        value: String,
        isQRCode: Boolean
    ) {
        // Only codes made of digits pass: "5901234123457" matches, while "ABC123" or an empty
        // string fails, because the pattern needs at least one digit and nothing else.
        if (!Pattern.compile("^[0-9]+$").matcher(value).matches()) {
            TSnackBarHelper.showNegative(snackBarBaseView(), R.string.scanner_bad_code)
            startScanner()
        } else {
            // A QR code is rejected here even when its content is all digits.
            if (isQRCode) {
                TSnackBarHelper.showNegative(snackBarBaseView(), getString(R.string.scanner_activity_result_code_qr))
                startScanner()
            } else {
                viewModel.loadProductAndAdd(this, value).observe(this) {
                    // The bar is hidden for every state, including Progress, which shows it again,
                    // so it stays visible only while Progress is the latest state.
                    binding.scannerProgress.hide()
                    when (it) {
                        is ScannerViewModel.ScannedResponse.NoProduct -> {
                            TSnackBarHelper.showNegative(
                                snackBarBaseView(), "Tego produktu nie kupisz " +
                                    "korzystając z ShopScan. Podejdź do kasy."
                            )
                            startScanner()
                        }

                        is ScannerViewModel.ScannedResponse.NoProductAtAll -> {
                            TSnackBarHelper.showNegative(
                                snackBarBaseView(),
                                "Niestety, tego produktu u nas nie znajdziesz :/"
                            )
                            startScanner()
                        }

                        is ScannerViewModel.ScannedResponse.OpenProduct -> {
                            // The scanner is not restarted here; when the user comes back,
                            // onResume calls startScanner.
                            ProductActivity.start(this, it.sliderProduct.id)
                        }

                        is ScannerViewModel.ScannedResponse.StockFull -> {
                            // No message is shown for a full stock or an added product; scanning
                            // simply continues.
                            startScanner()
                        }


                        is ScannerViewModel.ScannedResponse.Progress -> {
                            binding.scannerProgress.show()
                        }

                        is ScannerViewModel.ScannedResponse.ProductAdded -> {
                            startScanner()
                        }

                        is ScannerViewModel.ScannedResponse.DownloadError -> {
                            TSnackBarHelper.showNegative(
                                snackBarBaseView(), it.message
                            )
                            startScanner()
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the fragment last placed on screen; the initial plain Fragment never equals a real
     * scanner fragment, so the first call always builds one.
     */
    var scannerFragment:Fragment=Fragment()
    override fun startScanner() {
        // If the first attached fragment is not the current scanner, a new one is built for the
        // device's services provider and attached after 50 ms on the main looper; if it is, it is
        // only resumed.
        if (supportFragmentManager.fragments.firstOrNull() != scannerFragment) {
            val  scannerFragment = when (availabilityHelper.getProvider()) {
                ProvidersAvailabilityHelper.Provider.GOOGLE -> ScannerFragment()
                ProvidersAvailabilityHelper.Provider.HMS -> ScannerHmsFragment()
            } as Fragment
            this.scannerFragment = scannerFragment
            Handler(Looper.getMainLooper()).postDelayed({
                changeFragment(this.scannerFragment, "ScannerFragment", false, "Skaner_kodow", false)
            }, 50)
        } else {
            // Resuming works only for fragments that implement ScannerActions; any other fragment
            // is left as it is.
            if (scannerFragment is ScannerActions) {
                (scannerFragment as ScannerActions).resumeScanner()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the handle after cancelling lets the next startLocalizationScan skip a second
        // cancel.
        locationUpdated?.let {
            locationHelper.cancelLocalization(this, it)
        }
        locationUpdated = null
    }

    override fun openManualScanner() {
        // Shows the manual code entry fragment in place of the scanner.
        changeFragment(ScannerManualCodeFragment(), true, "manual enter barcode code")
    }

    private fun startPermis() {
        val scannerPermissionDeniedFragment = ScannerRGOPermissionDeniedFragment()
        // Uses the same 50 ms delay as startScanner, so the fragment changes posted by both keep
        // the order in which they were requested.
        Handler(Looper.getMainLooper()).postDelayed({
            changeFragment(
                scannerPermissionDeniedFragment, "ScannerPermissionDeniedFragment",
                false, "Skaner_kodow"
            )
        }, 50)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the camera request is handled; an empty grantResults, which Android delivers when
        // the dialog is cancelled, counts as a denial and shows the permission-denied fragment.
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_CAMERA -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScanner()
                    startLocalizationScan()
                } else {
                    startPermis()
                }
            }
        }
    }
}
