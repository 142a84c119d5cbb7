/*
 * Shows the inspiration content held by an activity-scoped view model in a list and sends the list
 * adapter's clicks to product screens, dialogs, analytics, favourites and adding products to a
 * list. The adapter is built lazily with an anonymous listener. initUi attaches it and starts
 * observing the view model's progress flag and item list, and each new list is submitted to the
 * adapter. onResume launches a main-thread coroutine that refreshes product availability, and
 * onPause cancels it. The shop picker's result comes back through onActivityResult with request
 * code 0 and is stored as the availability shop.
 */
package pl.com.ralmetra.centauros.inspiration.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.basic.analytics.PromotionEvents
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.intefaces.BaseActionListener
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.databinding.FragmentInspirationContentBinding
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.inspiration.activity.InspirationContentActivity
import pl.com.ralmetra.centauros.inspiration.adapter.InspirationContentAdapter
import pl.com.ralmetra.centauros.inspiration.interfaces.InspirationContentListener
import pl.com.ralmetra.centauros.inspiration.model.InspirationContentItemsModel
import pl.com.ralmetra.centauros.inspiration.viewmodel.InspirationContentViewModel
import pl.com.ralmetra.centauros.product.CmpDialog
import pl.com.ralmetra.centauros.product.OmnibusDialog
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productV2.viewModel.ProductViewModel
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

/**
 * A simple [Fragment] subclass.
 * Use the [InspirationContentFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint
class InspirationContentFragment : Hilt_InspirationContentFragment() {

    /**
     * Injected by Hilt and used only in onClickCmp, to log a catalog item event.
     */
    @Inject
    lateinit var firebaseAnalytics: AnalyticsHelper

    /**
     * Receives the shop chosen in ShopsActivity, handed over in onActivityResult.
     */
    @Inject
    lateinit var deliveryHelper: DeliveryHelper

    /**
     * Taken from the activity's ViewModelProvider, so this fragment shares one instance with its
     * host activity. It is lazy because requireActivity throws until the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(InspirationContentViewModel::class.java)
    }

    /**
     * Read only through safe calls; while it is null, favourite clicks send an empty card name and
     * empty card content.
     */
    private var productViewModel: ProductViewModel? = null

    /**
     * Set in onAttach only when the host context implements BaseActionListener, and cleared in
     * onDetach. Favourite clicks do nothing while it is null.
     */
    private var baseActionListener: BaseActionListener? = null

    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager

    @Inject
    lateinit var favoriteHelper: FavoriteHelper

    /**
     * Subscription of the latest add-to-list request; replaced on every add click and disposed in
     * onDestroy.
     */
    private var listPlusDisposable: Disposable? = null

    /**
     * Availability refresh started in onResume and cancelled in onPause, so at most one of them is
     * tracked at a time.
     */
    private var availabilityJob: Job? = null

    /**
     * Created on first access, which happens in initUi when it is attached to the list.
     */
    private val inspirationContentAdapter: InspirationContentAdapter by lazy {
        InspirationContentAdapter(
                object : InspirationContentListener {
                    override fun onClickAddToFavourite(sliderProduct: SliderProduct, position: Int) {
                        // Card info comes from productViewModel and falls back to empty strings
                        // for each missing value.
                        baseActionListener?.onClickAddToFavorite(
                                sliderProduct,
                                null,
                                ScreenType.PRODUCT,
                                DashboardCardInfo(
                                        productViewModel?.cardName ?: "",
                                        productViewModel?.cardContent ?: ""
                                ),
                                null,
                                position
                        )
                    }

                    override fun isProductFavourite(productId: Int) = favoriteHelper.isItemInFavorite(productId)

                    // Basket state is read from the view model's manager, the same one that
                    // onClickAddToBasket adds through.
                    override fun isInBasket(productId: Int): Boolean =
                            viewModel.productAddingActionManager.isProductOnList(productId)

                    // No basket item is ever supplied to the adapter.
                    override fun getBasketItem(productId: Int): BasketItem? = null


                    // The activity?.let skips navigation when the fragment is no longer attached.
                    override fun onClickProductWithTransition(id: Int, view: View, imageUrl: String) {
                        activity?.let {
                            ProductActivity.startWithTransition(it, id, view, imageUrl, null)
                        }

                    }

                    override fun onClickProduct(id: Int) {}

                    // Opens the same screen as onClickProductWithTransition, using product.id;
                    // position and analyticName are not used.
                    override fun onClickFullProductWithTransition(
                            product: SliderProduct,
                            view: View,
                            imageUrl: String,
                            position: Int,
                            analyticName: String?
                    ) {
                        activity?.let {
                            ProductActivity.startWithTransition(
                                    it,
                                    product.id,
                                    view,
                                    imageUrl,
                                    null
                            )
                        }
                    }

                    override fun quantityChange(
                            changeStockActionType: ChangeStockActionType,
                            basketItem: BasketItem,
                            sliderProduct: SliderProduct?,
                            oldQuantity: Int
                    ) {
                        //Not Used
                    }

                    override fun onClickAddToBasket(listPlusProduct: SliderProduct, position: Int) {
                        // Disposing the previous subscription first means only the latest click's
                        // completion triggers an adapter refresh.
                        listPlusDisposable?.dispose()
                        // The cast throws if the host activity is not a WebApiViewProvider. The
                        // same product is passed as both product arguments.
                        listPlusDisposable = viewModel.productAddingActionManager.addProductToList(
                                requireActivity() as WebApiViewProvider,
                                listPlusProduct,
                                listPlusProduct,
                                ScreenType.CONTENT,
                                null,
                                screenName = getString(R.string.title_activity_inspiration),
                                productIndex = position
                        )
                                .subscribe {
                                    // A full redraw so that every row's in-list indicator matches
                                    // the updated list.
                                    inspirationContentAdapter.notifyDataSetChanged()
                                }
                    }

                    override fun onClickOmnibus(text: String) {
                        // Shown with the tag "DIALOG", the same tag that the CMP dialog uses.
                        OmnibusDialog(text).show(
                                parentFragmentManager,
                                "DIALOG"
                        )
                    }

                    override fun onClickCmp(text: String, sliderProduct: SliderProduct, index: Int) {

                        CmpDialog(text).show(
                                parentFragmentManager,
                                "DIALOG"
                        )
                        // Logged after the dialog is shown, with a fixed creative name and the
                        // clicked row index.
                        firebaseAnalytics.logEvent(
                                PromotionEvents.ViewCatalogItem(
                                        itemId = sliderProduct.id,
                                        itemName = sliderProduct.name,
                                        itemBrand = sliderProduct.brand,
                                        itemCategory = sliderProduct.category,
                                        promotionName = sliderProduct.cmpDescription,
                                        creativeName = "module_cmp_Info",
                                        price = sliderProduct.price,
                                        index = index
                                )
                        )
                    }

                    override fun onClickInspiration(id: Int, position: Int) {
                        // Opens a new inspiration screen for the clicked id in the currently
                        // selected language; position is not used.
                        startActivity(
                                InspirationContentActivity.prepareIntent(
                                        requireContext(),
                                        id,
                                        viewModel.selectLanguage
                                )
                        )
                    }

                    override fun changeLanguage() {
                        // Only delegates; the re-fetched content reaches the adapter through the
                        // list observer.
                        viewModel.changeLanguage()
                    }

                    override fun onClickAvailability(sliderProduct: SliderProduct) {
                        // Request code 0 must match the check in onActivityResult, or the chosen
                        // shop is ignored.
                        startActivityForResultWithTransition(
                                ShopsActivity.prepareIntent(
                                        requireContext(),
                                        isFromProductCard = true,
                                        product = sliderProduct.toProduct()
                                ),
                                0,
                                null
                        )
                    }
                },
                favoriteHelper
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // All three conditions must hold. If the extra is missing or is not a ShopInformationV5,
        // the safe cast yields null and nothing is stored.
        if (resultCode == Activity.RESULT_OK && requestCode == 0 && intent != null)
            (intent.getSerializableExtra("selected shop key") as? ShopInformationV5)?.let {
                deliveryHelper.setAvailabilityShop(it)
            }
    }

    override fun onResume() {
        super.onResume()

        // A fresh scope not tied to any lifecycle, which is why onPause has to cancel the job by
        // hand. The adapter redraws only after updateProductAvailability returns.
        availabilityJob = CoroutineScope(Dispatchers.Main).launch {
            viewModel.updateProductAvailability()
            inspirationContentAdapter.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        // Cancelling stops a refresh still in progress from redrawing the list while the fragment
        // is paused.
        availabilityJob?.cancel()
        availabilityJob = null
        super.onPause()
    }

    override fun onDestroy() {
        // Disposed here and not in onPause, so an add request keeps running while the fragment is
        // paused.
        listPlusDisposable?.dispose()
        listPlusDisposable = null
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        // Checked on each attach, so a host that does not implement the interface leaves the
        // listener null.
        if (context is BaseActionListener) baseActionListener = context
        super.onAttach(context)
    }

    override fun onDetach() {
        baseActionListener = null
        super.onDetach()
    }

    /**
     * Accessing it before onCreateView runs throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentInspirationContentBinding


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // The assignment runs only when productViewModel is non-null.
        productViewModel?.webApiViewProvider = (activity as WebApiViewProvider)
        // Inflated with the fragment's own inflater and not attached to the container; the root is
        // returned to the framework.
        binding = FragmentInspirationContentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUi() {
        // This first access builds the lazy adapter.
        binding.inspirationList.adapter = inspirationContentAdapter
        observeViewModel()
    }

    private fun observeViewModel() {
        // The fragment itself is the lifecycle owner, so updates arrive only while the fragment is
        // at least started.
        viewModel.progressLiveData.observe(this) {
            if (it) binding.loader.show() else binding.loader.hide()
        }
        viewModel.list.observe(this) {
            setContent(it)
        }
    }

    private fun setContent(listToShow: List<InspirationContentItemsModel>) {
        // Calling notifyDataSetChanged after submitList rebinds every row even when the diff finds
        // no change.
        inspirationContentAdapter.submitList(listToShow)
        inspirationContentAdapter.notifyDataSetChanged()

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment InspirationContentFragment.
         */
        fun newInstance(): InspirationContentFragment {
            // No arguments bundle is set; the content comes from the shared view model instead.
            return InspirationContentFragment()
        }
    }
}
