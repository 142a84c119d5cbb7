/*
 * Screen shown after a payment that puts the order-success fragment into its container and sets up
 * the toolbar with a back icon. It closes itself once the view model reports SUCCESS or CANCELED,
 * or when the home or close-order menu item is tapped.
 */
package pl.com.ralmetra.centauros.paymentFinish

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.paymentFinish.fragments.OrderSuccessFragment

@AndroidEntryPoint
class PaymentFinishActivity : RalmetraBaseActivityV6<OrderPaymentViewModel>() {
    override val viewModelClass = OrderPaymentViewModel::class.java
    override val layoutId: Int = R.layout.activity_payment_finish

    override fun activityCrated() {
        setupToolbar()
        observePaymentStatus()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showFragment(OrderSuccessFragment.newInstance())
    }

    private fun observePaymentStatus() {
        // The observer follows this activity's lifecycle. The !! throws if a null status is
        // emitted, and any status other than SUCCESS or CANCELED leaves the screen open.
        viewModel.paymentStatus().observe(this, Observer {
            when(it!!) {
                PaymentStatus.SUCCESS -> finish()
                PaymentStatus.CANCELED -> finish()
                else -> {
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_payment_finish, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow and the close-order action both just finish. Other items return false so
        // they fall through to default handling.
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.actionCloseOrder -> finish()
            else -> return false
        }
        return true
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            s(R.id.fragment_container, fragment)
            j()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val supportActionBar = supportActionBar
        // The back icon is set up only when an action bar exists after setSupportActionBar.
        if (supportActionBar != null) {
            supportActionBar.t(true) //powrót
            supportActionBar.y(true)
            supportActionBar.x(R.drawable.ic_action_back)
        }
    }
}
