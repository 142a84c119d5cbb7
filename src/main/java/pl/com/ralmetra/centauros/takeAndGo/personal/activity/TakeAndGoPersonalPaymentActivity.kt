/*
 * Shows the personal payment screen for an order passed in through the intent. On creation it sets
 * the title from helper messages, reads the order and shows the bar code fragment. Back presses
 * and the toolbar's navigation button both open an exit dialog. Its choices either cancel the
 * order and clear the session, or go to the dashboard. The activity also watches the view model's
 * operation state: it shows a loader while working, a snackbar on failure, and returns to the
 * dashboard on success.
 */
package pl.com.ralmetra.centauros.takeAndGo.personal.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.TakeAndGoPersonalPaymentActivityBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseVmActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.MainScreenIntents
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessages
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderResponse
import pl.com.ralmetra.centauros.takeAndGo.personal.dialog.PersonalPaymentDialogFragment
import pl.com.ralmetra.centauros.takeAndGo.personal.fragment.TakeAndGoPersonalPaymentFragment
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import viewmodel.TakeAndGoPersonalViewModel

@AndroidEntryPoint
class TakeAndGoPersonalPaymentActivity: BaseVmActivity<TakeAndGoPersonalViewModel, TakeAndGoPersonalPaymentActivityBinding>() {

    companion object {
        /**
         * The extra key must match the one read in activityCrated, and the order travels as a
         * Serializable.
         */
        fun createIntent(context: Context, takeAndGoOrderResponse: TakeAndGoOrderResponse) =
            Intent(context, TakeAndGoPersonalPaymentActivity::class.java).apply {
                putExtra("takeAndGoInformation", takeAndGoOrderResponse)
            }
    }

    private var orderResponse: TakeAndGoOrderResponse? = null

    override val analyticsName: String by lazy { getString(R.string.take_and_go_personal_payment_page_analytics_name) }

    override val viewModelClass = TakeAndGoPersonalViewModel::class.java

    @Inject
    lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    override fun activityCrated() {
        updateTitle()
        // A missing extra gives null, so no fragment is added and the toolbar stays visible. An
        // extra of another type makes the cast throw.
        orderResponse = intent.extras?.getSerializable("takeAndGoInformation") as TakeAndGoOrderResponse?
        orderResponse?.let {
            // The fragment is not put on the back stack, so it is the screen's base content rather
            // than a step that back could pop.
            changeFragment(
                fragment = TakeAndGoPersonalPaymentFragment.newInstance(it),
                addToBackStack = false,
                tag = "TakeAndGoPersonalPaymentFragment"
            )
            // The toolbar is hidden only when an order was found. Without one, its navigation
            // button is the visible way to reach the exit dialog.
            binding.toolbar.hide()
        }
        binding.toolbar.setNavigationOnClickListener { showExitDialog() }
        observeOperation()
    }

    private fun updateTitle() {
        // A null message list keeps the default title. If several messages map to the title type,
        // the last one set wins.
        takeAndGoMessagesHelper.listMessages?.forEach {
            when (TakeAndGoMessageType.getMessageById(it.id)) {
                TakeAndGoMessageType.RALMETRA_GO_TITLE -> setTitle(getMessageText(it))
                else -> {}
            }
        }
    }

    private fun getMessageText(messages: TakeAndGoMessages): String {
        return messages.value
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): TakeAndGoPersonalPaymentActivityBinding {
        return TakeAndGoPersonalPaymentActivityBinding.inflate(inflater, parent, false)
    }

    /**
     * Back never leaves the screen directly; the user must always choose through the exit dialog.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    private fun observeOperation() {
        // Observing with this activity as owner ties updates to its lifecycle. Any state other
        // than the three handled ones is ignored.
        viewModel.operation().observe(this) { operation ->
            when (operation.state) {
                OperationState.WORKING -> binding.loader.show()
                OperationState.FAILED -> {
                    binding.loader.hide()
                    TSnackBarHelper.show(binding.rootView, operation.message)
                }
                // The loader is not hidden here, because the screen is being left.
                OperationState.SUCCESS -> navigateToDashboard()
                else -> {}
            }
        }
    }
    private fun navigateToDashboard() {
        val intent = MainScreenIntents.getIntent(this).apply {
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing dashboard in the task to the top and
            // finishes the activities above it, including this one.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }

    private fun showExitDialog() {
        PersonalPaymentDialogFragment(object : PersonalPaymentDialogFragment.Listener {
            override fun onCancelShopping() {
                // Both calls run in order inside one lifecycle-bound coroutine. If the activity is
                // destroyed first, the remaining work is cancelled.
                lifecycleScope.launch {
                    viewModel.cancelOrder()
                    viewModel.clearSession()
                }
            }

            override fun onNavigateToDashboard() {
                navigateToDashboard()
            }
        }).show(supportFragmentManager, "DIALOG")
    }
}
