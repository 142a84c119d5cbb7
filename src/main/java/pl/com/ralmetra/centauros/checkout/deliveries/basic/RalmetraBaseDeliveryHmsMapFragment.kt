/*
 * Shows delivery pickup points (InPost, Orlen, DHL and shop points) as markers on a Huawei map and
 * keeps the map in step with the view model. initUi starts loading the map, and onMapReady stores
 * it, configures it and only then subscribes to the view model, so every observer runs with a map
 * present. Camera idle events request points near the centre, the points stream redraws all
 * markers, and a marker tap maps the marker's snippet back to a point and selects it. Selection
 * shows details through the abstract performShowSelectedPoint overloads and moves the camera,
 * while lifecycle callbacks are forwarded to binding.mapFragment.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.basic

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.huawei.hms.maps.CameraUpdate
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.CameraUpdateParam
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.VisibleRegion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPointType
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.PointType
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPoint
import pl.com.ralmetra.centauros.checkout.model.ShopInformation
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.databinding.FragmentDeliveryMapHmsViewBinding

/**
 * P is the point type shared by the list state, show-mode state and view model, and subclasses
 * must implement both performShowSelectedPoint overloads.
 */
abstract class RalmetraBaseDeliveryHmsMapFragment<P, L : PointListState<P>, S : ShowModeState<P>, VM : RalmetraBaseDeliveryMapViewModel<P, L, S>> :
    BaseFragmentV6<VM>(),
    OnMapReadyCallback {

    lateinit var binding: FragmentDeliveryMapHmsViewBinding
    /**
     * Null until onMapReady, and every use goes through ?. or let, so map calls made before the
     * map arrives do nothing.
     */
    private var huaweiMap: HuaweiMap? = null
    /**
     * Read only in showSelectedPoint, to reset isSelectFromList when its inner dialog is
     * dismissed.
     */
    var dialog: BottomSheetDialogFragment? = null


    /**
     * The view is inflated from the binding in onCreateView rather than from this id.
     */
    @LayoutRes
    override var layoutId: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDeliveryMapHmsViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        setupMapFragment()
    }

    private fun setupMapFragment() {
        // A new empty Bundle is passed, so savedInstanceState is not handed to the map.
        binding.mapFragment.onCreate(Bundle())
        binding.mapFragment.getMapAsync(this)
    }

    override fun onMapReady(hmsMap: HuaweiMap) {
        huaweiMap = hmsMap
        setupMapSettings()
        // Observers are registered only here, after huaweiMap is set, so LiveData emissions are
        // not dropped by the null checks.
        observeViewModelData()
    }

    private fun setupMapSettings() {
        setupLocationButton()
        huaweiMap?.uiSettings?.apply {
            isMyLocationButtonEnabled = false
            isZoomControlsEnabled = false
            isRotateGesturesEnabled = false
            isCompassEnabled = false
            // All gestures stay off until addPoints draws the first set of markers and turns them
            // back on.
            setAllGesturesEnabled(false)
        }

        huaweiMap?.setOnMarkerClickListener { marker ->
            selectFromMarker(marker)
            // Returning true marks the click as handled, so the map's default marker behaviour
            // does not run.
            true
        }
        huaweiMap?.setOnCameraIdleListener {
            huaweiMap?.let { map ->

                val visibleRegion: VisibleRegion = map.projection.visibleRegion
                val southwest = visibleRegion.latLngBounds.southwest
                val northeast = visibleRegion.latLngBounds.northeast

                val midPointLatLng: LatLng = map.cameraPosition.target

                // Both locations share the centre latitude and take the east and west edge
                // longitudes, so their distance is the visible width at the centre. For example,
                // at latitude 52 one degree of longitude is about 68.5 km, so roughly 0.29 degrees
                // across is 20 km.
                val midLeftLocation: Location = Location("").apply {
                    latitude = midPointLatLng.latitude
                    longitude = northeast.longitude
                }

                val midRightLocation: Location = Location("").apply {
                    latitude = midPointLatLng.latitude
                    longitude = southwest.longitude
                }

                // Points are loaded only when the visible map width is below 20 km
                val isInBounds = midLeftLocation.distanceTo(midRightLocation) < 20000

                // When shops are listed, camera moves never reload points.
                if (isInBounds && viewModel.getFistItemOnList() is ShopInformation) return@setOnCameraIdleListener
                if (isInBounds) {
                    // loadPoints takes the Google LatLng type, so the HMS centre is copied field
                    // by field.
                    viewModel.loadPoints(
                        com.google.android.gms.maps.model.LatLng(
                            midPointLatLng.latitude,
                            midPointLatLng.longitude
                        )
                    )
                }
            }
        }
    }

    private fun setupLocationButton() {
        // Either fine or coarse permission enables the location dot. The built-in location button
        // stays hidden, and without permission nothing changes.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            huaweiMap?.isMyLocationEnabled = true
            huaweiMap?.uiSettings?.isMyLocationButtonEnabled = false
        }
    }

    /**
     * A null position is ignored. Otherwise the camera animates to the point at zoom 15.
     */
    private fun showSelectedPointOnMap(position: LatLng?) {
        if (position != null) {
            huaweiMap?.let { map ->
                val update = CameraUpdate(
                    CameraUpdateParam().apply {
                        this.setNewLatLngZoom(
                            CameraUpdateParam.NewLatLngZoom(
                                position,
                                15F
                            )
                        )
                    }
                )
                map.animateCamera(update)
            }
        }
    }

    /**
     * Runs on every currentLocation emission. It calls setupLocationButton again because
     * permission may have been granted since the map was set up.
     */
    private fun setCurrentLocation() {
        val currentLatLng: com.google.android.gms.maps.model.LatLng? =
            viewModel.currentLocation.value

        currentLatLng?.let { setupLocationButton() }

        val position: LatLng = currentLatLng?.let { latLng ->
            LatLng(
                latLng.latitude,
                latLng.longitude
            )
        } ?: RalmetraBaseDeliveryMapActivity.warsawLocation.run {
            // With no location known, the camera centres on warsawLocation at zoom 5.5 for a wide
            // view. A known location uses zoom 15.
            LatLng(
                latitude,
                longitude
            )
        }

        // moveCamera jumps without animation, unlike showSelectedPointOnMap.
        val update = CameraUpdateFactory.newLatLngZoom(
            position,
            if (currentLatLng != null) 15F
            else
                5.5F
        )

        huaweiMap?.moveCamera(update)
    }

    /**
     * Matching must mirror the getMarker functions: the snippet holds the name for InPost, Orlen
     * and DHL, and shippingDestination as text for shops, which toInt parses back. The first match
     * wins, and a tap with no match changes nothing.
     */
    private fun selectFromMarker(marker: Marker) {
        viewModel.points.value?.firstOrNull { point ->
            when (point) {
                is InpostPoint -> point.name == marker.snippet
                is OrlenPoint -> point.name == marker.snippet
                is DhlPoint -> point.name == marker.snippet
                is ShopInformation -> marker.snippet?.let { point.shippingDestination == it.toInt() }
                    ?: false
                else -> false
            }
        }?.let { selectedPoint ->
            viewModel.isSelectFromList = false
            // isSelectFromList is cleared first, marking this selection as coming from the map.
            viewModel.setSelectedPoint(selectedPoint)
        }
    }

    private fun observeViewModelData() {
        with(viewModel) {
            points.observe(viewLifecycleOwner) { points ->
                addPoints(points)
            }

            // Shops are not shown directly. loadAvailability runs first, and its result arrives on
            // shopAvailabilitySelected and is shown by the availability overload.
            selectedPoint.observe(viewLifecycleOwner) { point ->
                when (point) {
                    is ShopInformation -> loadSelectedPoint(point)
                    else -> showSelectedPoint(point)
                }
            }
            // Only moves the camera. Point types not listed here are ignored.
            selectedPointOnMap.observe(viewLifecycleOwner) { point ->
                when (point) {
                    is InpostPoint -> showSelectedPointOnMap(point.getPositionHMS())
                    is OrlenPoint -> showSelectedPointOnMap(point.getPositionHMS())
                    is DhlPoint -> showSelectedPointOnMap(point.getPositionHMS())
                    is ShopInformation -> showSelectedPointOnMap(point.positionHMS)
                    else -> {
                    }
                }
            }
            queryPoints.observe(viewLifecycleOwner) { points ->
                if (isVisible) handleQueryPoints(points)
            }
            currentLocation.observe(viewLifecycleOwner) {
                setCurrentLocation()
            }
            shopAvailabilitySelected.observe(viewLifecycleOwner) { point ->
                showSelectedPoint(point)
            }
        }
    }

    /**
     * A single result is selected, which shows its details through the selectedPoint observer.
     * Several results only centre the camera on the first. An empty list just hides the keyboard.
     */
    private fun handleQueryPoints(points: List<P>) {
        hideKeyboard()
        if (points.size == 1) {
            points.firstOrNull()?.let { selectedPoint ->
                viewModel.setSelectedPoint(selectedPoint)
            }
        } else {
            points.firstOrNull()?.let { firstPoint ->
                when (firstPoint) {
                    is InpostPoint -> showSelectedPointOnMap(firstPoint.getPositionHMS())
                    is OrlenPoint -> showSelectedPointOnMap(firstPoint.getPositionHMS())
                    is DhlPoint -> showSelectedPointOnMap(firstPoint.getPositionHMS())
                    is ShopInformation -> showSelectedPointOnMap(firstPoint.positionHMS)
                    else -> {
                    }
                }
            }
        }
    }

    private fun loadSelectedPoint(point: ShopInformation) {
        viewModel.loadAvailability(point.shopNumber)
    }

    /**
     * Markers are built on the IO dispatcher, and the map is changed back on Main. clear runs
     * first, so each emission replaces the whole marker set instead of adding to it.
     */
    private fun addPoints(points: List<P>) {
        huaweiMap?.let { map ->
            lifecycleScope.launch(Dispatchers.IO) {
                val markers = points.mapNotNull { point ->
                    when (point) {
                        is InpostPoint -> getMarkerInpost(point)
                        is OrlenPoint -> getMarkerOrlenPoint(point)
                        is DhlPoint -> getMarkerDhlPoint(point)
                        is ShopInformation -> getMarkerShopPoint(point)
                        else -> null
                    }
                }
                withContext(Dispatchers.Main) {
                    map.clear()
                    markers.forEach {
                        map.addMarker(it)
                    }
                    // Re-enables the gestures that setupMapSettings disabled, once markers exist.
                    map.uiSettings.setAllGesturesEnabled(true)
                }
            }
        }
    }

    /**
     * Returns null when the point has no HMS position, and addPoints then drops it. The icon
     * depends on pointType, with a generic InPost marker for other values.
     */
    internal fun getMarkerInpost(inpostPoint: InpostPoint): MarkerOptions? {
        return inpostPoint.getPositionHMS()?.let { latLng ->
            val resourceId = when (inpostPoint.pointType) {
                PointType.ParcelPoint.id -> R.drawable.ic_paczkopunkt
                PointType.ParcelLocker.id -> R.drawable.ic_paczkomat
                else -> R.drawable.ic_marker_inpost
            }

            MarkerOptions().position(latLng).snippet(inpostPoint.name.toString())
                .icon(BitmapDescriptorFactory.fromResource(resourceId))
                .clusterable(true)
        }
    }

    /**
     * Known DHL partner types get their own icon, and any other type gets the plain DHL marker.
     */
    internal fun getMarkerDhlPoint(dhlPoint: DhlPoint): MarkerOptions? {
        return dhlPoint.getPositionHMS()?.let { latLng ->
            val resourceId = when (dhlPoint.pointType) {
                DhlPointType.DhlPopLidl.id -> R.drawable.marker_dhl_lidl
                DhlPointType.DhlPopShell.id -> R.drawable.marker_dhl_shell
                DhlPointType.DhlPopZabka.id -> R.drawable.marker_dhl_zabka
                DhlPointType.DhlPopStokrotkaExpress.id -> R.drawable.marker_dhl_stokrotka
                DhlPointType.DhlPopAbc.id -> R.drawable.marker_dhl_abc
                DhlPointType.DhlPopKaufland.id -> R.drawable.marker_dhl_kaufland
                DhlPointType.DhlPopInmedio.id -> R.drawable.marker_dhl_inmedia
                else -> R.drawable.marker_dhl
            }

            MarkerOptions().position(latLng).snippet(dhlPoint.name)
                .icon(BitmapDescriptorFactory.fromResource(resourceId)).clusterable(true)
        }
    }

    internal fun getMarkerOrlenPoint(orlenPoint: OrlenPoint): MarkerOptions? {
        return orlenPoint.getPositionHMS()?.let { latLng ->
            MarkerOptions().position(latLng).snippet(orlenPoint.name)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_orlen))
                .clusterable(true)
        }
    }

    /**
     * The snippet is the shippingDestination number, which selectFromMarker reads back to find the
     * shop.
     */
    internal fun getMarkerShopPoint(point: ShopInformation): MarkerOptions? {
        return point.positionHMS?.let { latLng ->
            MarkerOptions().position(latLng).snippet(point.shippingDestination.toString())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.redesign23_marker_click_and_collect))
                .clusterable(true)
        }
    }

    /**
     * Point types not listed fall back to latitude 0, longitude 0 instead of null, so the camera
     * still moves.
     */
    private fun showSelectedPoint(point: P) {
        val position: LatLng? = when (point) {
            is InpostPoint -> point.getPositionHMS()
            is OrlenPoint -> point.getPositionHMS()
            is DhlPoint -> point.getPositionHMS()
            is ShopInformation -> point.positionHMS
            else -> LatLng(0.0, 0.0)
        }

        performShowSelectedPoint(point)

        // The listener is attached after performShowSelectedPoint has run. If dialog or its inner
        // dialog is null at that moment, no listener is set.
        dialog?.dialog?.setOnDismissListener {
            viewModel.isSelectFromList = false
        }
        showSelectedPointOnMap(position)
    }

    /**
     * When the availability response has no shop, details are still shown, but the camera does not
     * move.
     */
    private fun showSelectedPoint(point: ResponseCustomerBasketAvailability) {
        val position: LatLng? = point.shop?.positionHMS

        performShowSelectedPoint(point)
        showSelectedPointOnMap(position)
    }

    /**
     * Subclasses present a selected point, and the second overload presents shop availability.
     */
    abstract fun performShowSelectedPoint(point: P)
    abstract fun performShowSelectedPoint(point: ResponseCustomerBasketAvailability)

    override fun onStart() {
        super.onStart()
        binding.mapFragment.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapFragment.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapFragment.onPause()
    }

    override fun onStop() {
        // Forwarding comes before super here and in onDestroy and onLowMemory, mirroring onStart,
        // onResume and onPause, which forward after super.
        binding.mapFragment.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding.mapFragment.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        binding.mapFragment.onLowMemory()
        super.onLowMemory()
    }

}
