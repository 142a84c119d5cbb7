/*
 * Runs barcode scanning for the take-and-go flow and turns each scan into either a product lookup
 * or a returned code. activityCrated reads the mode, summary and shop number from the launching
 * intent and checks the camera permission. It then shows a provider-specific scanner fragment or
 * the denied fragment, and onRequestPermissionsResult and onResume redo that choice later. Scans
 * arrive in onCodeScanned. In mode 0 a digit-only code goes to the view model, whose
 * productLookupState either opens ConfirmProductActivity or shows a not-found snackbar and a fresh
 * scanner. In mode 1 the code is handed back to the caller.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.analytics.ScanAnalyticsEvent
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper as AvailabilityHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper.Provider as AvailabilityType
import pl.com.ralmetra.centauros.basic.helpers.SettingsHelper as ScanHelper
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.scanner.listener.BarcodeScanListener
import pl.com.ralmetra.centauros.takeAndGo.fragments.GoogleScannerFragment.GoogleScannerFragmentFactory
import pl.com.ralmetra.centauros.takeAndGo.fragments.HmsScannerFragment.HmsScannerFragmentFactory
import pl.com.ralmetra.centauros.takeAndGo.fragments.ScannerDeniedFragment
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoProductInfo
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoSummaryResponse
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.TakeAndGoScannerViewModel

@AndroidEntryPoint
class ScannerTGActivity: RalmetraBaseActivityV6<TakeAndGoScannerViewModel>(), BarcodeScanListener {

    /**
     * Summary from the launching intent; it may be null and is passed unchanged to the scanner
     * fragments and to ConfirmProductActivity.
     */
    private var summaryResponse: TakeAndGoSummaryResponse? = null
    private var shopNumber = 0
    companion object {
        /**
         * The extra keys here must match the ones activityCrated reads back; mode 0 looks products
         * up and mode 1 returns the raw code.
         */
        fun createIntent(context: Context, mode: Int, takeAndGoInformation: TakeAndGoSummaryResponse,shopNumber: Int): Intent {
            return Intent(context, ScannerTGActivity::class.java).apply {
                putExtra("mode", mode)
                putExtra("take_and_go_information",takeAndGoInformation)
                putExtra("take_and_go_shop_number",shopNumber)
            }
        }
    }

    @Inject
    lateinit var scanHelper: ScanHelper

    @Inject
    lateinit var availabilityHelper: AvailabilityHelper

    /**
     * Read once in activityCrated; onCodeScanned and returnScannedCode branch on it.
     */
    private var mode = 0

    override val layoutId get() = 2131558528

    override val viewModelClass: Class<TakeAndGoScannerViewModel> get() =
        TakeAndGoScannerViewModel::class.java

    private fun observeViewModel() {
        // Only ProductFound and ProductNotFound are acted on; any other lookup state is ignored.
        viewModel.productLookupState.observe(this, Observer { productLookupState ->
            if (productLookupState is TakeAndGoScannerViewModel.ProductLookupState.ProductFound) {
                this.startConfirmProduct(productLookupState.productInfo)
            }

            if (productLookupState is TakeAndGoScannerViewModel.ProductLookupState.ProductNotFound) {
                this.showNotFoundSnackbar()
            }
        })
    }

    private fun startConfirmProduct(productInfo: TakeAndGoProductInfo) {
        val startGrantPermissionsForIntent =
            ConfirmProductActivity.createIntent(this,productInfo,summaryResponse,shopNumber)

        // Request code 23 is the one onActivityResult checks before passing the confirmed product
        // back.
        startActivityForResult(startGrantPermissionsForIntent, 23)
    }

    // In mode 1 the scanned code is handed back to the caller.
    private fun returnScannedCode(code: String) {
        if (mode == 1) {
            val returnIntent = Intent()
            returnIntent.putExtra("code", code)
            // The result code is 200, not RESULT_OK, so the caller has to test for 200.
            setResult(200, returnIntent)
            finish()
        }
    }

    private fun showNotFoundSnackbar() {
        TSnackBarHelper.show(snackBarBaseView(), "Nie udało się odnaleźć szukanego produktu")
        // Re-shows the scanner so the user can try another code straight away.
        showScannerFragment()
    }

    private fun showCameraDenied() {
        changeFragment(
            ScannerDeniedFragment(),
            "ScannerTakeGoDeniedFragment",
            false,
            "Skaner_kodow_take_go"
        )
    }

    override fun onScanResumed() {
        TODO("Not yet implemented")
    }

    override fun showScannerFragment() {
        val availabilityType = availabilityHelper.getProvider()
        // Used as an expression, the when has to cover every provider value; HMS and Google each
        // get their own fragment built from the same summary and shop number.
        val scannerFragment: Fragment = when(availabilityType){
             AvailabilityType.HMS ->  HmsScannerFragmentFactory.newInstance(summaryResponse, shopNumber)
             AvailabilityType.GOOGLE -> GoogleScannerFragmentFactory.newInstance(summaryResponse, shopNumber)
        }

        changeFragment(
            scannerFragment,
            "ScannerTakeGoFragment",
            false,
            "Skaner_kodow_take_go",
            true
        )
    }

    override fun activityCrated() {
        mode = intent.getIntExtra("mode", 0)
        // A missing extra gives null here instead of throwing; the shop number falls back to 735
        // when its extra is absent.
        summaryResponse = intent.getSerializableExtra("take_and_go_information") as TakeAndGoSummaryResponse?
        shopNumber = intent.getIntExtra("take_and_go_shop_number", 735)

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 20 is matched in onRequestPermissionsResult, which then shows the
            // scanner or the denied screen.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                20
            )
        } else if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_DENIED
        ) {
            showCameraDenied()
        } else {
            showScannerFragment()
        }

        // The observer is registered on every path, so lookup results are handled even if
        // permission is granted later.
        observeViewModel()
    }

    override fun onCodeScanned(value: String, isManualEntry: Boolean) {
        // Every scan is logged to analytics before any check, in both modes.
        firebaseAnalytics.logEvent(ScanAnalyticsEvent(value))
        if (mode == 0) {
            // Only one or more ASCII digits pass, so "5901234123457" is searched while "AB-12" or
            // an empty string shows the snackbar and reopens the scanner.
            if (Pattern.compile("^[0-9]+$").matcher(value).matches()) {
                viewModel.searchProduct(value, shopNumber)
            } else {
                TSnackBarHelper.show(snackBarBaseView(), 2131952849)
                showScannerFragment()
            }
        }
        // Called in every mode, but it acts only when mode is 1.
        returnScannedCode(value)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions must hold; a cancelled confirmation or a different request code
        // leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == 23 && data != null) {
            val result = Intent()
            result.putExtra("product", data)
            // The confirmation activity's own result intent is forwarded to the caller unchanged.
            activity?.setResult(Activity.RESULT_OK, data)
            activity?.finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 20) {
            // An empty grantResults array, as from an interrupted request, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showScannerFragment()
            } else {
                showCameraDenied()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checking again on every resume means a permission granted in system settings shows the
        // scanner when the user comes back.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            showScannerFragment()
        } else if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_DENIED
        ) {
            showCameraDenied()
        }
    }

    override fun onScanPaused() {
        TODO("Not yet implemented")
    }
}
