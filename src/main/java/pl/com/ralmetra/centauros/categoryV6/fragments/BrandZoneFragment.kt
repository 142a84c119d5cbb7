/*
 * Shows a brand's landing page: a banner, HTML header and descriptions, a paginated two-column
 * grid of the brand's products, and a vertical list of recommended product sliders. Data arrives
 * through CategoryViewModel LiveData observed in initUi. When brandZoneLiveData emits, the
 * fragment wires adapters and listeners, then asks the view model for page 1 of products filtered
 * to that brand and for the recommended sliders. Those results come back through
 * brandZoneItemsGridLiveData and recommendedBrandProductLiveData. Both adapters' listeners share
 * one listPlusDisposable for add-to-basket requests, disposed in onDestroyView. Filter results
 * return through an Activity Result launcher, while shop selection returns through the
 * request-code based onActivityResult.
 */
package pl.com.ralmetra.centauros.categoryV6.fragments

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.basic.analytics.ReadMore
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import pl.com.ralmetra.centauros.basic.extensions.vibrate
import pl.com.ralmetra.centauros.basic.intefaces.SliderProductListener
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.catalogV6.model.BasketIconState
import pl.com.ralmetra.centauros.categoryV6.adapters.BrandZoneProductAdapter
import pl.com.ralmetra.centauros.categoryV6.adapters.RecommendedProductBrandSlidersAdapter
import pl.com.ralmetra.centauros.categoryV6.model.toFacetValue
import pl.com.ralmetra.centauros.categoryV6.viewModels.CategoryViewModel
import pl.com.ralmetra.centauros.databinding.FragmentBrandZoneBinding
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.filterV6.FilterActivityV7
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.product.CmpDialog
import pl.com.ralmetra.centauros.product.OmnibusDialog
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productsAddingAction.Failed
import pl.com.ralmetra.centauros.productsAddingAction.Success
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.ixlera.model.ItemSearchClickEvent

/**
 * Gets its analytics helper through Hilt field injection. binding and viewModel come from the
 * generated base class, which is parameterised with CategoryViewModel and
 * FragmentBrandZoneBinding.
 */
@AndroidEntryPoint
class BrandZoneFragment : Hilt_BrandZoneFragment<CategoryViewModel, FragmentBrandZoneBinding>() {

    companion object {
        /**
         * Both adapters' availability clicks start ShopsActivity with this code, and
         * onActivityResult matches on it to recognise the returned shop.
         */
        private const val SELECT_SHOP_REQUEST_CODE = 101
    }

    /**
     * Used for every analytics event in this fragment and also passed into both adapters.
     */
    @Inject
    lateinit var firebaseAnalytics: AnalyticsHelper

    /**
     * Holds the current add-to-basket subscription. Both adapters write to it, so a click in
     * either list disposes whatever request is still pending, even one started from the other
     * list.
     */
    internal var listPlusDisposable: Disposable? = null

    /**
     * Created as a property initializer so registration happens before the fragment starts, which
     * registerForActivityResult requires. Only RESULT_OK changes anything; cancelling the filter
     * screen leaves the list as it was.
     */
    private val filterResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if(it.resultCode == Activity.RESULT_OK) {
            @Suppress("DEPRECATION")
            val container = it.data?.getSerializableExtra("FILTER_CONTAINER") as? FilterContainer
            // The page is reset to 1 before the request, and that same value is then passed on.
            // The old page number may not exist in the newly filtered result.
            binding.pageNavigator.activePage = 1
            viewModel.getProductForBrandZone(container, binding.pageNavigator.activePage)
            // The badge shows the number of active filters. A missing extra, or one that is not a
            // FilterContainer, gives a null container and shows 0.
            binding.productFiltersButton.setCount(container?.filterCountForFilter() ?: 0)
        }
    }

    /**
     * Built lazily on first access in initUi, once viewModel is usable. Its list names join a type
     * name and the product brand, e.g. "T" and "B1" give "T-B1", or "T-" when the brand is null.
     */
    internal val productsAdapter: BrandZoneProductAdapter by lazy {
        BrandZoneProductAdapter(
            viewModel.favoriteHelper,
            object : BrandZoneProductAdapter.BrandZoneProductAdapterListener {

                // Only a RalmetraBaseActivityV6 host handles the favourite click. With any other
                // activity the ?. call makes the click do nothing.
                override fun onClickAddToFavourite(sliderProduct: SliderProduct, position: Int) {
                    (requireActivity() as? RalmetraBaseActivityV6<*>)
                        ?.onClickAddToFavorite(
                            product = sliderProduct,
                            cartItems = listOf(),
                            screenType = ScreenType.CATALOG,
                            screenInfo = DashboardCardInfo(
                                itemListName = String.format("%s-%s", ScreenType.BRAND_ZONE_PRODUCT_LIST.typeName, sliderProduct.brand ?: ""),
                                itemListId = String.format("%s-%s", ScreenType.BRAND_ZONE_PRODUCT_LIST.typeId, sliderProduct.brand ?: "")
                            ),
                            null,
                            index = position
                        )
                }

                override fun onClickAddToBasket(listPlusProduct: SliderProduct, position: Int) {
                    requireContext().vibrate()
                    // Disposing first means an earlier request's callback can no longer mark its
                    // product or redraw the list.
                    listPlusDisposable?.dispose()
                    // The host activity must implement WebApiViewProvider; otherwise this cast
                    // throws a ClassCastException at click time.
                    listPlusDisposable = viewModel.productAddingActionManager.addProductToList(
                        requireActivity() as WebApiViewProvider,
                        listPlusProduct,
                        listPlusProduct,
                        ScreenType.OTHER,
                        dashboardCardInfo = DashboardCardInfo(
                            itemListName = String.format("%s-%s", ScreenType.BRAND_ZONE_PRODUCT_LIST.typeName, listPlusProduct.brand ?: ""),
                            itemListId = String.format("%s-%s", ScreenType.BRAND_ZONE_PRODUCT_LIST.typeId, listPlusProduct.brand ?: "")
                        ),
                        screenName = "Brand zone",
                        productIndex = position
                    ).subscribe {
                        // On Success the clicked product object is changed in place, then all rows
                        // are redrawn to show it. On Failed the rows are only redrawn. Any other
                        // emitted type is ignored.
                        if(it is Success) {
                            listPlusProduct.basketIconState = BasketIconState.SHOW_ICON
                            listPlusProduct.showProgress = false
                            productsAdapter.notifyDataSetChanged()
                        } else if(it is Failed) {
                            productsAdapter.notifyDataSetChanged()
                        }
                    }

                    requireContext().vibrate()
                }

                // If the fragment is detached, activity is null and nothing is logged or opened.
                // Otherwise both events are sent before ProductActivity opens with a
                // shared-element transition from the clicked view and image URL.
                override fun onClickFullProductWithTransition(product: SliderProduct, view: View, imageUrl: String, position: Int, analyticName: String?) {
                    activity?.run {
                        firebaseAnalytics.logEvent(
                            AnalyticsEvents.SelectItem2(
                                sliderProduct = product,
                                itemListName = String.format("%s-%s", ScreenType.BRAND_ZONE_PRODUCT_LIST.typeName, product.brand ?: ""),
                                itemListId = String.format("%s-%s", ScreenType.BRAND_ZONE_PRODUCT_LIST.typeId, product.brand ?: ""),
                                index = position,
                                itemType = "product",
                                catalog = "products"
                            )
                        )
                        IxleraHelper.sendEvent(
                            ItemSearchClickEvent.createBasedOnProduct(
                                product = product,
                                null,
                                productIndex = position,
                                productType = ItemSearchClickEvent.ProductType.PRODUCT.typeName,
                                analyticsScreenName = "Brand zone"
                            )
                        )
                        ProductActivity.startWithTransition(this, product.id, view, imageUrl)
                    }
                }

                override fun onClickAvailability(sliderProduct: SliderProduct) {
                    // The product card is converted with toProduct because ShopsActivity takes a
                    // product, not a slider item.
                    val intent = ShopsActivity.prepareIntent(
                        context = requireContext(),
                        isFromProductCard = true,
                        product = sliderProduct.toProduct()
                    )

                    // The chosen shop comes back to onActivityResult under
                    // SELECT_SHOP_REQUEST_CODE.
                    startActivityForResultWithTransition(intent, SELECT_SHOP_REQUEST_CODE, null)
                }

                override fun onClickCmp(text: String) {
                    // Both dialogs are shown on the parent fragment manager under the same
                    // "DIALOG" tag.
                    CmpDialog(text).show(parentFragmentManager, "DIALOG")
                }

                override fun onClickOmnibus(text: String) {
                    OmnibusDialog(text).show(parentFragmentManager, "DIALOG")
                }
            },
            firebaseAnalytics
        )
    }

    /**
     * Adapter for the recommended sliders. Unlike productsAdapter, its analytics use the fixed
     * BESTSELLER_BRAND list name and id instead of per-brand strings.
     */
    internal val sliderProductAdapter: RecommendedProductBrandSlidersAdapter by lazy {
        RecommendedProductBrandSlidersAdapter(
            requireContext(),
            object : SliderProductListener {

                override fun onClickAddToFavourite(sliderProduct: SliderProduct, position: Int) {
                    (requireActivity() as? RalmetraBaseActivityV6<*>)
                        ?.onClickAddToFavorite(
                            product = sliderProduct,
                            cartItems = listOf(),
                            screenType = ScreenType.CATALOG,
                            screenInfo = DashboardCardInfo(
                                itemListName = ScreenType.BESTSELLER_BRAND.typeName,
                                itemListId = ScreenType.BESTSELLER_BRAND.typeId
                            ),
                            null,
                            index = position
                        )
                }

                override fun onClickAddToBasket(sliderProduct: SliderProduct, position: Int) {
                    requireContext().vibrate()
                    listPlusDisposable?.dispose()
                    // Same flow as the grid's add-to-basket handler, but on success only
                    // sliderProductAdapter is redrawn.
                    listPlusDisposable = viewModel.productAddingActionManager.addProductToList(
                        requireActivity() as WebApiViewProvider,
                        sliderProduct,
                        sliderProduct,
                        ScreenType.OTHER,
                        dashboardCardInfo = DashboardCardInfo(
                            itemListName = ScreenType.BESTSELLER_BRAND.typeName,
                            itemListId = ScreenType.BESTSELLER_BRAND.typeId
                        ),
                        screenName = "Brand zone",
                        productIndex = position
                    ).subscribe {
                        if(it is Success) {
                            sliderProduct.basketIconState = BasketIconState.SHOW_ICON
                            sliderProduct.showProgress = false
                            sliderProductAdapter.notifyDataSetChanged()
                        } else if(it is Failed) {
                            sliderProductAdapter.notifyDataSetChanged()
                        }
                    }

                    requireContext().vibrate()
                }

                override fun onClickAvailability(sliderProduct: SliderProduct) {
                    val intent = ShopsActivity.prepareIntent(
                        context = requireContext(),
                        isFromProductCard = true,
                        product = sliderProduct.toProduct()
                    )

                    startActivityForResultWithTransition(intent, SELECT_SHOP_REQUEST_CODE, null)
                }

                override fun onClickFullProductWithTransition(product: SliderProduct, view: View, imageUrl: String, position: Int, analyticName: String?) {
                    activity?.run {
                        // Here SelectItem2 takes positional arguments, with analyticName as an
                        // extra final value.
                        firebaseAnalytics.logEvent(
                            AnalyticsEvents.SelectItem2(
                                product,
                                ScreenType.BESTSELLER_BRAND.typeId,
                                ScreenType.BESTSELLER_BRAND.typeName,
                                position,
                                "product",
                                "products",
                                analyticName
                            )
                        )
                        IxleraHelper.sendEvent(
                            ItemSearchClickEvent.createBasedOnProduct(
                                product = product,
                                null,
                                productIndex = position,
                                productType = ItemSearchClickEvent.ProductType.PRODUCT.typeName,
                                analyticsScreenName = "Brand zone"
                            )
                        )
                        ProductActivity.startWithTransition(this, product.id, view, imageUrl)
                    }
                }

                override fun onClickCmp(text: String, sliderProduct: SliderProduct, index: Int) {
                    CmpDialog(text).show(parentFragmentManager, "DIALOG")
                }

                override fun onClickOmnibus(text: String) {
                    OmnibusDialog(text).show(parentFragmentManager, "DIALOG")
                }
            },
            viewModel.favoriteHelper,
            firebaseAnalytics
        )
    }

    /**
     * Tells the base class which view model type to obtain.
     */
    override val viewModelClass: Class<CategoryViewModel> = CategoryViewModel::class.java

    /**
     * attachToParent is false, so the inflated view is not added to container here.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBrandZoneBinding =
        FragmentBrandZoneBinding.inflate(inflater, container, false)

    /**
     * Every observer uses the fragment itself as lifecycle owner. Most view wiring waits for the
     * first brandZoneLiveData emission.
     */
    override fun initUi() {
        binding.buttonExpand.setOnClickListener {
            // The collapse flag lives in the view model, not in the view, and is flipped before
            // the new state is applied.
            viewModel.brandZoneDetailsIsCollapse = !viewModel.brandZoneDetailsIsCollapse
            setFullDescriptionState(viewModel.brandZoneDetailsIsCollapse)
            // Logs the expand button's current label and the brand name, or an empty name if no
            // brand has loaded yet.
            firebaseAnalytics.logEvent(
                ReadMore(
                    "Brand zone",
                    binding.buttonExpandText.text.toString(),
                    viewModel.brandZoneLiveData.value?.brandName ?: ""
                )
            )
        }

        viewModel.progressLiveData.observe(this) { isVisible ->
            binding.productListProgressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        // totalCount picks the plural form, and null items count as 0.
        viewModel.brandZoneItemsGridLiveData.observe(this) { items ->
            binding.productsCount.text = resources.getQuantityString(
                R.plurals.products_count,
                items?.totalCount ?: 0,
                items?.totalCount.toString()
            )
            // Each grid item is mapped to its product. A null items list leaves the adapter's
            // current contents untouched.
            items?.items?.let { list ->
                productsAdapter.updateItems(list.map { it.product!! })
            }
            // The page navigator is rebuilt on every result, with 0 pages when the result is null.
            binding.pageNavigator.initPageNavigation(items?.pages ?: 0)
            // Hides the progress bar once a result arrives. postValue delivers the change on the
            // main thread later, not immediately.
            viewModel.progressLiveData.postValue(false)
        }

        // The filter button appears only after the view model has published available filters.
        viewModel.availableFiltersLiveData.observe(this) { filters ->
            binding.productFiltersButton.visibility = if (filters != null) View.VISIBLE else View.GONE
        }

        viewModel.recommendedBrandProductLiveData.observe(this) { response ->
            response?.sliders?.let { sliderProductAdapter.updateItems(it) }
        }

        // Runs on every brand emission. Each run reassigns adapters and listeners, and builds a
        // fresh brand-only FilterContainer for page 1, dropping earlier filter choices.
        viewModel.brandZoneLiveData.observe(this) { brand ->
            with(binding) {
                // Visibility depends on a non-empty URL, but alt text and the Picasso load run
                // whenever bannerImage is non-null.
                image.visibility = if (!brand.bannerImage?.url.isNullOrEmpty()) View.VISIBLE else View.GONE
                brand.bannerImage?.let { bannerImage ->
                    image.contentDescription = bannerImage.altText
                    Picasso.get().load(bannerImage.url).into(image)
                }

                header.visibility = if (!brand.header.isNullOrEmpty()) View.VISIBLE else View.GONE
                header.setHtmlText(brand.header)

                description.visibility = if (!brand.shortDescription.isNullOrEmpty()) View.VISIBLE else View.GONE
                description.setHtmlText(brand.shortDescription)

                button.visibility = if (!brand.description.isNullOrEmpty()) View.VISIBLE else View.GONE
                // The view first jumps to the bottom. After 100 ms it scrolls to the top of the
                // full description, using that view's y position at that moment.
                button.setOnClickListener {
                    nestedScrollContainer.fullScroll(View.FOCUS_DOWN)
                    nestedScrollContainer.postDelayed({
                        nestedScrollContainer.scrollTo(0, fullDescription.y.toInt())
                    }, 100L)
                    firebaseAnalytics.logEvent(ReadMore("Brand zone", button.text.toString(), brand.brandName))
                }

                productsListHeader.text = getString(R.string.all_brand_products) + " " + brand.brandName

                // Opens the filter screen with the view model's current filterContainer, the
                // available filters, and list name and id built from the brand name.
                productFiltersButton.setOnClickListener {
                    val intent = FilterActivityV7.createFilterIntent(
                        root.context,
                        viewModel.filterContainer,
                        viewModel.availableFiltersLiveData.value,
                        String.format("%s-%s", ScreenType.BRAND_ZONE_PRODUCT_LIST.typeName, brand.brandName),
                        String.format("%s-%s", ScreenType.BRAND_ZONE_PRODUCT_LIST.typeId, brand.brandName)
                    )
                    filterResult.launch(intent)
                }

                productSliderRecyclerView.adapter = sliderProductAdapter
                // The slider list is vertical; each row is one slider supplied by the adapter.
                productSliderRecyclerView.layoutManager = LinearLayoutManager(
                    productSliderRecyclerView.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )

                productsList.adapter = productsAdapter
                // With no item animator, notifyDataSetChanged redraws rows without change
                // animations.
                productsList.itemAnimator = null
                // Two columns. Prefetching 12 items covers six rows ahead.
                productsList.layoutManager = GridLayoutManager(productsList.context, 2).apply {
                    isItemPrefetchEnabled = true
                    initialPrefetchItemCount = 12
                }

                // Requests the chosen page, then after 100 ms scrolls so the products list header
                // is at the top.
                pageNavigator.setOnPageChangeCallback { page ->
                    viewModel.getProductForBrandZone(brandZoneProductPage = page)
                    nestedScrollContainer.postDelayed({
                        nestedScrollContainer.scrollTo(0, productsListHeader.y.toInt())
                    }, 100L)
                }

                fullDescription.visibility = if (!brand.description.isNullOrEmpty()) View.VISIBLE else View.GONE
                fullDescription.setHtmlText(brand.description)

                // Load the first page of products filtered by this brand
                viewModel.getProductForBrandZone(
                    FilterContainer(
                        brands = listOf(brand),
                        selectedBrands = listOf(brand.toFacetValue()),
                        isFromBrands = true
                    ),
                    1
                )
                // Recommended sliders are requested by brand id right after the product request.
                viewModel.getBrandSlidersRecommendedForBrandZone(brand.id)
            }
        }
    }

    /**
     * isCollapse true rotates the icon 0 to 180 degrees, caps the text at 12 lines and turns the
     * fade on; false does the reverse. The content descriptions name the action the next tap
     * performs, so collapsed text announces show more.
     */
    private fun setFullDescriptionState(isCollapse: Boolean) {
        if (isCollapse) {
            ObjectAnimator.ofFloat(binding.buttonExpandIcon, "rotation", 0f, 180f).start()
            binding.buttonExpand.contentDescription = getString(R.string.show_more)
            binding.buttonExpandText.contentDescription = getString(R.string.show_more)
            binding.fullDescription.maxLines = 12
            applyFadeEffect(binding.fullDescription, true)
        } else {
            ObjectAnimator.ofFloat(binding.buttonExpandIcon, "rotation", 180f, 0f).start()
            binding.buttonExpand.contentDescription = getString(R.string.collapse)
            binding.buttonExpandText.contentDescription = getString(R.string.collapse)
            binding.fullDescription.maxLines = Int.MAX_VALUE
            applyFadeEffect(binding.fullDescription, false)
        }
    }

    private fun applyFadeEffect(textView: TextView, enabled: Boolean) {
        // Posted so it runs after layout, when textView.height has been measured. Otherwise the
        // gradient would be built over a height of 0.
        textView.post {
            val paint = textView.paint
            if (enabled) {
                // -1: follow system, 1: light, 2: dark
                val darkMode = viewModel.preferencesHelper.darkMode
                // Any stored value other than -1, 1 or 2 counts as light mode.
                val isLightMode = when (darkMode) {
                    -1 -> (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
                    1 -> true
                    2 -> false
                    else -> true
                }
                // The gradient spans from 60% of the height to the bottom. For a 200 px view the
                // text is solid down to y=120, then fades to transparent at y=200. CLAMP keeps
                // everything above 120 solid.
                val height = textView.height.toFloat()
                // Fade the lower part of the text towards transparent
                paint.shader = LinearGradient(
                    0f,
                    height * 0.6f,
                    0f,
                    height,
                    intArrayOf(if (isLightMode) 0xFF1C1D22.toInt() else 0xFFF7F7F8.toInt(), Color.TRANSPARENT),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )
            } else {
                // Clearing the shader returns the text to its normal colour.
                paint.shader = null
            }
            // Needed because changing the paint's shader alone does not schedule a redraw.
            textView.invalidate()
        }
    }

    /**
     * Handles only shop selection. Results from the filter screen arrive through filterResult
     * instead.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_SHOP_REQUEST_CODE && data != null) {
            @Suppress("DEPRECATION")
            val shop = data.getSerializableExtra("selected shop key") as? ShopInformationV5
            if (shop != null) {
                // The shop is stored first, so both refresh calls after it compute availability
                // for the newly chosen shop.
                viewModel.deliveryHelper.setAvailabilityShop(shop)
                viewModel.refreshProductsAvailabilityInBrandZone()
                viewModel.refreshBrandSlidersRecommendedAvailabilityInBrandZone()
            }
        }
    }

    override fun onDestroyView() {
        // Disposed before super, so a pending add-to-basket callback cannot update adapters after
        // the view is destroyed.
        listPlusDisposable?.dispose()
        super.onDestroyView()
    }
}
