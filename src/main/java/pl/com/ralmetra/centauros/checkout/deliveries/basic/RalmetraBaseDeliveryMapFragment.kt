/*
 * Shows delivery pickup points on a Google map with marker clustering and keeps the map in step
 * with a shared view model. The map is requested once the UI is initialised. When it is ready, the
 * fragment configures the map, the cluster manager and a camera-idle loader, and only then
 * subscribes to view model data, so every observer can rely on the map existing. Point lists
 * become cluster items, and selections move the camera and are passed to subclass hooks to be
 * displayed.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.basic

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.model.ClusterShopPoint
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.ClusterDhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.ClusterInpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.ClusterOrlenPoint
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPoint
import pl.com.ralmetra.centauros.checkout.model.ShopInformation
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.databinding.FragmentDeliveryMapViewBinding

/**
 * CP is the cluster item type drawn on the map and P is the point model held by the view model.
 * Subclasses configure the map in setSettings and display a selection through the two
 * performShowSelectedPoint overloads.
 */
abstract class RalmetraBaseDeliveryMapFragment<
    CP : ClusterItem,
    P,
    L : PointListState<P>,
    S : ShowModeState<P>,
    VM : RalmetraBaseDeliveryMapViewModel<P, L, S>>
    : BaseFragmentV6<VM>(), OnMapReadyCallback {
    lateinit var binding: FragmentDeliveryMapViewBinding

    /**
     * This is created in setupMapSettings and stays null until the map is ready, which is why
     * every use of it is null-safe.
     */
    var clusterManager: ClusterManager<CP>? = null
    /**
     * This class never assigns renderer. setSettings runs after clusterManager exists and before
     * the click listeners below are attached, so a renderer assigned there receives them. If it
     * stays null, no cluster or item click handling is installed.
     */
    var renderer: DefaultClusterRenderer<CP>? = null
    private var googleMap: GoogleMap? = null
    /**
     * The dismiss listener in showSelectedPoint is attached to this right after
     * performShowSelectedPoint runs, so a subclass should assign it inside that hook.
     */
    var dialog: BottomSheetDialogFragment? = null
    /**
     * The view is inflated from the binding in onCreateView rather than from a layout id.
     */
    override val layoutId: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDeliveryMapViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        setupMapFragment()
    }

    /**
     * If no SupportMapFragment is found under this id, the map is never requested and onMapReady
     * does not run.
     */
    private fun setupMapFragment() {
        (childFragmentManager.findFragmentById(R.id.mapFragment) as? SupportMapFragment)?.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The field must be set before setup, because setupLocationButton reads googleMap rather
        // than the parameter.
        this.googleMap = googleMap
        setupMapSettings(googleMap)
        observeViewModelData()
    }

    private fun setupMapSettings(googleMap: GoogleMap) {
        setupLocationButton()

        clusterManager = ClusterManager(context, googleMap)
        setSettings(googleMap)

        // This hides only the built-in button. The location dot still appears when
        // setupLocationButton enables it.
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
        // Marker clicks are routed through the cluster manager so that the renderer's cluster and
        // item listeners fire.
        googleMap.setOnMarkerClickListener(clusterManager)
        googleMap.setOnInfoWindowClickListener(clusterManager)

        // Zooms to fit every item in the tapped cluster with 50 dp padding. Returning true
        // consumes the click.
        renderer?.setOnClusterClickListener { cluster: Cluster<CP> ->
            val builder = LatLngBounds.Builder()
            for (item in cluster.items) {
                builder.include(item.position)
            }
            val bounds = builder.build()

            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    50.dpToPx
                )
            )
            true
        }

        renderer?.setOnClusterItemClickListener { item ->
            selectFromMarker(item as CP)
            true
        }

        // The visible width is measured along the centre latitude, from the west edge to the east
        // edge. For example, 0.2° of longitude at 52° N gives about 0.2 × 111.3 × cos 52° ≈ 13.7
        // km. That is under 20 km, so points are loaded around the centre.
        googleMap.setOnCameraIdleListener {
            val bounds = googleMap.projection.visibleRegion.latLngBounds
            val startLocation = bounds.southwest
            val endLocation = bounds.northeast
            val centerLocation = googleMap.cameraPosition.target

            val centerLocationRight = Location("").apply {
                latitude = centerLocation.latitude
                longitude = endLocation.longitude
            }
            val centerLocationLeft = Location("").apply {
                latitude = centerLocation.latitude
                longitude = startLocation.longitude
            }
            val distance = centerLocationRight.distanceTo(centerLocationLeft)

            // Points are loaded around the center only when the visible width is below 20 km
            if (distance < 20000f) {
                // When the list holds shops, it is not reloaded on camera moves.
                if (viewModel.getFistItemOnList() !is ShopInformation) {
                    viewModel.loadPoints(centerLocation)
                }
            }
            // The map's idle listener was replaced above, so the event is forwarded here for the
            // cluster manager to re-cluster at the new zoom.
            clusterManager?.onCameraIdle()
        }
    }

    /**
     * Matches the marker to a point by exact LatLng equality. If several points share a position,
     * the first one in the list is selected.
     */
    private fun selectFromMarker(marker: CP) {
        viewModel.points.value?.let { list ->
                list.firstOrNull {
                    when(it){
                        is InpostPoint -> it.positionLatLng()
                        is OrlenPoint -> it.getPosition()
                        is DhlPoint -> it.getPosition()
                        is ShopInformation -> it.position
                        else -> LatLng(0.0, 0.0)
                    } == marker.position
                }?.let {
                    viewModel.setSelectedPoint(it)
                }
            }
    }

    /**
     * Enables the location layer if either fine or coarse permission is already granted. No
     * permission is requested here.
     */
    private fun setupLocationButton() {
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            googleMap?.isMyLocationEnabled = true
        }
    }

    /**
     * A null position is ignored. Otherwise the camera animates to street-level zoom 15.
     */
    private fun showSelectedPointOnMap(position: LatLng?) {
        position?.let {
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 15f))
        }
    }

    private fun setCurrentLocation() {
        val currentLocation = viewModel.currentLocation.value
        val isLocationEnabled = currentLocation != null

        if (isLocationEnabled) {
            setupLocationButton()
        }

        // With a known location, the camera centres on it at zoom 15. Without one, it falls back
        // to Warsaw at the wider zoom 5.5.
        val zoom = if (isLocationEnabled) 15f else 5.5f

        val update = CameraUpdateFactory.newLatLngZoom(
            currentLocation ?: RalmetraBaseDeliveryMapActivity.warsawLocation,
            zoom
        )

        googleMap?.animateCamera(update)
    }

    private fun observeViewModelData() {
        viewModel.points.observe(viewLifecycleOwner, {
            addPoints(it)
        })
        // A selected shop first triggers an availability load, and the reply arrives through
        // shopAvailabilitySelected below. Other point types are shown directly.
        viewModel.selectedPoint.observe(viewLifecycleOwner,{
            when(it){
                is ShopInformation -> loadSelectedPoint(it)
                else -> showSelectedPoint(it)
            }
        })
        viewModel.selectedPointOnMap.observe(viewLifecycleOwner,{
            when(it){
                is InpostPoint -> showSelectedPointOnMap(it.positionLatLng())
                is OrlenPoint -> showSelectedPointOnMap(it.getPosition())
                is DhlPoint -> showSelectedPointOnMap(it.getPosition())
                is ShopInformation -> showSelectedPointOnMap(it.position)
            }
        })
        // Results are handled only while the fragment is visible, so the keyboard and camera are
        // not touched from the background.
        viewModel.queryPoints.observe(viewLifecycleOwner, {
            if (isVisible)
                handleQueryPoints(it)
        })
        viewModel.currentLocation.observe(viewLifecycleOwner, {
            setCurrentLocation()
        })
        viewModel.shopAvailabilitySelected.observe(viewLifecycleOwner, { point ->
            showSelectedPoint(point)
        })
    }

    /**
     * A single result is selected, which comes back through the selectedPoint observer. Several
     * results only move the camera to the first one. An empty list does nothing.
     */
    private fun handleQueryPoints(points: List<P>) {
        hideKeyboard()
        when {
            points.size == 1 -> points.firstOrNull()?.let { viewModel.setSelectedPoint(it) }
            points.isNotEmpty() ->
                showSelectedPointOnMap(
                    when(val point = points.firstOrNull()){
                        is InpostPoint -> point.positionLatLng()
                        is OrlenPoint -> point.getPosition()
                        is DhlPoint -> point.getPosition()
                        is ShopInformation -> point.position
                        else -> null
                    }
                )
        }
    }

    private fun loadSelectedPoint(shop: ShopInformation) {
        viewModel.loadAvailability(shop.shopNumber)
    }

    /**
     * The whole item set is replaced each time. cluster() must follow so the markers are redrawn.
     */
    private fun addPoints(listPoint: List<P>) {
        clusterManager?.clearItems()
        clusterManager?.addItems(listPoint.map {
                when(it){
                    is InpostPoint -> ClusterInpostPoint(it)
                    is OrlenPoint -> ClusterOrlenPoint(it)
                    is DhlPoint -> ClusterDhlPoint(it)
                    is ShopInformation -> ClusterShopPoint(it)
                    else -> null
                }
        } as List<CP>)
        clusterManager?.cluster()
    }

    private fun showSelectedPoint(point: P) {
        val lng = when(point){
            is InpostPoint -> point.positionLatLng()
            is OrlenPoint -> point.getPosition()
            is DhlPoint -> point.getPosition()
            is ShopInformation -> point.position
            else -> LatLng(0.0, 0.0)
        }
        performShowSelectedPoint(point)

        // Closing the dialog resets isSelectFromList, so later selections are not treated as
        // coming from the list.
        dialog?.dialog?.setOnDismissListener {
            viewModel.isSelectFromList = false
        }
        showSelectedPointOnMap(lng)
    }

    /**
     * Shows the availability result and moves the camera to the shop's position, or leaves it
     * where it is when the response carries no shop.
     */
    private fun showSelectedPoint(point: ResponseCustomerBasketAvailability) {
        val lng = point.shop?.position
        performShowSelectedPoint(point)
        showSelectedPointOnMap(lng)
    }

    /**
     * Called once per map setup, before the cluster click listeners are attached. This is where a
     * renderer and cluster manager options can be set.
     */
    abstract fun setSettings(googleMap: GoogleMap)
    abstract fun performShowSelectedPoint(point: P)
    abstract fun performShowSelectedPoint(point: ResponseCustomerBasketAvailability)
}
