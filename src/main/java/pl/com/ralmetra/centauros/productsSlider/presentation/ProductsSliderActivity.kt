/*
 * Shows the products of a dashboard card in a horizontal pager that can be swiped in either
 * direction as if endless, with a detail fragment, badges and action buttons for whichever product
 * is selected. onCreate copies the intent extras into ProductsSliderViewModel and only then
 * attaches the observers. From then on the view model drives the screen through LiveData: card
 * data triggers product loading, each view state refreshes the badges, availability, favourite and
 * list buttons, and each command opens another screen or starts a shopping-list or favourite
 * action. The shopping-list broadcast receiver is registered in onResume and removed in onPause.
 * The favourite animation flag and the add-to-list subscription persist from one event to the
 * next.
 */
package pl.com.ralmetra.centauros.productsSlider.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.floatingactionbutton.FloatingActionButton

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import promotions.PromotionsAdapter

import pl.com.ralmetra.centauros.basic.analytics.ScreenType as AddSource
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo as FavouriteRequest
import analytics.PictureViewEvent

import org.apache.commons.lang3.StringUtils

import views.FloatingButtonHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show

import addToList.AddToListError
import addToList.AddToListLoading
import addToList.AddToListState
import addToList.AddToListSuccess
import addToList.addProductToList

import org.apmem.tools.layouts.FlowLayout

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.model.SortModel
import pl.com.ralmetra.centauros.productV2.ProductMoreInfoActivity
import pl.com.ralmetra.centauros.productV2.ProductPictureActivity
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.enums.Promotions
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.Promotion
import pl.com.ralmetra.centauros.search.enums.StatusType

import reactive.Subscription

@AndroidEntryPoint
class ProductsSliderActivity : ProductActivityBase() {
    /**
     * Returned through analyticsName, so every analytics call from this screen carries this label.
     */
    private val screenName = "Slider Produktowy"
    private val viewModel by viewModels<ProductsSliderViewModel>()
    private lateinit var glideManager: RequestManager
    /**
     * Set to true on every add-to-list tap in subscribeToPlusStatus.
     */
    private var plusRequested = false
    /**
     * Holds the result of the latest add-to-list request so the next tap can dispose it before
     * starting another one.
     */
    private var plusSubscription: Subscription? = null
    /**
     * Receives the id of the last product successfully handled by the add-to-list flow.
     */
    private var basketItem = BasketItem()
    /**
     * The favourite state last drawn on the button, compared with the new state to decide whether
     * the style change is animated.
     */
    private var favouriteState = false

    /**
     * Reloads the shopping list in the view model whenever a "shoppingListChanged" broadcast
     * arrives while the screen is resumed.
     */
    private val shoppingListReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.refreshShoppingList()
        }
    }

    /**
     * Restyles the favourite button from the favourite helper's current answer. It animates only
     * when that answer differs from the last one drawn: if favouriteState is false and the product
     * is now a favourite, animate is true and the red filled icon fades in, while repeating the
     * same state redraws it without animation.
     */
    private fun updateFavouriteButton(productId: Int) {
        val newState = getFavoriteHelper().isFavourite(productId)
        val animate = newState != favouriteState
        favouriteState = newState

        if (getFavoriteHelper().isFavourite(productId)) {

            FloatingButtonHelper.applyStyle(
                fab = findViewById<FloatingActionButton>(R.id.product_add_to_favourite),
                iconTint = R.color.red_500,
                iconRes = R.drawable.favorite_fill1_wght400_grad200_opsz24,
                bgColor = R.color.colorWhite,
                animate = animate
            )
        } else {

            FloatingButtonHelper.applyStyle(
                fab = findViewById<FloatingActionButton>(R.id.product_add_to_favourite),
                iconTint = R.color.colorWhite,
                iconRes = R.drawable.favorite_wght400_grad200_opsz24,
                bgColor = R.color.favourite_inactive_background,
                animate = animate
            )
        }
    }

    /**
     * Applies an add-to-list result to the main button and switches the pair of top buttons. ADDED
     * shows the "added" top button and hides the "add" one, REMOVED does the reverse, and any
     * other state leaves the top pair unchanged.
     */
    private fun updateAddToListButton(state: AddToListState) {
        val fab = findViewById<FloatingActionButton>(R.id.product_add_to_list)
        FloatingButtonHelper.bindAddToListState(fab, state)

        when (state) {
            AddToListState.ADDED -> {
                findViewById<FloatingActionButton>(R.id.product_added_to_list_top).show()
                findViewById<FloatingActionButton>(R.id.product_add_to_list_top).hide()
            }
            AddToListState.REMOVED -> {
                findViewById<FloatingActionButton>(R.id.product_added_to_list_top).hide()
                findViewById<FloatingActionButton>(R.id.product_add_to_list_top).show()
            }
            else -> {
            }
        }
    }

    /**
     * Wires the share, favourite, list and badge views. It is called on every view state, so each
     * call replaces the previous click listeners rather than adding to them.
     */
    private fun setupBadgeClickListeners() {

        // All three list buttons start the same add-to-list flow, which decides from the current
        // list whether to add or remove.
        findViewById<FloatingActionButton>(R.id.product_add_to_list).setOnClickListener {
            subscribeToPlusStatus()
        }

        findViewById<FloatingActionButton>(R.id.product_added_to_list_top).setOnClickListener {
            subscribeToPlusStatus()
        }
        findViewById<FloatingActionButton>(R.id.product_add_to_list_top).setOnClickListener {
            subscribeToPlusStatus()
        }



        // Shares a link built from the fixed site prefix and the current product's navigateUrl,
        // sent as plain text through the system chooser.
        findViewById<ImageView>(R.id.product_share).setOnClickListener {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_TEXT,
                    "http://www.shop.example" + viewModel.currentProduct?.navigateUrl
                )

            }

            val shareIntent = Intent.createChooser(sendIntent, "Udostępnij")
            startActivity(shareIntent)
        }

        findViewById<FloatingActionButton>(R.id.product_add_to_favourite).setOnClickListener {
            viewModel.toggleFavourite()
        }

        // Each badge passes its own status type together with the text it currently shows.
        findViewById<TextView>(R.id.product_price_in_crm_badge_slider).setOnClickListener {
            applyStatusSort(
                StatusType.NCRM,
                findViewById<TextView>(R.id.product_price_in_crm_badge_slider).text.toString(),
            )
        }
        findViewById<TextView>(R.id.product_ralmetra).setOnClickListener {
            applyStatusSort(
                StatusType.RALMETRA,
                findViewById<TextView>(R.id.product_ralmetra).text.toString(),
            )
        }

        findViewById<TextView>(R.id.product_special_product_badge_slider).setOnClickListener {
            applyStatusSort(
                StatusType.WYJATKOWY_PRODUKT,
                findViewById<TextView>(R.id.product_special_product_badge_slider).text.toString(),
            )
        }

        findViewById<TextView>(R.id.product_premiere_badge_slider).setOnClickListener {
            applyStatusSort(
                StatusType.PREMIERA,
                findViewById<TextView>(R.id.product_premiere_badge_slider).text.toString(),
            )
        }

        findViewById<TextView>(R.id.product_premiere_month_badge_slider).setOnClickListener {
            applyStatusSort(
                StatusType.PREMIERA,
                findViewById<TextView>(R.id.product_premiere_badge_slider).text.toString(),
            )
        }

        findViewById<TextView>(R.id.product_rossne_badge_slider).setOnClickListener {
            applyStatusSort(
                StatusType.ROSSNE,
                findViewById<TextView>(R.id.product_rossne_badge_slider).text.toString(),
            )
        }

        findViewById<TextView>(R.id.product_supper_offer_badge).setOnClickListener {
            applyStatusSort(
                StatusType.SUPEROFERTA,
                findViewById<TextView>(R.id.product_supper_offer_badge).text.toString(),
            )
        }

        findViewById<TextView>(R.id.product_promotion_badge_slider).setOnClickListener {
            applyStatusSort(
                StatusType.PROMOCJE,
                findViewById<TextView>(R.id.product_promotion_badge_slider).text.toString(),
            )
        }

    }

    /**
     * Created lazily because it needs glideManager, which is assigned in onCreate before the first
     * access in setupProductsPager.
     */
    private val adapter by lazy {

        ProductsSliderPagerAdapter(glideManager)
    }


    /**
     * Attaches every observer and must run only after the view model has received the card name,
     * content and ids. The empty-list message is hidden up front.
     */
    private fun observeViewModel() {


        findViewById<TextView>(R.id.product_empty_message).visibility = View.GONE

        viewModel.dashboardCard.observe(this) { event ->
            if (!event.card.setOfProducts?.setOfProductsItems.isNullOrEmpty()) {
                val products = event.card.setOfProducts!!.setOfProductsItems!!
                val shoppingItem = stocksViewModel.findBasketItem(products[0].id)
                val items = products.map { it.id }

                viewModel.loadProducts(items, shoppingItem, this)
            }

        }

        viewModel.viewState.observe(this) { state ->

            state.isFirstLoad.takeIf { it }?.let {
                setupProductsPager(state)
                changeFragment(ProductsSliderFragment.newInstance(), false, "")
            }
            // Runs for every state, so the badges and buttons always follow the product that is
            // currently selected.
            updatePromotions(state.selectedProduct)
            updateAvailabilityView(state)
            updateFavouriteButton(state.selectedProduct.id)
            updateAddToListState(state.selectedProduct.id)
            setupBadgeClickListeners()
        }

        // Routes each one-off command from the view model to its handler. Most handlers just start
        // another activity with data from the event.
        viewModel.commands.observe(this) { event ->
            when (event) {
                is AddToStocks -> addToShoppingList(event)
                is OpenPictures -> openPictures(event)
                is FavouriteChange -> updateFavouriteState(event)
                is AddToFavorite -> handleAddToFavorite(event)
                is NoOp -> handleNoOp(event)
                is OpenYouTube -> openYouTube(event)
                is OpenMoreInfo -> openMoreInfo(event)
                is ShowAvailability -> openAvailability(event)
                is ShareProduct -> shareSliderProduct(event)
                is OpenContent -> openContent(event)
            }
        }

        // Passes stock changes from the shared stocks view model on to this screen's view model.
        stocksViewModel.stockProducts.observe(this) { stockProducts ->
            viewModel.updateStockProducts(stockProducts)
        }
    }

    /**
     * Redraws the promotion area for one product. All badges in the flow layout are hidden first
     * so badges left over from the previously selected product disappear.
     */
    private fun updatePromotions(product: Product) {
        findViewById<FlowLayout>(R.id.flowLayout).children.forEach { view ->
            view.visibility = View.GONE
        }

        findViewById<RecyclerView>(R.id.promotionRecyclerView).apply {

            // Only MEGA, PERIOD, RALMETRA, PREMIERE, CZUJESZ_KLIMAT and SPECIAL promotions enter
            // the list, and take(3) keeps the first three in their original order: with five
            // suitable promotions, only the first three are shown.
            val suitable = ArrayList<Promotion>()
            product.promotions.forEach {
                when (it.type) {

                    Promotions.MEGA,
                    Promotions.PERIOD,
                    Promotions.RALMETRA,
                    Promotions.PREMIERE,
                    Promotions.CZUJESZ_KLIMAT,
                    Promotions.SPECIAL -> {
                        suitable.add(it)
                    }

                    else -> {
                    }
                }

            }

            adapter = PromotionsAdapter(promotions = suitable.take(3))
        }


        // A second pass over the same promotions shows the single badges. A PERIOD promotion can
        // therefore appear both in the list and as a badge.
        product.promotions.forEach {

            when (it.type) {
                Promotions.ROSSNE, Promotions.ROSSNE_CMP -> {
                    findViewById<TextView>(R.id.product_rossne_badge_slider).visibility =
                        View.VISIBLE
                }

                Promotions.PERIOD -> {
                    // The period badge is shown only for a non-empty name that is not "mega" in
                    // any letter case. The name "Mega" lower-cases to "mega" and is skipped, while
                    // "Lato" shows the badge with that text.
                    if (StringUtils.isEmpty(it.name)) {
                    } else if (it.name.lowercase(Locale.getDefault()) == "mega") {
                    } else {
                        findViewById<TextView>(R.id.product_period_badge_slider).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.product_period_badge_slider).text = it.name
                    }

                }

                else -> {

                }
            }
        }

    }

    /**
     * Fills the pager and positions it on the selected product. It needs a non-empty product list
     * that contains the selected id: an empty list makes the modulo divide by zero, and a missing
     * id keeps the search loop running.
     */
    private fun setupProductsPager(viewState: SliderViewState) {
        val items = viewState.products

        // Half of the pager width, used as the translate offset in px.
        val offset = findViewById<ViewPager2>(R.id.products_slider).width / 2

        adapter.setProducts(items)

        // Start in the middle of the Int range and advance to the selected product.
        var startIndex = Int.MAX_VALUE / 2
        while (items[startIndex % items.size].id != viewState.selectedProduct.id) {
            startIndex++
        }

        findViewById<ViewPager2>(R.id.products_slider).apply {
            adapter = this@ProductsSliderActivity.adapter
            setCurrentItem(startIndex, false)
            // Keeps one page built on each side, so the neighbours are already in place for the
            // translation transformer.
            offscreenPageLimit = 1

            val transformer = CompositePageTransformer().apply {
                addTransformer(ProductsPageTransformer())
                addTransformer { page, position ->
                    page.translationX = -offset * position
                }
            }
            setPageTransformer(transformer)

            // Report the selected product on swipe.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Turns the large pager position back into a list index: for example,
                    // 1073741825 % 3 gives 2.
                    viewModel.onProductSelected(position % viewState.products.size)
                }
            })
        }
    }

    private fun initPlaceholder() {
    }

    /**
     * unregisterReceiver throws if the receiver is not registered, for example when onPause runs
     * without a matching registration. That exception is caught and ignored here.
     */
    private fun unregisterShoppingListReceiver() {
        try {
            unregisterReceiver(shoppingListReceiver)
        } catch (ex: Exception) {

        }
    }

    /**
     * Sets the list buttons from stored shopping-list membership without animation, because it
     * redraws saved data when the product changes rather than responding to a tap.
     */
    private fun updateAddToListState(productId: Int) {
        val inList = stocksViewModel.shoppingList.isOnList(productId)
        val fab = findViewById<FloatingActionButton>(R.id.product_add_to_list)
        FloatingButtonHelper.setAddToListChecked(fab, inList, animate = false)

        if (inList) {
            findViewById<FloatingActionButton>(R.id.product_added_to_list_top).show()
            findViewById<FloatingActionButton>(R.id.product_add_to_list_top).hide()

        } else {
            findViewById<FloatingActionButton>(R.id.product_added_to_list_top).hide()
            findViewById<FloatingActionButton>(R.id.product_add_to_list_top).show()
        }
    }

    /**
     * Forwards the favourite toggle with this screen as the source and the view model's user id
     * and token as the request.
     */
    private fun handleAddToFavorite(event: AddToFavorite) {
        onClickAddToFavorite(
            product = event.product,
            newState = event.newState,
            source = AddSource.PRODUCTS_SLIDER,
            favouriteRequest = FavouriteRequest(userId = viewModel.userId, token = viewModel.token)
        )
    }

    private fun openContent(event: OpenContent) {
        startContentActivity(event.content)
    }

    private fun handleNoOp(event: NoOp) {
    }

    private fun openAvailability(event: ShowAvailability) {
        startProductAvailabilityActivity(event.product)
    }

    private fun openMoreInfo(event: OpenMoreInfo) {
        // The whole product is passed as the "product" extra, so the receiving screen reads it
        // under that key.
        val resultIntent = Intent(activity, ProductMoreInfoActivity::class.java)
        resultIntent.putExtra("product", event.product)
        startActivity(resultIntent)
    }

    /**
     * Installs the toolbar with an up arrow. It also makes the status bar opaque, lets the window
     * draw its background, tints it with the status_bar colour and switches to dark status icons
     * through the light-status-bar flag.
     */
    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        activity?.window?.let {
            with(it) {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                statusBarColor = ContextCompat.getColor(
                    this@ProductsSliderActivity,
                    R.color.status_bar
                )
            }
        }
    }

    /**
     * Opens the gallery at the tapped picture. The picture-view analytics event is logged only
     * when the view model has a current product.
     */
    private fun openPictures(event: OpenPictures) {

        startActivity(
            ProductPictureActivity.newIntent(
                context,
                pictures = event.pictures,
                clickedIndex = event.clickedIndex
            )
        )
        val product = viewModel.currentProduct
        if (product != null) {
            firebaseAnalytics.logEvent(PictureViewEvent(product.id, product.category, product.price))
        }
    }

    /**
     * Builds the same plain-text share as the share icon, but uses the URL carried by the event.
     */
    private fun shareSliderProduct(event: ShareProduct) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "http://www.shop.example" + event.url)
        }
        val shareIntent = Intent.createChooser(sendIntent, "Udostępnij")
        startActivity(shareIntent)
    }

    private fun openYouTube(event: OpenYouTube) {

        startYouTubeActivity(event.video)
    }

    /**
     * Adds the product through the shared stocks view model with a snackbar and this screen's
     * analytics name. The third argument is passed as null.
     */
    private fun addToShoppingList(event: AddToStocks) {

        stocksViewModel.addProduct(
            state = event.state,
            product = event.product,
            null,
            source = AddSource.PRODUCTS_SLIDER,
            showSnack = true,
            screenName = analyticsName
        )

    }

    private fun updateFavouriteState(event: FavouriteChange) {
        updateFavouriteButton(event.productId)
    }


    private fun applyStatusSort(statusType: StatusType, title: String) {
        SortModel().statusType.add(statusType)
    }

    /**
     * AVAILABLE and UPCOMING hide the "not available online" label and NOT_AVAILABLE_ONLINE shows
     * it. Any other availability leaves the label as the previous product set it.
     */
    private fun updateAvailabilityView(viewState: SliderViewState) {
        when (viewState.selectedProduct.availability) {
            Availability.AVAILABLE -> {
                findViewById<TextView>(R.id.product_not_available_online).visibility = View.GONE
            }

            Availability.UPCOMING -> {
                findViewById<TextView>(R.id.product_not_available_online).visibility = View.GONE
            }

            Availability.NOT_AVAILABLE_ONLINE -> {
                findViewById<TextView>(R.id.product_not_available_online).visibility = View.VISIBLE
            }

            else -> {
            }
        }

    }

    override val analyticsName: String get() = screenName


    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the pull-in animation applies to this activity's entry.
        // The same animation is passed for both directions.
        overridePendingTransition(
            R.anim.pull_in_from_bottom_animation,
            R.anim.pull_in_from_bottom_animation
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_slider_products)

        // Must be assigned before the lazy adapter is first used.
        glideManager = Glide.with(this)

        setupToolbar()

        initPlaceholder()

        // Extras default to empty strings when a key is missing. Without any extras the observers
        // are never attached, so the screen stays unfilled.
        intent.extras?.let {
            val productsIds = it.getString("product_ids", "")
            val cardName = it.getString("card_name", "")
            val cardContent = it.getString("card_content", "")
            viewModel.setCardName(cardName)
            viewModel.setCardContent(cardContent)
            viewModel.setProductIds(productsIds)

            observeViewModel()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Clears whatever the base class inflated, so this screen shows no menu items, but still
        // returns the base class's result.
        val found = super.onCreateOptionsMenu(menu)
        menu?.clear()
        return found
    }

    override fun onPause() {
        unregisterShoppingListReceiver()
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        // Paired with the unregistration in onPause, so list changes are received only while the
        // screen is in the foreground.
        registerReceiver(shoppingListReceiver, IntentFilter("shoppingListChanged"))
    }

    /**
     * Starts the add-to-list flow for the current product. Nothing happens when there is no
     * current product or it cannot be converted to a slider product, and the same converted object
     * is passed as both product and item.
     */
    fun subscribeToPlusStatus() {
        plusRequested = true
        val product = viewModel.currentProduct
        product?.let {
            val sliderProduct = product.parseToSliderProduct()
            sliderProduct?.let {
                // Disposing the earlier request first means that only the latest tap can update
                // the buttons and the progress bar.
                plusSubscription?.dispose()
                val listener = stocksViewModel.shoppingList.addProductToList(
                    context = this,
                    product = it,
                    item = it,
                    favouriteRequest = FavouriteRequest(
                        viewModel.userId,
                        viewModel.token
                    ),
                    analyticsName = analyticsName
                )
                plusSubscription = listener.y {
                    // Loading shows the progress bar and every other outcome hides it. Only
                    // success records the product id and updates the list buttons.
                    when (it) {
                        is AddToListSuccess -> {
                            basketItem.id = sliderProduct.id
                            updateAddToListButton(it.state)
                            val bar = findViewById<ProgressBar>(R.id.product_list_plus_progress_bar)
                            bar.hide()
                        }
                        is AddToListLoading -> findViewById<ProgressBar>(R.id.product_list_plus_progress_bar).show()
                        is AddToListError -> findViewById<ProgressBar>(R.id.product_list_plus_progress_bar).hide()
                        else -> findViewById<ProgressBar>(R.id.product_list_plus_progress_bar).hide()
                    }
                }
            }
        }

    }


    companion object Launcher {
        /**
         * The first three extra keys must match the keys read in onCreate.
         */
        private fun createIntent(
            context: Context,
            productsIds: String,
            cardName: String,
            cardContent: String,
            dashboardCardId: String
        ): Intent {
            val intent = Intent(context, ProductsSliderActivity::class.java)
            intent.putExtra("product_ids", productsIds)
            intent.putExtra("card_name", cardName)
            intent.putExtra("card_content", cardContent)
            intent.putExtra("DASHBOARD_CARD_ID", dashboardCardId)
            return intent
        }

        /**
         * Entry point for other screens: it builds the intent with the ids, card name, card
         * content and dashboard card id, then starts this activity from the given context.
         */
        fun start(
            context: Context,
            productsIds: String,
            cardName: String,
            cardContent: String,
            dashboardCardId: String
        ) {
            context.startActivity(
                createIntent(
                    context,
                    productsIds,
                    cardName,
                    cardContent,
                    dashboardCardId
                )
            )
        }
    }
}
