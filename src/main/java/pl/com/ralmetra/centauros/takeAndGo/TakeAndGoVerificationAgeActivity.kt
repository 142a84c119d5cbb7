/*
 * Hosts the Take & Go age-verification step for one order. It reads the order response from the
 * "order_response" extra, passes it to VerificationAgeFragment, and watches the view model's
 * operation state to drive the loader, error snackbars and the move to the dashboard. The toolbar
 * navigation and the back button both open an exit dialog instead of closing the screen. In that
 * dialog, confirming asks the view model to cancel, while dismissing goes straight to the
 * dashboard.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardIntentFactory
import pl.com.ralmetra.centauros.listplus.model.OperationState
import pl.com.ralmetra.centauros.listplus.model.ProductOperation
import pl.com.ralmetra.centauros.takeAndGo.dialog.TakeAndGoAlertDialogFragment
import pl.com.ralmetra.centauros.takeAndGo.fragments.VerificationAgeFragment
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoOrderResponse
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.TakeAndGoPersonalPaymentViewModel

@AndroidEntryPoint
class TakeAndGoVerificationAgeActivity : RalmetraBaseActivityV6<TakeAndGoPersonalPaymentViewModel>() {

    /**
     * Null when the extra is missing; handed to the fragment unchanged.
     */
    private var orderResponse: TakeAndGoOrderResponse? = null

    /**
     * + Initialize base views.
     * + Observe operations on views.
     */
    override fun activityCrated() {
        // The key must match the one used in createIntent. A missing extra gives null through the
        // nullable cast, but a value of another type would throw ClassCastException.
        orderResponse = intent.extras?.get("order_response") as TakeAndGoOrderResponse?

        setupToolbar()

        // The fragment receives the response even when it is null.
        changeFragment(VerificationAgeFragment.newInstance(orderResponse), false, "")

        // The observer is tied to this activity's lifecycle, so it stops getting updates once the
        // activity is destroyed.
        observeOperationState()

        // Replaces the default up behaviour, so the arrow goes through the same exit dialog as
        // onBackPressed.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            showExitDialog()
        }
    }

    /**
     * Set up toolbar
     */
    private fun setupToolbar() {
        // Uses the layout's toolbar as the action bar with a back arrow and no title. Navigation
        // clicks are handled by the listener set in activityCrated.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false);
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
        }

    }

    /**
     * Observe verify age operation changes.
     */
    private fun observeOperationState() {
        viewModel.getOperation().observe(this, Observer<ProductOperation> {
            it.apply {
                // States other than these three are ignored. On SUCCESS the loader is left as it
                // is, because the dashboard is opened over this screen.
                when (state) {
                    OperationState.SUCCESS -> {
                        openDashboard()
                    }
                    OperationState.WORKING -> {
                        findViewById<RalmetraProgressBar>(R.id.loader).show()
                    }
                    OperationState.FAILED -> {
                        findViewById<RalmetraProgressBar>(R.id.loader).hide()
                        // Shows the operation's own message, anchored to the toolbar.
                        TSnackBarHelper.show(findViewById<Toolbar>(R.id.toolbar), message)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    override val viewModelClass: Class<TakeAndGoPersonalPaymentViewModel> get() = TakeAndGoPersonalPaymentViewModel::class.java

    override val layoutId: Int get() = R.layout.activity_take_and_go_verification_age


    companion object {
        /**
         * The order response may be null, and the extra key must match the one read in
         * activityCrated.
         */
        fun createIntent(context: Context, orderResponse: TakeAndGoOrderResponse?): Intent {
            val intent = Intent(context, TakeAndGoVerificationAgeActivity::class.java)
            intent.putExtra("order_response", orderResponse)
            return intent
        }
    }

    private fun openDashboard() {
        val intent = DashboardIntentFactory.createIntent(this)
        // With CLEAR_TOP, if the dashboard is already in the task, the activities above it,
        // including this one, are closed. This method never calls finish itself.
        intent.flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    private fun showExitDialog() {
        // Confirming calls the view model's cancel. Dismissing opens the dashboard without
        // cancelling anything.
        val fragment = TakeAndGoAlertDialogFragment(
                object : TakeAndGoAlertDialogFragment.AlertDialogListener {
                    override fun onConfirm() {
                        viewModel.cancel()
                    }

                    override fun onCancel() {
                        openDashboard()
                    }
                }
        )
        // The "DIALOG" tag names this dialog in the support fragment manager.
        fragment.show(supportFragmentManager, "DIALOG")
    }

    /**
     * Back never closes this screen directly; the user has to choose in the exit dialog.
     */
    override fun onBackPressed() {
        showExitDialog()
    }
}
