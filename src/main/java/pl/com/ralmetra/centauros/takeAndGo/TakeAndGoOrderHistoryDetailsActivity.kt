/*
 * Shows the details of one take-and-go order. Launcher.createIntent passes an order id and a
 * date-time string as extras. activityCrated copies them into fields and hands them to
 * TakeAndGoOrderHistoryDetailsFragment.newInstance. It then shows that fragment under a toolbar
 * whose up indicator is a close icon.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.takeAndGo.fragments.TakeAndGoOrderHistoryDetailsFragment
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.TakeAndGoOrderHistoryViewModel

@AndroidEntryPoint
class TakeAndGoOrderHistoryDetailsActivity : RalmetraBaseActivityV6<TakeAndGoOrderHistoryViewModel>() {
    /**
     * These fields keep 0 and an empty string until activityCrated overwrites them from the
     * intent.
     */
    private var orderId = 0
    private var dateTime = ""

    override val viewModelClass: Class<TakeAndGoOrderHistoryViewModel>
        get() = TakeAndGoOrderHistoryViewModel::class.java

    override val layoutId: Int
        get() = R.layout.activity_take_and_go_order_history_details

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setDisplayShowTitleEnabled(false)
            it.setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    override fun activityCrated() {
        // Bundle.getInt returns 0 when the key is absent, so a missing id reaches the fragment as
        // 0.
        orderId = intent.extras?.getInt("orderId") as Int
        // A missing or null date-time becomes an empty string rather than null, so the fragment
        // always receives a non-null value.
        dateTime = intent.extras?.getString("dateTime") ?: ""

        setupToolbar()
        // The fields are read before this call, so the fragment is created with the intent's
        // values, not the defaults.
        changeFragment(TakeAndGoOrderHistoryDetailsFragment.newInstance(orderId, dateTime), false, "")
    }


    companion object Launcher {
        fun createIntent(context: Context, orderId: Int?, dateTime: String?): Intent {
            return Intent(context, TakeAndGoOrderHistoryDetailsActivity::class.java).apply {
                putExtra("orderId", orderId)
                putExtra("dateTime", dateTime)
            }
        }
    }
}
