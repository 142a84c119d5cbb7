/*
 * Shows service points as clustered markers on a Huawei map and lets the user pick one. initUi
 * starts the map view, asks for location permission and loads points around the default
 * coordinates. onMapReady then sets up the map, keeps gestures off, and registers the view-model
 * observers 500 ms later. Each points update clears the map, adds one marker per positioned point
 * and turns gestures back on. A marker click selects the point whose id matches the marker's
 * snippet, which moves the camera there and opens the info panel. A camera stop reloads points
 * when the visible width is under 20 km.
 */
package pl.com.ralmetra.centauros.dhlPoints.fragment

import databinding.DhlPointsHmsMapBinding

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.huawei.hms.maps.CameraUpdate
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.CameraUpdateParam
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.BaseFragmentV6 as BaseFragment

import pl.com.ralmetra.centauros.basic.helpers.localization.Location as DeviceLocation
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.dhlPoints.model.DhlPointType
import pl.com.ralmetra.centauros.dhlPoints.viewModel.DhlPointsViewModel

import com.permissionx.guolindev.PermissionX as PermissionRequester

/**
 * DHL Points map for HMS devices.
 */
@AndroidEntryPoint
class DhlPointsHmsMapFragment : BaseFragment<DhlPointsViewModel>(), OnMapReadyCallback {
    
    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: DhlPointsHmsMapBinding
    /**
     * Stays null until onMapReady, so every earlier call made through map?. is silently skipped.
     */
    private var map: HuaweiMap? = null
    /**
     * Set in onPause and cleared in onResume; addMarkers reads it to stop touching the map while
     * paused.
     */
    private var paused = false
    
    override var layoutId: Int = 0
    override val viewModelClass = DhlPointsViewModel::class.java
    @Inject
    lateinit var locationHelper: LocationHelper
    
    /**
     * Used for the first load, the first camera position and the fallback when the device location
     * cannot be read.
     */
    private var defaultLatLng = LatLng(52.22970, 21.01220) // Warsaw
    private var defaultZoom = 13f
    
    /**
     * Does nothing unless every requested permission was granted. Otherwise it moves the camera to
     * the device location, or to the default centre if that lookup fails.
     */
    private fun onLocationPermissionResult(
        allGranted: Boolean,
        grantedList: MutableList<String>,
        deniedList: MutableList<String>) {
        if (allGranted) {
            locationHelper.requestLocation(requireContext(), object : LocationHelper.LocationListener {
                override fun onLocationReceived(location: DeviceLocation) {
                    // Map can be animated only after calling onMapReady()
                    map?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(location.latitude, location.longitude),
                            defaultZoom))
                }
                override fun onLocationFailed(message: String?) {
                    // Map can be animated only after calling onMapReady()
                    map?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(defaultLatLng, defaultZoom)
                    )
                }
            })
        }
    }
    
    @SuppressLint("MissingPermission")
    fun requestLocationPermission() {
        // Asks for fine and coarse location together. Because the rationale flag is cleared after
        // its first use, the explanation dialog appears at most once per fragment instance.
        PermissionRequester.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .onExplainRequestReason { scope, deniedList ->
                if (shouldShowLocationRationale) {
                    val text = getString(R.string.location_share_message)
                    val ok = getString(R.string.ok)
                    scope.showRequestReasonDialog(deniedList, text, ok)
                    shouldShowLocationRationale = false
                }
            }
            .request { allGranted, grantedList, deniedList ->
                onLocationPermissionResult(allGranted, grantedList, deniedList)
            }
    }
    
    private fun onLocationButtonClick(view: View) {
        requestLocationPermission()
    }
    
    /**
     * Maps a point type id to its marker drawable; a null or unrecognised id gets the generic
     * icon.
     */
    private fun getMarkerIconRes(pointType: String?) = when(pointType) {
        DhlPointType.DhlPopLidl.id -> R.drawable.vector_map_marker_lidl
        DhlPointType.DhlPopShell.id -> R.drawable.vector_map_marker_shell
        DhlPointType.DhlPopZabka.id -> R.drawable.vector_map_marker_zabka
        DhlPointType.DhlPopStokrotkaExpress.id -> R.drawable.vector_map_marker_stokrotka
        DhlPointType.DhlPopAbc.id -> R.drawable.vector_map_marker_abc
        DhlPointType.DhlPopKaufland.id -> R.drawable.vector_map_marker_kaufland
        DhlPointType.DhlPopInmedia.id -> R.drawable.vector_map_marker_inmedia
        else -> R.drawable.vector_map_marker_generic_4
    }
    
    /**
     * Returning false leaves the map's default click handling in place. onPointsChanged replaces
     * this listener with isMarkerOfPoint once markers exist.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        return false
    }
    
    // Loads the points near the camera target when the visible map width is below 20 km.
    private fun onCameraIdle(map: HuaweiMap) {
        // Compared with Location.distanceTo, which returns metres.
        var newWidth = 20000f // 20km
    
        val visibleRegion = map.projection.visibleRegion
        val bounds = visibleRegion.latLngBounds
        val southWest = bounds.southwest
        val northEast = bounds.northeast
        val center = map.cameraPosition.target
        // Both points lie on the camera's latitude, at the east and west edges of the visible
        // bounds, so their distance is the horizontal width of the view. At latitude 52 a span of
        // 0.2 degrees is about 13.7 km and triggers a load, while 0.4 degrees is about 27 km and
        // does not.
        val nw = Location("").apply {
            latitude = center.latitude
            longitude = northEast.longitude
        }
        val sw = Location("").apply {
            latitude = center.latitude
            longitude = southWest.longitude
        }
    
        val currentWidth = nw.distanceTo(sw)
        
        if (currentWidth < newWidth) {
            viewModel.loadPointsNear(map.cameraPosition.target)
        }
    }
    
    /**
     * Returns early when there is no map or camera yet. A point without a location animates to
     * 0,0.
     */
    private fun showPoint(point: DhlPoint) {
        map?.let { map ->
            if (map.cameraPosition == null) return
            var latLng = LatLng(
                point.location?.latitude ?: 0.0,
                point.location?.longitude ?: 0.0)
            // Zoom 15 shows the selected point closer than the default zoom of 13.
            var camParams = CameraUpdateParam().apply {
                setNewLatLngZoom(CameraUpdateParam.NewLatLngZoom(latLng, 15f))
            }
            val update = CameraUpdate(camParams)
            map.animateCamera(update)
        
            // Fills the info panel with the point and shows it; its confirm button is wired in
            // initUi.
            binding.pointInfo.setDate(point)
            binding.pointInfo.show()
        }
    }
    
    private suspend fun addMarkers(points: List<DhlPoint>) {
        // The markers are added on the main thread. The snippet holds the point id as text, which
        // isMarkerOfPoint reads back. Points without a position are skipped.
        withContext(Dispatchers.Main) {
            points.forEach { point ->
                val position = point.position
                if (position != null) {
                    // return@forEach skips only the current point, so after a pause every
                    // remaining point is skipped one by one.
                    if (this@DhlPointsHmsMapFragment.isPaused()) return@forEach
                
                    map?.addMarker(MarkerOptions()
                        .snippet(point.id.toString())
                        .position(LatLng(
                            position.latitude,
                            position.longitude))
                        .icon(BitmapDescriptorFactory.fromResource(getMarkerIconRes(point.pointType)))
                        .clusterable(true)
                    )
                }
            }
        
            // Clustering is turned on only after all markers are added, and only if the fragment
            // is not paused.
            if(!this@DhlPointsHmsMapFragment.isPaused())
                map?.setMarkersClustering(true)
        }
    }
    
    private var shouldShowLocationRationale = true
    
    private fun observeViewModel() {
        // Bound to the view lifecycle, so the observers stop when the view is destroyed.
        viewModel.points.observe(viewLifecycleOwner) { points ->
            onPointsChanged(points)
        }
        
        viewModel.selectedPoint.observe(viewLifecycleOwner) { point ->
            onSelectedPointChanged(point)
        }
    }
    
    private fun onSelectedPointChanged(point: DhlPoint) {
        showPoint(point)
    }
    
    private fun onPointsChanged(points: List<DhlPoint>) {
        // The progress view is shown, old markers are cleared and the gestures disabled in
        // onMapReady are restored afterwards. The catch branch also restores gestures and hides
        // progress, so a failed update does not leave the map locked.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                binding.mapviewProgress.show()
                map?.clear()
                addMarkers(points)
                map?.uiSettings?.isAllGesturesEnabled = true
                binding.mapviewProgress.hide()
                map?.setOnMarkerClickListener { marker -> isMarkerOfPoint(marker) }
            } catch (exc: Exception) {
                exc.printStackTrace()
                map?.uiSettings?.isAllGesturesEnabled = true
                binding.mapviewProgress.hide()
            }
        }
    }
    
    // Selects the point whose id matches the clicked marker's snippet.
    private fun isMarkerOfPoint(marker: Marker): Boolean {
        // The click is returned as handled even when no point matches the snippet.
        viewModel.points.value?.firstOrNull { it.id == marker.snippet?.toInt() }?.apply {
            viewModel.selectPoint(this)
        }
        return true
    }
    
    fun isPaused(): Boolean {
        return paused
    }
    
    
    
    override fun initUi() {
        // The map view must receive onCreate before getMapAsync, which later calls onMapReady on
        // this fragment.
        binding.mapView.onCreate(Bundle())
        binding.mapView.getMapAsync(this)
        
        binding.mapMyLocationAction.setOnClickListener(::onLocationButtonClick)
        binding.pointInfo.setOnClickConfirm {
            viewModel.confirmSelectedPoint()
        }
        
        // If permission is granted, the camera later moves to the device location.
        requestLocationPermission()
        
        // Loaded before the observers exist; they receive the latest value once onMapReady
        // registers them.
        viewModel.loadPointsNear(defaultLatLng)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DhlPointsHmsMapBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onDestroy() {
        super.onDestroy()
    }
    
    override fun onDestroyView() {
        // The map view is destroyed before the fragment view goes away.
        binding.mapView.onDestroy()
        super.onDestroyView()
    }
    
    override fun onLowMemory() {
        binding.mapView.onLowMemory()
        super.onLowMemory()
    }
    
    override fun onMapReady(map: HuaweiMap?) {
        this@DhlPointsHmsMapFragment.map = map
        
        if(map != null){
            // The my-location action is hidden only when both permissions are denied; if either is
            // granted, the map shows the device location.
            if(ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED
            ){
                binding.mapMyLocationAction.hide()
            } else {
                map.isMyLocationEnabled = true
            }
            map.uiSettings.isZoomControlsEnabled = false
            
            map.uiSettings.isRotateGesturesEnabled = false
            map.uiSettings.isCompassEnabled = false
            
            // Gestures stay disabled until the markers are added
            map.uiSettings?.isAllGesturesEnabled = false
            
            map.uiSettings.isMyLocationButtonEnabled = false
        
            // Temporary handler; see onMarkerClick.
            map.setOnMarkerClickListener {marker -> onMarkerClick(marker)}
        
            map.animateCamera(CameraUpdate(CameraUpdateParam().apply {
                setNewLatLngZoom(CameraUpdateParam.NewLatLngZoom(defaultLatLng, defaultZoom))
            }))
            
            // Fires after the first camera animation and after every pan or zoom, so moving the
            // map can trigger new loads.
            map.setOnCameraIdleListener { onCameraIdle(map) }
            
            // Start observing the view model after a 500 ms delay
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500)
                observeViewModel()
            }
        }
    }
    
    override fun onPause() {
        // The flag is set before the map view pauses, so marker adding stops first.
        paused = true
        binding.mapView.onPause()
        super.onPause()
    }
    
    override fun onResume() {
        // The flag is cleared before the map view resumes.
        paused = false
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
}
