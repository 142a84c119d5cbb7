/*
 * Shows a searchable, indexed list of brands and lets the user select or remove them through a
 * shared FilterSelectorViewModel. Typing or pressing the keyboard action sends the query to the
 * view model. Results come back through observeBrandSearchResult, debounced, and are pushed into
 * the adapter together with the current selection and query, after which the loading flag is
 * cleared. Selection changes reach the adapter separately through observeSelectedBrands. Adapter
 * callbacks feed select and remove actions back to the view model, so the view model holds all
 * state.
 */
package pl.com.ralmetra.centauros.filterV6

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.getTypedValue
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.onTextChanged
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.FragmentBrandsSelectV2Binding
import pl.com.ralmetra.centauros.filterV6.adapters.BrandsAdapterV2
import pl.com.ralmetra.centauros.filterV6.viewModel.FilterSelectorViewModel
import pl.com.ralmetra.centauros.searchV6.model.FacetValue

@AndroidEntryPoint
class BrandsSelectFragmentV2: Hilt_BrandsSelectFragmentV2<FilterSelectorViewModel, FragmentBrandsSelectV2Binding>() {

    override val viewModelClass =  FilterSelectorViewModel::class.java


    /**
     * Created lazily on first use in initUi, after the view model is available. Selecting a brand
     * also hides the keyboard, but removing one does not.
     */
    private val brandsAdapter: BrandsAdapterV2 by lazy {
        BrandsAdapterV2(object : BrandsAdapterV2.OnBrandSelectListener{
            override fun onBrandSelect(brand: FacetValue) {
                viewModel.selectBrand(brand)
                hideKeyboard()
            }
            override fun onBrandRemove(brand: FacetValue) {
                viewModel.removeSelectedBrand(brand)
            }

        })
    }


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBrandsSelectV2Binding {
        return FragmentBrandsSelectV2Binding.inflate(inflater, container, false)
    }

    override fun initUi() {

        setIndexBar()
        binding.brandsList.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.brandsList.adapter = brandsAdapter

        // Fills the list once from whatever brand list is already loaded, with an empty query and
        // the current selection. Nothing is shown until a search result arrives if no value exists
        // yet.
        viewModel.observeBrandsList.value?.let {
            brandsAdapter.updateBrandsList(it, viewModel.observeSelectedBrands.value, "")
        }

        // Every text change starts a search, so results can arrive quickly one after another; the
        // debounce below absorbs this.
        binding.searchQueryInput.getEditText().onTextChanged {
            viewModel.searchForBrands(it.toString())
        }

        // The keyboard action searches again with the typed value and closes the keyboard.
        RxTextView.editorActionEvents(binding.searchQueryInput.getEditText())
            .subscribe {
                viewModel.searchForBrands(binding.searchQueryInput.getEditText().getTypedValue())
                hideKeyboard()
            }

        // debounce(200) delivers only the last result after 200 ms with no new one. Results at 0
        // ms and 150 ms yield only the second, at 350 ms. Collection is tied to the view lifecycle
        // and stops when the view is destroyed.
        viewModel.observeBrandSearchResult
            .asFlow()
            .debounce(200)
            .onEach{
                brandsAdapter.updateBrandsList(it, viewModel.observeSelectedBrands.value, binding.searchQueryInput.getTextValue())
                // Clearing the flag lets the observer below hide the loading view.
                viewModel.progressLiveData.postValue(false)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.observeSelectedBrands.observe(viewLifecycleOwner) {
            brandsAdapter.updateSelectedBrands(it)
        }

        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            if(it) binding.loadingContent.show() else  binding.loadingContent.hide()
        }
    }

    private fun setIndexBar(){
        binding.brandsList.setIndexBarHighLightTextVisibility(true)
        binding.brandsList.setIndexBarStrokeVisibility(false)
        binding.brandsList.setIndexTextSize(12)
        binding.brandsList.setIndexbarHighLightTextColor(R.color.black)
        binding.brandsList.setIndexBarTextColor(R.color.recycler_view_bar)
        binding.brandsList.setIndexBarTransparentValue(0f)
        binding.brandsList.setIndexbarWidth(40f)
        binding.brandsList.setPreviewPadding(8)
        binding.brandsList.setIndexbarBottomMargin(60f)
        binding.brandsList.setIndexbarTopMargin(20f)
    }

    /**
     * Must be called while the fragment is attached, because a null context makes the non-null
     * cast throw.
     */
    internal fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

}
