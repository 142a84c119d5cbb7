/*
 * Runs the barcode scanner for the shop self-scanning flow. It checks the camera permission and
 * then places either a scanner fragment (HMS or Google variant) or a permission-denied fragment,
 * and receives codes back through the ScannerActionListener callbacks. In MODE_SHOW_PRODUCT a
 * numeric, non-QR code goes to ScannerViewModel.loadProductAndAdd, and each response is handled
 * two seconds later by updating the cart summary, the product popup or a snackbar. In
 * MODE_GET_CODE the raw code is returned to the caller as the activity result. RalmetraGoViewModel
 * supplies the cart total and item count for the bottom bar, and its LocalizationReset state
 * triggers a shop-location check; most result paths end in startScanner so scanning continues.
 */
package pl.com.ralmetra.centauros.scanner

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationCallbackContainer
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.databinding.ActivityScannerRgoBinding
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.toRalmetraGoCartItem
import pl.com.ralmetra.centauros.ralmetraGo.RalmetraGoActivity
import pl.com.ralmetra.centauros.ralmetraGo.RalmetraGoViewModel
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.LowQualityNetworkDialog
import pl.com.ralmetra.centauros.scanner.fragments.ralmetraGo.ScannerBarcodeFragment
import pl.com.ralmetra.centauros.scanner.fragments.ralmetraGo.ScannerBarcodeHmsFragment
import pl.com.ralmetra.centauros.scanner.fragments.ralmetraGo.ScannerBarcodeManualCodeDialog
import pl.com.ralmetra.centauros.scanner.fragments.ralmetraGo.ScannerRGOPermissionDeniedFragment
import pl.com.ralmetra.centauros.scanner.fragments.ralmetraGo.ScannerViewType
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActionListener
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActions
import pl.com.ralmetra.centauros.scanner.model.RalmetraGoTypeOfAdding
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import java.util.regex.Matcher
import java.util.regex.Pattern

@AndroidEntryPoint
class ScannerRGoActivity : Hilt_ScannerRGoActivity<ScannerViewModel>(), ScannerActionListener {

    /**
     * The two MODE values are read from the "mode" extra, CODE_RESULT is the result extra key, and
     * the request code matches the permission answer in onRequestPermissionsResult.
     */
    companion object {
        const val MODE_SHOW_PRODUCT = 0
        const val MODE_GET_CODE = 1
        const val CODE_RESULT = "code_result"
        const val MY_PERMISSIONS_REQUEST_CAMERA = 20

        /**
         * Any mode other than MODE_SHOW_PRODUCT or MODE_GET_CODE makes onScan log and check a scan
         * but neither show nor return it.
         */
        fun prepareScannerIntent(context: Context, mode: Int): Intent {
            return Intent(context, ScannerRGoActivity::class.java).apply {
                putExtra("mode", mode)
            }
        }
    }

    /**
     * When non-null, onPause cancels the location updates it refers to.
     */
    private var locationUpdated: LocationCallbackContainer? = null

    /**
     * Inflated lazily on first access, which is the setContentView call in activityCrated, so
     * every later view lookup uses the attached layout.
     */
    private val binding: ActivityScannerRgoBinding by lazy { ActivityScannerRgoBinding.inflate(layoutInflater) }
    override val analyticsName: String = "Skaner Ralmetra Go"
    override val viewModelClass: Class<ScannerViewModel> = ScannerViewModel::class.java

    /**
     * Delays scan responses; onDestroy clears its pending callbacks so none runs on a destroyed
     * activity.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * The initial placeholder is never added to the fragment manager, so the first startScanner
     * always builds a real scanner fragment.
     */
    private var scannerFragment: Fragment = Fragment()

    private val ralmetraGoViewModel: RalmetraGoViewModel by viewModels()
    /**
     * Zero because the content view comes from the binding, not a layout id.
     */
    override val layoutId = 0
    var mode = 0

    override fun activityCrated() {
        setContentView(binding.root)

        viewModel.screenName = analyticsName

        // A missing extra falls back to MODE_SHOW_PRODUCT.
        mode = intent.getIntExtra("mode", MODE_SHOW_PRODUCT)

        // When the permission has to be requested, starting the scanner and loading the summary
        // move to onRequestPermissionsResult, so the summary is fetched only once the camera is
        // allowed.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA),
                MY_PERMISSIONS_REQUEST_CAMERA
            )
        } else if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_DENIED
        ) startPermis()
        else {
            startScanner()
            ralmetraGoViewModel.getSummaryRGO()
        }

        binding.summaryButton.setOnClickListener { openRalmetraGo() }

        // A null summary shows a price of 0.0 and a count of 0.
        ralmetraGoViewModel.observeRalmetraGoSummary.observe(this) {
            binding.price.text = CurrencyUtils.format(it?.totalPrice ?: 0.0)
            binding.basketIcon.setProductCount(it?.totalProductsQuantity ?: 0)
        }

        viewModel.showWifiDialogLiveData.observe(this) {
            // The flag is set before the dialog opens, so later emissions do not show it again
            // while the flag stays true.
            if (it && preferencesHelper.ralmetraGoWiFiRequest == false) {
                preferencesHelper.ralmetraGoWiFiRequest = true
                LowQualityNetworkDialog {
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }.show(supportFragmentManager, "")
            }
        }

        // Only LocalizationReset is acted on; every other state is ignored here.
        ralmetraGoViewModel.mutableViewState.observe(this) {
            when (it) {
                is RalmetraGoViewModel.ViewState.LocalizationReset -> checkRgoComplete()
                else -> {}
            }
        }
    }

    /**
     * The permission and shop checks run on every return to the foreground. When the open-shop
     * check fails, the method returns before the scanner starts.
     */
    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (!viewModel.ralmetraGoHelper.checkCurrentShopsOpenOk({ activity?.finish() }, supportFragmentManager)) return

            // Both branches start the scanner; an expired localization time only adds the location
            // check first.
            if (ralmetraGoHelper.checkLocalizationTimeIsOver()) {
                checkRgoComplete()
                startScanner()
            } else {
                startScanner()
            }
        } else if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_DENIED
        ) startPermis()
    }


    override fun onDestroy() {
        // Cleared before super so no delayed response touches views during destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The analytics event is logged before any check, so rejected scans are counted too.
     * MODE_GET_CODE hands the value back without the digit check used for showing products.
     */
    override fun onScan(value: String, isQRCode: Boolean, typeOfAdding: RalmetraGoTypeOfAdding, format: BarcodeFormat) {
        firebaseAnalytics.logEvent(AnalyticsEvents.SearchBarcodeRalmetraGo(value))
        if (!viewModel.ralmetraGoHelper.checkCurrentShopsOpenOk({ activity?.finish() }, supportFragmentManager)) return

        checkLocalizationTimeIfOver()
        if (mode == MODE_SHOW_PRODUCT) {
            showProductImplementation(value, isQRCode, typeOfAdding)
        }
        if (mode == MODE_GET_CODE) {
            val data = Intent()
            data.putExtra(CODE_RESULT, value)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    private fun showProductImplementation(value: String, isQRCode: Boolean, typeOfAdding: RalmetraGoTypeOfAdding) {

        // Digits only: "5901234" matches, while "ABC123" or an empty string fails and gets the
        // bad-code snackbar. The unbraced nested if means the final else belongs to this match
        // test, not to isQRCode.
        val pattern: Pattern = Pattern.compile("^[0-9]+$")
        val matcher: Matcher = pattern.matcher(value)

        if (matcher.matches())
            // A numeric QR code is refused and the scanner is restarted.
            if (isQRCode) {
                snackBarBaseView().let {
                    TSnackBarHelper.showNegative(
                        it,
                        getString(R.string.scanner_activity_result_code_qr)
                    )
                }
                startScanner()
            } else {
                // Every emission, Progress included, is handled 2000 ms after it arrives. Each
                // handled response hides the progress bar first, and only the Progress case shows
                // it again.
                viewModel.loadProductAndAdd(this, value)
                    .observe(this) {
                        handler.postDelayed({
                            binding.scannerProgress.hide()
                            when (it) {
                                is ScannerViewModel.ScannedResponse.ProductAdded -> {
                                    // Refreshes the bottom-bar total and count after the product
                                    // was added.
                                    ralmetraGoViewModel.getRalmetraGoSummary(true)

                                    binding.productPopup.setView(
                                        it.sliderProduct,
                                        Glide.with(this)
                                    )
                                    binding.productPopup.startPopup()
                                    startScanner()

                                    // Reports one unit added, using shop number 0 when no shop
                                    // information is present.
                                    IxleraHelper.ralmetraGoProductAddToCart(
                                        ralmetraGoHelper.ralmetraGoUUID,
                                        ralmetraGoHelper.shopInformation?.shopNumber
                                            ?: 0,
                                        it.sliderProduct.toRalmetraGoCartItem(),
                                        1,
                                        typeOfAdding,
                                    )
                                }
                                is ScannerViewModel.ScannedResponse.NoProduct -> {
                                    // NoProduct and NoProductAtAll report the same event and
                                    // differ only in the message: a fixed inline text here, a
                                    // string resource below.
                                    IxleraHelper.ralmetraGoScannedProductNotFound(
                                        ralmetraGoHelper.ralmetraGoUUID,
                                        ralmetraGoHelper.shopInformation?.shopNumber ?: 0,
                                        value.toDouble()
                                    )
                                    TSnackBarHelper.showNegative(
                                        snackBarBaseView(),
                                        "Tego produktu nie kupisz korzystając z Ralmetra GO. Podejdź do kasy."
                                    )
                                    startScanner()
                                }

                                is ScannerViewModel.ScannedResponse.NoProductAtAll -> {
                                    IxleraHelper.ralmetraGoScannedProductNotFound(
                                        ralmetraGoHelper.ralmetraGoUUID,
                                        ralmetraGoHelper.shopInformation?.shopNumber ?: 0,
                                        value.toDouble()
                                    )
                                    TSnackBarHelper.showNegative(
                                        snackBarBaseView(),
                                        getString(R.string.rgo_scan_product_error_message)
                                    )
                                    startScanner()
                                }

                                is ScannerViewModel.ScannedResponse.OpenProduct -> {
                                    // Opening the product screen does not restart the scanner.
                                    ProductActivity.start(this, it.sliderProduct.id)
                                }

                                is ScannerViewModel.ScannedResponse.Progress -> {
                                    binding.scannerProgress.show()
                                }

                                is ScannerViewModel.ScannedResponse.StockFull -> {
                                    // A null message shows no snackbar, but the scanner still
                                    // restarts.
                                    it.message?.let { message ->
                                        TSnackBarHelper.showNegative(snackBarBaseView(), message)
                                    }
                                    startScanner()
                                }

                                is ScannerViewModel.ScannedResponse.DownloadError -> {
                                    onDownloadError(it)
                                }
                            }
                        }, 2000)

                    }
            }
        else {
            TSnackBarHelper.showNegative(snackBarBaseView(), R.string.scanner_bad_code)
            startScanner()
        }
    }

    /**
     * An empty message is treated as a connection problem. The dialog opens regardless of the
     * stored flag, and setting the flag also stops the LiveData-driven dialog in activityCrated
     * from appearing later. The scanner restarts in both cases.
     */
    private fun onDownloadError(downloadError: ScannerViewModel.ScannedResponse.DownloadError) {
        if (downloadError.message.isEmpty()) {
            preferencesHelper.ralmetraGoWiFiRequest = true
            LowQualityNetworkDialog {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }.show(supportFragmentManager, "")
        } else {
            TSnackBarHelper.showNegative(snackBarBaseView(), downloadError.message)
        }
        startScanner()
    }

    private fun checkLocalizationTimeIfOver() {
        if (ralmetraGoHelper.checkLocalizationTimeIsOver()) {
            checkRgoComplete()
        }
    }

    /**
     * Runs in lifecycleScope, so the check is cancelled with the activity. Success does nothing,
     * and failure closes the scanner.
     */
    private fun checkRgoComplete() {
        lifecycleScope.launch {
            ralmetraGoHelper.checkRGoLocationOk(
                supportFragmentManager,
                {},
                { finish() },
                ralmetraGoHelper.shopInformation,
                context
            )
        }
    }

    /**
     * If the current scanner is already the first fragment, it is only resumed, and only when it
     * implements ScannerActions. Otherwise a new fragment for the detected provider replaces the
     * content after 50 ms.
     */
    override fun startScanner() {
        if (supportFragmentManager.fragments.firstOrNull() != scannerFragment) {
            scannerFragment = when (viewModel.availabilityHelper.getProvider()) {
                // The when covers HMS and GOOGLE as the two provider cases.
                ProvidersAvailabilityHelper.Provider.HMS -> ScannerBarcodeHmsFragment.newInstance(ScannerViewType.RALMETRA_GO)
                ProvidersAvailabilityHelper.Provider.GOOGLE -> ScannerBarcodeFragment.newInstance(ScannerViewType.RALMETRA_GO)
            }
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                changeFragment(
                    scannerFragment,
                    "ScannerRGOFragment",
                    false,
                    "Skaner_kodow",
                    false,
                )
            }, 50)
        } else (scannerFragment as? ScannerActions)?.resumeScanner()
    }

    override fun onPause() {
        // Location updates are cancelled whenever the screen leaves the foreground.
        super.onPause()
        locationUpdated?.let {
            viewModel.locationHelper.cancelLocalization(this, it)
        }
    }

    /**
     * Typed codes enter onScan with isQRCode false, so they follow the same digit check and mode
     * handling as camera scans.
     */
    override fun openManualScanner() {
        ScannerBarcodeManualCodeDialog().apply {
            onClickConfirm = { code, typeOfAdding -> onScan(code, false, typeOfAdding) }
        }.show(supportFragmentManager, "ScannerRGOManualCodeDialog")
    }

    private fun openRalmetraGo() {
        // The summary may not have loaded yet; an empty item list, price 0.0 and shop 0 are then
        // logged.
        analyticsHelper?.logEvent(
            AnalyticsEvents.RalmetraGoEnterCart(
                loginHelper.userId,
                ralmetraGoViewModel.observeRalmetraGoSummary.value?.items ?: emptyList(),
                ralmetraGoViewModel.observeRalmetraGoSummary.value?.totalPrice ?: 0.0,
                ralmetraGoHelper.shopInformation?.shopNumber ?: 0
            )
        )
        IxleraHelper.ralmetraGoEnterCart(
            ralmetraGoHelper.ralmetraGoUUID,
            ralmetraGoHelper.shopInformation?.shopNumber ?: 0,
            ralmetraGoViewModel.observeRalmetraGoSummary.value
        )

        // REORDER_TO_FRONT brings an existing RalmetraGoActivity in the task forward instead of
        // stacking a new one. The scanner then closes.
        startActivity(
            RalmetraGoActivity.prepareIntent(context)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        )
        finish()
    }

    /**
     * Builds a new denied-screen fragment on every call, including each onResume while the
     * permission is denied, and swaps it in after 50 ms.
     */
    private fun startPermis() {
        val fragment = ScannerRGOPermissionDeniedFragment()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            changeFragment(
                fragment,
                "ScannerPermissionDeniedFragment",
                false,
                "Skaner_kodow"
            )
        }, 50)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are ignored here.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // An empty result array, as when the request is interrupted, is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanner()
                ralmetraGoViewModel.getSummaryRGO()
            } else {
                startPermis()
            }
        }
    }
}
