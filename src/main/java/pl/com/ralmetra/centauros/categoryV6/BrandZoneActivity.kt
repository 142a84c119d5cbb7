/*
 * Shows one brand's zone. It reads the brand id from the launching intent and asks the shared
 * CategoryViewModel to load that brand's details, keeping a loading view up until
 * brandZoneLiveData delivers a value, which then becomes the toolbar title. The content itself is
 * a BrandZoneFragment.
 */
package pl.com.ralmetra.centauros.categoryV6

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.categoryV6.fragments.BrandZoneFragment
import pl.com.ralmetra.centauros.categoryV6.viewModels.CategoryViewModel
import pl.com.ralmetra.centauros.databinding.ActivityBrandZoneBinding

/**
 * prepareIntent stores the id under this key and activityCrated reads it back, so both must use
 * this same constant.
 */
private const val BRAND_ID = "BRAND_ID"

@AndroidEntryPoint
class BrandZoneActivity :
    Hilt_BrandZoneActivity<CategoryViewModel, ActivityBrandZoneBinding>() {

    companion object {
        fun prepareIntent(context: Context, brandId: Int) =
            Intent(context, BrandZoneActivity::class.java).apply {
                putExtra(BRAND_ID, brandId)
            }
    }

    override val analyticsName: String
        get() = "Strefa marek"

    override val viewModelClass = CategoryViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityBrandZoneBinding.inflate(inflater, container, false)

    override fun activityCrated() {
        selectedNavigationItemId = R.id.nav_search
        initToolbar()

        // With no extras at all the activity finishes. With extras but no BRAND_ID entry, getInt
        // returns 0 and details for id 0 are requested.
        intent?.extras?.let {
            val brandId = it.getInt(BRAND_ID)

            binding.loadingContent.visibility = View.VISIBLE
            viewModel.getBrandDetails(brandId)
        } ?: run {
            finish()
        }

        // The loading view made visible above stays up until the first brand value arrives here.
        viewModel.brandZoneLiveData.observe(this) { brandZone ->
            binding.toolbar.title = brandZone.brandName
            binding.loadingContent.visibility = View.GONE
        }

        changeFragment(BrandZoneFragment(), tag = "", addToBackStack = false, analyticsName = null)
    }

    /**
     * The navigation icon acts as a back button by delegating to onBackPressed.
     */
    private fun initToolbar() = with(binding.toolbar) {
        setNavigationIcon(R.drawable.ic_back)
        setNavigationOnClickListener { onBackPressed() }

        binding.toolbar.title
    }
}
