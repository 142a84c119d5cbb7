/*
 * Hosts the gift card checkout. It opens on GiftCardFragment and then swaps in form and payment
 * fragments whenever the view model's openView emits a request code, setting the toolbar title and
 * back arrow to match. Loading state lives in the view model as named entries, and a progress
 * dialog stays up while any entry remains. On a successful order it copies the chosen payment into
 * paymentHelper, opens OrderPaymentPendingActivity and finishes. On an error it shows a snackbar
 * and, after one second, goes back unless the code is 1.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.databinding.ActivityGiftCardBinding
import pl.com.ralmetra.centauros.giftcard.model.GiftCardResponse
import pl.com.ralmetra.centauros.giftcard.redesign.fragment.AddPaymentCardFragment
import pl.com.ralmetra.centauros.giftcard.redesign.fragment.FormBillingFragment
import pl.com.ralmetra.centauros.giftcard.redesign.fragment.FormContactFragment
import pl.com.ralmetra.centauros.giftcard.redesign.fragment.GiftCardFragment
import pl.com.ralmetra.centauros.giftcard.redesign.fragment.PayPoFormFragment
import pl.com.ralmetra.centauros.giftcard.redesign.fragment.PaymentOnlineListFragment
import pl.com.ralmetra.centauros.giftcard.redesign.listener.GiftCardActionListener
import pl.com.ralmetra.centauros.giftcard.redesign.viewModel.GiftCardViewModel
import pl.com.ralmetra.centauros.orderPayment.checkoutEkp.activity.OrderPaymentPendingActivity
import pl.com.ralmetra.centauros.orderPayment.history.PaymentProcess
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup

@AndroidEntryPoint
class GiftCardActivity : Hilt_GiftCardActivity<GiftCardViewModel, ActivityGiftCardBinding>(),
    GiftCardActionListener {

    /**
     * Codes 1 to 5 are the values openView emits to choose a fragment in initViewModel. A back
     * press posts -1, which matches none of them.
     */
    companion object {
        private const val NAME = "name"
        const val REQUEST_CODE = "REQUEST_CODE"
        const val CHECKOUT_REQUEST_CODE = 0
        const val CONTACT_REQUEST_CODE = 1
        const val BILLING_REQUEST_CODE = 2
        const val PAYMENT_ONLINE_LIST_REQUEST_CODE = 3
        const val PAYPO_FORM_REQUEST_CODE = 4
        const val ADD_PAYMENT_CARD_REQUEST_CODE = 5

        /**
         * Builds the intent with prepareIntent and starts it from the given activity.
         */
        fun startIntent(context: Activity, name: String, dashboardCardId: String? = null) {
            context.startActivity(prepareIntent(context, name, dashboardCardId))
        }

        fun prepareIntent(
            context: Context,
            name: String,
            dashboardCardId: String? = null
        ): Intent {
            // A null dashboardCardId is still stored as an extra. This class reads back only NAME.
            return Intent(context, GiftCardActivity::class.java).apply {
                putExtra(NAME, name)
                putExtra("DASHBOARD_CARD_ID", dashboardCardId)
            }
        }
    }

    /**
     * Lazy because getString needs the activity's resources, which are not ready at construction.
     */
    override val analyticsName: String by lazy { getString(R.string.title_screen_gift_card_checkout) }
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityGiftCardBinding {
        return ActivityGiftCardBinding.inflate(inflater, container, false)
    }

    override val viewModelClass = GiftCardViewModel::class.java
    /**
     * Holds the pending error coroutine, so a newer error cancels the older one and onDestroy can
     * stop it.
     */
    private var loadErrorJob: Job? = null
    /**
     * Observers are registered before giftCardClickFormEvent runs with the name extra, so anything
     * that event triggers is observed. If the extra is missing, the event is skipped.
     */
    override fun activityCrated() {
        viewModel.setupData(this)
        changeFragment(
            GiftCardFragment(),
            addToBackStack = false,
            analyticsName = analyticsName
        )
        setupToolbar()
        initViewModel()
        intent?.extras?.getString(NAME)?.let { viewModel.giftCardClickFormEvent(it) }
    }

    private fun initViewModel() {
        viewModel.progress.observe(this) {
            if (it.isNotEmpty()) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }
        // Each branch puts its fragment on the back stack with an empty analytics name, so back
        // returns to the previous screen.
        viewModel.openView.observe(this) {
            when (it) {
                CONTACT_REQUEST_CODE -> {
                    changeToolbar(R.string.edit_contact)
                    changeFragment(FormContactFragment(), true, "")
                }
                BILLING_REQUEST_CODE -> {
                    changeToolbar(R.string.edit_billing)
                    changeFragment(FormBillingFragment(), true, "")
                }
                PAYMENT_ONLINE_LIST_REQUEST_CODE -> {
                    changeToolbar(R.string.payment_online_title)
                    changeFragment(PaymentOnlineListFragment(), true, "")
                }
                PAYPO_FORM_REQUEST_CODE -> {
                    changeToolbar(R.string.payment_paypo_title)
                    changeFragment(PayPoFormFragment(), true, "")
                }
                ADD_PAYMENT_CARD_REQUEST_CODE -> {
                    changeToolbar(R.string.add_payment_card_title)
                    changeFragment(AddPaymentCardFragment(), true, "")
                }
            }
        }
    }

    /**
     * Sub-screens get a title and a back arrow. setDefaultToolbar clears both for the root screen.
     */
    fun changeToolbar(title: Int) {
        binding.toolbarTitle.text = getText(title)
        binding.toolbar.navigationIcon = getDrawable(R.drawable.redesign23_arrow_left)
    }
    fun setDefaultToolbar() {
        binding.toolbarTitle.text = ""
        binding.toolbar.navigationIcon = null
    }
    private fun setupToolbar() {
        // The default title is hidden because toolbarTitle shows the text instead.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onBackPressed() {
        val fragmentManager: FragmentManager = supportFragmentManager
        // With the PayPo form open and at least two entries on the stack, only the top entry is
        // popped, found by its id and popped inclusively. Example: with 2 entries, entry 1 is
        // removed and entry 0 stays. openView still holds the PayPo code afterwards.
        if (fragmentManager.backStackEntryCount >= 2) {
            // Leaving the PayPo form returns to the online payment list
            if (viewModel.openView.value == PAYPO_FORM_REQUEST_CODE) {
                fragmentManager.popBackStack(
                    fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1).id,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                changeToolbar(R.string.payment_online_title)
                return
            }
        }
        // postValue is asynchronous, so observers receive -1 later on the main thread. That value
        // matches no branch, so no fragment opens.
        setDefaultToolbar()
        viewModel.openView.postValue(-1)
        super.onBackPressed()
    }

    /**
     * Every failure first clears all progress entries so the dialog cannot stay up behind the
     * snackbar.
     */
    override fun loadError(message: String?, code: Int?) {
        viewModel.hideAllProgress()
        loadErrorJob?.cancel()
        loadErrorJob = GlobalScope.launch(Dispatchers.Main) {
            message?.let {
                // With code 1 the given message is always shown. For other codes it is shown only
                // when ChangeApi is set, otherwise the generic network error is used. A null
                // message shows nothing but still waits and may go back.
                if (BuildConfig.ChangeApi && code != 1) {
                    TSnackBarHelper.showNegative(binding.root, it)
                } else if (code != 1) {
                    TSnackBarHelper.showNegative(binding.root, getString(R.string.network_error))
                } else {
                    TSnackBarHelper.showNegative(binding.root, it)
                }
            }
            delay(1000)
            // A null code also counts as "not 1", so it leads back as well.
            if (code != 1) {
                onBackPressed()
            }
        }
    }

    override fun successOrder(data: GiftCardResponse) {
        // Removes the "checkOrder" progress entry, and paymentHelper is cleared before being
        // refilled so no earlier order data remains.
        viewModel.hideProgress("checkOrder")
        viewModel.giftCardCSaveOrderEvent()
        paymentHelper.clear()
        paymentHelper.orderId = data.orderId
        paymentHelper.orderToken = data.orderToken ?: ""
        paymentHelper.orderTotalPrice = viewModel.getPriceOrder()
        paymentHelper.orderTotalPriceToPay = viewModel.getPriceOrder()
        // && binds tighter than ||. So this is true when the user is logged in with no saved
        // one-click bank, or when addNewBlikOneClick is true. Example: logged out with the flag
        // null gives false.
        paymentHelper.isRegisterTokenBlik =
            loginHelper.isLoged && viewModel.paymentModule.selectedBankBlikOneClick == null || viewModel.selectedPaymentDetails.addNewBlikOneClick == true
        when (viewModel.selectedPayment?.id) {
            PaymentGroup.CARD.id -> {
                paymentHelper.cardHelperHolder =
                    viewModel.selectedPaymentDetails.cardToken?.mapToCardHelperHolder()
            }
            PaymentGroup.BLIK.id -> {
                paymentHelper.blikCode = viewModel.selectedPaymentDetails.blikCode
            }
            PaymentGroup.BLIK_ONE_CLICK.id -> {
                // When a token is being registered, the payment goes out as a plain BLIK code and
                // the selected id becomes BLIK, so setOperatorGroupId below receives the BLIK id.
                if (paymentHelper.isRegisterTokenBlik) {
                    paymentHelper.blikCode = viewModel.selectedPaymentDetails.blikCode
                    viewModel.selectedPayment?.id = PaymentGroup.BLIK.id
                    paymentHelper.blikToken = null
                } else {
                    paymentHelper.blikToken = viewModel.paymentModule.selectedBankBlikOneClick
                }
            }
        }

        // Bank transfers take the operator from the chosen online payment. Every other group uses
        // the selected group's operatorId.
        val operator = if (viewModel.selectedPayment?.id == PaymentGroup.BANK.id) {
            viewModel.selectedPaymentDetails.paymentOnline?.operatorId
        } else {
            viewModel.selectedPayment?.operatorId
        }
        paymentHelper.setOperatorGroupId(
            operator,
            viewModel.selectedPayment?.id,
            PaymentProcess.EKP
        )
        paymentHelper.orderTotalPrice = viewModel.getPriceOrder()
        paymentHelper.orderTotalPriceToPay = viewModel.getPriceOrder()
        startActivity(OrderPaymentPendingActivity.prepareIntent(context))
        // Result code 333 is set before finish so it reaches whoever started this activity for a
        // result.
        setResult(333)
        finish()
    }
    /**
     * Named progress entries go to the view model, whose progress value drives the dialog
     * observer.
     */
    override fun showProgress(name: String) {
        viewModel.showProgress(name)
    }

    override fun onDestroy() {
        // Cancelling stops a pending delay from calling onBackPressed after the activity is
        // destroyed.
        loadErrorJob?.cancel()
        loadErrorJob = null
        super.onDestroy()
    }

    override fun hideProgress(name: String) {
        viewModel.hideProgress(name)
    }
}
