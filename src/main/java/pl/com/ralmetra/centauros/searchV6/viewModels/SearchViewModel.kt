/*
 * Holds the search screen's state: the current search text, a display mode and the
 * AdditionalSearchInfo describing the latest search. setSearchViewMode replaces the text when a
 * suggestion is chosen, records the request, remembers its phrase in the shared lastSearchInfo and
 * then switches the mode; updateSearchText only tracks typed text, and sendEventSearch logs an
 * analytics event with the current text.
 */
package pl.com.ralmetra.centauros.searchV6.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.analytics.SearchType
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.suggestion.model.SuggestionItem

import timber.log.Timber

class SearchViewModel @Inject constructor(
    val remoteConfigParametersUseCase: RemoteConfigParametersUseCase,
    val firebaseAnalytics: AnalyticsHelper,
    val loginHelper: LoginHelper,
) : RalmetraViewModel() {

    companion object {
        /**
         * Values stored in searchViewMode; setSearchViewMode does not check that a passed mode is
         * one of them.
         */
        const val MODE_START = 0
        const val MODE_RESULT = 1
        const val MODE_SUGGESTION = 2
        const val MODE_SEARCH_PHRASE = 3
        // Phrase of the previous search, shared across instances
        var lastSearchInfo: String? = null
    }

    var firstItemOnList: SuggestionItem? = null
    private val _searchTextLiveData: MutableLiveData<String> =
        MutableLiveData<String>("")
    val searchTextLiveData: LiveData<String> = _searchTextLiveData
    val searchViewMode = MutableLiveData<Int>(MODE_START)
    val updateSearchTextLiveData = MutableLiveData<String>()
    val showFilterIcon = MutableLiveData<Boolean>()
    val showTitleSearchView = MutableLiveData<Boolean>()
    var additionalSearchInfo: AdditionalSearchInfo = AdditionalSearchInfo.EMPTY
        private set

    fun setSearchViewMode(searchViewMode: Int, suggestionSearchMode: SuggestionSearchMode? = null) {
        // The query keeps the text from before a suggestion replaced it. For example, text "kaw"
        // with suggestion ("kawa", 2) emits "kawa" on both text streams. It records query "kaw",
        // suggestion "kawa", position 2 and screen SEARCH_BAR_SUGGESTIONS, and stores "kawa" as
        // lastSearchInfo.
        val prevSearchTerm = _searchTextLiveData.value ?: ""
        val newSearchTerm = suggestionSearchMode?.suggestionName ?: prevSearchTerm
        Timber.d("Ixlera event: Custom: setPrev $prevSearchTerm")
        if (prevSearchTerm != newSearchTerm) {
            _searchTextLiveData.value = newSearchTerm
            updateSearchTextLiveData.value = newSearchTerm
        }

        additionalSearchInfo = AdditionalSearchInfo(
            query = prevSearchTerm,
            lastQuery = lastSearchInfo,
            suggestion = suggestionSearchMode?.suggestionName,
            suggestionPosition = suggestionSearchMode?.suggestionIndex,
            screenType = if (suggestionSearchMode != null) ScreenType.SEARCH_BAR_SUGGESTIONS else ScreenType.SEARCH,
            correlationId = null
        )
        // Must come after the construction above so that lastQuery holds the phrase of the
        // preceding call, not this one.
        lastSearchInfo = additionalSearchInfo.phraseToSearch
        this.searchViewMode.value = searchViewMode
    }

    fun updateSearchText(searchText: String?) {
        val prevSearchTerm = _searchTextLiveData.value ?: ""
        // Null counts as empty; unlike setSearchViewMode, this never emits on
        // updateSearchTextLiveData.
        val searchTerm = searchText ?: ""
        if (searchTerm != prevSearchTerm) {
            this._searchTextLiveData.value = searchTerm
        }
    }

    fun sendEventSearch(
        prevSearchTerm: String?,
        searchType: SearchType,
        productId: String?,
        listName: String?
    ) {
        // The current term comes from this view model, while the previous one is supplied by the
        // caller; the other arguments pass through with a fixed screen label and a null slot.
        val currentSearchTerm = searchTextLiveData.value
        firebaseAnalytics.logEvent(
            AnalyticsEvents.SearchAnalyticsEvent.text(
                loginHelper.userId,
                searchType,
                currentSearchTerm,
                prevSearchTerm,
                "Wyszukiwarka",
                null,
                productId,
                listName
            )
        )
    }
}
