/*
 * Lets the user search brands, select several and open the catalog filtered by them. Typing and
 * editor actions both call viewModel.getSearchBrands. Results come back through
 * searchBrandLiveData, and its observer refreshes the adapter and the buttons that depend on
 * selection. mutableViewState drives the loading bar and the error dialog. Row clicks go to
 * viewModel.selectBrand, and confirm reads the latest LiveData value to build a FilterContainer
 * for CatalogV6Activity.
 */
package pl.com.ralmetra.centauros.categoryV6

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.getTypedValue
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.categoryV6.adapters.BrandSearchAdapter
import pl.com.ralmetra.centauros.categoryV6.adapters.SearchBrandListener
import pl.com.ralmetra.centauros.categoryV6.viewModels.CategoryViewModel
import pl.com.ralmetra.centauros.databinding.ActivityBrandsSelectBinding
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer

@AndroidEntryPoint
class BrandSearchActivity:
    Hilt_BrandSearchActivity<CategoryViewModel, ActivityBrandsSelectBinding>() {
    override val analyticsName: String = "Lista Marek"

    override val viewModelClass = CategoryViewModel::class.java

    /**
     * lazy delays building the adapter until activityCrated first reads it. Its listener only
     * forwards the click, so the list changes only when the view model publishes a new list.
     */
    private val adapter by lazy {
        BrandSearchAdapter(object : SearchBrandListener {
            override fun onItemClick(brandHolder: BrandSearchAdapter.BrandHolder) {
                viewModel.selectBrand(brandHolder)
            }
        })
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = ActivityBrandsSelectBinding
        .inflate(inflater, container, false)

    override fun activityCrated() {
        initToolbar()
        with(binding) {
            brandsList.adapter = adapter
            // RxBinding's textChanges emits the current text as soon as it is subscribed. So a
            // search runs at start with whatever the field holds, and then again on every edit.
            searchQueryInput
                .textChanges()
                .map { it.toString() }
                .subscribe { query -> viewModel.getSearchBrands(query) }
            searchQueryInput
                .editorActionEvents()
                .subscribe {
                    // Keyboard action events run the search again with the typed value, using an
                    // empty string when getTypedValue returns null. They then close the keyboard.
                    val query = searchQueryInput.getTypedValue() ?: ""
                    viewModel.getSearchBrands(query)
                    hideKeyboard()
                }
            confirmButton.setOnClickListener {
                // This is null if the LiveData has never emitted, and then FilterContainer gets
                // brands = null. Confirm is enabled only while some brand is selected, so it
                // normally passes a non-empty list.
                val brandNames = viewModel.searchBrandLiveData.value
                    ?.filter { it.isSelected }
                    ?.map { it.brand }
                CatalogV6Activity.start(
                    this@BrandSearchActivity,
                    FilterContainer(brands = brandNames),
                    null
                )
            }
        }
        // Both buttons follow the same test. For example, a list with no selected brand hides
        // unselectAll and disables confirm, while one selected brand shows and enables both.
        viewModel.searchBrandLiveData.observe(this) { brands ->
            binding.loading.isVisible = false
            adapter.updateAdapter(brands)
            binding.unselectAll.isVisible = brands.any { it.isSelected }
            binding.confirmButton.isEnabled = brands.any { it.isSelected }
        }
        viewModel.mutableViewState.observe(this){ viewState ->
            when(viewState){
                CategoryViewModel.ViewState.Loading ->
                    binding.loading.isVisible = true
                CategoryViewModel.ViewState.Loaded ->
                    binding.loading.isVisible = false
                CategoryViewModel.ViewState.Error -> {
                    // The loading bar is hidden before the dialog opens, so it does not keep
                    // spinning behind it.
                    binding.loading.isVisible = false
                    showError()
                }
            }
        }
    }

    private fun initToolbar() {
        with(binding.toolbar) {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener { onBackPressed() }
        }
        // clearSelection only changes view model state. The button hides itself once the observer
        // above receives a list with nothing selected.
        binding.unselectAll.setOnClickListener { viewModel.clearSelection() }
    }

    /**
     * The dialog's only button leaves the screen through onBackPressed.
     */
    private fun showError() {
        AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
            .setMessage(R.string.error_brands_loading)
            .setPositiveButton(R.string.close) { _, _ ->
                activity?.onBackPressed()
            }.create().show()
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The token comes from the root view's window, so the keyboard closes whichever field has
        // focus.
        imm.hideSoftInputFromWindow(binding.rootView.windowToken, 0)
    }
}
