/*
 * Opens the details of one offline order. The id comes in through the intent, and the view model
 * loads the order. A details fragment, which reads the same activity-scoped view model, then
 * renders it. Loading starts before the fragment is added, so the fragment sees whatever state is
 * current when it subscribes.
 */
package pl.com.ralmetra.centauros.shoppingOffline.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.ActivityShoppingOfflineOrderDetailsHistoryBinding
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseActivity
import pl.com.ralmetra.centauros.shoppingOffline.fragment.ShoppingOfflineOrderDetailsHistoryFragment
import pl.com.ralmetra.centauros.shoppingOffline.viewModel.ShoppingOfflineOrderDetailsHistoryViewModel as PaymentViewState

@AndroidEntryPoint
class ShoppingOfflineOrderDetailsHistoryActivity :
    Hilt_ShoppingOfflineOrderDetailsHistoryActivity<PaymentViewState>() {

    companion object {
        /**
         * The id is stored under the key that activityCrated reads back. A null id is stored as a
         * null extra.
         */
        fun newIntent(context: Context, orderTransactionId: Long?): Intent {
            return Intent(context, ShoppingOfflineOrderDetailsHistoryActivity::class.java).apply {
                putExtra("orderTransactionId", orderTransactionId)
            }
        }
    }

    lateinit var binding: ActivityShoppingOfflineOrderDetailsHistoryBinding

    private val analyticsScreenName by lazy {
        getString(R.string.analytics_shopping_offline_order_history_details)
    }

    override val viewModelClass: Class<PaymentViewState> get() = PaymentViewState::class.java

    override val layoutId: Int get() = 0

    override val analyticsName: String get() = analyticsScreenName

    override fun activityCrated() {
        viewModel.source = analyticsName

        // Reads the id with 0 as the default when the key is missing or holds null.
        val orderTransactionId = intent.extras?.getLong("orderTransactionId", 0) as Long

        viewModel.loadData(orderTransactionId)

        setupToolbar()

        // The fragment gets no arguments. It reads the order through the view model this activity
        // has already asked to load.
        changeFragment(
            ShoppingOfflineOrderDetailsHistoryFragment(),
            false,
            ""
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set before the base class setup runs
        binding = ActivityShoppingOfflineOrderDetailsHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    /**
     * Needs binding, so it can only run after onCreate has assigned it. The title is hidden, and a
     * left-arrow drawable replaces the default up indicator.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.ic_arrow_left)
        }
    }
}
