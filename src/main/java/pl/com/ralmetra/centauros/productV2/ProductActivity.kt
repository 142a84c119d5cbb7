/*
 * A product details screen. It copies the product id and analytics labels from intent extras into
 * the view model. It then observes the product LiveData, right away or after the enter transitions
 * end, and each product builds the image slider, badges, favourite icon, button listeners and the
 * `ProductFragment`. Visibility of the add-to-list button comes from the basket-state LiveData and
 * from a snackbar-visibility flow collected while resumed. A broadcast receiver, registered in
 * `onResume` and unregistered in `onPause`, refreshes the heart icon when the shopping list
 * changes. The companion builds launch intents, and only the transition variant adds the image and
 * transition-name extras that switch loading to wait for transitions.
 */
package pl.com.ralmetra.centauros.productV2

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraTransitionListener
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.safeSubList
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.vibrate
import pl.com.ralmetra.centauros.basic.extensions.visibleIfTrue
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.utils.prepareFilterContainerFromLink
import pl.com.ralmetra.centauros.basic.views.BasketView
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.catalogV6.model.BasketIconState
import pl.com.ralmetra.centauros.dashboard.VibrateOnProductIdUseCase
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.databinding.ActivityScrollProductBinding
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.productV2.adapters.ProductImageSliderAdapter
import pl.com.ralmetra.centauros.productV2.adapters.ProductRecyclerViewAdapter
import pl.com.ralmetra.centauros.productV2.fragments.ProductFragment
import pl.com.ralmetra.centauros.productV2.fragments.ProductImageSliderFragment
import pl.com.ralmetra.centauros.productV2.interfaces.ProductImagesSliderListener
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.ProductBadge
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productV2.model.toListProduct
import pl.com.ralmetra.centauros.productV2.viewModel.ProductViewModel
import pl.com.ralmetra.centauros.productsAddingAction.Working
import pl.com.ralmetra.centauros.searchV6.viewModels.AdditionalSearchInfo
import timber.log.Timber

private const val PRODUCT_ID = "product_id"
private const val IMAGE_URL = "image_url"
private const val TRANSITION_NAME = "transition_name"
private const val DASHBOARD_ELEMENT = "dashboard_element"
private const val ADDITIONAL_SEARCH_INFO = "additional_search_info"
private const val COLOR_VARIANTS_POSITION_VIEW_STATE = "color_variant_position_view_state"
private const val BASKET_ICON_STATE = "basket_icon_state"

@AndroidEntryPoint
class ProductActivity : Hilt_ProductActivity<ProductViewModel, ActivityScrollProductBinding>(),
    ProductImagesSliderListener, BasketView.BasketViewListener {

    /**
     * Passed as `screenName` to the add-to-list and basket quantity calls below.
     */
    override val analyticsName: String = "Szczegóły Produktu"

    /**
     * Holds the current add-to-list subscription. It is disposed before a new one starts, after
     * the delayed icon reset, and in `onDestroy`.
     */
    var listPlusDisposable: Disposable? = null

    /**
     * [hasShareElementEnterTransition] means that shared Element Transition has been started
     * It may be not running but it means it has been started: onTransitionStart() receives a call
     */
    private var hasShareElementEnterTransition = false

    override val viewModelClass: Class<ProductViewModel> = ProductViewModel::class.java
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = ActivityScrollProductBinding.inflate(inflater, container, false)

    /**
     * Resolved lazily from this activity's ViewModelProvider on first access.
     */
    private val productViewModel: ProductViewModel by lazy { ViewModelProvider(this).get(ProductViewModel::class.java) }
    @Inject
    lateinit var vibrateOnProductIdUseCase: VibrateOnProductIdUseCase

    /**
     * Replaced in `activityCrated` by the stocks view model entry or a fresh item. `loadProducts`
     * then overwrites its id and rossnetId with the loaded product's.
     */
    private var basketItem: BasketItem = BasketItem()
    /**
     * Names of slider lists already reported, so each list's ViewItemList event is logged at most
     * once per activity instance.
     */
    private var analyticsList: MutableList<String> = ArrayList()
    /**
     * Last keyboard state seen by the layout listener, so focus is cleared only when the keyboard
     * goes from shown to hidden.
     */
    private var wasKeyboardShown = false

    companion object {
        /**
         * The extra keys here must match the ones read in `activityCrated`. The color variant
         * state is read back with getParcelable.
         */
        @JvmStatic
        fun prepareIntent(
            context: Context,
            productId: Int,
            dashboardCardId: String? = null,
            analyticsTitle: String? = null,
            additionalSearchInfo: AdditionalSearchInfo? = null,
            colorVariantPositionViewState: Parcelable? = null
        ): Intent = Intent(context, ProductActivity::class.java).apply {
            putExtra("product_id", productId)
            putExtra("DASHBOARD_CARD_ID", dashboardCardId)
            putExtra("ANALYTICS_TITLE", analyticsTitle)
            putExtra("additional_search_info", additionalSearchInfo)
            putExtra("color_variant_position_view_state", colorVariantPositionViewState)
        }

        /**
         * Launches without image or transition-name extras, so `isIntentWithTransition` is false
         * and the product loads at once.
         */
        fun start(
            context: Context,
            productId: Int,
            dashboardCardId: String? = null,
            analyticsTitle: String? = null,
            additionalSearchInfo: AdditionalSearchInfo? = null,
            colorVariantPositionViewState: Parcelable? = null
        ) {
            context.startActivity(
                prepareIntent(
                    context = context,
                    productId = productId,
                    dashboardCardId = dashboardCardId,
                    analyticsTitle = analyticsTitle,
                    additionalSearchInfo = additionalSearchInfo,
                    colorVariantPositionViewState = colorVariantPositionViewState
                )
            )
        }

        fun startWithTransition(
            activity: Activity,
            id: Int,
            view: View,
            imageUrl: String,
            dashboardElement: DashboardElement? = null,
            basketIconState: BasketIconState = BasketIconState.SHOW_ICON,
            dashboardCardId: String? = null,
            analyticsTitle: String? = null,
            additionalSearchInfo: AdditionalSearchInfo? = null
        ) {
            // A view without a transition name yields an empty string, which makes
            // `isIntentWithTransition` false in the new activity.
            val transitionName = ViewCompat.getTransitionName(view).orEmpty()
            val intent = prepareIntentWithTransition(
                context = activity,
                productId = id,
                imageUrl = imageUrl,
                transitionName = transitionName,
                dashboardElement = dashboardElement,
                basketIconState = basketIconState,
                dashboardCardId = dashboardCardId,
                additionalSearchInfo = additionalSearchInfo
            ).apply { putExtra("ANALYTICS_TITLE", analyticsTitle) }
            // The clicked view is shared under the same name that was put into the intent.
            val optionsCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, transitionName)
            activity.startActivity(intent, optionsCompat.toBundle())
        }

        private fun prepareIntentWithTransition(
            context: Context,
            productId: Int,
            imageUrl: String,
            transitionName: String,
            dashboardElement: DashboardElement? = null,
            basketIconState: BasketIconState? = BasketIconState.SHOW_ICON,
            dashboardCardId: String? = null,
            additionalSearchInfo: AdditionalSearchInfo? = null
        ) = Intent(context, ProductActivity::class.java).apply {
            putExtra("product_id", productId)
            putExtra("image_url", imageUrl)
            putExtra("transition_name", transitionName)
            putExtra("dashboard_element", dashboardElement)
            putExtra("basket_icon_state", basketIconState)
            putExtra("DASHBOARD_CARD_ID", dashboardCardId)
            putExtra("additional_search_info", additionalSearchInfo)
        }

        /**
         * Matched in `onActivityResult` to read the chosen shop.
         */
        const val SHOP_REQUEST_CODE = 765
    }

    /**
     * True only when both the image URL and the transition name are non-empty.
     */
    private fun isIntentWithTransition(): Boolean =
        intent.getStringExtra("image_url").isNullOrEmpty().not()
                && intent.getStringExtra("transition_name").isNullOrEmpty().not()

    override fun snackBarBaseView(): View {
        return binding.toolbar
    }

    override fun onResume() {
        super.onResume()
        binding.loadingContent.hide()
        // Registered on every resume and paired with the unregister in `onPause`. Any broadcast
        // with this action reaches `receiver`.
        context.registerReceiver(receiver, IntentFilter("shoppingListChanged"), Context.RECEIVER_EXPORTED)
    }

    override fun onPause() {
        super.onPause()
        // Any exception from unregistering, such as the receiver not being registered, is logged
        // at debug level and not rethrown.
        try {
            unregisterReceiver(receiver)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }


    override fun activityCrated() {
        setSupportActionBar(binding.toolbar)
        selectedNavigationItemId = R.id.nav_search

        if (activity != null) {
            productViewModel.webApiViewProvider = this
        }

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }

        binding.toolbar.navigationIcon?.setColorFilter(
            resources.getColor(R.color.black_opacity60white),
            PorterDuff.Mode.SRC_ATOP
        )

        intent?.extras?.apply {
            // getInt returns 0 when the extra is missing.
            viewModel.productId = getInt("product_id")
            viewModel.cardName = getString("DASHBOARD_CARD_ID").orEmpty()
            viewModel.cardContent = getString("ANALYTICS_TITLE").orEmpty()
            viewModel.colorVariantPositionViewState =
                getParcelable("color_variant_position_view_state")
        }

        // A missing product id becomes -1 for the basket lookup.
        val id = viewModel.productId ?: -1
        // An existing basket entry is reused so its quantity stays in step with the stocks view
        // model; otherwise a new item carries only the id.
        basketItem = stocksViewModel.getItem(id) ?: BasketItem(id = id)

        setObservables()

        // Collection restarts on each resume and stops below RESUMED. The button shows only when
        // the basket state is SHOW_ICON and no snackbar is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                TSnackBarHelper.snackbarVisible.collect { snackbarVisible ->
                    binding.productAddToList.visibility =
                        if (canShowAddToBasket() && !snackbarVisible) View.VISIBLE else View.GONE
                }
            }
        }

        // On every scroll, each attached slider row with a visible area logs its ViewItemList
        // event once, keyed by its screen type name.
        binding.scrollView.setOnScrollChangeListener { _: View, _: Int, _: Int, _: Int, _: Int ->
            val recyclerView: RecyclerView = findViewById(R.id.product_recycler_view)!!
            for (i in 0 until recyclerView.childCount) {
                val view = recyclerView.getChildAt(i)
                val viewHolder = recyclerView.getChildViewHolder(view)
                if (viewHolder is ProductRecyclerViewAdapter.ProductSliderViewHolder) {
                    val currentView = Rect()
                    // A true result with a height above zero means part of the row is on screen.
                    if (view.getGlobalVisibleRect(currentView) && currentView.height() > 0) {
                        val screenType = viewHolder.screenType
                        val viewSlider = viewHolder.viewSlider
                        if (screenType != null && viewSlider != null) {
                            if (!analyticsList.contains(screenType.typeName)) {
                                analyticsHelper?.logEvent(AnalyticsEvents.ViewItemList(
                                        itemList = viewSlider.products.map { it.toListProduct() },
                                        itemListName = screenType.typeName,
                                        itemListId = screenType.typeId,
                                        numberOfResults = viewSlider.products.size
                                    ))
                                analyticsList.add(screenType.typeName)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * The keyboard counts as shown when the hidden part of the window exceeds 15% of the root's
     * height. For example, a root view 2000 px tall with a visible frame ending at 1400 gives 600;
     * against a 1900 px binding root the limit is 285, so the keyboard counts as shown.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        window.decorView.apply {
            viewTreeObserver?.addOnGlobalLayoutListener {
                val rect = Rect()
                binding.root.getWindowVisibleDisplayFrame(rect)

                val heightDiff = rootView.height - rect.bottom
                val isKeyboardShown = heightDiff > binding.root.height * 0.15
                if (isKeyboardShown != wasKeyboardShown) {
                    wasKeyboardShown = isKeyboardShown

                    // When the keyboard hides, the focused view loses focus, e.g. the quantity
                    // field.
                    if (!isKeyboardShown) {
                        findFocus()?.clearFocus()
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu is cleared after the base class fills it, so this screen shows no options
        // items.
        return super.onCreateOptionsMenu(menu).also { menu?.clear() }
    }

    override fun onBackPressed() {
        binding.productAddToFavourite.visibility = View.GONE
        super.onBackPressed()
    }

    /**
     * Runs on each product emission, so every click listener is replaced rather than stacked.
     */
    private fun setListener() = with(binding) {
        productAddToList.setOnClickListener {
            // The quantity comes from any view with this id inside the root. Empty or non-numeric
            // text gives null, and the click then does nothing.
            val quantity = root.findViewById<EditText>(R.id.quantity)
                ?.text
                ?.toString()
                ?.takeIf { it.isNotEmpty() }
                ?.toIntOrNull()

            quantity?.let { onClickAddToListPlus(it) }
        }

        productAddToFavourite.apply {
            bringToFront()
            setOnClickListener {
                // Nothing happens before the product has loaded. Only the first promotion is
                // carried into the SliderProduct.
                productViewModel.getProduct().value?.let { product ->
                    val sliderProduct = SliderProduct(
                        id = product.id,
                        rossnetId = product.rossnetId,
                        pictures = product.pictures,
                        navigateUrl = product.navigateUrl,
                        name = product.name,
                        oldPrice = product.oldPrice,
                        price = product.price,
                        pricePerUnit = product.pricePerUnit,
                        brand = product.brand,
                        caption = product.caption,
                        unit = product.unit,
                        averageRating = product.averageRating,
                        totalReviews = product.totalReviews,
                        availability = product.availability,
                        premiereDate = product.premiereDate,
                        promotion = product.promotions.firstOrNull(),
                        attributes = product.attributes,
                        videoId = product.videoId,
                        cmpType = product.cmpType,
                        loyaltyPrice = product.loyaltyPrice,
                        loyaltyPricePerUnit = product.loyaltyPricePerUnit,
                        eanNumber = product.eanNumber,
                        category = product.category,
                        cmpDescription = product.cmpDescription
                    )
                    onClickAddToFavorite(
                        sliderProduct,
                        null,
                        ScreenType.PRODUCT,
                        DashboardCardInfo(
                            dashboardName = productViewModel.cardName,
                            contentName = productViewModel.cardContent
                        ),
                        null,
                        0
                    )
                }
            }
        }

        productShare.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, "http://www.shop.example${productViewModel.getProduct().value?.navigateUrl}")
            }
            startActivity(Intent.createChooser(shareIntent, "Udostępnij"))
            // A missing product id is logged as -1.
            firebaseAnalytics.logEvent(
                AnalyticsEvents.Share(
                    itemId = productViewModel.productId ?: -1,
                    itemCategory = productViewModel.getProduct().value?.category
                )
            )
        }
    }

    /**
     * With transition extras, loading waits until the enter transitions end; otherwise it starts
     * now.
     */
    private fun setObservables() {
        if (isIntentWithTransition()) {
            doAfterEnterTransitionEnd {
                // shared element transition has ended, we can continue our work
                loadProducts()
            }
        } else {
            loadProducts()
        }

        // True shows the loading overlay, false hides it.
        viewModel.progressLiveData.observe(this) { event ->
            when {
                event -> binding.loadingContent.show()
                else -> binding.loadingContent.hide()
            }
        }
        observeBasketState()
    }

    /**
     * A null product closes the screen. Each non-null emission reruns the whole setup, including a
     * new `ProductFragment`.
     */
    private fun loadProducts() {
        productViewModel.getProduct().observe(this) { product ->
            if (product == null) {
                finish()
            } else {
                prepareViewPager(product)
                // Reads the id from the LiveData's current value, not from the lambda argument;
                // the non-null assertion throws if that value is null.
                vibrateOnProductIdUseCase.vibrateOnProductId(productViewModel.getProduct().value?.id!!)
                basketItem.id = productViewModel.getProduct().value?.id!!
                basketItem.rossnetId = productViewModel.getProduct().value?.rossnetId!!
                setFavouriteIcon()
                setListener()
                setPromotionLabels(product.badges)
                changeFragment(
                    ProductFragment.newInstance(),
                    false,
                    ""
                )
            }
        }
    }

    /**
     * The badge row is hidden when the list is empty. `safeSubList(0, 3)` selects which badges are
     * shown. A click logs BadgeClick when the product id is known, then opens the catalog filtered
     * by the badge's relative link.
     */
    private fun setPromotionLabels(badges: List<ProductBadge>) {
        binding.productBadges.visibleIfTrue(value = badges.isNotEmpty())
        binding.productBadges.setBadges(badges.safeSubList(0, 3)) { badge ->
            viewModel.productId?.let {
                firebaseAnalytics.logEvent(AnalyticsEvents.BadgeClick(badge.name, it, "Karta Produktu"))
            }
            CatalogV6Activity.start(this, prepareFilterContainerFromLink(Uri.parse(badge.redirectUrls.relative)), badge.name)
        }
    }

    /**
     * Calls [enterTransitionEndAction] once the enter transitions have finished.
     * If a shared element transition has started (see [hasShareElementEnterTransition]), the action runs
     * when that transition ends; otherwise it runs when the window enter transition ends.
     */
    private fun doAfterEnterTransitionEnd(enterTransitionEndAction: () -> Unit) {
        // wait for showing window transition to end first
        window.enterTransition.addListener(RalmetraTransitionListener(onTransitionEnd = {
            if (!hasShareElementEnterTransition) {
                // The flag is read at the moment the window transition ends, so only a shared
                // element transition that has already started stops this call.
                enterTransitionEndAction.invoke()
            }
        }))

        // ... and then wait for shared element to end transition
        window.sharedElementEnterTransition.addListener(RalmetraTransitionListener(
            onTransitionStart = { hasShareElementEnterTransition = true },
            onTransitionEnd = { enterTransitionEndAction.invoke() }
        ))
    }

    /**
     * The heart state follows the favourites helper for `basketItem.id`. Since the two branches
     * cover true and false, one of them always runs.
     */
    fun setFavouriteIcon() {
        val isFavourite = favoriteHelper.isItemInFavorite(basketItem.id)
        when {
            isFavourite -> {
                binding.productAddToFavourite.setImageResource(R.drawable.ic_heart_fill)
                binding.productAddToFavourite.contentDescription = getString(R.string.content_description_remove_from_favorites)
            }
            isFavourite.not() -> {
                binding.productAddToFavourite.setImageResource(R.drawable.ic_heart)
                binding.productAddToFavourite.contentDescription = getString(R.string.content_description_add_to_favorites)
            }
        }
    }

    /**
     * Any broadcast it receives refreshes the heart icon, e.g. after the shopping list changes
     * elsewhere.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            setFavouriteIcon()
        }
    }

    /**
     * Opens the full slider at the tapped position in `image_slider_container`. The photos event
     * is logged only when the product has loaded.
     */
    override fun onClickImage(position: Int) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.image_slider_container, ProductImageSliderFragment.newInstance(position))
            .commit()

        productViewModel.getProduct().value?.let {
            firebaseAnalytics.logEvent(
                AnalyticsEvents.ViewItemPhotos(it.id, it.category, it.price)
            )
        }
    }

    override fun onClickVideo(videoUrl: String) {
        startYouTubeActivity(videoUrl)
    }

    /**
     * Vibrates, drops any earlier subscription, then subscribes to the add-to-list action. A
     * Working event shows the loading state. Any other event resets the icon 3500 ms later and
     * disposes the subscription.
     */
    private fun onClickAddToListPlus(quantity: Int) {
        context.vibrate()
        viewModel.getProduct().value?.parseToSliderProduct()?.let { item ->
            listPlusDisposable?.dispose()
            listPlusDisposable = stocksViewModel.productAddingActionManager.addProductToList(
                webApiViewProvider = this,
                product = item,
                listPlusProduct = item,
                dashboardCardInfo = DashboardCardInfo(
                    dashboardName = productViewModel.cardName,
                    contentName = productViewModel.cardContent
                ),
                screenName = analyticsName,
                quantity = quantity,
            ).subscribe { event ->
                if (event is Working) {
                    viewModel.basketState.postValue(BasketIconState.LOADING)
                } else {
                    // The delay runs in a new main-thread scope, so the reset comes 3.5 s after
                    // the first non-Working event.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(3500)
                        viewModel.basketState.postValue(BasketIconState.SHOW_ICON)
                        listPlusDisposable?.dispose()
                    }
                }
            }
        }
    }

    /**
     * Each message from the quantity change is shown in a snackbar on the toolbar. The non-null
     * assertion requires every emitted message to be non-null.
     */
    override fun onClickAdd() {
        stocksViewModel.logAndPerformQuantityChange(
            changeStockActionType = ChangeStockActionType.ADD,
            basketItem = basketItem,
            sliderProduct = productViewModel.getProduct().value?.parseToSliderProduct(),
            screenType = ScreenType.PRODUCT,
            isFromProductDetails = true,
            screenName = analyticsName,
        ).observe(this) { message ->
            TSnackBarHelper.show(binding.toolbar, message!!)
        }
    }

    override fun onClickRemove() {
        // The quantity is set to zero before the REMOVE action is sent.
        basketItem.quantity = 0
        stocksViewModel.logAndPerformQuantityChange(
            changeStockActionType = ChangeStockActionType.REMOVE,
            basketItem = basketItem,
            sliderProduct = productViewModel.getProduct().value?.parseToSliderProduct(),
            screenType = ScreenType.PRODUCT,
            isFromProductDetails = true,
            screenName = analyticsName,
        ).observe(this) { message ->
            TSnackBarHelper.show(binding.toolbar, message!!)
        }
    }

    /**
     * Same action as `onClickRemove`, but the result is not observed, so no snackbar appears.
     */
    override fun onLongClickRemove() {
        basketItem.quantity = 0
        stocksViewModel.logAndPerformQuantityChange(
            changeStockActionType = ChangeStockActionType.REMOVE,
            basketItem = basketItem,
            sliderProduct = productViewModel.getProduct().value?.parseToSliderProduct(),
            screenType = ScreenType.PRODUCT,
            isFromProductDetails = true,
            screenName = analyticsName,
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SHOP_REQUEST_CODE) {
            // The result is used only when its extras hold a ShopInformationV5 under
            // KEY_SHOP_INFORMATION; otherwise it is ignored.
            val shopInformation = data.takeIf {
                data != null && data.extras != null
            }?.extras?.getSerializable("KEY_SHOP_INFORMATION") as? ShopInformationV5

            shopInformation?.let {
                stocksViewModel.deliveryHelper.setInShopDelivery(it)
            }

        }
    }

    /**
     * Builds the image pager with the product pictures and a tap callback. The tab listener swaps
     * indicator drawables on selection. The mediator gives every tab the unselected icon when tabs
     * are created.
     */
    private fun prepareViewPager(product: Product) {
        val pagerAdapter = ProductImageSliderAdapter(this, product.pictures, ::onClickImage)
        binding.sliderViewPager.adapter = pagerAdapter

        binding.sliderTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.setIcon(R.drawable.slider_indicator_unselected)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.setIcon(R.drawable.slider_indicator_selected)
            }

        })
        TabLayoutMediator(binding.sliderTabLayout, binding.sliderViewPager, true) { tab, _ ->
            tab.setIcon(R.drawable.slider_indicator_unselected)
        }.attach()
    }

    /**
     * LOADING shows the favourite button and hides add-to-list. Among the states handled here,
     * only SHOW_ICON shows add-to-list; every other state hides it.
     */
    private fun observeBasketState() {
        viewModel.basketState.observe(this) { basketState ->
            when (basketState) {
                BasketIconState.LOADING -> {
                    binding.productAddToFavourite.show()
                    binding.productAddToList.visibility = View.GONE
                }
                BasketIconState.SHOW_ICON -> binding.productAddToList.visibility = View.VISIBLE
                BasketIconState.NO_AVAILABLE_ONLINE,
                BasketIconState.NO_STOCK,
                BasketIconState.HIDE -> binding.productAddToList.visibility = View.GONE
                else -> binding.productAddToList.visibility = View.GONE
            }
        }
    }

    /**
     * Read by the snackbar flow collector to decide whether add-to-list may show.
     */
    internal fun canShowAddToBasket() = viewModel.basketState.value == BasketIconState.SHOW_ICON

    override fun onDestroy() {
        // Drops a pending add-to-list subscription so its events stop reaching this activity.
        listPlusDisposable?.dispose()
        super.onDestroy()
    }
}
