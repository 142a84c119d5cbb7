/*
 * Shows shops from ShopsViewModel as clustered markers on a Huawei map view, with a details panel
 * for the shop the view model reports as selected. initUi reads the mode flags from the arguments
 * built by start, wires the buttons and requests the map. onMapReady configures the map with
 * gestures off and, 500 ms later, subscribes to the view model. Each marker's snippet holds its
 * shop's shippingDestination, and the marker click listener parses that value back to find and
 * select the shop. The map view receives each lifecycle callback, and isPaused stops marker adding
 * while the fragment is paused.
 */
package pl.com.ralmetra.centauros.delivery.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.maps.CameraUpdate
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.CameraUpdateParam
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.MarkerOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.analytics.StoreSelectionMethod
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.helpers.localization.Location
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.databinding.FragmentHmsMapBinding
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.delivery.model.formattedHours
import pl.com.ralmetra.centauros.delivery.viewModel.ShopsViewModel
import pl.com.ralmetra.centauros.utils.Event
import timber.log.Timber

/**
 * start and initUi spell these keys as string literals rather than using the constants, so a
 * changed key must match in every place.
 */
private const val SINGLE_SHOP_ON_MAP = "ShopMapFragmentKt:SINGLE_SHOP_ON_MAP"
private const val IS_SHOW_ONLY = "ShopMapFragmentKt:IS_SHOW_ONLY"
private const val KEY_IS_FROM_SETTING = "ShopMapFragmentKt:KEY_IS_FROM_SETTING"
private const val KEY_IS_FROM_SINGLE_SHOP = "ShopMapFragmentKt:KEY_IS_FROM_SINGLE_SHOP"
/**
 * Result code set on the hosting activity when the search field is tapped in single-shop mode.
 */
private const val KEY_FOCUS_SEARCH = 101
private const val KEY_HEADER_TITLE = "ShopListFragmentKt:KEY_HEADER_TITLE"


class ShopHmsMapFragment: BaseFragmentV6<ShopsViewModel>(), OnMapReadyCallback {
    //region Class members
    override val viewModelClass = ShopsViewModel::class.java

    lateinit var binding: FragmentHmsMapBinding

    override var layoutId: Int = 0

    /**
     * Null until onMapReady. Every use goes through a null check, so calls made before the map
     * exists do nothing.
     */
    var huaweiMap: HuaweiMap? = null
    /**
     * Initial camera target, which onMapReady shows at zoom 5.5; nothing in this class updates it.
     */
    var lastPosition: LatLng = LatLng(51.899452, 19.602050)
    /**
     * Read from the arguments in initUi. Settings mode without single-shop mode picks the compact
     * details panel.
     */
    private var isFromSettings = false
    private var isFromSingleShop = false
    //endregion
    //region Lifecycle methods
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentHmsMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        arguments?.let { isFromSettings = it.getBoolean("ShopMapFragmentKt:KEY_IS_FROM_SETTING") }
        arguments?.let { isFromSingleShop = it.getBoolean("ShopMapFragmentKt:KEY_IS_FROM_SINGLE_SHOP") }
        binding.toolbar.setNavigationOnClickListener{
            requireActivity().onBackPressed()
        }
        hideKeyboard()
        // getMapAsync later calls onMapReady, which in turn schedules setObservers, so no shop
        // data reaches the map before it exists.
        binding.mapviewMapviewdemo.onCreate(Bundle())
        binding.mapviewMapviewdemo.getMapAsync(this)
        // Missing arguments count as not show-only, so the select button is visible by default.
        binding.selectShopButton.visibility =
            if (arguments?.getBoolean("ShopMapFragmentKt:IS_SHOW_ONLY", false) != true)
                View.VISIBLE else View.GONE

        binding.locationButtonHms.visibility =
        if (arguments?.getBoolean("ShopMapFragmentKt:SINGLE_SHOP_ON_MAP", false) == true)
            View.GONE else View.VISIBLE

        binding.selectShopButton.setOnClickListener{
            // Re-posts the current selection as a one-off Event. A shop must already be selected,
            // because value!! throws when the value is null.
            viewModel.returnSelectedShopEvent.postValue(Event(viewModel.observeShopSelectedEvent.value!!))
        }
        if (isFromSettings || isFromSingleShop) {
            binding.searchInputContainerMapHms.hide()
        }
        if (isFromSettings) {
            binding.toolbar.title = ""
        } else {
            binding.toolbar.title = getString(R.string.title_map_change_shop)
        }
        binding.searchInputMapHms.clearFocus()
        binding.searchInputMapHms.setOnClickListener {
            // In single-shop mode, tapping search finishes the activity with KEY_FOCUS_SEARCH
            // instead of switching the view model to list mode.
            if (isFromSingleShop) {
                activity?.setResult(KEY_FOCUS_SEARCH)
                activity?.finish()
            } else {
                viewModel.showListMode()
            }
        }
        binding.locationButtonHms.setOnClickListener {
            setCurrentLocation()
        }

        // In single-shop mode the camera is not moved to the device location at start.
        if (arguments?.getBoolean("ShopMapFragmentKt:SINGLE_SHOP_ON_MAP", false) != true) {
            setCurrentLocation()
        }
    }


    /**
     * Called only from the delayed post in onMapReady, after huaweiMap has been assigned.
     */
    private fun setObservers() {
        // Each emission adds another set of markers; markers added earlier are not removed here.
        viewModel.observeAllShops.observe(this) { shops ->
            binding.mapviewProgress.show()
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                try {
                    addMarkers(shops!!)
                    // Gestures stay disabled from onMapReady until the markers have been added.
                    huaweiMap?.uiSettings?.setAllGesturesEnabled(true)
                    binding.mapviewProgress.hide()
                    // Replaces the placeholder listener from onMapReady. A marker with snippet
                    // "42" selects the shop whose shippingDestination is 42, and no match selects
                    // nothing. Returning true reports the click as handled.
                    huaweiMap?.setOnMarkerClickListener {
                        val selectedShop = viewModel.observeAllShops.value?.firstOrNull { shop ->
                            shop.shippingDestination == it.snippet?.toInt()
                        }
                        selectedShop?.let { viewModel.selectShop(it, StoreSelectionMethod.MAP) }
                        true
                    }
                } catch (exception: Exception) {
                    // A failure during setup, such as a null list reaching shops!!, is logged as a
                    // warning and skips the remaining steps.
                    Timber.w(exception)
                }
            }
        }
        // Settings mode without single-shop mode uses the compact panel; every other combination
        // uses the full panel.
        viewModel.observeShopSelectedEvent.observe(this) {
            if (isFromSettings && !isFromSingleShop) {
                showSelectedShopFromSettings(it!!)
            } else {
                showSelectedShop(it!!)
            }
        }
    }

    /**
     * Set first in onPause and cleared first in onResume. addMarkers reads it between markers.
     */
    private var isPaused = false

    /**
     * This runs on the main thread and checks isPaused before every marker, so a pause stops adding
     * further markers and skips clustering.
     */
    private suspend fun addMarkers(shops: List<ShopInformationV5>) {
        withContext(Dispatchers.Main) {
            shops.forEach {
                val position = it.position
                // Shops without a position get no marker.
                if (position != null && !isPaused){
                    huaweiMap?.addMarker(
                        MarkerOptions()
                            .snippet(it.shippingDestination.toString())
                            .position(LatLng(position.latitude, position.longitude))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_poi_v5))
                            .clusterable(true)
                    )
                }
            }
            if (!isPaused) {
                huaweiMap?.setMarkersClustering(true)
            }
        }
    }

    /**
     * A null map leaves huaweiMap null, and only the observers are scheduled.
     */
    override fun onMapReady(map: HuaweiMap?) {
        huaweiMap = map

        // Configure the map and set the default camera position
        if (map != null) {
            // The my-location layer is shown when either fine or coarse location is granted. Its
            // built-in button stays off because locationButtonHms is used instead.
            if (ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                map.isMyLocationEnabled = true
            }
            map.uiSettings.isZoomControlsEnabled = false
            map.uiSettings.isRotateGesturesEnabled = false
            map.uiSettings.isCompassEnabled = false
            map.uiSettings?.setAllGesturesEnabled(false)
            map.uiSettings.isMyLocationButtonEnabled = false
            // Returning false leaves marker clicks to the map's default handling until
            // setObservers installs the selecting listener.
            map.setOnMarkerClickListener {
                return@setOnMarkerClickListener false
            }
            val cameraUpdateParam = CameraUpdateParam()
            cameraUpdateParam.newLatLngZoom = CameraUpdateParam.NewLatLngZoom(
                this.lastPosition, 5.5f)
            val update = CameraUpdate(cameraUpdateParam)
            map.animateCamera(update)
        }
        // Handler() binds to the calling thread's Looper, so setObservers runs on that thread 500
        // ms after the map is ready.
        Handler().postDelayed({
            setObservers()
        }, 500L)
    }

    /**
     * Displays selected shop and info about its open hours etc.
     */
    private fun showSelectedShop(selectedShop: ShopInformationV5) {
        // Returns without changes when there is no map or the map has no camera position yet. A
        // shop without a position is centred at 0.0, 0.0.
        val map = huaweiMap ?: return
        if (map.cameraPosition == null) return
        val location = LatLng(
            selectedShop.position?.latitude ?: 0.0,
            selectedShop.position?.longitude ?: 0.0
        )
        val cameraUpdateParam = CameraUpdateParam()
        cameraUpdateParam.newLatLngZoom = CameraUpdateParam.NewLatLngZoom(location, 15.0f)
        val update = CameraUpdate(cameraUpdateParam)
        map.animateCamera(update)

        // The text reads "street,postCode city". A null address or street leaves the street empty.
        binding.shopAddress.text =
            "${selectedShop.address?.street?.trim().orEmpty()},${
                selectedShop
                    .address?.postCode
            } " +
                    "${selectedShop.address?.city}"
        binding.openHoursDetails.text = selectedShop.formattedHours
        // "%.1f" uses the default locale, so 2.345 is shown as "2.3 KM", or "2,3 KM" under a
        // locale with comma decimals. A distance of zero or less hides the field.
        if (selectedShop.distance > 0) {
            binding.distance.visibility = View.VISIBLE
            binding.distance.text = "%.1f KM".format(selectedShop.distance)
        } else {
            binding.distance.visibility = View.GONE
        }
        // Once a shop is shown, both location controls are hidden.
        map.uiSettings.isMyLocationButtonEnabled = false
        binding.locationButtonHms.visibility = View.GONE

        binding.shopInfo.visibility = View.VISIBLE
    }

    /**
     * In this variant the header shows the city and the name line shows the trimmed street, while
     * the address line carries the formatted hours. A null address leaves the header and name
     * untouched.
     */
    private fun showSelectedShopFromSettings(selectedShop: ShopInformationV5) {
        val map = huaweiMap
        if (map != null) {
            if (map.cameraPosition == null) return
        } else return
        val location = LatLng(
            selectedShop.position?.latitude ?: 0.0,
            selectedShop.position?.longitude ?: 0.0
        )
        val cameraUpdateParam = CameraUpdateParam()
        cameraUpdateParam.newLatLngZoom = CameraUpdateParam.NewLatLngZoom(location, 15.0f)
        val update = CameraUpdate(cameraUpdateParam)
        map.animateCamera(update)

        selectedShop.address?.apply {
            binding.header.text = city
            binding.shopName.text = street?.trim()
        }
        binding.shopAddress.text = selectedShop.formattedHours
        binding.openHoursDetails?.visibility = View.GONE
        binding.distance?.visibility = View.GONE
        binding.locationButtonHms?.visibility = View.GONE
        map.uiSettings.isMyLocationButtonEnabled = false
        binding.selectShopButton?.visibility = View.GONE
        binding.shopInfo?.visibility = View.VISIBLE
    }

    /**
     * On success the camera animates to the reported point at zoom 15; errors change nothing. A
     * null context, such as after detaching, skips the request.
     */
    private fun setCurrentLocation() {
        val locationRequest = LocationRequest.create().apply {
            // 104: low-power priority
            priority = 104
        }
        context?.let {
            viewModel.locationHelper.getLocationUpdated(it, locationRequest,
                object : LocationHelper.LocationListener {
                    override fun locationSuccess(location: Location) {
                        val latLng = LatLng(location.latitude, location.longitude)
                        huaweiMap.let {
                            val cameraUpdateParam = CameraUpdateParam()
                            cameraUpdateParam.newLatLngZoom = CameraUpdateParam.NewLatLngZoom(latLng, 15.0f)
                            val update = CameraUpdate(cameraUpdateParam)
                            it?.animateCamera(update)
                        }
                    }
                    override fun locationError(cause: String?) {
                        // Location errors are ignored
                    }
                }
            )
        }
    }

    /**
     * The map view only follows the fragment's lifecycle through these forwarded calls.
     */
    override fun onStart() {
        super.onStart()
        binding.mapviewMapviewdemo.onStart()
    }


    override fun onResume() {
        // Cleared before the map resumes, so a later shop emission adds markers again.
        isPaused = false
        super.onResume()
        binding.mapviewMapviewdemo.onResume()
    }

    override fun onPause() {
        // Set before pausing the map, so an addMarkers run already under way stops at its next
        // marker.
        isPaused = true
        binding.mapviewMapviewdemo.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapviewMapviewdemo.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding.mapviewMapviewdemo.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        binding.mapviewMapviewdemo.onLowMemory()
        super.onLowMemory()
    }

    companion object {
        /**
         * Creates the shops map screen with the given arguments
         */
        fun start(
            headerText: String,
            isShowOnly: Boolean,
            isSingleShopOnMap: Boolean = false,
            isFromSettings: Boolean,
            isFromSingleShop: Boolean = false
        ): ShopHmsMapFragment {
            // isSingleShopOnMap hides the location button and skips centring on the device at
            // start. isFromSingleShop also hides search and turns a search tap into an activity
            // result.
            val fragment = ShopHmsMapFragment()
            val bundle = Bundle()
            bundle.putString("ShopListFragmentKt:KEY_HEADER_TITLE", headerText)
            bundle.putBoolean("ShopMapFragmentKt:IS_SHOW_ONLY", isShowOnly)
            bundle.putBoolean("ShopMapFragmentKt:SINGLE_SHOP_ON_MAP", isSingleShopOnMap)
            bundle.putBoolean("ShopMapFragmentKt:KEY_IS_FROM_SETTING", isFromSettings)
            bundle.putBoolean("ShopMapFragmentKt:KEY_IS_FROM_SINGLE_SHOP", isFromSingleShop)
            fragment.arguments = bundle
            return fragment
        }
    }
}
