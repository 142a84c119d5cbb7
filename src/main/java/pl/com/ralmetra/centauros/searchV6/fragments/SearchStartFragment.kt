/*
 * Shows the search start screen with two lists, each in its own SearchAdapter: up to five recent
 * searches and a "may interest you" list of suggestions. Recent-search entries become category
 * suggestions, plain suggestions or products, depending on which fields are set. Tapping a recent
 * entry saves it to history, rewrites the catalog category filter and runs a search 150 ms later.
 * The suggestion list uses a second listener that skips history, ignores product taps and passes
 * true as the second search argument. A speech result with request code 100 becomes the search
 * text and starts the same delayed search.
 */
package pl.com.ralmetra.centauros.searchV6.fragments

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import adapters.SearchAdapter

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import analytics.SpeechSearchEvent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.catalogV6.viewModels.CatalogViewModel
import pl.com.ralmetra.centauros.categoryV6.CategoryFirstLvlActivityV6
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.searchV6.model.Contents
import pl.com.ralmetra.centauros.searchV6.model.ProductHolder
import pl.com.ralmetra.centauros.searchV6.model.SearchCategory
import pl.com.ralmetra.centauros.searchV6.model.SearchSuggestion
import pl.com.ralmetra.centauros.searchV6.model.SuggestionCategoryHolder
import pl.com.ralmetra.centauros.searchV6.model.SuggestionHolder
import pl.com.ralmetra.centauros.searchV6.model.TitleHolder
import pl.com.ralmetra.centauros.searchV6.viewModels.SearchTextStartViewModel
import pl.com.ralmetra.centauros.searchV6.viewModels.SearchViewModel
import pl.com.ralmetra.centauros.basic.BaseFragmentV6 as BaseFragmentV5

@AndroidEntryPoint
class SearchStartFragment : BaseFragmentV5<SearchViewModel>() {
    /**
     * Activity-scoped, so the filter read and applied by the listeners is the same instance other
     * screens of this activity share.
     */
    val catalogViewModel: CatalogViewModel by lazy {
        ViewModelProvider(requireActivity())[CatalogViewModel::class.java]
    }

    /**
     * Lazy, so the inner listener, which reaches viewModel and catalogViewModel, is built only on
     * first use; this adapter drives the recent-searches list.
     */
    val lastSearchAdapter: SearchAdapter by lazy {
        SearchAdapter(SearchStartSuggestionListener())
    }

    /**
     * Backs the "may interest you" list; its listener records no history and ignores product taps.
     */
    private val mayInterestingAdapter: SearchAdapter by lazy {
        SearchAdapter(SearchStartQuietListener())
    }
    /**
     * Activity-scoped, so loaded suggestions outlive this fragment's view, which lets the null
     * check at the end of initUi skip reloading.
     */
    private val searchTextViewModel: SearchTextStartViewModel by lazy {
        ViewModelProvider(requireActivity())[SearchTextStartViewModel::class.java]
    }

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    override val layoutId: Int get() = R.layout.layout_search_history

    override val viewModelClass: Class<SearchViewModel> get() =
        SearchViewModel::class.java

    override fun initUi() {
        requireView().findViewById<RecyclerView>(R.id.search_last_list).adapter = lastSearchAdapter

        viewModel.last.observe(viewLifecycleOwner) { lastSearches ->
            val lastElements = lastSearches.take(5).map {
                if (it.searchCategory != null && it.query != null) {
                    SuggestionCategoryHolder(it.query, it.searchCategory)
                } else if(it.query != null) {
                    SuggestionHolder(it.query)
                } else {
                    ProductHolder(it.product!!)
                }
            }.toList()
            lastSearchAdapter.setItems(lastElements)

            // Visibility is updated after the header has been laid out; the view may be gone by then
            requireView().findViewById<TextView>(R.id.last_search_header).post {
                // An empty history hides both the header and the clear button; any entry shows
                // them.
                val visibility = if (lastElements.isEmpty()) View.GONE else View.VISIBLE

                view?.findViewById<TextView>(R.id.search_clear_last_button)?.visibility =
                    visibility
                view?.findViewById<TextView>(R.id.last_search_header)?.visibility =
                    visibility
            }
        }

        requireView().findViewById<TextView>(R.id.search_clear_last_button).setOnClickListener {
            // Only asks the view model to clear; the list changes when viewModel.last emits again.
            viewModel.clearLastSearches()
        }

        requireView().findViewById<RecyclerView>(R.id.may_interesting_you_recyclerview).adapter =
            mayInterestingAdapter
        searchTextViewModel.suggestions.observe(viewLifecycleOwner) { suggestions ->
            suggestions?.let {
                // The title row always comes first, so 4 suggestions give 5 items; a null value
                // leaves the current list unchanged.
                val items = mutableListOf<Any>().apply {
                    add(TitleHolder(getString(R.string.search_may_interesting_you)))
                    suggestions.forEach {
                        add(SuggestionHolder(it))
                    }
                }
                mayInterestingAdapter.setItems(items)
            }
        }

        // Loads at most once per activity view model; when the view is recreated, the observer
        // above shows the cached value instead.
        if (searchTextViewModel.suggestions.value == null) {
            searchTextViewModel.loadSuggestions()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 100 is handled. The text comes from the
        // "SPEECH_RESULT" extra and is null if data or the extra is missing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            viewModel.searchText.value = data?.getStringExtra("SPEECH_RESULT")
            // Queued 150 ms later on the current thread's looper, so the search runs after
            // searchText has been assigned.
            Handler().postDelayed({
                viewModel.search(1, false)
            }, 150)

            // Logged at once, before the delayed search runs, with the same possibly null text.
            analyticsHelper.logEvent(SpeechSearchEvent(data?.getStringExtra("SPEECH_RESULT")))
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume of this screen marks the results as not visible.
        viewModel.resultsVisible.value = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Handles taps in the recent-searches list and saves each tapped suggestion or product to
     * history again.
     */
    inner class SearchStartSuggestionListener : SearchAdapter.Listener {
        override fun onSuggestionClick(searchSuggestion: SearchSuggestion, searchCategory: SearchCategory?) {
            viewModel.searchText.value = searchSuggestion.suggestion
            viewModel.saveSuggestionToHistory(searchSuggestion, searchCategory)

            // Reuses the current catalog filter, or a new one when none exists. setCategory
            // changes that object before applyFilter, and the category is always overwritten: it
            // is set from the suggestion or cleared to null.
            val filter: FilterContainer = catalogViewModel.filterContainer.value
                ?: FilterContainer()
            if (searchCategory != null) {
                val category = Category(
                    searchCategory.categoryId,
                    searchCategory.categoryName
                )
                filter.setCategory(category)
            } else {
                filter.setCategory(null)
            }
            catalogViewModel
                .applyFilter(filter)

            Handler().postDelayed({
                // Passes false where the suggestion-list listener passes true.
                viewModel.search(1, false)
            }, 150)
        }

        override fun onProductClick(sliderProduct: SliderProduct, position: Int) {
            // History is written before the product screen opens.
            viewModel.saveProductToHistory(sliderProduct)
            activity?.apply {
                startActivity(ProductActivity.newIntent(this@SearchStartFragment.activity!!, sliderProduct.id))
            }
        }

        override fun onCategoriesClick() {
            startActivity(
                activity?.let { CategoryFirstLvlActivityV6.newIntent(it) }
            )
        }

        override fun onContentClick(searchArticle: Contents, position: Int) {
            TODO("not implemented")
        }
    }

    /**
     * Handles taps in the "may interest you" list. It applies the same category-filter rules as
     * the listener above but saves no history and searches with true.
     */
    inner class SearchStartQuietListener : SearchAdapter.Listener {
        override fun onSuggestionClick(searchSuggestion: SearchSuggestion, searchCategory: SearchCategory?) {
            viewModel.searchText.value = searchSuggestion.suggestion

            val filter: FilterContainer = catalogViewModel.filterContainer.value
                ?: FilterContainer()
            if (searchCategory != null) {
                val category = Category(
                    searchCategory.categoryId,
                    searchCategory.categoryName
                )
                filter.setCategory(category)
            } else {
                filter.setCategory(null)
            }
            catalogViewModel
                .applyFilter(filter)
            Handler().postDelayed({
                viewModel.search(1, true)
            }, 150)
        }

        override fun onProductClick(sliderProduct: SliderProduct, position: Int) {
            /*no-op*/
        }

        /**
         * Uses the default from SearchAdapter.Listener.
         */
        override fun onCategoriesClick() = super.onCategoriesClick()

        override fun onContentClick(searchArticle: Contents, position: Int) {
        }
    }
}
