/*
 * Shows the view model's shops on a Google Map, grouped into clusters by Clusterkraf. initUi
 * requests the map, and onMapReady configures the location layer, marker icons and marker clicks
 * in the shared options. After a 500 ms delay it registers the observers, but only if the fragment
 * still has the same view. Each points update rebuilds the clusters, a selected shop zooms the map
 * and opens a details dialog, and a location change moves the camera. The onAttach flag blocks
 * cluster rebuilding while the fragment is detached.
 */
package pl.com.ralmetra.centauros.ralmetraRun.selectShop

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.twotoasters.clusterkraf.ClusterPoint
import com.twotoasters.clusterkraf.Clusterkraf
import com.twotoasters.clusterkraf.InputPoint
import com.twotoasters.clusterkraf.MarkerOptionsChooser
import com.twotoasters.clusterkraf.Options
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.checkout.deliveries.basic.views.CircleStrokeWithNumberView
import pl.com.ralmetra.centauros.databinding.FragmentDeliveryMapViewBinding
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import timber.log.Timber

class SelectShopMapFragment : BaseFragmentV6<SelectShopViewModel>(), OnMapReadyCallback {

    override var layoutId: Int = 0
    override val viewModelClass: Class<SelectShopViewModel> get() = SelectShopViewModel::class.java
    lateinit var binding: FragmentDeliveryMapViewBinding
    private var googleMap: GoogleMap? = null
    private var clusterkraf: Clusterkraf? = null
    /**
     * True between onAttach and onDetach; the points observer checks it before building clusters.
     */
    var onAttach = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = FragmentDeliveryMapViewBinding.inflate(inflater, container, false)
        .apply {
            binding = this
        }.root

    /**
     * Fallback camera target and zoom are used when no current location is known; zoomToPoint is
     * used when centring on a location or a selected shop.
     */
    private var lastPosition = LatLng(51.899452, 19.60205)
    private var zoom = 5.5f
    private var zoomToPoint = 15f

    /**
     * getMapAsync later calls onMapReady on this fragment, which is where all map setup happens.
     */
    override fun initUi() {
        (childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment)
            .getMapAsync(this)
    }

    /**
     * A single Options instance is configured in onMapReady and reused by every Clusterkraf built
     * in setObservers.
     */
    var options = Options()
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        // The my-location layer is enabled only if fine or coarse location permission is granted,
        // because enabling it without permission throws a SecurityException.
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap.isMyLocationEnabled = true
            googleMap.uiSettings.isMyLocationButtonEnabled = false
        }
        googleMap.uiSettings.isCompassEnabled = false

        googleMap.setOnMapClickListener {
            val getPos = googleMap.cameraPosition.target
            val cameraUpdate = CameraUpdateFactory.newLatLng(getPos)
            googleMap.animateCamera(cameraUpdate)
        }

        options.setMarkerOptionsChooser(object : MarkerOptionsChooser {
            override fun choose(markerOptions: MarkerOptions, clusterPoint: ClusterPoint) {
                when {
                    // A single shop gets the fixed pin drawable, while a cluster gets a drawn
                    // circle showing its count. The bitmap is drawn only while a context exists,
                    // since drawMarkerBitmap calls requireContext.
                    clusterPoint.size() == 1 -> {
                        markerOptions.icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.redesign23_marker_click_and_collect)
                        )
                    }
                    context != null -> markerOptions.icon(drawMarkerBitmap(clusterPoint.size()))
                }
            }
        })

        options.setOnMarkerClickDownstreamListener { marker, clusterPoint ->
            if (clusterPoint == null || clusterPoint.size() == 1) {
                viewModel.points.value
                    ?.find { it.position == marker.position }
                    ?.let { viewModel.setSelectedShop(it) }
            }
            // Returning false means the click is not reported as consumed.
            return@setOnMarkerClickDownstreamListener false
        }

        // The view is captured so that the delayed step can see whether the view was destroyed or
        // replaced during the 500 ms wait; observers are not attached in that case.
        val readyView = view
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            if (view != null && view === readyView) setObservers()
        }
    }

    private fun setObservers() {
        viewModel.points.observe(viewLifecycleOwner) {
            try {
                // Skips the update while detached or without a view.
                if (!onAttach || view == null) return@observe
                // The old clusters are cleared before a new Clusterkraf replaces them, and shops
                // without a position are dropped because they cannot be placed.
                clusterkraf?.clear()
                clusterkraf = Clusterkraf(
                    googleMap,
                    options,
                    ArrayList((it ?: emptyList())
                        .filter { point -> point.position != null }
                        .map { item -> InputPoint(item.position, item) })
                )
            } catch (e: Exception) {
                // Any failure while building clusters is only logged as a warning, and the map
                // keeps its previous state.
                Timber.w(e)
            }
        }

        viewModel.selectedShop.observe(viewLifecycleOwner) {
            // The dialog gets a copy rather than the live shop, and its distance is taken from the
            // current value or set to 0.0 when none is known.
            val mutableShop = it?.copy()
            mutableShop?.distance = viewModel.selectedShop.value?.distance ?: 0.0
            showSelectedPoint(mutableShop!!)
        }

        viewModel.currentLocation.observe(viewLifecycleOwner) {
            setCurrentLocation()
        }
    }

    private fun setCurrentLocation() {
        // With a known location the camera zooms to it at level 15; otherwise it returns to the
        // fallback point at zoom 5.5.
        val cameraUpdate = viewModel.currentLocation.value
            ?.let {
                LatLng(it.latitude, it.longitude)
            }?.let {
                CameraUpdateFactory.newLatLngZoom(it, zoomToPoint)
            } ?: CameraUpdateFactory.newLatLngZoom(lastPosition, zoom)
        googleMap?.animateCamera(cameraUpdate)
    }

    private fun drawMarkerBitmap(number: Int): BitmapDescriptor {
        // The view is measured with UNSPECIFIED so it takes its natural size, and it is laid out
        // at the origin. It is then drawn into an ARGB_8888 bitmap of exactly that size; a cluster
        // of 12 gives a circle showing 12.
        val circleStrokeWithNumberView = CircleStrokeWithNumberView(requireContext())
            .apply {
                setNumber(number, R.drawable.circle_stroke_click_and_collect, R.color.exceptions_button_primary_label)
                measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                layout(0, 0, measuredWidth, measuredHeight)
                buildDrawingCache()
            }
        val bitmap = Bitmap.createBitmap(
            circleStrokeWithNumberView.measuredWidth,
            circleStrokeWithNumberView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap as Bitmap)
        circleStrokeWithNumberView.draw(canvas as Canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap) as BitmapDescriptor
    }

    private var dialogSelectedShop: SelectShopDetailsDialog? = null
    private fun showSelectedPoint(it: ShopInformationV5) {
        // Before the map is ready nothing happens, not even the dialog.
        val map = googleMap ?: return
        it.position?.let { position ->
            CameraUpdateFactory.newLatLngZoom(
                position,
                zoomToPoint
            )?.let { cameraPosition ->
                map.animateCamera(cameraPosition)
            }
        }
        // If the same shop number is selected again while the tagged dialog is still showing, only
        // the camera moves and no second dialog opens.
        if (dialogSelectedShop?.shop?.shopNumber == it.shopNumber &&
            childFragmentManager.findFragmentByTag("DIALOG") != null
        ) return
        // The dialog's callback calls setReturnShop on the view model.
        dialogSelectedShop = SelectShopDetailsDialog(it) {
            viewModel.setReturnShop()
        }.apply {
            show(this@SelectShopMapFragment.childFragmentManager, "DIALOG")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Together with onDetach below, this keeps the flag matching the attachment state.
        onAttach = true
    }

    override fun onDetach() {
        super.onDetach()
        onAttach = false
    }

}
