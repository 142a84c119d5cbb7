/*
 * Works out which shop the user is standing in and shows a fragment for that outcome. The shop
 * comes either from the SHOP_INFORMATION extra or from the device location. activityCrated wires
 * the view-model LiveData observers and shows the check-position fragment. Each onResume runs
 * initProcess. When there is no extra, that step observes nearestShop and starts location updates.
 * Each location fix asks the view model for nearby shops and records the coordinates in
 * currentUserLocation. The nearestShop observer then measures distances, checks opening hours and
 * picks the summary, come-closer or closed fragment. Location updates are cancelled once shops
 * arrive, before each new request and in onDestroy.
 */
package pl.com.ralmetra.centauros.shopNavigation.gps

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import co.lorralor.pointsavatar.common.extensions.hasLocationPermission
import com.huawei.hms.location.LocationRequest
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6Binding as BaseActivity
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationCallbackContainer
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.databinding.ActivityShopNavigationGpsBinding
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.location.domain.DeviceLatLang
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.helpers.ShopClosedHelper
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.model.GeoLocationShop
import pl.com.ralmetra.centauros.scannerQr.activity.ScannerQRCodeActivity
import pl.com.ralmetra.centauros.scannerQr.viewmodel.ScannerQRCodeViewModel
import pl.com.ralmetra.centauros.shopNavigation.ShopNavigationUnavailableShopActivity
import pl.com.ralmetra.centauros.shopNavigation.gps.fragments.CheckUserPositionFragment
import pl.com.ralmetra.centauros.shopNavigation.gps.fragments.ComeCloserShopFragment
import pl.com.ralmetra.centauros.shopNavigation.gps.fragments.GpsOffFragment
import pl.com.ralmetra.centauros.shopNavigation.gps.fragments.ShopClosedFragment
import pl.com.ralmetra.centauros.shopNavigation.gps.fragments.SummaryUserPositionFragment
import pl.com.ralmetra.centauros.shopNavigation.utils.ShopNavigationEvents
import pl.com.ralmetra.centauros.shopNavigation.utils.ShopNavigationUtils
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import timber.log.Timber

@AndroidEntryPoint
class ShopNavigationGpsActivity :
    Hilt_ShopNavigationGpsActivity<ShopNavigationGpsViewModel, ActivityShopNavigationGpsBinding>() {

    override val viewModelClass = ShopNavigationGpsViewModel::class.java

    override val analyticsName = "ShopNavigationGpsActivity"

    /**
     * Handle returned by getLocationUpdated; it is the only way to cancel the update callback
     * later, so it is kept across calls.
     */
    private var locationUpdated: LocationCallbackContainer? = null

    /**
     * Updated on every location fix; distances to shops in localizeOnImplementation are measured
     * from whatever coordinates it holds when nearestShop emits.
     */
    private var currentUserLocation: Location = Location("A")

    private var shopInformationV5: ShopInformationV5 = ShopInformationV5()

    private val checkUserPositionFragment by lazy { CheckUserPositionFragment.newInstance() }

    private val gpsOffFragment by lazy { GpsOffFragment.newInstance() }

    private val summaryUserPositionFragment by lazy { SummaryUserPositionFragment.newInstance() }

    private val shopClosedFragment by lazy { ShopClosedFragment.newInstance() }

    private val comeCloserShopFragment by lazy { ComeCloserShopFragment.newInstance() }

    /**
     * Read lazily from the intent extras; null when the activity was started without a shop, which
     * selects the GPS path in initProcess.
     */
    private val shopQR by lazy { intent.extras?.get(SHOP_INFORMATION) as ShopInformationV5? }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ActivityShopNavigationGpsBinding =
        ActivityShopNavigationGpsBinding.inflate(layoutInflater, container, false)

    /**
     * Observers are registered here once, while initProcess runs on every onResume and replaces
     * the initial check-position fragment with the outcome.
     */
    override fun activityCrated() {
        implementOpenScannerQR()
        implementSearchProductActivity()
        implementOpenGPSSettings()
        changeFragment(checkUserPositionFragment, false, "CheckUserPermissionFragment")
        binding.closeButton.setOnClickListener { finish() }
    }

    private fun deviceLocation() {
        // Requests high-accuracy fixes every 5000 ms.
        val mLocationRequest = LocationRequest()
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest.interval = 5000
        // Cancels any previous callback first, so repeated onResume calls do not leave several
        // update streams running.
        stopLocating()
        locationUpdated = viewModel.locationHelper.getLocationUpdated(
            context,
            mLocationRequest,
            object : LocationHelper.LocationListener {
                override fun locationSuccess(location: pl.com.ralmetra.centauros.basic.helpers.localization.Location) {
                    viewModel.loadNearestShop(
                        DeviceLatLang(
                            latitude = location.latitude,
                            longitude = location.longitude
                        )
                    )
                    currentUserLocation.latitude = location.latitude
                    currentUserLocation.longitude = location.longitude
                }

                override fun locationError(cause: String?) {
                    Timber.w("Error: $cause")
                }
            }
        )
    }

    /**
     * Registers the nearestShop observer that turns a shop list into a decision.
     */
    private fun localizeOnImplementation() {
        val nearestShop = viewModel.nearestShop

        // Distance threshold in metres, compared with Location.distanceTo results; it comes from
        // the message whose id is SNG_GEO_DISTANCE, or "2000" when that message or the list is
        // missing.
        val distanceToLocalizeString =
            viewModel.takeAndGoMessagesHelper.listMessages?.firstOrNull { it.id == TakeAndGoMessageType.SNG_GEO_DISTANCE.type }?.value
                ?: "2000"

        // Called on every GPS-path resume, so old observers are removed first; otherwise each
        // resume would add another observer reacting to the same list.
        nearestShop.removeObservers(this)
        nearestShop.observe(this) { nearestShops ->
            if (!nearestShops.isNullOrEmpty()) {
                // A null or empty list is ignored and location updates keep running; only a
                // non-empty list stops updates and the timer.
                stopLocating()
                viewModel.requestStopTimer()
                // Only the first three shops, in the order the view model returns them, are
                // measured; a shop with no location is measured as if it were at 0.0, 0.0.
                val firstList = nearestShops.take(3)
                val listGeoLocationShop = firstList.map { shopInformation ->
                    val location = Location("B")
                    location.latitude = shopInformation.shopLocation?.latitude ?: 0.0
                    location.longitude = shopInformation.shopLocation?.longitude ?: 0.0
                    GeoLocationShop(
                        shopInformation,
                        currentUserLocation.distanceTo(location)
                    )
                }

                // Picks the smallest distance; on a tie minByOrNull keeps the earlier shop.
                val nearestShopBase: GeoLocationShop =
                    listGeoLocationShop.minByOrNull { it.distance } ?: listGeoLocationShop.first()

                // With threshold 2000, an open shop at 1500 m gives the summary, at 2500 m the
                // come-closer screen, and a closed shop the closed screen at any distance; exactly
                // 2000 m matches this first branch.
                if (nearestShopBase.distance <= distanceToLocalizeString.toFloat() && checkIfShopIsOpen(
                        nearestShopBase.shopInformationV5
                    )
                ) {
                    // The chosen shop is stored both here and on shopNavigationHelper, which the
                    // summary flow reads.
                    shopInformationV5 = nearestShopBase.shopInformationV5 ?: nearestShops.first()
                    viewModel.shopNavigationHelper.shopInformation = shopInformationV5
                    showSummaryUserPositionFragment(nearestShopBase.shopInformationV5)
                } else if (nearestShopBase.distance >= distanceToLocalizeString.toFloat() && checkIfShopIsOpen(
                        nearestShopBase.shopInformationV5
                    )
                ) {
                    showComeCloserShopFragment(nearestShopBase.shopInformationV5)
                    viewModel.shopNavigationHelper.finishProcess()
                } else {
                    viewModel.shopNavigationHelper.finishProcess()
                    showCloseShopFragment(nearestShopBase.shopInformationV5 ?: nearestShops.first())
                }
            }
        }
    }

    /**
     * A shop whose shopNumber is 2000 counts as open without checking hours; any other shop,
     * including null, is passed to ShopClosedHelper with its openHours and DATE_TO_OFFSET.
     */
    private fun checkIfShopIsOpen(shopInformationV5: ShopInformationV5?): Boolean {
        return if (shopInformationV5?.shopNumber == 2000) {
            true
        } else {
            ShopClosedHelper().shopIsOpen(
                shopInformationV5?.openHours,
                DATE_TO_OFFSET
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-running the process on every resume means returning from the settings screen
        // re-checks GPS and location.
        initProcess()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops location updates so the callback does not outlive the activity.
        locationUpdated?.let { viewModel.locationHelper.cancelLocalization(this, it) }
    }

    private fun stopLocating() {
        locationUpdated?.let {
            viewModel.locationHelper.cancelLocalization(this, it)
        }
    }

    /**
     * Logs a localize event with decision QR_CODE and an empty second value.
     */
    private fun sendScanQrEvent() {
        analyticsHelper?.logEvent(
            ShopNavigationEvents.ShopNavigationLocalize(
                ShopNavigationEvents.DecisionType.QR_CODE,
                ""
            )
        )
    }

    /**
     * A shop from the intent skips location entirely; otherwise the timer listener is attached,
     * and GPS state decides between locating and the GPS-off screen.
     */
    private fun initProcess() {
        if (shopQR == null) {
            implementOnScanTimerListener()
            if (ShopNavigationUtils.isGpsEnabled(context)) {
                // The observer is registered before updates start, so the first shop list produced
                // by a fix is not missed.
                localizeOnImplementation()
                deviceLocation()
            } else {
                changeFragment(gpsOffFragment, false, "GpsOffFragment")
            }
        } else {
            qrImplementation()
        }
    }

    /**
     * Path for a shop given in the intent: a closed shop ends the helper process and shows the
     * closed screen, an open one becomes the helper's shop and shows the summary.
     */
    private fun qrImplementation() {
        if (!checkIfShopIsOpen(shopQR)) {
            viewModel.shopNavigationHelper.finishProcess()
            showCloseShopFragment(shopQR)
        } else {
            viewModel.shopNavigationHelper.shopInformation = shopQR
            showSummaryUserPositionFragment(shopQR)
        }
    }

    private fun showSummaryUserPositionFragment(shopInformationV5: ShopInformationV5?) {
        // The shop is handed to the view model before the fragment swap, so the fragment finds it
        // when shown.
        shopInformationV5?.let { setSummaryShopInfo(shopInformationV5) }
        changeFragment(summaryUserPositionFragment, false, "SummaryUserPositionFragment")
    }

    private fun showComeCloserShopFragment(shopInformationV5: ShopInformationV5?) {
        shopInformationV5?.let { setSummaryShopInfo(shopInformationV5) }
        changeFragment(comeCloserShopFragment, false, "NearShopFragment")
    }

    private fun showCloseShopFragment(shopInformationV5: ShopInformationV5?) {
        // Here the fragment is swapped first and the shop is set afterwards, the reverse of the
        // other two show methods.
        changeFragment(shopClosedFragment, false, "ShopClosedFragment")
        shopInformationV5?.let { setSummaryShopInfo(shopInformationV5) }
    }

    private fun openGPSSettings() {
        with(Intent()) {
            // Without a location permission GPS counts as off (ShopNavigationUtils.isGpsEnabled), so
            // this app's details screen opens, where the permission can be granted. With one, the
            // location source screen opens, where GPS can be switched on.
            if (context.hasLocationPermission()) {
                action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            } else {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", packageName, null)
            }
            // The intent is started from the application context rather than the activity, which
            // Android only allows with FLAG_ACTIVITY_NEW_TASK.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            CentaurosApp.context.startActivity(this)
        }
    }

    private fun implementOpenScannerQR() {
        // Each emission logs the QR decision, opens the scanner in shop-navigation mode and
        // finishes this activity, so it leaves the back stack.
        viewModel.openQRScanner.observe(this) {
            sendScanQrEvent()
            startActivity(
                ScannerQRCodeActivity.prepareIntent(
                    context,
                    "ShopNavigation Scanner QR",
                    ScannerQRCodeViewModel.ScanningView.SHOP_NAVIGATION,
                    getString(R.string.shop_navigation_scanner_qr_description)
                )
            )
            finish()
        }
    }

    private fun implementSearchProductActivity() {
        // Leaves for the unavailable-shop screen and finishes this activity.
        viewModel.openSearchProduct.observe(this) {
            ShopNavigationUnavailableShopActivity.start(context)
            finish()
        }
    }

    companion object {
        private const val SHOP_INFORMATION = "shop_information"

        /**
         * Passed as-is to ShopClosedHelper.shopIsOpen when checking opening hours.
         */
        private const val DATE_TO_OFFSET = 10

        /**
         * A null shop starts the location-based path; a non-null one is used directly by
         * qrImplementation.
         */
        fun start(context: Context, shopInformationV5: ShopInformationV5?) {
            context.startActivity(prepareIntent(context, shopInformationV5))
        }

        fun prepareIntent(
            context: Context,
            shopInformationV5: ShopInformationV5?
        ): Intent =
            Intent(context, ShopNavigationGpsActivity::class.java).apply {
                putExtra(SHOP_INFORMATION, shopInformationV5)
            }
    }

    private fun setSummaryShopInfo(shopInformationV5: ShopInformationV5) {
        viewModel.requestSetShop(shopInformationV5)
    }

    private fun implementOpenGPSSettings() {
        viewModel.openGPSSettings.observe(this) {
            openGPSSettings()
        }
    }

    private fun implementOnScanTimerListener() {
        // Removed before observing for the same reason as nearestShop: initProcess runs on every
        // resume.
        viewModel.onScanTimerListener.removeObservers(this)
        viewModel.onScanTimerListener.observe(this) {
            onScanTimerEndListener()
        }
    }

    /**
     * When the scan timer ends before shops arrive, the GPS-off screen is shown, the same screen
     * as when GPS is disabled; requestStopTimer prevents this once a shop list is received.
     */
    private fun onScanTimerEndListener() {
        changeFragment(gpsOffFragment, false, "GpsOffFragment")
    }
}
