/*
 * Hosts product search for shop navigation. It starts on a choose-product fragment and swaps in a
 * search results fragment when onClickSearch is called. It opens the shop map once the view model
 * publishes a target product. Navigation products in the helper are cleared on creation and again
 * on every resume. The scan iteration is reset before the map opens, so each navigation starts
 * from a fresh state.
 */
package pl.com.ralmetra.centauros.shopNavigation

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.analytics.SearchMethod
import pl.com.ralmetra.centauros.databinding.ActivityShopNavigationSearchProductBinding
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityTypes
import pl.com.ralmetra.centauros.shopNavigation.fragments.ShopNavigationChooseProductFragment
import pl.com.ralmetra.centauros.shopNavigation.fragments.ShopNavigationSearchProductFragment
import pl.com.ralmetra.centauros.shopNavigation.map.ShopNavigationMapActivity
import pl.com.ralmetra.centauros.shopNavigation.utils.ShopNavigationEvents
import pl.com.ralmetra.centauros.shopNavigation.viewModels.ShopNavigationSearchProductViewModel

@AndroidEntryPoint
class ShopNavigationSearchProductActivity : Hilt_ShopNavigationSearchProductActivity<ShopNavigationSearchProductViewModel, ActivityShopNavigationSearchProductBinding>(),
    ShopNavigationSearchProductActivityListener {

    companion object {
        private const val SCREEN_NAME = "ShopNavigationSearchProductActivity"

        fun start(context: Context) {
            context.startActivity(prepareIntent(context))
        }

        /**
         * FLAG_ACTIVITY_CLEAR_TOP means that if an instance is already in the task, the activities
         * above it are finished and that instance is brought forward.
         */
        fun prepareIntent(context: Context): Intent {
            return Intent(context, ShopNavigationSearchProductActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
    }

    override val viewModelClass = ShopNavigationSearchProductViewModel::class.java
    override val analyticsName = SCREEN_NAME
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityShopNavigationSearchProductBinding =
        ActivityShopNavigationSearchProductBinding.inflate(inflater, container, false)

    override fun activityCrated() {
        viewModel.shopNavigationHelper.cleanProducts()

        // The first fragment is passed with addToBackStack = false, so it is the base screen that
        // later search fragments return to.
        changeFragment(
            fragment = ShopNavigationChooseProductFragment.newInstance(),
            tag = "ShopNavigationChooseProductFragment",
            addToBackStack = false,
            analyticsName = "ShopNavigationChooseProductFragment"
        )

        // Only a non-null target product logs the start event and opens the map; a null value is
        // ignored.
        viewModel.targetProductData.observe(this) {
            if (it != null) {
                (activity as ShopNavigationSearchProductActivity).analyticsHelper?.logEvent(
                    ShopNavigationEvents.ShopNavigationStart(
                        storeId = viewModel.shopNavigationHelper.shopInformation?.shopNumber
                            ?: 0,
                        storeAddress = viewModel.shopNavigationHelper.addressString,
                        itemId = "${it.product.id}",
                        itemName = it.product.caption ?: "",
                        itemBrand = it.product.brand ?: "",
                        itemCategory = it.product.category ?: "",
                        itemAvailability = ProductAvailabilityTypes.getNamesByType(type = it.productAvailabilityTypes, context = this),
                        itemListName = viewModel.itemListName,
                        screenName = SCREEN_NAME
                    )
                )
                // Resets the helper's scan iteration, which the scanner activity increments on
                // each successful scan, so counting restarts for the new target.
                viewModel.shopNavigationHelper.resetIteration()
                ShopNavigationMapActivity.start(this)
            }
        }
    }

    override fun onResume() {
        // Cleared before super.onResume, so products chosen in an earlier navigation are dropped
        // each time the user returns here.
        viewModel.shopNavigationHelper.cleanProducts()
        super.onResume()
    }

    override fun onClickSearch(searchQuery: String?, searchMethod: SearchMethod?) {
        // Passes addToBackStack = true, unlike the initial choose-product fragment, and forwards
        // the query and method unchanged even when they are null.
        changeFragment(
            fragment = ShopNavigationSearchProductFragment.newInstance(
                searchQuery = searchQuery,
                searchMethod = searchMethod
            ),
            tag = "ShopNavigationSearchProductFragment",
            addToBackStack = true,
            analyticsName = "ShopNavigationSearchProductFragment"
        )
    }
}
