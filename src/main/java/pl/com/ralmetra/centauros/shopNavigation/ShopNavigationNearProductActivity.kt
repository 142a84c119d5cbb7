/*
 * Shows an intermediate shop-navigation screen with a top bar for the current shop's address and
 * buttons to scan a product or cancel. Scanning opens the product scanner and closes this screen,
 * while cancel and the back arrow only close it. The close button ends the whole navigation
 * process through the helper and then returns to the dashboard.
 */
package pl.com.ralmetra.centauros.shopNavigation

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6Binding as BaseActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.databinding.ActivityShopNavigationNearProductBinding
import pl.com.ralmetra.centauros.shopNavigation.viewModels.ShopNavigationSearchProductViewModel

@AndroidEntryPoint
class ShopNavigationNearProductActivity : Hilt_ShopNavigationNearProductActivity<ShopNavigationSearchProductViewModel, ActivityShopNavigationNearProductBinding>(){

    override val analyticsName: String
        get() = "ShopNavigationNearProductActivity"

    override val viewModelClass: Class<ShopNavigationSearchProductViewModel> get() = ShopNavigationSearchProductViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityShopNavigationNearProductBinding = ActivityShopNavigationNearProductBinding.inflate(inflater, container, false)

    override fun activityCrated() {
        with(binding) {
            scanProduct.setOnClickListener {
                ShopNavigationProductScannerActivity.start(this@ShopNavigationNearProductActivity)
                // Finishing after starting the scanner means that going back from the scanner does
                // not return here.
                finish()
            }

            // On close, finishProcess runs before the dashboard is started. CLEAR_TOP clears
            // activities above an existing dashboard instance, and the start goes through the
            // nullable activity reference.
            topBar.setView(
                shopAddress = viewModel.shopNavigationHelper.addressString,
                isCloseVisible = true,
                isArrowBackVisible = true,
                onCloseButtonClickListener = {
                    viewModel.shopNavigationHelper.finishProcess()
                    val intent = Intent(
                        CentaurosApp.context,
                        DashboardActivity::class.java
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    this@ShopNavigationNearProductActivity.activity?.startActivity(intent)
                },
                onBackArrowClickListener = {
                    finish()
                },
                fragmentManager = supportFragmentManager
            )

            cancel.setOnClickListener {
                finish()
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(prepareIntent(context))
        }

        fun prepareIntent(context: Context): Intent =
            Intent(context, ShopNavigationNearProductActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    }

}
