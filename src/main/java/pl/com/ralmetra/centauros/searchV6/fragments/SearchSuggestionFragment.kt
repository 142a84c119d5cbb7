/*
 * Shows live search suggestions in one SearchAdapter, built from five SearchViewModel values:
 * progress, suggestions, products, suggested item and slider products. A change to any of three
 * observed values rebuilds the list from the current values of all five and announces the product
 * count for accessibility. A suggestion tap logs an analytics event tagged with the search-bar
 * suggestions source, rewrites the catalog category filter, schedules a search 150 ms later and
 * saves the suggestion to history. Product and content taps log a click event, then open the
 * product or content screen.
 */
package pl.com.ralmetra.centauros.searchV6.fragments

import android.os.Bundle
import android.os.Handler

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import adapters.SearchAdapter

import pl.com.ralmetra.centauros.basic.analytics.ScreenType as AddSource
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import analytics.ProductClickEvent
import analytics.SearchSuggestionEvent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.catalogV6.viewModels.CatalogViewModel
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.inspiration.activity.InspirationContentActivity
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.searchV6.model.Contents
import pl.com.ralmetra.centauros.searchV6.model.SearchCategory
import pl.com.ralmetra.centauros.searchV6.model.SearchSuggestedItemV5
import pl.com.ralmetra.centauros.searchV6.model.SearchSuggestion
import pl.com.ralmetra.centauros.searchV6.viewModels.SearchViewModel

import util.TextAnnouncer
import pl.com.ralmetra.centauros.basic.BaseFragmentV6 as BaseFragmentV5

@AndroidEntryPoint
class SearchSuggestionFragment : BaseFragmentV5<SearchViewModel>() {
    val suggestionAdapter: SearchAdapter by lazy {
        SearchAdapter(SearchSuggestionClickListener())
    }

    val catalogViewModel: CatalogViewModel by lazy {
        ViewModelProvider(requireActivity())[CatalogViewModel::class.java]
    }

    @Inject
    lateinit var firebaseAnalytics: AnalyticsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override val layoutId: Int get() = R.layout.layout_search_suggestion

    override val viewModelClass: Class<SearchViewModel> get() =
        SearchViewModel::class.java

    override fun initUi() {
        requireView().findViewById<RecyclerView>(R.id.suggestion_list).adapter = suggestionAdapter

        // Only these three are observed; changes to suggestedItem or sliderProducts alone do not
        // refresh the list.
        viewModel.suggestions.observe(viewLifecycleOwner, ::onSuggestionsChanged)
        viewModel.products.observe(viewLifecycleOwner, ::onProductsChanged)
        viewModel.progressLiveData.observe(viewLifecycleOwner, ::onProgressChanged)
    }


    /**
     * The emitted value is ignored; refreshSuggestionList reads every source itself, so the order
     * of emissions does not matter.
     */
    private fun onSuggestionsChanged(suggestions: List<SearchSuggestion>?) {
        refreshSuggestionList()
    }

    private fun onProductsChanged(products: List<ListProduct>?) {
        refreshSuggestionList()
    }

    private fun onProgressChanged(progress: Boolean?) {
        refreshSuggestionList()
    }

    /**
     * Reads the current values rather than the emitted one, so each refresh sees the latest state
     * of all five sources; nulls are passed to the adapter as they are.
     */
    private fun refreshSuggestionList() {
        val progress: Boolean? = viewModel.progressLiveData.value
        val suggestions: List<SearchSuggestion>? = viewModel.suggestions.value
        val products: List<ListProduct>? = viewModel.products.value
        val contents: SearchSuggestedItemV5? = viewModel.suggestedItem.value
        val tags: List<SliderProduct>? = viewModel.sliderProducts.value
        // The announced count is the number of products, with null giving 0. For example, 3
        // products announce "proposals for" plus the plural form for 3.
        val totalProducts = products?.size ?: 0
        // With no context the announcement is skipped, but the adapter is still updated below.
        context?.apply {
            TextAnnouncer.announce(
                this,
                "${getString(R.string.proposals_for)} ${
                    resources.getQuantityString(
                        R.plurals.products_amount,
                        totalProducts,
                        totalProducts.toString()
                    )
                }"
            )
        }
        // Runs on every refresh, including a progress change with unchanged data.
        suggestionAdapter.updateSuggestions(progress, suggestions, products, contents, tags)
    }

    override fun onResume() {
        super.onResume()
        // Every resume of this screen marks the results as not visible.
        viewModel.resultsVisible.value = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class SearchSuggestionClickListener : SearchAdapter.Listener {
        override fun onSuggestionClick(searchSuggestion: SearchSuggestion, searchCategory: SearchCategory?) {
            // Logs the chosen suggestion together with the text typed so far, before any state
            // changes.
            firebaseAnalytics.logEvent(
                SearchSuggestionEvent(
                    searchSuggestion.suggestion,
                    viewModel.typedText.value,
                    AddSource.SEARCH_BAR_SUGGESTIONS.sourceName
                )
            )

            viewModel.searchText.value = searchSuggestion.suggestion
            // Unlike the start screen, this also records the suggestion as the selected one.
            viewModel.selectedSuggestion.value = searchSuggestion.suggestion

            // Reuses the current catalog filter, or a new one, and always overwrites its category:
            // set from the suggestion or cleared to null.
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

            // Saved right away, so history is written before the delayed search runs.
            viewModel.saveSuggestionToHistory(searchSuggestion, searchCategory)

        }

        override fun onProductClick(sliderProduct: SliderProduct, position: Int) {
            AddSource.SEARCH_BAR_SUGGESTIONS.let {
                // Logs the click with the source id and name, the tapped position and the
                // "product"/"products" labels.
                firebaseAnalytics.logEvent(
                    ProductClickEvent(
                        sliderProduct,
                        it.sourceId,
                        it.sourceName,
                        position,
                        "product",
                        "products"
                    )
                )
            }
            // History is written before the product screen opens.
            viewModel.saveProductToHistory(sliderProduct)
            activity?.apply {
                startActivity(ProductActivity.newIntent(this@SearchSuggestionFragment.activity!!, sliderProduct.id))
            }
        }

        override fun onCategoriesClick() = super.onCategoriesClick()

        override fun onContentClick(searchArticle: Contents, position: Int) {
            AddSource.SEARCH_BAR_SUGGESTIONS.let {
                // Content taps log the same event type with no product and "content"/"contents"
                // labels.
                firebaseAnalytics.logEvent(
                    ProductClickEvent(
                        null,
                        it.sourceId,
                        it.sourceName,
                        position,
                        "content",
                        "contents"
                    )
                )
            }
            // Opens the content screen for the tapped article's id.
            activity?.apply {
                startActivity(
                    this@SearchSuggestionFragment.context?.let {
                        InspirationContentActivity.newIntent(
                            it,
                            searchArticle.id
                        )
                    }
                )
            }
        }

    }
}
