/*
 * Shows points as clusters on a Google map and lets the user jump to their own position, open a
 * point and confirm it. initUi requests the map asynchronously, starts location updates and asks
 * the view model for points around the stored centre. Once onMapReady has the map, it sets up the
 * camera, the cluster manager and renderer, and the click and idle listeners, and it starts
 * observing points and the selected point only half a second later. Each camera stop reloads
 * points around the centre when the visible width is narrow enough. A selected point moves the
 * camera to it and fills the info panel.
 */
package pl.com.ralmetra.centauros.dhlPoints.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.b_2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.huawei.hms.location.LocationRequest
import dagger.hilt.android.AndroidEntryPoint
import databinding.DhlPointsMapBinding
import pl.com.ralmetra.centauros.basic.helpers.localization.Location as DeviceLocation
import geolocation.LocationCallbackHandle
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import markers.PointMarker
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dhlPoints.model.ClusterDhlPoint
import pl.com.ralmetra.centauros.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.dhlPoints.model.DhlPointsClusterRenderer
import pl.com.ralmetra.centauros.dhlPoints.viewModel.DhlPointsViewModel
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show

@AndroidEntryPoint
class DhlPointsMapFragment : Hilt_DhlPointsMapFragment<DhlPointsViewModel>(),
    OnMapReadyCallback {

    lateinit var binding: DhlPointsMapBinding

    /**
     * Null until onMapReady runs. Later uses reach it through a safe call or receive the map as a
     * parameter.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Both are created together in onMapReady and are null before that, so onPointsChanged does
     * nothing to the map until then.
     */
    private var clusterManager: ClusterManager<ClusterDhlPoint>? = null
    private var clusterRenderer: DhlPointsClusterRenderer? = null

    /**
     * Holds the handle returned by the location helper. It stays null when the fragment had no
     * context at the time of the request.
     */
    private var locationCallbackHandle: LocationCallbackHandle? = null

    /**
     * Used for the first camera position and the first point load. onPause overwrites both values
     * from the live camera, so a recreated map reopens from there.
     */
    private var defaultLatLng = LatLng(52.2297, 21.0122)
    private var defaultZoom = 5.5f


    // The view is inflated through view binding in onCreateView
    @LayoutRes
    override val layoutId get() = 0

    override val viewModelClass get() = DhlPointsViewModel::class.java

    /**
     * The cast requires the child fragment with id mapGoogle to be a SupportMapFragment, otherwise
     * it throws.
     */
    override fun initUi() {
        (childFragmentManager.findFragmentById(R.id.mapGoogle) as SupportMapFragment).getMapAsync(this)

        binding.locateButton.setOnClickListener {
            onLocateClick(it)
        }

        binding.pointInfo.setOnClickConfirm {
            viewModel.confirmSelectedPoint()
        }

        startLocationUpdates()
        // This first load uses the stored centre directly and is not subject to the width check
        // that onCameraIdleUpdate applies later.
        viewModel.loadPoints(defaultLatLng)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DhlPointsMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Copies the camera target into defaultLatLng and cameraPosition.c into defaultZoom, and the
     * next onMapReady starts from these values. If the map is null, both keep their previous
     * values.
     */
    override fun onPause() {
        googleMap?.apply {
            defaultLatLng = cameraPosition.target
            defaultZoom = cameraPosition.c
        }
        super.onPause()
    }

    /**
     * Each tap issues a new location request.
     */
    private fun onLocateClick(view: View) {
        startLocationUpdates()
    }

    /**
     * Uses the low-power priority, so fixes can be coarse. Each fix builds a camera update at zoom
     * 15 and passes it to googleMap.b, and it does nothing while the map is null. Errors are
     * ignored. The request is made without a permission check here.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_LOW_POWER
        }

        locationCallbackHandle = context?.let { ctx ->
            viewModel.locationHelper.requestLocationUpdates(ctx,
                locationRequest,
                object : LocationHelper.LocationListener {
                    override fun onLocationChanged(location: DeviceLocation) {
                        googleMap?.b(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(location.latitude, location.longitude), 15f
                            )
                        )
                    }

                    override fun onError(message: String) {}
                })
        }
    }

    /**
     * Either fine or coarse location permission enables the googleMap.i and uiSettings.b calls.
     * The rest of the setup runs either way.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        if (b_2.a(requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            b_2.a(requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.i(true)
            googleMap.uiSettings.b(false)
        }

        googleMap.uiSettings.a(false)

        googleMap.g(
            CameraUpdateFactory.newLatLngZoom(
                defaultLatLng, defaultZoom
            )
        )

        googleMap.n { onMapClicked(googleMap, it) }

        // The renderer needs the manager, so the manager is built first, and the !! cannot fail
        // right after that assignment.
        clusterManager = ClusterManager(context, googleMap)
        clusterRenderer = DhlPointsClusterRenderer(requireContext(), googleMap, clusterManager!!)
        clusterManager?.setRenderer(clusterRenderer)

        // The idle lambda calls clusterManager.onCameraIdle itself, while the manager is passed
        // directly to googleMap.o and googleMap.l.
        googleMap.k { onCameraIdleUpdate(googleMap) }
        googleMap.o(clusterManager)
        googleMap.l(clusterManager)

        clusterRenderer?.setOnClusterClickListener { onClusterClick(googleMap, it) }
        clusterRenderer?.setOnClusterItemClickListener { onClusterItemClick(googleMap, it) }
        clusterManager?.k { onClusterItemInfoClick(it) }

        // Start observing the points shortly after the map is ready
        CoroutineScope(Dispatchers.Main).launch {
            // The wait runs on the main dispatcher, so the observers are registered on the main
            // thread.
            delay(500)
            observeData()
        }
    }

    private fun onMapClicked(googleMap: GoogleMap, lng: LatLng) {
        binding.pointInfo.hide()

        googleMap.b(
            CameraUpdateFactory.newLatLng(
                googleMap.cameraPosition.target
            )
        )
    }

    private fun onCameraIdleUpdate(googleMap: GoogleMap) {
        val visibleRegion = googleMap.projection.visibleRegion
        val southwest = visibleRegion.latLngBounds.southwest
        val northeast = visibleRegion.latLngBounds.northeast
        val center = googleMap.cameraPosition.target

        // Both probes keep the centre's latitude and take the east and west edge longitudes, so
        // their distance is the visible east–west width along the centre line.
        val centerToNortheast = Location("").apply {
            latitude = center.latitude
            longitude = northeast.longitude
        }

        val centerToSouthwest = Location("").apply {
            latitude = center.latitude
            longitude = southwest.longitude
        }

        // Points are loaded only when the visible width of the map is below 20 km
        val distance = centerToNortheast.distanceTo(centerToSouthwest)
        // At latitude 52, one degree of longitude is about 111.3 km × cos 52° ≈ 68.5 km. A span of
        // 0.25° is therefore about 17 km and triggers a load, while 0.4° is about 27 km and does
        // not.
        if (distance < 20000) {
            viewModel.loadPoints(center)
        }

        // Called after any load request, whether or not points were loaded.
        clusterManager?.onCameraIdle()
    }

    private fun onClusterClick(
        googleMap: GoogleMap,
        cluster: Cluster<ClusterDhlPoint>,
    ): Boolean {
        // The bounds cover every item in the cluster and are used with a 50 dp padding converted
        // to pixels.
        val latLngBounds = LatLngBounds.Builder()

        for (item in cluster.items) {
            latLngBounds.include(item.position)
        }

        googleMap.b(
            CameraUpdateFactory.newLatLngBounds(
                latLngBounds.build(), 50.dpToPx
            )
        )
        return true
    }

    /**
     * Only moves the camera to the item at zoom 15. Selecting the point happens in
     * onClusterItemInfoClick.
     */
    private fun onClusterItemClick(
        googleMap: GoogleMap,
        item: ClusterDhlPoint,
    ): Boolean {
        googleMap.b(
            CameraUpdateFactory.newLatLngZoom(
                item.position, 15f
            )
        )
        return true
    }

    /**
     * This handler is the only one here that selects a point. The view model's selectedPoint,
     * observed in observeData, is what then shows the details.
     */
    private fun onClusterItemInfoClick(item: ClusterDhlPoint): Boolean {
        viewModel.selectPoint(item.dhlPoint)
        return true
    }

    /**
     * Both observers use the fragment as lifecycle owner and are added only after the delay in
     * onMapReady.
     */
    private fun observeData() {
        viewModel.points.observe(this) { onPointsChanged(it) }
        viewModel.selectedPoint.observe(this) { onSelectedPointChanged(it) }
    }

    /**
     * A null list is treated as empty. Points without a position are dropped, wrapped in
     * ClusterDhlPoint and passed to clusterManager.c, with clusterManager.e called before it and
     * clusterManager.f after it. Any exception is printed rather than leaving the observer.
     */
    private fun onPointsChanged(list: List<DhlPoint>?) {
        try {
            val points = mutableListOf<PointMarker>()

            val dhlPoints = list ?: listOf()
            dhlPoints.apply {
                filter { it.position != null }.forEach {
                    points.add(PointMarker(it.position, it))
                }
            }

            clusterManager?.e()
            clusterManager?.c(dhlPoints.filter { it.position != null }.map { ClusterDhlPoint(it) })
            clusterManager?.f()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onSelectedPointChanged(point: DhlPoint) {
        showPointDetails(point)
    }

    /**
     * Returns early while the map is null, so the panel is neither filled nor shown. Otherwise the
     * zoom-15 update goes to the map's b before setDate fills the panel.
     */
    private fun showPointDetails(point: DhlPoint) {
        googleMap?.apply {
            CameraUpdateFactory.newLatLngZoom(
                point.position, 15f
            )?.apply {
                b(this)
            }
        } ?: return

        binding.pointInfo.setDate(point)
        binding.pointInfo.show()
    }
}
