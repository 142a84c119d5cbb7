/*
 * Shows the brand list screen. When the base activity calls activityCrated, it sets up the toolbar
 * back arrow and then shows BrandsFragment as its content.
 */
package pl.com.ralmetra.centauros.categoryV6

import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.categoryV6.fragments.BrandsFragment
import pl.com.ralmetra.centauros.categoryV6.viewModels.CategoryViewModel
import pl.com.ralmetra.centauros.databinding.ActivityBrandBinding

@AndroidEntryPoint
class BrandActivity : Hilt_BrandActivity<CategoryViewModel, ActivityBrandBinding>() {

    /**
     * Screen label given to the base class through analyticsName.
     */
    override val analyticsName: String = "Marki"

    override val viewModelClass = CategoryViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = ActivityBrandBinding
        .inflate(inflater, container, false)

    override fun activityCrated() {
        initToolbar()
        changeFragment(BrandsFragment(), false, "")
    }

    private fun initToolbar() {
        with(binding.toolbar) {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener {
                // The toolbar arrow uses the same onBackPressed path as the system back key, so
                // both close the screen the same way.
                onBackPressed()
            }
        }
    }
}
