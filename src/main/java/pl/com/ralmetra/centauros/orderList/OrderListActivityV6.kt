/*
 * Shows the order list fragment under a toolbar, using the layout and view model type given to the
 * base activity. On creation it sets up the action bar, then shows the fragment only for a
 * logged-in user.
 */
package pl.com.ralmetra.centauros.orderList

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.orderList.fragment.OrderListFragment

@AndroidEntryPoint
class OrderListActivityV6 : RalmetraBaseActivityV6<OrderListViewModel>() {

    override val layoutId = R.layout.v6_activity_order_list
    override val viewModelClass = OrderListViewModel::class.java
    /**
     * One fragment instance is created together with each activity instance.
     */
    private val fragment: OrderListFragment = OrderListFragment()


    override fun activityCrated() {

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.t(true)
        supportActionBar?.u(true)
        setupViews()

        if (loginHelper.isLoged) {
            changeFragment(fragment, false, "")
        } else {
            // Without a login, the screen closes before any fragment is shown.
            finish()
        }
    }

    /**
     * Snackbars attach to the first child of the window's content container.
     */
    override fun snackBarBaseView(): View = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)

    private fun setupViews() {

    }

    companion object {

        /**
         * Builds an explicit intent to start this screen, with no extras.
         */
        fun newIntent(context: Context) = Intent(context, OrderListActivityV6::class.java)
    }
}
