/*
 * Hosts category browsing. It reads an optional seasonal id from the launch intent, shows
 * MainCategoryFragment and wires the voice, barcode and text search buttons. The view model's
 * selectCategory LiveData carries a picked category. The observer clears it back to null and opens
 * the catalog with a filter container built from that category and the view model's category
 * stack. A back press pops the last stack entry before the default back handling.
 */
package pl.com.ralmetra.centauros.category

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.category.fragments.MainCategoryFragment
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.databinding.ActivityCategoryBinding
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.filterV6.model.ProductFilterItem
import pl.com.ralmetra.centauros.scanner.ScannerActivity
import pl.com.ralmetra.centauros.searchV6.SearchActivityV6
import pl.com.ralmetra.centauros.searchV6.VoiceSearchActivity

@AndroidEntryPoint
class CategoryActivity : Hilt_CategoryActivity<CategoryViewModel, ActivityCategoryBinding>() {
    override val analyticsName: String by lazy { getString(R.string.category_categories) }
    override val viewModelClass: Class<CategoryViewModel>
        get() = CategoryViewModel::class.java

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityCategoryBinding {
        return ActivityCategoryBinding.inflate(inflater, container, false)
    }

    override fun activityCrated() {
        // This is read first so onCategoryClick can add the seasonal filter. It is null when the
        // activity is started without the extra.
        viewModel.seasonalId = intent?.extras?.getString(SEASONAL_ID)
        selectedNavigationItemId = R.id.nav_search
        initObserve()
        // The voice search button keeps its layout visibility unless the helper reports Google as
        // available.
        if (viewModel.providersAvailabilityHelper.isGoogleAvailable) {
            binding.voiceSearchStart.visibility = View.VISIBLE
        }
        binding.voiceSearchStart.setOnClickListener {
            startActivity(VoiceSearchActivity.prepareIntent(this))
        }
        binding.barcodeScanner.setOnClickListener {
            startActivity(ScannerActivity.prepareScannerIntent(this, 0))
        }
        binding.textSearch.setOnClickListener {
            SearchActivityV6.start(this, null, analyticsName)
        }
        changeFragment(MainCategoryFragment(), false, "")
    }

    private fun initObserve() {
        with(viewModel) {
            selectCategory.observe(this@CategoryActivity) {
                // Setting the value back to null makes the selection one-shot, so a redelivered
                // value after re-observing is null and skipped. The cast assumes the LiveData is
                // mutable at runtime.
                it?.let { category ->
                    (selectCategory as MutableLiveData<Category>).value = null
                    onCategoryClick(category)
                }
            }
        }
    }

    private fun onCategoryClick(category: Category) {
        val container = FilterContainer(
            category = category,
            categoryPath = viewModel.categoryStack,
            isFromCategory = true
        )
        // The seasonal id fills both of the filter item's leading arguments and is tagged with
        // type "seasonal".
        if (viewModel.seasonalId != null) {
            container.seasonalCampaignIds = listOf(
                ProductFilterItem(
                    viewModel.seasonalId!!,
                    viewModel.seasonalId!!,
                    type = "seasonal"
                )
            )
        }
        CatalogV6Activity.start(this, container, sourceScreenType = ScreenType.CATEGORIES)
    }

    companion object {
        private const val SEASONAL_ID = "SEASONAL_ID"

        /**
         * When seasonalId is null the key is still put, and it reads back as null in
         * activityCrated.
         */
        fun prepareIntent(context: Context, seasonalId: String? = null) =
            Intent(context, CategoryActivity::class.java).also { intent ->
                intent.putExtra(SEASONAL_ID, seasonalId)
            }
    }

    override fun onBackPressed() {
        // removeLastOrNull leaves an empty stack unchanged instead of throwing.
        viewModel.categoryStack.removeLastOrNull()
        super.onBackPressed()
    }
}
