/*
 * Shows search suggestions for the text in the shared search box and turns taps on them into
 * analytics events and navigation. Each new value of SearchViewModel's searchTextLiveData goes
 * through searchObserver to SuggestionViewModel.search. That model's events LiveData is collected
 * as a flow, and each state either fills the list, shows the no-results views or a toast, or opens
 * a product, category, suggestion, inspiration or deep link. Taps in SuggestionAdapter go back to
 * SuggestionViewModel.onItemClick and return as Open states on the same stream. Opening a product
 * removes the text observer, and onResume adds it again.
 */
package pl.com.ralmetra.centauros.suggestion

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import android.net.Uri
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.analytics.SearchType
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.catalogV6.viewModels.CatalogViewModel
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.databinding.FragmentSearchSuggestedContentBinding
import pl.com.ralmetra.centauros.deepLinking.ParseDeepLinkUrlUseCase
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.inspiration.activity.InspirationContentActivity
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.searchV6.viewModels.AdditionalSearchInfo
import pl.com.ralmetra.centauros.searchV6.viewModels.SearchViewModel
import pl.com.ralmetra.centauros.searchV6.viewModels.SuggestionSearchMode
import pl.com.ralmetra.centauros.suggestion.model.SuggestionItem
import pl.com.ralmetra.centauros.suggestion.usecase.SuggestionResultType
import pl.com.ralmetra.centauros.suggestion.viewmodel.SuggestionViewModel
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.ixlera.model.ItemSearchClickEvent
import pl.com.ralmetra.centauros.ixlera.model.setScreenName
import timber.log.Timber
import javax.inject.Inject

/**
 * Suggestions are replaced as a whole list, so notifyDataSetChanged is suppressed for lint.
 * viewModelClass and inflateBinding give the inherited base its SearchViewModel type and layout
 * binding.
 */
@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class SearchSuggestedFragment :
    Hilt_SearchSuggestedFragment<SearchViewModel, FragmentSearchSuggestedContentBinding>() {

    @Inject
    lateinit var deepLinkUrlUseCase: ParseDeepLinkUrlUseCase

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
    /**
     * Scoped to the activity, so every fragment of that activity that asks for it gets the same
     * instance. It is created lazily, on first use after the fragment is attached.
     */
    private val suggestionViewModel: SuggestionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SuggestionViewModel::class.java)
    }
    /**
     * Also activity-scoped; switchToCategory and switchToSuggestion set its filter so the catalog
     * screen opened next sees the chosen category, or no category.
     */
    val productViewModel: CatalogViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CatalogViewModel::class.java)
    }
    /**
     * Each search text value becomes a suggestion query. The same instance must be used for
     * observing and removing, or removeSearchObserver would not detach it.
     */
    val searchObserver = Observer<String> {
        suggestionViewModel.search(it)
    }
    private lateinit var adapter: SuggestionAdapter

    /**
     * Process-wide lists shared by all instances. openInspirationActivity and openProductActivity
     * read only their last entries to choose analytics labels.
     */
    companion object {
        var lastQuery: MutableList<String> = arrayListOf();
        var lastQuerySuggestion: MutableList<String> = arrayListOf();
    }

    override val viewModelClass = SearchViewModel::class.java

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentSearchSuggestedContentBinding.inflate(inflater, container, false)

    override fun initUi() {
        adapter = SuggestionAdapter(Glide.with(this))
        with(binding) {
            suggestionRecyclerView.adapter = adapter
        }
        // Triggers the first redraw while the list is still empty; loadData replaces the items
        // later.
        adapter.notifyDataSetChanged()
        adapter.itemClick = {
            suggestionViewModel.onItemClick(it)
        }
        // Any touch on the list hides the keyboard. Returning false leaves the event to the
        // RecyclerView, so scrolling and item taps still work.
        binding.suggestionRecyclerView.setOnTouchListener { v, event ->
            hideKeyboard()
            v.performClick()
            false
        }

        observeState()

    }

    /**
     * openProductActivity detaches the text observer before leaving the screen, so it is attached
     * again here on return.
     */
    override fun onResume() {
        super.onResume()
        setSearchObserver()
    }


//-----------------------------------------------------------------------
//  OBSERWOWANIE ZMIANY STANU DANYCH
//-----------------------------------------------------------------------

    private fun observeState() {
        setSearchObserver()
        // Collection is launched in the view lifecycle scope, so it stops when the view is
        // destroyed and starts again with the next initUi.
        suggestionViewModel.events.asFlow()
            .onEach { item ->
                if (item == SuggestionViewModel.SuggestionSearchViewState.Loading) {
                    // Loading state needs no UI change
                } else {
                    // Loading is already handled above, so the Loading branch inside when is never
                    // reached. It is kept only because when must cover every state.
                    when (item) {
                        is SuggestionViewModel.SuggestionSearchViewState.Error -> {
                            showError(item.message)
                        }
                        is SuggestionViewModel.SuggestionSearchViewState.Loading -> return@onEach
                        is SuggestionViewModel.SuggestionSearchViewState.EmptySearch -> {
                            showEmptySearch()
                        }
                        is SuggestionViewModel.SuggestionSearchViewState.SearchSuccess -> loadData(item.suggestedItems)
                        is SuggestionViewModel.SuggestionSearchViewState.OpenProduct -> {
                            openProductActivity(item)
                        }
                        is SuggestionViewModel.SuggestionSearchViewState.OpenCategory -> {
                            switchToCategory(item)
                        }
                        is SuggestionViewModel.SuggestionSearchViewState.OpenSuggestion -> {
                            switchToSuggestion(item)
                        }
                        is SuggestionViewModel.SuggestionSearchViewState.OpenInspiration -> {
                            openInspirationActivity(item)
                        }
                        is SuggestionViewModel.SuggestionSearchViewState.OpenDeeplink -> {
                            openDeeplink(item.url)
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

//-----------------------------------------------------------------------
//  PRZEJSCIE PO NACISNIECIU ITEMA LISTY
//-----------------------------------------------------------------------

    private fun showEmptySearch() {
        // The tip and the message become visible together; hideEmptySearch hides both again when
        // loadData gets results.
        binding.searchTextNotFound.visibility = View.VISIBLE
        binding.searchNotFoundTip.visibility = View.VISIBLE
        binding.searchTextNotFound.text = getString(
            R.string.no_search_found_for_query,
            suggestionViewModel.getLastQuery() ?: ""
        )
    }


    private fun hideEmptySearch() {
        binding.searchTextNotFound.visibility = View.GONE
        binding.searchNotFoundTip.visibility = View.GONE
    }

    private fun openInspirationActivity(suggestionSearchViewState: SuggestionViewModel.SuggestionSearchViewState.OpenInspiration) {
        // Example: if the last entry of lastQuery is "", the type is SUGGESTION_CONTENT. If the
        // entry is "abc", or lastQuery is empty so lastOrNull gives null and null == true is
        // false, the type is QUERY_CONTENT.
        val searchType =
            if (lastQuery.lastOrNull()?.isEmpty() == true) {
                SearchType.SUGGESTION_CONTENT
            } else {
                SearchType.QUERY_CONTENT
            }
        viewModel.sendEventSearch(
            suggestionViewModel.getLastQuery(),
            searchType, null, null
        )
        // The tracking position is 1-based: the item at index 0 is sent as position 1.
        sendIxleraClickEvent(
            suggestionSearchViewState.id.toString(),
            suggestionSearchViewState.title,
            suggestionSearchViewState.index + 1,
            ItemSearchClickEvent.ProductType.INSPIRATION
        )
        val intent = InspirationContentActivity.prepareIntent(
            requireActivity(),
            suggestionSearchViewState.id
        )
        activity?.startActivity(intent)

    }


    /**
     * Runs on the main thread at once if already there. It returns silently for a null or empty
     * url, or when the fragment has no activity.
     */
    private fun openDeeplink(url: String?) {
        CoroutineScope(Dispatchers.Main.immediate).launch {
            if (url.isNullOrEmpty()) return@launch

            val currentActivity = activity ?: return@launch
            val uri = Uri.parse(url)
            // A null result from the use case means no intent is started. A failure in
            // startActivity is logged at warn level and not rethrown.
            deepLinkUrlUseCase(uri, currentActivity)
                ?.let{
                    try {
                        activity?.startActivity(it.intent)
                    } catch (e: Exception) {
                        Timber.w(e)
                    }

            }
        }
    }


    private fun openProductActivity(suggestionSearchViewState: SuggestionViewModel.SuggestionSearchViewState.OpenProduct) {

        // Removing the observer here stops text changes from starting new suggestion searches
        // while the product screen is open.
        removeSearchObserver()

        // Example: if the last suggestion query is "", the type is SUGGESTION_ITEM for any item
        // type. If the query is "abc" and the item is NoSearchResults or RecommendedSearch, it is
        // also SUGGESTION_ITEM. Any other non-empty case gives QUERY_ITEM.
        val searchType =
            if (lastQuerySuggestion.last().isEmpty() || suggestionSearchViewState.itemType == SuggestionResultType.NoSearchResults || suggestionSearchViewState.itemType == SuggestionResultType.RecommendedSearch) {
                SearchType.SUGGESTION_ITEM
            } else {
                SearchType.QUERY_ITEM
            }

        // An empty last query gives the first name for any item type. A non-empty query picks the
        // second or third name depending on whether the item is a recommendation.
        val listName = if (lastQuerySuggestion.last().isEmpty()) {
            "wyszukiwarka"
        } else if (suggestionSearchViewState.itemType != SuggestionResultType.NoSearchResults && suggestionSearchViewState.itemType != SuggestionResultType.RecommendedSearch) {
            "wyszukiwarka-sugestie"
        } else {
            "może cię zainteresować"
        }

        // Only NoSearchResults items get their own list id and name. RecommendedSearch and
        // ordinary results both use the search bar suggestion screen's id and name.
        val itemListId =
            if (suggestionSearchViewState.itemType == SuggestionResultType.NoSearchResults) {
                "no-result-suggestion"
            } else {
                ScreenType.SEARCH_BAR_SUGGESTIONS.typeId
            }
        val itemListName =
            if (suggestionSearchViewState.itemType == SuggestionResultType.NoSearchResults) {
                "może cię zainteresować"
            } else {
                ScreenType.SEARCH_BAR_SUGGESTIONS.typeName
            }

        // SelectItem gets the raw 0-based index, while the tracking call and AdditionalSearchInfo
        // below get index + 1.
        analyticsHelper.logEvent(
            AnalyticsEvents.SelectItem(
                itemListId = itemListId,
                itemListName = itemListName,
                index = suggestionSearchViewState.index,
                itemType = "product_teaser",
                catalog = "search-suggestions",
                badges = null,
            )
        )

        viewModel.sendEventSearch(
            suggestionViewModel.getLastQuery(),
            searchType,
            suggestionSearchViewState.id.toString(),
            listName
        )

        // A tap on a recommendation shown for an empty result also records the no-results search,
        // using the last suggestion query as the search term.
        if (suggestionSearchViewState.itemType == SuggestionResultType.NoSearchResults) {
            analyticsHelper.logEvent(
                AnalyticsEvents.SearchNoResults(
                    searchTerm = lastQuerySuggestion.last(),
                    recommendation = true,
                    recommendationSearchTerm = null,
                )
            )
        }

        sendIxleraClickEvent(
            suggestionSearchViewState.id.toString(),
            suggestionSearchViewState.title,
            suggestionSearchViewState.index + 1,
            ItemSearchClickEvent.ProductType.PRODUCT
        )

        // Starts from the EMPTY defaults and overrides only the query, the 1-based position and
        // the title, so ProductActivity knows which suggestion led to it. A null search text
        // becomes "".
        val additionalInfo = AdditionalSearchInfo.EMPTY.copy(
            query = viewModel.searchTextLiveData.value ?: "",
            suggestionPosition = suggestionSearchViewState.index + 1,
            suggestion = suggestionSearchViewState.title
        )

        activity?.startActivity(
            ProductActivity.prepareIntent(
                requireActivity(), productId = suggestionSearchViewState.id,
                additionalSearchInfo = additionalInfo
            )
        )
    }

    private fun sendIxleraClickEvent(
        productId: String,
        productName: String?,
        position: Int,
        productType: ItemSearchClickEvent.ProductType
    ) {
        // The query is the current search text value at the moment of the click, not the text that
        // produced the suggestion list.
        val clickEvent = ItemSearchClickEvent()
            .setProductId(productId)
            .setProductName(productName)
            .setQuery(viewModel.searchTextLiveData.value)
            .setProductType(productType.typeName)
            .setPosition(position)
        // The screen name is always the search bar suggestion screen, whatever the product type.
        val realEvent = clickEvent.setScreenName(ScreenType.SEARCH_BAR_SUGGESTIONS.typeName)
        IxleraHelper.sendEvent(realEvent)
    }

//-----------------------------------------------------------------------
//  ZMIANA TRYBU WYSZUKIWANIA
//-----------------------------------------------------------------------

    private fun setSearchObserver() {
        // Bound to viewLifecycleOwner, so the observer is dropped automatically when the view is
        // destroyed.
        viewModel.searchTextLiveData.observe(viewLifecycleOwner, searchObserver)
    }
    private fun removeSearchObserver() {
        viewModel.searchTextLiveData.removeObserver(searchObserver)
    }

    private fun switchToCategory(item: SuggestionViewModel.SuggestionSearchViewState.OpenCategory) {
        // The category is built from the item's id and its subtitle, not its title; the title goes
        // to SuggestionSearchMode instead.
        productViewModel.setFilterContainer(FilterContainer().apply {
            category = Category(item.id, item.subtitle)
        })
        hideKeyboard()
        // The mode change runs 150 ms later on the main looper, after hideKeyboard has been
        // called. The position passed is 1-based, so index 2 becomes 3.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.setSearchViewMode(
                3,
                SuggestionSearchMode(item.title, item.index + 1)
            )
        }, 150)
    }

    private fun switchToSuggestion(item: SuggestionViewModel.SuggestionSearchViewState.OpenSuggestion) {
        // A new FilterContainer replaces any earlier one, so a category chosen before does not
        // carry over to the suggestion search.
        productViewModel.setFilterContainer(FilterContainer())
        hideKeyboard()
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.setSearchViewMode(
                3,
                SuggestionSearchMode(item.name, item.index + 1)
            )
        }, 150)
    }

//-----------------------------------------------------------------------
//  WYPLYWANIE EVENTOW / POWIADOMIEN
//-----------------------------------------------------------------------

    private fun showError(message: String?) {
        // The toast is shown with an empty text when message is null. The empty-search views are
        // then shown for the last query.
        Toast.makeText(requireActivity(), message ?: "", Toast.LENGTH_SHORT).show()
            .also {
                showEmptySearch()
            }
    }

//-----------------------------------------------------------------------
//  ZAŁADOWANIE DANYCH
//------------------------------------------------------------------------

    private fun loadData(suggestedItems: List<SuggestionItem>) {
        hideEmptySearch()
        // When the list is empty, firstItemOnList becomes null.
        viewModel.firstItemOnList = suggestedItems.firstOrNull()
        // The list is copied into a mutable list before it goes to the adapter, and the adapter
        // then redraws in full.
        adapter.items = suggestedItems.toMutableList()
        adapter.notifyDataSetChanged()
    }
}
