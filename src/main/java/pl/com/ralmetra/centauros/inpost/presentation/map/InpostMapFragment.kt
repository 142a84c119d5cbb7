/*
 * Shows delivery points on a Google map with marker clustering, loads points around the camera
 * center and shows a details panel for the chosen point. initUi subscribes to the view model first
 * and then waits for the map, whose ready callback builds the ClusterManager and its renderer and
 * wires the click and camera listeners. Camera idles feed loadPoints, DisplayPoints states are
 * mapped into cluster items, and ShowDetails events zoom in and fill the panel. A point passed in
 * the activity intent is preselected; without one, location permission is requested so the camera
 * can start at the device position.
 */
package pl.com.ralmetra.centauros.inpost.presentation.map

import android.Manifest.permission
import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.twotoasters.clusterkraf.ClusterPoint
import cluster.ClusterPointRenderer
import cluster.ClusterPointsMapper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentInpostMapBinding
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.inpost.model.DeliveryPoint
import pl.com.ralmetra.centauros.inpost.presentation.InpostViewModel
import pl.com.ralmetra.centauros.inpost.presentation.map.InpostMapViewModel.MapEvent
import pl.com.ralmetra.centauros.inpost.presentation.map.InpostMapViewModel.MapState
import types.PointType
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show

@AndroidEntryPoint
class InpostMapFragment : Hilt_InpostMapFragment<InpostMapViewModel>() {

    /**
     * Turns each DeliveryPoint into the ClusterPoint item that the cluster manager draws.
     */
    @Inject
    lateinit var clusterPointsMapper: ClusterPointsMapper

    override val layoutId: Int = 0
    override val viewModelClass: Class<InpostMapViewModel> = InpostMapViewModel::class.java

    /**
     * Lazy, so the activity is only needed once a location is first asked for.
     */
    private val locationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    /**
     * Looked up in the child fragment manager on every access; the cast throws if R.id.google_map
     * is not a SupportMapFragment.
     */
    private val mapFragment
        get() = childFragmentManager.findFragmentById(R.id.google_map) as SupportMapFragment

    /**
     * Assigned in onCreateView, so the observers and click handlers that use it must run after the
     * view exists.
     */
    lateinit var binding: FragmentInpostMapBinding
    /**
     * Scoped to the activity rather than to this fragment, so the point passed to loadPoint
     * reaches whatever else shares that activity's view model.
     */
    private val inpostViewModel by lazy {
        ViewModelProvider(requireActivity()).get(InpostViewModel::class.java)
    }

    /**
     * Null until onMapReady runs; until then the safe calls in updateClusters and onCameraIdle do
     * nothing.
     */
    private var clusterManager: ClusterManager<ClusterPoint>? = null
    private var clusterRenderer: ClusterPointRenderer? = null
    private var disposable: yo.c_2? = null
    private var googleMap: GoogleMap? = null
    /**
     * Cleared after the first denial so the rationale strings are passed at most once per fragment
     * instance.
     */
    private var showPermissionRationale = true

    override fun initUi() {
        observeViewModel()
        mapFragment.getMapAsync { googleMap ->
            this.googleMap = googleMap
            onMapReady(googleMap)
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            state.observe(this@InpostMapFragment) { state ->
                when (state) {
                    MapState.EmptyState -> showMessage(R.string.no_inpost_points)
                    MapState.ErrorState -> showMessage(R.string.inpost_map_loading_failed)
                    is MapState.AlignClosestPoint -> {
                        mapFragment.getMapAsync { googleMap ->
                            googleMap.b(CameraUpdateFactory.newLatLng(state.point.position))
                        }
                        // Selection happens at once, while the camera change waits for the map
                        // callback.
                        viewModel.selectDeliveryPoint(state.point)
                    }

                    is MapState.DisplayPoints -> setDeliveryPoints(state.points)
                    MapState.LoadingState -> onLoadingStarted()
                }
            }
            events.observe(this@InpostMapFragment) { event ->
                when (event) {
                    MapEvent.NoDetails -> hideShopInfo()
                    is MapEvent.ShowDetails -> {
                        // Zooms to level 19 before the panel is filled, so the chosen point is
                        // centered under its details.
                        moveCamera(event.deliveryPoint.position)
                        showDeliveryPointInfo(event.deliveryPoint)
                    }
                }
            }
        }
    }

    private fun setDeliveryPoints(points: List<DeliveryPoint>) {
        updateClusters(points.map { clusterPointsMapper.map(it) })
    }

    /**
     * Uses the googleMap field, which the getMapAsync callback in initUi sets just before calling
     * this, so the non-null assertion holds on that path.
     */
    private fun onMapReady(map: GoogleMap) {
        val googleMap = googleMap!!
        googleMap.uiSettings?.b(false)
        // A DeliveryPoint under "KEY_DELIVERY_POINT" is selected directly and the permission
        // request is skipped; only without it is the map marked not ready and location asked for.
        activity?.intent?.extras?.getParcelable<DeliveryPoint>("KEY_DELIVERY_POINT")?.let {
            viewModel.selectDeliveryPoint(it)
        } ?: run {
            viewModel.setMapReady(false)
            requestLocationPermission()
        }
        binding.myLocationButton.setOnClickListener { onCloseClick(it) }

        // The renderer is built with this manager, so the manager has to exist first; the non-null
        // assertion relies on this order.
        clusterManager = ClusterManager(context, googleMap)
        clusterRenderer = ClusterPointRenderer(requireContext(), googleMap, clusterManager!!)
        clusterManager?.setRenderer(clusterRenderer)

        googleMap.k { onCameraIdle(googleMap) }
        googleMap.o(clusterManager)
        googleMap.l(clusterManager)

        clusterRenderer?.setOnClusterClickListener {
            onClusterClick(googleMap, it)
        }
        clusterRenderer?.setOnClusterItemClickListener {
            onClusterItemClick(googleMap, it)
        }
        // A tap registered on the manager goes through selectDeliveryPoint, the same path as the
        // intent extra and AlignClosestPoint.
        clusterManager?.setOnClusterItemClickListener { onClusterItemInfoClick(it) }
    }

    private fun onCloseClick(view: View) {
        requestLocationPermission()
    }

    private fun showDeliveryPointInfo(deliveryPoint: DeliveryPoint) {
        // pointType is compared to the enum's value; any other type gives an empty prefix, so the
        // name text then starts with a space.
        val placeName = when (deliveryPoint.pointType) {
            PointType.ParcelPoint.value -> context?.getString(R.string.inpost_parcel_point_name)
            PointType.ParcelLocker.value -> context?.getString(R.string.inpost_parcel_locker_name)
            else -> ""
        }

        binding.nameText.text = "$placeName ${deliveryPoint.name}"
        binding.openingHoursText.text = deliveryPoint.openingHours
        // With street "S", flat "4", postCode "P", city "C" and no info this gives "ul. S / 4,"
        // and then "P C" on a second line; an empty flat drops the " / 4" part.
        var address = "ul. ${deliveryPoint.street}"
        if (!deliveryPoint.flatNumber.isNullOrEmpty())
            address += " / ${deliveryPoint.flatNumber}"
        address += ",\n${deliveryPoint.postCode} ${deliveryPoint.city}"
        if (!deliveryPoint.info.isNullOrEmpty())
            address += "\n${deliveryPoint.info}"
        binding.addressText.text = address

        binding.shopInfo.show()
        // Set again on every display so the listener captures the point now shown, not an earlier
        // one.
        binding.selectButton.setOnClickListener { onSelectPointClick(deliveryPoint, it) }
    }

    private fun hideShopInfo() {
        binding.shopInfo.hide()
    }

    private fun onSelectPointClick(deliveryPoint: DeliveryPoint, view: View) {
        inpostViewModel.loadPoint(deliveryPoint)
    }

    private fun updateClusters(points: List<ClusterPoint>) {
        // The three manager calls run on the whole list, so each DisplayPoints state replaces
        // every item instead of adding to them.
        clusterManager?.e()
        clusterManager?.c(points)
        clusterManager?.f()
    }

    private fun moveCamera(target: LatLng) {
        googleMap?.b(CameraUpdateFactory.newLatLngZoom(target, 19f))
    }

    private fun showMessage(message: Int) {
    }

    private fun onLoadingStarted() {
    }

    private fun onCameraIdle(googleMap: GoogleMap) {
        // Both edge points use the center latitude, so distanceTo measures the visible width along
        // that parallel in meters.
        val bounds = googleMap.projection.visibleRegion.latLngBounds
        val centerPoint = googleMap.cameraPosition.target
        val east = bounds.northeast
        val west = bounds.southwest
        val eastEdge = Location("")
        eastEdge.latitude = centerPoint.latitude
        eastEdge.longitude = east.longitude

        val westEdge = Location("")
        westEdge.latitude = centerPoint.latitude
        westEdge.longitude = west.longitude

        // Load points only when the visible width at the center latitude is under 20 km
        if (eastEdge.distanceTo(westEdge) < 20_000) {
            viewModel.loadPoints(centerPoint)
        }

        // Passed on to the manager after the load check so clusters are recomputed for the new
        // camera position.
        clusterManager?.onCameraIdle()
    }

    private fun onClusterClick(
        googleMap: GoogleMap,
        it: Cluster<ClusterPoint>
    ): Boolean {
        // The panel is dismissed before the camera moves to a bounds built from every item in the
        // cluster.
        viewModel.dismissDetails()
        val builder = LatLngBounds.Builder()
        for (item in it.items) {
            builder.include(item.position)
        }

        val bounds = builder.build()
        googleMap.b(
            CameraUpdateFactory.newLatLngBounds(
                bounds,
                50.dpToPx
            )
        )
        return true
    }

    private fun onClusterItemClick(googleMap: GoogleMap, it: ClusterPoint): Boolean {
        viewModel.dismissDetails()
        googleMap.b(CameraUpdateFactory.newLatLngZoom(it.position, 19f))
        return true
    }

    private fun onClusterItemInfoClick(it: ClusterPoint): Boolean {
        viewModel.selectDeliveryPoint(it.deliveryPoint)
        return true
    }

    @SuppressLint("MissingPermission")
    fun requestLocationPermission() {
        PermissionX
            .init(this)
            .permissions(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION)
            .k(::onPermissionsDenied)
            .request(::onPermissionsGranted)
    }

    private fun onPermissionsGranted(
        allGranted: Boolean,
        grantedList: MutableList<String>,
        deniedList: MutableList<String>,
    ) {
        // Nothing happens unless every requested permission was granted.
        if (allGranted) {
            googleMap?.i(true)
            val task = locationClient.e()
            task.j {
                // A null result, or one that is not a Location, falls back to the fixed default
                // position; otherwise the camera goes to the device at zoom 15 and details are
                // hidden.
                val location = it as? Location
                if (location == null) {
                    centerOnDefaultLocation()
                } else {
                    googleMap?.b(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15F))
                    viewModel.hideDetails()
                }
            }
        }
    }

    private fun onPermissionsDenied(
        scope: dl.e_2,
        deniedList: MutableList<String>,
    ) {
        if (showPermissionRationale)
            scope.b(
                deniedList,
                getString(R.string.location_share_message),
                getString(R.string.ok)
            )
        // Cleared on every call, so later denials never pass the rationale strings again.
        showPermissionRationale = false
    }

    private fun centerOnDefaultLocation() {
        // Fixed coordinates at zoom 13, used when no device location is available.
        googleMap?.b(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(52.2297, 21.0122),
                13F
            )
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs whatever the grant results are, so the camera has a starting position even when
        // permission is refused.
        centerOnDefaultLocation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInpostMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Releases whatever is held in disposable before the superclass finishes destruction.
        disposable?.dispose()
        super.onDestroy()
    }

    companion object
}
