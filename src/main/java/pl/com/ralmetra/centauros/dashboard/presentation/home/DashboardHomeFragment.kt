/*
 * Builds DashboardHomeAdapter on each new view and feeds it from DashboardHomeViewModel.
 * homeViewState goes through render, which swaps the loader and error views, submits the state's
 * list and rebinds the welcome search from the list's welcome card. Adapter callbacks lead back
 * into the view model (extra data, refresh, calendar gifts, voucher notifications), to the
 * navigator, to DashboardAction via openElement, or to ProductAddingActionManager, whose
 * subscriptions live in disposables until the view is destroyed. Card ids in the activity's intent
 * under SCROLL_CARD_ID and CARD_ID are consumed after a list is committed, and binding and adapter
 * are valid only between onCreateView and onDestroyView.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.basic.RegulationsLinkDownloadUseCase
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.intefaces.BaseActionListener
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift
import pl.com.ralmetra.centauros.calendar.intefaces.DashboardCalendarGiftListener
import pl.com.ralmetra.centauros.categoryV6.mapper.FilterMapper
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarNewsDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarSmileDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TopBannerElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.UsefulInShopDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WelcomeDashboardElement
import pl.com.ralmetra.centauros.dashboard.infrastructure.home.DashboardAnalyticsManager
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs.DashboardLotteryStartingDialog
import pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs.UsefulInShopMoreTilesDialog
import pl.com.ralmetra.centauros.dashboard.presentation.home.productscarousel.NewProductsAdapter
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels.DashboardHomeViewModel
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels.DashboardHomeViewModel.DashboardHomeViewState
import pl.com.ralmetra.centauros.dashboard.presentation.main.CARD_ID
import pl.com.ralmetra.centauros.dashboard.presentation.main.SCROLL_CARD_ID
import pl.com.ralmetra.centauros.databinding.FragmentDashboardListBinding
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.product.CmpDialog
import pl.com.ralmetra.centauros.product.OmnibusDialog
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.tooltip.ShouldShowTooltipUseCase
import pl.com.ralmetra.centauros.tooltip.TooltipManager
import timber.log.Timber

/**
 * The dashboard's home list: the cards of DashboardHomeViewModel in DashboardHomeAdapter, with
 * loading, error and pull-to-refresh. Card taps go to DashboardAction, product taps to the
 * navigator.
 */
@AndroidEntryPoint
class DashboardHomeFragment : Hilt_DashboardHomeFragment() {

    /**
     * Opens product details, coupons, catalogs and calendar screens from adapter callbacks.
     */
    @Inject
    lateinit var navigator: DashboardNavigator

    /**
     * Every card opening here reaches it through openElement: taps, showCard, the intent's CARD_ID
     * and a state's modal.
     */
    @Inject
    lateinit var dashboardAction: DashboardAction

    /**
     * Shared between the adapter and the add-to-list handlers below.
     */
    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager

    @Inject
    lateinit var gradientMapper: GradientMapper

    @Inject
    lateinit var priceProductMapper: DashboardPriceProductMapper

    @Inject
    lateinit var outlineApplier: DashboardCardOutlineApplier

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var deliveryHelper: DeliveryHelper

    @Inject
    lateinit var loginHelper: LoginHelper

    @Inject
    lateinit var productDaoV5: ProductDaoV5

    @Inject
    lateinit var filterMapper: FilterMapper

    @Inject
    lateinit var userDao: UserDao

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    @Inject
    lateinit var regulationsLinkDownloadUseCase: RegulationsLinkDownloadUseCase

    @Inject
    lateinit var shouldShowTooltipUseCase: ShouldShowTooltipUseCase

    @Inject
    lateinit var tooltipManager: TooltipManager

    /**
     * Receives the current view state from render, plus the view, click and banner-swipe events
     * from the adapter.
     */
    @Inject
    lateinit var dashboardAnalyticsManager: DashboardAnalyticsManager

    @Inject
    lateinit var favoriteHelper: FavoriteHelper

    @Inject
    lateinit var remoteConfigParametersUseCase: RemoteConfigParametersUseCase

    /**
     * Scoped to the fragment, not its view, so it outlives view recreation; the observers in
     * onViewCreated bind to viewLifecycleOwner instead.
     */
    private val viewModel: DashboardHomeViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView; render, bindWelcomeSearch and the
     * scroll helper return or skip when it is null.
     */
    private var binding: FragmentDashboardListBinding? = null

    /**
     * Rebuilt for each view in onViewCreated and dropped in onDestroyView, so callbacks that
     * arrive without a view do nothing.
     */
    private var adapter: DashboardHomeAdapter? = null

    /**
     * Holds the add-to-list subscriptions; onDestroyView clears it, which disposes them but leaves
     * the container usable for the next view.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container, because the fragment manager adds the returned root
        // itself.
        val newBinding = FragmentDashboardListBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local copy, so the listeners and observers below capture this view's binding rather
        // than reading the property later.
        val binding = binding ?: return
        // createAdapter needs viewLifecycleOwner, which exists only once the view is created, so
        // the adapter is built here and not earlier.
        val homeAdapter = createAdapter()
        adapter = homeAdapter
        binding.dashboardList.layoutManager = LinearLayoutManager(requireContext())
        binding.dashboardList.adapter = homeAdapter

        // Pull-to-refresh only asks for new data; homeCardsRefreshedEvent below stops the spinner,
        // and render never touches it.
        binding.dashboardSwipeToRefresh.setOnRefreshListener {
            viewModel.refreshHomeList()
        }
        binding.retryAction.setOnClickListener {
            viewModel.retryAfterError()
        }
        // The useful-in-shop button opens the section's tiles (with the home's useful-in-shop card once the list holds
        // one with its tiles, which load as the card is bound; without it the dialog loads the section itself)
        if (BuildConfig.usefulInShopButton) {
            binding.usefullInShopButton.binding.headerText.text = "Przydatne w drogerii"
            binding.usefullInShopButton.setOnClickListener {
                // Reads the adapter's list at click time. Example: a list whose useful-in-shop
                // card still has an empty tilesModal passes null, as does a list without such a
                // card.
                UsefulInShopMoreTilesDialog.newInstance(
                    adapter?.currentList?.filterIsInstance<UsefulInShopDashboardElement>()?.firstOrNull()?.takeIf { it.tilesModal.isNotEmpty() },
                    AnalyticsEvents.UsefulInShopOpen.OpenMethod.FLOATING_BUTTON.typeName
                ).show(parentFragmentManager, "UsefulInShopMoreTilesDialog")
            }
        } else {
            binding.usefullInShopButton.hide()
        }
        viewModel.homeCardsRefreshedEvent.observe(viewLifecycleOwner) {
            binding.dashboardSwipeToRefresh.isRefreshing = false
        }
        viewModel.homeViewState.observe(viewLifecycleOwner) { render(it) }
        // The lottery's banner opens its starting dialog once: the dialog marks itself shown (lotteryBannerClicked),
        // which the developer options clear
        viewModel.isLotteryBannerShow.observe(viewLifecycleOwner) {
            if (it && !preferencesHelper.lotteryBannerClicked) DashboardLotteryStartingDialog().show(parentFragmentManager, "DashboardLotteryStartingDialog")
        }
        // The answer arrives through the isLotteryBannerShow observer registered above.
        viewModel.checkLotteryBannerShow()
    }

    override fun onDestroyView() {
        // Pending add-to-list calls are cleared first, so their success callbacks cannot touch an
        // adapter or view being released.
        disposables.clear()
        binding = null
        adapter = null
        super.onDestroyView()
    }

    private fun render(state: DashboardHomeViewState) {
        val binding = binding ?: return
        // The analytics manager receives each state before the views change, error states
        // included.
        dashboardAnalyticsManager.currentDashboardState = state
        when (state) {
            is DashboardHomeViewState.Loading -> {
                binding.loader.show()
                binding.errorContainer.hide()
                // Loading still submits its list, so cards can show under the loader.
                adapter?.submitList(state.list)
                bindWelcomeSearch(state.list)
            }
            is DashboardHomeViewState.ShowError -> {
                binding.loader.hide()
                binding.error.text = state.message.orEmpty()
                binding.errorContainer.show()
                // A plain error empties the list; the welcome variant below keeps its list and
                // rebinds the search.
                adapter?.submitList(emptyList())
            }
            is DashboardHomeViewState.ShowErrorWithWelcomeMessage -> {
                binding.loader.hide()
                binding.error.text = state.message.orEmpty()
                binding.errorContainer.show()
                adapter?.submitList(state.list)
                bindWelcomeSearch(state.list)
            }
            is DashboardHomeViewState.ShowDashboardList -> {
                binding.loader.hide()
                binding.errorContainer.hide()
                // The commit callback runs once the diff is applied, so the scroll and open
                // lookups search the list now on screen; scrolling comes before opening.
                adapter?.submitList(state.list) { forceScrollToCard(); openCardFromIntent() }
                bindWelcomeSearch(state.list)
                // The modal card is opened on every ShowDashboardList render that carries one.
                state.modal?.let { openElement(it) }
            }
        }
    }

    /** Hands the list's welcome card to the welcome search (its search field, scanner and voice buttons). */
    private fun bindWelcomeSearch(list: List<DashboardElement>) {
        // Without a welcome card, the search layout keeps whatever it was bound to before.
        val welcome = list.filterIsInstance<WelcomeDashboardElement>().firstOrNull() ?: return
        binding?.dashboardSearchLayout?.bind(welcome, childFragmentManager)
    }

    /**
     * Opens the card with this id as if it were tapped; a card that is not on the list opens
     * nothing.
     */
    fun showCard(cardId: String) {
        // Matches on id and opens the first card that has it; does nothing while there is no
        // adapter.
        adapter?.currentList?.firstOrNull { it.id == cardId }?.let { openElement(it) }
    }

    /**
     * Opens the card whose id the activity's intent holds under CARD_ID (a deep link opening the
     * dashboard, before its list was loaded), once the list holds it, and removes the extra so it
     * opens only once.
     */
    private fun openCardFromIntent() {
        val intent = activity?.intent ?: return
        val cardId = intent.getStringExtra(CARD_ID) ?: return
        // If the card is not on the list yet, the extra stays, so the next committed list tries
        // again.
        val element = adapter?.currentList?.firstOrNull { it.id == cardId } ?: return
        intent.removeExtra(CARD_ID)
        openElement(element)
    }

    /**
     * Scrolls to the card whose id the activity's intent holds under SCROLL_CARD_ID, once the list
     * holds it, and removes the extra so it scrolls only once.
     */
    fun forceScrollToCard() {
        val intent = activity?.intent ?: return
        val cardId = intent.getStringExtra(SCROLL_CARD_ID) ?: return
        // -1 both when no adapter exists and when no card has the id; for example, an id on the
        // fourth card gives 3, and the list scrolls there.
        val position = adapter?.currentList?.indexOfFirst { it.id == cardId } ?: -1
        if (position < 0) return
        binding?.dashboardList?.scrollToPosition(position)
        // Removed only after a successful scroll, so a list without the card leaves the request
        // for the next commit.
        intent.removeExtra(SCROLL_CARD_ID)
    }

    private fun openElement(element: DashboardElement) {
        val activity = activity ?: return
        // The index in the list now shown, or -1 when the element is not on it or there is no
        // adapter.
        val position = adapter?.currentList?.indexOf(element) ?: -1
        dashboardAction.openElement(activity, element, childFragmentManager, position, true)
    }

    /**
     * requireContext throws if the fragment is not attached; the card's id and analytics title go
     * along with the product id.
     */
    private fun openProduct(productId: Int, element: DashboardElement) {
        navigator.openProductDetails(requireContext(), productId, element.id, element.analyticsTitle)
    }

    private fun addProductToList(product: DashboardProduct, element: DashboardElement, index: Int) {
        // Only an activity that is a WebApiViewProvider can run the request; otherwise the tap is
        // ignored.
        val webApiViewProvider = activity as? WebApiViewProvider ?: return
        // Disposed with the view, so a response after onDestroyView triggers neither callback;
        // failures are only logged.
        disposables.add(
            productAddingActionManager.addOrRemoveProductFromList(
                webApiViewProvider = webApiViewProvider,
                product = product,
                listPlusProduct = null,
                dashboardCardInfo = DashboardCardInfo(dashboardName = element.analyticsTitle, dashboardId = element.id),
                addRequired = true,
                screenName = "Dashboard",
                index = index,
            ).subscribe({ adapter?.notifyItemChanged(adapter?.currentList?.indexOf(element) ?: 0) }, { Timber.w(it) })
        )
    }

    /**
     * Must be called while a view exists: adapterScope reads viewLifecycleOwner, which throws
     * outside the view's lifetime, and Glide.with(this) ties image loads to this fragment.
     * onButtonClick ignores its button and progress views and always passes index 0 to
     * addProductToList.
     */
    private fun createAdapter() = DashboardHomeAdapter(
        glide = Glide.with(this),
        outlineApplier = outlineApplier,
        gradientMapper = gradientMapper,
        priceProductMapper = priceProductMapper,
        productAddingActionManager = productAddingActionManager,
        onItemClick = { openElement(it) },
        onProductClick = { product, element -> openProduct(product.id, element) },
        needDataListener = { viewModel.requestForExtraData(it) },
        reloadDashboardListener = { viewModel.refreshHomeList() },
        onButtonClick = { product: DashboardProduct, _: FloatingActionButton, _: ProgressBar, element: DashboardElement ->
            addProductToList(product, element, 0)
        },
        onCouponClick = { coupon, element -> navigator.openCoupon(requireContext(), coupon, element.id) },
        onBinViewHolder = object : DashboardHomeAdapter.InsideListInteractionListener {
            // Runs as the adapter binds a card, and logs the card as viewed.
            override fun onBindElement(element: DashboardElement) {
                dashboardAnalyticsManager.dashboardView(element)
            }

            // Forwards a top banner swipe, with its tab and direction, to analytics.
            override fun onTopBannerSwipe(tab: TopBannerElement.Tab, direction: String) {
                dashboardAnalyticsManager.dashboardTopBannerSwipe(tab, direction)
            }
        },
        enableArrowNavigation = false,
        onCatalogClick = { url, title -> navigator.openCatalog(requireContext(), url, title, null, "", null) },
        calendarListener = object : DashboardCalendarGiftListener {
            // News calendars get the custom layout URL and product id (each defaulted when absent)
            // plus the won flag; smile calendars get only coupon and window ids; any other card
            // opens nothing.
            override fun onOpenGift(giftDetail: DashboardCalendarGift, isFirstOpen: Boolean, calendarDashboardElement: DashboardElement) {
                if (calendarDashboardElement is CalendarNewsDashboardElement) navigator.openNewsCalendarCoupon(
                    requireContext(), giftDetail.couponId, giftDetail.windowsId, giftDetail.customPrizeLayoutUrl ?: "", giftDetail.productId ?: 0, giftDetail.couponWon
                )
                else if (calendarDashboardElement is CalendarSmileDashboardElement) navigator.openCalendarCoupon(requireContext(), giftDetail.couponId, giftDetail.windowsId)
            }

            // Needs an attached activity; when the fragment is detached, the tap is dropped.
            override fun showAllWindowPrize(calendarDashboardElement: CalendarSmileDashboardElement) {
                activity?.let { navigator.openCalendarSmileWinner(it, calendarDashboardElement, calendarDashboardElement.id) }
            }

            // Hands the gift to the view model and returns true on every call.
            override fun onGiftDiscoverClick(gift: DashboardCalendarGift, calendarDashboardElement: DashboardElement): Boolean {
                viewModel.discoverCalendarGift(gift, calendarDashboardElement)
                return true
            }
        },
        voucherNotificationCheckListener = { voucherDetails, notificationEnabled ->
            viewModel.voucherNotificationCheckChenged(voucherDetails, notificationEnabled)
            notificationEnabled
        },
        adapterScope = viewLifecycleOwner.lifecycleScope,
        favoriteHelper = favoriteHelper,
        dashboardProductActionListener = object : NewProductsAdapter.DashboardProductActionListener {
            // Logs the click with the product before opening its details.
            override fun onProductClick(product: SliderProduct, dashboardElement: DashboardElement, index: Int) {
                dashboardAnalyticsManager.dashboardClick(dashboardElement, true, product)
                openProduct(product.id, dashboardElement)
            }

            override fun onAddToBasketClick(
                product: SliderProduct,
                dashboardElement: DashboardElement,
                insideAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,
                index: Int
            ) {
                // Same request as addProductToList, but the product also goes in as
                // listPlusProduct, and success refreshes only this item of the inner adapter.
                val webApiViewProvider = activity as? WebApiViewProvider ?: return
                disposables.add(
                    productAddingActionManager.addOrRemoveProductFromList(
                        webApiViewProvider = webApiViewProvider,
                        product = product,
                        listPlusProduct = product,
                        dashboardCardInfo = DashboardCardInfo(dashboardName = dashboardElement.analyticsTitle, dashboardId = dashboardElement.id),
                        addRequired = true,
                        screenName = "Dashboard",
                        index = index,
                    ).subscribe({ insideAdapter?.notifyItemChanged(index) }, { Timber.w(it) })
                )
            }

            // Delegated to the activity when it implements BaseActionListener; otherwise nothing
            // happens.
            override fun onAddToFavouriteClick(product: SliderProduct, dashboardElement: DashboardElement, index: Int) {
                (activity as? BaseActionListener)?.onClickAddToFavorite(
                    product, null, ScreenType.DASHBOARD_HOME, DashboardCardInfo(dashboardElement.id, dashboardElement.analyticsTitle), null, index = index
                )
            }

            override fun onAvailabilityClick(product: SliderProduct) {
                // Opens the shops screen in show-only mode for this product, converted with
                // toProduct.
                startActivity(ShopsActivity.prepareIntent(context = requireContext(), isShowOnly = true, product = product.toProduct()))
            }

            override fun onClickCmp(text: String, sliderProduct: SliderProduct, index: Int) {
                // Both text dialogs go on the parent fragment manager under the same tag.
                CmpDialog(text).show(parentFragmentManager, "DIALOG")
            }

            override fun onClickOmnibus(text: String) {
                OmnibusDialog(text).show(parentFragmentManager, "DIALOG")
            }
        },
    )
}
