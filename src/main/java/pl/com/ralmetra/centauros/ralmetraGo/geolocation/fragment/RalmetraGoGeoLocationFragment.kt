/*
 * Locates the user in a shop, either from a shop passed in after a QR scan or from repeated device
 * location fixes, and switches one screen between the loading, near-shop, far-from-shop,
 * shop-closed and not-located states. initUi reads the QR shop argument, starts the loading timer,
 * wires the buttons and calls setViewModel, which picks the QR or GPS path and observes the view
 * model's operation and agreement data. On each resume, when there is no QR shop, checkPermission
 * starts location updates; each fix asks the view model for nearest shops and stores the position
 * that gpsImplementation measures distances from. The location subscription lives in
 * locationUpdated and is cancelled before a new request, in stopLocating and in onDestroy. The
 * agreement checkbox sets statusAgreement, which decides whether the Go button proceeds to the
 * scanner.
 */
package pl.com.ralmetra.centauros.ralmetraGo.geolocation.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.huawei.hms.location.LocationRequest
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationCallbackContainer
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.databinding.FragmentRalmetraGoGeoLocationBinding
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.location.domain.DeviceLatLang
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.activity.RalmetraGoGpsActivity
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.helpers.ShopClosedHelper
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.model.GeoLocationShop
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.model.LocationType
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.viewmodel.RalmetraGoGeoViewModel
import pl.com.ralmetra.centauros.scanner.ScannerRGoActivity
import pl.com.ralmetra.centauros.scannerQr.activity.ScannerQRCodeActivity
import pl.com.ralmetra.centauros.scannerQr.viewmodel.ScannerQRCodeViewModel.ScanningView
import pl.com.ralmetra.centauros.takeAndGo.agreement.adapter.TakeGoAgreementAdapter
import pl.com.ralmetra.centauros.takeAndGo.agreement.viewholder.TakeGoAgreementViewHolder
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessages
import timber.log.Timber

@AndroidEntryPoint
class RalmetraGoGeoLocationFragment : Hilt_RalmetraGoGeoLocationFragment() {

    /**
     * Obtained from the activity's ViewModelProvider, so the instance is shared with the host
     * activity and with other fragments of the same activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(RalmetraGoGeoViewModel::class.java)
    }

    /**
     * Inflated once per fragment instance, so every call to onCreateView returns the same root
     * view.
     */
    private val binding: FragmentRalmetraGoGeoLocationBinding by lazy {
        FragmentRalmetraGoGeoLocationBinding.inflate(layoutInflater)
    }

    /**
     * Holds at most one message, the agreement text, and is cleared and refilled each time
     * showAgreements finds that message.
     */
    private val listAgreement = mutableListOf<TakeAndGoMessages>()
    /**
     * A single Location reused for every fix: only its latitude and longitude are overwritten in
     * locationSuccess, and until the first fix they keep the default zero values.
     */
    private val currentUserLocation = Location("A")
    /**
     * Shop chosen by the GPS path when the nearest shop is within range and open.
     */
    private var shopInformationV5 = ShopInformationV5()

    /**
     * Set from the stored agreement state and from the checkbox callback; the Go button checks it
     * before leaving for the scanner.
     */
    var statusAgreement = false

    /**
     * Handle for the current location subscription; it is needed to cancel updates.
     */
    private var locationUpdated: LocationCallbackContainer? = null
    /**
     * When non-null, the QR path is used and no location permission check or location request is
     * made.
     */
    private var shopQR: ShopInformationV5? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun initUi() {
        // Read before setViewModel and before onResume, since both branch on whether it is null.
        shopQR = arguments?.getSerializable(SHOP_QR) as ShopInformationV5?
        showFirstLoading()

        binding.buttonGoRalmetraGo.setOnClickListener {
            CoroutineScope(Dispatchers.Main).launch {
                // The label lives inside an agreement row, so the lookup can find nothing when no
                // row is bound; any exception is logged and treated as no label.
                val isAgreementError: TextView? = try {
                    binding.agreementsList.findViewById(R.id.errorMessageLabel)
                } catch (ex: Exception) {
                    Timber.w(ex)
                    null
                }

                // With the agreement accepted, the shop number is sent (0 when no shop is stored),
                // the scanner is opened and the host activity is finished.
                if (statusAgreement) {
                    isAgreementError?.hide()

                    viewModel.sendShopLocation(viewModel.ralmetraGoHelper.shopInformation?.shopNumber ?: 0)
                    activity?.let {
                        it.startActivity(ScannerRGoActivity.prepareScannerIntent(requireContext(), 0))
                    }
                    activity?.finish()
                } else {
                    isAgreementError?.show()
                }
            }
        }

        binding.btnGoScanQR.setOnClickListener {
            this.openScannerQR()
        }

        binding.btnGoScanQRFirstLoad.setOnClickListener {
            this.openScannerQR()
        }

        setViewModel()
        // Emits into liveDataAgreementState, so setViewModel must register its observers first.
        viewModel.getStatusAgreement()
    }

    private fun openScannerQR() {
        // The host activity is finished before the QR scanner starts, so the scanner replaces this
        // flow rather than stacking on it.
        activity?.finish()
        startActivity(
            ScannerQRCodeActivity.prepareIntent(
                requireContext(),
                getString(R.string.title_screen_take_and_go_scan_qr_code),
                ScanningView.RALMETRA_GO,
                getString(R.string.take_and_go_scan_qr_desc)
            )
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showFirstLoading() {
        // When the message list or this message is missing, both scan buttons receive null text.
        val message =
            takeAndGoMessagesHelper.listMessages?.firstOrNull { it.id == TakeAndGoMessageType.SNG_GEO_OFF_BUTTON_SCAN_QR.type }
        binding.btnGoScanQRFirstLoad.text = message?.value
        binding.btnGoScanQR.text = message?.value
        binding.txtDescription.text = getString(R.string.take_and_go_geolocation_qr_description)

        binding.imageScan.setImageResource(R.drawable.ic_rgo_location_change)
        binding.txtTitle.text = getString(R.string.localization_in_progress)
        binding.scanTimer.timerHandler = Handler(Looper.getMainLooper())

        // Falls back to 5 when no animation time is stored in preferences.
        val timerForGoRalmetra = viewModel.preferencesHelper.ralmetraGoLocationAnimationTime ?: 5f
        binding.scanTimer.setTime(timerForGoRalmetra, "Jeszcze chwila", 0.1f)

        // Runs only if no result state has stopped the timer first, and leaves the first-load scan
        // button as the user's only action.
        binding.scanTimer.onTimerEndListener = {
            binding.txtTitle.text = "Upss...\nNie wiemy, gdzie jesteś"
            binding.txtDescription.text = "Nie mogliśmy Cię zlokalizować.\nZeskanuj kod QR, aby zlokalizować się w drogerii"

            binding.btnGoScanQRFirstLoad.show()
            binding.scanTimer.hide()
        }

        // Invisible rather than hidden keeps the layout space reserved until a result state
        // reveals the controls.
        binding.btnGoScanQR.invisible()
        binding.buttonGoRalmetraGo.invisible()
        binding.agreementsList.invisible()
        binding.btnGoScanQRFirstLoad.invisible()
    }

    private fun deviceLocation() {
        // onResume can run many times, so any earlier subscription is cancelled first, otherwise
        // several listeners would keep requesting shops.
        locationUpdated?.also {
            viewModel.localizationHelper.cancelLocalization(requireContext(), it)
        }
        val locationRequest = LocationRequest()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Requests high-accuracy fixes about every 5000 ms.
        locationRequest.interval = 5000

        locationUpdated = viewModel.localizationHelper.getLocationUpdated(
            requireContext(),
            locationRequest,
            object : LocationHelper.LocationListener {
                override fun locationSuccess(location: pl.com.ralmetra.centauros.basic.helpers.localization.Location) {
                    // The shop request is issued before the position is stored; the list observer
                    // reads currentUserLocation whenever the list arrives.
                    viewModel.loadNearestShop(DeviceLatLang(location.latitude, location.longitude))
                    currentUserLocation.latitude = location.latitude
                    currentUserLocation.longitude = location.longitude
                }

                override fun locationError(cause: String?) {
                    Timber.w("Location error: $cause")
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        checkPermission()
    }

    /**
     * Only the GPS path needs location: if both fine and coarse permissions are denied, this flow
     * is finished and the GPS screen is opened; if either is granted, updates start.
     */
    private fun checkPermission() {
        if (shopQR == null) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_DENIED
                && (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_DENIED)
            ) {
                activity?.finish()
                startActivity(RalmetraGoGpsActivity.prepareIntent(requireContext()))
            } else {
                // Permission is granted
                deviceLocation()
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showAgreements(statusAgreement: Boolean) {
        // Each checkbox change updates statusAgreement and persists it by putting or deleting the
        // stored agreement status.
        val adapter = TakeGoAgreementAdapter(object : TakeGoAgreementViewHolder.TakeAndGoAgreementListener {
            override fun checkAgreement(check: Boolean) {
                this@RalmetraGoGeoLocationFragment.statusAgreement = check
                if (this@RalmetraGoGeoLocationFragment.statusAgreement) {
                    viewModel.putStatusAgreement()
                } else {
                    viewModel.deleteStatusAgreement()
                }
            }

            override fun openAgreementDocument() {
                Timber.d("Open agreement document")
            }
        }, statusAgreement)

        // If the agreement message is absent, no adapter is attached and the list stays empty.
        takeAndGoMessagesHelper.listMessages?.firstOrNull { it.id == TakeAndGoMessageType.AGREEMENT_SCREEN_AGREEMENT.type }
            ?.also {
                listAgreement.clear()
                listAgreement.add(it)
                adapter.submitList(listAgreement)

                binding.agreementsList.adapter = adapter
                adapter.notifyDataSetChanged()
            }
    }

    private fun setViewModel() {
        if (shopQR == null) { // gps implementation
            gpsImplementation()
        } else { // qr implementation
            qrImplementation()
        }

        // Every working, success or failure state cancels location updates, so once a shop
        // operation starts no further fixes arrive.
        viewModel.productOperation.observe(viewLifecycleOwner, {
            when (it.state) {
                OperationState.WORKING -> {
                    stopLocating()
                    showLoading()
                }

                OperationState.SUCCESS -> {
                    stopLocating()
                    binding.groupAllLayout.show()
                    binding.loader.hide()
                }

                OperationState.FAILED -> {
                    stopLocating()
                    showError(it.message)
                }

                else -> Timber.d("Operation state: ${it.state}")
            }
        })

        viewModel.liveDataAgreementState.observe(viewLifecycleOwner, {
            // Only a Success state can yield false; a Success with null isAccepted also counts as
            // not accepted, while any other state counts as accepted and keeps the agreements
            // hidden.
            statusAgreement = when (it) {
                is RalmetraGoGeoViewModel.AgreementState.Success -> it.isAccepted?:false
                else -> true
            }

            if(!statusAgreement)
                showAgreements(statusAgreement)
        })
    }

    /**
     * A closed QR shop ends the flow and shows the closed state; an open one is stored with the QR
     * location type and shown as near, with a confirmation snackbar. Components are shown and the
     * event is logged either way.
     */
    private fun qrImplementation() {
        val shopClosed = ShopClosedHelper()
        if(!shopClosed.shopIsOpen(shopQR?.openHours)) {
            viewModel.ralmetraGoHelper.finishRalmetraGo()
            showShopClosed(shopQR)
        } else {
            TSnackBarHelper.showPositive(binding.root, "Pomyślnie zeskanowano sklep")
            viewModel.ralmetraGoHelper.setShopInformation(shopQR, LocationType.QR)
            showMessagesNearStore(shopQR)
        }

        binding.groupComponents.show()
        viewModel.analyticsHelper.logEvent(AnalyticsEvents.RGOLocalize("QR"))
    }

    private fun gpsImplementation() {
        // Threshold compared with Location.distanceTo results, which are metres; defaults to 2000
        // when the message is missing.
        val distance = takeAndGoMessagesHelper.listMessages
            ?.firstOrNull { it.id == TakeAndGoMessageType.SNG_GEO_DISTANCE.type }
            ?.value ?: "2000"
        viewModel.listNearestShops.observe(this, {
            binding.groupComponents.show()

            if (!it.isNullOrEmpty()) {
                // Only the first three shops of the list are considered, each measured from the
                // last stored user position; a missing shop coordinate becomes 0.0.
                val locationShop = it.take(3).map {
                    val location = Location("B")
                    location.latitude = it.shopLocation?.latitude ?: 0.0
                    location.longitude = it.shopLocation?.longitude ?: 0.0
                    GeoLocationShop(it, currentUserLocation.distanceTo(location))
                }.toList()

                val shopNear = locationShop.minByOrNull { shop ->
                    shop.distance
                }
                    ?: locationShop.first()

                // Show messages for user is near the shop near then the distance
                val distanceValue = distance.toFloat()
                // Worked cases with threshold 2000: nearest shop open at 1500 gives the near
                // state, open at 2500 gives the far state, closed at any distance gives the closed
                // state. At exactly 2000 the near branch wins because it is tested first.
                if (shopNear.distance <= distanceValue && ShopClosedHelper().shopIsOpen(shopNear.shopInformationV5?.openHours)) {
                    // Falls back to the first listed shop when the chosen entry carries no shop
                    // information.
                    shopInformationV5 = shopNear.shopInformationV5 ?: it.first()
                    viewModel.ralmetraGoHelper.setShopInformation(shopInformationV5, LocationType.GPS)
                    showMessagesNearStore(shopNear.shopInformationV5)
                }
                else if (shopNear.distance >= distanceValue && ShopClosedHelper().shopIsOpen(shopNear.shopInformationV5?.openHours)) {
                    viewModel.ralmetraGoHelper.finishRalmetraGo()
                    showMessagesFarFromStore(shopNear.shopInformationV5)
                }
                else {
                    viewModel.ralmetraGoHelper.finishRalmetraGo()
                    showShopClosed(shopNear.shopInformationV5)
                }
            }
        })
        viewModel.analyticsHelper.logEvent(AnalyticsEvents.RGOLocalize("GPS"))
    }

    /**
     * Near state: the agreements list and the Go button become visible, the closed-shop views are
     * hidden and the address is shown as street followed by city.
     */
    private fun showMessagesNearStore(shopInformationV5: ShopInformationV5?) {
        binding.agreementsList.show()
        binding.buttonGoRalmetraGo.show()

        binding.btnGoScanQRFirstLoad.hide()
        binding.btnGoScanQR.show()
        binding.infoShopClosed.hide()
        binding.buttonShopClosedOk.hide()
        binding.scanTimer.hide()
        binding.txtShopAddress.show()

        // Stopped here, as in the other result states, so the loading timeout set up in
        // showFirstLoading no longer runs.
        binding.scanTimer.stopTimer()

        binding.txtTitle.text = "Drogeria Sampleshop"
        binding.imageScan.setImageResource(R.drawable.ic_rgo_localized)
        binding.txtShopAddress.text = shopInformationV5?.address?.street + ", " + shopInformationV5?.address?.city
        binding.txtDescription.text = "Zapłać samoobsługowo w\u00a0aplikacji Sampleshop."
    }

    /**
     * Far state: only the QR scan button remains as an action, and the address moves into the
     * description because the address label is hidden.
     */
    private fun showMessagesFarFromStore(shopInformationV5: ShopInformationV5?) {
        binding.buttonGoRalmetraGo.hide()
        binding.agreementsList.hide()
        binding.infoShopClosed.hide()
        binding.buttonShopClosedOk.hide()
        binding.btnGoScanQR.show()
        binding.btnGoScanQRFirstLoad.hide()
        binding.scanTimer.hide()
        binding.scanTimer.stopTimer()

        binding.txtTitle.text = getString(R.string.rgo_geolocation_near_shop_text)

        binding.imageScan.setImageResource(R.drawable.ic_rgo_localized)
        binding.txtShopAddress.hide()
        binding.txtDescription.text = shopInformationV5?.address?.street + ", " + shopInformationV5?.address?.city
    }

    /**
     * Closed state: the Go and scan buttons are invisible and only the OK button is offered.
     */
    private fun showShopClosed(shopInformationV5: ShopInformationV5?) {
        binding.infoShopClosed.show()
        binding.buttonGoRalmetraGo.invisible()
        binding.buttonShopClosedOk.show()
        binding.btnGoScanQR.invisible()
        binding.btnGoScanQRFirstLoad.invisible()
        binding.agreementsList.hide()
        binding.scanTimer.hide()
        binding.txtShopAddress.hide()

        binding.scanTimer.stopTimer()

        binding.imageScan.setImageResource(R.drawable.ic_rgo_localized)
        binding.txtDescription.text = shopInformationV5?.address?.street + ", " + shopInformationV5?.address?.city

        binding.txtTitle.text = "Drogeria Sampleshop"

        // Re-registered on every call; it finishes the host activity and ends the flow in the
        // helper.
        binding.buttonShopClosedOk.setOnClickListener {
            activity?.finish()
            viewModel.ralmetraGoHelper.finishRalmetraGo()
        }
    }

    /**
     * Cancels updates but keeps the handle, so later cancellations in deviceLocation or onDestroy
     * pass the same container again.
     */
    private fun stopLocating() {
        locationUpdated?.also {
            viewModel.localizationHelper.cancelLocalization(requireContext(), it)
        }

        binding.agreementsList.hide()
    }

    /**
     * Hides the whole layout behind the loader while a shop operation runs.
     */
    private fun showLoading() {
        binding.groupAllLayout.hide()
        binding.agreementsList.hide()
        binding.loader.show()
    }

    /**
     * Restores the layout and shows the failure message in a snackbar on this fragment's view.
     */
    private fun showError(message: String) {
        binding.groupAllLayout.show()
        binding.loader.hide()
        TSnackBarHelper.showNegative(requireView(), message)
    }

    /**
     * Ends any remaining location subscription when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationUpdated?.also {
            viewModel.localizationHelper.cancelLocalization(requireContext(), it)
        }
    }

    companion object {

        /**
         * Bundle key for the scanned shop, shared by newInstance and initUi.
         */
        private const val SHOP_QR = "shop_qr"
        const val DATE_TO_OFFSET = 10

        /**
         * Passing null selects the GPS path; a shop from a QR scan selects the QR path.
         */
        fun newInstance(shopQR: ShopInformationV5?) = RalmetraGoGeoLocationFragment().apply {
            val bundle = Bundle().apply {
                putSerializable(SHOP_QR, shopQR)
            }
            arguments = bundle
        }
    }
}
