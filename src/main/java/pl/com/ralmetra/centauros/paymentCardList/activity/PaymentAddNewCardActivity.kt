/*
 * Hosts the add-payment-card screen and picks which add-card fragment it shows from the
 * FROM_PROFILE extra. Callers build the launch intent with prepareIntent, and activityCrated then
 * sets up the toolbar and opens the first fragment. Results from the card scanner swap in a
 * prefilled fragment. Results from PayU web authorization log analytics on success and always mark
 * the add as finished in the view model.
 */
package pl.com.ralmetra.centauros.paymentCardList.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import cards.pay.paycardsrecognizer.sdk.Card

import com.payu.android.front.sdk.payment_library_webview_module.web.authorization.WebPaymentStatus
import com.payu.android.front.sdk.payment_library_webview_module.web.event.PaymentDetails
import com.payu.android.front.sdk.payment_library_webview_module.web.service.WebPaymentService

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.databinding.ActivityPaymentAddNewCardBinding
import pl.com.ralmetra.centauros.paymentCardList.fragment.PaymentAddNewCardFragment
import pl.com.ralmetra.centauros.paymentCardList.fragment.REQUEST_CODE_SCAN_CARD
import pl.com.ralmetra.centauros.paymentCardList.viewModel.PaymentAddNewCardViewModel
import pl.com.ralmetra.centauros.ralmetraGo.fragments.RalmetraGoAddNewCardFragment

@AndroidEntryPoint
class PaymentAddNewCardActivity : Hilt_PaymentAddNewCardActivity<PaymentAddNewCardViewModel>() {
    lateinit var binding: ActivityPaymentAddNewCardBinding
    override val layoutId = 0
    /**
     * lazy defers getString until the first read, when the activity can resolve resources.
     */
    override val analyticsName: String by lazy { getString(R.string.add_card_to_google_pay_button) }
    override val viewModelClass = PaymentAddNewCardViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned and set as content before super.onCreate, so the lateinit
        // binding is ready for any setup reached from the base class, such as setUpToolbar in
        // activityCrated.
        binding = ActivityPaymentAddNewCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setUpToolbar()
        // A missing extra counts as false. Profile entry logs the form-open event and opens
        // PaymentAddNewCardFragment; otherwise RalmetraGoAddNewCardFragment opens.
        val fromProfile = intent.getBooleanExtra(FROM_PROFILE, false)
        if (fromProfile) {
            firebaseAnalytics.logEvent(AnalyticsEvents.ProfilePaymentAddCardFormOpen())
            changeFragment(PaymentAddNewCardFragment.newInstance(fromProfile), false, "")
        } else {
            changeFragment(RalmetraGoAddNewCardFragment.newInstance(fromProfile), false, "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Scanned card result
            REQUEST_CODE_SCAN_CARD -> {
                // Only a successful scan changes the screen. Whichever fragment opened first,
                // PaymentAddNewCardFragment replaces it, prefilled with the scanned number, or
                // with an empty string if no card came back.
                if (resultCode == RESULT_OK) {
                    val card = data?.getParcelableExtra<Card>("RESULT_PAYCARDS_CARD")
                    changeFragment(PaymentAddNewCardFragment.newInstance(
                        intent.getBooleanExtra(FROM_PROFILE, false),
                        card?.cardNumber ?: ""), false, "")
                }
            }
            // Web payment authorization result
            WebPaymentService.REQUEST_CODE -> {
                // The status is null when there is no data or no PaymentDetails extra, and a null
                // status does not log the positive-authorization event.
                val result = data?.getParcelableExtra<PaymentDetails>("INTENT_WEB_PAYMENT_EXTRA")?.webPaymentStatus
                if (result == WebPaymentStatus.SUCCESS) {
                    firebaseAnalytics.logEvent(AnalyticsEvents.ProfilePaymentAddCardPositiveAuthorization())
                }
                // This runs for every result of this request, whether the status was success,
                // failure, cancellation or missing.
                viewModel.setSuccessAddCard()
            }
        }
    }

    /**
     * The right navigation icon is hidden and the title and back arrow are set before the toolbar
     * becomes the action bar.
     */
    private fun setUpToolbar() {
        binding.navigationIconRight.hide()
        binding.toolbarTitle.text = getString(R.string.add_payment_card_title)
        binding.toolbar.navigationIcon = getDrawable(R.drawable.redesign23_arrow_left)
        setSupportActionBar(binding.toolbar)
    }

    companion object {
        const val CARD_TOKEN = "card_token"
        /**
         * The same key is written by prepareIntent and read both in activityCrated and when a scan
         * result rebuilds the fragment.
         */
        private const val FROM_PROFILE = "fromProfile"

        /**
         * With the default false, the RalmetraGo add-card fragment opens.
         */
        fun prepareIntent(context: Context, fromProfile: Boolean = false) : Intent {
            return Intent(context, PaymentAddNewCardActivity::class.java)
                .also {
                    it.putExtra(FROM_PROFILE, fromProfile)
                }
        }
    }
}
