/*
 * Shows shops on a Google map as clustered markers. Tapping one opens a card with its address,
 * distance and hours, plus either a choose button with an availability rating (for a product) or a
 * navigate button (from settings). Shop lists come from ShopsViewModel: all shops when the search
 * text is blank, otherwise the filtered query result. refreshPoints rebuilds the Clusterkraf layer
 * from whichever list applies, and invalidateShopInfo picks the card variant from selectedShop.
 * Work that touches googleMap before onMapReady does nothing; onPause saves the camera, and
 * onMapReady restores it.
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
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.facebook.appevents.AppEventsLogger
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
import com.twotoasters.clusterkraf.ClusterPoint
import com.twotoasters.clusterkraf.Clusterkraf
import com.twotoasters.clusterkraf.InputPoint
import com.twotoasters.clusterkraf.MarkerOptionsChooser
import com.twotoasters.clusterkraf.Options
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.StoreSelectionMethod
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.visibleIfTrue
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.localization.Location
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.basic.utils.Log
import pl.com.ralmetra.centauros.databinding.FragmentShopMapNewBinding
import pl.com.ralmetra.centauros.delivery.model.DeliveryStatus
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.delivery.viewModel.ShopsViewModel
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityTypes
import pl.com.ralmetra.centauros.productV2.model.Product

/**
 * Implementing () -> Unit lets the fragment itself be handed to anything that expects a
 * no-argument function; calling it runs invoke.
 */
@AndroidEntryPoint
class ShopMapFragmentV6 : Hilt_ShopMapFragmentV6<ShopsViewModel>(), OnMapReadyCallback,
    () -> Unit {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentShopMapNewBinding

    /**
     * Non-null only when the arguments carried a Product; it seeds selectedShop from
     * deliveryHelper and lets invalidateShopInfo choose the availability card.
     */
    private var product: Product? = null

    /**
     * True between onAttach and onDetach; zoomShop and the location callback check it so late
     * results don't move the camera of a detached fragment.
     */
    private var isActiveView = false
    /**
     * Read from the arguments in initUi; it selects the navigate card and is passed to every shop
     * query.
     */
    private var isFromSettings: Boolean = false

    /**
     * Shop whose card is showing, or null. Set from the view model flow, marker taps and product
     * setup; cleared by map taps, the close button and invoke.
     */
    private var selectedShop: ShopInformationV5? = null

    /**
     * Last text handed to searchAction; the searchText collector compares against it to skip a
     * repeated value.
     */
    private var lastSearchText: String? = null

    private var currentLocation: Location? = null

    private var googleMap: GoogleMap? = null

    /**
     * Default camera target and zoom; the reset-zoom event animates back to them.
     */
    private var initialPosition = LatLng(51.899452, 19.60205)
    private var initialZoom = 5.5f

    /**
     * Saved in onPause and applied in onMapReady, so a rebuilt map reopens where the user left it;
     * before the first pause they equal the defaults.
     */
    private var lastPosition = initialPosition
    private var lastZoom = initialZoom

    /**
     * Current cluster layer; refreshPoints clears it and replaces it as a whole.
     */
    private var clusterkraf: Clusterkraf? = null

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var deliveryHelper: DeliveryHelper

    @Inject
    lateinit var appEventsLogger: AppEventsLogger

    // Resets the map to show all shops around the current location.
    override fun invoke() {
        with(binding.shopCardContainer.shopCard) { hide() }

        hideKeyboard()

        // Only the local field is cleared; unlike the map-click handler, viewModel.selectedShop is
        // left as it is.
        selectedShop = null
        binding.locationButton.show()

        setCurrentLocation(true)
        // Uses observeAllShops even while a search text is set, so the full list replaces any
        // filtered markers.
        refreshPoints(viewModel.observeAllShops.value)
    }

    override val viewModelClass = ShopsViewModel::class.java

    override val layoutId: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = FragmentShopMapNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        isActiveView = true
        super.onAttach(context)
    }

    override fun onDetach() {
        isActiveView = false
        super.onDetach()
    }

    override fun initUi() {
        // Requests a fresh location without moving the camera, so currentLocation is filled early.
        setCurrentLocation(false)

        // The key matches the one written by start; a missing key reads as false.
        isFromSettings = arguments?.getBoolean("ShopMapFragmentKt:KEY_IS_FROM_SETTING", false) as Boolean
        // API 33 added the typed getSerializable; older versions use the untyped call with a safe
        // cast, so a value of another type gives null.
        product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("ShopMapFragmentKt:KEY_PRODUCT", Product::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("ShopMapFragmentKt:KEY_PRODUCT") as? Product
        }
        // With a product, the card opens on the shop already chosen for availability, if there is
        // one.
        if (product != null) {
            selectedShop = deliveryHelper.selectedShopForAvailability
        }

        hideKeyboard()

        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        // The button only recentres on the device; map taps, invoke and invalidateShopInfo manage
        // its visibility.
        binding.locationButton.setOnClickListener { setCurrentLocation(true) }
        with(binding.locationButton) { visibility = View.GONE }

        initViewModel()
    }

    private fun initViewModel() {
        // Keeps the current text only if it is blank, else null. Starting with "" makes the
        // collector below skip the first "" emission; starting with "abc" leaves null, so "abc" is
        // searched on the first collect.
        lastSearchText = viewModel.searchText.value.takeIf { it.isBlank() }
        // Filtered results are drawn only while a search is active and the list is non-empty; an
        // empty result leaves the previous markers in place.
        viewModel.observeFilteredShops.observe(viewLifecycleOwner) { state ->
            if (viewModel.searchText.value.isNotBlank()) {
                if (state is ShopsViewModel.FilteredShopsState.FilteredShops) {
                    if (state.shops.isNotEmpty()) {
                        refreshPoints(state.shops)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // filterNotNull drops clears, so clearing the selection in the view model never
                // reaches this collector; each clear path resets selectedShop itself.
                viewModel.selectedShop.filterNotNull().collect {
                    selectedShop = it
                    invalidateShopInfo()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every new text hides the card and runs a new query with that text.
                viewModel.searchText.collect {
                    // Equal text is skipped, so a value seen again when repeatOnLifecycle restarts
                    // collection does not rerun the query.
                    if (it == lastSearchText) return@collect
                    lastSearchText = it
                    binding.shopCardContainer.shopCard.visibility = View.GONE
                    searchAction(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.resetMapZoomEvent.collect {
                    // The returned content is not used; each emission animates to the default
                    // view.
                    it.getContentIfNotHandled()
                    googleMap?.run { animateCamera(CameraUpdateFactory.newLatLngZoom(initialPosition, initialZoom)) }
                }
            }
        }

        // With no search text, shops are loaded around the last known location; a non-blank text
        // is left to the searchText collector.
        if (viewModel.searchText.value.isBlank()) {
            loadShopsWithLocation()
        }
    }

    private fun hideKeyboard() {
        // Returns quietly when detached or when the content view has no window token.
        val activity = activity ?: return
        val windowToken = activity.findViewById<View>(android.R.id.content)?.windowToken ?: return
        (activity.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as? InputMethodManager)?.hideSoftInputFromWindow(windowToken, 0)
    }

    override fun onPause() {
        // Saved here so onMapReady can restore the view when the map is created again.
        googleMap?.let {
            lastPosition = it.cameraPosition.target
            lastZoom = it.cameraPosition.zoom
        }
        super.onPause()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        hideKeyboard()

        googleMap.uiSettings.isCompassEnabled = false
        // moveCamera rather than animateCamera, so the map opens directly on the saved or default
        // view.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lastPosition, lastZoom))

        // The location dot is enabled only with permission; the built-in button stays off, and
        // locationButton recentres instead.
        if (checkLocationPermission()) {
            googleMap.isMyLocationEnabled = true
            googleMap.uiSettings.isMyLocationButtonEnabled = false
        }

        // options is shared by every Clusterkraf that refreshPoints builds, so the chooser and
        // click listener are set here before invalidateListOfShops below draws anything.
        options.setMarkerOptionsChooser(object : MarkerOptionsChooser {
            override fun choose(markerOptions: MarkerOptions, clusterPoint: ClusterPoint) {
                Log.i("choose", "${clusterPoint.size()} ${clusterPoint.isTransition}")

                ContextCompat.getDrawable(
                    requireContext(),
                    if (clusterPoint.size() == 1) {
                        R.drawable.shop_marker
                    } else {
                        R.drawable.circle_stroke
                    }
                )?.let {
                    val markerBitmap = drawMarkerBitmap(it, clusterPoint)
                    markerOptions.icon(markerBitmap)
                }
            }
        })

        // Only taps on a single shop, or on a marker with no cluster point, select it. The shop is
        // found by exact LatLng equality in observeAllShops, so two shops at one position resolve
        // to the first in the list.
        options.setOnMarkerClickDownstreamListener { marker, clusterPoint ->
            if (clusterPoint == null || clusterPoint.size() == 1) {
                (viewModel.observeAllShops.value ?: listOf())
                    .firstOrNull { it.position == marker.position }
                    ?.let {
                        onClusterItemClick(it)
                    }
            }
            false
        }

        // A tap on empty map clears the selection here and in the view model, redraws the current
        // list, hides the card and animates to the current target.
        googleMap.setOnMapClickListener {
            selectedShop = null
            viewModel.clearSelectedShop()

            invalidateListOfShops()
            binding.shopCardContainer.shopCard.visibility = View.GONE
            // The location button is shown only when location permission is granted.
            binding.locationButton.visibility =
                if (checkLocationPermission()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(googleMap.cameraPosition.target))
        }

        invalidateListOfShops()

        // With a search text, and unless opened from settings with a shop already selected, the
        // card waits for the query. The first false from the progress observer runs
        // invalidateShopInfo once, and the flag stops later loads from running it again.
        if (!TextUtils.isEmpty(viewModel.searchText.value) &&
            (!isFromSettings || selectedShop == null)
        ) {
            var isSyncFinished = false
            viewModel.observeLoadByQueryProgress.observe(this) {
                when (it) {
                    true -> Unit
                    false -> if (!isSyncFinished) {
                        isSyncFinished = true
                        invalidateShopInfo()
                    }
                }
            }
        } else {
            invalidateShopInfo()
        }
    }

    /**
     * A blank search draws all shops; otherwise only a FilteredShops state is drawn, and any other
     * state leaves the markers as they are.
     */
    private fun invalidateListOfShops() {
        if (viewModel.searchText.value.isBlank()) {
            refreshPoints(viewModel.observeAllShops.value)
        } else {
            val shopsState = viewModel.observeFilteredShops.value
            (shopsState as? ShopsViewModel.FilteredShopsState.FilteredShops)
                ?.let { refreshPoints(it.shops) }
        }
    }

    /**
     * Shops without a position are dropped; for example, three shops with one null position give
     * two points. Null input, or input with no positions, keeps the current layer; otherwise the
     * old layer is cleared and a new Clusterkraf is built on googleMap with the shared options.
     */
    private fun refreshPoints(shops: List<ShopInformationV5>?) {
        shops?.let { s ->
            val inputPoints =
                s.filter { it.position != null }.map {
                    InputPoint(
                        it.position,
                        it
                    )
                }
            if (inputPoints.isNotEmpty()) {
                clusterkraf?.clear()
                clusterkraf =
                    Clusterkraf(googleMap, options, ArrayList(inputPoints))
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun setCurrentLocation(moveCamera: Boolean) {
        val request = LocationRequest.create()
        request.setPriority(104)
        // The request is built first, but nothing is asked for when the fragment is detached.
        val context = context ?: return
        viewModel.locationHelper.getLocationUpdated(
            context,
            request,
            object : LocationHelper.LocationListener {
                override fun locationSuccess(location: Location) {
                    currentLocation = location
                    // The camera moves to zoom 15 only if the fragment is still attached and the
                    // caller asked for it; location errors are ignored.
                    if (isActiveView && moveCamera) {
                        googleMap?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(location.latitude, location.longitude),
                                15f
                            )
                        )
                    }
                }

                override fun locationError(cause: String?) = Unit
            }
        )
    }

    /**
     * Matches the selection against the list in use by shopNumber. For example, selected shop 12
     * with a search returning shops 5 and 7 gives shopExists false, so the product card is not
     * shown.
     */
    private fun invalidateShopInfo() {
        val shopsToDisplay = getCurrentShopsToDisplay()
        val notNullShopInfo = selectedShop
        val shopExists = notNullShopInfo != null && shopsToDisplay.any {
            it.shopNumber == notNullShopInfo.shopNumber
        }

        // A selection found in the list narrows the markers to that single shop.
        if (shopExists) {
            selectedShop?.let { refreshPoints(listOf(it)) }
        }

        when {
            // From settings the card shows even when the shop is not in the current list; the
            // product card needs the shop in the list. Otherwise the card hides and the location
            // button follows the permission.
            selectedShop != null && isFromSettings -> showSelectedShopFromSettings()
            selectedShop != null && shopExists && product != null ->
                showSelectedShopFromProduct(selectedShop!!)
            else -> {
                binding.locationButton.visibility =
                    if (checkLocationPermission()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                binding.shopCardContainer.shopCard.visibility = View.GONE
            }
        }
    }

    /**
     * Falls back to all shops when the filtered state is not FilteredShops, even during a search.
     */
    private fun getCurrentShopsToDisplay(): List<ShopInformationV5> {
        if (viewModel.searchText.value.isNotBlank()) {
            (viewModel.observeFilteredShops.value as? ShopsViewModel.FilteredShopsState.FilteredShops)
                ?.let { return it.shops }
        }
        return viewModel.observeAllShops.value ?: listOf()
    }

    /**
     * Shared by each Clusterkraf instance and configured in onMapReady.
     */
    private val options = Options()

    /**
     * Reused for both the clip and the text bounds, so drawCenter reads the canvas size before the
     * text bounds overwrite it.
     */
    private val measureBounds = Rect()

    private fun drawCenter(
        canvas: Canvas,
        paint: Paint,
        text: String
    ) {
        canvas.getClipBounds(measureBounds)
        val cHeight: Int = measureBounds.height()
        val cWidth: Int = measureBounds.width()
        paint.textAlign = Paint.Align.LEFT
        paint.getTextBounds(text, 0, text.length, measureBounds)
        // Subtracting left and bottom offsets the glyph box. Example: a 90×90 canvas with text
        // bounds width 20, left 1, height 18, bottom 0 gives x = 45 − 10 − 1 = 34 and y = 45 + 9 −
        // 0 = 54.
        val x = cWidth / 2f - measureBounds.width() / 2f - measureBounds.left
        val y = cHeight / 2f + measureBounds.height() / 2f - measureBounds.bottom
        canvas.drawText(text, x, y, paint)
    }

    private fun drawMarkerBitmap(
        drawable: Drawable,
        clusterPoint: ClusterPoint
    ): BitmapDescriptor {
        val bitmap = getBitmap(drawable)
        val image = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(image)
        val paint = Paint()
        paint.color = Color.WHITE
        // Text size scales with the marker; for example, a 90-pixel-wide image draws the count at
        // 30.
        paint.textSize = image.width / 3f
        drawCenter(canvas, paint, clusterPoint.size().toString())
        return BitmapDescriptorFactory.fromBitmap(image)
    }

    /**
     * Renders the drawable at its intrinsic size, so it needs a positive intrinsic width and
     * height.
     */
    private fun getBitmap(vectorDrawable: Drawable): Bitmap {
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas()
        canvas.setBitmap(bitmap)
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        vectorDrawable.draw(canvas)
        return bitmap
    }

    /**
     * Narrows the markers to the tapped shop before invalidateShopInfo; the selection is not sent
     * to the view model here.
     */
    private fun onClusterItemClick(shop: ShopInformationV5) {
        selectedShop = shop
        refreshPoints(listOf(shop))

        hideKeyboard()
        invalidateShopInfo()
    }

    private fun showSelectedShopFromProduct(shop: ShopInformationV5) {
        zoomShop(shop)

        // The choose button is hidden and the secondary button shown when this shop is already the
        // availability shop; choosing goes through viewModel.selectShop.
        with(binding.shopCardContainer.actionButton) {
            text = getString(R.string.generic_choose)

            val isSelectedShop =
                selectedShop?.shopNumber == deliveryHelper.selectedShopForAvailability?.shopNumber

            visibleIfTrue(!isSelectedShop)

            with(binding.shopCardContainer.secondaryButton) { visibleIfTrue(isSelectedShop) }

            setOnClickListener {
                viewModel.selectShop(shop, StoreSelectionMethod.MAP)
            }
        }

        // The rating is fetched asynchronously, and a missing result rates the shop NO_AVAILABLE;
        // the card below shows at once and the rating bar appears when the fetch finishes.
        product?.let { product ->
            lifecycleScope.launch {
                with(binding.shopCardContainer.productAvailabilityRatingBar) {
                    val availability =
                        viewModel.getProductAvailabilityForSingleShop(shop, product.id)
                    val rating = availability?.productAvailability
                        ?: ProductAvailabilityTypes.NO_AVAILABLE

                    setAvailability(rating)
                    show()
                }
            }
        }

        showShopCard()
    }

    private fun showSelectedShopFromSettings() {
        val notNullShopInfo = selectedShop
        // Returns without showing anything when nothing is selected; addr is captured for the
        // click handlers below.
        val addr = notNullShopInfo ?: return
        zoomShop(addr)

        with(binding.shopCardContainer.header) { show() }

        with(binding.shopCardContainer.closeButton) {
            // Closing clears the selection here and in the view model, zooms out to 14 only when
            // closer than that, then redraws the current list and refreshes the card state.
            setOnClickListener {
                with(binding.shopCardContainer.shopCard) { hide() }

                selectedShop = null
                viewModel.clearSelectedShop()
                googleMap?.let {
                    addr.position?.let { llgn ->
                        if (it.cameraPosition.zoom > 14) {
                            it.animateCamera(CameraUpdateFactory.newLatLngZoom(llgn, 14f))
                        }
                    }
                }
                refreshPoints(getCurrentShopsToDisplay())
                invalidateShopInfo()
            }
        }

        with(binding.shopCardContainer.closeButton) { show() }

        // The action button is restyled as a transparent navigation button with the secondary
        // button hidden.
        with(binding.shopCardContainer.actionButton) {
            show()
            with(binding.shopCardContainer.secondaryButton) { hide() }
            backgroundColor = context.getColor(R.color.transparent)
            icon = context.getDrawable(R.drawable.ic_navigation)
            iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
            iconTint = ColorStateList.valueOf(context.getColor(R.color.base_700))
            textColor = context.getColor(R.color.base_700)
            text = context.getString(R.string.navigate)

            setOnClickListener {
                // The geo URI puts the shop coordinates in q with a label in parentheses. It
                // starts only if some app can handle it. A plain ACTION_VIEW: ActionView's
                // app_source parameter would rebuild the opaque geo: URI without the place.
                addr.position?.let { latLng ->
                    val uri = Uri.parse(
                        "geo:0,0?q=${latLng.latitude},${latLng.longitude}(${
                        requireContext().getString(
                            R.string.summary_delivery_shop_text
                        )
                        })"
                    )
                    val mapIntent = Intent(Intent.ACTION_VIEW, uri)
                    if (mapIntent.resolveActivity(requireContext().packageManager) != null) {
                        startActivity(mapIntent)
                    }
                }
            }
        }

        // Hidden while the settings card is open.
        binding.locationButton.visibility = View.GONE

        showShopCard()
    }

    /**
     * Does nothing without a selection; when address is null, the city and street views keep their
     * earlier text.
     */
    private fun showShopCard() {
        val shopInfo = selectedShop
        if (shopInfo != null) {
            binding.shopCardContainer.apply {
                shopInfo.address?.let {
                    shopCity.text = it.city
                    shopAddress.text = it.street
                }

                if (checkLocationPermission()) {
                    // A distance of zero or less clears the text. String.format uses the
                    // default locale, so 2.345 may show as "2,3 KM".
                    if (shopInfo.distance > 0) {
                        shopDistance.text = String.format("%.1f KM", shopInfo.distance)
                    } else {
                        shopDistance.text = ""
                    }
                } else {
                    // Without permission the distance view is hidden.
                    shopDistance.hide()
                }

                shopInfo.openHours?.let { shopOpenHours.setOpenHours(it) }

                shopCard.show()
            }
        }
    }

    private fun zoomShop(shop: ShopInformationV5) {
        // Skips the move when detached, before the map is ready or when the shop has no position.
        if (!isActiveView) return
        googleMap?.let { gMap ->
            shop.position?.let {
                gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 15f))
            }
        }
    }

    /**
     * Queries with the trimmed text and no location; the searchText collector calls this for each
     * new text.
     */
    fun searchAction(text: String) {
        viewModel.loadShopsByQuery(
            DeliveryStatus.DEFAULT,
            null,
            text.trim(),
            isFromSettings = isFromSettings,
            isEvent = false
        )
    }

    @SuppressLint("MissingPermission")
    private fun loadShopsWithLocation() {
        // A failed lookup still queries without a location, so shops load either way.
        locationHelper.getLastLocation(
            requireContext(),
            object : LocationHelper.LocationListener {
                override fun locationSuccess(location: Location) {
                    viewModel.loadShopsByQuery(
                        DeliveryStatus.DEFAULT,
                        location,
                        null,
                        isFromSettings = isFromSettings,
                        isEvent = false
                    )
                }

                override fun locationError(cause: String?) {
                    viewModel.loadShopsByQuery(
                        DeliveryStatus.DEFAULT,
                        null,
                        null,
                        isFromSettings = isFromSettings,
                        isEvent = false
                    )
                }
            }
        )
    }

    /**
     * Either fine or coarse permission counts; requireActivity throws when the fragment is
     * detached.
     */
    private fun checkLocationPermission(): Boolean {
        return (ActivityCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) ==
            PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) ==
            PackageManager.PERMISSION_GRANTED)
    }

    companion object {
        /**
         * Builds the fragment with its arguments; the keys match those read in initUi, and a null
         * product is stored so that it reads back as null.
         */
        fun start(
            headerText: String,
            isFromSettings: Boolean,
            product: Product? = null
        ) =
            ShopMapFragmentV6().apply {
                arguments = Bundle().apply {
                    putString("ShopListFragmentKt:KEY_HEADER_TITLE", headerText)
                    putBoolean("ShopMapFragmentKt:KEY_IS_FROM_SETTING", isFromSettings)
                    putSerializable("ShopMapFragmentKt:KEY_PRODUCT", product)
                }
            }
    }
}

private const val KEY_PRODUCT = "ShopMapFragmentKt:KEY_PRODUCT"
private const val KEY_IS_FROM_SETTING = "ShopMapFragmentKt:KEY_IS_FROM_SETTING"
private const val KEY_HEADER_TITLE = "ShopListFragmentKt:KEY_HEADER_TITLE"
