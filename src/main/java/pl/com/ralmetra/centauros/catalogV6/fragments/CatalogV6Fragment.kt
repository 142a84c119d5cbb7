/*
 * Builds the catalog screen as a grid of timer, apla, count, banner, product, inspiration and
 * recommendation rows, rebuilding the whole row list from view-model state whenever that state
 * changes. initUi attaches the adapter, sets span sizes, subscribes to items, apla and progress
 * updates, adds endless scrolling and requests the first page. The adapter's listener turns clicks
 * into screen launches, dialogs, analytics events and add-to-list calls. Add-to-list subscriptions
 * live until onDestroyView, and an availability refresh runs from onResume until onPause cancels
 * it.
 */
package pl.com.ralmetra.centauros.catalogV6.fragments

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.banners.model.MobileBanner
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.PromotionEvents
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.analytics.ScreenTypes
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import pl.com.ralmetra.centauros.basic.extensions.vibrate
import pl.com.ralmetra.centauros.basic.fragments.EndlessRecyclerOnScrollListener
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.catalogV6.adapters.CatalogAdapter
import pl.com.ralmetra.centauros.catalogV6.model.AplaHolder
import pl.com.ralmetra.centauros.catalogV6.model.BannerHolder
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.catalogV6.model.BasketIconState
import pl.com.ralmetra.centauros.catalogV6.model.EmptyBaseViewHolder
import pl.com.ralmetra.centauros.catalogV6.model.HeaderHolder
import pl.com.ralmetra.centauros.catalogV6.model.InspirationHolder
import pl.com.ralmetra.centauros.catalogV6.model.ProductCountHolder
import pl.com.ralmetra.centauros.catalogV6.model.ProductHolder
import pl.com.ralmetra.centauros.catalogV6.model.ProgressHolder
import pl.com.ralmetra.centauros.catalogV6.model.SliderListProduct
import pl.com.ralmetra.centauros.catalogV6.model.TimerHolder
import pl.com.ralmetra.centauros.catalogV6.viewModels.CatalogViewModel
import pl.com.ralmetra.centauros.databinding.FragmentCatalogV6Binding
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.inspiration.activity.InspirationContentActivity
import pl.com.ralmetra.centauros.inspiration.model.Content
import pl.com.ralmetra.centauros.product.CmpDialog
import pl.com.ralmetra.centauros.product.OmnibusDialog
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productsAddingAction.Success
import pl.com.ralmetra.centauros.searchV6.SearchActivityV6
import pl.com.ralmetra.centauros.ixlera.model.ItemSearchClickEvent

@AndroidEntryPoint
class CatalogV6Fragment : Hilt_CatalogV6Fragment<CatalogViewModel, FragmentCatalogV6Binding>() {
    override val viewModelClass: Class<CatalogViewModel>
        get() = CatalogViewModel::class.java

    /**
     * Answers isProductFavourite; the adapter itself is given viewModel.favoriteHelper instead.
     */
    @Inject lateinit var favoriteHelper: FavoriteHelper

    /**
     * Logs the CMP, select-item and inspiration events sent from the listener callbacks.
     */
    @Inject lateinit var firebaseAnalytics: AnalyticsHelper

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCatalogV6Binding {
        // The fragment attaches the returned view itself, so the binding is inflated without being
        // added to the container.
        return FragmentCatalogV6Binding.inflate(inflater, container, false)
    }

    /**
     * Collects the subscriptions made in onClickAddToBasket. onDestroyView uses clear rather than
     * dispose, so the container still accepts new subscriptions if the view is created again.
     */
    private val listPlusDisposables = CompositeDisposable()
    /**
     * Handle to the coroutine started in onResume, kept so that onPause can cancel it.
     */
    private var availabilityJob: Job? = null

    override fun initUi() {
        // First access to the lazy catalogAdapter, which builds the adapter and its listener here.
        binding.productsList.adapter = catalogAdapter
        (binding.productsList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Item animations are switched off entirely
        binding.productsList.itemAnimator = null

        // The banners it loads are read through bannerViewModel only inside updateList, so they
        // show on the next rebuild caused by one of the observers below.
        viewModel.loadBanner()
        (binding.productsList.layoutManager as GridLayoutManager?)?.apply {
            isItemPrefetchEnabled = true
            initialPrefetchItemCount = 16
        }
        (binding.productsList.layoutManager as GridLayoutManager).apply {
            // getItemViewType must return a ViewType ordinal, because entries[...] turns it back
            // into the enum. Slider product, inspiration and CMP cells take one span, and every
            // other type takes two, so each of those fills a full row.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (CatalogAdapter.ViewType.entries[catalogAdapter.getItemViewType(position)]) {
                        CatalogAdapter.ViewType.SLIDER_PRODUCT -> 1
                        CatalogAdapter.ViewType.INSPIRATION -> 1
                        CatalogAdapter.ViewType.CMP_PRODUCT -> 1
                        CatalogAdapter.ViewType.PROGRESS -> 2
                        CatalogAdapter.ViewType.BANNER -> 2
                        CatalogAdapter.ViewType.PRODUCT_COUNT -> 2
                        CatalogAdapter.ViewType.TIMER -> 2
                        CatalogAdapter.ViewType.EMPTY_RESULT -> 2
                        CatalogAdapter.ViewType.EMPTY_CATALOG -> 2
                        CatalogAdapter.ViewType.APLA -> 2
                        CatalogAdapter.ViewType.HEADER -> 2
                        CatalogAdapter.ViewType.SLIDER_LIST_PRODUCT -> 2
                    }
                }
            }
        }


        // Like the items observer below, it ignores the emitted value and rebuilds from the view
        // model's current state.
        viewModel.aplaModule.observe(viewLifecycleOwner) {
            updateList()
        }
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            updateList()
        }
        // With no items yet, the centered spinner is shown. Otherwise the list is rebuilt with a
        // ProgressHolder at the bottom, which stays until a later updateList call without the
        // flag, such as the next itemsLiveData emission.
        viewModel.progressLiveData.observe(viewLifecycleOwner) { isProgressVisible ->
            if (isProgressVisible){
                if(viewModel.itemsLiveData.value.isNullOrEmpty()){
                    binding.productsProgress.show()
                } else {
                    updateList(true)
                }
            } else {
                binding.productsProgress.hide()
            }
        }

        binding.productsList.addOnScrollListener(object :
            EndlessRecyclerOnScrollListener(binding.productsList.layoutManager as GridLayoutManager) {
            // currentPage is not used. Paging state lives in the view model, and canLoadMore keeps
            // a request from being made when it returns false.
            override fun onLoadMore(currentPage: Int) {
                if(viewModel.canLoadMore())
                    viewModel.loadProduct()
            }
        })

        // Requests the first page; later pages come only from the scroll listener.
        viewModel.loadProduct()
    }

    @Inject
    lateinit var deliveryHelper: DeliveryHelper

    /**
     * Handles only request code 0, the one onClickAvailability uses. A result that is not a
     * ShopInformationV5 fails the safe cast and is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode
            && 0 == requestCode
            && null != data
        ) {
            val newSelectedShop = data.getSerializableExtra("selected shop key") as? ShopInformationV5
            newSelectedShop?.let { deliveryHelper.setAvailabilityShop(it) }
        }
    }

    /**
     * Created lazily on first use in initUi. Its listener reads viewModel and the Context when
     * callbacks fire, not when it is built.
     */
    val catalogAdapter: CatalogAdapter by lazy {
        CatalogAdapter(object : CatalogAdapter.CatalogListener {
            override fun onClickAvailability(sliderProduct: SliderProduct) {
                // Request code 0 is matched in onActivityResult to pick up the shop chosen in
                // ShopsActivity.
                this@CatalogV6Fragment.startActivityForResultWithTransition(
                    ShopsActivity.prepareIntent(
                        context = requireContext(),
                        isFromProductCard = true,
                        product = sliderProduct.toProduct()
                    ),
                    0,
                    null
                )
            }

            // Shows the CMP text and logs a promotion view whose promotion name is the product's
            // cmpDescription and whose index is the adapter position.
            override fun onClickCmp(text: String, sliderProduct: SliderProduct, productPosition: Int) {
                CmpDialog(text).show(parentFragmentManager, "DIALOG")
                firebaseAnalytics.logEvent(
                    PromotionEvents.ViewCatalogItem(
                        itemId = sliderProduct.id,
                        itemName = sliderProduct.name,
                        itemBrand = sliderProduct.brand,
                        itemCategory = sliderProduct.category,
                        promotionName = sliderProduct.cmpDescription,
                        creativeName = "module_cmp_Info",
                        price = sliderProduct.price,
                        index = productPosition
                    )
                )
            }

            override fun onClickOmnibus(text: String) {
                OmnibusDialog(text).show(parentFragmentManager, "DIALOG")
            }

            // Basket state comes from the view model's adding-action manager, not from
            // getBasketItem, which always returns null.
            override fun isInBasket(productId: Int): Boolean {
                return viewModel.productAddingActionManager.isProductOnList(productId)
            }

            override fun onClickAddToBasket(listPlusProduct: SliderProduct, position: Int) {
                requireContext().vibrate()
                // Every add-to-basket subscription is kept until the view is destroyed, so each
                // callback still runs and refreshes its row.
                listPlusDisposables.add(viewModel.productAddingActionManager.addProductToList(
                    requireActivity() as WebApiViewProvider,
                    listPlusProduct,
                    listPlusProduct,
                    ScreenTypes(viewModel.resolveAnalyticsListTypeName(), viewModel.sourceScreenType.typeId),
                    null,
                    screenName = viewModel.resolveAnalyticsScreenName(),
                    additionalSearchInfo = viewModel.additionalSearchInfo,
                    productIndex = position,
                    itemListName = viewModel.getItemListName(),
                    itemListId = viewModel.getItemListId()
                ).subscribe {
                    // Only a Success result sets the icon back to SHOW_ICON and clears
                    // showProgress. Any other emission still redraws the row unchanged. position
                    // is the one captured at click time, so a rebuilt list redraws whatever now
                    // sits there.
                    if (it is Success) {
                        listPlusProduct.basketIconState = BasketIconState.SHOW_ICON
                        listPlusProduct.showProgress = false
                    }
                    catalogAdapter.notifyItemChanged(position)
                })
            }

            override fun getBasketItem(productId: Int): BasketItem? {
                return null
            }

            // Stock changes are not handled on this screen.
            override fun quantityChange(
                changeStockActionType: ChangeStockActionType,
                basketItem: BasketItem,
                productV2: SliderProduct?,
                position: Int
            ) {

            }

            // The safe cast makes the click do nothing when the host activity is not a
            // RalmetraBaseActivityV6.
            override fun onClickAddToFavourite(sliderProduct: SliderProduct, position: Int) {
                (requireActivity() as? RalmetraBaseActivityV6<*>)?.onClickAddToFavorite(
                    sliderProduct,
                    emptyList(),
                    ScreenType.CATALOG,
                    null,
                    null,
                    position,
                    itemListName = viewModel.getItemListName(),
                    itemListId = viewModel.getItemListId()
                )
            }

            // Plain product clicks do nothing here; opening a product goes through the transition
            // callbacks below.
            override fun onClickProduct(id: Int) {
            }

            // Passes the view model's timer element along as dashboardElement, with the same
            // search info as the full-product path but no basket state.
            override fun onClickProductWithTransition(productId: Int, view: View, imageUrl: String) {
                activity?.let { activity ->
                    viewModel.analyticsSearchItemTapProduct(productId, ItemSearchClickEvent.ProductType.PRODUCT.typeName)
                    ProductActivity.startWithTransition(
                        activity = activity,
                        id = productId,
                        view = view,
                        imageUrl = imageUrl,
                        dashboardElement = viewModel.timerElement,
                        additionalSearchInfo = viewModel.additionalSearchInfo,
                    )
                }
            }

            override fun onClickFullProductWithTransition(
                product: SliderProduct,
                view: View,
                imageUrl: String,
                position: Int,
                analyticName: String?
            ) {
                // Resets wasChangeProduct before leaving the screen. The analytics index is the
                // adapter position minus one, so a product at position 3 logs index 2. A null
                // basket state opens the product with SHOW_ICON.
                activity?.let { activity ->
                    viewModel.wasChangeProduct = false
                    firebaseAnalytics.logEvent(
                        AnalyticsEvents.SelectItem2(
                            sliderProduct = product,
                            itemListId = viewModel.getItemListId(),
                            itemListName = viewModel.getItemListName(),
                            index = position - 1,
                            itemType = "product",
                            catalog = "products"
                        )

                    )
                    viewModel.analyticsSearchItemTapProduct(product.id, ItemSearchClickEvent.ProductType.PRODUCT.typeName)
                    ProductActivity.startWithTransition(
                        activity = activity,
                        id = product.id,
                        view = view,
                        imageUrl = imageUrl,
                        dashboardElement = viewModel.timerElement,
                        basketIconState = product.basketIconState ?: BasketIconState.SHOW_ICON,
                        additionalSearchInfo = viewModel.additionalSearchInfo
                    )
                }
            }

            // Unlike product taps, the list id and name come from sourceScreenType and the index
            // is the raw adapter position.
            override fun onClickInspiration(contentId: Int, position : Int) {
                firebaseAnalytics.logEvent(
                    AnalyticsEvents.SelectItem(
                        itemListId = viewModel.sourceScreenType.typeId,
                        itemListName = viewModel.sourceScreenType.typeName,
                        index = position,
                        itemType = "content",
                        catalog = "contents",
                        badges = null
                    )
                )
                viewModel.analyticsSearchItemTapProduct(contentId, ItemSearchClickEvent.ProductType.INSPIRATION.typeName)
                startActivity(
                    InspirationContentActivity.prepareIntent(
                        context = this@CatalogV6Fragment.requireContext(),
                        contentId = contentId
                    )
                )
            }

            override fun isProductFavourite(productId: Int): Boolean {
                return favoriteHelper.isItemInFavorite(productId)
            }

            // Banner clicks do nothing on this screen.
            override fun onBannerClick(mobileBanner: MobileBanner, intent: Intent?) {
            }

        }, viewModel.favoriteHelper)
    }



    /**
     * Decides in handleTotalCount how a zero total is shown.
     */
    private fun isOnSearchScreen(): Boolean = activity is SearchActivityV6

    override fun onResume() {
        super.onResume()
        // The scope is not tied to the lifecycle, so only the cancel in onPause stops it.
        // notifyDataSetChanged runs after refreshProductsAvailability returns, redrawing every row
        // with the refreshed availability.
        availabilityJob = CoroutineScope(Dispatchers.Main).launch {
            viewModel.refreshProductsAvailability()
            catalogAdapter.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        // Cancels the refresh so it cannot call into the adapter after the fragment leaves the
        // foreground.
        availabilityJob?.cancel()
        super.onPause()
    }

    override fun onDestroyView() {
        // Disposes pending add-to-basket callbacks before the view goes, so they do not notify an
        // adapter with no view.
        listPlusDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Row order is timer, apla, count or empty row, banners, items or recommendations, then the
     * optional bottom progress. For example, a timer, a total of 40, one banner and two products
     * give six rows. The adapter receives a new list on every call.
     */
    private fun updateList(showBottomProgress : Boolean = false) {
        val list = mutableListOf<BaseHolder>()
        viewModel.timerElement?.let { list += TimerHolder(it) }
        viewModel.aplaModule.value?.let { list += AplaHolder(it) }

        handleTotalCount(list)
        handleBannerViewModel(list)
        handleItemsLiveData(list)

        if(showBottomProgress){
            list.add(ProgressHolder())
        }
        catalogAdapter.updateItems(list)
    }

    /**
     * Adds nothing while itemsGrid is null. A positive total adds a count row. A total of zero, on
     * the search screen or elsewhere, or below zero, adds an empty row carrying the current search
     * text.
     */
    private fun handleTotalCount(list: MutableList<BaseHolder>) {
        viewModel.itemsGrid?.let {
            val totalCount = it.totalCount
            when {
                totalCount == 0 && isOnSearchScreen() -> {
                    list.add(EmptyBaseViewHolder(viewModel.filtersV2LiveData.value?.search))
                }
                totalCount > 0 -> {
                    list.add(ProductCountHolder(totalCount))
                }
                else -> {
                    list.add(EmptyBaseViewHolder(viewModel.filtersV2LiveData.value?.search))
                }
            }
        }
    }

    /**
     * Adds one BannerHolder per banner, in the order given, and nothing when no banners are
     * loaded.
     */
    private fun handleBannerViewModel(list: MutableList<BaseHolder>) {
        viewModel.bannerViewModel.value?.let { banners ->
            banners.forEach {
                list.add(BannerHolder(it))
            }
        }
    }

    /**
     * Products and inspiration content become rows; any other item type is skipped.
     */
    private fun handleItemsLiveData(list: MutableList<BaseHolder>) {
        viewModel.itemsLiveData.value?.let { items ->
            items.forEach {
                when (it) {
                    is ListProduct -> list.add(ProductHolder(it))
                    is Content -> list.add(InspirationHolder(it))
                    else -> Unit
                }
            }

            // Recommendations appear only when the loaded list exists and is empty, not when it is
            // null.
            if (items.isEmpty() && viewModel.recommendedProducts.isNotEmpty()) {
                list.add(HeaderHolder("Może Cię zainteresować"))

                // Reuses adapterNew from the slider currently in the adapter, so the nested list
                // keeps its adapter across rebuilds. On the first build no slider exists yet and
                // null is passed.
                val publicSliderListProduct = catalogAdapter.listToShow.firstOrNull { holder ->
                    holder is SliderListProduct
                } as? SliderListProduct
                list.add(
                    SliderListProduct(
                        productList = viewModel.recommendedProducts, publicSliderListProduct?.adapterNew
                    ))
            }
        }
    }
}
