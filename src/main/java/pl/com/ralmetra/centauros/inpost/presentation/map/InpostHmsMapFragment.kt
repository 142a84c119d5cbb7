/*
 * Shows delivery points on a Huawei map and lets the user pick one. Once the map view reports
 * ready, onMapReady sets up the map and wires the camera, marker and map-click listeners. It then
 * either selects a point passed in the activity's intent or asks for location permission and
 * centres on the device. When the camera stops moving, the view model is asked for points near the
 * centre; its state LiveData redraws the markers, and its events LiveData opens or hides the
 * details panel. The MapView is forwarded each fragment lifecycle callback by hand, and map stays
 * null until the map is ready, so the camera helpers do nothing before then.
 */
package pl.com.ralmetra.centauros.inpost.presentation.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.twotoasters.clusterkraf.ClusterPoint
import clustering.ClusterPointsMapper
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.MarkerOptions
import databinding.FragmentInpostHmsMapBinding
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import extensions.toLatLng
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.helpers.localization.Location as DeviceLocation
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import com.permissionx.guolindev.PermissionX as PermissionRequester
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.inpost.model.DeliveryPoint
import pl.com.ralmetra.centauros.inpost.presentation.InpostViewModel
import points.PointType
import subscriptions.Subscription

class InpostHmsMapFragment : Hilt_InpostHmsMapFragment<InpostMapViewModel>(), OnMapReadyCallback {

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var clusterPointsMapper: ClusterPointsMapper

    override val layoutId: Int
        get() = 0

    override val viewModelClass: Class<InpostMapViewModel>
        get() = InpostMapViewModel::class.java

    override fun initUi() {
        // The MapView gets a new empty Bundle instead of saved state, so no map view state is
        // restored; getMapAsync later calls onMapReady on this fragment.
        binding.mapView.onCreate(Bundle())
        binding.mapView.getMapAsync(this)
    }

    lateinit var binding: FragmentInpostHmsMapBinding

    /**
     * Fallback centre, shown at zoom 13 when location is denied or fails.
     */
    private val defaultPosition = LatLng(52.2297, 21.0122)

    private var subscription: Subscription? = null

    /**
     * Starts true and is cleared after the first rationale dialog, so later explanation requests
     * on this fragment instance show nothing.
     */
    private var rationaleShown: Boolean = true

    /**
     * Null until onMapReady, so every map call here uses a safe call and does nothing before that.
     */
    private var map: HuaweiMap? = null

    /**
     * Scoped to the activity, so it is a different instance from this fragment's own viewModel and
     * is shared with whatever else uses the same activity.
     */
    private val inpostViewModel by lazy { ViewModelProvider(requireActivity()).get(InpostViewModel::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentInpostHmsMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        subscription?.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The map view is destroyed with the fragment's view, because onCreateView inflates a new
        // binding next time.
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        binding.mapView?.onLowMemory()
        super.onLowMemory()
    }

    override fun onMapReady(hmsMap: HuaweiMap?) {
        // Set before the null check, so a null map leaves map null and the rest of setup is
        // skipped.
        map = hmsMap
        if (hmsMap == null) return

        hmsMap.uiSettings.isZoomControlsEnabled = false
        hmsMap.uiSettings.isRotateGesturesEnabled = false
        hmsMap.uiSettings.isCompassEnabled = false
        // Either fine or coarse permission is enough to turn on the my-location layer; with
        // neither, it stays off.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            hmsMap.isMyLocationEnabled = true
        }

        hmsMap.setOnCameraIdleListener {
            val bounds = hmsMap.projection.visibleRegion.latLngBounds
            val mapSW = bounds.southwest
            val mapNE = bounds.northeast
            val cameraPosition = hmsMap.cameraPosition.target

            // Both points sit on the camera's latitude, at the east and west edges of the visible
            // region, so the distance below is the visible east-west width in metres.
            val locationBottomCenter = Location("")
            locationBottomCenter.latitude = cameraPosition.latitude
            locationBottomCenter.longitude = mapNE.longitude

            val locationUpperCenter = Location("")
            locationUpperCenter.latitude = cameraPosition.latitude
            locationUpperCenter.longitude = mapSW.longitude

            val distanceVertical = locationBottomCenter.distanceTo(locationUpperCenter)
            val radius = 20_000f
            // Points reload only when that width is under 20,000 m. For example, a view 12 km wide
            // loads points around the centre, while a view 35 km wide loads nothing and leaves the
            // current markers in place.
            if (distanceVertical < radius) {
                val center = hmsMap.cameraPosition.target
                viewModel.loadPointsFromHuawei(center)
            }
        }

        hmsMap.setOnMarkerClickListener { marker ->
            val state = viewModel.state.value
            if (state is InpostMapViewModel.MapState.DisplayPoints) {
                state.points.firstOrNull { it.name == marker.snippet }?.let {
                    viewModel.selectDeliveryPoint(it)
                }
            }
            // Returning true marks the click as handled.
            return@setOnMarkerClickListener true
        }

        hmsMap.setOnMapClickListener { hideShopInfo() }

        // A point passed through the hosting activity's intent takes priority; only without one
        // does the location permission flow run.
        val deliveryPoint = activity?.intent?.extras?.getParcelable<DeliveryPoint>("KEY_DELIVERY_POINT")
        if (deliveryPoint != null) {
            viewModel.selectDeliveryPoint(deliveryPoint)
        } else {
            requestLocation()
        }

        binding.locateButton.setOnClickListener { requestLocation() }

        observeViewModel()
    }

    private fun moveCameraToDefault() {
        // Default view at zoom 13.
        map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                defaultPosition,
                13f
            )
        )
    }

    private fun moveCameraTo(latLng: LatLng) {
        // Close-up at zoom 19, used when a point's details are shown.
        map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng,
                19f
            )
        )
    }

    private fun hideShopInfo() {
        binding.shopInfo.hide()
        viewModel.setMapReady(false)
    }

    /**
     * Handed to LocationHelper. Both outcomes hide the details panel: success zooms to the device
     * at 15, and an error falls back to the default position.
     */
    class LocationCallback(
        private val fragment: InpostHmsMapFragment
    ) : LocationHelper.LocationListener {

        override fun onLocationError(message: String?) {
            fragment.moveCameraToDefault()
            fragment.viewModel.hideDetails()
        }

        override fun onLocation(location: DeviceLocation) {
            fragment.map?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(location.latitude(), location.longitude()),
                    15f
                )
            )
            fragment.viewModel.hideDetails()
        }
    }

    @SuppressLint("MissingPermission")
    fun requestLocation() {
        // Requests both location permissions together.
        val permissionScope = PermissionRequester.init(this)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .onExplainRequestReason { scope, deniedList ->
                if (rationaleShown) {
                    scope.showRequestReasonDialog(
                        deniedList,
                        getString(R.string.location_share_message),
                        getString(R.string.ok)
                    )
                    rationaleShown = false
                }
            }

        permissionScope.request { _, grantedList, _ ->
            if (grantedList.isNotEmpty()) {
                locationHelper.fetchLocation(
                    requireContext(),
                    LocationCallback(this)
                )
            } else {
                moveCameraToDefault()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every permission result delivered here moves the camera to the default position,
        // whatever was granted.
        moveCameraToDefault()
    }

    companion object

    private fun addMarkers(markers: List<ClusterPoint>) {
        // Clearing first means each render replaces the whole marker set instead of adding to it.
        map?.clear()
        markers.forEach { marker ->
            val markerIcon = when (marker.deliveryPoint().pointType) {
                PointType.ParcelLocker.code() -> BitmapDescriptorFactory.fromResource(R.drawable.markerapm1)
                PointType.ParcelPoint.code() -> BitmapDescriptorFactory.fromResource(R.drawable.ic_dhl)
                else -> BitmapDescriptorFactory.fromResource(R.drawable.markerapm)
            }
            map?.addMarker(
                MarkerOptions()
                    .snippet(marker.deliveryPoint().name)
                    .position(marker.position.toLatLng())
                    .icon(markerIcon)
                    .clusterable(true)
            )
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is InpostMapViewModel.MapState.DisplayPoints -> renderDeliveryPoints(it.points)
                is InpostMapViewModel.MapState.AlignClosestPoint -> {
                    // Pans without changing zoom, then selecting the point leads to the
                    // ShowDetails event, which zooms in and opens the panel.
                    map?.animateCamera(CameraUpdateFactory.newLatLng(it.point.position.toLatLng()))
                    viewModel.selectDeliveryPoint(it.point)
                }
                InpostMapViewModel.MapState.LoadingState -> onPlaceholder()
                InpostMapViewModel.MapState.EmptyState -> showMessage(R.string.message_empty_inpost_points)
                InpostMapViewModel.MapState.ErrorState -> showMessage(R.string.message_error_inpost_points)
            }
        }

        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is InpostMapViewModel.MapEvent.ShowDetails -> {
                    // Zooms to 19 on the point before filling the panel.
                    moveCameraTo(it.deliveryPoint.position.toLatLng())
                    showPointDetails(it.deliveryPoint)
                }
                InpostMapViewModel.MapEvent.NoDetails -> hideShopInfo()
            }
        }
    }

    private fun renderDeliveryPoints(points: List<DeliveryPoint>) {
        addMarkers(points.map { clusterPointsMapper.map(it) })
    }

    private fun showPointDetails(
        deliveryPoint: DeliveryPoint,
    ) {
        // Builds the address line as "ul. " plus street and post code, for example "ul. Long 5,
        // 00-001".
        val streetWithPostCode = "ul. ${deliveryPoint.street}, ${deliveryPoint.postCode}"

        binding.city.text = deliveryPoint.city
        binding.address.text = streetWithPostCode
        binding.info.text = deliveryPoint.info

        binding.shopInfo.show()
        // The listener is replaced on each call, so the details button always loads the point
        // currently shown.
        binding.detailsButton.setOnClickListener {
            inpostViewModel.loadPoint(deliveryPoint)
        }
    }

    private fun onPlaceholder() {
    }

    private fun showMessage(messageResId: Int) {
    }
}
