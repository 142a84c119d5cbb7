/*
 * Shows the end of a take-and-go payment for one order id taken from the intent extras. The
 * toolbar uses a close icon with no title. Every way out returns a flag telling the caller to
 * finish the take-and-go flow.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.takeAndGo.fragments.FinishPaymentFragment.FinishPaymentFragmentFactory
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.TakeAndGoFinishPaymentViewModel

@AndroidEntryPoint
class TakeAndGoFinishPaymentActivity : RalmetraBaseActivityV6<TakeAndGoFinishPaymentViewModel>() {

    override val viewModelClass: Class<TakeAndGoFinishPaymentViewModel> get() =
        TakeAndGoFinishPaymentViewModel::class.java

    override val layoutId get() = R.layout.activity_take_and_go_finish_payment

    /**
     * Taken from the "order_id" extra in activityCrated and passed to FinishPaymentFragment; stays
     * 0 when absent.
     */
    private var orderId = 0

    /**
     * Every exit from this screen (back or a toolbar tap) returns RESULT_OK with
     * "finishRalmetraGO" set to true.
     */
    private fun finishWithResult() {
        val returnIntent = Intent()
        returnIntent.putExtra("finishRalmetraGO", true)
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }

    /**
     * super is not called, so back never pops a fragment or closes the activity except through
     * finishWithResult.
     */
    override fun onBackPressed() {
        finishWithResult()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.ic_close_take_and_go)
        }

        // The listener sits on the whole toolbar, so a tap anywhere on it exits with the result,
        // not just on the close icon.
        findViewById<Toolbar>(R.id.toolbar).setOnClickListener {
            finishWithResult()
        }
    }

    override fun activityCrated() {
        setupToolbar()
        // getInt gives 0 for a missing key and the elvis gives 0 for missing extras, so both cases
        // load order 0.
        orderId = intent.extras?.getInt("order_id") ?: 0
        changeFragment(FinishPaymentFragmentFactory.newInstance(orderId), false, "")
    }

}
