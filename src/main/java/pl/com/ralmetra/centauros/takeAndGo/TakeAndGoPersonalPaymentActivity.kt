/*
 * Runs the personal payment step of a take-and-go order. It reads the order from the launching
 * intent, hosts a payment fragment for it and watches the view model's operation state to show the
 * loader, go back to the dashboard or report a failure. The toolbar's close icon and the back
 * button both open the same confirmation dialog. From that dialog the user can cancel shopping
 * through the view model or go straight to the dashboard. activityCrated must install the toolbar
 * before it attaches the navigation listener, because that listener is bound to the toolbar
 * installed there.
 */
package pl.com.ralmetra.centauros.takeAndGo

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide as hideView
import pl.com.ralmetra.centauros.basic.extensions.show as showView
import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardIntentFactory
import pl.com.ralmetra.centauros.listplus.model.OperationState
import pl.com.ralmetra.centauros.takeAndGo.dialog.TakeAndGoAlertDialogFragment
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.fragments.TakeAndGoPersonalPaymentFragment
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoMessages
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoOrderResponse
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.TakeAndGoPersonalPaymentViewModel

@AndroidEntryPoint
class TakeAndGoPersonalPaymentActivity : RalmetraBaseActivityV6<TakeAndGoPersonalPaymentViewModel>() {

    override val layoutId: Int get() = R.layout.activity_take_and_go_personal_payment

    override val viewModelClass: Class<TakeAndGoPersonalPaymentViewModel> =
        TakeAndGoPersonalPaymentViewModel::class.java


    /**
     * Set once in activityCrated from the intent extras. It stays null when the extra is absent,
     * and then no payment fragment is added.
     */
    private var orderResponse: TakeAndGoOrderResponse? = null

    companion object {
        /**
         * Stores the order under the key "takeAndGoInformation". activityCrated reads it back with
         * that same key, so the two must change together.
         */
        fun createIntent(context: Context, takeAndGoOrderResponse: TakeAndGoOrderResponse): Intent {
            val intent = Intent(context, TakeAndGoPersonalPaymentActivity::class.java)
            intent.putExtra("takeAndGoInformation", takeAndGoOrderResponse)
            return intent
        }
    }

    override fun activityCrated() {
        setupToolbar()
        applyToolbarTitle()

        // The cast to the nullable type turns a missing bundle or key into null instead of an
        // exception.
        orderResponse = intent.extras?.getSerializable("takeAndGoInformation") as TakeAndGoOrderResponse?

        orderResponse?.let {
            // The fragment is added only when an order arrived, and it is registered under its
            // class name as the tag.
            changeFragment(
                TakeAndGoPersonalPaymentFragment.newInstance(it),
                false,
                "TakeAndGoPersonalPaymentFragment"
            )
        }

        // The close icon set in setupToolbar leads to the same confirmation dialog as
        // onBackPressed, so neither path leaves the screen without a choice.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onNavigationClicked() }

        observeOperationState()
    }

    private fun setupToolbar() {
        // Makes the layout's toolbar the action bar, puts a close drawable in place of the up
        // arrow and turns off the built-in title display.
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.let { supportActionBar ->
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setHomeButtonEnabled(true)
            supportActionBar.setDisplayShowTitleEnabled(false)
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_close_take_and_go)
        }
    }

    private fun applyToolbarTitle() {
        // Only RALMETRA_GO_TITLE messages set the title, and if there are several, the last one
        // wins. A null list leaves the title unchanged.
        viewModel.messagesResponse.listMessages?.let { listMesages ->
            for (message in listMesages) {
                // getMessageById can return null for ids it does not know, and such messages are
                // skipped.
                val takeAndGoMessageType = TakeAndGoMessageType.getMessageById(message.id)
                takeAndGoMessageType?.let { type ->

                    when (type) {
                        TakeAndGoMessageType.RALMETRA_GO_TITLE -> {
                            title = getMessageText(message)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun getMessageText(messages: TakeAndGoMessages) = messages.value

    private fun observeOperationState() {
        // The observer is tied to this activity's lifecycle. WORKING shows the loader and FAILED
        // hides it again. SUCCESS leaves the loader as it is and navigates away.
        viewModel.operationState.observe(this, { productOperation ->

            when (productOperation.state) {
                OperationState.WORKING -> findViewById<RalmetraProgressBar>(R.id.loader).showView()
                OperationState.SUCCESS -> {
                    returnToDashboard()
                }
                OperationState.FAILED -> {
                    findViewById<RalmetraProgressBar>(R.id.loader).hideView()
                    // The snackbar is anchored to the toolbar and shows the text carried by the
                    // failed operation.
                    TSnackBarHelper.show(
                        findViewById<Toolbar>(R.id.toolbar),
                        productOperation.message
                    )
                }
            }
        })
    }

    /**
     * super is not called, so back never closes the activity directly; the user has to choose in
     * the dialog.
     */
    override fun onBackPressed() {
        showAlertDialog()
    }

    private fun onNavigationClicked() {
        showAlertDialog()
    }

    private fun showAlertDialog() {

        // cancelShopping runs in lifecycleScope, so the call is cancelled if the activity is
        // destroyed. onDashboardClicked navigates right away without touching the view model.
        val detailDialogFragment = TakeAndGoAlertDialogFragment(object :
            TakeAndGoAlertDialogFragment.AlertDialogListener {
            override fun cancelShopping() {
                lifecycleScope.launch {
                    viewModel.cancelShopping()
                }
            }

            override fun onDashboardClicked() {
                returnToDashboard()
            }
        })

        detailDialogFragment.show(supportFragmentManager, "DIALOG")
    }

    private fun returnToDashboard() {
        openDashboard()
    }

    private fun openDashboard() {
        val intent = DashboardIntentFactory.createIntent(this)
        // With FLAG_ACTIVITY_CLEAR_TOP, a dashboard already in the task is brought forward and the
        // activities above it, including this one, are finished. Nothing here calls finish itself.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

}
