/*
 * Brand picker screen for the filter flow. It reads the filter container and the brands already in
 * the filter from the activity-level FilterViewModel and hands both to BrandsSelectViewModel to
 * load. It then renders whatever state that view model emits: a spinner, an error dialog, or the
 * brand list with its selection. Search text, adapter taps and the unselect-all button go back
 * into BrandsSelectViewModel. Confirming copies the selected brands into FilterViewModel and
 * returns to the previous screen.
 */
package pl.com.ralmetra.centauros.filterV6

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.z0_2
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import pl.com.ralmetra.centauros.filterV6.adapters.BrandsAdapter
import pl.com.ralmetra.centauros.filterV6.viewModel.BrandsSelectViewModel
import viewmodels.BrandsSelectViewModel.ViewState
import pl.com.ralmetra.centauros.filterV6.viewModel.FilterViewModel
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.categoryV6.model.Brand
import pl.com.ralmetra.centauros.filterV6.model.BrandItem
import pl.com.ralmetra.centauros.databinding.ActivityBrandsSelectBinding as FragmentBrandsSelectBinding
import utils.textOf

class BrandsSelectFragment :
    Hilt_BrandsSelectFragment<BrandsSelectViewModel, FragmentBrandsSelectBinding>() {

    companion object {
        fun createInstance() = BrandsSelectFragment()
    }

    override val viewModelClass = BrandsSelectViewModel::class.java
    /**
     * Lazy, so it is resolved on first use; requireActivity throws if the fragment is not attached
     * by then.
     */
    private val activityViewModel: FilterViewModel by lazy {
        z0_2.b(requireActivity()).a(FilterViewModel::class.java)
    }

    private val brandsAdapter by lazy {
        // A tapped row is forwarded as a Brand built from the row's id and name.
        BrandsAdapter { item ->
            viewModel.selectBrand(
                Brand(
                    item.id,
                    item.name,
                    ""
                )
            )
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentBrandsSelectBinding.inflate(inflater, parent, false)

    @SuppressLint("CheckResult")
    override fun initUi() {
        setupToolbar()
        observeState()
        // The adapter starts empty and is filled by showBrands once a Success state arrives.
        binding.brandsList.adapter = brandsAdapter
        val brandTextMapper = { it: CharSequence -> it.toString() }
        // RxBinding's textChanges emits the current text on subscribe, so a search runs once
        // during setup and again on every edit.
        binding.searchQueryInput.textChanges().map(brandTextMapper).subscribe { text ->
            viewModel.search(text)
        }
        // An editor action searches again with the current input text and then dismisses the soft
        // keyboard.
        binding.searchQueryInput.editorActionEvents().subscribe {
            viewModel.search(binding.searchQueryInput.textOf())
            hideKeyboard()
        }
        // The selection is pushed into the activity's view model before navigating back, so the
        // filter screen already holds it when it resumes.
        binding.confirmButton.setOnClickListener {
            activityViewModel.applyFilter(viewModel.selectedBrands())
            activity?.onBackPressed()
        }
    }

    private fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
        binding.unselectAll.setOnClickListener {
            viewModel.unselectAll()
        }
    }

    private fun observeState() {
        // The view is the lifecycle owner, so updates stop once the view is destroyed.
        viewModel.stateLiveData().observe(viewLifecycleOwner) { state ->
            when(state) {
                // Loading only shows the spinner, and the list stays as it was.
                ViewState.Loading -> showLoading()
                ViewState.Error -> showError()
                is ViewState.Success -> showBrands(state.brands, state.selectedBrands)
                else -> {}
            }
        }
        // This is called after the observer is registered, so the states produced by this load are
        // rendered. The filter container value may be null if FilterViewModel has not set it.
        viewModel.loadBrands(
            activityViewModel.filterContainerLiveData().value,
            activityViewModel.brandsFromFilter()
        )
    }

    private fun showLoading() {
        binding.loading.isVisible = true
    }

    private fun showBrands(brands: List<BrandItem>, selectedBrands: List<BrandItem>) {
        binding.loading.isVisible = false
        // "Unselect all" is visible only while at least one brand is selected, e.g. it is hidden
        // when selectedBrands is empty.
        binding.unselectAll.isVisible = selectedBrands.isNotEmpty()
        brandsAdapter.update(brands, selectedBrands)
    }

    private fun showError() {
        binding.loading.isVisible = false
        // No dialog is shown if the fragment has no context. Pressing OK leaves the screen, since
        // there is nothing to show.
        context?.let {
            AlertDialog.Builder(it, R.style.AlertDialogTheme)
                .setMessage(R.string.error_general)
                .setPositiveButton(R.string.ok) { _, _ ->
                    activity?.onBackPressed()
                }
                .create()
                .show()
        }
    }
}
