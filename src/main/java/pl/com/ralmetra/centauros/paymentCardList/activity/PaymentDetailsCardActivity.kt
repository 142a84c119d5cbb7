/*
 * Shows the details of one saved payment card. prepareIntent puts the CardToken into the intent as
 * a serializable extra, and activityCrated reads it back, sets the window title from the card and
 * opens PaymentDetailsCardFragment for it. It uses the same view model class as the card list
 * screen.
 */
package pl.com.ralmetra.centauros.paymentCardList.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ActivityPaymentCardDetailsBinding
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentCardList.fragment.PaymentDetailsCardFragment
import pl.com.ralmetra.centauros.paymentCardList.viewModel.PaymentCardListViewModel

@AndroidEntryPoint
class PaymentDetailsCardActivity : Hilt_PaymentDetailsCardActivity<PaymentCardListViewModel>() {
    lateinit var binding: ActivityPaymentCardDetailsBinding
    override val layoutId = 0
    override val analyticsName: String by lazy { getString(R.string.title_activity_payment_card_details) }
    override val viewModelClass = PaymentCardListViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityPaymentCardDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setUpToolbar()
        // The extra must be present. A missing extra gives null, and the cast to the non-null
        // CardToken type throws.
        val card = intent.getSerializableExtra(CARD) as CardToken
        // The title is the brand, plus " (domyślna)" for the preferred card. For example, a
        // preferred card with brand "Visa" shows "Visa (domyślna)".
        title = "${card.cardBrand}${if (card.preferred) " (domyślna)" else ""}"
        changeFragment(PaymentDetailsCardFragment.newInstance(card), false, "")
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    companion object {
        const val CARD = "card"

        fun prepareIntent(context: Context, card: CardToken) : Intent {
            return Intent(context, PaymentDetailsCardActivity::class.java)
                .also {
                    // The card is stored under CARD with the serializable overload, which matches
                    // getSerializableExtra in activityCrated.
                    it.putExtra(CARD, card)
                }
        }
    }
}
