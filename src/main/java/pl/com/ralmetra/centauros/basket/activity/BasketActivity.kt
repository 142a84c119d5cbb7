/*
 * Hosts the basket, shown through BasketFragment, and reacts to the checkout screen's result.
 * onCreate inflates the binding and sets it as the content view before calling super.
 * activityCrated then installs the toolbar, loads abandoned products when the intent flag asks for
 * it, marks the basket navigation item and shows the fragment. A cancelled checkout shows its
 * message and reloads cart items from the local basket table on an IO thread. A successful order
 * closes the activity. The companion builds the launching intent from the abandoned flag and an
 * optional dashboard card id.
 */
package pl.com.ralmetra.centauros.basket.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basket.fragmets.BasketFragment
import pl.com.ralmetra.centauros.basket.viewModels.BasketViewModel
import pl.com.ralmetra.centauros.checkout.activity.CheckoutActivity
import pl.com.ralmetra.centauros.databinding.ActivityBasketBinding

/**
 * Koszyk
 */
@AndroidEntryPoint
class BasketActivity : Hilt_BasketActivity<BasketViewModel>() {

    override val analyticsName: String get() = getString(R.string.shortcut_basket)

    override val viewModelClass: Class<BasketViewModel> = BasketViewModel::class.java

    lateinit var binding: ActivityBasketBinding

    /**
     * Zero because the content view is set from the binding in onCreate.
     */
    override var layoutId = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        // The lateinit binding must be assigned before anything reads it, including setupToolbar,
        // so inflation comes first.
        binding = ActivityBasketBinding.inflate(layoutInflater)

        setContentView(binding.root)

        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {

        setupToolbar()

        // Defaults to false when the extra is absent, so only intents built with abandonedBasket =
        // true load abandoned products.
        if (intent.getBooleanExtra(ABANDONED_BASKET, false)) {
            viewModel.loadAbandonedProducts()
        }
        selectedNavigationItemId = R.id.nav_basket
        changeFragment(
            BasketFragment(),
            "BasketFragment",
            false,
            "koszyk",
            true
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are ignored here beyond the super call.
        if (requestCode == REQUEST_CODE_CHECKOUT) {
            when (resultCode) {
                // Checkout returned without finishing: show its message and reload the basket items
                RESULT_CANCELED -> {
                    // data may be null; the message is then null and no snackbar is shown.
                    val message = data?.getStringExtra(MESSAGE)
                    if (!message.isNullOrEmpty()) {
                        TSnackBarHelper.showNegative(snackBarBaseView(), message)
                    }

                    // The DAO read returns every row directly rather than as LiveData, so it runs
                    // off the main thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        viewModel.loadCartItems(stocksViewModel.basketDaoDatabaseDb.getAllWithoutLiveData())
                    }
                }

                // Any other result code, such as RESULT_OK, leaves the activity open and
                // unchanged.
                CheckoutActivity.RESULT_ORDER_SUCCESS -> {
                    finish()
                }
            }
        }
    }

    companion object {

        const val MESSAGE: String = "MESSAGE"

        private const val ABANDONED_BASKET: String = "abandonedBasket"
        const val REQUEST_CODE_CHECKOUT: Int = 123

        @JvmStatic
        fun prepareIntent(context: Context, abandonedBasket: Boolean, dashboardCardId: String? = null): Intent {
            val intent = Intent(context, BasketActivity::class.java)
            intent.putExtra(ABANDONED_BASKET, abandonedBasket)
            // The card id is stored even when null.
            intent.putExtra("DASHBOARD_CARD_ID", dashboardCardId)
            return intent
        }

        /**
         * Shortcut for a normal, non-abandoned basket.
         */
        fun start(context: Context, dashboardCardId: String?) {
            val intent = prepareIntent(context, false, dashboardCardId)

            context.startActivity(intent)
        }

        fun start(context: Context, abandonedBasket: Boolean, dashboardCardId: String?) {
            val intent = prepareIntent(context, abandonedBasket, dashboardCardId)

            context.startActivity(intent)
        }
    }
}
