/*
 * Shows a three-page intro carousel for shop navigation and then hands off to either the
 * unavailable-shop screen or the GPS screen. On creation it clears the helper's products and, if
 * the helper says the intro is not needed, routes on at once. It then wires carousel page changes
 * to swap the title and description, and asks the view model for available shops. The next and
 * skip buttons both end in the same routing step, which also closes this activity.
 */
package pl.com.ralmetra.centauros.shopNavigation

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6Binding as BaseActivity
import pl.com.ralmetra.centauros.databinding.ActivityShopNavigationIntroBinding
import pl.com.ralmetra.centauros.shopNavigation.adapter.ShopNavigationIntroAdapter
import pl.com.ralmetra.centauros.shopNavigation.gps.ShopNavigationGpsActivity
import pl.com.ralmetra.centauros.shopNavigation.viewModels.ShopNavigationIntroViewModel

@AndroidEntryPoint
class ShopNavigationIntroActivity : Hilt_ShopNavigationIntroActivity<ShopNavigationIntroViewModel, ActivityShopNavigationIntroBinding>() {

    override val analyticsName: String
        get() = "ShopNavigationIntroActivity"

    override val viewModelClass: Class<ShopNavigationIntroViewModel> get() = ShopNavigationIntroViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityShopNavigationIntroBinding = ActivityShopNavigationIntroBinding.inflate(inflater, container, false)

    override fun activityCrated() {
        with(binding) {

            viewModel.shopNavigationHelper.cleanProducts()

            // goNext finishes the activity but does not return, so the setup below it still runs
            // in that case.
            if (!viewModel.shopNavigationHelper.showIntroView()) {
                goNext()
            }

            // Positions 1 and 2 show the second and third texts; any other position, 0 included,
            // falls back to the first.
            carouselView.addOnItemSelectionListener { position ->
                when (position) {
                    1 -> {
                        title.text = resources.getString(R.string.shop_navigation_intro_title_two)
                        description.text = resources.getString(R.string.shop_navigation_intro_description_two)
                    }
                    2 -> {
                        title.text = resources.getString(R.string.shop_navigation_intro_title_three)
                        description.text = resources.getString(R.string.shop_navigation_intro_description_three)
                    }
                    else -> {
                        title.text = resources.getString(R.string.shop_navigation_intro_title_one)
                        description.text = resources.getString(R.string.shop_navigation_intro_description_one)
                    }
                }
            }

            carouselView.setItems(
                listOf(
                    ShopNavigationIntroAdapter.ShopNavigationIntroItem(R.drawable.shop_navigation_intro_one),
                    ShopNavigationIntroAdapter.ShopNavigationIntroItem(R.drawable.shop_navigation_intro_two),
                    ShopNavigationIntroAdapter.ShopNavigationIntroItem(R.drawable.shop_navigation_intro_three)
                )
            )

            button.setOnClickListener {
                // The lambda passed to nextPage does the routing; the carousel view decides when
                // it fires.
                carouselView.nextPage {
                    goNext()
                }
            }

            skip.setOnClickListener {
                goNext()
            }

            viewModel.getAvailableShops()
        }
    }

    /**
     * Routes on whether the helper already has a current shop: when one is set it goes to the
     * unavailable-shop screen, and when it is null it goes to GPS with a null argument. finish()
     * then removes the intro.
     */
    private fun goNext() {
        if (viewModel.shopNavigationHelper.currentShop != null) {
            ShopNavigationUnavailableShopActivity.start(this)
        } else {
            ShopNavigationGpsActivity.start(this, null)
        }

        finish()
    }

    companion object {
        private const val SCREEN_NAME = "screen_name"

        fun start(context: Context, screenName: String) {
            context.startActivity(prepareIntent(context, screenName))
        }

        fun prepareIntent(context: Context, screenName: String): Intent {
            val result = Intent(context, ShopNavigationIntroActivity::class.java)
            // The screen name travels as an extra under the SCREEN_NAME key.
            result.putExtra(SCREEN_NAME, screenName)

            return result
                .apply {
                    // NO_HISTORY keeps the intro out of the back stack once the user leaves it.
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                }
        }
    }
}
