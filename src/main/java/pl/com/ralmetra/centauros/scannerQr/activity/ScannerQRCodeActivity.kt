/*
 * Screen that gets camera permission, then shows either a scanner fragment or a permission-denied
 * fragment. A scanned all-digit value is cut to its last four digits and passed to the view model
 * as a shop number. The scan state it observes either opens the next screen, picked by the calling
 * view read from the launch intent, or shows an error and restarts the scanner. Progress is shown
 * while the lookup runs.
 */
package pl.com.ralmetra.centauros.scannerQr.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.zxing.BarcodeFormat

import dagger.hilt.android.AndroidEntryPoint

import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.databinding.ActivityScannerQrCodeBinding
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.activity.RalmetraGoGeolocationActivity
import pl.com.ralmetra.centauros.scanner.interfaces.ScannerActionListener
import pl.com.ralmetra.centauros.scanner.model.RalmetraGoTypeOfAdding
import pl.com.ralmetra.centauros.scannerQr.fragment.ScannerDeniedRalmetraGoFragment
import pl.com.ralmetra.centauros.scannerQr.fragment.ScannerQRHmsFragment
import pl.com.ralmetra.centauros.scannerQr.fragment.ScannerQrCodeFragment
import pl.com.ralmetra.centauros.scannerQr.viewmodel.ScannerQRCodeViewModel
import pl.com.ralmetra.centauros.shopNavigation.gps.ShopNavigationGpsActivity

import timber.log.Timber

@AndroidEntryPoint
class ScannerQRCodeActivity : Hilt_ScannerQRCodeActivity<ScannerQRCodeViewModel, ActivityScannerQrCodeBinding>(), ScannerActionListener {
	
	companion object {
		private const val ANALYTICS_NAME = "ANALYTICS_NAME"
		private const val FROM_VIEW = "FROM_VIEW"
		private const val DESCRIPTION = "DESCRIPTION"
		const val MY_PERMISSIONS_REQUEST_CAMERA = 20
		/**
		 * The calling view is stored by enum name so that fromView can read it back with valueOf.
		 */
		fun prepareIntent(context: Context, analyticsName: String, fromView: ScannerQRCodeViewModel.ScanningView, descriptionBelowScanner: String): Intent {
			return Intent(context, ScannerQRCodeActivity::class.java).apply {
				putExtra(ANALYTICS_NAME, analyticsName)
				putExtra(FROM_VIEW, fromView.name)
				putExtra(DESCRIPTION, descriptionBelowScanner)
				
			}
		}
	}
	
	override val analyticsName: String by lazy { intent.getStringExtra(ANALYTICS_NAME) ?: "ScannerQRCodeActivity" }
	
	override val viewModelClass: Class<ScannerQRCodeViewModel> = ScannerQRCodeViewModel::class.java
	
	override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = ActivityScannerQrCodeBinding.inflate(inflater, container, false)
	
	/**
	 * A missing extra falls back to NONE. A name that is not an enum constant makes valueOf throw
	 * IllegalArgumentException.
	 */
	private val fromView: ScannerQRCodeViewModel.ScanningView by lazy { ScannerQRCodeViewModel.ScanningView.valueOf(intent.getStringExtra(FROM_VIEW) ?: ScannerQRCodeViewModel.ScanningView.NONE.name) }
	
	override fun activityCrated() {
		setContentView(binding.root)
		// Without camera permission the system prompt is shown, and its answer comes back in
		// onRequestPermissionsResult under request code 20.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), MY_PERMISSIONS_REQUEST_CAMERA)
		} else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
			startPermission()
		} else {
			startScanner()
		}
		// The observer is tied to this activity's lifecycle, so it only receives states while the
		// activity is active.
		initViewModel()
	}
	
	private fun initViewModel() {
		viewModel.scanState.observe(this) { newState ->
			binding.progress.hide()
			
			when (newState) {
				is ScannerQRCodeViewModel.ScanQrViewState.Success -> newState.shop?.also {
					when (fromView) {
						ScannerQRCodeViewModel.ScanningView.RALMETRA_GO -> {
							// The scanner activity is finished before the next screen opens, so it
							// does not stay behind that screen.
							finish()
							startActivity(RalmetraGoGeolocationActivity.prepareIntent(context, it))
						}
						
						ScannerQRCodeViewModel.ScanningView.SHOP_NAVIGATION -> {
							finish()
							ShopNavigationGpsActivity.start(context, it)
						}
						
						// With NONE the shop is only logged and no screen is opened.
						ScannerQRCodeViewModel.ScanningView.NONE -> Timber.d("ScanningView.NONE")
					}
				}
				
				is ScannerQRCodeViewModel.ScanQrViewState.Error -> {
					TSnackBarHelper.showNegative(snackBarBaseView(), getString(R.string.take_and_go_error_scan_qr_searching_shop))
					// Replaces the scanner fragment so the user can scan again.
					startScanner()
				}
				
				ScannerQRCodeViewModel.ScanQrViewState.Progress -> binding.progress.show()
			}
		}
	}
	
	override fun onResume() {
		super.onResume()
		when {
			// Re-checks the permission on each resume, so a permission granted in system settings
			// starts the scanner. Each resume with permission replaces the scanner fragment.
			ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED -> startScanner()
			ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED -> startPermission()
		}
	}
	
	override fun onScan(value: String, isQRCode: Boolean, typeOfAdding: RalmetraGoTypeOfAdding, format: BarcodeFormat) {
		FirebaseCrashlytics.getInstance().log("OnScan value=$value isQRCode=$isQRCode")
		// Only digit strings pass, and an empty string fails because of the +. For example,
		// "00012345" gives shopNumber "2345", and "123" stays "123" because takeLast returns the
		// whole string when it is shorter.
		if (Pattern.compile("^[0-9]+$").matcher(value).matches()) {
			val shopNumber = value.takeLast(4)
			FirebaseCrashlytics.getInstance().log("OnScan shopNumber=$shopNumber")
			Timber.i("OnScan shopNumber=$shopNumber")

			// The lookup runs in a new main-thread scope that is not tied to the activity
			// lifecycle. The result arrives through scanState.
			CoroutineScope(Dispatchers.Main).launch {
				viewModel.getInformationShop(shopNumber, fromView)
			}
		} else {
			TSnackBarHelper.showNegative(snackBarBaseView(), R.string.take_and_go_scan_qr_code_error)
			startScanner()
		}
	}
	
	override fun startScanner() {
		// The fragment is chosen by the provider the helper reports, GOOGLE or HMS. It is not
		// added to the back stack, so each call replaces the current fragment.
		changeFragment(
			when (viewModel.availabilityHelper.getProvider()) {
				ProvidersAvailabilityHelper.Provider.GOOGLE -> ScannerQrCodeFragment.newInstance()
				ProvidersAvailabilityHelper.Provider.HMS -> ScannerQRHmsFragment.newInstance()
			},
			"${fromView.name} ScannerQRFragment",
			addToBackStack = false,
			analyticsName = "Skaner_kodow"
		)
	}
	
	/**
	 * Manual entry only logs here.
	 */
	override fun openManualScanner() {
		Timber.d("openManualScanner")
	}
	
	private fun startPermission() {
		// The denied fragment replaces the scanner without a back stack entry.
		changeFragment(ScannerDeniedRalmetraGoFragment(), "ScannerTakeGoDeniedFragment", addToBackStack = false, analyticsName = "Skaner_kodow_take_go")
	}
	
	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
			// An empty result, as when the request is interrupted, counts as a denial and shows
			// the denied fragment.
			if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				startScanner()
			} else {
				startPermission()
			}
		}
	}
}
