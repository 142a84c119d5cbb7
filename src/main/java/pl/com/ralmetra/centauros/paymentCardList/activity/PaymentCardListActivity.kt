/*
 * Hosts the list of saved payment cards. activityCrated sets up the toolbar with an up button,
 * logs the list-open analytics event and shows PaymentCardListFragment. When the add-card or
 * card-details screen returns RESULT_OK under its request code, the view model reloads the cards.
 */
package pl.com.ralmetra.centauros.paymentCardList.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.databinding.ActivityPaymentCardListBinding
import pl.com.ralmetra.centauros.paymentCardList.fragment.PaymentCardListFragment
import pl.com.ralmetra.centauros.paymentCardList.viewModel.PaymentCardListViewModel

@AndroidEntryPoint
class PaymentCardListActivity : Hilt_PaymentCardListActivity<PaymentCardListViewModel>() {
    lateinit var binding: ActivityPaymentCardListBinding
    override val layoutId = 0
    override val analyticsName: String by lazy { getString(R.string.title_activity_payment_card_list) }
    override val viewModelClass = PaymentCardListViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityPaymentCardListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setUpToolbar()

        // The event is logged on each activityCrated call, not once per app session.
        firebaseAnalytics.logEvent(AnalyticsEvents.ProfilePaymentCardListOpen())
        changeFragment(PaymentCardListFragment(), false, "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed returns, and any other request code, leave the current list as it
        // is.
        if ((requestCode == ADD_NEW_CARD_REQUEST && resultCode == RESULT_OK) ||
            (requestCode == DETAILS_CARD_REQUEST && resultCode == RESULT_OK)) {
            viewModel.loadCards()
        }
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    companion object {
        fun prepareIntent(context: Context) : Intent {
            return Intent(context, PaymentCardListActivity::class.java)
        }

        /**
         * These codes must match the request codes used when the add-card and card-details screens
         * are started for result, or their returns will not trigger a reload.
         */
        const val ADD_NEW_CARD_REQUEST = 1234
        const val DETAILS_CARD_REQUEST = 1235
    }
}
