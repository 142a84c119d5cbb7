/*
 * Shows where a product sits in a shop, either as a single unavailable-product fragment or as a
 * two-tab pager with map and shelves views. Its data comes from the view model's
 * shopNavigationHelper: address, shop information, target product, startProductId and the
 * unavailable-view flag. activityCrated sets up the top bar, then the fragments, then logs a
 * static-map analytics event. Tab selection drives the pager and logs a change-view event, while
 * pager page changes sync the tab highlight back.
 */
package pl.com.ralmetra.centauros.shopNavigation.map

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.databinding.ActivityShopNavigationMapBinding
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityTypes
import pl.com.ralmetra.centauros.shopNavigation.map.fragment.ShopNavigationMapFragment
import pl.com.ralmetra.centauros.shopNavigation.map.fragment.ShopNavigationUnavailableProductFragment
import pl.com.ralmetra.centauros.shopNavigation.utils.ShopNavigationEvents
import pl.com.ralmetra.centauros.shopNavigation.utils.ShopNavigationMapViewType
import pl.com.ralmetra.centauros.shopNavigation.viewModels.ShopNavigationProductScannerViewModel

@AndroidEntryPoint
class ShopNavigationMapActivity :
    Hilt_ShopNavigationMapActivity<ShopNavigationProductScannerViewModel, ActivityShopNavigationMapBinding>() {

    companion object {
        private const val SCREEN_NAME = "ShopNavigationMapActivity"

        /**
         * The intent carries no extras; the screen reads its state from shopNavigationHelper
         * instead.
         */
        fun prepareIntent(context: Context): Intent {
            return Intent(context, ShopNavigationMapActivity::class.java)
        }

        fun start(context: Context) {
            context.startActivity(prepareIntent(context))
        }

        /**
         * With FLAG_ACTIVITY_CLEAR_TOP an existing instance in the task is brought forward and
         * activities above it are finished.
         */
        fun startClearTop(context: Context) {
            context.startActivity(prepareIntent(context).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }

    /**
     * lazy reads each helper value once on first access and keeps that reference, so later
     * reassignments in the helper are not seen here.
     */
    private val shopAddress by lazy { viewModel.shopNavigationHelper.addressString }

    private val shopInformation by lazy { viewModel.shopNavigationHelper.shopInformation }

    private val targetProduct by lazy { viewModel.shopNavigationHelper.targetProduct }

    override val analyticsName: String = SCREEN_NAME

    override val viewModelClass: Class<ShopNavigationProductScannerViewModel> =
        ShopNavigationProductScannerViewModel::class.java

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ActivityShopNavigationMapBinding {
        // Uses the activity's layoutInflater rather than the inflater parameter and ignores
        // container, so the root is not attached here.
        return ActivityShopNavigationMapBinding.inflate(layoutInflater)
    }

    override fun activityCrated() {
        setupTopBarView()
        setupFragments()
        sendStaticMapEvent()
    }

    private fun setupFragments() {
        // The container is shown only in the unavailable-product case; otherwise it stays hidden
        // and the tab pager is set up.
        binding.fragmentContainer.isVisible = viewModel.shopNavigationHelper.isUnavailableProductView

        if (viewModel.shopNavigationHelper.isUnavailableProductView) {
            changeFragment(
                ShopNavigationUnavailableProductFragment.newInstance(), "", false,
                "ShopNavigationUnavailableProductFragment"
            )
        } else {
            setupTabLayout()
        }
    }

    private fun setupTabLayout() {
        // Insertion order fixes pager positions: 0 is MAP, 1 is SHELVES, matching the tab order
        // and the index check in the tab listener.
        val adapter = ShopNavigationMapPagerAdapter(this).apply {
            addFragment(ShopNavigationMapFragment.newInstance(ShopNavigationMapViewType.MAP))
            addFragment(ShopNavigationMapFragment.newInstance(ShopNavigationMapViewType.SHELVES))
        }

        binding.viewPager.adapter = adapter
        // Swiping is disabled, so pages change only through tab selection.
        binding.viewPager.isUserInputEnabled = false

        // Default state: active map tab
        binding.tabLayoutView.addTab("Widok na mapie", R.drawable.ic_shop_navigation_map, true)
        binding.tabLayoutView.addTab("Widok na półce", R.drawable.ic_shop_navigation_shelves, false)

        // The pager jumps without animation; index 0 logs MAP and any other index logs SHELVES,
        // e.g. selecting index 1 logs SHELVES.
        binding.tabLayoutView.setOnTabSelectedListener {
            binding.viewPager.setCurrentItem(it, false)
            sendChangeViewEvent(if (it == 0) ShopNavigationMapViewType.MAP else ShopNavigationMapViewType.SHELVES)
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tabLayoutView.setCurrentTab(position)
            }
        })
    }

    private fun setupTopBarView() {
        // The first callback ends the navigation process in the helper and returns to the
        // dashboard; the second only closes this screen.
        binding.topBar.setView(
            shopAddress, true, true,
            {
                viewModel.shopNavigationHelper.finishProcess()
                finishToDashboard()
            }, {
                finish()
            }, supportFragmentManager
        )
    }

    private fun finishToDashboard() {
        // CLEAR_TOP finishes activities above an existing dashboard instance, and finish() closes
        // this screen as well.
        val intent = Intent(getContext(), DashboardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    private fun sendChangeViewEvent(viewType: ShopNavigationMapViewType) {
        // Without a target product nothing is logged; the !! below depends on this check, since
        // the lazy value is fixed after its first read.
        if (targetProduct == null) return
        val analyticsHelper = this.analyticsHelper

        val productData = targetProduct!!
        // STATIC_MAP when startProductId is null or empty, else ROUTE_MAP; e.g. "" gives
        // STATIC_MAP. A missing shop number or brand is sent as "", and the name joins name and
        // caption with a space.
        val currentType = if (viewModel.shopNavigationHelper.startProductId.isNullOrEmpty())
            ShopNavigationEvents.MapType.STATIC_MAP else ShopNavigationEvents.MapType.ROUTE_MAP

        analyticsHelper.logEvent(
            ShopNavigationEvents.ShopNavigationChangeView(
                shopInformation?.shopNumber?.toString() ?: "", viewModel.shopNavigationHelper
                    .addressString, productData.product.id.toString(),
                "${productData.product.name} ${productData.product.caption}",
                productData.product.brand ?: "", productData.product.category,
                viewType, currentType
            )
        )
    }

    private fun sendStaticMapEvent() {
        if (targetProduct == null) return
        // Logged only for the static map: any non-empty startProductId returns early, e.g. "123"
        // suppresses the event.
        if (viewModel.shopNavigationHelper.startProductId.isNullOrEmpty().not()) return

        val analyticsHelper = this.analyticsHelper
        val productData = targetProduct!!

        analyticsHelper.logEvent(
            ShopNavigationEvents.ShopNavigationStaticMap(
                shopInformation?.shopNumber?.toString() ?: "",
                viewModel.shopNavigationHelper.addressString, productData.product.id.toString(),
                productData.product.name + " " + productData.product.caption,
                productData.product.brand ?: "", productData.product.category,
                SCREEN_NAME, ProductAvailabilityTypes.getNamesByType(
                    productData.productAvailabilityTypes, this
                )
            )
        )
    }
}
