/*
 * Shows the product detail screen as one RecyclerView and turns the adapter's product and slider
 * callbacks into analytics events, dialogs, activity launches and view-model calls. The data comes
 * from ProductViewModel, which is scoped to the host activity and shared with it. StocksViewModel
 * is scoped to this fragment and serves basket lookups and quantity changes. The host must
 * implement WebApiViewProvider, because onCreate and onViewCreated cast the activity to it. The
 * shop picker and the login screen report back through onActivityResult, keyed by
 * SELECT_SHOP_REQUEST_CODE and LOGIN_REQUEST_CODE. While the fragment is resumed, a broadcast
 * receiver refreshes the sliders whenever the shopping list changes.
 */
package pl.com.ralmetra.centauros.productV2.fragments

import android.app.Activity.RESULT_OK
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.basic.analytics.PromotionEvents
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.intefaces.BaseActionListener
import pl.com.ralmetra.centauros.basic.intefaces.SliderListener
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.viewModels.StocksViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.catalogV6.model.BasketIconState
import pl.com.ralmetra.centauros.categoryV6.BrandZoneActivity
import pl.com.ralmetra.centauros.content.model.Content
import pl.com.ralmetra.centauros.databinding.FragmentProduct2Binding
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.favorite.FavouriteAddStatus
import pl.com.ralmetra.centauros.listplus.dialog.BottomDeliveryDetailsDialogFragment
import pl.com.ralmetra.centauros.listplus.dialog.BottomProductLocationDialogFragment
import pl.com.ralmetra.centauros.login.LoginActivity
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog
import pl.com.ralmetra.centauros.opinions.OpinionsActivityV6
import pl.com.ralmetra.centauros.premiereProgram.enums.MediaType
import pl.com.ralmetra.centauros.premiereProgram.model.ProductReview
import pl.com.ralmetra.centauros.product.CmpDialog
import pl.com.ralmetra.centauros.product.OmnibusDialog
import pl.com.ralmetra.centauros.productAvailability.views.BottomLoginRequiredDialog
import pl.com.ralmetra.centauros.productAvailability.views.ProductAvailabilityNotificationDialog
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.ProductMoreInfoActivity
import pl.com.ralmetra.centauros.productV2.ProductPictureActivity
import pl.com.ralmetra.centauros.productV2.adapters.ProductRecyclerViewAdapter
import pl.com.ralmetra.centauros.productV2.bottomSheets.colorVariants.ColorVariantsBottomDialog
import pl.com.ralmetra.centauros.productV2.enums.ProductRecyclerViewTypes
import pl.com.ralmetra.centauros.productV2.interfaces.ProductListener
import pl.com.ralmetra.centauros.productV2.model.Products
import pl.com.ralmetra.centauros.productV2.model.ProductReviewItem
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productV2.viewModel.ProductViewModel
import pl.com.ralmetra.centauros.productV2.views.OpinionDialog
import pl.com.ralmetra.centauros.productsAddingAction.AddingProduct
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.productsAddingAction.Success
import pl.com.ralmetra.centauros.richContent.view.RichContentPreviewActivity
import pl.com.ralmetra.centauros.search.enums.StatusType
import pl.com.ralmetra.centauros.searchV6.SearchActivityV6
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import timber.log.Timber
import java.io.Serializable
import javax.inject.Inject

@AndroidEntryPoint
class ProductFragment : ProductListener, SliderListener, Hilt_ProductFragment() {

    /**
     * Passed as the screen name for analytics in quantityChange and onClickAddToBasket.
     */
    private val screenName = "Szczegóły Produktu"

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var deliveryHelper: DeliveryHelper

    @Inject
    lateinit var loginHelper: LoginHelper

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    @Inject
    lateinit var favoriteHelper: FavoriteHelper

    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager

    @Inject
    lateinit var remoteConfigParametersUseCase: RemoteConfigParametersUseCase

    /**
     * Created in setupAdapter. The receiver and the basket subscription reach it through ?., so
     * they do nothing if they fire before it exists.
     */
    private var productAdapter: ProductRecyclerViewAdapter? = null
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentProduct2Binding;

    /**
     * Set only when the host context implements BaseActionListener. Favourites, content screens
     * and YouTube launches go through it, so with any other host those clicks do nothing.
     */
    private var baseActionListener: BaseActionListener? = null

    override fun onAttach(context: Context) {
        if (context is BaseActionListener) {
            baseActionListener = context
        }
        super.onAttach(context)
    }

    override fun onDetach() {
        // Cleared so that callbacks arriving after detach hit the ?. calls and do nothing instead
        // of reaching a detached activity.
        this.baseActionListener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Registered here and removed in onPause, so the pair stays balanced and slider refreshes
        // only happen while the fragment is resumed.
        context?.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
    }

    override fun onPause() {
        super.onPause()
        context?.unregisterReceiver(receiver)
    }

    override fun onDestroyView() {
        // Stops a pending basket-add callback from touching productAdapter and its slider adapters
        // after the views are gone.
        listPlusDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Scoped to requireActivity(), so it is the same instance the host activity and its other
     * fragments get. The first access is in onCreate, so the activity must already exist.
     */
    internal val productViewModel: ProductViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(ProductViewModel::class.java)
    }

    private val sliderViewModel: StocksViewModel by lazy {
        // Scoped to this fragment, so its basket state lasts as long as the fragment and is not
        // shared with the activity.
        ViewModelProviders.of(this).get(StocksViewModel::class.java)
    }

    /**
     * Only broadcasts with the "shoppingListChanged" action reach the receiver below.
     */
    private val filter = IntentFilter("shoppingListChanged")

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Handler() binds to the looper of the thread calling onReceive, which is the main
            // thread for a receiver registered without a handler. The slider refresh therefore
            // runs on the main thread 100 ms after the broadcast.
            Handler().postDelayed({
                productAdapter?.updateSliders()
            }, 100)
        }
    }

    /**
     * Holds only the latest basket-add subscription. onClickAddToBasket disposes the previous one
     * before replacing it.
     */
    private var listPlusDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unchecked cast: a host that does not implement WebApiViewProvider throws
        // ClassCastException here.
        productViewModel.webApiViewProvider = activity as WebApiViewProvider
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentProduct2Binding.inflate(inflater, container, false);

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Dispatchers.Main.immediate starts the block at once on the main thread. Every
        // notificationState emission, including the current value delivered when observation
        // starts, triggers a reload. subscribeProductNotification sets this state, so a confirmed
        // subscription ends in a reload.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            productViewModel.notificationState.observe(viewLifecycleOwner) {
                productViewModel.reload()
            }
        }

        // Runs before the list observer is added, so the adapter already exists when the first
        // list is delivered.
        setupAdapter()

        // A null or empty list is ignored and the adapter keeps what it already shows.
        productViewModel.liveRecyclerModel.observe(viewLifecycleOwner) { list ->
            if (list != null && list.isNotEmpty()) {
                // The update waits until item animations finish, so new data is not applied while
                // an animation is still running on the old items.
                binding.productRecyclerView.executeAfterAllAnimationsAreFinished {
                    productAdapter?.updateRecyclerView(list)
                    productAdapter?.updateSliders()
                }
            }
        }

        sliderViewModel.webApiViewProvider = activity as WebApiViewProvider

        // Reads the product once each time the view is created. If the view model has no product
        // yet, neither the view event nor the ViewItem analytics event is sent.
        val product = productViewModel?.liveDataProduct?.value?.parseToSliderProduct()

        if (product != null) {
            IxleraHelper.viewProductEvent(
                product,
                productViewModel?.cardName,
                productViewModel?.cardContent
            )
            analyticsHelper.logEvent(
                AnalyticsEvents.ViewItem(
                    product.toProduct(),
                    product.price,
                    product.badges?.map { it.name }
                )
            )
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The same fragment is passed as both the ProductListener and the SliderListener. The adapter
     * also receives the activity's view with id scroll_view and the saved color-variant scroll
     * state.
     */
    private fun setupAdapter() {
        binding.productRecyclerView.layoutManager = LinearLayoutManager(context)
        productAdapter = ProductRecyclerViewAdapter(
            context, this, this, preferencesHelper,
            favoriteHelper, productViewModel.colorVariantPositionViewState,
            binding.productRecyclerView,
            requireActivity().findViewById(R.id.scroll_view)
        );
        binding.productRecyclerView.adapter = productAdapter
    }

    // Runs the callback once the item animator has finished all running animations.
    fun RecyclerView.executeAfterAllAnimationsAreFinished(
        callback: (RecyclerView) -> Unit
    ) = post(
        object : Runnable {
            // While items are animating, a finished-listener is registered. When the animator
            // reports it is done, the same runnable is posted again and re-checks. For example,
            // animating, then listener fires, then re-post, then not animating, then callback. If
            // nothing is animating, the callback runs on the first pass.
            override fun run() {
                if (isAnimating) itemAnimator?.isRunning { post(this) }
                else callback(this@executeAfterAllAnimationsAreFinished)
            }
        }
    )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                SELECT_SHOP_REQUEST_CODE -> {
                    if (data != null) {
                        // as? turns a missing or differently typed extra into null, and in that
                        // case nothing changes.
                        val shopInformationV5 =
                            data.getSerializableExtra(SELECTED_SHOP_KEY) as? ShopInformationV5
                        if (shopInformationV5 != null) {
                            // The shop is saved before availability is reloaded, so the loader
                            // reads the newly chosen shop.
                            deliveryHelper.setAvailabilityShop(shopInformationV5)
                            CoroutineScope(Dispatchers.Main).launch {
                                productViewModel.loadProductAvailabilityData()
                            }
                        }
                    }
                }

                LOGIN_REQUEST_CODE -> {
                    // Resumes the flow from onAvailabilityNotificationClick: after a successful
                    // login, the notification dialog opens without another click.
                    showAvailabilityNotificationDialogFragment()
                }
            }
        }
    }

    companion object {
        /**
         * Intent extra key used by onVariantChange when it opens ProductActivity.
         */
        private const val PRODUCT_ID = "product_id"

        fun newInstance(): ProductFragment {
            return ProductFragment()
        }

        @VisibleForTesting
        const val SELECT_SHOP_REQUEST_CODE: Int = 0

        @VisibleForTesting
        const val SELECTED_SHOP_KEY: String = "selected shop key"

        private const val LOGIN_REQUEST_CODE: Int = 1
    }

    override fun openMoreProductsFromSlider(
        statusType: StatusType,
        catologTitle: String
    ) {
    }

    /**
     * Logs which tab was opened, using the adapter position as the index. Nothing is logged until
     * the product is loaded.
     */
    override fun onAdditionalClick(
        type: ProductRecyclerViewTypes,
        title: String,
        position: Int
    ) {
        val product = productViewModel.getProduct().value

        if (product != null) {
            analyticsHelper.logEvent(
                AnalyticsEvents.ViewItemTab(
                    itemId = product.id,
                    index = position,
                    tabName = title,
                    itemName = product.name ?: "",
                    itemBrand = product.brand ?: ""
                )
            )
        }
    }

    override fun onClickMoreOpinions(position: Int) {
        // Opens opinions only when both the product and its rossnetId are present; otherwise the
        // click does nothing.
        val rossnetId = productViewModel.liveDataProduct.value?.rossnetId
        val product = productViewModel.liveDataProduct.value
        if (rossnetId != null && product != null) {
            OpinionsActivityV6.start(requireContext(), 0, rossnetId, product);
        }
    }

    override fun onClickRichContent(title: String) {
        val product = productViewModel.getProduct().value
        if (product != null) {
            analyticsHelper.logEvent(
                AnalyticsEvents.ViewItemTab(
                    itemId = product.id,
                    index = 1,
                    tabName = title,
                    itemName = product.name ?: "",
                    itemBrand = product.brand ?: ""
                )
            )
            // When the view model reports new rich content, only the product id goes to the
            // preview screen. Otherwise the whole product is passed as a Serializable extra to the
            // more-info screen.
            if (productViewModel.hasNewRichContent) {
                startActivity(RichContentPreviewActivity.prepareIntent(requireContext(), product.id))
            } else {
                val intent = Intent(activity, ProductMoreInfoActivity::class.java)
                intent.putExtra("product", product as Serializable)
                startActivity(intent)
            }
        }
    }

    override fun onClickInspiration(id: Int, position: Int) {
    }

    override fun onClickInspirationWithId(inspirationId: Int) {
        // The Content carries only the id. Loading and showing it is left to the host's
        // startContentActivity.
        val content = Content()
        content.id = inspirationId
        baseActionListener?.startContentActivity(content)
    }

    override fun onClickProduct(id: Int) {
    }

    override fun onClickProductWithTransition(id: Int, view: View, imageUrl: String) {
        // Skipped when the fragment has no activity, so a late click after detach does not crash.
        activity?.let {
            ProductActivity.startWithTransition(activity = it, id = id, view = view, imageUrl = imageUrl)
        }
    }

    override fun onClickShareProduct() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        val product = productViewModel.getProduct().value
        // The shared text is a fixed site address followed by the product's navigateUrl.
        intent.putExtra(Intent.EXTRA_TEXT, "http://www.shop.example" + product?.navigateUrl)
        startActivity(Intent.createChooser(intent, "Udostępnij"))
    }

    override fun onOpinionClick(title: String, position: Int) {
        val product = productViewModel.getProduct().value

        if (product != null) {
            analyticsHelper.logEvent(
                AnalyticsEvents.ViewItemTab(
                    itemId = product.id,
                    index = position,
                    tabName = title,
                    itemName = product.name ?: "",
                    itemBrand = product.brand ?: ""
                )
            )
        }
    }

    override fun onHowToSearchClick(products: Products) {
        val product = productViewModel.liveDataProduct.value
        // The event is logged even when the product is still null.
        analyticsHelper.logEvent(
            AnalyticsEvents.HowToFind(
                product
            )
        )

        val bottomProductLocationDialogFragment = BottomProductLocationDialogFragment()
        // Missing location fields fall back to 0 and an empty planogram name before the dialog
        // receives them.
        bottomProductLocationDialogFragment.setProperty(
            products?.segment ?: 0,
            products?.shelf ?: 0,
            products?.position ?: 0,
            products?.planogramName ?: ""
        )
        bottomProductLocationDialogFragment.show(parentFragmentManager, "")
        Timber.i("SHELVES")
    }

    override fun onDeliveryDetailsClick(details: String) {
        // Uses the child fragment manager, so the dialog is tied to this fragment's lifecycle.
        BottomDeliveryDetailsDialogFragment.newInstance(details).show(childFragmentManager, "DIALOG")
    }

    override fun onAvailabilityNotificationClick() {
        // A logged-out user first gets the login prompt. After logging in, the result under
        // LOGIN_REQUEST_CODE opens the notification dialog.
        if (!loginHelper.isLoged) {
            showBottomLoginRequiredDialog()
        } else {
            showAvailabilityNotificationDialogFragment()
        }
    }

    override fun onVariantChange(productId: Int) {
        val intent = Intent(context, ProductActivity::class.java)
        intent.putExtra(PRODUCT_ID, productId)
        // The new screen is opened before this activity finishes, so Back does not return to the
        // previous variant.
        startActivity(intent)
        requireActivity().finish()
    }

    override fun onClickWithdrawnReview(product: ProductReviewItem) {
        productViewModel.setWithdrawnReview(product)
    }

    override fun onClickOpenDialogOpinion() {
        val opinionDialog = OpinionDialog()
        opinionDialog.show(childFragmentManager, "DIALOG")
    }

    override fun onClickLikeUp(product: ProductReviewItem) {
        // For a logged-out user the up-vote is deferred to the dialog's success callback. If the
        // dialog closes without success, no vote is sent.
        if (!loginHelper.isLoged) {
            val loginRequiredBottomDialog = LoginRequiredBottomDialog()
            loginRequiredBottomDialog.setSuccess {
                productViewModel.reviewsUpVote(product)
            }
            loginRequiredBottomDialog.show(
                parentFragmentManager,
                "LoginRequiredBottomDialog"
            )
        } else {
            productViewModel.reviewsUpVote(product)
        }
    }

    override fun onClickLikeDown(product: ProductReviewItem) {
        // Same login gate as onClickLikeUp, for down-votes.
        if (!loginHelper.isLoged) {
            val loginRequiredBottomDialog = LoginRequiredBottomDialog()
            loginRequiredBottomDialog.setSuccess{
                productViewModel.reviewsDownVote(product)
            }
            loginRequiredBottomDialog.show(
                parentFragmentManager,
                "LoginRequiredBottomDialog"
            )
        } else {
            productViewModel.reviewsDownVote(product)
        }
    }

    override fun onClickLoadMoreReviews() {
        productViewModel.loadMoreReviews()
    }

    override fun onClickHideMoreReviews() {
        productViewModel.hideMoreReviews()
    }

    /**
     * Overloaded with the grades version below. Each one passes only its own named argument to
     * loadReviewsWithFilter.
     */
    override fun onClickReviewsWithFilter(sort: String) {
        productViewModel.loadReviewsWithFilter(sort = sort)
    }

    override fun onClickReviewsWithFilter(grades: List<Int>) {
        productViewModel.loadReviewsWithFilter(grades = grades)
    }

    override fun onClickChangeProductVariant(productId: Int, positionViewState: Parcelable?) {
        activity?.let {
            // The slider's scroll state is stored in the view model and also handed to the new
            // activity before this one finishes.
            productViewModel.colorVariantPositionViewState = positionViewState
            ProductActivity.start(
                context = it,
                productId = productId,
                colorVariantPositionViewState = positionViewState
            )
            it.finish()
        }
    }

    override fun onClickShowAllColorVariants() {
        showBottomColorVariantsDialog()
    }

    override fun onClickBrand(brandId: Int, brandName: String) {
        // The BrandClick event is built and logged only when productId is set. The brand screen
        // opens either way.
        productViewModel.productId?.let {
            AnalyticsEvents.BrandClick(
                brand = brandName,
                location = "Karta Produktu",
                itemId = it.toInt(),
            )
        }?.let {
            analyticsHelper.logEvent(
                it
            )
        }

        context?.let {
            it.startActivity(BrandZoneActivity.prepareIntent(it, brandId = brandId))
        }
    }

    private fun showBottomLoginRequiredDialog() {
        // The login button leads to startLoginActivity, whose result comes back to
        // onActivityResult under LOGIN_REQUEST_CODE.
        val dialog = BottomLoginRequiredDialog()
        dialog.bottomLoginRequiredInterface = object : BottomLoginRequiredDialog.BottomLoginRequiredInterface {
            override fun onLoginClick() {
                startLoginActivity()
            }
        }
        dialog.show(childFragmentManager, "DIALOG")
    }

    private fun showBottomColorVariantsDialog() {
        val product = productViewModel.liveDataProduct.value

        if (product != null) {
            // Falls back to -1 when the view model has no productId.
            val productId = productViewModel.productId?.toInt() ?: -1

            // Opens the chosen variant and finishes this activity, as onVariantChange does.
            fun onVariantClick(productId: Int) {
                activity?.let {
                    ProductActivity.start(it, productId)
                    it.finish()
                }
            }

            // product.id is overwritten with the chosen variant before building the slider
            // product, so the favourite is added for that variant. product is the view model's
            // current value, so its original id is restored right after.
            fun onColorVariantSelected(productId: Int, position : Int, callBack: (Int) -> Unit) {
                // Runs in the fragment's lifecycleScope, so the favourite flow is cancelled when
                // the fragment is destroyed.
                lifecycleScope.launch {
                    val currentId = product.id
                    product.id = productId
                    val variantProduct = product.parseToSliderProduct()
                    product.id = currentId
                    // Only a RalmetraBaseActivityV6 host can add favourites here; with any other
                    // host the selection does nothing and callBack never fires.
                    val baseActivity = activity as? RalmetraBaseActivityV6<*> ?: return@launch
                    baseActivity.addToFavouriteAsFlow(
                        variantProduct,
                        null,
                        ScreenType.PRODUCT,
                        DashboardCardInfo(
                            productViewModel.cardName,
                            productViewModel.cardContent
                        ),
                        null,
                        position
                    )?.collect {
                        // Only a Completed status calls back with the item's position. Other
                        // statuses are collected and dropped.
                        if (it is FavouriteAddStatus.Completed) {
                            callBack(position)
                        }
                    }
                }
            }

            // Only the first variant group is shown. `isEmpty() == false` holds only for a
            // non-null, non-empty list, so the !! below runs only in that case.
            val products = if (product.variants?.isEmpty() == false) {
                product.variants!!.firstOrNull()?.productsVariants
            } else {
                emptyList()
            }

            ColorVariantsBottomDialog(
                favoriteHelper = favoriteHelper,
                productId = productId,
                product = product,
                variantList = products ?: emptyList(),
                onClickSelectedItem = ::onVariantClick,
                onClickFavouriteIcon = ::onColorVariantSelected,
            ).show(childFragmentManager, "DIALOG")
        }
    }

    /**
     * The extra ARG_LOGIN_REQUIRED is set to true. The result comes back under LOGIN_REQUEST_CODE,
     * and a successful login opens the availability notification dialog.
     */
    fun startLoginActivity() {
        val intent =  LoginActivity.prepareIntent(
            requireContext(),
        ).also {
            it.putExtra("ARG_LOGIN_REQUIRED", true)
        }

        startActivityForResultWithTransition(
            intent,
            LOGIN_REQUEST_CODE,
            LoginActivity.options(requireActivity())
        )
    }

    private fun showAvailabilityNotificationDialogFragment() {
        // Does nothing until the product is loaded.
        val product = productViewModel.getProduct().value

        if (product != null) {
            val productAvailabilityNotificationDialog = ProductAvailabilityNotificationDialog()
            productAvailabilityNotificationDialog.product = product.parseToSliderProduct()
            productAvailabilityNotificationDialog.userBaseInfo = loginHelper.userBaseInfo
            productAvailabilityNotificationDialog.shopAddress =
                deliveryHelper.selectedShopForAvailability?.address
            // When the user confirms, the product id and the availability shop number are passed
            // as strings to subscribeProductNotification.
            productAvailabilityNotificationDialog.productAvailabilityNotificationInterface = {
                CoroutineScope(Dispatchers.Main.immediate).launch {
                    subscribeProductNotification(
                        product.id.toString(),
                        deliveryHelper.getAvailabilityShopNumber().toString()
                    )
                }
            }
            productAvailabilityNotificationDialog.show(childFragmentManager, "DIALOG")
        }
    }

    @VisibleForTesting
    internal fun subscribeProductNotification(productId: String, shopId: String) {
        // After sending the event, the snackbar is shown on the host's base view, which again
        // assumes the activity implements WebApiViewProvider. setNotificationState(true) then
        // reaches the observer in onViewCreated, which reloads the product.
        IxleraHelper.subscribeProductAvailabilityNotificationEvent(productId, shopId)
        TSnackBarHelper.showPositiveNew(
            (activity as WebApiViewProvider).snackBarBaseView(),
            getString(R.string.notification_send_snackbar)
        )
        productViewModel.setNotificationState(true)
    }


    override fun onClickAvailabilityProduct(sliderProduct: SliderProduct?) {
        // A product from a slider takes priority. Without one, the screen's own product is used.
        val product = sliderProduct?.toProduct() ?: productViewModel.getProduct().value

        if (product != null) {
            analyticsHelper.logEvent(
                AnalyticsEvents.ViewItemAvailability(
                    itemId = product.id,
                    itemCategory = product.category,
                    price = product.price
                )
            )

            startActivityForResultWithTransition(
                (ShopsActivity.Companion.prepareIntent(
                    requireContext(),
                    isFromProductCard = sliderProduct?.toProduct() != null,
                    product = product
                )),
                SELECT_SHOP_REQUEST_CODE,
                null
            )
        }
    }

    override fun onClickAddToFavourite(sliderProduct: SliderProduct, position: Int) {
        // Favourites are delegated to the host. The dashboard info includes the slider product's
        // list name and id when it carries a screenType.
        baseActionListener?.onClickAddToFavorite(
            sliderProduct,
            null,
            ScreenType.PRODUCT,
            DashboardCardInfo(
                dashboardName = productViewModel.cardName,
                contentName = productViewModel.cardContent,
                itemListName = sliderProduct.screenType?.typeName,
                itemListId = sliderProduct.screenType?.typeId,
            ),
            null,
            position
        )
    }

    override fun getBasketItem(productId: Int): BasketItem? {
        // Basket lookups come from the fragment-scoped StocksViewModel, not the shared product
        // view model.
        return sliderViewModel.getItem(productId)
    }

    override fun quantityChange(
        changeStockActionType: ChangeStockActionType,
        basketItem: BasketItem,
        originalSliderProduct: SliderProduct?,
        quantity: Int,
    ) {
        // The quantity argument is not forwarded. The change is logged under the PRODUCT screen
        // type and this screen's name.
        sliderViewModel.logAndPerformQuantityChange(
            changeStockActionType,
            basketItem,
            originalSliderProduct,
            ScreenType.PRODUCT,
            screenName = screenName,
        )
    }

    override fun onClickFullProductWithTransition(
        product: SliderProduct,
        view: View,
        imageUrl: String,
        position: Int,
        analyticName: String?,
    ) {
        // The index is one less than the adapter position, so position 3 is logged as index 2. A
        // missing screenType falls back to the PRODUCT type id and the name "PRODUCT".
        analyticsHelper.logEvent(
            AnalyticsEvents.SelectItem2(
                sliderProduct = product,
                itemListId = product.screenType?.typeId ?: ScreenType.PRODUCT.typeId,
                itemListName = product.screenType?.typeName
                    ?: "PRODUCT",
                index = position - 1,
                itemType = "product",
                catalog = "products"
            )
        )

        analyticsHelper.logEvent(
            AnalyticsEvents.ViewItemSuggestedProduct(
                product.id,
                product.name
            )
        )

        activity?.let {
            ProductActivity.startWithTransition(
                activity = it,
                id = product.id,
                view = view,
                imageUrl = imageUrl,
                basketIconState = product.basketIconState ?: BasketIconState.SHOW_ICON
            )
        }
    }

    override fun isProductFavourite(productId: Int): Boolean {
        return favoriteHelper.isItemInFavorite(productId)
    }

    override fun onClickAvailability(sliderProduct: SliderProduct) {
        // Uses the same path as onClickAvailabilityProduct with a non-null slider product, so that
        // product is the one checked.
        onClickAvailabilityProduct(sliderProduct)
    }

    override fun onClickCmp(
        text: String,
        sliderProduct: SliderProduct,
        position: Int,
    ) {
        val cmpDialog = CmpDialog(text)
        cmpDialog.show(parentFragmentManager, "DIALOG")
        // Besides showing the dialog, logs a promotion view whose promotion name is the product's
        // CMP description, with a fixed creative name.
        analyticsHelper.logEvent(
            PromotionEvents.ViewCatalogItem(
                itemId = sliderProduct.id,
                itemName = sliderProduct.name,
                itemBrand = sliderProduct.brand,
                itemCategory = sliderProduct.category,
                promotionName = sliderProduct.cmpDescription,
                creativeName = "module_cmp_Info",
                price = sliderProduct.price,
                index = position
            )
        )
    }

    override fun onClickOmnibus(text: String) {
        val omnibusDialog = OmnibusDialog(text)
        omnibusDialog.show(parentFragmentManager, "DIALOG")
    }

    override fun onClickImage(productReview: ProductReview, selectImage: Int) {
        val images: ArrayList<String> = ArrayList()
        val attachments = productReview.attachments
        if (attachments != null) {
            // Only IMAGE attachments are collected, each URL passed through ImageUtils.fixUrl.
            // With no attachments the viewer opens with an empty list.
            for (productReviewImage in attachments) {
                if (productReviewImage.mediaType
                    === MediaType.IMAGE
                ) {
                    images.add(ImageUtils.fixUrl(productReviewImage.mediaLink))
                }
            }
        }

        val intent: Intent =
            ProductPictureActivity.prepareIntent(this@ProductFragment.requireContext(), selectImage, images)
        startActivity(intent)

        // The photos event is logged only when the screen's product is loaded.
        productViewModel.getProduct().value?.let {
            AnalyticsEvents.ViewItemPhotos(
                itemId = it.id,
                itemCategory = it.category,
                price = it.price
            )
        }?.let {
            analyticsHelper.logEvent(
                it
            )
        }
    }

    override fun onProductTagClick(tagName: String) {
        startActivity(
            SearchActivityV6.prepareIntent(
                requireActivity(),
                suggestion = tagName,
            )
        )
    }

    override fun onClickYoutube(productReview: ProductReview) {
        // startYouTubeActivity is called once for each VIDEO attachment. Nothing happens with no
        // attachments or without a BaseActionListener host.
        for (productReviewYouTube in productReview.attachments ?: emptyList()) {
            if (productReviewYouTube.mediaType === MediaType.VIDEO) {
                baseActionListener?.startYouTubeActivity(productReviewYouTube.mediaLink)
            }
        }
    }

    override fun onClickAddToBasket(listPlusProduct: SliderProduct, position: Int) {
        // A detached fragment returns early. Otherwise the previous subscription is disposed
        // first, so only the latest add updates the sliders.
        if (context == null) return
        listPlusDisposable?.dispose()
        listPlusDisposable = productAddingActionManager.addProductToList(
            requireActivity() as WebApiViewProvider,
            listPlusProduct as AddingProduct,
            listPlusProduct,
            listPlusProduct.screenType ?: ScreenType.CATALOG,
            DashboardCardInfo(
                dashboardName = productViewModel.cardName,
                contentName = productViewModel.cardContent,
            ),
            screenName = screenName,
            productIndex = position
        ).subscribe { productAddingActionStatus ->
            if (productAddingActionStatus is Success) {
                // Only Success resets the icon and hides the progress. Other statuses leave both
                // as they are but still refresh the sliders below.
                listPlusProduct.basketIconState = BasketIconState.SHOW_ICON
                listPlusProduct.showProgress = false
            }
            // Selects every recycler model whose slider contains a product with the same id. The
            // same position is refreshed in each of those sliders.
            val modelsToChange = productAdapter?.productRecyclerModels
                ?.filter {
                    it.productRecyclerViewSlider?.products?.any { sliderProduct ->
                        sliderProduct.id == listPlusProduct.id
                    } ?: false
                }


            modelsToChange?.forEach {
                // A failed notify is logged at debug level and skipped, so one bad slider does not
                // stop the others.
                try {
                    it.productRecyclerViewSlider?.adapterNew?.notifyItemChanged(position)
                } catch (e: Exception) {
                    Timber.d(e)
                }
            }
        }
    }

    override fun readMore(productReview: ProductReview) {
        // Only logs an analytics event; expanding the text is left to the caller.
        val product = productViewModel.getProduct().value
        if (product != null) {
            analyticsHelper.logEvent(
                AnalyticsEvents.ViewItemReviewsMore(
                    itemId = product.id,
                    itemCategory = product.category,
                    price = product.price
                )
            )
        }
    }

    override fun onClickThumUp(productReview: ProductReview, position: Int) {
    }

    override fun onReportOpinionClick(productReview: ProductReview) {
    }

    override fun isInBasket(productId: Int): Boolean {
        // Reports whether the product is already on the list, as tracked by the adding-action
        // manager.
        return productAddingActionManager.isProductOnList(productId)
    }


}
