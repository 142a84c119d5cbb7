/*
 * Lets the user pick a card for a Take And Go order, or add a new one when none exist.
 * observeCards watches viewModel.cards: a non-empty list shows
 * TakeAndGoOrderHistorySelectionCardFragment with a blank toolbar title. A null or empty list sets
 * the add-card title and starts PaymentAddNewCardActivity for result with request code 123.
 * showCardAddFragment, called through GiftCardSelectionListener, starts the same request. When
 * request 123 returns, the card token is passed back to this activity's caller, and the activity
 * finishes.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel.TakeAndGoOrderHistorySelectionCardViewModel as CardSelectionViewModel
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.TakeAndGoOrderHistoryCardSelectionBinding
import pl.com.ralmetra.centauros.giftcard.model.GiftCardSelectionListener as CardAddNavigator
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseViewModelActivity
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentCardList.activity.PaymentAddNewCardActivity
import pl.com.ralmetra.centauros.takeAndGo.history.fragment.TakeAndGoOrderHistorySelectionCardFragment

@AndroidEntryPoint
class TakeAndGoOrderHistoryCardSelectionActivity :
    Hilt_TakeAndGoOrderHistoryCardSelectionActivity<CardSelectionViewModel>(),
    CardAddNavigator {

    // The layout is inflated through view binding in onCreate
    override val layoutId: Int = 0

    /**
     * The base class uses this class to obtain the viewModel instance that observeCards reads.
     */
    override val viewModelClass: Class<CardSelectionViewModel>
        get() = CardSelectionViewModel::class.java

    override val analyticsName: String
        get() = "Take And Go historia "

    lateinit var binding: TakeAndGoOrderHistoryCardSelectionBinding

    companion object {
        fun createIntent(context: Context): Intent {
            val intent =
                Intent(context, TakeAndGoOrderHistoryCardSelectionActivity::class.java)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = TakeAndGoOrderHistoryCardSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setupToolbar()
        observeCards()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)
        }
    }

    private fun observeCards() {
        // Runs on each emission while this activity is at least started, not just once.
        viewModel.cards.observe(this) { cards ->
            if (!cards.isNullOrEmpty()) {
                binding.toolbar.title = ""
                changeFragment(
                    TakeAndGoOrderHistorySelectionCardFragment(), false, ""
                )
            } else {
                binding.toolbar.title = getString(R.string.payment_card_add_top_bar_title)
                // Uses request code 123, the code onActivityResult checks.
                startActivityForResult(
                    PaymentAddNewCardActivity.prepareIntent(this), 123
                )
            }
        }
    }

    override fun showCardAddFragment() {
        binding.toolbar.title = getString(R.string.payment_card_add_top_bar_title)
        // Uses the same request code 123 as observeCards, so both ways of adding a card end in the
        // same onActivityResult branch.
        startActivityForResult(PaymentAddNewCardActivity.prepareIntent(this), 123)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for request 123, whatever its resultCode, ends this screen with RESULT_OK.
        // The token is null when no data or no "card_token" extra came back.
        if (requestCode == 123) {
            // Throws ClassCastException if the "card_token" extra holds something other than a
            // CardToken.
            val token = data?.extras?.get("card_token") as CardToken?
            Intent().apply { putExtra("card_token", token) }.also {
                setResult(Activity.RESULT_OK, it)
                finish()
            }
        }
    }
}
