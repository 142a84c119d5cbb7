/*
 * Turns search-bar text into suggestion lists and turns taps on suggestions into navigation
 * states, all published through one LiveData. Query text goes to SuggestionUseCase, whose flow is
 * collected in viewModelScope, and each new query cancels the previous collection. Taps are
 * dispatched by item subtype, and suggestions and inspirations are logged to analytics first.
 * Search history lives in lists on SearchSuggestedFragment, which this class both reads and
 * appends to, so the order of appends and reads decides which term counts as the previous one.
 */
package pl.com.ralmetra.centauros.suggestion.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.analytics.SearchType
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.suggestion.SearchSuggestedFragment
import pl.com.ralmetra.centauros.suggestion.model.SuggestionItem
import pl.com.ralmetra.centauros.suggestion.usecase.SuggestionResultType
import pl.com.ralmetra.centauros.suggestion.usecase.SuggestionUseCase

class SuggestionViewModel @Inject constructor(
    val remoteConfigParametersUseCase: RemoteConfigParametersUseCase,
    val deliveryHelper: DeliveryHelper,
    val suggestionUseCase: SuggestionUseCase,
    var analyticsHelper: AnalyticsHelper,
    val productDaoV5: ProductDaoV5,
    val loginHelper: LoginHelper,
) : RalmetraViewModel() {

    /**
     * Carries both search results and navigation requests; observers get them through the
     * read-only events property.
     */
    private val channelEvents = MutableLiveData<SuggestionSearchViewState>()
    /**
     * Holds the running suggestion collection so the next query can cancel it.
     */
    private var suggestionsJob: Job? = null
    val events: LiveData<SuggestionSearchViewState> = channelEvents
    /**
     * Returns 1 when the term is new and 0 when it repeats. The check ignores one entry equal to
     * the newest history entry, so the current search does not match itself. For example, with
     * history [a, b] and search b, the b is dropped, leaving [a], so the result is 1; a search for
     * a returns 0.
     */
    fun checkUniqueSearch(search: String): Int {
        val lastQuery = SearchSuggestedFragment.lastQuery
        val mutableLastQuery = lastQuery.toMutableList()
        if (lastQuery.isNotEmpty()) {
            mutableLastQuery.remove(lastQuery.last())
        }
        return if (mutableLastQuery.any { it == search }) {
            // Not unique
            0
        } else {
            // Unique
            1
        }
    }

    fun getLastQuery(): String? {
        val history = SearchSuggestedFragment.lastQuery
        // Takes the second-to-last entry. With zero or one entries the index is -2 or -1, so
        // getOrNull returns null.
        return history.getOrNull((history.size - 2))
    }

    fun search(query: String?) {
        loadSuggestionsNew(query)
    }


    /**
     * postValue lets the use case emit from any thread. If several values are posted before the
     * main thread runs, observers see only the latest.
     */
    private fun loadSuggestionsNew(query: String?) {
        query?.let {
            SearchSuggestedFragment.lastQuerySuggestion.add(it)
        }
        // Cancelling first keeps results from an older, slower query from replacing those of the
        // newest one.
        suggestionsJob?.cancel()
        // Only failures upstream of catch become Error; a failure in onEach's own postValue call
        // is also caught because onEach sits above catch.
        suggestionsJob = suggestionUseCase.prepareSuggestions(query = query)
            .onStart { channelEvents.postValue(SuggestionSearchViewState.Loading) }
            .onEach { channelEvents.postValue(SuggestionSearchViewState.SearchSuccess(suggestedItems = it)) }
            .catch { channelEvents.postValue(SuggestionSearchViewState.Error(it.message)) }
            .launchIn(viewModelScope)
    }

    fun onItemClick(suggestedItem: SuggestionItem) {
        // Header and Empty rows are not actionable, so tapping them emits nothing.
        when (suggestedItem) {
            is SuggestionItem.Header, is SuggestionItem.Empty -> return
            is SuggestionItem.Suggestion -> {
                // searchType is read before analyticsSearchSuggestion appends this suggestion, so
                // it reflects the history as it was when the item was tapped.
                analyticsSearchSuggestion(
                    suggestedItem = suggestedItem,
                    searchType = if (SearchSuggestedFragment.lastQuery.lastOrNull()
                            ?.isEmpty() == true
                    ) SearchType.SUGGESTION_TRENDING_QUERY else SearchType.QUERY_HINT
                )
                // The let block returns Unit, which is never null, so the run branch runs only
                // when categoryId is null.
                suggestedItem.categoryId?.let {
                    channelEvents.postValue(
                        SuggestionSearchViewState.OpenCategory(
                            id = it,
                            title = suggestedItem.name,
                            index = suggestedItem.index,
                            subtitle = suggestedItem.subtitle ?: ""
                        )
                    )
                } ?: kotlin.run {
                    // Suggestions without a category open as a plain search unless they carry a
                    // redirection URL.
                    if (suggestedItem.redirectionUrl.isNullOrEmpty()) {
                        channelEvents.postValue(
                            SuggestionSearchViewState.OpenSuggestion(
                                name = suggestedItem.name,
                                index = suggestedItem.index
                            )
                        )
                    } else {
                        channelEvents.postValue(
                            SuggestionSearchViewState.OpenDeeplink(
                                url = suggestedItem.redirectionUrl ?: ""
                            )
                        )
                    }
                }
            }

            is SuggestionItem.Product -> {
                // Product taps are not logged here, unlike suggestion and inspiration taps.
                channelEvents.postValue(
                    SuggestionSearchViewState.OpenProduct(
                        id = suggestedItem.id,
                        title = suggestedItem.title,
                        index = suggestedItem.index,
                        itemType = suggestedItem.itemType
                    )
                )
            }

            is SuggestionItem.Inspiration -> {
                analyticsSuggestionContent(suggestedItem)
                channelEvents.postValue(
                    SuggestionSearchViewState.OpenInspiration(
                        id = suggestedItem.id,
                        title = suggestedItem.title,
                        index = suggestedItem.index,
                    )
                )
            }
        }
    }

    /**
     * Logs the inspiration tap as a content selection in the search-bar suggestion list, keeping
     * the item's position.
     */
    private fun analyticsSuggestionContent(suggestedItem: SuggestionItem.Inspiration) {
        analyticsHelper.logEvent(
            AnalyticsEvents.SelectItem(
                itemListId = ScreenType.SEARCH_BAR_SUGGESTIONS.typeId,
                itemListName = ScreenType.SEARCH_BAR_SUGGESTIONS.typeName,
                index = suggestedItem.index,
                itemType = "content",
                catalog = "search-suggestions",
                badges = null,
            )
        )
    }

    private fun analyticsSearchSuggestion(
        suggestedItem: SuggestionItem.Suggestion,
        searchType: SearchType
    ) {
        // Appending before getLastQuery makes the second-to-last entry the term before this one.
        // For example, history [x] becomes [x, y] after tapping y, so prevSearchTerm is x.
        SearchSuggestedFragment.lastQuery.add(suggestedItem.name)
        analyticsHelper.logEvent(
            AnalyticsEvents.SearchAnalyticsEvent.text(
                userId = loginHelper.userId,
                searchType = searchType,
                searchTerm = suggestedItem.name,
                prevSearchTerm = getLastQuery(),
                screenName = ScreenType.SEARCH_BAR_SUGGESTIONS.typeName
            )
        )
    }

    /**
     * Covers list states (Loading, SearchSuccess, Error, EmptySearch) and one-off navigation
     * requests (the Open variants) sent through the same events stream.
     */
    sealed class SuggestionSearchViewState {
        data class SearchSuccess(
            val suggestedItems: List<SuggestionItem>
        ) : SuggestionSearchViewState()

        data class Error(
            val message: String? = null
        ) : SuggestionSearchViewState()

        data class OpenCategory(
            val id: Int,
            val title: String,
            val index: Int,
            val subtitle: String
        ) : SuggestionSearchViewState()

        data class OpenProduct(
            val id: Int,
            val title: String,
            val index: Int,
            val itemType: SuggestionResultType
        ) : SuggestionSearchViewState()

        data class OpenSuggestion(
            val name: String,
            val index: Int
        ) : SuggestionSearchViewState()

        object EmptySearch : SuggestionSearchViewState()

        object Loading : SuggestionSearchViewState()

        data class OpenInspiration(
            val id: Int,
            val title: String,
            val index: Int
        ) : SuggestionSearchViewState()

        data class OpenDeeplink(
            val url: String,
        ) : SuggestionSearchViewState()
    }
}
