/*
 * Holds the state of a filter selector that works in a category mode or a brand mode, exposing
 * each value as read-only LiveData backed by a private MutableLiveData. Callers supply the full
 * category and brand lists, then edit the selected category, the category path and the selected
 * brands. Brand search filters the known brand list on a background dispatcher and posts the
 * matches. confirmFilters merges the edits for the current mode into a copy of the selected
 * FilterContainer and posts it. The path and brand lists are mutable and can change in place, so
 * observers only hear of a change when a setter reassigns the value.
 */
package pl.com.ralmetra.centauros.filterV6.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.text.Normalizer
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.searchV6.model.FacetValue
import pl.com.ralmetra.centauros.searchV6.model.Filters
import pl.com.ralmetra.centauros.utils.Event

class FilterSelectorViewModel @Inject constructor() : RalmetraViewModel() {

    companion object {
        const val MODE_CATEGORY = 0
        const val MODE_BRAND = 1
    }

    /**
     * Decides which LiveData updateSelectedCategory writes to; confirmFilters reads only
     * _selectedCategory.
     */
    var isFromCatalog = false

    private val _selectedFilters = MutableLiveData(FilterContainer())
    val observeSelectedFilters: LiveData<FilterContainer> = _selectedFilters

    private val _availableFilters = MutableLiveData(Filters())
    val observeAvailableFilters: LiveData<Filters> = _availableFilters


    private val _categoryList = MutableLiveData<List<Category>>()
    val observeCategoryList: LiveData<List<Category>> = _categoryList

    private val _brandsList = MutableLiveData<List<FacetValue>>()
    val observeBrandsList: LiveData<List<FacetValue>> = _brandsList

    private val _brandSearchResult = MutableLiveData<List<FacetValue>>()
    val observeBrandSearchResult: LiveData<List<FacetValue>> = _brandSearchResult

    private val _selectedBrands = MutableLiveData(mutableListOf<FacetValue>())
    val observeSelectedBrands: LiveData<MutableList<FacetValue>> = _selectedBrands

    private val _selectedCategory = MutableLiveData<Category>(null)
    val observeSelectedCategory: LiveData<Category> = _selectedCategory

    private val _selectorMode = MutableLiveData(MODE_CATEGORY)
    /**
     * Exposed as MutableLiveData, so views can switch the mode directly; a value other than the
     * two constants makes confirmFilters post the selected filters unchanged.
     */
    val selectorMode: MutableLiveData<Int> = _selectorMode

    private val _categoryPath = MutableLiveData(mutableListOf<Category>())
    val observeCategoryPath: LiveData<MutableList<Category>> = _categoryPath

    private val _confirmFiltersEvent = MutableLiveData<Event<FilterContainer>>()
    val observeConfirmFiltersEvent: LiveData<Event<FilterContainer>> = _confirmFiltersEvent

    private val _selectCategory = MutableLiveData<Category?>(null)
    val observeSelectCategory: LiveData<Category?> = _selectCategory


    fun updateCategoryList(category: List<Category>) {
        _categoryList.value = category
    }

    fun updateBrandsList(brands: List<FacetValue>) {
        _brandsList.value = brands
    }

    fun updateSelectedCategory(category: Category?) {
        if(!isFromCatalog){
            _selectedCategory.value = category
        }
        else{
            // In catalog use the choice goes only to observeSelectCategory, so confirmFilters does
            // not include it.
            _selectCategory.value = category
        }
    }

    fun updateSelectedBrands(brands: List<FacetValue>) {
        // Copies into a fresh list, so the caller's list is not shared and observers receive a new
        // value.
        _selectedBrands.value = brands.toMutableList()
    }

    fun setSelectedCategoryPath(categoryList: List<Category>) {
        _categoryPath.value = categoryList.toMutableList()
    }

    fun addToCategoryPath(category: Category) {
        // Changes the list in place without reassigning it, so observers of observeCategoryPath
        // are not notified.
        _categoryPath.value?.add(category)
    }

    fun removeFromCategoryPath() {
        // Drops the deepest entry in place, again without notifying observers.
        _categoryPath.value?.removeAt(
            _categoryPath.value?.lastIndex ?: 0
        )
    }

    fun updateSelectedFilter(filter: FilterContainer) {
        _selectedFilters.value = filter
    }

    fun updateAvailableFilter(filter: Filters) {
        _availableFilters.value = filter
    }

    fun selectBrand(brand: FacetValue) {
        // Adds to the current list, then publishes a copy; the list is not deduplicated, so
        // selecting a brand twice stores it twice.
        _selectedBrands.value!!.let {
            it.add(brand)
            updateSelectedBrands(it)
        }
    }

    fun removeSelectedBrand(brand: FacetValue) {
        _selectedBrands.value!!.let {
            // remove drops only the first equal entry before the copy is published.
            it.remove(brand)
            updateSelectedBrands(it)
        }
    }

    // Decomposes accented characters, keeps only letters, digits and spaces, then lowercases and trims.
    fun normalizeText(text: String): String {
        // For example, "Café-Bar 3" becomes "cafebar 3": the hyphen is removed, which joins the
        // two words.
        return Normalizer.normalize(text, Normalizer.Form.NFD)
            .replace("[^\\p{L}\\d ]".toRegex(), "")
            .replace("\\p{M}".toRegex(), "")
            .lowercase()
            .trim()
    }

    fun searchForBrands(searchQuery: String) {
        progressLiveData.postValue(true)
        viewModelScope.launch() {
            val normalizedQuery = normalizeText(searchQuery)

            val searchResult = withContext(Dispatchers.Default) {
                // Repeated spaces would give empty tokens, so those are dropped; an empty query
                // gives an empty first token, which every word starts with, so every brand
                // matches.
                val searchQueryList = normalizedQuery.split(" ").filter { it.isNotEmpty() }
                val firstToken = searchQueryList.firstOrNull() ?: ""

                // A brand matches when one word of its name starts with the first query word
                // and the whole name contains the full query.
                _brandsList.value?.let {
                    it.filter { brand ->
                        val normalizedName = normalizeText(brand.name)
                        val nameList = normalizedName.split(" ")

                        // For example, query "dr mar" matches "Dr. Martens", which normalizes to
                        // "dr martens", but not "Mardr", because none of its words starts with
                        // "dr".
                        nameList.any { name ->
                            if (name.startsWith(firstToken)) {
                                normalizedName.contains(normalizedQuery)
                            } else {
                                false
                            }
                        }
                    }
                } ?: listOf()
            }
            // Overlapping searches each post their own result, so whichever finishes last is
            // shown.
            _brandSearchResult.postValue(searchResult)
        }
    }

    fun confirmFilters() {
        // Builds the result from the values current at call time.
        _confirmFiltersEvent.postValue(
            Event(
                when (_selectorMode.value) {
                    MODE_CATEGORY -> {
                        _selectedFilters.value!!.copy(
                            category = if (_selectedCategory.value?.id != 0) {
                                _selectedCategory.value
                            } else {
                                null
                            },
                            categoryPath = _categoryPath.value,
                            isChangeCategory = true
                        )
                    }

                    MODE_BRAND -> {
                        // Only the brands change here; the category fields and isChangeCategory
                        // keep their values from the selected filters.
                        _selectedFilters.value!!.copy(
                            selectedBrands = _selectedBrands.value,
                        )
                    }

                    else -> _selectedFilters.value!!
                }
            )
        )
    }
}
