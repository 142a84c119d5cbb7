/*
 * Shows the in-store navigation screen for choosing a product: a list of recently searched or
 * recommended products, plus entry points to text, voice and barcode search. Picking a list item
 * or scanning a code adds the product id to the navigation helper's last-searched list and sets it
 * as the target on the activity-scoped view model. The fragment's view model loads products and
 * publishes viewState. The observer turns a SearchSuccess into a second load by ids, and turns
 * ProductsToShow into the adapter's list. Text and voice queries are handed to the host activity
 * through its listener interface.
 */
package pl.com.ralmetra.centauros.shopNavigation.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.SearchMethod
import pl.com.ralmetra.centauros.basic.analytics.SearchType
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.databinding.FragmentShopNavigationChooseProductBinding
import pl.com.ralmetra.centauros.scanner.ScannerActivity
import pl.com.ralmetra.centauros.searchV6.VoiceSearchActivity
import pl.com.ralmetra.centauros.shopNavigation.ShopNavigationSearchProductActivity
import pl.com.ralmetra.centauros.shopNavigation.ShopNavigationSearchProductActivityListener
import pl.com.ralmetra.centauros.shopNavigation.adapter.ShopNavigationSearchProductAdapter
import pl.com.ralmetra.centauros.shopNavigation.viewModels.ShopNavigationSearchProductViewModel

@AndroidEntryPoint
class ShopNavigationChooseProductFragment :
    Hilt_ShopNavigationChooseProductFragment<ShopNavigationSearchProductViewModel, FragmentShopNavigationChooseProductBinding>() {
    companion object {
        fun newInstance() = ShopNavigationChooseProductFragment()
    }

    override val viewModelClass: Class<ShopNavigationSearchProductViewModel>
        get() = ShopNavigationSearchProductViewModel::class.java

    /**
     * Resolved on first use, which must happen while the fragment is attached because
     * requireActivity throws otherwise. The cast succeeds only if the host implements the
     * listener.
     */
    private val activityListener by lazy {
        requireActivity() as ShopNavigationSearchProductActivityListener?
    }
    /**
     * Read once on first access, so a later change to the helper's current shop is not reflected
     * in the top bar.
     */
    private val shopInformation by lazy { viewModel.shopNavigationHelper.currentShop }

    /**
     * A missing result, missing extra or empty text does nothing. Otherwise the spoken text goes
     * to the host as a voice search.
     */
    private val microphoneLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        it?.data
            ?.getStringExtra("SPEECH_RESULT")
            ?.takeIf { keyWords ->
                keyWords.isNotEmpty()
            }?.let { keyWords ->
                activityListener?.onClickSearch(searchQuery = keyWords, searchMethod = SearchMethod.VOICE)
            }
    }

    /**
     * A non-empty scan is logged as a barcode search event before the product is selected. Empty
     * or missing results are ignored.
     */
    private val barcodeSearchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        it?.data
            ?.getStringExtra("SCANNER_RESULT")
            ?.takeIf { keyWords ->
                keyWords.isNotEmpty()
            }?.let { keyWords ->
                (activity as ShopNavigationSearchProductActivity).analyticsHelper?.logEvent(
                    AnalyticsEvents.SearchAnalyticsEvent(
                        viewModel.loginHelper.userId,
                        null,
                        SearchMethod.BARCODE,
                        SearchType.QUERY_BASIC_USE,
                        null,
                        "ShopNavigationSearchProductActivity",
                        keyWords,
                        "store_navigation"
                    )
                )
                // The scanned text must be a decimal number within Int range, e.g. "12345" selects
                // product 12345. toInt throws on any other text.
                startScannerActivity(keyWords.toInt())
            }
    }

    /**
     * Created lazily on first use in initUi. Tapping a row selects that row's product id just as a
     * scan does.
     */
    private val adapter by lazy {
        ShopNavigationSearchProductAdapter {
            startScannerActivity(it.product.id)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentShopNavigationChooseProductBinding {
        return FragmentShopNavigationChooseProductBinding.inflate(inflater, container, false)
    }

    /**
     * activityViewModels scopes this instance to the host activity, so a target set here is seen
     * by the activity and by other fragments that use the same scope.
     */
    private val activityViewModel by activityViewModels<ShopNavigationSearchProductViewModel>()

    /**
     * Records the id in the last-searched history, then sets it as the target product; no activity
     * is launched here.
     */
    private fun startScannerActivity(productId: Int) {
        viewModel.shopNavigationHelper.addLastSearchedProductId(productId)
        activityViewModel.setTargetProduct(productId)
    }

    override fun initUi() {
        // The observer is registered before the loads below are requested.
        setObserver()
        binding.suggestProducts.adapter = adapter

        binding.topBar.setView(
            getString(
                R.string.shop_navigation_search_product_shop_name,
                shopInformation?.address?.street.orEmpty(), shopInformation?.address?.city.orEmpty()
            ),
            isArrowBackVisible = true,
            onBackArrowClickListener = { activity?.finish() },
            fragmentManager = childFragmentManager,
        )

        val suggestProductTitle = binding.suggestProductTitle

        val lastSearchedProductsIds = viewModel.shopNavigationHelper.lastSearchedProductsIds
        // With no history, suggestions are loaded and titled as recommended. Otherwise the
        // remembered ids are loaded and titled as last searched.
        if (lastSearchedProductsIds.isEmpty()) {
            viewModel.loadSuggestionsNew(null)
            suggestProductTitle.text =
                getString(R.string.shop_navigation_choose_product_recommended)
        } else {
            suggestProductTitle.text =
                getString(R.string.shop_navigation_choose_product_last_searched)
            viewModel.loadProductsByIds(lastSearchedProductsIds, "ostatnio-szukane")
        }
        binding.searchOnClick.setOnClickListener {
            // Opens text search in the host with no preset query and no search method.
            activityListener?.onClickSearch(searchQuery = null, searchMethod = null)
        }

        binding.search.apply {
            onClickMicrophone = {
                microphoneLauncher.launch(
                    VoiceSearchActivity.prepareIntent(
                        requireContext(),
                        true
                    )
                )
            }
            onClickBarcodeScan = {
                barcodeSearchLauncher.launch(
                    ScannerActivity.prepareScannerIntent(
                        requireContext(),
                        1,
                        false
                    )
                )
            }
        }
    }

    private fun setObserver() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed. Loading changes
        // nothing on screen, and Error shows a snackbar while keeping the current list.
        viewModel.viewState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is ShopNavigationSearchProductViewModel.ShopNavigationLocalizeViewState.Loading -> Unit
                is ShopNavigationSearchProductViewModel.ShopNavigationLocalizeViewState.ProductsToShow -> {
                    adapter.submitList(uiState.shopNavigationProductsData)
                }

                is ShopNavigationSearchProductViewModel.ShopNavigationLocalizeViewState.Error -> {
                    TSnackBarHelper.showNegative(
                        binding.root,
                        getString(R.string.try_again_later_error)
                    )
                }

                is ShopNavigationSearchProductViewModel.ShopNavigationLocalizeViewState.SearchSuccess -> {
                    // Suggestion results are not shown directly. Their ids are reloaded by id, and
                    // the resulting ProductsToShow fills the list.
                    viewModel.loadProductsByIds(uiState.suggestedItems.map { it.id }, "polecane-produkty")
                }
            }
        }
    }
}
