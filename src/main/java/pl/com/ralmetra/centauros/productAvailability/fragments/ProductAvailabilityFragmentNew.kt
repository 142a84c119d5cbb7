/*
 * Shows which shops hold one product, nearest first, and returns the shop the user picks to the
 * hosting activity. onCreate restores the product, onViewCreated asks for location permission and
 * builds the adapter, and initUi wires the observers. A posted location either fetches the main
 * shop first, when deliveryHelper has a non-zero availability shop number, or loads shops
 * directly. A loaded main shop and each search text change also call loadShops. Loaded
 * availability rebuilds productAvailabilityAdapterHelper through initShops and prepareListShop,
 * then refreshes the adapter.
 */
package pl.com.ralmetra.centauros.productAvailability.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import java.io.Serializable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.localization.Location
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.databinding.FragmentShopListNewBinding
import pl.com.ralmetra.centauros.delivery.model.toLatLang
import pl.com.ralmetra.centauros.delivery.viewModel.ShopsViewModel
import pl.com.ralmetra.centauros.productAvailability.adapters.ProductAvailabilityAdapterNew
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityViewTypes
import pl.com.ralmetra.centauros.productAvailability.model.ProductAvailabilityAdapterHelper
import pl.com.ralmetra.centauros.productAvailability.viewModel.ProductAvailabilityViewModel
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

/**
 * Bundle key for the serialized Product; the companion holds a constant with the same value.
 */
private const val KEY_PRODUCT = "ProductAvailabilityFragment:KEY_PRODUCT"

/**
 * Also a () -> Unit, so the fragment itself can be passed where a reload callback is expected.
 */
@AndroidEntryPoint
class ProductAvailabilityFragmentNew :
    Hilt_ProductAvailabilityFragmentNew<ProductAvailabilityViewModel, FragmentShopListNewBinding>(),
    (() -> Unit) {

    private var adapter: ProductAvailabilityAdapterNew? = null

    /**
     * Last position posted by loadLocation; null until it arrives, and null again after a denied
     * permission or a failed lookup.
     */
    private val location: LatLng? get() = viewModel.currentLocation.value

    override val viewModelClass = ProductAvailabilityViewModel::class.java

    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var broadcastHelper: BroadcastHelper

    @Inject
    lateinit var deliveryHelper: DeliveryHelper

    companion object {
        /**
         * The product travels in the arguments Bundle, so onCreate can read it back after the
         * fragment is re-created.
         */
        fun newInstance(product: Product): ProductAvailabilityFragmentNew {
            val fragment = ProductAvailabilityFragmentNew()
            val bundle = Bundle()
            bundle.putSerializable(KEY_PRODUCT, product)
            fragment.arguments = bundle
            return fragment
        }

        private const val KEY_PRODUCT = "ProductAvailabilityFragment:KEY_PRODUCT"
    }

    // Reloads the shop list when invoked as a callback
    override fun invoke() {
        loadShops()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShopListNewBinding {
        return FragmentShopListNewBinding.inflate(inflater, container, false)
    }


    override fun initUi() {
        initViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is non-null, so a fragment created without newInstance arguments throws here.
        product = arguments?.getSerializable(KEY_PRODUCT) as Product
    }

    private lateinit var product: Product

    private fun loadLocation() {
        // Every outcome posts a value to currentLocation, null included, and that post starts the
        // first load through the observer in initViewModel.
        PermissionX.init(this)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .onExplainRequestReason { scope, deniedList ->
                if (shouldShowRationale) {
                    scope.showRequestReasonDialog(
                        deniedList,
                        getString(R.string.location_share_message),
                        getString(R.string.ok)
                    )
                    shouldShowRationale = false
                }
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    locationHelper.getLastLocation(requireContext(), object : LocationHelper.LocationListener {
                        override fun locationSuccess(location: Location) {
                            viewModel.currentLocation.postValue(LatLng(location.latitude, location.longitude))
                        }

                        override fun locationError(cause: String?) {
                            viewModel.currentLocation.postValue(null)
                        }
                    })
                } else {
                    viewModel.currentLocation.postValue(null)
                }
            }
    }

    /**
     * Scoped to the activity, so searchText is shared with everything else using the same
     * activity's ShopsViewModel.
     */
    private val shopsViewModel: ShopsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ShopsViewModel::class.java)
    }

    private fun loadShops() {
        // Falls back to the position of the shop chosen for availability when the device location
        // is unknown; both can be null.
        val location = this.location ?: deliveryHelper.selectedShopForAvailability?.position
        val searchText = shopsViewModel.searchText.value
        // Blank search text is sent as null rather than as an empty filter.
        viewModel.loadProductAvailability(product.id, location, if (searchText.isBlank()) null else searchText)
    }

    var shouldShowRationale = true

    private fun initViewModel() {
        viewModel.observeInProgress.observe(this) {
            binding.productAvailabilityProgressBar.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.observeProductAvailability.observe(this) {
            initShops()
        }
        // Fires for each posted location. With a main shop number set, the main shop is fetched
        // first and its observer below calls loadShops; otherwise shops load at once.
        viewModel.currentLocation.observe(this) {
            if (deliveryHelper.getAvailabilityShopNumber() != 0) {
                viewModel.loadMainShop(deliveryHelper.getAvailabilityShopNumber(), product.id)
            } else loadShops()
        }
        viewModel.observeMainShop.observe(this) {
            activity?.hideKeyboard()
            loadShops()
        }
        // The collection starts each time the fragment reaches STARTED and stops below it; each
        // emitted search text reloads the shops.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                shopsViewModel.searchText.collect {
                    loadShops()
                }
            }
        }
    }

    /**
     * Reused for every rebuild: prepareListShop clears and refills this same list instance, which
     * the adapter then holds.
     */
    private var productAvailabilityAdapterHelper = mutableListOf<ProductAvailabilityAdapterHelper>()

    /**
     * During a search, an empty result hides the list and shows notAvailableOnline without
     * rebuilding the rows. Without a search, the list is always shown, and prepareListShop adds a
     * NO_RESULTS row when it would otherwise be empty.
     */
    private fun initShops() {
        val shops = viewModel.observeProductAvailability.value?.shops ?: return
        if (shopsViewModel.searchText.value.isNotBlank()) {
            if (shops.isEmpty()) {
                binding.shopsList.hide()
                binding.notAvailableOnline.show()
            } else {
                prepareListShop()
                // A new search result scrolls back to the top.
                binding.shopsList.scrollToPosition(0)
                binding.shopsList.show()
                binding.notAvailableOnline.hide()
            }
        } else {
            binding.shopsList.show()
            binding.notAvailableOnline.hide()
            prepareListShop()
        }
    }

    /**
     * Row order is the info row and the main shop, then NEAREST_LABEL, then the other shops by
     * distance. For example, with main shop 12 loaded, no search, and three shops returned
     * including 12, the rows are info, shop 12, label and two shops.
     */
    private fun prepareListShop() {
        productAvailabilityAdapterHelper.clear()
        addMainShop()
        addShopList()
        if (productAvailabilityAdapterHelper.isEmpty()) {
            productAvailabilityAdapterHelper.add(
                ProductAvailabilityAdapterHelper(
                    ProductAvailabilityViewTypes.NO_RESULTS
                )
            )
        }
        // The adapter receives the same list instance, then a full refresh.
        adapter?.productAvailabilityHelper = productAvailabilityAdapterHelper
        adapter?.selectedShopId = deliveryHelper.getAvailabilityShopNumber()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Adds rows only when a non-zero availability shop number is set and the main shop has loaded.
     */
    private fun addMainShop() {
        if (deliveryHelper.getAvailabilityShopNumber() != 0) {
            if (viewModel.observeMainShop.value != null) {
                productAvailabilityAdapterHelper.add(
                    ProductAvailabilityAdapterHelper(
                        ProductAvailabilityViewTypes.AVAILABILITY_UPDATE_INFO,
                        null
                    )
                )
                val shop = viewModel.observeMainShop.value?.shop
                // A missing formatted-hours text becomes an empty string.
                shop?.let { it.openHours = it.formattedHours ?: "" }
                // Without a device location, the main shop's own position is used, so its distance
                // comes out as 0 km.
                val locationToCompare = getLocationToCompare()
                if (locationToCompare != null) {
                    shop?.let {
                        it.distance = getDistance(
                            it.shopNumber,
                            locationToCompare, LatLng(
                                it.shopLocation.latitude!!,
                                it.shopLocation.longitude!!
                            )
                        )
                    }
                } else if (shop != null) {
                    shop.distance = 0.0
                    viewModel.setDistanceToShop(0.0, shop.shopNumber)
                }
                productAvailabilityAdapterHelper.add(
                    ProductAvailabilityAdapterHelper(
                        ProductAvailabilityViewTypes.SHOP,
                        shop,
                        viewModel.observeMainShop.value?.productAvailability
                    )
                )
            }
        }
    }

    private fun addShopList() {
        viewModel.observeProductAvailability.value?.shops?.let { list ->
            if (list.isNotEmpty()) {
                productAvailabilityAdapterHelper.add(
                    ProductAvailabilityAdapterHelper(
                        ProductAvailabilityViewTypes.NEAREST_LABEL,
                        null
                    )
                )
            }
            // mapNotNull drops the main shop when it is already shown above, but only without a
            // search. During a search it can appear both as the main shop and in this list.
            productAvailabilityAdapterHelper.addAll(list.mapNotNull {
                if (viewModel.observeMainShop.value?.shop?.shopNumber == it.shop.shopNumber && deliveryHelper.getAvailabilityShopNumber() != 0 && shopsViewModel.searchText.value.isBlank()) {
                    null
                } else {
                    val shop = it.shop
                    shop.openHours = it.shop.formattedHours ?: ""
                    // Distance is computed only while it is still 0.0, so a value set on an
                    // earlier pass is kept. Without a device location, the 0.0 is reported to the
                    // view model instead.
                    if (location != null && it.shop.distance == 0.0) shop.distance =
                        getDistance(
                            it.shop.shopNumber,
                            location!!, LatLng(
                                it.shop.shopLocation.latitude!!,
                                it.shop.shopLocation.longitude!!
                            )
                        )
                    else if (it.shop.distance == 0.0) {
                        shop.distance = 0.0
                        viewModel.setDistanceToShop(0.0, shop.shopNumber)
                    }
                    ProductAvailabilityAdapterHelper(
                        ProductAvailabilityViewTypes.SHOP,
                        shop,
                        it.productAvailability
                    )
                }
            }.sortedBy { it.shop?.distance
            })
        }
    }

    private fun getLocationToCompare(): LatLng? {
        return location ?: viewModel.observeMainShop.value?.shop?.shopLocation?.toLatLang()
    }

    /**
     * computeDistanceBetween returns metres, divided here into km, so 2500 m becomes 2.5. The
     * result is also reported to the view model for that shop number.
     */
    private fun getDistance(shopNumber: Int, location: LatLng?, shopPosition: LatLng?): Double {
        return SphericalUtil.computeDistanceBetween(location, shopPosition).div(1000).apply {
            viewModel.setDistanceToShop(this, shopNumber)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadLocation()

        // Picking a shop ends the activity with RESULT_OK and the shop in the "selected shop key"
        // extra, for a caller that started it for a result.
        adapter = ProductAvailabilityAdapterNew(mutableListOf(), context, { selectedShop ->
            requireActivity().run {
                val intent = Intent().apply {
                    putExtra("selected shop key", selectedShop as Serializable)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        },
            viewModel.observeFullOpenHoursExpanded,
            viewModel::onExpandOpenHoursClicked,
            deliveryHelper.getAvailabilityShopNumber()
        )
        binding.shopsList.adapter = adapter
        activity?.hideKeyboard()
    }
}
