/*
 * Opens the change-payment screen for one order and shows
 * TakeAndGoOrderHistoryChangePaymentFragment under a toolbar with a close icon. createIntent
 * stores orderId and finalPrice as extras. activityCrated reads them back and passes them to the
 * fragment's newInstance. As in the sibling activities, the binding is assigned before the base
 * onCreate, because activityCrated uses binding.toolbar.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import pl.com.ralmetra.centauros.order.viewModel.ChangePaymentViewModel
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.TakeAndGoOrderHistoryChangePaymentBinding
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseViewModelActivity
import pl.com.ralmetra.centauros.takeAndGo.history.fragment.TakeAndGoOrderHistoryChangePaymentFragment

@AndroidEntryPoint
class TakeAndGoOrderHistoryChangePaymentActivity :
    Hilt_TakeAndGoOrderHistoryChangePaymentActivity<ChangePaymentViewModel>() {

    // The layout is inflated through view binding in onCreate
    override val layoutId: Int = 0

    override val viewModelClass: Class<ChangePaymentViewModel>
        get() = ChangePaymentViewModel::class.java

    override val analyticsName: String by lazy {
        getString(R.string.analytics_name_returns_payment_change_title)
    }

    lateinit var binding: TakeAndGoOrderHistoryChangePaymentBinding

    companion object {
        fun createIntent(
            context: Context,
            orderId: Int?,
            finalPrice: Double?
        ): Intent {
            val intent = Intent(
                context,
                TakeAndGoOrderHistoryChangePaymentActivity::class.java
            )
            // The nullable Int and Double are stored as boxed values. A null orderId or finalPrice
            // is put into the extras as null.
            intent.putExtra("orderId", orderId)
            intent.putExtra("final_price", finalPrice)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = TakeAndGoOrderHistoryChangePaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        // extras!! throws if the activity was started without extras. A key that holds null reads
        // back as the default, so a null orderId becomes 0 and a null finalPrice becomes 0.0.
        val orderId = intent.extras!!.getInt("orderId")
        val finalPrice = intent.extras!!.getDouble("final_price")
        setupToolbar()
        changeFragment(
            TakeAndGoOrderHistoryChangePaymentFragment.newInstance(orderId, finalPrice),
            false,
            ""
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
            // A close icon replaces the back chevron used by the other history screens.
            setHomeAsUpIndicator(R.drawable.ic_x)
        }
    }
}
