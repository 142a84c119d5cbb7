/*
 * Lets the user scan a product barcode in a shop and, once the product is found, opens the shop
 * map with that product as the starting point. On creation the activity registers its observer and
 * asks for camera permission. Each resume then shows either the scanner fragment or a
 * permission-denied screen. Each scan goes through onScan to the view model, and the roadProduct
 * result is handled in setObserver. A found product records the start id, bumps the scan
 * iteration, logs an analytics event and opens the map. A null result or a non-numeric code shows
 * an error and restarts the scanner.
 */
package pl.com.ralmetra.centauros.shopNavigation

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
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.databinding.ActivityShopNavigationProductScannerBinding
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.scanner.fragments.ralmetraGo.ScannerRGOPermissionDeniedFragment
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActionListener
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActions
import pl.com.ralmetra.centauros.scanner.model.RalmetraGoTypeOfAdding
import pl.com.ralmetra.centauros.shopNavigation.barcodeScanner.ShopNavScannerBarcodeFragment
import pl.com.ralmetra.centauros.shopNavigation.barcodeScanner.ShopNavScannerBarcodeHmsFragment
import pl.com.ralmetra.centauros.shopNavigation.map.ShopNavigationMapActivity
import pl.com.ralmetra.centauros.shopNavigation.utils.ShopNavigationEvents
import pl.com.ralmetra.centauros.shopNavigation.viewModels.ShopNavigationProductScannerViewModel
import timber.log.Timber
import java.util.regex.Matcher
import java.util.regex.Pattern

@AndroidEntryPoint
class ShopNavigationProductScannerActivity :
    Hilt_ShopNavigationProductScannerActivity<ShopNavigationProductScannerViewModel, ActivityShopNavigationProductScannerBinding>(),
    ScannerActionListener {

    companion object {
        private const val SCREEN_NAME = "ShopNavigationProductScannerActivity"

        fun prepareIntent(context: Context): Intent {
            return Intent(context, ShopNavigationProductScannerActivity::class.java)
        }

        /**
         * Adds FLAG_ACTIVITY_NO_HISTORY, so this screen is not kept in the task's history once the
         * user navigates away from it.
         */
        fun start(context: Context) {
            context.startActivity(prepareIntent(context).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY))
        }
    }

    override val viewModelClass = ShopNavigationProductScannerViewModel::class.java
    override val analyticsName = SCREEN_NAME
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityShopNavigationProductScannerBinding =
        ActivityShopNavigationProductScannerBinding.inflate(inflater, container, false)

    /**
     * Main-looper handler whose pending callbacks and messages are all removed in onDestroy.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Starts as an empty placeholder Fragment, so the first identity check in startScanner fails
     * and a real scanner fragment is created and shown.
     */
    private var scannerFragment: Fragment = Fragment()
    /**
     * Read lazily on first access, so it takes the helper's shop information at the moment a scan
     * event is first logged.
     */
    private val shopInformation: ShopInformationV5? by lazy {
        viewModel.shopNavigationHelper.shopInformation
    }

    /**
     * The observer is registered before the permission request, so lookup results are handled
     * however the permission flow ends.
     */
    override fun activityCrated() {
        setObserver()
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 20 is the one matched in onRequestPermissionsResult, which then starts
            // the scanner or shows the denied screen.
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA),
                20
            )
        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                startPermission()
            }
        }
    }

    /**
     * Runs after creation and on every return to the screen, so the scanner is started or resumed
     * here whenever the camera permission is held.
     */
    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startScanner()
        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                startPermission()
            }
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onScan(
        value: String,
        isQRCode: Boolean,
        typeOfAdding: RalmetraGoTypeOfAdding,
        format: BarcodeFormat
    ) {
        // Only numeric codes are accepted; EAN formats are looked up by EAN, others by the internal code
        val pattern = Pattern.compile("^[0-9]+$")
        // Example: "5901234123457" read as EAN_13 goes to loadRoadToProductByEan, "12345" read as
        // CODE_128 goes to loadRoadToProductByDan, and "AB12" shows the bad-code snackbar.
        val matcher: Matcher = pattern.matcher(value)

        if (matcher.matches()) {
            if (format == BarcodeFormat.EAN_13 || format == BarcodeFormat.EAN_8) {
                viewModel.loadRoadToProductByEan(value)
            } else {
                viewModel.loadRoadToProductByDan(value)
            }
        } else {
            TSnackBarHelper.showNegative(snackBarBaseView(), R.string.scanner_bad_code)
            // Restarting the scanner lets the user try again without leaving the screen.
            startScanner()
        }
    }

    private fun setObserver() {
        // A null value means the lookup found no product.
        viewModel.roadProduct.observe(this) {
            if (it != null) {
                // The start id is set only on success; startScanner clears it to null each time
                // scanning restarts.
                viewModel.shopNavigationHelper.startProductId = it.id.toString()
                // Incremented before the event is sent, so the logged iteration already counts
                // this scan.
                viewModel.shopNavigationHelper.incrementScanIteration()
                sendItemScanEvent(it)

                ShopNavigationMapActivity.startClearTop(this)
            } else {
                TSnackBarHelper.showNegative(snackBarBaseView(), R.string.scanner_bad_code)
                startScanner()
            }
        }
    }

    /**
     * Missing data falls back to defaults. The store id and product texts become empty strings,
     * and the destination id becomes 0 when no target product is set.
     */
    private fun sendItemScanEvent(product: Product) {
        if (analyticsHelper != null) {
            analyticsHelper?.logEvent(
                ShopNavigationEvents.ShopNavigationItemScan(
                    storeId = shopInformation?.shopNumber?.toString() ?: "",
                    storeAddress = viewModel.shopNavigationHelper.addressString,
                    itemId = product.id.toString(),
                    itemName = product.name ?: "",
                    itemBrand = product.brand ?: "",
                    itemCategory = product.category ?: "",
                    iteration = viewModel.shopNavigationHelper.scanIteration,
                    destinationItemId = viewModel.shopNavigationHelper.targetProduct?.product?.id
                        ?: 0,
                    screenName = SCREEN_NAME
                )
            )
        }
    }

    /**
     * Checks whether the first fragment held by the fragment manager is the current scanner. If it
     * is not, a new HMS or Google scanner is created and shown. Otherwise the existing one is
     * resumed through ScannerActions.
     */
    override fun startScanner() {
        // Cleared so a start id from an earlier scan is not reused before a new product is found.
        viewModel.shopNavigationHelper.startProductId = null
        val isScanFragmentOnTop =
            supportFragmentManager.fragments.firstOrNull() == scannerFragment

        if (!isScanFragmentOnTop) {
            scannerFragment = when (viewModel.availabilityHelper.getProvider()) {
                ProvidersAvailabilityHelper.Provider.HMS -> ShopNavScannerBarcodeHmsFragment.newInstance()
                ProvidersAvailabilityHelper.Provider.GOOGLE -> ShopNavScannerBarcodeFragment.newInstance()
            }
            changeFragment(
                fragment = scannerFragment,
                tag = "ScannerShopNavigationFragment",
                analyticsName = "Skaner_kodow",
                addToBackStack = false
            )
        } else {
            if (scannerFragment is ScannerActions) {
                (scannerFragment as ScannerActions).resumeScanner()
            }
        }
    }

    /**
     * The switch to the denied screen is posted to the main thread and runs 50 ms later, not at
     * once.
     */
    private fun startPermission() {
        val permissionDeniedFragment = ScannerRGOPermissionDeniedFragment()
        Handler(Looper.getMainLooper()).postDelayed({
            changeFragment(
                fragment = permissionDeniedFragment,
                tag = "ScannerPermissionDeniedFragment",
                addToBackStack = false,
                analyticsName = "Skaner_kodow"
            )
        }, 50)
    }

    /**
     * An empty grantResults array is treated the same as a denial and leads to the
     * permission-denied screen.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            20 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanner()
            } else {
                startPermission()
            }
        }
    }

    /**
     * Only writes a debug log line; no manual entry screen is opened from here.
     */
    override fun openManualScanner() {
        Timber.d("openManualScanner")
    }
}
