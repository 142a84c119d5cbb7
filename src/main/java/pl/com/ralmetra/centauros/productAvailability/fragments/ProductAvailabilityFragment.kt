/*
 * Lists the shops that stock one product, with each shop's distance from the user, and lets the
 * user pick one as the delivery shop. The location permission request in onViewCreated ends by
 * posting a location, or null, to viewModel.userLocation. That value either reloads the selected
 * shop's availability or runs a shop search, and search-text changes run the same refresh. Each
 * availability update rebuilds adapterItems from scratch: a nearest-label block for the selected
 * shop first, then the other shops. Choosing a shop, directly or through the single-shop screen's
 * result, waits for basket details before saving it as the delivery shop and broadcasting the
 * change.
 */
package pl.com.ralmetra.centauros.productAvailability.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard as closeKeyboard
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.basic.extensions.getTypedValue as inputText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.location.LocationHelper
import pl.com.ralmetra.centauros.basic.location.UserLocation
import pl.com.ralmetra.centauros.basic.utils.Logger as AppLogger
import pl.com.ralmetra.centauros.basic.permissions.PermissionHelper
import pl.com.ralmetra.centauros.basic.viewModels.BasketViewModel
import pl.com.ralmetra.centauros.delivery.SingleShopActivity
import pl.com.ralmetra.centauros.delivery.model.DeliveryStatus
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.productAvailability.adapters.ProductAvailabilityAdapter
import pl.com.ralmetra.centauros.productAvailability.adapters.ProductAvailabilityListener
import pl.com.ralmetra.centauros.productAvailability.databinding.ProductAvailabilityBinding
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityViewTypes
import pl.com.ralmetra.centauros.productAvailability.model.ProductAvailabilityAdapterHelper
import pl.com.ralmetra.centauros.productAvailability.model.Shop
import pl.com.ralmetra.centauros.productAvailability.model.toShopInformationV5
import pl.com.ralmetra.centauros.productAvailability.viewModels.ProductAvailabilityViewModel

@AndroidEntryPoint
class ProductAvailabilityFragment : Hilt_ProductAvailabilityFragment<ProductAvailabilityViewModel, ProductAvailabilityBinding>() {

    override val viewModelClass: Class<ProductAvailabilityViewModel> = ProductAvailabilityViewModel::class.java

    /**
     * ViewModelProvider(this) scopes this BasketViewModel to the fragment, not to its activity.
     */
    private val basketViewModel: BasketViewModel by lazy { ViewModelProvider(this).get(BasketViewModel::class.java) }

    @Inject
    lateinit var deliveryHelper: DeliveryHelper

    @Inject
    lateinit var broadcastHelper: BroadcastHelper

    @Inject
    lateinit var permissionHelper: PermissionHelper

    @Inject
    lateinit var locationHelper: LocationHelper

    private var adapter: ProductAvailabilityAdapter? = null
    /**
     * Stays 0 when no argument was passed, and refreshSearch does nothing while it is 0.
     */
    private var productId: Int = 0
    private var adapterListener: ProductAvailabilityListener? = null
    /**
     * Reused for every rebuild: refreshShopAdapter clears it, refills it and hands it to the
     * adapter.
     */
    private val adapterItems = mutableListOf<ProductAvailabilityAdapterHelper>()
    /**
     * Makes the rationale dialog appear at most once per fragment instance.
     */
    private var showRationale: Boolean = true
    /**
     * Holds both search-input subscriptions so onDestroyView can drop them together.
     */
    private val searchDisposables = CompositeDisposable()
    /**
     * Read live from the view model on each access, so it is null until a location has been posted
     * and after a denial or location error.
     */
    private val userLatLng: LatLng?
        get() = viewModel.userLocation.value

    override fun initUi() {
        observeSearchInput()
        observeViewModel()
    }

    /**
     * Adds the selected shop under a nearest label, but only when a shop is selected (number not
     * 0), the search text is non-null and empty, and that shop's availability has loaded. Hours
     * and distance are filled in first, so the adapter receives the item ready to show.
     */
    private fun addNearestLabel() {
        if (deliveryHelper.getSelectedShopNumber() != 0) {
            val searchText: CharSequence? = binding.searchInput.text
            if (searchText != null && searchText.isEmpty() && viewModel.selectedShopAvailability.value != null) {
                adapterItems.add(ProductAvailabilityAdapterHelper(ProductAvailabilityViewTypes.NEAREST_LABEL, null))
                val nearestShop = viewModel.selectedShopAvailability.value?.shop
                if (nearestShop != null) {
                    nearestShop.openHours = nearestShop.formattedHours ?: ""
                }
                // Distance, in kilometres, is computed only once the user location is known.
                if (userLatLng != null && nearestShop != null) {
                    nearestShop.distance = calculateDistance(
                        nearestShop.shopNumber,
                        userLatLng!!,
                        LatLng(
                            nearestShop.shopLocation.latitude!!,
                            nearestShop.shopLocation.longitude!!
                        )
                    )
                }
                adapterItems.add(
                    ProductAvailabilityAdapterHelper(
                        ProductAvailabilityViewTypes.SHOP,
                        nearestShop,
                        viewModel.selectedShopAvailability.value?.productAvailability
                    )
                )
            }
        }
    }

    /**
     * Appends the shops from the availability result, skipping a shop only when it is the selected
     * one and addNearestLabel has already added it. Example: with shop 12 selected and an empty
     * search box, shop 12 is skipped; once "abc" is typed, shop 12 appears among the results like
     * any other shop.
     */
    private fun addShopItems() {
        viewModel.availability.value?.shops?.forEach {
            // The selected shop is already listed under the nearest label when there is no search text
            if (viewModel.selectedShopAvailability.value?.shop?.shopNumber != it.shop.shopNumber || deliveryHelper.getSelectedShopNumber() == 0 ||
                binding.searchInput.text?.isEmpty() != true
            ) {
                // Shops without formatted hours get an empty string.
                it.shop.openHours = it.shop.formattedHours ?: ""
                // Without a location the previous distance value is left untouched; with one, the
                // distance is also saved in the view model.
                userLatLng?.also { location ->
                    it.shop.distance = calculateDistance(
                        it.shop.shopNumber,
                        location,
                        LatLng(it.shop.shopLocation.latitude!!, it.shop.shopLocation.longitude!!)
                    )
                }
                adapterItems.add(ProductAvailabilityAdapterHelper(ProductAvailabilityViewTypes.SHOP, it.shop, it.productAvailability))
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun observeSearchInput() {
        binding
            .searchInput
            .textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map(TextToStringMapper)
            .distinctUntilChanged()
            .skip(1)
            .subscribe { refreshSearch() }.also { searchDisposables.add(it) }
        // An editor action, such as the keyboard's search key, refreshes at once without the
        // debounce and closes the keyboard.
        binding.searchInput.editorActionEvents()
            .subscribe {
                refreshSearch()
                closeKeyboard()
            }.also { searchDisposables.add(it) }
    }

    /**
     * Clears the stored delivery state, requests the new shop's availability, stores the new shop,
     * resets the basket's changed items and broadcasts. The availability result later fires the
     * selectedShopAvailability observer, which resets the search and rebuilds the list.
     */
    private fun setInShopDelivery(shopInformation: ShopInformationV5) {
        deliveryHelper.clear()
        viewModel.loadSelectedShopAvailability(shopInformation.shippingDestination, productId)
        AppLogger.log("setInShopDelivery")
        deliveryHelper.saveDeliveryShop(shopInformation)
        basketViewModel.changedItems.clear()
        broadcastHelper.sendBroadcast()
    }

    private fun confirmDelivery(shop: ShopInformationV5) {
        // Earlier observers are removed first so repeated selections do not stack and commit a
        // shop more than once.
        basketViewModel.basketItems.removeObservers(viewLifecycleOwner)
        basketViewModel.basketItems.observe(viewLifecycleOwner) {
            // Each basket emission reloads basket details for the shop. A non-null result commits
            // the shop; null only hides the progress bar.
            viewModel.loadBasketDetails(shop.shippingDestination, null).observe(viewLifecycleOwner) { items ->
                if (items == null) {
                    binding.productAvailabilityProgressBar.hide()
                } else {
                    binding.productAvailabilityProgressBar.hide()
                    setInShopDelivery(shop)
                }
            }
        }
    }

    private fun calculateDistance(shopId: Int, start: LatLng, end: LatLng): Double {
        // SphericalUtil returns metres along the sphere, and dividing by 1000 gives kilometres;
        // for example, 2500 m becomes 2.5. The value is also stored per shop in the view model.
        val distance = SphericalUtil.computeDistanceBetween(start, end) / 1000
        viewModel.saveShopDistance(distance, shopId)
        return distance
    }

    /**
     * An empty result for a typed search shows the not-available view instead of the list. New
     * results scroll back to the top. Without search text the items are rebuilt and the list is
     * shown.
     */
    private fun updateListVisibility() {
        // Nothing happens when availability or its shop list is null; inside run, isEmpty refers
        // to the shop list.
        viewModel.availability.value?.shops?.run {
            if (hasSearchText()) {
                if (isEmpty()) {
                    binding.productAvailabilityShopListRv.hide()
                    binding.notAvailableOnline.show()
                } else {
                    refreshShopAdapter()
                    binding.productAvailabilityShopListRv.scrollToPosition(0)
                    binding.productAvailabilityShopListRv.show()
                    binding.notAvailableOnline.hide()
                }
            } else {
                refreshShopAdapter()
                binding.productAvailabilityShopListRv.show()
                binding.notAvailableOnline.hide()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this) {
            // A null loading value counts as not loading.
            binding.productAvailabilityProgressBar.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        viewModel.availability.observe(this) {
            updateListVisibility()
        }

        // Fires for every posted value, null included. With a selected shop, that shop's
        // availability is fetched, and its observer then refreshes the search; otherwise the
        // search refreshes directly.
        viewModel.userLocation.observe(this) {
            if (deliveryHelper.getSelectedShopNumber() != 0) {
                viewModel.loadSelectedShopAvailability(deliveryHelper.getSelectedShopNumber(), productId)
            } else {
                refreshSearch()
            }
        }

        // Clearing the search text makes the refresh and rebuild include the nearest-label block.
        viewModel.selectedShopAvailability.observe(this) {
            binding.searchInput.text?.clear()
            activity?.hideKeyboard()
            binding.searchInput.clearFocus()
            refreshSearch()
        }
    }

    /**
     * Null text counts as no search text.
     */
    private fun hasSearchText() = binding.searchInput.text?.isNotEmpty() == true

    /**
     * Only the first denial shows the explanation dialog; later denials go unexplained.
     */
    private fun onPermissionRationale(scope: ExplainScope, deniedList: List<String>) {
        if (showRationale) {
            scope.showRequestReasonDialog(
                deniedList,
                getString(R.string.request_location_permission),
                getString(R.string.cancel)
            )
            showRationale = false
        }
    }

    /**
     * Every outcome posts to userLocation: a LatLng on success, or null on denial or location
     * error. The null still triggers the observer, so the list loads even without a location.
     */
    private fun onPermissionResult(isGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (isGranted) {
            locationHelper.requestLocation(requireContext(), object : LocationHelper.LocationCallback {
                override fun onLocationFound(location: UserLocation) {
                    // postValue is used because the callback's thread is not guaranteed to be the
                    // main thread.
                    viewModel.userLocation.postValue(LatLng(location.latitude, location.longitude))
                }

                override fun onLocationError(errorMessage: String?) {
                    viewModel.userLocation.postValue(null)
                }
            })
        } else {
            viewModel.userLocation.postValue(null)
        }
    }

    fun requestLocationPermission() {
        PermissionX
            .init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
            .onExplainRequestReason { scope, deniedList -> onPermissionRationale(scope, deniedList) }
            .request { isGranted, grantedList, deniedList -> onPermissionResult(isGranted, grantedList, deniedList) }
    }

    /**
     * Search text takes priority. Without it and without a location, the default shop's
     * availability is loaded; otherwise shops are searched near the user.
     */
    private fun refreshSearch() {
        if (productId != 0) {
            when {
                hasSearchText() -> viewModel.searchShops(productId, query = binding.searchInput.inputText())
                userLatLng == null -> viewModel.loadDefaultAvailability(deliveryHelper.defaultShopNumber, productId)
                else -> viewModel.searchShops(productId, userLatLng)
            }
        }
    }

    /**
     * The nearest-label block is added before the other shops so it sits at the top, and
     * notifyDataSetChanged redraws every row.
     */
    private fun refreshShopAdapter() {
        adapterItems.clear()
        addNearestLabel()
        addShopItems()
        adapter?.setItems(adapterItems)
        adapter?.setSelectedShopNumber(deliveryHelper.getSelectedShopNumber())
        adapter?.notifyDataSetChanged()
    }

    private fun openSingleShop(singleShopInformation: ShopInformationV5) {
        // The result returns to onActivityResult under ACTIVITY_RESULT_CODE. The main shop number
        // falls back to 0 when no availability has loaded.
        startActivityForResult(
            SingleShopActivity.createIntent(
                requireActivity(),
                DeliveryStatus.ENABLED,
                singleShopInformation,
                viewModel.availability.value?.mainShop?.shopNumber ?: 0
            ),
            ACTIVITY_RESULT_CODE
        )
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?) =
        ProductAvailabilityBinding.inflate(layoutInflater, container, false)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result that carries a shop confirms it as the delivery shop; the progress bar
        // shown here is hidden in confirmDelivery's callback.
        if (requestCode == ACTIVITY_RESULT_CODE && resultCode == Activity.RESULT_OK) {
            binding.productAvailabilityProgressBar.show()
            data?.getParcelableExtra<ShopInformationV5>("KEY_SHOP_SINGLE_INFORMATION")?.apply {
                confirmDelivery(this)
            }
        } else if (requestCode == ACTIVITY_RESULT_CODE && resultCode == 101) {
            binding.searchInput.requestFocus()
        } else {
            activity?.hideKeyboard()
            binding.searchInput.clearFocus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key matches the one newInstance writes.
            productId = it.getInt(ProductAvailabilityFragment.PRODUCT_ID_KEY)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The permission result arrives asynchronously, after the listener and adapter below are
        // set up.
        requestLocationPermission()
        adapterListener = object : ProductAvailabilityListener {
            override fun onShopDetailsClick(shop: Shop) {
                adapter?.setSelectedShopNumber(shop.shippingDestination)
                // The progress bar is shown and hidden around starting the activity, not around
                // loading the shop.
                binding.productAvailabilityProgressBar.show()
                openSingleShop(shop.toShopInformationV5())
                binding.productAvailabilityProgressBar.hide()
            }

            override fun onShopSelected(shop: Shop) {
                // Marks the shop in the list, passes it to the view model, then waits for basket
                // details before saving it.
                adapter?.setSelectedShopNumber(shop.shippingDestination)
                viewModel.selectShop(shop.toShopInformationV5())
                confirmDelivery(shop.toShopInformationV5())
            }
        }
        // Starts empty; refreshShopAdapter fills it.
        adapter = ProductAvailabilityAdapter(ArrayList(), adapterListener as ProductAvailabilityListener, context)
        binding.productAvailabilityShopListRv.adapter = adapter
        activity?.hideKeyboard()
    }

    override fun onDestroyView() {
        // Unlike dispose, clear leaves the container usable for later subscriptions.
        searchDisposables.clear()
        super.onDestroyView()
    }

    companion object Factory {
        private const val PRODUCT_ID_KEY = "ProductAvailabilityFragment:PRODUCT_ID"
        /**
         * Matches the single-shop screen's result in onActivityResult.
         */
        private const val ACTIVITY_RESULT_CODE = 10

        fun newInstance(productId: Int): ProductAvailabilityFragment =
            ProductAvailabilityFragment().apply {
                arguments = bundleOf(PRODUCT_ID_KEY to productId)
            }
    }
}
