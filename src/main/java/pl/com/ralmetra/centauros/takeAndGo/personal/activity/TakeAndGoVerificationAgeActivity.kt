/*
 * Hosts the age-verification step of a Take&Go personal payment. It reads an optional order
 * response from the launching intent and shows TakeAndGoVerificationAgeFragment with it. It then
 * follows progressOperation on the view model: SUCCESS returns to the dashboard, WORKING shows the
 * loader, and FAILED hides the loader and shows a negative snackbar. The toolbar close icon and
 * the back button both open a dialog. That dialog either cancels the orders and clears the list,
 * or goes back to the dashboard.
 */
package pl.com.ralmetra.centauros.takeAndGo.personal.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardIntent
import pl.com.ralmetra.centauros.databinding.ActivityTakeAndGoVerificationAgeBinding
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderResponse
import pl.com.ralmetra.centauros.takeAndGo.personal.dialog.PersonalPaymentDialogFragment
import pl.com.ralmetra.centauros.takeAndGo.personal.fragment.TakeAndGoVerificationAgeFragment
import pl.com.ralmetra.centauros.takeAndGo.personal.viewmodel.TakeAndGoPersonalPaymentViewModel

@AndroidEntryPoint
class TakeAndGoVerificationAgeActivity : Hilt_TakeAndGoVerificationAgeActivity<TakeAndGoPersonalPaymentViewModel, ActivityTakeAndGoVerificationAgeBinding>() {

    companion object {
        private const val ORDER_RESPONSE = "order_response"

        fun prepareIntent(context: Context, orderResponse: TakeAndGoOrderResponse?): Intent {
            return Intent(context, TakeAndGoVerificationAgeActivity::class.java).apply {
                // A non-null order response must be Serializable or this cast throws. A null
                // response is stored as a null extra.
                putExtra(ORDER_RESPONSE, orderResponse as Serializable?)
            }
        }
    }

    override val analyticsName: String by lazy { getString(R.string.title_screen_take_and_go_verification_age) }
    override val viewModelClass: Class<TakeAndGoPersonalPaymentViewModel> = TakeAndGoPersonalPaymentViewModel::class.java

    private var orderResponse: TakeAndGoOrderResponse? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityTakeAndGoVerificationAgeBinding {
        return ActivityTakeAndGoVerificationAgeBinding.inflate(inflater, container, false)
    }

    override fun activityCrated() {
        // Read back with the key used by prepareIntent. The value is null if the activity was
        // started without it.
        orderResponse = intent.extras?.get(ORDER_RESPONSE) as TakeAndGoOrderResponse?
        setupToolbar()
        changeFragment(TakeAndGoVerificationAgeFragment.newInstance(orderResponse), false, "")
        setObservers()
        // The close icon opens the same confirmation dialog as the back button and does not finish
        // the activity.
        binding.toolbar.setNavigationOnClickListener { showAlertDialog() }
    }

    private fun setObservers() {
        viewModel.progressOperation.observe(this) { operation ->
            when (operation.state) {
                OperationState.SUCCESS -> backToDashboard()
                OperationState.WORKING -> binding.loader.show()
                OperationState.FAILED -> {
                    binding.loader.hide()
                    TSnackBarHelper.showNegative(binding.rootView, operation.message)
                }
                else -> {}
            }
        }
    }

    /**
     * Back never finishes the activity directly; it opens the confirmation dialog instead.
     */
    override fun onBackPressed() {
        showAlertDialog()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    private fun backToDashboard() {
        createDashboardIntent(this).apply {
            // CLEAR_TOP removes the activities above an existing dashboard instance in the task,
            // this one included, when the dashboard is already on the back stack.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }.also {
            startActivity(it)
        }
    }

    private fun showAlertDialog() {
        PersonalPaymentDialogFragment(object : PersonalPaymentDialogFragment.PersonalPaymentDialogInterface {

            override fun cancelShopping() {
                // Nothing navigates here. The activity leaves only when progressOperation reports
                // SUCCESS.
                viewModel.cancelOrders()
                viewModel.clearList()
            }

            override fun finishProcessRGO() {
                backToDashboard()
            }
        }).also {
            it.show(supportFragmentManager, "DIALOG")
        }
    }
}
