/*
 * Shows the BLIK code fragment under a toolbar with a back arrow and hands the entered code back
 * to the caller as an activity result. onCreate inflates the binding, and activityCrated then sets
 * up the toolbar and adds the fragment. The fragment reaches blikCodeSelected through
 * BlikActionListener, which sets RESULT_OK with the code and finishes. The caller has to start
 * this screen for a result to receive the code.
 */
package pl.com.ralmetra.centauros.giftcard.history.acitvity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import pl.com.ralmetra.centauros.databinding.GiftCardBlikCodeBinding
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.payment.fragmets.BlikCodeFragment as GiftCardBlikFragment
import pl.com.ralmetra.centauros.payment.interfaces.BlikActionListener

class GiftCardBlikCodeActivity : Hilt_GiftCardBlikCodeActivity<BaseViewModel>(), BlikActionListener {

    override val analyticsName: String by lazy { getString(R.string.gift_card_analytics_history_payment_blik) }
    override val viewModelClass = BaseViewModel::class.java
    override val layoutId = 0
    lateinit var binding: GiftCardBlikCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is set before super.onCreate, so base-class code run from there can already use
        // it; reading a lateinit property before it is set throws.
        binding = GiftCardBlikCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setupToolbar()
        changeFragment(GiftCardBlikFragment(), false, "")
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.icon_arrow_blue_left_60)
        }
    }

    /**
     * The code goes back to the order details screen, which reads it from the "blik_code" extra.
     */
    override fun blikCodeSelected(code: String) {
        setResult(RESULT_OK, Intent().putExtra("blik_code", code))
        finish()
    }

    companion object {
        fun createIntent(context: Context) =
            Intent(context, GiftCardBlikCodeActivity::class.java)
    }
}
