/*
 * Shows slider products in a vertical RecyclerView and passes the adapter's callbacks (as
 * ProductListener and SliderActionCallback) on to an activity-scoped ProductsSliderViewModel, a
 * fragment-scoped StocksViewModel, the injected basket manager and analytics. onViewCreated builds
 * the adapter and observes LiveData for products, product-view events, stock changes and loading
 * state, all bound to the view lifecycle. onResume registers a receiver for shopping list
 * broadcasts and asks the view model to refresh, and onPause unregisters it, so the two calls must
 * stay paired. At most one basket subscription is kept; it is disposed before each new add and
 * when the view is destroyed.
 */
package pl.com.ralmetra.centauros.productsSlider.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import h50.ProductsSliderAdapter
import pl.com.ralmetra.centauros.basic.analytics.ScreenType as AddSource
import iv.AddToBasketFromAvailabilityEvent
import iv.AddToWishlistEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo as FavouriteRequest
import iv.RecommendedProductClickEvent
import iv.ZoomInEvent
import javax.inject.Inject
import pl.com.ralmetra.centauros.productV2.interfaces.ProductListener
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.model.SortModel
import pl.com.ralmetra.centauros.basic.viewModels.StocksViewModel
import pl.com.ralmetra.centauros.catalogV6.model.BasketIconState
import pl.com.ralmetra.centauros.listplus.dialog.BottomDeliveryDetailsDialogFragment
import pl.com.ralmetra.centauros.premiereProgram.enums.MediaType
import pl.com.ralmetra.centauros.premiereProgram.model.ProductReview
import pl.com.ralmetra.centauros.productAvailability.views.BottomLoginRequiredDialog
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.ProductPictureActivity
import pl.com.ralmetra.centauros.productV2.enums.ProductRecyclerViewTypes
import pl.com.ralmetra.centauros.productV2.model.Picture
import pl.com.ralmetra.centauros.productV2.model.Products
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar
import pl.com.ralmetra.centauros.search.enums.StatusType
import pl.com.ralmetra.centauros.searchV6.SearchActivityV6
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.basic.intefaces.SliderListener as SliderActionCallback
import pl.com.ralmetra.centauros.basic.utils.ImageUrls as ImageUrlResolver
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import yo.Subscription
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider

@AndroidEntryPoint
class ProductsSliderFragment : Hilt_ProductsSliderFragment(), ProductListener, SliderActionCallback {

    /**
     * Set in onCreate from the hosting activity's provider, so its state is shared with any other
     * user of this class in the same activity. Being lateinit, it must not be read before
     * onCreate.
     */
    private lateinit var productViewModel: ProductsSliderViewModel;
    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
    @Inject
    lateinit var preferencesHelper: PreferencesHelper
    /**
     * Created in onViewCreated and null before that, so every use goes through a safe call.
     */
    private var adapter: ProductsSliderAdapter? = null
    /**
     * Holds the latest add-to-basket result, so its callback can be cancelled when a new add
     * starts or the view is destroyed.
     */
    private var basketDisposable: Subscription? = null
    /**
     * Scoped to this fragment, unlike productViewModel. It is null until onViewCreated, so basket
     * and favourite lookups fall back to null or false before then.
     */
    private var stocksViewModel: StocksViewModel? = null
    /**
     * Passed as the list title with stock changes and basket additions.
     */
    private var listTitle: String = "Slider Produktowy"

    companion object {
        /**
         * Takes no arguments; the fragment gets its data from the activity-scoped view model
         * instead.
         */
        fun newInstance() = ProductsSliderFragment()
    }

    /**
     * Matches only broadcasts whose action is shoppingListChanged.
     */
    private val shoppingListFilter = IntentFilter("shoppingListChanged")
    private val shoppingListReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Refresh the list shortly after the shopping list has changed
            Handler().postDelayed({
                adapter?.refresh()
            }, 400)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productViewModel = ViewModelProviders.of(requireActivity()).get(ProductsSliderViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.product_details_view_v5, container, false)
    }

    override fun onDestroyView() {
        // Stops a pending basket result from calling notifyDataSetChanged on an adapter whose view
        // is gone.
        basketDisposable?.dispose()
        basketDisposable = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Must mirror the registration in onResume, because unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        requireContext().unregisterReceiver(shoppingListReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Elvis binds tighter than >, so a null adapter counts as 0 items and the loader is left
        // alone. With, say, 12 items already bound, the loader is hidden at once instead of
        // waiting for the loading state.
        if (adapter?.getItemCount() ?: 0 > 0) requireView().findViewById<RalmetraProgressBar>(R.id.product_details_loader).visibility =
            View.GONE

        productViewModel.refreshState()
        // Registered only while resumed, so broadcasts sent while paused are not received.
        requireContext().registerReceiver(shoppingListReceiver, shoppingListFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.product_recycler_view).layoutManager = LinearLayoutManager(context)
        adapter = ProductsSliderAdapter(context, this, this, preferencesHelper)
        requireView().findViewById<RecyclerView>(R.id.product_recycler_view).adapter = adapter

        stocksViewModel = ViewModelProviders.of(this).get(StocksViewModel::class.java)
        // The cast requires the host activity to implement WebApiViewProvider; otherwise it throws
        // ClassCastException.
        stocksViewModel?.setWebApiViewProvider(activity as WebApiViewProvider)

        // Null or empty lists are ignored, so the adapter keeps its earlier items instead of being
        // cleared.
        productViewModel.getProducts().observe(viewLifecycleOwner, Observer {
            if (!it.isNullOrEmpty()) {
                adapter?.setItems(it)
            }
        })
        productViewModel.getProductViewEvent().observe(viewLifecycleOwner, Observer {
            // Converts the viewed product to a SliderProduct and reports it with the view model's
            // source id and name.
            IxleraHelper.viewProductEvent(it.getProduct().parseToSliderProduct(),
                productViewModel.getSourceId(), productViewModel.getSourceName())
        })
        stocksViewModel?.let {
            val stocks = it.getStocksLiveData()
            // Any stock update rebinds the whole list, whichever product changed.
            stocks?.observe(viewLifecycleOwner, Observer {
                adapter?.refresh()
            })
        }
        productViewModel.getLoadingState().observe(viewLifecycleOwner, Observer {
            // Looks up the loader through getView, so the update is skipped when there is no view.
            val loader = getView()?.findViewById<RalmetraProgressBar>(R.id.product_details_loader)
            if (loader != null)
                loader.visibility = if (it) View.VISIBLE else View.GONE
        })

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Null pictures do nothing: no activity starts and no zoom event is tracked. Otherwise each
     * large image is resolved to a URL in the same order, so index still points at the chosen
     * picture.
     */
    override fun showPictures(pictures: List<Picture>?, index: Int) {
        if (null != pictures) {
            val res = ArrayList<String>()
            pictures.forEach {
                res.add(ImageUrlResolver.resolve(it.large))
            }
            startActivity(ProductPictureActivity.createIntent(requireContext(), index, res))
            productViewModel.getSelectedProduct()?.let {
                analyticsHelper.track(ZoomInEvent(it.id, it.category, it.price))
            }
        }
    }

    override fun showCatalog(statusType: StatusType, catologTitle: String) {
        // The sort carries only the given status and is passed with the title to the view model's
        // catalog filter.
        val sort = SortModel()
        sort.statusType.add(statusType)
        productViewModel.filterCatalog(sort, catologTitle)
    }

    override fun onProductTypeSelected(type: ProductRecyclerViewTypes) {
        productViewModel.selectType(type)
    }

    override fun quantityChange(changeStockActionType: ChangeStockActionType, basketItem: BasketItem,
                                itemProduct: SliderProduct?, itemQuantity: Int) {

        // The source is always PRODUCTS_SLIDER, and itemQuantity is not passed on.
        stocksViewModel?.changeStock(changeStockActionType, basketItem, itemProduct, AddSource.PRODUCTS_SLIDER, true,
            listTitle = listTitle)
    }

    override fun onClickAddToBasket(listPlusProduct: SliderProduct, position: Int) {
        // Returns early when detached, because requireActivity below would throw.
        if (context == null) return

        // Cancels any earlier add, so only the latest result updates the list.
        basketDisposable?.dispose()

        // listPlusProduct fills both product arguments. The favourite request carries the view
        // model's source id and name.
        basketDisposable = productAddingActionManager.addToBasket(
            requireActivity() as WebApiViewProvider,
            listPlusProduct,
            listPlusProduct,
            favouriteRequest = FavouriteRequest(productViewModel.getSourceId(), productViewModel.getSourceName()),
            showSnackbar = false,
            listTitle = listTitle
        ).subscribe {
            // Rebinds every row so that basket state is redrawn.
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onClickAddToFavourite(sliderProduct: SliderProduct, position: Int) {
        productViewModel.toggleFavourite(sliderProduct)
    }

    override fun showLoginRequired() {
        BottomLoginRequiredDialog().show(childFragmentManager, "DIALOG")
    }

    override fun onClickFullProductWithTransition(product: SliderProduct, view: View, imageUrl: String, position: Int) {
        // Tracked before the activity check, so the event is sent even when no activity is
        // attached.
        analyticsHelper.track(RecommendedProductClickEvent(product.id, product.name))
        activity?.let {
            // A product without a basket icon state opens with SHOW_ICON.
            ProductActivity.openProduct(it, product.id, view, imageUrl, basketIconState = product.basketIconState ?: BasketIconState.SHOW_ICON, sourceId = productViewModel.getSourceId(), sourceName = productViewModel.getSourceName())
        }
    }

    override fun onClickProductWithTransition(id: Int, view: View, imageUrl: String) {
        activity?.let {
            ProductActivity.openProduct(it, id, view, imageUrl, sourceId = productViewModel.getSourceId(), sourceName = productViewModel.getSourceName())
        }
    }

    override fun onClickProduct(id: Int) {
    }

    override fun onClickInspiration(productId: Int, variantId: Int) {
        TODO("Not yet implemented")
    }

    override fun onBasketButtonClicked() {
        // Analytics are tracked only when a product is selected, but the view model is notified
        // every time.
        productViewModel.getSelectedProduct()?.let {
            analyticsHelper.track(AddToBasketFromAvailabilityEvent(it.id, it.category, it.price))
        }

        productViewModel.trackBasketAction()
    }

    override fun onFavouriteTracked() {
        // Like onBasketButtonClicked, the event needs a selected product while the view model call
        // always runs.
        productViewModel.getSelectedProduct()?.let {
            analyticsHelper.track(AddToWishlistEvent(it.id, it.category, it.price))
        }

        productViewModel.trackFavouriteAction()
    }

    override fun onProductsLoaded(products: Products?) {

    }

    override fun showDeliveryDetails(orderId: String?) {
        BottomDeliveryDetailsDialogFragment.newInstance(orderId).show(childFragmentManager, "DIALOG")
    }

    override fun onTagClicked(tagName: String) {
        SearchActivityV6.openSearch(requireActivity(), tagName)
    }

    override fun onUrlClicked(url: String) {
        productViewModel.openUrl(url)
    }

    override fun onPageSelected(position: Int) {
        productViewModel.selectPage(position)
    }

    /**
     * Only IMAGE attachments are collected. If attachments is null or has no images, the picture
     * activity still opens with an empty list. index is passed unchanged and is not adjusted for
     * skipped attachments.
     */
    override fun onReviewPicturesRequested(productReview: ProductReview, index: Int) {
        val urls = ArrayList<String>()

        productReview.attachments?.let {
            for (attachment in it) {
                if (attachment.mediaType == MediaType.IMAGE) {
                    urls.add(ImageUrlResolver.resolve(attachment.mediaLink))
                }
            }
        }

        startActivity(ProductPictureActivity.createIntent(requireContext(), index, urls))

        productViewModel.getSelectedProduct()?.let {
            analyticsHelper.track(ZoomInEvent(it.id, it.category, it.price))
        }
    }

    override fun onReviewAdded(productReview: ProductReview) {
        productViewModel.selectReview(productReview)
    }

    override fun getBasketItem(productId: Int): BasketItem? {
        return stocksViewModel?.getBasketItem(productId)
    }

    /**
     * Any exception from the basket manager is reported as not in the basket instead of being
     * thrown on.
     */
    override fun isInBasket(productId: Int): Boolean {
        return try {
            productAddingActionManager.isProductInBasket(productId)
        } catch (e: Exception){
            false
        }
    }

    override fun isProductFavourite(productId: Int): Boolean {
        // Returns false while stocksViewModel is still null.
        return stocksViewModel?.isFavourite(productId) ?: false
    }
}
