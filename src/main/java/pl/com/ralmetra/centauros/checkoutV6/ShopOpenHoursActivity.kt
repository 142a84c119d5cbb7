/*
 * Hosts the shop opening-hours screen. Once the base activity calls activityCrated, it makes the
 * toolbar the support action bar, sets a fixed Polish title, logs a screen analytics event and
 * shows ShopOpenHoursFragment under its class-name tag. The base class gets its layout and
 * view-model type from the two overridden properties.
 */
package pl.com.ralmetra.centauros.checkoutV6

import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_shop_open_hours.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.l.AnalyticsScreenEvent
import pl.com.ralmetra.centauros.checkoutV6.fragments.ShopOpenHoursFragment
import pl.com.ralmetra.centauros.checkoutV6.viewModels.ShopOpenHoursViewModel

@AndroidEntryPoint
class ShopOpenHoursActivity : RalmetraBaseActivityV6<ShopOpenHoursViewModel>() {
    override val layoutId = R.layout.activity_shop_open_hours
    override val viewModelClass = ShopOpenHoursViewModel::class.java


    /**
     * Snackbars shown by the base activity attach to the app bar view from this layout.
     */
    override fun snackBarBaseView(): View = formsAppBar

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.also {
            it.t(true)
            it.u(true)
        }
    }

    override fun activityCrated() {
        setupToolbar()
        title = "Godziny otwarcia"
        firebaseAnalytics.logEvent(AnalyticsScreenEvent())
        changeFragment(ShopOpenHoursFragment(), false, "ShopOpenHoursFragment")
    }
}
