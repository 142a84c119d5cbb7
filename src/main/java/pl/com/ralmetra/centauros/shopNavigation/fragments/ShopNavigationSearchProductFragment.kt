/*
 * Lets the user pick a shop product to navigate to, by typing, by voice or by barcode scan. Typed
 * changes are debounced on the main thread and passed to viewModel as query strings. The observed
 * view state drives the rest: SearchSuccess triggers a second load by the suggested ids, and
 * ProductsToShow fills the adapter and the empty message. Picking a list item or scanning a
 * barcode hands the product id to the activity-scoped view model through setTargetProduct.
 * searchType records how the pending query was entered, from the arguments or a voice result,
 * until the next debounced search clears it.
 */
package pl.com.ralmetra.centauros.shopNavigation.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding as BaseFragment
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.SearchMethod
import pl.com.ralmetra.centauros.basic.analytics.SearchType
import pl.com.ralmetra.centauros.databinding.FragmentShopNavigationSearchProductBinding
import pl.com.ralmetra.centauros.scanner.ScannerActivity
import pl.com.ralmetra.centauros.searchV6.VoiceSearchActivity
import pl.com.ralmetra.centauros.shopNavigation.ShopNavigationSearchProductActivity
import pl.com.ralmetra.centauros.shopNavigation.adapter.ShopNavigationSearchProductAdapter
import pl.com.ralmetra.centauros.shopNavigation.utils.ShopNavigationEvents
import pl.com.ralmetra.centauros.shopNavigation.viewModels.ShopNavigationSearchProductViewModel
import timber.log.Timber

@AndroidEntryPoint
class ShopNavigationSearchProductFragment :
    Hilt_ShopNavigationSearchProductFragment<ShopNavigationSearchProductViewModel, FragmentShopNavigationSearchProductBinding>() {

    companion object {
        /**
         * Debounce window in milliseconds: a search runs only after input has paused for 700 ms.
         */
        private const val SEARCH_DELAY = 700L
        private const val SEARCH_METHOD = "search_method"
        private const val SEARCH_QUERY = "search_query"

        /**
         * A null query is stored as an empty string, and the method key is left out when no method
         * is given, so initUi then reads a null searchType.
         */
        fun newInstance(searchQuery: String? = null, searchMethod: SearchMethod? = null) =
            ShopNavigationSearchProductFragment().also { fragment ->
                fragment.arguments =
                    Bundle().apply {
                        putString(SEARCH_QUERY, searchQuery ?: "")
                        searchMethod?.let {
                            putString(SEARCH_METHOD, it.typeName)
                        }
                    }
            }
    }

    private var eventRunnable: Runnable? = null
    override val viewModelClass: Class<ShopNavigationSearchProductViewModel> = ShopNavigationSearchProductViewModel::class.java
    /**
     * Holds the typeName of the SearchMethod behind the pending query; null is logged as TEXT.
     */
    private var searchType: String? = null
    private val microphoneLauncher =
        registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result ->
            val spokenResult = result.data?.getStringExtra("SPEECH_RESULT")
            // searchType is set before the value so that the search started by the new input text
            // is logged as a voice search.
            if (!spokenResult.isNullOrEmpty()) {
                searchType = SearchMethod.VOICE.typeName
                binding.searchInput.setValue(spokenResult)
            }
        }
    private val barcodeSearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getStringExtra("SCANNER_RESULT")?.takeIf { it.isNotEmpty() }?.toInt()?.let {
                activityViewModel.setTargetProduct(it)
            }
        }
    /**
     * Shared with the hosting activity, so the chosen target reaches the activity rather than only
     * this fragment.
     */
    private val activityViewModel: ShopNavigationSearchProductViewModel by activityViewModels()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Last query actually sent; it is used to skip repeated identical searches and is reported as
     * the previous query in analytics.
     */
    private var tempText: String = ""
    private val searchQuery: String by lazy { arguments?.getString(SEARCH_QUERY) ?: "" }

    private val adapter: ShopNavigationSearchProductAdapter by lazy {
        ShopNavigationSearchProductAdapter {
            // The chosen product is recorded as recently searched before it becomes the navigation
            // target.
            viewModel.shopNavigationHelper.addLastSearchedProductId(it.product.id)
            activityViewModel.setTargetProduct(it.product.id)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentShopNavigationSearchProductBinding = FragmentShopNavigationSearchProductBinding.inflate(inflater, container, false)

    override fun initUi() {
        binding.apply {
            (activity as ShopNavigationSearchProductActivity).setSupportActionBar(toolbar)
            // The method passed to newInstance, which applies to the initial query set below.
            searchType = arguments?.getString(SEARCH_METHOD, null)
            suggestProducts.adapter = adapter
            // The observer and the text watcher are installed before any initial value is put into
            // the input, so the resulting state changes are received.
            setObserver()
            initSearch()
            if (searchQuery.isNotEmpty()) {
                searchInput.setValue(searchQuery)
            } else {
                // With no initial query, suggestions are requested with a null argument instead of
                // a text search.
                viewModel.loadSuggestionsNew(null)
            }
        }
    }

    private fun setObserver() {
        binding.apply {
            viewModel.viewState.observe(this@ShopNavigationSearchProductFragment) {
                progress.isVisible = it is ShopNavigationSearchProductViewModel.ShopNavigationLocalizeViewState.Loading
                // The title follows the input at the time of each state change: empty input shows
                // recommended products, any text shows search results.
                suggestProductTitle.text =
                    if (searchInput.getTextValue().isEmpty()) {
                        getString(R.string.shop_navigation_choose_product_recommended)
                    } else {
                        getString(R.string.shop_navigation_search_product_search_result)
                    }
                when (it) {
                    is ShopNavigationSearchProductViewModel.ShopNavigationLocalizeViewState.SearchSuccess -> {
                        // Suggestions carry only ids, so the products are loaded by those ids
                        // under a fixed list name; that load later arrives as ProductsToShow.
                        viewModel.loadProductsByIds(
                            it.suggestedItems.map { it.id },
                            "polecane-produkty",
                        )
                    }

                    is ShopNavigationSearchProductViewModel.ShopNavigationLocalizeViewState.ProductsToShow -> {
                        val textSearch = searchInput.getTextValue()
                        val isEmptyProduct = it.shopNavigationProductsData.isNullOrEmpty()
                        // No-result analytics is logged for any null or empty list, even when the
                        // input is empty, while the empty message below appears only for non-empty
                        // input.
                        if (isEmptyProduct) {
                            viewModel.analyticsHelper.logEvent(
                                ShopNavigationEvents.ShopNavigationSearchNoResult(
                                    "ShopNavigationSearchProductActivity",
                                    searchType ?: SearchMethod.TEXT.typeName,
                                    textSearch,
                                ),
                            )
                        }
                        emptyProductTitle.text = getString(R.string.shop_navigation_search_empty_title, textSearch)
                        emptyContainer.isVisible = isEmptyProduct && textSearch.isNotEmpty()
                        adapter.submitList(it.shopNavigationProductsData)
                    }
                    else -> {
                        Timber.d("MapSearch ViewState: $it")
                    }
                }
            }
        }
    }

    private fun initSearch() {
        binding.searchInput.apply {
            getEditText().addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                        Timber.d("beforeTextChanged: $s")
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        Timber.d("onTextChanged: $s")
                    }

                    override fun afterTextChanged(s: Editable?) {
                        handleSearchWithDelay(s)
                    }
                },
            )
            // The input is kept to one line with a Done key, so it acts as a single-field search
            // box.
            getEditText().maxLines = 1
            getEditText().imeOptions = EditorInfo.IME_ACTION_DONE
            onClickMicrophone = {
                microphoneLauncher.launch(VoiceSearchActivity.prepareIntent(requireContext(), true))
            }
            onClickBarcodeScan = {
                barcodeSearchLauncher.launch(ScannerActivity.prepareScannerIntent(requireContext(), 1))
            }
        }
    }

    private fun handleSearchWithDelay(s: Editable?) {
        // Cancelling the pending runnable restarts the delay on every change. For example, edits
        // at 0 ms and 500 ms produce a single search at 1200 ms.
        eventRunnable?.let { handler.removeCallbacks(it) }
        eventRunnable =
            Runnable {
                // The text is read when the runnable runs, not when the change happened.
                search(s.toString())
            }.also { handler.postDelayed(it, SEARCH_DELAY) }
    }

    private fun search(s: String) {
        // A query equal to the last one sent is skipped. For example, if "abc" was searched and
        // the user deletes "c" and retypes it within 700 ms, no new load or event follows.
        if (s != tempText) {
            sendSearchEvent(s)
            viewModel.loadProductsByQueryString(s)
            tempText = s
        }
        // searchType is cleared even when the search is skipped, so later typed edits are logged
        // as text searches.
        searchType = null
    }

    private fun sendSearchEvent(searchQuery: String) {
        viewModel.analyticsHelper.logEvent(
            AnalyticsEvents.SearchAnalyticsEvent(
                viewModel.loginHelper.userId,
                searchQuery,
                getSearchMethodFromString(searchType ?: ""),
                SearchType.QUERY_BASIC_USE,
                tempText,
                null,
                null,
                "store_navigation",
            ),
        )
    }

    private fun getSearchMethodFromString(type: String): SearchMethod =
        when (type) {
            SearchMethod.VOICE.typeName -> SearchMethod.VOICE
            SearchMethod.BARCODE.typeName -> SearchMethod.BARCODE
            else -> SearchMethod.TEXT
        }
}
