/*
 * Shows the take-and-go order history in a single fragment. activityCrated sets up the toolbar and
 * asks the view model to load the history. It then finishes if no user is logged in, or shows
 * OrderHistoryFragment if one is. The load call comes before the login check, so it is made even
 * when the activity then closes.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.takeAndGo.fragments.OrderHistoryFragment
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.TakeAndGoOrderHistoryViewModel

@AndroidEntryPoint
class TakeAndGoOrderHistoryActivity : RalmetraBaseActivityV6<TakeAndGoOrderHistoryViewModel>() {
    override val viewModelClass: Class<TakeAndGoOrderHistoryViewModel>
        get() = TakeAndGoOrderHistoryViewModel::class.java

    override val layoutId: Int
        get() = R.layout.activity_take_and_go_order_history

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        // Both calls use safe access, so a theme without an action bar skips them silently.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun activityCrated() {
        setupToolbar()
        getViewModel().loadOrderHistory()

        if (!getLoginHelper().isUserLoggedIn()) {
            // Finishing here means no fragment is ever added for a logged-out user.
            this@TakeAndGoOrderHistoryActivity.finish()
        } else {
            this@TakeAndGoOrderHistoryActivity.changeFragment(OrderHistoryFragment(), false, "")
        }
    }


    companion object Launcher {
        /**
         * No extras are needed; everything the screen shows comes from the view model's load.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, TakeAndGoOrderHistoryActivity::class.java)
        }
    }
}
