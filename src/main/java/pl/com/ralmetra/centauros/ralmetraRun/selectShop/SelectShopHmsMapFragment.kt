/*
 * Shows shops as markers on a Huawei map, lets the user pick one by tapping its marker, and opens
 * a details dialog for the picked shop. initUi starts the embedded map view and asks for the map
 * asynchronously. onMapReady stores the map, locks gestures, and after a 500 ms delay subscribes
 * to the view model. Each points update redraws the markers and sets a tap listener that feeds
 * viewModel.setSelectedShop, whose observer moves the camera and shows the dialog. The lifecycle
 * overrides forward to the map view and keep the isPaused and onAttach flags that guard drawing.
 */
package pl.com.ralmetra.centauros.ralmetraRun.selectShop

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.huawei.hms.maps.CameraUpdate
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.CameraUpdateParam
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6 as BaseFragment
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.databinding.FragmentDeliveryMapHmsViewBinding
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import timber.log.Timber

@AndroidEntryPoint
class SelectShopHmsMapFragment :
    Hilt_SelectShopHmsMapFragment<SelectShopViewModel>(), OnMapReadyCallback {

    /**
     * Assigned in onCreateView, and every lifecycle override below reaches binding.mapFragment
     * through it.
     */
    lateinit var binding: FragmentDeliveryMapHmsViewBinding

    /**
     * True between onAttach and onDetach; the points observer draws nothing while it is false.
     */
    var onAttach = false

    @Inject
    lateinit var locationHelper: LocationHelper

    /**
     * True from onPause until onResume; while set, addMarkers does not clear, add or cluster
     * markers.
     */
    var isPaused = false
    /**
     * Stays null until onMapReady, so each use goes through a safe call or an early return.
     */
    private var huaweiMap: HuaweiMap? = null
    override var layoutId = 0
    /**
     * Used with zoom as the camera target when there is no current location; zoomToPoint is used
     * when there is one.
     */
    private var lastPosition = LatLng(51.899452, 19.602050)
    private var zoom = 5.5f
    private var zoomToPoint = 15.0f
    var shouldShowRationale = true

    /**
     * Kept so that reselecting the shop whose dialog is still open does not stack a second dialog.
     */
    private var dialogSelectedShop: SelectShopDetailsDialog? = null


    override val viewModelClass: Class<SelectShopViewModel> get() = SelectShopViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeliveryMapHmsViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        with(binding) {
            // An empty Bundle is passed, so the map view restores no saved state.
            mapFragment.onCreate(Bundle())
            mapFragment.getMapAsync(this@SelectShopHmsMapFragment)
        }
    }

    /**
     * Called only from onMapReady, so the observers run after the map exists.
     */
    private fun setObservers() =
        with(viewModel) {

            points.observe(viewLifecycleOwner) {
                viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                    //zabezpieczenie - jeżeli fragment nie załączony to nic nie zwisujemy
                    if (!onAttach) return@launchWhenCreated
                    // dodanie markerów do mapy
                    try {
                        // A null list throws here; the catch logs it and ends this update, so
                        // gestures and the tap listener are not set.
                        addMarkers(it!!)
                    } catch (e: Exception) {
                        Timber.w(e)
                        return@launchWhenCreated
                    }
                    try {
                        huaweiMap?.uiSettings?.isAllGesturesEnabled = true
                        // Replaces the listener from onMapReady. The snippet holds
                        // shippingDestination as text, so a snippet of "12" selects the first shop
                        // whose shippingDestination is 12. Returning true consumes the tap.
                        huaweiMap?.setOnMarkerClickListener { mapMarker ->
                            points.value?.let {
                                mapMarker.snippet?.let { number ->
                                    it.firstOrNull { it.shippingDestination == number.toInt() }
                                }
                            }?.let {
                                viewModel.setSelectedShop(it)
                            }
                            true
                        }
                    } catch (ex: java.lang.Exception) {
                        Timber.w(ex)
                    }
                }
            }

            selectedShop.observe(viewLifecycleOwner) {
                val shop = it.copy()
                shop.distance = viewModel.selectedShop.value?.distance ?: 0.0
                showSelectedPoint(shop)
            }
            currentLocation.observe(viewLifecycleOwner) {
                setCurrentLocation()
            }
        }

    private fun showSelectedPoint(it: ShopInformationV5) {

        val map = huaweiMap ?: return
        // Skips the whole step, dialog included, when the map has no camera position.
        if (map.cameraPosition == null) return

        // A shop without a position falls back to 0.0 for both coordinates.
        val toMove = LatLng(it.position?.latitude ?: 0.0, it.position?.longitude ?: 0.0)
        val newLatLng =
            CameraUpdate(CameraUpdateParam().apply {
                newLatLngZoom = CameraUpdateParam.NewLatLngZoom(toMove, 15f)
            })

        map.animateCamera(newLatLng)

        // The camera still moves, but the dialog is not shown again if one for the same shopNumber
        // is still under the "DIALOG" tag.
        if (dialogSelectedShop?.shop?.shopNumber == it.shopNumber &&
            childFragmentManager.findFragmentByTag("DIALOG") != null
        ) return

        dialogSelectedShop = SelectShopDetailsDialog(it) {
            viewModel.setReturnShop()
        }

        dialogSelectedShop?.show(childFragmentManager, "DIALOG")

    }

    /**
     * Runs on the main dispatcher because it calls the map. Clearing first means each list
     * replaces the previous markers.
     */
    private suspend fun addMarkers(it: List<ShopInformationV5>) =
        withContext(Dispatchers.Main) {
            if (!isPaused) huaweiMap?.clear()
            it.forEach {
                val position = it.position
                // Shops without a position get no marker.
                if (position != null && !isPaused) {
                    val latLng = LatLng(position.latitude, position.longitude)
                    huaweiMap?.addMarker(
                        MarkerOptions().snippet(
                            it.shippingDestination.toString()
                        )
                            .position(
                                latLng
                            ).icon(
                                BitmapDescriptorFactory.fromResource(R.drawable.redesign23_marker_click_and_collect)
                            ).clusterable(true)
                    )
                }
            }

            if (!isPaused)
                // Clustering is switched on after all markers are added as clusterable.
                huaweiMap?.setMarkersClustering(true)
        }

    override fun onMapReady(map: HuaweiMap?) {
        huaweiMap = map
        if (map != null) {
            // The my-location layer is enabled only if fine or coarse location is granted. Its
            // button is turned off in both cases.
            if (ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                huaweiMap?.isMyLocationEnabled = true
                huaweiMap?.uiSettings?.isMyLocationButtonEnabled = false
            }
            map.uiSettings.isZoomControlsEnabled = false
            map.uiSettings.isRotateGesturesEnabled = false
            map.uiSettings.isCompassEnabled = false
            // Gestures stay off until the first points update turns them back on.
            map.uiSettings?.apply {
                this.isAllGesturesEnabled = false
            }
            map.uiSettings.isMyLocationButtonEnabled = false
            // Returning false leaves the default marker behaviour in place until setObservers sets
            // its own listener.
            map.setOnMarkerClickListener { marker ->
                false
            }

            viewLifecycleOwner.lifecycleScope.launch {
                delay(500)
                setObservers()
            }
        }
    }

    private fun setCurrentLocation() {
        // With a current location, the camera goes to it at zoom 15. When the value is null, it
        // goes to lastPosition at zoom 5.5.
        huaweiMap?.moveCamera(

            viewModel.currentLocation.value?.let {
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        it.latitude,
                        it.longitude
                    ), zoomToPoint

                )
            } ?: CameraUpdateFactory.newLatLngZoom(
                lastPosition,
                zoom
            )
        )
    }

    override fun onStart() {
        super.onStart()
        binding.mapFragment.onStart()
    }

    override fun onResume() {
        // Cleared before the map view resumes, so markers can be drawn again once it is running.
        isPaused = false
        super.onResume()
        binding.mapFragment.onResume()
    }

    override fun onPause() {
        // Set before the map view pauses, so drawing stops first.
        isPaused = true
        binding.mapFragment.onPause()
        super.onPause()
    }

    override fun onStop() {
        // When stopping or destroying, the map view is told before super; when starting or
        // resuming, it is told after super.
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

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttach = true
    }

    override fun onDetach() {
        super.onDetach()
        onAttach = false
    }
}
