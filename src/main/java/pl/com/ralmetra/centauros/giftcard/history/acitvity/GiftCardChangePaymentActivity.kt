/*
 * Hosts GiftCardChangePaymentFragment for one order and passes it the order id, the order token
 * and an optional BLIK token read from the launching intent. createIntent writes these extras
 * under the keys orderId, orderToken and blik_token. activityCrated reads them back under the same
 * keys, then sets up the toolbar and adds the fragment. Renaming a key on only one side breaks
 * that handoff.
 */
package pl.com.ralmetra.centauros.giftcard.history.acitvity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import pl.com.ralmetra.centauros.databinding.GiftCardChangePaymentBinding
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.giftcard.history.fragment.GiftCardChangePaymentFragment
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.giftcard.history.viewModel.GiftCardChangePaymentViewModel

class GiftCardChangePaymentActivity : Hilt_GiftCardChangePaymentActivity<GiftCardChangePaymentViewModel>() {

    override val analyticsName: String by lazy { getString(R.string.gift_card_analytics_history_payment) }
    override val viewModelClass = GiftCardChangePaymentViewModel::class.java
    override val layoutId = 0
    lateinit var binding: GiftCardChangePaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = GiftCardChangePaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        // These casts make the extras required: a missing extras bundle or orderToken throws here;
        // blik_token may be absent (no saved BLIK token). A null orderId does not throw, because getInt falls back to 0.
        val orderId = intent.extras?.getInt("orderId") as Int
        val orderToken = intent.extras?.getString("orderToken") as String
        // If blik_token holds a value that is not a BlikToken, this cast throws.
        val blikToken = intent.extras?.getSerializable("blik_token") as BlikToken?
        setupToolbar()
        changeFragment(GiftCardChangePaymentFragment.newInstance(orderId, orderToken, blikToken), false, "")
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.icon_back_arrow_60)
        }
    }

    companion object {
        /**
         * Nullable parameters are accepted here, yet activityCrated treats orderToken as required.
         */
        fun createIntent(
            context: Context,
            orderId: Int?,
            orderToken: String?,
            blikToken: BlikToken?
        ) =
            Intent(context, GiftCardChangePaymentActivity::class.java).apply {
                // A nullable Int goes through the Serializable overload as a boxed Integer, which
                // getInt can still read; a null value is stored as a null entry.
                putExtra("orderId", orderId)
                putExtra("orderToken", orderToken)
                // A null blikToken is stored as a null entry, and getSerializable returns it as
                // null.
                putExtra("blik_token", blikToken)
            }
    }
}
