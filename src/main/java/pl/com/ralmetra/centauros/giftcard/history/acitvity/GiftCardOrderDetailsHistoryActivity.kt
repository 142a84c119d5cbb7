/*
 * Hosts GiftCardOrderDetailsHistoryFragment for one order. It reads the order id and token from
 * the extras set by createIntent and starts loading through the view model. It then sets up the
 * toolbar and adds the fragment, giving it the same id and token as arguments.
 */
package pl.com.ralmetra.centauros.giftcard.history.acitvity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import pl.com.ralmetra.centauros.databinding.GiftCardOrderDetailsHistoryBinding
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.giftcard.history.fragment.GiftCardOrderDetailsHistoryFragment
import pl.com.ralmetra.centauros.giftcard.history.viewModel.GiftCardOrderDetailsViewModel as GiftCardOrderDetailsHistoryViewModel

class GiftCardOrderDetailsHistoryActivity :
    Hilt_GiftCardOrderDetailsHistoryActivity<GiftCardOrderDetailsHistoryViewModel>() {

    override val analyticsName: String by lazy { getString(R.string.gift_card_analytics_history_details) }
    override val viewModelClass = GiftCardOrderDetailsHistoryViewModel::class.java
    override val layoutId = 0
    lateinit var binding: GiftCardOrderDetailsHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = GiftCardOrderDetailsHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        // A missing extras bundle or a missing orderToken makes these casts throw, while a missing
        // or null orderId reads as 0 from getInt.
        val orderId = intent.extras?.getInt("orderId") as Int
        val orderToken = intent.extras?.getString("orderToken") as String
        // Loading begins in the activity's view model before the fragment is added, so it does not
        // wait for the fragment.
        viewModel.loadData(orderId, orderToken)
        setupToolbar()
        changeFragment(GiftCardOrderDetailsHistoryFragment.newInstance(orderId, orderToken), false, "")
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
        fun createIntent(context: Context, orderId: Int?, orderToken: String?) =
            Intent(context, GiftCardOrderDetailsHistoryActivity::class.java).apply {
                // orderId is stored as a boxed Integer and orderToken as a possibly null String,
                // but activityCrated needs a non-null token.
                putExtra("orderId", orderId)
                putExtra("orderToken", orderToken)
            }
    }
}
