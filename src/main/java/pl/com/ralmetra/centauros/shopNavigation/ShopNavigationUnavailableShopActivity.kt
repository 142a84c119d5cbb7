/*
 * Shown when navigation is requested for a shop. If the shop is in the helper's list of available
 * shops, it makes that shop current, opens product search, logs an open event and closes itself.
 * Otherwise it waits for the button, which ends the navigation process in the helper and closes
 * the screen. All state is read from and written to the view model's shopNavigationHelper.
 */
package pl.com.ralmetra.centauros.shopNavigation

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.ActivityShopNavigationUnavailableShopBinding
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.shopNavigation.utils.ShopNavigationEvents
import pl.com.ralmetra.centauros.shopNavigation.viewModels.ShopNavigationIntroViewModel

@AndroidEntryPoint
class ShopNavigationUnavailableShopActivity :
    Hilt_ShopNavigationUnavailableShopActivity<ShopNavigationIntroViewModel, ActivityShopNavigationUnavailableShopBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ShopNavigationUnavailableShopActivity::class.java)
            // With NO_HISTORY the screen leaves the back stack once the user moves on, so Back
            // from a later screen does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            context.startActivity(intent)
        }
    }

    /**
     * Read once on first access; currentShop wins over shopInformation, and later changes to
     * either are not seen here.
     */
    private val shop: ShopInformationV5? by lazy {
        viewModel.shopNavigationHelper.currentShop ?: viewModel.shopNavigationHelper.shopInformation
    }

    override val viewModelClass = ShopNavigationIntroViewModel::class.java
    override val analyticsName = "ShopNavigationUnavailableShopActivity"

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ActivityShopNavigationUnavailableShopBinding.inflate(layoutInflater)

    override fun activityCrated() {

        // A missing shop or shop number is looked up as 0.
        if (viewModel.shopNavigationHelper.availableShopList.contains((shop?.shopNumber ?: 0))) {
            viewModel.shopNavigationHelper.setCurrentShopAndResetTime(shop)
            viewModel.shopNavigationHelper.shopInformation = shop
            ShopNavigationSearchProductActivity.start(context)
            analyticsHelper?.logEvent(ShopNavigationEvents.ShopNavigationOpen())
            finish()
        }

        binding.button.setOnClickListener {
            viewModel.shopNavigationHelper.finishProcess()
            finish()
        }
    }
}
