/*
 * Runs a product search screen. Text typed into the search input is debounced and passed to
 * SearchViewModel. The observer of its searchTextLiveData picks a view mode, and the
 * searchViewMode observer then swaps the suggestion fragment for a catalog fragment and toggles
 * the filter icon and the title view. A keyboard submit runs actionDone, which waits for
 * suggestions to settle and then opens the first suggestion's deep link or starts a product search
 * through CatalogViewModel. The isChangeFromViewModel flag stops text written back by the view
 * model from switching the mode. Filters are edited in a separate activity and applied in
 * onActivityResult.
 */
package pl.com.ralmetra.centauros.searchV6

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView.OnEditorActionListener
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.analytics.SearchType
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.observeNotNull
import pl.com.ralmetra.centauros.basic.extensions.setStatusBarColor
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.showKeyboard
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.catalogV6.fragments.CatalogV6Fragment
import pl.com.ralmetra.centauros.catalogV6.viewModels.CatalogViewModel
import pl.com.ralmetra.centauros.databinding.ActivitySearchV6Binding
import pl.com.ralmetra.centauros.deepLinking.DeepLinkingActivity
import pl.com.ralmetra.centauros.filterV6.FilterActivityV7
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.searchV6.viewModels.SearchViewModel
import pl.com.ralmetra.centauros.searchV6.viewModels.SuggestionSearchMode
import pl.com.ralmetra.centauros.suggestion.SearchSuggestedFragment
import pl.com.ralmetra.centauros.suggestion.model.SuggestionItem
import pl.com.ralmetra.centauros.suggestion.viewmodel.SuggestionViewModel

/**
 * binding, viewModel, changeFragment and the analytics helpers used below come through the
 * Hilt-generated base class, which is typed with this screen's view model and binding.
 */
@AndroidEntryPoint
class SearchActivityV6 :
    Hilt_SearchActivityV6<SearchViewModel, ActivitySearchV6Binding>() {

    /**
     * Extra keys, limits and request codes shared by the start helpers and activityCrated.
     */
    companion object {
        private const val SUGGESTION = "suggestion"
        private const val VOICE = "voice"
        private const val SEARCH_PHRASE = "search_phrase"
        /**
         * After the debounce, input longer than this is cut to this many characters and a snackbar
         * is shown.
         */
        private const val MAX_SEARACH_SIZE = 250
        /**
         * onActivityResult only handles results that carry this code.
         */
        private const val OPEN_FILTERS_REQUEST_CODE = 1

        /**
         * isDefaultSearchPhraseMode checks only that the SEARCH_PHRASE key exists, so passing even
         * an empty phrase opens the screen in search-phrase mode. FLAG_ACTIVITY_CLEAR_TOP clears
         * activities above an existing instance in the task.
         */
        fun startWithDefaultSearchPhrase(context: Context, searchPhrase: String) {
            val intent = Intent(context, SearchActivityV6::class.java)
            intent.putExtra(SEARCH_PHRASE, searchPhrase)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }

        /**
         * No suggestion is passed, so activityCrated takes the path that focuses the input and
         * opens the keyboard. options is handed to startActivity.
         */
        fun start(context: Context, options: Bundle?, fromScreen: String) {
            context.startActivity(prepareIntent(context, null), options)
        }

        /**
         * A non-empty suggestion makes activityCrated switch straight to result mode after 150 ms
         * instead of waiting for typing.
         */
        fun prepareIntent(context: Context, suggestion: String?, isVoice: Boolean = false): Intent {
            val intent = Intent(context, SearchActivityV6::class.java)
            intent.putExtra(SUGGESTION, suggestion)
            intent.putExtra(VOICE, isVoice)

            return intent
        }
    }

    override val analyticsName = "Wyszukiwarka"
    /**
     * Assigned at the start of activityCrated, and every observer and click handler below reads
     * it. Reading it earlier throws.
     */
    private lateinit var productViewModel: CatalogViewModel
    override val viewModelClass = SearchViewModel::class.java
    /**
     * Lazy, so the initial changeFragment call and every later showSuggestionFragment call use the
     * same fragment instance.
     */
    private val searchSuggestionFragment by lazy {
        SearchSuggestedFragment()
    }
    /**
     * Set just before view-model text is written into the input, so the searchTextLiveData
     * observer skips one mode change. That observer clears it after every delivery.
     */
    private var isChangeFromViewModel = false

    /**
     * Created on first use with this activity as the ViewModelProvider owner. actionDone reads its
     * events, and the product screens use it for unique-search checks.
     */
    private val suggestionViewModel: SuggestionViewModel by lazy {
        ViewModelProvider(this).get(SuggestionViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivitySearchV6Binding {
        return ActivitySearchV6Binding.inflate(inflater, container, false)
    }



    /**
     * Picks the start path from the intent, sets up the toolbar, then wires listeners and
     * observers. The observers are registered after the start branches, and the delayed posts
     * there run only after registration.
     */
    override fun activityCrated() {
        val binding = binding

        productViewModel = ViewModelProviders.of(this).get(CatalogViewModel::class.java)
        selectedNavigationItemId = R.id.nav_search
        val suggestion = intent?.extras?.getString(SUGGESTION)
        // There are three entry paths. A suggestion extra shows results. A SEARCH_PHRASE extra
        // fills the input without focus. Otherwise the input is focused after one second.
        if (suggestion.isNullOrEmpty()) {
            if (isDefaultSearchPhraseMode()) {
                val phraseToSearch = getSearchPhrase()
                viewModel.updateSearchText(phraseToSearch)
                binding.searchInput.setValue(phraseToSearch)
                // Puts the caret at the end of the phrase. A missing phrase gives position 0.
                binding.searchInput.getEditText().setSelection(phraseToSearch?.length ?: 0)
                binding.searchInput.clearFocus()
            } else {
                Handler().postDelayed({
                    binding.searchInput.requestFocus()
                    binding.searchInput.getEditText().showKeyboard()
                }, 1000)
            }
        } else {
            // The suggestion is searched in MODE_RESULT once the 150 ms post runs.
            Handler().postDelayed({
                val searchMode = SuggestionSearchMode(suggestion, 1)
                viewModel.setSearchViewMode(SearchViewModel.MODE_RESULT, searchMode)
            }, 150)
        }

        setSupportActionBar(binding.searchToolbar)
        setStatusBarColor(R.color.base_01_elevation)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)

        }
        changeFragment(searchSuggestionFragment, false, "")

        // Every edit is emitted, but debounce(500) forwards only text that stays unchanged for 500
        // ms. Typing "krem" quickly therefore sends a single update. Collection is tied to
        // lifecycleScope.
        binding.searchInput.getEditText()
            .textInputAsFlow()
            .debounce(500)
            .onEach {
                // For a 260-character paste, the first 250 characters are written back to the
                // input and the view model. Writing them back emits again, and that 250-character
                // text takes the else branch.
                if (it.toString().length > MAX_SEARACH_SIZE) {
                    val view = (context as WebApiViewProvider).snackBarBaseView()
                    TSnackBarHelper.show(view, R.string.search_too_long)
                    val sub = it.toString().substring(0, MAX_SEARACH_SIZE)
                    binding.searchInput.setValue(sub)
                    viewModel.updateSearchText(sub)
                } else {
                    viewModel.updateSearchText(it.toString())
                }
            }.launchIn(lifecycleScope)

        // GO, SEARCH and DONE are consumed and start actionDone in a coroutine because it suspends
        // between retries. Other actions return false, so the editor keeps its default handling.
        binding.searchInput.getEditText().setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE -> {
                    hideKeyboard()

                    lifecycleScope.launch {
                        actionDone()
                    }

                    return@OnEditorActionListener true
                }
                else -> return@OnEditorActionListener false

            }
        })

        binding.catalogFilters.setOnClickListener {
            // Cleared before the filter screen opens and set to true again only when
            // onActivityResult applies a result. The !! requires filtersV2LiveData to hold a value
            // before the button is tapped.
            productViewModel.wasChangeProduct = false
            startActivityForResult(
                FilterActivityV7.createFilterIntent(
                    this,
                    productViewModel.filtersV2LiveData.value!!,
                    productViewModel.availableFiltersLiveData.value,
                    productViewModel.resolveAnalyticsListTypeName(),
                    productViewModel.sourceScreenType.typeId
                ),
                OPEN_FILTERS_REQUEST_CODE
            )
        }

        // Tapping the title returns to editing. postValue applies the hide on a later main-thread
        // pass, after focus and the keyboard are requested.
        binding.titleSearch.setOnClickListener {
            viewModel.showFilterIcon.postValue(false)
            viewModel.showTitleSearchView.postValue(false)
            binding.searchInput.getEditText().requestFocus()
            binding.searchInput.getEditText().showKeyboard()
        }

        val searchTextLiveData = viewModel.searchTextLiveData

        // Empty text leads to MODE_START, a SEARCH_PHRASE launch leads to MODE_SEARCH_PHRASE, and
        // any other text leads to MODE_SUGGESTION. All of this is skipped when the change came
        // from updateSearchTextLiveData.
        searchTextLiveData.observe(this) { value ->
            if (!isChangeFromViewModel) {
                when {
                    value.isNullOrEmpty() -> viewModel.searchViewMode.value = SearchViewModel.MODE_START
                    isDefaultSearchPhraseMode() -> {
                        viewModel.searchViewMode.value = SearchViewModel.MODE_SEARCH_PHRASE
                    }
                    else -> viewModel.searchViewMode.value = SearchViewModel.MODE_SUGGESTION
                }
            }
            isChangeFromViewModel = false
        }

        productViewModel.filtersLiveData
            .observeNotNull(this) {
                // Shows the number of active filters on the filter button.
                binding.catalogFilters.setCount(it.filterCountForFilter())
            }


        viewModel.showFilterIcon.observe(this) {
            if (it == true) {
                binding.catalogFilters.show()
            } else {
                binding.catalogFilters.hide()
            }
        }

        // In result view the title shows the current input text. The input is made invisible
        // rather than hidden, so it keeps its layout space.
        viewModel.showTitleSearchView.observe(this) {
            if (it == true) {
                binding.titleSearch.text = binding.searchInput.getTextValue()
                binding.titleSearch.show()
                binding.searchInput.invisible()
                binding.querySearch.hide()
            } else {
                binding.searchInput.show()
                binding.titleSearch.hide()
                binding.querySearch.hide()
            }
        }

        // With a spelling correction, the title shows the corrected query and querySearch shows
        // "Przekierowano z: " followed by the original query in bold. Without one, the title shows
        // the query and querySearch is hidden. An empty result also hides the filter icon.
        productViewModel.spellCheck.observe(this, Observer { spellChecker ->
            spellChecker.spellCheckSuggestion?.let {
                binding.titleSearch.text = it
                binding.querySearch.text = setForwardTextBold(spellChecker.searchQuery)
                binding.querySearch.show()
            } ?: kotlin.run {
                binding.titleSearch.text = spellChecker.searchQuery
                binding.querySearch.hide()
            }

            if (spellChecker.resultIsEmpty) {
                viewModel.showFilterIcon.postValue(false)
            }
        })

        // Each mode is handled once and then reset to null. The let ignores null, so the nested
        // delivery caused by that reset, or a redelivery to a new observer, does not run the
        // switch again.
        viewModel.searchViewMode.observe(this) {
            it?.let {
                when (it) {
                    SearchViewModel.MODE_START -> {
                        showStartFragment()
                        viewModel.showFilterIcon.value = false
                        viewModel.showTitleSearchView.value = false
                    }
                    SearchViewModel.MODE_SUGGESTION -> {
                        showSuggestionFragment()
                        viewModel.showFilterIcon.value = false
                        viewModel.showTitleSearchView.value = false
                    }
                    SearchViewModel.MODE_RESULT -> {
                        showProductsFragment()
                        viewModel.showFilterIcon.value = true
                        viewModel.showTitleSearchView.value = true
                        hideKeyboard()
                        binding.searchInput.clearFocus()
                    }
                    SearchViewModel.MODE_SEARCH_PHRASE -> {
                        binding.searchInput.clearFocus()
                        hideKeyboard()
                        showProductsWithSearchPhrase()
                        viewModel.showFilterIcon.value = true
                        viewModel.showTitleSearchView.value = true
                    }
                }
                viewModel.searchViewMode.value = null
            }
        }

        // Writes the view model's text into the input only when it differs, so identical text
        // causes no extra text-change emission. The flag makes the resulting searchTextLiveData
        // update skip the mode switch.
        viewModel.updateSearchTextLiveData.observe(this) { newText ->
            if (TextUtils.equals(binding.searchInput.getTextValue(), newText).not()) {
                isChangeFromViewModel = true

                binding.searchInput.setValue(newText)
                binding.searchInput.getEditText().setSelection(newText?.length ?: 0)
            }
        }
    }

    /**
     * Retries every 150 ms while suggestions are loading or the typed text has not yet reached the
     * view model. It acts once the last suggestion query matches the input and there is a
     * successful result or a first list item; otherwise, with the text in the view model and no
     * suggestion loading, it runs a normal search.
     */
    suspend fun actionDone() {
        // The wait paces the retries. Each retry is a recursive suspend call, so a long Loading
        // state adds one frame per 150 ms.
        delay(150)
        val suggestionVS = suggestionViewModel
            .events.value
        val isSuccess = suggestionVS is SuggestionViewModel.SuggestionSearchViewState.SearchSuccess

        // lastQuerySuggestion holds the query of the latest suggestion request. Its last entry
        // must equal the visible text, so results for older text are not used.
        if (suggestionVS is SuggestionViewModel.SuggestionSearchViewState.Loading) {
            actionDone()
        } else if (SearchSuggestedFragment.lastQuerySuggestion.lastOrNull() == binding.searchInput.getTextValue() &&
            (isSuccess || viewModel.firstItemOnList != null)
        ) {
            // Only a first item that is a SuggestionItem.Suggestion with a redirectionUrl opens a
            // deep link. Any other item, or a null URL, runs a normal search.
            val recentItem = viewModel.firstItemOnList
            val firstItem = recentItem as? SuggestionItem.Suggestion

            firstItem?.redirectionUrl?.let {
                openDeeplink(it)
            } ?: kotlin.run {
                searchDone()
            }
            // show and search with default search
        } else if (viewModel.searchTextLiveData.value != binding.searchInput.getTextValue()) {
            // The debounced text has not reached the view model yet, so this retries.
            actionDone()
        } else {
            // No suggestions for this text will come (the request failed, or the list does not
            // follow the input), so waiting would never end.
            searchDone()
        }
    }

    /**
     * Logs both the visible phrase and the view model's query, which can differ. It then replaces
     * the filters with a container holding only the phrase and switches to MODE_RESULT, whose
     * observer calls showProductsFragment.
     */
    private fun searchDone() {
        val searchPhrase = binding.searchInput.getTextValue()
        val query = viewModel.searchTextLiveData.value
        firebaseAnalytics.logEvent(
            AnalyticsEvents.SearchAnalyticsEvent.text(
                loginHelper.userId,
                SearchType.QUERY_BASIC_USE,
                searchPhrase,
                query,
                analyticsName
            )
        )

        val filterContainer = FilterContainer(
            search = searchPhrase
        )
        productViewModel.setFilterContainer(filterContainer)
        viewModel.updateSearchText(searchPhrase)
        viewModel.setSearchViewMode(SearchViewModel.MODE_RESULT)
    }

    private fun setForwardTextBold(searchQuery: String): SpannableStringBuilder {
        val text = "Przekierowano z: $searchQuery"

        // Bolds the appended query at the end of the text. For "krem" the text is
        // "Przekierowano z: krem", so the span covers 17..21. An empty query gives an empty span.
        val startIndexOfLink = text.length - searchQuery.length
        val boldSpan = StyleSpan(Typeface.BOLD)
        val result = SpannableStringBuilder(text)
        result.setSpan(
            boldSpan,
            startIndexOfLink,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }

    /**
     * Tests only for the key, not its value. Screens opened through start or prepareIntent never
     * have it.
     */
    private fun isDefaultSearchPhraseMode(): Boolean {
        return intent.extras?.containsKey(SEARCH_PHRASE) ?: false
    }

    /**
     * Unlike showProductsFragment, this leaves sourceScreenType unchanged, records the phrase in
     * lastQuery and always installs a new CatalogV6Fragment through changeFragment.
     */
    private fun showProductsWithSearchPhrase() {
        val searchInfo = viewModel.additionalSearchInfo
        val phraseToSearch = searchInfo.phraseToSearch
        productViewModel.searchValue(phraseToSearch, viewModel.additionalSearchInfo)
        productViewModel.clearList()
        if (phraseToSearch.isNotEmpty()) {
            SearchSuggestedFragment.lastQuery.add(phraseToSearch)
            val uniqueSearch = suggestionViewModel.checkUniqueSearch(phraseToSearch)
            analyticsHelper.logEvent(AnalyticsEvents.ViewSearchResult(phraseToSearch, uniqueSearch))
        }
        changeFragment(CatalogV6Fragment(), false, null)
    }

    private fun getSearchPhrase(): String? {
        // Surrounding whitespace is trimmed. The result is null when the extra is absent.
        return intent.getStringExtra(SEARCH_PHRASE)?.trim()
    }

    /**
     * Each popBackStack call queues one pop, so the loop unwinds every entry back to the base
     * fragment.
     */
    private fun showStartFragment() {
        val fragmentManager = supportFragmentManager
        val backStackEntryCount = fragmentManager.backStackEntryCount

        for (i in 0 until backStackEntryCount) {
            fragmentManager.popBackStack()
        }
    }

    /**
     * Reuses a back-stack entry named "catalog" when there is one. Otherwise it puts a new
     * CatalogV6Fragment in the container without adding it to the back stack.
     */
    private fun showProductsFragment() {
        val searchInfo = viewModel.additionalSearchInfo
        productViewModel.sourceScreenType = ScreenType.SEARCH
        productViewModel.searchValue(searchInfo.phraseToSearch, searchInfo)
        productViewModel.clearList()
        val phraseToSearch = searchInfo.phraseToSearch
        if (phraseToSearch.isNotEmpty()) {
            val uniqueSearch = suggestionViewModel.checkUniqueSearch(phraseToSearch)
            analyticsHelper.logEvent(AnalyticsEvents.ViewSearchResult(phraseToSearch, uniqueSearch))
        }

        val fragmentManager = supportFragmentManager
        val backStackEntryCount = fragmentManager.backStackEntryCount

        for (i in 0 until backStackEntryCount) {
            val backStackEntry = fragmentManager.getBackStackEntryAt(i)
            if (backStackEntry.name == "catalog") {
                // In the stack [suggestion, catalog, x], the match is at index 1, which is not the
                // last index 2, so the stack pops back to "catalog". Flag 0 keeps that entry.
                if (i != fragmentManager.backStackEntryCount - 1) {
                    fragmentManager.popBackStack("catalog", 0)
                }

                return
            }
        }


        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, CatalogV6Fragment())
        transaction.commit()
    }

    /**
     * A result from the filter screen is expected to carry a FilterContainer under
     * FILTER_CONTAINER. It marks the product change and applies the filters.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == OPEN_FILTERS_REQUEST_CODE && resultCode == RESULT_OK) {
            val filterContainer = data?.extras?.getSerializable("FILTER_CONTAINER")
            productViewModel.wasChangeProduct = true
            productViewModel.onFilterApplied(filterContainer as FilterContainer)
        }
    }

    /**
     * Uses the same reuse-or-replace rule as showProductsFragment, keyed on the entry name
     * "suggestion". It first marks later product views as coming from the suggestion bar.
     */
    private fun showSuggestionFragment() {
        val fragmentManager = supportFragmentManager
        productViewModel.sourceScreenType = ScreenType.SEARCH_BAR_SUGGESTIONS
        val backStackEntryCount = fragmentManager.backStackEntryCount

        for (i in 0 until backStackEntryCount) {
            val backStackEntry = fragmentManager.getBackStackEntryAt(i)
            if (backStackEntry.name == "suggestion") {
                if (i != fragmentManager.backStackEntryCount - 1) {
                    fragmentManager.popBackStack("suggestion", 0)
                }

                return
            }
        }

        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, searchSuggestionFragment)
        transaction.commit()
    }

    /**
     * Snackbars on this screen are anchored to the layout's root view.
     */
    override fun snackBarBaseView(): View {
        return binding.rootView
    }

    /**
     * While results are shown, back returns to the suggestion list and editing instead of leaving
     * the screen.
     */
    override fun onBackPressed() {
        if (viewModel.showTitleSearchView.value == true) {
            showSuggestionFragment()
            viewModel.showFilterIcon.postValue(false)
            viewModel.showTitleSearchView.postValue(false)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Turns the EditText's text changes into a cold Flow. Each collection registers its own
     * watcher.
     */
    fun AppCompatEditText.textInputAsFlow(): Flow<CharSequence?> {
        val editText = this
        return callbackFlow {
            // Emits the current text after every change until the collector is cancelled
            val watcher = editText.addTextChangedListener {
                // trySend does not suspend, so an emission that the channel buffer cannot take is
                // dropped.
                trySend(it)
            }
            // Removes the watcher when the collector is cancelled, so the EditText stops holding
            // it.
            awaitClose {
                editText.removeTextChangedListener(watcher)
            }
        }
    }

    /**
     * Opens the suggestion's redirection URL through DeepLinkingActivity within this app.
     */
    private fun openDeeplink(url: String) {
        DeepLinkingActivity.openDeepLinkInApp(this, url)
    }
}
