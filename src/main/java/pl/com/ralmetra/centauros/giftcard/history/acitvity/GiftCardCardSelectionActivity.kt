/*
 * Lets the user pick a saved payment card or add a new one, and returns the outcome to its caller.
 * onCreate inflates the binding, and activityCrated sets up the toolbar and starts observing the
 * view model's cards. A non-empty list shows GiftCardSelectionCardFragment. An empty or null list,
 * or a showCardAddFragment call through the listener, launches PaymentAddNewCardActivity with
 * request code 567. onActivityResult turns that screen's answer into this activity's result,
 * carrying a card_token extra.
 */
package pl.com.ralmetra.centauros.giftcard.history.acitvity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import pl.com.ralmetra.centauros.databinding.GiftCardCardSelectionBinding
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.giftcard.history.fragment.GiftCardSelectionCardFragment
import pl.com.ralmetra.centauros.giftcard.model.GiftCardSelectionListener
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentCardList.activity.PaymentAddNewCardActivity
import pl.com.ralmetra.centauros.giftcard.history.viewModel.GiftCardSelectionCardViewModel as GiftCardSelectionViewModel

class GiftCardCardSelectionActivity : Hilt_GiftCardCardSelectionActivity<GiftCardSelectionViewModel>(),
    GiftCardSelectionListener {

    override val analyticsName: String by lazy { getString(R.string.gift_card_analytics_history_select_card) }
    override val viewModelClass = GiftCardSelectionViewModel::class.java
    /**
     * The layout comes from the view binding set in onCreate, not from this id.
     */
    override val layoutId = 0
    lateinit var binding: GiftCardCardSelectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = GiftCardCardSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setupToolbar()
        observeCards()
    }

    override fun showCardAddFragment() {
        binding.toolbar.title = getString(R.string.payment_title_gift_card)
        // This uses the same request code as the empty-list path, so its result reaches the same
        // branch in onActivityResult.
        startActivityForResult(PaymentAddNewCardActivity.prepareIntent(this), 567)
    }

    private fun observeCards() {
        // The observer runs on each emission of cards while this activity is at least started, so
        // a later change can switch between the list and the add-card screen again.
        viewModel.cards.observe(this) { cards ->
            if (cards.isNullOrEmpty()) {
                // No saved cards yet, so go straight to adding one
                binding.toolbar.title = getString(R.string.payment_title_gift_card)
                startActivityForResult(PaymentAddNewCardActivity.prepareIntent(this), 567)
            } else {
                // The empty title clears any add-card title set earlier.
                binding.toolbar.title = ""
                changeFragment(GiftCardSelectionCardFragment(), false, "")
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.icon_arrow_blue_left_60)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled add-card screen returns to the card list when one is shown, and otherwise
        // finishes with RESULT_CANCELED. On RESULT_OK, if that screen sent no extras, the
        // card_token passed back is null.
        if (requestCode == 567) {
            if (resultCode != RESULT_OK) {
                if (viewModel.cards.value.isNullOrEmpty()) {
                    setResult(RESULT_CANCELED)
                    finish()
                } else {
                    // This restores the list's empty title, because launching the add-card screen
                    // replaced it.
                    binding.toolbar.title = ""
                }
                return
            }
            // If card_token holds a value of any other type, this cast throws ClassCastException.
            val cardToken = data?.extras?.get("card_token") as CardToken?
            val resultIntent = Intent().apply {
                putExtra("card_token", cardToken)
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    companion object {
        fun createIntent(context: Context) =
            Intent(context, GiftCardCardSelectionActivity::class.java)
    }
}
