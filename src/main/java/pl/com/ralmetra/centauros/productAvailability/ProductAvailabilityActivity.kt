/*
 * Hosts the product availability screen for one product. A caller builds the launching Intent with
 * createIntent, which stores the product id under a private key. activityCrated reads that id
 * back, shows a ProductAvailabilityFragment for it without adding to the back stack, and then sets
 * up the toolbar.
 */
package pl.com.ralmetra.centauros.productAvailability

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseActivity
import pl.com.ralmetra.centauros.productAvailability.fragments.ProductAvailabilityFragment
import pl.com.ralmetra.centauros.productAvailability.viewModel.ProductAvailabilityViewModel

@AndroidEntryPoint
class ProductAvailabilityActivity :
    BaseActivity<ProductAvailabilityViewModel>() {
    companion object {
        /**
         * Prefixed with the class name so it cannot clash with extras other screens put in the
         * same Intent.
         */
        private const val PRODUCT_ID = "ProductAvailabilityActivity:PRODUCT_ID"
        fun createIntent(context: Context, productId: Int): Intent {
            return Intent(context, ProductAvailabilityActivity::class.java)
                .putExtra(PRODUCT_ID, productId)
        }
    }

    override val analyticsName: String = "Sprawdź dostępność"
    override val layoutId: Int = R.layout.activity_product_availability
    override val viewModelClass: Class<ProductAvailabilityViewModel> =
        ProductAvailabilityViewModel::class.java

    /**
     * Stays 0 when the activity was started without the extra.
     */
    private var productId: Int = 0

    private fun setupToolbar() {
        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Skipped when the layout has no view with the toolbar id, because findViewById then
        // returns null and no action bar is set.
        supportActionBar?.let {
            it.t(true)
            it.y(true)
            it.x(R.drawable.ic_toolbar_back)
        }
    }

    override fun activityCrated() {
        // A missing intent, missing extras or missing key all give 0, since getInt returns 0 for
        // an absent key.
        productId = intent?.extras?.getInt(PRODUCT_ID) ?: 0
        changeFragment(
            ProductAvailabilityFragment.newInstance(productId),
            false,
            "ProductAvailability"
        )
        setupToolbar()
    }

    /**
     * The first child of the content frame is the root of the inflated layout, which is used as
     * the snackbar anchor.
     */
    override fun snackBarBaseView(): View =
        (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
}
