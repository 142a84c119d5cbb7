/*
 * Feeds a RecyclerView with a list of dashboard elements and picks one of many view holder kinds
 * for each element. It binds each holder with the click and data callbacks given to the
 * constructor. getItemViewType turns each element into the ordinal of a DashboardViewHolderType,
 * onCreateViewHolder turns that ordinal back into a holder, and onBindViewHolder binds the element
 * and then, once per element id, asks needDataListener for extra data. The ids already requested
 * are shared state that markAllItemsForRefreshing resets. A flag changed through setLogged reaches
 * running-out encouragement cards only after updateRunningOutLoginState rebinds them, and
 * updateCardsWithProducts rebinds product-list rows after a short delay.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGiftSurveyViewHolder
import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarNewsViewHolder
import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarSmileViewHolder
import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarViewHolder
import pl.com.ralmetra.centauros.calendar.intefaces.DashboardCalendarGiftListener
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardViewType
import pl.com.ralmetra.centauros.dashboard.domain.model.ProductsType
import pl.com.ralmetra.centauros.dashboard.domain.model.TileArrangement
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.AggregateDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.BannerDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.BrandListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CSRDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarNewsDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarSmileDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarSurveyDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CapsulesDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CategoryListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CouponDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DropalertDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.FooterDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GraphicalDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.LimitedOfferDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.LotteryDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NewProductSliderDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NewProductSliderWithImageDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NpsDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.OverScrollDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.PintrestDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ProductListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RetailBannerDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RitualListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RunningOutElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RunningOutEncouragementElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ShoppingMissionsDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ShortImageWithTextDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.SpecialOfferListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.StoriesDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.StoriesVideoDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ThreeTabElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TopBannerElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.UsefulInShopDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WelcomeDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WelcomeSmileDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.dashboard.presentation.home.productscarousel.NewProductsAdapter
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardAggregateViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardBrandsListViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardCapsulesViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardCategoryListViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardCouponItemViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardCsrViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardDropalertViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardFooterViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardGridImageViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardHeroImageViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardInfoBannerViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardLimitedOfferViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardLotteryViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardMainWithTripleImageViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardNpsViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardOverscrollViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardPintestViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardProductCardsViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardProductCarouselViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardProductListViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardProductNewSliderViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardProductNewSliderWithImageViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardProductSliderViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardRetailBannerViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardRitualListViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardRunningOutEncouragementViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardRunningOutViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardShortImageWithTexViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardSingleImageViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardSpecialOfferListViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardStoriesVideoViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardStoriesViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardThreeTabViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardTimerViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardTopBannerViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardUsefulInShopViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardWelcomeMessageViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardWelcomeSmileHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.GtPViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.home.views.DashboardCapsulesView
import pl.com.ralmetra.centauros.databinding.HolderDashboardAggregateBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardBrandListBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardCategoryListBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardDropalertBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardDropalertNewBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardFooterBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardGtpBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardInfoBannerListBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardLimitedOfferBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardNpsBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardPintrestBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardRetailBannerBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardRitualListBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardShoppingMissionsBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardShortImageWithTexBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardSpecialOfferListBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardStoriesBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardStoriesVideoBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardThreeTabBinding
import pl.com.ralmetra.centauros.databinding.HolderDashboardTopBannerBinding
import pl.com.ralmetra.centauros.databinding.HolderWelcomeSmileDashboardBinding
import pl.com.ralmetra.centauros.databinding.ViewholderDashboardCalendarBinding
import pl.com.ralmetra.centauros.databinding.ViewholderDashboardCalendarGiftSurveyItemBinding
import pl.com.ralmetra.centauros.databinding.ViewholderDashboardCalendarNewsBinding
import pl.com.ralmetra.centauros.databinding.ViewholderDashboardCalendarSmileBinding
import pl.com.ralmetra.centauros.databinding.ViewholderDashboardOverscrollBinding
import pl.com.ralmetra.centauros.databinding.ViewholderDashboardTimerBinding
import pl.com.ralmetra.centauros.databinding.ViewholderDashboardUsefulInShopBinding
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.shoppingMissions.ShoppingMissionViewHolder
import timber.log.Timber

/**
 * Holds the callbacks and helpers that are handed down to the view holders; most go unchanged into
 * holder constructors or bind calls. enableArrowNavigation is the only mutable constructor value.
 * adapterScope goes only to the holders that take a coroutine scope: info banner, three-tab, top
 * banner, retail banner, dropalert and aggregate.
 */
class DashboardHomeAdapter(
    private val glide: RequestManager,
    private val outlineApplier: DashboardCardOutlineApplier,
    private val gradientMapper: GradientMapper,
    private val priceProductMapper: DashboardPriceProductMapper,
    private val productAddingActionManager: ProductAddingActionManager,
    private val onItemClick: (DashboardElement) -> Unit,
    private val onProductClick: (DashboardProduct, DashboardElement) -> Unit,
    private val needDataListener: (DashboardElement) -> Unit,
    private val reloadDashboardListener: () -> Unit,
    private val onButtonClick: (DashboardProduct, FloatingActionButton, ProgressBar, DashboardElement) -> Unit,
    private val onCouponClick: (Coupon, DashboardElement) -> Unit,
    private val onBinViewHolder: InsideListInteractionListener,
    private var enableArrowNavigation: Boolean,
    private val onCatalogClick: (String, String) -> Unit,
    val calendarListener: DashboardCalendarGiftListener,
    private val voucherNotificationCheckListener: (voucherDetails: VoucherDetails, notificationEnabled: Boolean) -> Boolean,
    val adapterScope: CoroutineScope,
    val favoriteHelper: FavoriteHelper,
    private val dashboardProductActionListener: NewProductsAdapter.DashboardProductActionListener,
) : ListAdapter<DashboardElement, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<DashboardElement>() {
        /**
         * DiffUtil treats two elements as the same item when their ids match, so an element that
         * keeps its id across submitted lists is updated in place rather than removed and inserted
         * again.
         */
        override fun areItemsTheSame(oldItem: DashboardElement, newItem: DashboardElement): Boolean =
            oldItem.id == newItem.id

        /**
         * Contents are compared with equals, so whether a changed element is rebound depends on
         * how each DashboardElement subtype defines equality.
         */
        override fun areContentsTheSame(oldItem: DashboardElement, newItem: DashboardElement): Boolean =
            oldItem == newItem
    }
) {
    // Only switches on debug logging of the view type and position in onCreateViewHolder and
    // onBindViewHolder; it changes nothing about what is created or bound.
    var tempIsAggregate = false;

    // Ids of elements for which extra data has already been requested
    private var extraDataLoadedForElementsIds: List<String> = emptyList()

    // Returns the list object held at the moment of the call. addElementToLoadedList and
    // markAllItemsForRefreshing replace the list instead of changing it, so a list obtained
    // earlier does not see later additions.
    fun getExtraDataLoadedForElementsIds(): List<String> = extraDataLoadedForElementsIds

    // The viewType received here is an ordinal produced by getViewTypeByDashboardElement, so it is
    // decoded with values()[viewType]; a number outside the enum's range throws before the when is
    // reached. Branches written with return leave the method directly. The other branches produce
    // the value of the when, which is the value of the with block and so also the returned holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(tempIsAggregate) Timber.d("tempIsAggregate onCreateViewHolder $viewType")
        // The LayoutInflater from the parent's context is the receiver of this block, which is why
        // the binding inflate calls below pass this as their first argument.
        return with(LayoutInflater.from(parent.context)) {
            when (DashboardViewHolderType.values()[viewType]) {
                // Hero and single image holders take the same glide, gradientMapper and
                // outlineApplier and differ only in the inflated item layout.
                DashboardViewHolderType.HERO -> DashboardHeroImageViewHolder(
                    requestManager = glide,
                    gradientMapper = gradientMapper,
                    outlineApplier = outlineApplier,
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_hero_item)
                )

                DashboardViewHolderType.SINGLE -> DashboardSingleImageViewHolder(
                    requestManager = glide,
                    gradientMapper = gradientMapper,
                    outlineApplier = outlineApplier,
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_single_item)
                )

                // Both triple variants reuse the same outer layout and pass a different inner
                // layout. productTripleDashboardElement picks layout 12 when the big tile is on
                // top and layout 11 otherwise.
                DashboardViewHolderType.TRIPLE_ITEM_LAYOUT_11 -> DashboardMainWithTripleImageViewHolder(
                    requestManager = glide,
                    gradientMapper = gradientMapper,
                    outlineApplier = outlineApplier,
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_triple_item),
                    dashboardGridItemLayout = R.layout.dashboard_triple_item_layout_11
                )

                DashboardViewHolderType.TRIPLE_ITEM_LAYOUT_12 -> DashboardMainWithTripleImageViewHolder(
                    requestManager = glide,
                    gradientMapper = gradientMapper,
                    outlineApplier = outlineApplier,
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_triple_item),
                    dashboardGridItemLayout = R.layout.dashboard_triple_item_layout_12
                )

                // The plain product list holder gets the product-adding manager and price mapper
                // at creation, but its item, product and button listeners are passed later in
                // bindDashboardElement.
                DashboardViewHolderType.LIST -> DashboardProductListViewHolder(
                    productAddingActionManager = productAddingActionManager,
                    priceProductMapper = priceProductMapper,
                    requestManager = glide,
                    outlineApplier = outlineApplier,
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_list_item)
                )

                // Running-out holders are built like the product list holder and likewise receive
                // their element and listeners in bindDashboardElement.
                DashboardViewHolderType.RUNNING_OUT -> DashboardRunningOutViewHolder(
                    productAddingActionManager = productAddingActionManager,
                    priceProductMapper = priceProductMapper,
                    requestManager = glide,
                    outlineApplier = outlineApplier,
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_running_out)
                )

                // The encouragement holder gets enableArrowNavigation on each bind rather than
                // here, which lets updateRunningOutLoginState push a changed value by rebinding.
                DashboardViewHolderType.RUNNING_OUT_ENCOURAGEMENT -> DashboardRunningOutEncouragementViewHolder(
                    requestManager = glide,
                    outlineApplier = outlineApplier,
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_running_out_encouragement)
                )

                // The inflated root is cast to DashboardCapsulesView, so the capsules layout must
                // have that view as its root or creation fails with a ClassCastException.
                DashboardViewHolderType.CAPSULES -> DashboardCapsulesViewHolder(
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_capsules_item) as DashboardCapsulesView
                )

                // Carousel, slider and cards holders take the product and button click listeners
                // at construction. Carousel and slider inflate the same item layout and differ
                // only in the holder class.
                DashboardViewHolderType.PRODUCT_CAROUSEL -> DashboardProductCarouselViewHolder(
                    requestManager = glide,
                    productAddingActionManager = productAddingActionManager,
                    priceProductMapper = priceProductMapper,
                    gradientMapper = gradientMapper,
                    outlineApplier = outlineApplier,
                    productClickListener = onProductClick,
                    buttonClickListener = onButtonClick,
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_carousel_item)
                )

                DashboardViewHolderType.PRODUCT_SLIDER -> DashboardProductSliderViewHolder(
                    requestManager = glide,
                    productAddingActionManager = productAddingActionManager,
                    priceProductMapper = priceProductMapper,
                    gradientMapper = gradientMapper,
                    outlineApplier = outlineApplier,
                    productClickListener = onProductClick,
                    buttonClickListener = onButtonClick,
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_carousel_item)
                )

                DashboardViewHolderType.PRODUCT_CARDS -> DashboardProductCardsViewHolder(
                    requestManager = glide,
                    productAddingActionManager = productAddingActionManager,
                    priceProductMapper = priceProductMapper,
                    gradientMapper = gradientMapper,
                    outlineApplier = outlineApplier,
                    productClickListener = onProductClick,
                    buttonClickListener = onButtonClick,
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_cards_item)
                )

                // The welcome message holder gets only the gradient mapper here; its timer,
                // catalog and onBinViewHolder callbacks come in bindDashboardElement.
                DashboardViewHolderType.WELCOME_MESSAGE -> DashboardWelcomeMessageViewHolder(
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_welcome_message_item),
                    gradientMapper = gradientMapper
                )

                // The coupon holder only gets the outline applier here; its element and both click
                // callbacks come from bindDashboardElement.
                DashboardViewHolderType.COUPON -> DashboardCouponItemViewHolder(
                    outlineApplier = outlineApplier,
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_vertical_coupon_item)
                )

                DashboardViewHolderType.CSR -> DashboardCsrViewHolder(
                    outlineApplier = outlineApplier,
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_csr),
                    requestManager = glide
                )

                DashboardViewHolderType.LOTTERY -> DashboardLotteryViewHolder(
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_lottery)
                )

                // Element kinds that have nothing to show map to NONE and get an empty holder
                // around a bare View created in code, so they take a row without inflating any
                // layout.
                DashboardViewHolderType.NONE -> EmptyViewHolder(
                    View(parent.context)
                )

                // All grid variants inflate the same outer grid layout and differ only in the
                // inner tile layout passed as the last argument; productGridDashboardElement
                // decides which variant each TileArrangement gets.
                DashboardViewHolderType.GRID_ITEM_LAYOUT_2 -> DashboardGridImageViewHolder(
                    requestManager = glide,
                    gradientMapper = gradientMapper,
                    outlineApplier = outlineApplier,
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_grid_item),
                    R.layout.dashboard_grid_item_layout_2
                )

                DashboardViewHolderType.GRID_ITEM_LAYOUT_3 -> DashboardGridImageViewHolder(
                    requestManager = glide,
                    gradientMapper = gradientMapper,
                    outlineApplier = outlineApplier,
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_grid_item),
                    R.layout.dashboard_grid_item_layout_3
                )

                DashboardViewHolderType.GRID_ITEM_LAYOUT_4 -> DashboardGridImageViewHolder(
                    requestManager = glide,
                    gradientMapper = gradientMapper,
                    outlineApplier = outlineApplier,
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_grid_item),
                    R.layout.dashboard_grid_item_layout_4
                )

                DashboardViewHolderType.GRID_ITEM_LAYOUT_5 -> DashboardGridImageViewHolder(
                    requestManager = glide,
                    gradientMapper = gradientMapper,
                    outlineApplier = outlineApplier,
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_grid_item),
                    R.layout.dashboard_grid_item_layout_5
                )

                DashboardViewHolderType.GRID_ITEM_LAYOUT_6 -> DashboardGridImageViewHolder(
                    requestManager = glide,
                    gradientMapper = gradientMapper,
                    outlineApplier = outlineApplier,
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_grid_item),
                    R.layout.dashboard_grid_item_layout_6
                )

                DashboardViewHolderType.GRID_ITEM_LAYOUT_7 -> DashboardGridImageViewHolder(
                    requestManager = glide,
                    gradientMapper = gradientMapper,
                    outlineApplier = outlineApplier,
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_grid_item),
                    R.layout.dashboard_grid_item_layout_7
                )

                DashboardViewHolderType.GRID_ITEM_LAYOUT_8 -> DashboardGridImageViewHolder(
                    requestManager = glide,
                    gradientMapper = gradientMapper,
                    outlineApplier = outlineApplier,
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_grid_item),
                    R.layout.dashboard_grid_item_layout_8
                )

                DashboardViewHolderType.GRID_ITEM_LAYOUT_9 -> DashboardGridImageViewHolder(
                    requestManager = glide,
                    gradientMapper = gradientMapper,
                    outlineApplier = outlineApplier,
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_grid_item),
                    R.layout.dashboard_grid_item_layout_9
                )

                DashboardViewHolderType.GRID_ITEM_LAYOUT_10 -> DashboardGridImageViewHolder(
                    requestManager = glide,
                    gradientMapper = gradientMapper,
                    outlineApplier = outlineApplier,
                    view = parent.inflateLayout(R.layout.viewholder_dashboard_grid_item),
                    R.layout.dashboard_grid_item_layout_10
                )

                // From here on most holders are built from view binding classes. The false
                // argument leaves the inflated root detached so that RecyclerView can attach it
                // itself.
                DashboardViewHolderType.TIMER -> DashboardTimerViewHolder(
                    itemView = ViewholderDashboardTimerBinding.inflate(
                        this,
                        parent,
                        false
                    ).root,
                    gradientMapper = gradientMapper,
                    outlineApplier = outlineApplier,
                    requestManager = glide
                )

                // The calendar holder receives calendarListener, which is also exposed as a public
                // property of the adapter.
                DashboardViewHolderType.CALENDAR -> DashboardCalendarViewHolder(
                    itemView = ViewholderDashboardCalendarBinding.inflate(
                        this,
                        parent,
                        false
                    ).root,
                    listener = calendarListener
                )

                // The NPS holder is built from its binding alone and gets no mapper or callback at
                // creation.
                DashboardViewHolderType.NPS -> DashboardNpsViewHolder(
                    binding = HolderDashboardNpsBinding.inflate(this, parent, false)
                )

                DashboardViewHolderType.LIMITED_OFFER -> DashboardLimitedOfferViewHolder(
                    binding = HolderDashboardLimitedOfferBinding.inflate(this, parent, false),
                    gradientMapper = gradientMapper
                )

                DashboardViewHolderType.STORIES -> DashboardStoriesViewHolder(
                    binding = HolderDashboardStoriesBinding.inflate(this, parent, false),
                    gradientMapper = gradientMapper
                )
                // The stories video holder gets its element later through bindDashboardElement,
                // with no callback.
                DashboardViewHolderType.STORIES_VIDEO -> {
                    DashboardStoriesVideoViewHolder(
                        binding = HolderDashboardStoriesVideoBinding.inflate(this, parent, false),
                        gradientMapper = gradientMapper
                    )
                }

                // The overscroll holder takes only its binding.
                DashboardViewHolderType.OVERSCROLL -> {
                    DashboardOverscrollViewHolder(
                        binding = ViewholderDashboardOverscrollBinding.inflate(this, parent, false)
                    )
                }

                // The info banner holder gets adapterScope, so any work it launches in that scope
                // ends when that scope is cancelled. Its element is cast to BannerDashboardElement
                // in bindDashboardElement.
                DashboardViewHolderType.BANNER_INFO -> DashboardInfoBannerViewHolder(
                    binding = HolderDashboardInfoBannerListBinding.inflate(this, parent, false),
                    adapterScope = adapterScope
                )

                DashboardViewHolderType.GTP -> GtPViewHolder(
                    binding = HolderDashboardGtpBinding.inflate(
                        this,
                        parent,
                        false
                    ),
                    gradientMapper = gradientMapper,
                )

                // The gift survey holder gets no listener, unlike the smile and news calendar
                // holders below, which share calendarListener.
                DashboardViewHolderType.CALENDAR_GIFT_SURVEY -> {
                    return DashboardCalendarGiftSurveyViewHolder(
                        itemView = ViewholderDashboardCalendarGiftSurveyItemBinding.inflate(
                            this,
                            parent,
                            false
                        ).root
                    )
                }

                DashboardViewHolderType.CALENDAR_SMILE -> return DashboardCalendarSmileViewHolder(
                    itemView = ViewholderDashboardCalendarSmileBinding.inflate(
                        this,
                        parent,
                        false
                    ).root,
                    listener = calendarListener
                )

                DashboardViewHolderType.CALENDAR_NEWS -> return DashboardCalendarNewsViewHolder(
                    itemView = ViewholderDashboardCalendarNewsBinding.inflate(
                        this,
                        parent,
                        false
                    ).root,
                    listener = calendarListener
                )

                DashboardViewHolderType.USEFUL_IN_SHOP -> return DashboardUsefulInShopViewHolder(
                    binding = ViewholderDashboardUsefulInShopBinding.inflate(this, parent, false),
                    gradientMapper = gradientMapper
                )

                // The aggregate holder receives every callback and helper the adapter itself got.
                // enableArrowNavigation is passed as a Boolean value at creation, so a later
                // setLogged call does not reach aggregate holders that already exist.
                DashboardViewHolderType.AGGREGATE -> return DashboardAggregateViewHolder(
                    binding = HolderDashboardAggregateBinding.inflate(this, parent, false),
                    glide = glide,
                    outlineApplier = outlineApplier,
                    gradientMapper = gradientMapper,
                    priceProductMapper = priceProductMapper,
                    productAddingActionManager = productAddingActionManager,
                    onItemClick = onItemClick,
                    onProductClick = onProductClick,
                    needDataListener = needDataListener,
                    reloadDashboardListener = reloadDashboardListener,
                    onButtonClick = onButtonClick,
                    onCouponClick = onCouponClick,
                    onBinViewHolder = onBinViewHolder,
                    enableArrowNavigation = enableArrowNavigation,
                    onCatalogClick = onCatalogClick,
                    calendarListener = calendarListener,
                    voucherNotificationCheckListener = voucherNotificationCheckListener,
                    adapterScope = adapterScope,
                    favoriteHelper = favoriteHelper,
                    dashboardProductActionListener = dashboardProductActionListener,
                )

                // Three-tab, top banner, retail banner, pintrest and shopping-mission holders get
                // onBinViewHolder, the InsideListInteractionListener declared at the end of this
                // class.
                DashboardViewHolderType.THREE_TAB -> return DashboardThreeTabViewHolder(
                    binding = HolderDashboardThreeTabBinding.inflate(this, parent, false),
                    adapterScope = adapterScope,
                    onBinViewHolder = onBinViewHolder
                )

                DashboardViewHolderType.WELCOME_SMILE -> return DashboardWelcomeSmileHolder(
                    binding = HolderWelcomeSmileDashboardBinding.inflate(this, parent, false)
                )

                // Category, brand, ritual and special-offer lists each get only their binding and
                // the gradient mapper.
                DashboardViewHolderType.CATEGORY_LIST -> return DashboardCategoryListViewHolder(
                    binding = HolderDashboardCategoryListBinding.inflate(this, parent, false),
                    gradientMapper = gradientMapper
                )

                DashboardViewHolderType.BRAND_LIST -> return DashboardBrandsListViewHolder(
                    binding = HolderDashboardBrandListBinding.inflate(this, parent, false),
                    gradientMapper = gradientMapper
                )

                DashboardViewHolderType.RITUALS -> return DashboardRitualListViewHolder(
                    binding = HolderDashboardRitualListBinding.inflate(this, parent, false),
                    gradientMapper = gradientMapper
                )

                DashboardViewHolderType.SPECIAL_OFFER -> return DashboardSpecialOfferListViewHolder(
                    binding = HolderDashboardSpecialOfferListBinding.inflate(this, parent, false),
                    gradientMapper = gradientMapper
                )

                DashboardViewHolderType.FOOTER -> return DashboardFooterViewHolder(
                    binding = HolderDashboardFooterBinding.inflate(this, parent, false)
                )

                DashboardViewHolderType.SHOPPING_MISSIONS -> return ShoppingMissionViewHolder(
                    binding = HolderDashboardShoppingMissionsBinding.inflate(
                        this,
                        parent,
                        false
                    ),
                    onBinViewHolder = onBinViewHolder
                )

                // The two new product slider holders take dashboardProductActionListener and
                // favoriteHelper instead of the product click and button listeners used by the
                // older product holders.
                DashboardViewHolderType.NEW_PRODUCT_SLIDER -> return DashboardProductNewSliderViewHolder(
                    gradientMapper = gradientMapper,
                    outlineApplier = outlineApplier,
                    view = parent.inflateLayout(R.layout.dashboard_new_slider),
                    dashboardProductActionListener = dashboardProductActionListener,
                    favoriteHelper = favoriteHelper
                )

                DashboardViewHolderType.NEW_PRODUCT_SLIDER_WITH_IMAGE -> return DashboardProductNewSliderWithImageViewHolder(
                    gradientMapper = gradientMapper,
                    outlineApplier = outlineApplier,
                    view = parent.inflateLayout(R.layout.dashboard_new_slider_with_image),
                    dashboardProductActionListener = dashboardProductActionListener,
                    favoriteHelper = favoriteHelper
                )

                DashboardViewHolderType.SHORT_IMAGE_WITH_TEXT -> return DashboardShortImageWithTexViewHolder(
                    binding = HolderDashboardShortImageWithTexBinding.inflate(this, parent, false),
                    gradientMapper = gradientMapper
                )

                // Top banner and retail banner holders get both adapterScope and onBinViewHolder.
                // The top banner's element and its margin flag come from bindDashboardElement.
                DashboardViewHolderType.TOP_BANNER -> return DashboardTopBannerViewHolder(
                    binding = HolderDashboardTopBannerBinding.inflate(this, parent, false),
                    adapterScope = adapterScope,
                    onBinViewHolder = onBinViewHolder
                )

                DashboardViewHolderType.RETAIL_BANNER -> return DashboardRetailBannerViewHolder(
                    binding = HolderDashboardRetailBannerBinding.inflate(this, parent, false),
                    onBinViewHolder = onBinViewHolder,
                    adapterScope = adapterScope
                )

                DashboardViewHolderType.PINTREST -> return DashboardPintestViewHolder(
                    binding = HolderDashboardPintrestBinding.inflate(this, parent, false),
                    onBinViewHolder = onBinViewHolder
                )

                DashboardViewHolderType.DROPALAERT -> return DashboardDropalertViewHolder(
                    binding = if (BuildConfig.dropalertNewView == true) {
                        // When the dropalertNewView build flag is true, the new layout is inflated
                        // and then wrapped by the older binding class through bind on its root, so
                        // one holder type serves both layouts. The new layout must contain every
                        // view id that HolderDashboardDropalertBinding requires, or bind throws.
                        HolderDashboardDropalertNewBinding.inflate(this, parent, false).let { HolderDashboardDropalertBinding.bind(it.root) }
                    } else {
                        HolderDashboardDropalertBinding.inflate(this, parent, false)
                    },
                    adapterScope = adapterScope
                )

                else -> throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }
    }

    // Binds first and only then requests extra data, so the holder shows what the element already
    // carries while the request is made. The id check makes needDataListener fire once per element
    // id rather than on every rebind. The id is recorded before the listener runs, so the listener
    // already finds it in getExtraDataLoadedForElementsIds.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(tempIsAggregate) Timber.d("tempIsAggregate onBindViewHolder $position ${holder.javaClass.simpleName}")
        // getItem reads the list currently held by ListAdapter at this position.
        val element = getItem(position)
        bindDashboardElement(holder, element, position)

        if (!extraDataLoadedForElementsIds.contains(element.id)) {
            addElementToLoadedList(element)
            needDataListener.invoke(element)
        }
    }

    // Binding happens in two independent steps, and both can apply to the same holder. First, any
    // holder implementing DashboardViewHolderBinder gets the generic bind with onItemClick. Then a
    // chain of type checks binds the holders that need specific arguments. A holder that matches
    // neither step is not bound by this method. position is used only for the top banner margin.
    fun bindDashboardElement(
        holder: RecyclerView.ViewHolder,
        element: DashboardElement?,
        position: Int
    ) {
        // The element is nullable here, and a null element skips the generic bind. The unchecked
        // cast relies on each binder holder having been created for the element kind that
        // getViewTypeByDashboardElement paired it with.
        if (holder is DashboardViewHolderBinder<*> && element != null) {
            @Suppress("UNCHECKED_CAST")
            (holder as DashboardViewHolderBinder<DashboardElement>).bind(
                element = element,
                onItemClick = this.onItemClick
            )
        }

        // In the branches below the element is cast to the type the holder expects. A null element
        // or an element of another type makes the cast throw, so holder kind and element kind must
        // come from the same view-type mapping. For example, an element whose schema resolves to
        // LIST reaches this branch and must be a ProductListDashboardElement.
        if (holder is DashboardProductListViewHolder) {
            holder.bind(
                item = element as ProductListDashboardElement,
                clickListener = this.onItemClick,
                productClickListener = this.onProductClick,
                buttonClickListener = this.onButtonClick,
            )
        } else if (holder is DashboardInfoBannerViewHolder) {
            holder.bind(element as BannerDashboardElement)
        } else if (holder is DashboardCouponItemViewHolder) {
            // Taps on a coupon go to onCouponClick with the coupon and its element, while taps on
            // the card itself go to onItemClick.
            holder.bind(
                item = element as CouponDashboardElement,
                onItemClick = this.onItemClick,
                onSelectedCardClick = this.onCouponClick
            )
        } else if (holder is DashboardWelcomeMessageViewHolder) {
            // When the welcome message's timer ends, reloadDashboardListener is invoked; catalog
            // link taps go to onCatalogClick with two strings.
            holder.bind(
                item = element as WelcomeDashboardElement,
                onItemClick = this.onItemClick,
                onTimerEnd = { reloadDashboardListener.invoke() },
                onCatalogLinkCLick = onCatalogClick,
                onBinViewHolder = onBinViewHolder
            )
        } else if (holder is DashboardRunningOutViewHolder) {
            holder.bind(
                item = element as RunningOutElement,
                clickListener = this.onItemClick,
                productClickListener = this.onProductClick,
                buttonClickListener = this.onButtonClick,
            )
        } else if (holder is DashboardRunningOutEncouragementViewHolder) {
            // The current enableArrowNavigation is read on every bind, which is what lets
            // updateRunningOutLoginState refresh these cards after setLogged.
            holder.bind(
                item = element as RunningOutEncouragementElement,
                clickListener = this.onItemClick,
                enableArrowNavigation = this.enableArrowNavigation
            )
        } else if (holder is DashboardTimerViewHolder) {
            // A timer card that reaches its end also triggers reloadDashboardListener, the same as
            // the welcome message timer.
            holder.bind(
                timerDashboardElement = element as TimerDashboardElement,
                onItemClick = this.onItemClick,
                onTimerEnd = { reloadDashboardListener.invoke() }
            )
        } else if (holder is DashboardLimitedOfferViewHolder) {
            // voucherNotificationCheckListener is passed through unchanged. It takes voucher
            // details and a notification state and returns a Boolean to the holder.
            holder.bind(
                limitedOfferDashboardElement = element as LimitedOfferDashboardElement,
                onItemClick = this.onItemClick,
                notificationCheckListener = voucherNotificationCheckListener
            )
        } else if (holder is DashboardTopBannerViewHolder) {
            // The top margin is dropped only when the element just above is a welcome message. At
            // position 0 the check is false and the margin is shown; at position 3, with a
            // WelcomeDashboardElement at position 2, it is hidden.
            holder.bind(
                topBannerElement = element as TopBannerElement,
                onItemClick = this.onItemClick,
                showTopMargin = !checkIsPreviewsItemWelcomeElement(position)
            )
        } else if (holder is DashboardStoriesVideoViewHolder) {
            // Stories video and aggregate holders get only their element here, without any
            // callback.
            holder.bind(
                storiesDashboardElement = element as StoriesVideoDashboardElement,
            )
        } else if (holder is DashboardAggregateViewHolder) {
            holder.bind(
                item = element as AggregateDashboardElement,
            )
        }
    }

    // The position > 0 guard keeps getItem from being called with -1 for the first row; only the
    // immediately preceding element is checked.
    private fun checkIsPreviewsItemWelcomeElement(position: Int): Boolean {
        return position > 0 && (getItem(position - 1) is WelcomeDashboardElement)
    }

    // += on this read-only List builds a new list with the id appended and stores it in the field.
    // onBindViewHolder checks contains before calling this method.
    fun addElementToLoadedList(element: DashboardElement) {
        extraDataLoadedForElementsIds += element.id
    }

    // The view type is an enum ordinal, which onCreateViewHolder and updateCardsWithProducts
    // decode with values().
    override fun getItemViewType(position: Int): Int =
        getViewTypeByDashboardElement(getItem(position))

    // Graphical elements are classified by the view type in their layout schema, and everything
    // else by its own class. The first when has no else and is used as an expression, so every
    // DashboardViewType case must be listed and a new case needs a branch here. The second when
    // falls back to NONE for unknown classes. The chosen enum constant is returned as its ordinal.
    fun getViewTypeByDashboardElement(element: DashboardElement): Int {
        return if (element is GraphicalDashboardElement) {
            // A Grid schema with arrangement FOUR, for example, goes through
            // productGridDashboardElement to GRID_ITEM_LAYOUT_8, and a ProductList schema with
            // productsType CARDS goes to PRODUCT_CARDS.
            when (element.layoutSchema.viewType) {
                // Single and the other plain cases are compared by equality, while Hero, Triple,
                // Grid, ProductList and ThreeTabCard are matched with is.
                DashboardViewType.Single -> DashboardViewHolderType.SINGLE
                is DashboardViewType.Hero -> DashboardViewHolderType.HERO
                is DashboardViewType.Triple -> productTripleDashboardElement((element.layoutSchema.viewType as DashboardViewType.Triple).isBigOnTop)
                is DashboardViewType.Grid -> productGridDashboardElement((element.layoutSchema.viewType as DashboardViewType.Grid).arrangement)
                is DashboardViewType.ProductList -> productsDashboardElement(element.layoutSchema.viewType as DashboardViewType.ProductList)
                DashboardViewType.RunningOut -> DashboardViewHolderType.RUNNING_OUT
                DashboardViewType.CSR -> DashboardViewHolderType.CSR
                DashboardViewType.Lottery -> DashboardViewHolderType.LOTTERY
                // Several schema types resolve to NONE and show as an empty row: LotteryModal,
                // None, Modal, TimerInWelcome and WowInWelcome.
                DashboardViewType.LotteryModal -> DashboardViewHolderType.NONE
                DashboardViewType.None -> DashboardViewHolderType.NONE
                DashboardViewType.Modal -> DashboardViewHolderType.NONE
                DashboardViewType.TimerInWelcome -> DashboardViewHolderType.NONE
                // Only TimerInCard gets the timer card; TimerInWelcome above gets an empty row.
                DashboardViewType.TimerInCard -> DashboardViewHolderType.TIMER
                DashboardViewType.WowInWelcome -> DashboardViewHolderType.NONE
                // InfoText shares BANNER_INFO with BannerDashboardElement in the class-based
                // branch, so both are bound by DashboardInfoBannerViewHolder, which casts the
                // element to BannerDashboardElement.
                DashboardViewType.InfoText -> DashboardViewHolderType.BANNER_INFO
                DashboardViewType.Calendar -> DashboardViewHolderType.CALENDAR
                DashboardViewType.LimitedOffer -> DashboardViewHolderType.LIMITED_OFFER
                DashboardViewType.Stories -> DashboardViewHolderType.STORIES
                DashboardViewType.GuessThePrice -> DashboardViewHolderType.GTP
                DashboardViewType.CalendarSmile -> DashboardViewHolderType.CALENDAR_SMILE
                DashboardViewType.CalendarGiftSurvey -> DashboardViewHolderType.CALENDAR_GIFT_SURVEY
                DashboardViewType.Coupons -> DashboardViewHolderType.COUPON
                DashboardViewType.CalendarNews -> DashboardViewHolderType.CALENDAR_NEWS
                DashboardViewType.UsefulInShop -> DashboardViewHolderType.USEFUL_IN_SHOP
                DashboardViewType.Overscroll -> DashboardViewHolderType.OVERSCROLL
                is DashboardViewType.ThreeTabCard -> DashboardViewHolderType.THREE_TAB
                DashboardViewType.ShoppingMissions -> DashboardViewHolderType.SHOPPING_MISSIONS
                DashboardViewType.ProductSlider -> DashboardViewHolderType.NEW_PRODUCT_SLIDER
                DashboardViewType.ProductSliderWithImage -> DashboardViewHolderType.NEW_PRODUCT_SLIDER_WITH_IMAGE
                DashboardViewType.WelcomeSmile -> DashboardViewHolderType.WELCOME_SMILE
                DashboardViewType.CategoryList -> DashboardViewHolderType.CATEGORY_LIST
                DashboardViewType.BrandList -> DashboardViewHolderType.BRAND_LIST
                DashboardViewType.Rituals -> DashboardViewHolderType.RITUALS
                DashboardViewType.SpecialOffers -> DashboardViewHolderType.SPECIAL_OFFER
                DashboardViewType.Footer -> DashboardViewHolderType.FOOTER
                DashboardViewType.ShortImageWithText -> DashboardViewHolderType.SHORT_IMAGE_WITH_TEXT
                DashboardViewType.TopBanner -> DashboardViewHolderType.TOP_BANNER
                DashboardViewType.RetialBanner -> DashboardViewHolderType.RETAIL_BANNER
                DashboardViewType.Pintrest -> DashboardViewHolderType.PINTREST
                DashboardViewType.Dropalert -> DashboardViewHolderType.DROPALAERT
                DashboardViewType.StoriesVideo -> DashboardViewHolderType.STORIES_VIDEO
                DashboardViewType.Aggregate -> DashboardViewHolderType.AGGREGATE
            }.ordinal
        } else {
            // The checks run top to bottom and the first matching class wins, so order matters if
            // one element class extends another. A ProductListDashboardElement must carry a
            // ProductList view type, or the cast throws. NPS, capsules, welcome message and
            // running-out encouragement rows are reachable only through this branch.
            when (element) {
                is ProductListDashboardElement -> productsDashboardElement(element.viewType as DashboardViewType.ProductList)
                is CouponDashboardElement -> DashboardViewHolderType.COUPON
                is RunningOutElement -> DashboardViewHolderType.RUNNING_OUT
                is RunningOutEncouragementElement -> DashboardViewHolderType.RUNNING_OUT_ENCOURAGEMENT
                is WelcomeDashboardElement -> DashboardViewHolderType.WELCOME_MESSAGE
                is CapsulesDashboardElement -> DashboardViewHolderType.CAPSULES
                is CSRDashboardElement -> DashboardViewHolderType.CSR
                is LotteryDashboardElement -> DashboardViewHolderType.LOTTERY
                is TimerDashboardElement -> DashboardViewHolderType.TIMER
                is CalendarDashboardElement -> DashboardViewHolderType.CALENDAR
                is CalendarSmileDashboardElement -> DashboardViewHolderType.CALENDAR_SMILE
                is BannerDashboardElement -> DashboardViewHolderType.BANNER_INFO
                is NpsDashboardElement -> DashboardViewHolderType.NPS
                is LimitedOfferDashboardElement -> DashboardViewHolderType.LIMITED_OFFER
                is StoriesDashboardElement -> DashboardViewHolderType.STORIES
                is GtPDashboardElement -> DashboardViewHolderType.GTP
                is CalendarSurveyDashboardElement -> DashboardViewHolderType.CALENDAR_GIFT_SURVEY
                is CalendarNewsDashboardElement -> DashboardViewHolderType.CALENDAR_NEWS
                is UsefulInShopDashboardElement -> DashboardViewHolderType.USEFUL_IN_SHOP
                is OverScrollDashboardElement -> DashboardViewHolderType.OVERSCROLL
                is ThreeTabElement -> DashboardViewHolderType.THREE_TAB
                is ShoppingMissionsDashboardElement -> DashboardViewHolderType.SHOPPING_MISSIONS
                is WelcomeSmileDashboardElement -> DashboardViewHolderType.WELCOME_SMILE
                is CategoryListDashboardElement -> DashboardViewHolderType.CATEGORY_LIST
                is BrandListDashboardElement -> DashboardViewHolderType.BRAND_LIST
                is RitualListDashboardElement -> DashboardViewHolderType.RITUALS
                is SpecialOfferListDashboardElement -> DashboardViewHolderType.SPECIAL_OFFER
                is FooterDashboardElement -> DashboardViewHolderType.FOOTER
                is ShortImageWithTextDashboardElement -> DashboardViewHolderType.SHORT_IMAGE_WITH_TEXT
                is NewProductSliderDashboardElement -> DashboardViewHolderType.NEW_PRODUCT_SLIDER
                is NewProductSliderWithImageDashboardElement -> DashboardViewHolderType.NEW_PRODUCT_SLIDER_WITH_IMAGE
                is TopBannerElement -> DashboardViewHolderType.TOP_BANNER
                is RetailBannerDashboardElement -> DashboardViewHolderType.RETAIL_BANNER
                is PintrestDashboardElement -> DashboardViewHolderType.PINTREST
                is DropalertDashboardElement -> DashboardViewHolderType.DROPALAERT
                is StoriesVideoDashboardElement -> DashboardViewHolderType.STORIES_VIDEO
                is AggregateDashboardElement -> DashboardViewHolderType.AGGREGATE
                else -> DashboardViewHolderType.NONE
            }.ordinal
        }
    }

    // A triple with the big tile on top uses layout 12, otherwise layout 11; for example,
    // isBigOnTop false gives TRIPLE_ITEM_LAYOUT_11.
    private fun productTripleDashboardElement(bigOnTop: Boolean) = if (bigOnTop) {
        DashboardViewHolderType.TRIPLE_ITEM_LAYOUT_12
    } else {
        DashboardViewHolderType.TRIPLE_ITEM_LAYOUT_11
    }

    // Each TileArrangement gets its own grid variant, and the numbers do not follow the enum
    // order: DIV_BOTTOM uses layout 5 and DIV_RIGHT uses layout 4. The when lists every
    // arrangement without else, so a new TileArrangement needs a branch here.
    private fun productGridDashboardElement(arrangement: TileArrangement): DashboardViewHolderType = when (arrangement) {
        TileArrangement.TWO_VERTICAL -> DashboardViewHolderType.GRID_ITEM_LAYOUT_2
        TileArrangement.TWO_HORIZONTAL -> DashboardViewHolderType.GRID_ITEM_LAYOUT_3
        TileArrangement.DIV_BOTTOM -> DashboardViewHolderType.GRID_ITEM_LAYOUT_5
        TileArrangement.DIV_RIGHT -> DashboardViewHolderType.GRID_ITEM_LAYOUT_4
        TileArrangement.DIV_LEFT -> DashboardViewHolderType.GRID_ITEM_LAYOUT_6
        TileArrangement.DIV_TOP -> DashboardViewHolderType.GRID_ITEM_LAYOUT_7
        TileArrangement.FOUR -> DashboardViewHolderType.GRID_ITEM_LAYOUT_8
        TileArrangement.ONE_THIRD_SIDE -> DashboardViewHolderType.GRID_ITEM_LAYOUT_9
        TileArrangement.ONE_THIRD_TOP -> DashboardViewHolderType.GRID_ITEM_LAYOUT_10
    }

    // CAROUSEL, CARDS and SLIDER get their own holders; any other products type falls to the plain
    // LIST holder.
    private fun productsDashboardElement(productList: DashboardViewType.ProductList) = when (productList.productsType) {
        ProductsType.CAROUSEL -> DashboardViewHolderType.PRODUCT_CAROUSEL
        ProductsType.CARDS -> DashboardViewHolderType.PRODUCT_CARDS
        ProductsType.SLIDER -> DashboardViewHolderType.PRODUCT_SLIDER
        else -> DashboardViewHolderType.LIST
    }

    // This reads the arrow-navigation flag, which is used on every running-out encouragement bind
    // and when an aggregate holder is created.
    fun getLogged() = enableArrowNavigation

    // Only stores the flag and notifies nothing. Call updateRunningOutLoginState afterwards so
    // that visible encouragement cards are rebound with the new value.
    fun setLogged(logged: Boolean) {
        enableArrowNavigation = logged
    }

    // Calls notifyItemChanged for each running-out encouragement row, which causes a full rebind
    // that reads the current enableArrowNavigation. Other rows, including aggregate holders, are
    // left as they are.
    fun updateRunningOutLoginState() {
        // itemCount and getItemViewType both read the current list, so the positions walked here
        // match that list.
        repeat(itemCount) {
            val viewType = getItemViewType(it)
            if (viewType == DashboardViewHolderType.RUNNING_OUT_ENCOURAGEMENT.ordinal) {
                notifyItemChanged(it)
            }
        }
    }

    // Replacing the list makes every id not in initial eligible for another needDataListener call,
    // but nothing is requested until those rows are bound again. For example, with initial [a] and
    // elements a and b bound next, only b triggers the listener.
    fun markAllItemsForRefreshing(initial: List<String> = emptyList()) {
        extraDataLoadedForElementsIds = initial
    }

    // Runs in a new scope on the main dispatcher, separate from adapterScope, and marks every
    // product carousel, cards, slider and list row as changed. Any exception thrown while walking
    // the rows is logged with Timber.w, and the remaining rows are skipped.
    fun updateCardsWithProducts() {
        CoroutineScope(Dispatchers.Main).launch {
            // The 500 ms wait happens before itemCount is read, so the rows walked are those in
            // the list after the delay.
            delay(500)
            try {
                repeat(itemCount) {
                    // values() decodes the ordinal returned by getItemViewType back into its enum
                    // constant.
                    when (DashboardViewHolderType.values()[getItemViewType(it)]) {
                        DashboardViewHolderType.PRODUCT_CAROUSEL,
                        DashboardViewHolderType.PRODUCT_CARDS,
                        DashboardViewHolderType.PRODUCT_SLIDER,
                        DashboardViewHolderType.LIST -> {
                            // The Unit payload marks this as a partial change. This adapter does
                            // not override the payload form of onBindViewHolder, so RecyclerView's
                            // default calls the two-argument version and does a full bind. The
                            // non-empty payload lets the default item animator reuse the same
                            // holder. These ids are already recorded, so no extra data is
                            // requested again.
                            notifyItemChanged(it, Unit)
                        }

                        else -> Unit

                    }
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    // Given to the adapter as onBinViewHolder and handed on unchanged to the welcome message bind
    // and to the three-tab, top banner, retail banner, pintrest, shopping-mission and aggregate
    // holders.
    interface InsideListInteractionListener {
        fun onBindElement(element: DashboardElement)
        /**
         * Receives the top banner tab that was swiped and the direction, given as a String.
         */
        fun onTopBannerSwipe(tab: TopBannerElement.Tab, direction: String)
    }
}
