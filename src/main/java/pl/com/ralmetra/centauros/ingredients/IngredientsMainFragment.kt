/*
 * Shows one ingredient: a header, an HTML description, a list of category tabs and a paged
 * two-column grid of related products, all fed by LiveData from IngredientsViewModel. initUi
 * registers the observers, and each ingredientLiveData emission sets up the adapters, the filter
 * button and the page navigator, then requests page 1 filtered by that ingredient. Product results
 * come back through ingredientItemsGridLiveData, which fills the grid, the count and the page
 * navigator and hides the progress bar. The filter screen's result restarts paging at page 1, and
 * the shop picker's result changes the availability shop and refreshes availability. Tapping the
 * description or a tab records the choice in viewModel.selectedTab and switches the host activity
 * to IngredientsDetailsFragment.
 */
package pl.com.ralmetra.centauros.ingredients

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding as BaseFragment
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import pl.com.ralmetra.centauros.basic.extensions.vibrate
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.catalogV6.model.BasketIconState
import pl.com.ralmetra.centauros.databinding.FragmentIngredientsMainViewBinding
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.filterV6.FilterActivityV7
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.ingredients.adapters.IngredientsCategoryAdapter
import pl.com.ralmetra.centauros.ingredients.adapters.IngredientsProductAdapter
import pl.com.ralmetra.centauros.product.CmpDialog
import pl.com.ralmetra.centauros.product.OmnibusDialog
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productsAddingAction.Failed
import pl.com.ralmetra.centauros.productsAddingAction.Success
import pl.com.ralmetra.centauros.searchV6.model.FacetValue
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.ixlera.model.ItemSearchClickEvent

@AndroidEntryPoint
class IngredientsMainFragment: Hilt_IngredientsMainFragment<IngredientsViewModel, FragmentIngredientsMainViewBinding>() {
    /**
     * Filled in by Hilt; lateinit, so reading it before injection throws. productsAdapter reads it
     * only on its first lazy access.
     */
    @Inject
    lateinit var firebaseAnalytics: AnalyticsHelper

    override val viewModelClass: Class<IngredientsViewModel>
        get() = IngredientsViewModel::class.java

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentIngredientsMainViewBinding {
        return FragmentIngredientsMainViewBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun initUi() {
        viewModel.progressLiveData.observe(this, Observer {
            binding.productListProgressBar.visibility = if (it) View.VISIBLE else View.GONE
        })

        // A null result counts as zero products and zero pages. totalCount selects the plural
        // form, so 1 and 5 can render different wording.
        viewModel.ingredientItemsGridLiveData.observe(this, Observer {
            binding.productsCount.text =
                resources.getQuantityString(
                    R.plurals.products_count,
                    it?.totalCount ?: 0,
                    (it?.totalCount ?: 0).toString()
                )

            it?.items?.let { items->
                productsAdapter.updateItems(items.map{item-> item.product!!})
            }

            binding.pageNavigator.initPageNavigation(it?.pages ?: 0)
            // Clears the progress flag only once a result has been delivered.
            viewModel.progressLiveData.postValue(false)
        })

        // The filter button is shown only when the view model has a non-null set of available
        // filters.
        viewModel.availableFiltersLiveData.observe(this, Observer {
            binding.productFiltersButton.visibility = if (it != null) View.VISIBLE else View.GONE
        })

        // Runs on every ingredient emission, so each emission rebinds the adapters and listeners
        // and issues a fresh page-1 product request.
        viewModel.ingredientLiveData.observe(this, Observer {
            binding.description.visibility =
                if (it.shortDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.header.text = it.ingredientName.orEmpty()
            binding.description.setHtmlText(it.shortDescription)
            binding.description.setOnClickListener {
                // Clears selectedTab, whereas the tab path in ingredientCategoryAdapter stores the
                // clicked tab, before both open the same details fragment.
                viewModel.selectedTab = null
                (activity as? IngredientsActivity)?.changeFragment(IngredientsDetailsFragment(), true, "")
            }

            with(binding.topicList) {
                adapter = ingredientCategoryAdapter
                itemAnimator = null
                layoutManager = LinearLayoutManager(binding.topicList.context)
            }

            // Tabs of the ingredient type itself are not listed as categories
            ingredientCategoryAdapter.updateItems(it.tabs.orEmpty().filterNot {
                // Both sides are lowercased, so any capitalisation of the type is filtered out,
                // while tabs with a null type are kept.
                it.type?.lowercase() == "ingredientTab".lowercase()
            })

            binding.productsListHeader.text = it.productListingHeading
            binding.productFiltersButton.setOnClickListener {
                // Sends the current filter state and the available filters to the filter screen.
                val intent = FilterActivityV7.createFilterIntent(
                    binding.root.context,
                    viewModel.filterContainer,
                    viewModel.availableFiltersLiveData.value,
                    "",
                    ""
                )
                // The result arrives in filterResult.
                filterResult.launch(intent)
            }

            with(binding.productsList) {
                adapter = productsAdapter
                itemAnimator = null
                // Two columns, with 12 items prefetched on the first layout pass.
                layoutManager = GridLayoutManager(binding.productsList.context , 2).apply{
                isItemPrefetchEnabled = true
                initialPrefetchItemCount = 12
            }
            }

            // Requests the chosen page, then after 100 ms scrolls the container so the product
            // list header sits at its top.
            binding.pageNavigator.setOnPageChangeCallback{
                viewModel.getProductForIngredients(productPage= it)
                binding.nestedScrollContainer.postDelayed({
                    binding.nestedScrollContainer.scrollTo(0,
                        binding.productsListHeader.y.toInt()
                    )
                },100)
            }

            // The initial filter holds one "ingredient" facet whose key is the ingredient name and
            // whose name is that name with the "składniki^" prefix; page 1 is requested.
            viewModel.getProductForIngredients(
                FilterContainer(
                    dynamicFilter = mutableMapOf("ingredient" to mutableListOf(FacetValue(name = "składniki^"+ viewModel.ingredientName, key = viewModel.ingredientName))),
                    isFromIngredient = true
                ), 1
            )
        })
    }

    /**
     * Registered in a property initializer, because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val filterResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing extra, or one of another type, gives null, which is still passed to
                // the view model; the filter count badge then shows 0.
                val filterContainer =
                    result
                        .data
                        ?.getSerializableExtra("FILTER_CONTAINER") as? FilterContainer
                // The page is reset first so the request below reads page 1.
                binding.pageNavigator.activePage = 1
                viewModel.getProductForIngredients(filterContainer, productPage = binding.pageNavigator.activePage)
                binding.productFiltersButton.setCount(filterContainer?.filterCountForFilter() ?: 0)
            }
        }

    /**
     * Stores the clicked tab in the view model before swapping to the details fragment, which
     * shares that view model state.
     */
    val ingredientCategoryAdapter: IngredientsCategoryAdapter =
        IngredientsCategoryAdapter { clickedTab ->
            viewModel.selectedTab = clickedTab
            (activity as? IngredientsActivity)?.changeFragment(IngredientsDetailsFragment(), true, "")
        }

    /**
     * Holds the latest add-to-list subscription; it is disposed before each new add, so only the
     * most recent add delivers a result.
     */
    var listPlusDisposable: Disposable? = null

    /**
     * Lazy because viewModel and firebaseAnalytics are not available while the fragment is being
     * constructed.
     */
    private val productsAdapter: IngredientsProductAdapter by lazy {
        IngredientsProductAdapter(viewModel.favoriteHelper,
            object : IngredientsProductAdapter.IngredientsProductAdapterListener {
                override fun onClickAddToFavourite(sliderProduct: SliderProduct, position: Int) {
                    // Hosts other than RalmetraBaseActivityV6 make this a no-op.
                    requireActivity().let {
                        (it as? RalmetraBaseActivityV6<*>)?.onClickAddToFavorite(
                            sliderProduct,
                            emptyList(),
                            ScreenType.CATALOG,
                            null,
                            null,
                            index = position
                        )
                    }
                }

                // The device vibrates both before and after the add request is subscribed.
                override fun onClickAddToBasket(listPlusProduct: SliderProduct, position: Int) {
                    requireContext().vibrate()
                    listPlusDisposable?.dispose()
                    listPlusDisposable = viewModel.productAddingActionManager.addProductToList(
                        requireActivity() as WebApiViewProvider,
                        listPlusProduct,
                        listPlusProduct,
                        screenType = ScreenType.OTHER,
                        null,
                        screenName = "Składniownik",
                        productIndex = position
                    ).subscribe() {
                        // Success switches the product to the basket icon and hides its progress.
                        // Failed only redraws, leaving the product's state as it was. Every case
                        // redraws the whole adapter rather than one position.
                        when (it) {
                            is Success -> {
                                listPlusProduct.basketIconState = BasketIconState.SHOW_ICON
                                listPlusProduct.showProgress = false
                                productsAdapter.notifyDataSetChanged()
                            }
                            is Failed -> {
                                productsAdapter.notifyDataSetChanged()
                            }
                            else -> {}
                        }
                    }
                    requireContext().vibrate()
                }

                override fun onClickFullProductWithTransition(
                    product: SliderProduct,
                    view: View,
                    imageUrl: String,
                    position: Int,
                    analyticName: String?
                ) {
                    // Returns without logging or navigating if the fragment is no longer attached.
                    val currentActivity = activity ?: return

                    // Logs the selection with the product's list position before navigation.
                    firebaseAnalytics.logEvent(
                        AnalyticsEvents.SelectItem2(
                            product,
                            "",
                            "",
                            position,
                            "product",
                            "products"
                        )
                    )

                    // Sends a search click event for the same product and position, tagged with
                    // this screen's name.
                    IxleraHelper.sendEvent(
                        ItemSearchClickEvent.createBasedOnProduct(
                            product,
                            null,
                            position,
                            ItemSearchClickEvent.ProductType.PRODUCT.typeName,
                            "Składniownik"
                        )
                    )

                    // Opens the product screen with a shared-element transition from the tapped
                    // view and image.
                    ProductActivity.startWithTransition(
                        currentActivity,
                        product.id,
                        view,
                        imageUrl
                    )
                }

                override fun onClickAvailability(sliderProduct: SliderProduct) {
                    // Uses the legacy request-code API, so the chosen shop comes back through
                    // onActivityResult.
                    startActivityForResultWithTransition(
                        ShopsActivity.prepareIntent(
                            requireContext(),
                            isFromProductCard = true,
                            product = sliderProduct.toProduct()
                        ),
                        SELECT_SHOP_REQUEST_CODE,
                        null
                    )
                }

                override fun onClickCmp(text: String) {
                    // The CMP and Omnibus dialogs both use the tag "DIALOG".
                    CmpDialog(text).show(parentFragmentManager, "DIALOG")
                }

                override fun onClickOmnibus(text: String) {
                    OmnibusDialog(text).show(parentFragmentManager, "DIALOG")
                }

            }, firebaseAnalytics)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Ignores cancelled results, other request codes and empty data.
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_SHOP_REQUEST_CODE && data != null) {
            val shop =
                data.getSerializableExtra("selected shop key") as? ShopInformationV5
            // The shop is stored first so the availability refresh uses it.
            if (shop != null) {
                viewModel.deliveryHelper.setAvailabilityShop(shop)
                viewModel.refreshProductsAvailabilityInBrandZone()
            }
        }
    }

    companion object{
        /**
         * Request code for the shop picker, matched in onActivityResult.
         */
        private const val SELECT_SHOP_REQUEST_CODE = 101
    }
}
