/*
 * Shows one category's second-level page. The Category and an optional seasonal id travel in the
 * intent under the keys written by createIntent. activityCrated then installs the fragment, hands
 * both values to the view model, logs the page-open event and sets up the collapsing toolbar with
 * the category's wide header image and name. As the app bar moves, updateNavigationIcon switches
 * the back icon between two colours.
 */
package pl.com.ralmetra.centauros.categoryV6

import analytics.OpenCategoryPageEvent
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.f1_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_category_v6.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.categoryV6.fragments.CategorySecondLevelFragment
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.categoryV6.viewModels.CategoryViewModel
import ui.ActivityUtils
import pl.com.ralmetra.centauros.basic.utils.ImageUrls

class CategorySecondLvlV6Activity: Hilt_CategorySecondLvlV6Activity<CategoryViewModel>() {

    override val analyticsName by lazy { "Kategorie ${category.name}" }

    override val layoutId = R.layout.activity_category_v6

    companion object {

        /**
         * The extra keys must match the ones read by category and activityCrated; seasonalId may
         * be null and is stored as such.
         */
        fun createIntent(context: Context, children: Category, seasonalId: String?): Intent {
            val intent = Intent(context, CategorySecondLvlV6Activity::class.java)
            intent.putExtra("children", children)
            intent.putExtra("SEASONAL_ID", seasonalId)
            return intent
        }

        fun start(context: Context, children: Category, optionsBundle: Bundle?, seasonalId: String?) {
            context.startActivity(createIntent(context, children, seasonalId), optionsBundle)
        }

    }

    override val viewModelClass: Class<CategoryViewModel> = CategoryViewModel::class.java

    /**
     * Lazy, so the intent is read on first use. A missing or non-Category extra makes the cast
     * throw, so the activity must be started through createIntent.
     */
    val category by lazy { intent.extras?.getSerializable("children") as Category }

    override fun activityCrated() {
        changeFragment(CategorySecondLevelFragment(), false, "")
        viewModel.setCategory(category)

        // A null seasonal id is passed unchanged to both the view model and the analytics event.
        val seasonalId = intent?.extras?.getString("SEASONAL_ID")
        viewModel.setSeasonalId(seasonalId)
        firebaseAnalytics.logEvent(OpenCategoryPageEvent(seasonalId))

        setSupportActionBar(category_toolbar)

        categoryAppBar.d { appBarLayout, offset ->
            updateNavigationIcon(appBarLayout, offset)
        }

        setSelectedNavigationItemId(R.id.menu_navigation_categories)
        
        Picasso.get()
            .load(ImageUrls.resolve(category.photoUrlWide))
            .noFade()
            .into(category_image_header)

        supportActionBar?.B(category.name)
        category_CollapsingToolbarLayout.setTitleEnabled(true)

        category_CollapsingToolbarLayout.setCollapsedTitleTextColor(resources.getColor(R.color.white))
        category_CollapsingToolbarLayout.setExpandedTitleColor(resources.getColor(android.R.color.black))
        supportActionBar?.t(true)
        supportActionBar?.u(true)

        ActivityUtils.setStatusBarColor(this, R.color.dark_grey_action_bar_v6)
    }

    override fun snackBarBaseView(): View {
        // Returns the root view of the inflated layout, which is the first child of the content
        // frame.
        return (this.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    }

    /**
     * The icon is white while the sum of the incoming value and the collapsing layout's height is
     * below twice the threshold computed for that layout, and blue otherwise. For example, with a
     * height of 600 and an incoming -500, the sum is 100.
     */
    private fun updateNavigationIcon(appBarLayout: AppBarLayout, percent: Int) {
        val offset = percent + findViewById<CollapsingToolbarLayout>(R.id.category_CollapsingToolbarLayout).height
        if (offset < f1_2.C(category_CollapsingToolbarLayout) * 2) {
            category_toolbar.navigationIcon?.setColorFilter(resources.getColor(R.color.white_v6), PorterDuff.Mode.SRC_ATOP)
        } else {
            category_toolbar.navigationIcon?.setColorFilter(resources.getColor(R.color.blue_action_bar_v6), PorterDuff.Mode.SRC_ATOP)
        }
    }
}
