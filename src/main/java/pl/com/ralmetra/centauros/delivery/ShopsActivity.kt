/*
 * Lets the user browse or pick a shop, switching one fragment container between a shop list and a
 * map, and returns the chosen shop to the caller as an activity result. Callers build the
 * launching intent with prepareIntent, and activityCrated reads those extras, picks the starting
 * list or map mode in ShopsViewModel, wires the toolbar, tabs, search input, product header and
 * observers, and then loads shops. LiveData from the view model drives the screen: the load state
 * toggles the spinner against the container, the mode state swaps fragments through showFragment,
 * and the selection events finish the activity with a result. The caller's settings, calendar and
 * product flags decide titles, tab labels, the starting mode and which fragment goes on the back
 * stack, and onBackPressed undoes that push by flipping the mode.
 */
package pl.com.ralmetra.centauros.delivery

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.checkoutV6.model.CustomerBasketAvailability
import pl.com.ralmetra.centauros.databinding.ActivityShopsBinding
import pl.com.ralmetra.centauros.delivery.fragments.ShopHmsMapFragment
import pl.com.ralmetra.centauros.delivery.fragments.ShopListFragmentV6
import pl.com.ralmetra.centauros.delivery.fragments.ShopMapFragmentV6
import pl.com.ralmetra.centauros.delivery.model.DeliveryStatus
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.delivery.model.ShopModeState
import pl.com.ralmetra.centauros.delivery.viewModel.ShopsViewModel
import pl.com.ralmetra.centauros.productAvailability.fragments.ProductAvailabilityFragmentNew
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.utils.EventObserver

@AndroidEntryPoint
class ShopsActivity : Hilt_ShopsActivity<ShopsViewModel, ActivityShopsBinding>() {

    companion object {
        /**
         * These public keys name the extras of the result intent built in finishAndReturnShop, so
         * callers read the chosen shop, the method name and the nearby position under them.
         */
        const val KEY_SHOP_INFORMATION = "KEY_SHOP_INFORMATION"
        const val KEY_METHOD = "KEY_METHOD"
        const val KEY_POSITION_NEARBY = "KEY_POSITION_NEARBY"
        /**
         * Private launch keys carry the class name as a prefix; prepareIntent writes them and
         * activityCrated, showList, showMap and isShowOnly read them back.
         */
        private const val KEY_DELIVERY_STATUS = "ShopsActivity:KEY_DELIVERY_STATUS"
        private const val KEY_HEADER_TEXT = "ShopsActivity:KEY_HEADER_TEXT"
        private const val KEY_SHOW_ONLY = "ShopsActivity:KEY_SHOW_ONLY"
        private const val KEY_IS_FROM_SETTING = "ShopsActivity:KEY_IS_FROM_SETTING"
        private const val KEY_IS_FROM_CALENDAR = "ShopsActivity:KEY_IS_FROM_CALENDAR"
        private const val KEY_IS_FROM_PRODUCT_CARD = "ShopsActivity:KEY_IS_FROM_PRODUCT_CARD"
        private const val KEY_IS_PRODUCT = "ShopsActivity:KEY_IS_PRODUCT"
        private const val KEY_CART_ITEMS = "ShopsActivity:KEY_CART_ITEMS"
        private const val KEY_SHOP_ID = "ShopsActivity:KEY_SHOP_ID"

        /**
         * Each tag serves both as the fragment manager tag and as the back stack entry name, so
         * showFragment can find an existing instance with findFragmentByTag.
         */
        private const val TAG_LIST_FRAGMENT = "ShopsActivity:TAG_LIST_FRAGMENT"
        private const val TAG_MAP_FRAGMENT = "ShopsActivity:TAG_MAP_FRAGMENT"

        /**
         * Lives in the companion object, so it is shared by every instance; when it is true, the
         * next onResume resets it to false and reloads shops once.
         */
        var canCheckLocation = false

        /**
         * With every default, the screen opens in map mode with no product. Product and cart items
         * are cast to Serializable so that the Serializable overload of putExtra is chosen, and
         * null values come back as null through the safe casts in activityCrated.
         */
        fun prepareIntent(
            context: Context,
            deliveryStatus: DeliveryStatus = DeliveryStatus.DEFAULT,
            headerText: String = "",
            isShowOnly: Boolean = false,
            isFromSettings: Boolean = false,
            isFromCalendar: Boolean = false,
            isFromProductCard: Boolean = false,
            product: Product? = null,
            cartItems: ArrayList<CustomerBasketAvailability>? = null,
            shopId: String? = null
        ): Intent =
                Intent(context, ShopsActivity::class.java)
                    .putExtra(KEY_DELIVERY_STATUS, deliveryStatus)
                    .putExtra(KEY_HEADER_TEXT, headerText)
                    .putExtra(KEY_SHOW_ONLY, isShowOnly)
                    .putExtra(KEY_IS_FROM_SETTING, isFromSettings)
                    .putExtra(KEY_IS_FROM_CALENDAR, isFromCalendar)
                    .putExtra(KEY_IS_FROM_PRODUCT_CARD, isFromProductCard)
                    .putExtra(KEY_IS_PRODUCT, product as Serializable?)
                    .putExtra(KEY_CART_ITEMS, cartItems as Serializable?)
                    .putExtra(KEY_SHOP_ID, shopId)
    }

    override val analyticsName: String by lazy { getString(R.string.title_activity_reviewer_club) }

    override val viewModelClass = ShopsViewModel::class.java

    /**
     * Copies of the caller's flags, overwritten from the intent in activityCrated before any setup
     * method reads them.
     */
    private var deliveryStatus: DeliveryStatus = DeliveryStatus.DEFAULT
    private var shopId: String? = null
    private var isFromSetting: Boolean = false
    private var isFromCalendar: Boolean = false
    private var isFromProductCard: Boolean = false
    private var product: Product? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityShopsBinding {
        return ActivityShopsBinding.inflate(layoutInflater, container, false)
    }

    @Inject
    lateinit var providersAvailabilityHelper: ProvidersAvailabilityHelper
    @Inject
    lateinit var locationHelper: LocationHelper
    /**
     * Light mode is forced for the calendar flow before super.onCreate, so the delegate applies it
     * while the activity is being created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (intent?.getBooleanExtra(KEY_IS_FROM_CALENDAR, false) == true) {
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Extras are read into fields first because setToolbar, setTabs, initProductView and loadShops
     * all branch on them. The mode is set before initViewModel registers its observer, and that
     * observer then receives the latest mode and shows the first fragment.
     */
    override fun activityCrated() {
        deliveryStatus = intent.getSerializableExtra(KEY_DELIVERY_STATUS) as DeliveryStatus
        isFromSetting = intent?.getBooleanExtra(KEY_IS_FROM_SETTING, false) ?: false
        isFromCalendar = intent?.getBooleanExtra(KEY_IS_FROM_CALENDAR, false) ?: false
        isFromProductCard = intent?.getBooleanExtra(KEY_IS_FROM_PRODUCT_CARD, false) ?: false
        shopId = intent?.getStringExtra(KEY_SHOP_ID)

        // The settings and calendar flows drop the search field's end icon entirely.
        if (isFromCalendar || isFromSetting) {
            binding.appBarLayoutContainer.searchInputContainer.apply {
                endIconMode = TextInputLayout.END_ICON_NONE
                endIconDrawable = null
            }
        }

        product = intent?.getSerializableExtra(KEY_IS_PRODUCT) as? Product
        // The safe cast leaves the view model's cart list null when the caller passed no cart
        // items.
        viewModel.cartItem = intent?.getSerializableExtra(KEY_CART_ITEMS) as? ArrayList<CustomerBasketAvailability>

        // Settings, calendar and product flows always start in list mode. Otherwise a null or
        // empty shopId starts the map, and any non-empty id such as "A1" starts the list.
        if (isFromSetting || isFromCalendar || product != null) {
            viewModel.showListMode()
        } else {
            if (shopId.isNullOrEmpty()) {
                viewModel.showMapMode()
            } else {
                viewModel.showListMode()
            }
        }
        setToolbar()
        setTabs()
        initListeners()
        initProductView()
        initViewModel()
        loadShops()

        // The id is typed into the search input after initListeners has subscribed, so the
        // text-change stream passes it to viewModel.setSearchText and the list is filtered by it.
        shopId?.let {
            binding.appBarLayoutContainer.searchInput.setText(it)
        }
    }

    private fun setToolbar() {
        binding.appBarLayoutContainer.apply {
            toolbar.setNavigationOnClickListener {
                finish()
            }
            // The checks are ordered: settings wins over calendar, calendar wins over product, and
            // the change-shop title is the fallback.
            toolbar.title = when {
                isFromSetting -> getString(R.string.title_map_find_find_shop)
                isFromCalendar -> getString(R.string.survey_planner_title)
                product != null -> getString(R.string.check_availability_new)
                else -> getString(R.string.title_map_change_shop)
            }
            setSupportActionBar(toolbar)
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowHomeEnabled(true)
            }
            // Tints the navigation arrow drawn by the support action bar with the theme-aware
            // color.
            toolbar.navigationIcon?.setColorFilter(
                resources.getColor(R.color.black_opacity60white),
                PorterDuff.Mode.SRC_ATOP
            )
            // Starts hidden; the text-change subscription in initListeners shows it once the input
            // is non-empty.
            searchInputContainer.isEndIconVisible = false
        }
    }

    private fun setTabs() {
        with(binding.appBarLayoutContainer) {
            // From a product card the tabs are hidden and get no listener, so the user cannot
            // switch modes from the tabs.
            if (isFromProductCard) {
                tabs.hide()
            } else {
                // For a product the labels swap so that tab 0 reads map and tab 1 reads list. Tab
                // 1 is selected before the listener is attached, so this select does not fire it,
                // and the mode stays the list set in activityCrated.
                if (product != null) {
                    tabs.getTabAt(0)?.text = getString(R.string.generic_map_label)
                    tabs.getTabAt(1)?.apply {
                        text = getString(R.string.generic_list_label)
                        select()
                    }
                }
                tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // Without a product, tab 0 means list and tab 1 means map. With a product
                        // the mapping is reversed to match the swapped labels.
                        when (tab?.position) {
                            0 -> {
                                if (product == null) {
                                    viewModel.showListMode()
                                } else {
                                    viewModel.showMapMode()
                                }
                            }
                            1 -> {
                                if (product == null) {
                                    viewModel.showMapMode()
                                } else {
                                    viewModel.showListMode()
                                }
                            }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                })
            }
        }
    }

    private fun initListeners() {
        binding.appBarLayoutContainer.apply {
            // Every text change, including the initial value emitted on subscribe, toggles the end
            // icon and hands the text to the view model.
            searchInput
                .textChanges()
                .map { it.toString() }
                .subscribe {
                    searchInputContainer.isEndIconVisible = it.isNotEmpty()
                    viewModel.setSearchText(it)
                }
            // An editor action sends the current text with the second argument true and then hides
            // the keyboard.
            searchInput
                .editorActionEvents()
                .subscribe {
                    viewModel.setSearchText(searchInput.text.toString(), true)
                    this@ShopsActivity.hideKeyboard()
                }
        }
    }

    /**
     * Runs only when a product was passed; the product header stays hidden otherwise.
     */
    private fun initProductView() {
        product?.let { product ->
            binding.appBarLayoutContainer.productMicroView.apply {
                // Loads the medium image of the first picture through ImageUtils.fixUrl. With no
                // pictures, an empty URL is loaded and the placeholder or error drawable is shown.
                Glide.with(productImage)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .placeholder(R.drawable.ic_allowances_no_photos)
                            .error(
                                AppCompatResources.getDrawable(
                                    context,
                                    R.drawable.ic_allowances_no_photos
                                )
                            )
                    )
                    .load(ImageUtils.fixUrl(product.pictures?.firstOrNull()?.medium ?: ""))
                    .centerInside()
                    .into(productImage)
                productImage.contentDescription = product.pictures?.firstOrNull()?.alt
                productName.text = "${product.brand} ${product.name}"
                product.caption?.let {
                    // Only the first character of the caption is uppercased, and the rest is kept
                    // as it is.
                    productDescription.text = it.replaceFirstChar { char -> char.uppercase() }
                }
                root.show()
            }
        }
    }

    private fun initViewModel() {
        // Loading hides the container behind the spinner, an error hides both, and a finished load
        // shows the container.
        viewModel.observeLoadShopsState.observe(this) { state ->
            when (state) {
                is ShopsViewModel.LoadShopsState.Loading -> {
                    showLoading()
                }
                is ShopsViewModel.LoadShopsState.Error -> {
                    showError(state.errorMessage)
                }
                is ShopsViewModel.LoadShopsState.ShopsLoaded -> {
                    shopsLoaded()
                }
            }
        }

        viewModel.observeModeState.observe(this) { state ->
            when (state) {
                ShopModeState.MODE_LIST -> {
                    showList()
                }
                ShopModeState.MODE_MAP -> {
                    showMap()
                }
            }
        }

        // In a product flow the selected shop is returned under "selected shop key" and the
        // activity finishes. In list mode, tab 1 is then selected; without a product that tab's
        // listener switches to the map.
        viewModel.observeShopSelectedEvent.observe(this) {
            if (product != null) {
                val intent = Intent()
                intent.putExtra("selected shop key", it)
                setResult(RESULT_OK, intent)
                finish()
            }
            if (viewModel.observeModeState.value == ShopModeState.MODE_LIST) {
                binding.appBarLayoutContainer.tabs.getTabAt(1)?.select()
            }
        }

        // A shop confirmed by the view model ends the screen through finishAndReturnShop.
        viewModel.returnSelectedShopEvent.observe(this, EventObserver {
            finishAndReturnShop(it)
        })
    }

    private fun showLoading() {
        binding.loading.visibility = View.VISIBLE
        binding.fragmentContainer.visibility = View.GONE
    }

    private fun showError(errorMessage: String?) {
        binding.loading.visibility = View.GONE
        binding.fragmentContainer.visibility = View.GONE
        // Falls back to the generic loading error text when the state carries no message.
        TSnackBarHelper.showNegative(
            snackBarBaseView(),
            errorMessage ?: getString(R.string.shops_loading_error))
    }

    private fun shopsLoaded() {
        binding.loading.visibility = View.GONE
        binding.fragmentContainer.visibility = View.VISIBLE
    }

    /**
     * Reads from the extras bundle and yields false when the intent has no extras; only the HMS
     * map fragment receives this value.
     */
    private fun isShowOnly(): Boolean = intent.extras?.getBoolean(
        KEY_SHOW_ONLY,
        false) ?: false


    private fun showList() {
        val headerText = intent.getStringExtra(KEY_HEADER_TEXT) ?: ""
        // A product shows its availability list in place of the shop list.
        val fragment = product?.let {
            ProductAvailabilityFragmentNew.newInstance(it)
        } ?: ShopListFragmentV6.start(
            headerText,
            deliveryStatus,
            isFromSetting,
            isFromCalendar,
        )
        // In the settings and calendar flows the map was pushed on top of the list, so popping it
        // reveals the list again. In the default flow the list is pushed onto the back stack; in a
        // product flow it replaces the container without a back stack entry.
        if (supportFragmentManager.backStackEntryCount > 0 && (isFromSetting || isFromCalendar)) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            showFragment(TAG_LIST_FRAGMENT, !isFromSetting && !isFromCalendar && product == null) { fragment }
        }
    }

    fun showMap() {
        val headerText = intent.getStringExtra(KEY_HEADER_TEXT) as String
        // The map implementation follows the available mobile services provider: HMS or Google.
        val fragment =  when(providersAvailabilityHelper.getProvider()) {
            ProvidersAvailabilityHelper.Provider.HMS -> {
                ShopHmsMapFragment.start(headerText, isShowOnly(), isFromSettings = isFromSetting)
            }
            ProvidersAvailabilityHelper.Provider.GOOGLE -> {
                ShopMapFragmentV6.start(headerText, isFromSetting, product)
            }
        }

        // This mirrors showList. In the default flow the map is the base fragment, so a pushed
        // list is popped; the settings and calendar flows push the map instead. Example: default
        // flow, tap list (pushed), tap map, and the stack pops back to the map.
        if (supportFragmentManager.backStackEntryCount > 0 && !isFromSetting && !isFromCalendar) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            val shouldAddToBackStack = isFromSetting || isFromCalendar
            showFragment(TAG_MAP_FRAGMENT, shouldAddToBackStack) { fragment }
        }
    }

    /**
     * super is not called. With a back stack entry, the mode is flipped, and the mode observer's
     * showList or showMap pops the pushed fragment. With no entry, the activity finishes.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            if (isFromSetting || isFromCalendar) {
                // Selecting tab 0 keeps the tab strip in step with the list that showListMode
                // brings back.
                binding.appBarLayoutContainer.tabs.getTabAt(0)?.select()
                viewModel.showListMode()
            } else {
                viewModel.showMapMode()
            }
        } else {
            finish()
        }
    }

    private var searchInputLocationClickListener:(() -> Unit)? = null
    /**
     * Reuses an instance already registered under the tag and builds one through getFragment only
     * when none exists. It returns early when that instance already sits in the container, so
     * repeated mode events add no duplicate transactions. commit is scheduled rather than run at
     * once.
     */
    private fun showFragment(
        fragmentTag: String,
        isAddToBackStack: Boolean,
        getFragment: () -> Fragment,
    ) {
        var tmpFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        var newFragment =
            supportFragmentManager.findFragmentByTag(fragmentTag) as Fragment? ?: getFragment()

        if (tmpFragment != null && tmpFragment == newFragment) return

        // A fragment that is itself a click handler becomes the search input's location listener
        (newFragment as? () -> Unit)?.let {
            searchInputLocationClickListener = it
        }

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentContainer, newFragment, fragmentTag)
            if (isAddToBackStack) {
                addToBackStack(fragmentTag)
            }
            commit()
        }
    }

    /**
     * The shop is saved as recently selected before the result is set. The method goes out as its
     * enum name string, and the nearby position may be null.
     */
    private fun finishAndReturnShop(shop: ShopInformationV5) {
        viewModel.saveRecentlySelectedShop(shop)
        val intent = Intent()
        intent.putExtra(KEY_SHOP_INFORMATION, shop)
        intent.putExtra(KEY_METHOD, viewModel.selectedMethod.name)
        intent.putExtra(KEY_POSITION_NEARBY, viewModel.positionFromNearby as Serializable?)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Clearing the shared flag before reloading means a single request produces exactly one
     * reload.
     */
    override fun onResume() {
        super.onResume()
        if (canCheckLocation) {
            canCheckLocation = false
            loadShops()
        }
    }

    private fun loadShops() {
        // productId is null outside a product flow, so the plain shop list is requested.
        viewModel.loadShops(
            deliveryStatus,
            productId = product?.id
        )
        // The product's availability list asks for the location itself; a second request at once
        // would be refused.
        if (product != null) return
        // Asks for fine and coarse location. The request callback is empty, so grant results reach
        // no code in this activity.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .onExplainRequestReason { scope, deniedList ->
                if (shouldShowRationale)
                {
                    val message = getString(R.string.location_share_message)
                    val ok = getString(R.string.ok)
                    scope.showRequestReasonDialog(deniedList, message, ok)
                    // Clearing the flag limits the rationale dialog to the first denial on each
                    // activity instance.
                    shouldShowRationale = false
                }
            }
            .request { _, _, _ -> }
    }

    /**
     * Starts true and is cleared by the first rationale dialog shown in loadShops.
     */
    var shouldShowRationale : Boolean = true

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
