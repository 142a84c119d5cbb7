/*
 * Shows a Google map of shops as clustered markers and a card for one selected shop; the shops
 * come either from a text search or from a search around the device's location. Setup happens in
 * initUi, which starts location updates, reads the arguments, asks for the map and subscribes to
 * the view model; onMapReady then installs the marker renderer and the click listeners. Selection,
 * search results and map clicks all go through showMarkers and updateShopPanel. These share
 * selectedShop, googleMap and markerSet. googleMap stays null until onMapReady, so every camera or
 * marker call made before then is skipped or passes a null map. The camera position is saved in
 * onPause and restored in onMapReady.
 */
package pl.com.ralmetra.centauros.delivery.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import buttons.setButtonBackgroundColor
import buttons.setButtonTextColor
import clustering.ClusterItem
import clustering.ClusterManager
import com.twotoasters.clusterkraf.ClusterPoint
import clustering.ClusterRenderer
import clustering.MarkerSet
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import com.huawei.hms.location.LocationRequest
import dagger.hilt.android.AndroidEntryPoint
import databinding.ShopMapBinding
import pl.com.ralmetra.centauros.basic.extensions.hide
import extensions.setVisible
import pl.com.ralmetra.centauros.basic.extensions.show
import factory.ViewModelFactory
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import location.GeoPoint
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import location.LocationUpdatesTask
import pl.com.ralmetra.centauros.basic.utils.Logger
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.delivery.model.DeliveryStatus
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityTypes
import pl.com.ralmetra.centauros.productV2.model.Product
import shopmap.ShopMapViewModel
import sources.ShopSource

/**
 * Fragment wyświetla mapę sklepów z możliwością wyszukiwania po nazwie miejscowości/miasta lub
 * aktualnej lokalizacji.
 * W zależności czy flaga [isFromSettings], ekran działa w różnych trybach.
 */
@AndroidEntryPoint
class ShopMapFragmentV6New :
    Hilt_ShopMapFragmentV6New<ShopMapViewModel>(),
    OnMapReadyCallback,
    (() -> Unit) {

    /**
     * Supplied by Hilt field injection; it overrides the factory member that the base class
     * declares.
     */
    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    /**
     * Used only for the one-off last-location lookup in requestSearchLocation; continuous updates
     * go through the view model's own helper instead.
     */
    @Inject
    lateinit var locationHelper: LocationHelper

    /**
     * currentShop() gives the shop that is preselected when a product is passed;
     * showSelectedShopFromProduct also compares against it to pick which card button is shown.
     */
    @Inject
    lateinit var deliveryHelper: DeliveryHelper

    /**
     * Each call to startLocationUpdates overwrites this; it becomes null when the fragment has no
     * context.
     */
    private var locationUpdatesTask: LocationUpdatesTask? = null

    /**
     * Never reassigned in this class, so layoutId returns 0; the view is built by onCreateView
     * from the binding.
     */
    private var layoutResId: Int = 0

    override val layoutId: Int get() = layoutResId

    override val viewModelClass get() = ShopMapViewModel::class.java

    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ShopMapBinding
    /**
     * The shop whose card is shown. It is set by selectShop, by the view model's selection flow,
     * or in initUi when a product is passed. Map taps, the close button and onRefresh clear it.
     */
    private var selectedShop: ShopInformationV5? = null
    /**
     * Null until onMapReady, so every use goes through a safe call or a local null check.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Each showMarkers call that has points replaces this; the old set is cleared first so its
     * markers do not pile up.
     */
    private var markerSet: MarkerSet? = null
    /**
     * Toggled in onAttach and onDetach; location callbacks and moveCameraToShop only move the
     * camera while it is true.
     */
    private var isAttached = false
    private var isFromSettings: Boolean = false
    private var product: Product? = null
    private var lastLocation: GeoPoint? = null
    /**
     * The last searchQuery value the collector saw; it stays null until the first emission and is
     * used to detect a first or repeated blank query.
     */
    private var handledQuery: String? = null
    private val defaultLocation = LatLng(51.899452, 19.60205)
    private val defaultZoom = 5.5f
    /**
     * cameraTarget and cameraZoom start at the defaults and are overwritten in onPause, so a new
     * map instance returns to the last view.
     */
    private var cameraTarget: LatLng = defaultLocation
    private var cameraZoom: Float = 5.5f
    /**
     * One manager shared by every MarkerSet; onMapReady sets its renderer and its click listener.
     */
    private val clusterManager = ClusterManager()
    /**
     * Reused by drawCenteredText for both the canvas clip bounds and the text bounds, so no new
     * Rect is made per icon.
     */
    private val textBounds = Rect()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = ShopMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun initUi() {
        // W każdym trybie pracy aplikacja prosi podstawowo o lokalizację
        startLocationUpdates(false)

        // From API 33 this uses the type-checked getSerializable; older versions fall back to a
        // safe cast. Either way the result is null when the key is missing or the value is not a
        // Product.
        val fromProduct = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(KEY_PRODUCT, Product::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(KEY_PRODUCT) as? Product
            }
        }

        // Defaults to false when the key is absent.
        isFromSettings = arguments?.getBoolean(KEY_IS_FROM_SETTING, false) as Boolean

        this.product = fromProduct
        // With a product, the current delivery shop is preselected so its availability card can
        // appear once the shop list contains it.
        if (fromProduct != null) {
            selectedShop = deliveryHelper.currentShop()
        }

        hideKeyboard()
        // The map is a child fragment with id map; getMapAsync calls onMapReady later, once the
        // map is ready.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        binding.locationButton.setOnClickListener { startLocationUpdates(true) }
        // Kept hidden until updateShopPanel or a map tap shows it, and then only if location
        // permission is granted.
        binding.locationButton.isVisible = false

        initViewModel()
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates(centerOnLocation: Boolean) {
        val locationRequest = LocationRequest.create().apply {
            priority = 104
        }
        locationUpdatesTask =
            context?.let {
                // Uses the view model's helper; when context is null no updates start and the task
                // field becomes null.
                viewModel.locationHelper.startLocationUpdates(
                    it,
                    locationRequest,
                    object : LocationHelper.LocationCallback {
                        override fun onLocation(location: GeoPoint) {
                            lastLocation = location
                            if (isAttached && centerOnLocation) {
                                googleMap?.animateCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                        LatLng(
                                            location.latitude,
                                            location.longitude
                                        ),
                                        15F
                                    )
                                )
                            }
                        }

                        override fun onError(errorMessage: String) {
                        }
                    }
                )
            }
    }

    private fun initViewModel() {
        // Markers are updated from uiState for a non-empty loaded result. An empty result keeps
        // the old markers.
        viewModel.uiState.observe(this) { state ->
            if (state is ShopMapViewModel.ShopsState.Loaded) {
                if (state.shops.isNotEmpty()) {
                        showMarkers(state.shops)
                }
            }
        }


        // repeatOnLifecycle cancels collection on stop and starts it again on each start, so all
        // three collectors run only while the view is started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null selections are filtered out, so clearing the selection in the view model
                // does not reach this collector; callers reset selectedShop themselves.
                viewModel.selectedShopFlow.filterNotNull().collect {
                    selectedShop = it
                    updateShopPanel()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Worked trace: the first emission "" has handledQuery null and is skipped. A
                // later "abc" hides the card and searches. A following "" differs from "abc", so
                // it is not repeated and runs a blank search.
                viewModel.searchQuery.collect { query ->
                    // A blank query at the first start is loaded by location below, and a repeated
                    // blank query on a later start keeps the current list and card.
                    val repeated = query.isBlank() && (handledQuery == null || handledQuery == query)
                    handledQuery = query
                    if (!repeated) {
                        // The card is hidden before each search because the selected shop may not
                        // be among the new results.
                        binding.shopCard.shopCard.visibility = View.GONE
                        searchShops(query)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event is consumed and the camera returns to the default location and zoom;
                // nothing moves before the map is ready.
                viewModel.mapCenterEvents.collect {
                    it.consume()
                    googleMap?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            defaultLocation,
                            defaultZoom
                        )
                    )
                }
            }
        }

        // For a blank query at setup, shops are loaded around the last known location rather than
        // by text.
        if (viewModel.searchQuery.value.isBlank()) {
            requestSearchLocation()
        }
    }

    /**
     * The fragment is itself a () -> Unit, so it can be handed out as a refresh callback; calling
     * it runs onRefresh.
     */
    override fun invoke() {
        onRefresh()
    }

    /**
     * Clears the selection and card, restarts location updates with centering, and redraws every
     * shop from the view model's shop list. A null list leaves the markers unchanged.
     */
    fun onRefresh() {
        binding.shopCard.shopCard.hide()
        hideKeyboard()
        selectedShop = null
        binding.locationButton.reset()
        startLocationUpdates(true)
        showMarkers(viewModel.shops.value)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        hideKeyboard()

        map.uiSettings.isCompassEnabled = false
        // Restores the saved camera, or the default view on the first creation.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(cameraTarget, cameraZoom))

        // The my-location dot is enabled only with permission. The built-in button is turned off
        // because the layout supplies its own location button.
        if (hasLocationPermission()) {
            map.isMyLocationEnabled = true
            map.uiSettings.isMyLocationButtonEnabled = false
        }

        // A single item gets the large marker drawable and a cluster gets the cluster drawable.
        // Both then have the item count drawn on them, so a single shop shows "1".
        clusterManager.renderer = object : ClusterRenderer {

            override fun onBeforeClusterItemRendered(
                markerOptions: MarkerOptions,
                clusterPoint: ClusterItem
            ) {
                Logger.log(
                    "choose",
                    "${clusterPoint.size} ${clusterPoint.title}"
                )

                val icon = if (clusterPoint.size == 1) {
                    R.drawable.ic_custom_marker_big
                } else {
                    R.drawable.ic_cl_3
                }

                ContextCompat.getDrawable(
                    requireContext(), icon
                )?.let { markerOptions.icon(createClusterIcon(it, clusterPoint)) }
            }
        }

        // For a single item or a null cluster point, the shop is the first one whose position
        // equals the marker's position exactly; cluster clicks select nothing. The listener
        // returns false in every case.
        clusterManager.setOnMarkerClickListener { marker, clusterPoint ->
            if (clusterPoint == null || clusterPoint.size == 1) {
                viewModel.shops.value?.find { it.position == marker.position }?.let {
                    selectShop(it)
                }
            }
            false
        }

        // A tap on empty map clears the selection in both the fragment and the view model, then
        // redraws markers for the current query and hides the card.
        map.setOnMapClickListener {

            selectedShop = null
            viewModel.clearSelection()
            refreshMarkers()

            binding.shopCard.shopCard.visibility = View.GONE
            binding.locationButton.isVisible = hasLocationPermission()

            // Ponowne ustawienie kamery na jej bieżący cel
            map.animateCamera(CameraUpdateFactory.newLatLng(map.cameraPosition.target))
        }

        // With a query present, the panel update waits for the first false from permissionRequest,
        // and the handled flag limits it to one call. A true value does nothing here.
        refreshMarkers()
        if (!TextUtils.isEmpty(viewModel.searchQuery.value)) {
            var handled = false
            viewModel.permissionRequest.observe(this) { granted ->
                if (!granted && !handled) {
                    handled = true
                    updateShopPanel()
                }
            }
        } else {
            updateShopPanel()
        }
    }

    /**
     * With a query, the loaded search result is used, then the view model's shop list, then an
     * empty list. A blank query uses the shop list directly.
     */
    private fun currentShops(): List<ShopInformationV5> {
        val query = viewModel.searchQuery.value.orEmpty()
        return when {
            query.isNotBlank() ->
                (viewModel.uiState.value as? ShopMapViewModel.ShopsState.Loaded)?.shops
                    ?: viewModel.shops.value
                    ?: emptyList()

            else -> viewModel.shops.value ?: emptyList()
        }
    }

    /**
     * With a query, markers are drawn only when the state is Loaded; any other state leaves the
     * current markers in place.
     */
    private fun refreshMarkers() {
        val query = viewModel.searchQuery.value.orEmpty()
        if (query.isBlank()) {
            showMarkers(viewModel.shops.value)
        } else {
            (viewModel.uiState.value as? ShopMapViewModel.ShopsState.Loaded)?.let {
                showMarkers(it.shops)
            }
        }
    }

    /**
     * The selected shop counts as visible only if its shopNumber appears in currentShops().
     * Settings mode shows the card even when it is not visible; product mode needs both visibility
     * and a product. Example: not settings, product null, shop selected gives the else branch,
     * which hides the card.
     */
    private fun updateShopPanel() {
        val shops = currentShops()
        val selected = selectedShop
        val selectedVisible = selected != null && shops.any { it.shopNumber == selected.shopNumber }

        if (selectedVisible && selected != null) {
            showMarkers(listOf(selected))
        }

        if (selected != null && isFromSettings) {
            showShopCard()
        } else if (selected != null && selectedVisible && product != null) {
            showSelectedShopFromProduct(selected)
        } else {
            binding.locationButton.isVisible = hasLocationPermission()
            binding.shopCard.shopCard.visibility = View.GONE
        }
    }

    /**
     * Either fine or coarse permission is enough.
     */
    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

    /**
     * Loads shops near the last known location; on error it loads with no location and no query.
     */
    private fun requestSearchLocation() {
        locationHelper.requestLastLocation(
            requireContext(),
            object : LocationHelper.LocationCallback {
                override fun onLocation(location: GeoPoint) {
                    viewModel.loadShops(
                        DeliveryStatus.DEFAULT,
                        location,
                        null,
                        isFromSettings,
                        forceUpdate = false
                    )
                }

                override fun onError(errorMessage: String) {
                    viewModel.loadShops(
                        DeliveryStatus.DEFAULT,
                        null,
                        null,
                        isFromSettings,
                        forceUpdate = false
                    )
                }
            }
        )
    }

    /**
     * The map is narrowed to this single marker before the panel update, which may show the card.
     */
    private fun selectShop(shop: ShopInformationV5) {
        selectedShop = shop
        showMarkers(listOf(shop))
        hideKeyboard()
        updateShopPanel()
    }

    /**
     * A null list is ignored and shops without a position are dropped. When no points remain, the
     * existing markers stay, which is how an empty result keeps the old markers.
     */
    private fun showMarkers(shops: List<ShopInformationV5>?) {
        if (shops != null) {
            val clusterPoints: ArrayList<ClusterItem> = ArrayList()
                clusterPoints.addAll(
                    shops
                    .filter { it.position != null }
                    .map {
                        ClusterPoint(
                            position = it.position,
                            title = it
                        )
                    }
                )
            if (clusterPoints.isNotEmpty()) {
                markerSet?.clear()
                markerSet = MarkerSet(googleMap, clusterManager, ArrayList(clusterPoints))
            }
        }
    }

    private fun searchShops(query: String) {
        // The query is trimmed first, so "  abc " is searched as "abc".
        viewModel.loadShops(DeliveryStatus.DEFAULT, null, query.trim(), isFromSettings, false)
    }

    override fun onAttach(context: Context) {
        // Set before super so it is already true for anything that runs during attachment.
        isAttached = true
        super.onAttach(context)
    }

    override fun onDetach() {
        isAttached = false
        super.onDetach()
    }

    override fun onPause() {
        // Saves the camera so onMapReady can restore it after the view is recreated.
        googleMap?.let {
            cameraTarget = it.cameraPosition.target
            cameraZoom = it.cameraPosition.zoom
        }
        super.onPause()
    }

    /**
     * Renderuje panel dla kontekstu, gdzie mamy przekazany produkt do sprawdzenia dostępności.
     */
    private fun showSelectedShopFromProduct(shopInformation: ShopInformationV5) {
        // Exactly one of the two buttons is visible: "select shop" when the chosen shop differs
        // from the current delivery shop, and the secondary button when it is the same.
        moveCameraToShop(shopInformation)

        val selectShopButton = binding.shopCard.actionButton
        selectShopButton.text = getString(R.string.shop_map_select_shop)
        val currentShop = deliveryHelper.currentShop()
        val isCurrentShop = selectedShop?.shopNumber == currentShop?.shopNumber
        selectShopButton.setVisible(!isCurrentShop)

        val chooseHereButton = binding.shopCard.secondaryButton
        chooseHereButton.setVisible(isCurrentShop)

        selectShopButton.setOnClickListener {
            viewModel.openShopDetails(shopInformation, ShopSource.MAP)
        }

        // Availability is fetched in a coroutine tied to the fragment lifecycle. A null result is
        // shown as NO_AVAILABLE, and the bar appears only after the result arrives.
        product?.let {
            lifecycleScope.launch {
                val availabilityBar = binding.shopCard.mapPageBarAvailability
                val availability = viewModel.fetchAvailability(shopInformation, it.id)
                availabilityBar.setAvailability(
                    availability?.productAvailability ?: ProductAvailabilityTypes.NO_AVAILABLE
                )
                availabilityBar.show()
            }
        }

        fillShopCard()
    }

    /**
     * Renderuje panel dla kontekstu, gdzie mamy wybrany tylko sklep.
     */
    private fun showShopCard() {
        // Used in settings mode. The close button hides the card and clears the selection. If the
        // camera is closer than zoom 14, it zooms back out to 14 on the shop, redraws the current
        // list, and lets updateShopPanel restore the location button.
        selectedShop?.let { shopInformation ->
            moveCameraToShop(shopInformation)

            binding.shopCard.apply {
                header.show()
                closeButton.setOnClickListener {
                    shopCard.hide()
                    selectedShop = null
                    viewModel.clearSelection()
                    val map = googleMap
                    if (map != null) {
                        val target = shopInformation.position
                        if (target != null && map.cameraPosition.zoom > 14F) {
                            map.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    target, 14F
                                )
                            )
                        }
                    }
                    showMarkers(currentShops())
                    updateShopPanel()
                }
                closeButton.show()
                actionButton.show()
                secondaryButton.hide()

                actionButton.apply {
                    // The action button is restyled here as a navigation button with a leading
                    // icon and matching colours.
                    setButtonBackgroundColor(context.getColor(R.color.whiteSolid))
                    icon = context.getDrawable(R.drawable.ic_navigation)
                    iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
                    iconTint =
                        ColorStateList.valueOf(context.getColor(R.color.fontInButton))
                    setButtonTextColor(context.getColor(R.color.fontInButton))
                    text = context.getString(R.string.shop_map_navigate_to_shop)
                    setOnClickListener {
                        // Builds a geo URI that searches the shop's coordinates with a label, for
                        // example "geo:0,0?q=52.1,21.0(label)". It starts only if some activity
                        // resolves it; otherwise the tap does nothing.
                        shopInformation.position?.let { position ->
                            val geoLocation =
                                Uri.parse("geo:0,0?q=" + position.latitude + "," + position.longitude + "(" + requireContext().getString(R.string.shop_routing) + ")")
                            val intent = Intent(Intent.ACTION_VIEW, geoLocation).apply {
                                if (resolveActivity(requireContext().packageManager) != null) {
                                    startActivity(this)
                                }
                            }
                        }
                    }
                }
            }
            // The location button stays hidden while the settings card is shown.
            binding.locationButton.visibility = View.GONE
            fillShopCard()
        }
    }

    private fun fillShopCard() {
        // City and street are filled only when an address exists, and open hours only when
        // present; the card is shown last.
        selectedShop?.let { shopInfo ->
            binding.shopCard.apply {
                shopInfo.address?.let {
                    fragmentMapShopCityTv.text = it.city
                    fragmentMapShopStreetTv.text = it.street
                }

                if (hasLocationPermission()) {
                    // A distance of zero or less clears the text view. The default
                    // locale sets the decimal separator, so 2.345 shows as "2.3 KM", or "2,3 KM"
                    // under a Polish locale.
                    if (shopInfo.distance > 0) {
                        shopDistance.text =
                            String.format("%.1f KM", shopInfo.distance)
                    } else {
                        shopDistance.text = ""
                    }
                } else {
                    // Without location permission the distance view is hidden instead of cleared.
                    shopDistance.hide()
                }

                shopInfo.openHours?.let { fragmentMapOpenHours.setOpenHours(it) }
                shopCard.show()
            }
        }
    }

    private fun moveCameraToShop(shop: ShopInformationV5) {
        // Skipped when detached, when the map is not ready or when the shop has no position; zoom
        // 15 matches the location-centering zoom.
        if (!isAttached) return
        val map = googleMap ?: return
        val target = shop.position ?: return

        map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                target,
                15F
            )
        )
    }

    private fun createClusterIcon(
        drawable: Drawable,
        clusterPoint: ClusterItem
    ): BitmapDescriptor {
        // The drawn bitmap is copied as a mutable ARGB_8888 bitmap so the canvas can draw on it.
        // Text size is a third of the width, so a 96 px icon gets 32 px digits.
        var bitmap = bitmapFromDrawable(drawable).copy(Bitmap.Config.ARGB_8888, true)

        val canvas = Canvas(bitmap)

        val textPaint = Paint().apply {
            color = Color.WHITE
            textSize = bitmap.width / 3f
        }

        val clusterSize = clusterPoint.size
        val text = "$clusterSize"

        drawCenteredText(canvas, textPaint, text)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun drawCenteredText(canvas: Canvas, textPaint: Paint, text: String) {
        // The clip bounds give the canvas size; width and height must be read before getTextBounds
        // overwrites the same Rect. Example: 96x96 canvas, text 20 wide with left 2, 24 high with
        // bottom 0 gives x = 48-10-2 = 36 and y = 48+12-0 = 60.
        canvas.getClipBounds(textBounds)

        val height = textBounds.height()
        val width = textBounds.width()

        // Left alignment keeps x as the text's left edge, which the offsets below assume.
        textPaint.textAlign = Paint.Align.LEFT

        textPaint.getTextBounds(text, 0, text.length, textBounds)

        val x = width / 2f - textBounds.width() / 2f - textBounds.left
        val y = height / 2f + textBounds.height() / 2f - textBounds.bottom

        canvas.drawText(text, x, y, textPaint)
    }

    private fun bitmapFromDrawable(drawable: Drawable): Bitmap {
        // Renders at the drawable's intrinsic size; Bitmap.createBitmap throws when either
        // dimension is not positive.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas()
        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }

    private fun hideKeyboard() {
        // Uses the activity content view's window token and returns quietly when there is no
        // activity or the view is not attached.
        val view = activity?.findViewById<View>(android.R.id.content)
        val token = view?.windowToken ?: return
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(token, 0)
    }

    companion object {

        /**
         * Argument keys shared by newInstance and initUi; both sides must use the same strings.
         */
        private const val KEY_PRODUCT = "ShopMapFragmentKt:KEY_PRODUCT"
        private const val KEY_IS_FROM_SETTING =
            "ShopMapFragmentKt:KEY_IS_FROM_SETTING"

        /**
         * @param headerText tekst, który ma pojawić się w nagłówku.
         * @param isFromSettings gdy true, fragment wyświetla się w trybie ekranu ustawień
         * @param product produkt dla którego prezentowane są sklepy.
         */
        fun newInstance(headerText: String, isFromSettings: Boolean, product: Product?): ShopMapFragmentV6New {
            return ShopMapFragmentV6New().apply {
                arguments = Bundle().apply {
                    putString("ShopListFragmentKt:KEY_HEADER_TITLE", headerText)
                    putBoolean(KEY_IS_FROM_SETTING, isFromSettings)
                    // A null product is stored as null, so initUi reads null and no shop is
                    // preselected.
                    putSerializable(KEY_PRODUCT, product)
                }
            }
        }
    }
}
