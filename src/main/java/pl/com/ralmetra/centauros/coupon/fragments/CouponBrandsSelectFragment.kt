/*
 * Lets the user pick brands for a coupon. Its own view model loads the brands using the add id,
 * coupon container and promo code held by an activity-scoped shared view model. The fragment then
 * draws whichever Loading, Error or Brands state it reports. Typing or pressing the keyboard
 * action runs a search, and tapping a row toggles that brand. Confirm copies the selection into
 * the shared view model and goes back, where the previous screen can read it.
 */
package pl.com.ralmetra.centauros.coupon.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import pl.com.ralmetra.centauros.filterV6.adapters.BrandsAdapter
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import pl.com.ralmetra.centauros.databinding.ActivityBrandsSelectBinding
import extensions.textString
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.categoryV6.model.Brand
import pl.com.ralmetra.centauros.filterV6.model.BrandItem
import viewmodels.CouponBrandsViewModel
import viewmodels.CouponSharedViewModel

class CouponBrandsSelectFragment :
    Hilt_CouponBrandsSelectFragment<CouponBrandsViewModel, ActivityBrandsSelectBinding>() {
    override val viewModelClass: Class<CouponBrandsViewModel> =
        CouponBrandsViewModel::class.java

    /**
     * Scoped to the activity rather than the fragment, so other screens of the same activity see
     * the same inputs and the confirmed selection.
     */
    private val sharedViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(CouponSharedViewModel::class.java)
    }

    companion object {
        fun newInstance() = CouponBrandsSelectFragment()
    }


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityBrandsSelectBinding =
        ActivityBrandsSelectBinding.inflate(inflater, container, false)

    private val adapter by lazy {
        // Each tapped item becomes a Brand with its id, its name and an empty third argument
        // before it is toggled.
        BrandsAdapter { viewModel.toggleBrand(Brand(it.id, it.name, "")) }
    }

    @SuppressLint("CheckResult")
    override fun initUi() {
        bindClickListeners()
        observeViewModel()
        binding.brandsList.adapter = adapter
        // textChanges emits the current text as soon as it is subscribed, so a search also runs
        // once on start. The returned disposables are not kept, which is why CheckResult is
        // suppressed.
        binding.searchQueryInput.textChanges()
            .map { it.toString() }
            .subscribe { query -> viewModel.search(query) }

        binding.searchQueryInput
            .editorActionEvents()
            .subscribe {
                // Searches again with the field's current text so the action key behaves like
                // typing, then hides the keyboard.
                viewModel.search(binding.searchQueryInput.textString())
                hideKeyboard()
            }

        // Hands the chosen brands over to the shared view model and closes the screen
        binding.confirmButton.setOnClickListener {
            val selected = viewModel.getSelectedBrands()
            // The shared view model receives a new mutable list, not the view model's own
            // instance.
            sharedViewModel.setSelectedBrands(selected.toMutableList())
            activity?.onBackPressed()
        }
    }

    private fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun bindClickListeners() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.unselectAll.setOnClickListener { viewModel.unselectAll() }
    }

    private fun observeViewModel() {
        viewModel.getState().observe(this) {
            // The non-null assertion makes a null state throw, and the three branches cover every
            // state handled here.
            when(it!!) {
                CouponBrandsViewModel.State.Error -> showErrorDialog()
                CouponBrandsViewModel.State.Loading -> showLoading()
                is CouponBrandsViewModel.State.Brands -> showBrands(it.brands, it.selectedBrands)
            }
        }
        // Loading is requested only after the observer is attached. The coupon container is passed
        // as the LiveData's current value, which may still be null.
        viewModel.loadBrands(
            toAddId = sharedViewModel.getToAddId(),
            couponContainer = sharedViewModel.getCouponContainer().value,
            promoCode = sharedViewModel.getPromoCode()
        )
    }

    private fun showBrands(brands: List<BrandItem>, selectedBrands: List<BrandItem>) {
        binding.loading.visibility = View.GONE
        // The unselect-all control appears only while at least one brand is selected.
        binding.unselectAll.visibility = if (selectedBrands.isNotEmpty()) View.VISIBLE else View.GONE
        adapter.setItems(brands, selectedBrands)
    }

    private fun showErrorDialog() {
        binding.loading.visibility = View.GONE
        // Nothing is shown if the fragment has no context. Pressing OK leaves the screen through
        // back navigation.
        context?.apply {
            AlertDialog.Builder(this, R.style.AlertDialogStyle)
                .setMessage(R.string.technical_error_message)
                .setPositiveButton(R.string.ok) { dialog: DialogInterface, i: Int -> activity?.onBackPressed() }
                .create()
                .show()
        }
    }

    private fun showLoading() {
        binding.loading.visibility = View.VISIBLE
    }
}
