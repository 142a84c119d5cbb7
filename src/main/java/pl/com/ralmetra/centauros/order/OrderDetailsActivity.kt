/*
 * Hosts the order details screen and its payment-change flow, stacking fragments above a base
 * details fragment. The order id and token come from the launch intent and are handed to each
 * fragment. When a payment method is chosen, bank-based methods open a bank list and the others
 * are sent to the activity view model's updateBank at once. A bank picked from the list is sent
 * the same way, together with its tile. The view model then emits navigation events that pop one
 * or two fragments and hide the progress dialog.
 */
package pl.com.ralmetra.centauros.order

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_order_details_v6.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDao
import pl.com.ralmetra.centauros.events.CallbackObserver
import pl.com.ralmetra.centauros.basic.viewModels.StocksViewModel
import pl.com.ralmetra.centauros.features.banks.list.BankSelectionFactory
import pl.com.ralmetra.centauros.order.model.BankChange
import pl.com.ralmetra.centauros.order.model.PaymentMethodType
import pl.com.ralmetra.centauros.order.presentation.OrderDetailsFragment
import pl.com.ralmetra.centauros.order.viewModel.OrderDetailsViewModel
import pl.com.ralmetra.centauros.order.presentation.OrderViewModel
import pl.com.ralmetra.centauros.order.presentation.PaymentChangeFragment
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.PaymentTile

@AndroidEntryPoint
class OrderDetailsActivity : RalmetraBaseActivityV6<OrderActivityViewModel>() {

    @Inject
    lateinit var orderDao: OrderDao

    /**
     * Set from the "orderToken" extra in activityCrated, or empty if the intent has no extras.
     */
    lateinit var orderToken: String

    /**
     * Readable from outside but set only from the "orderId" extra.
     */
    var orderId: Int = 0
        private set

    /**
     * ViewModelProviders.of(this) scopes these to the activity, so any caller that uses this
     * activity as owner gets the same instance.
     */
    private val detailsViewModel by lazy {
        ViewModelProviders.of(this)[OrderDetailsViewModel::class.java]
    }

    private val orderViewModel by lazy {
        ViewModelProviders.of(this)[OrderViewModel::class.java]
    }

    private val paymentViewModel by lazy {
        ViewModelProviders.of(this)[StocksViewModel::class.java]
    }

    override val layoutId: Int get() = R.layout.activity_order_details_v6
    override val viewModelClass: Class<OrderActivityViewModel> get() =
        OrderActivityViewModel::class.java


    /**
     * Snackbars anchor on the first child of the content view, which is the root of the inflated
     * layout.
     */
    override fun snackBarBaseView(): View = findViewById<View>(android.R.id.content).let {
        (it as ViewGroup).getChildAt(0)
    }

    /**
     * The extras are read before the observers are set up and the first fragment is created,
     * because both use orderId and orderToken.
     */
    override fun activityCrated() {
        orderToken = intent?.extras?.getString("orderToken") ?: ""
        // Bundle.getInt already returns 0 for a missing key, so the elvis only matters when the
        // intent or its extras are null.
        orderId = intent?.extras?.getInt("orderId") ?: 0
        setupToolbar()

        observeViewModels()
        changeFragment(
            OrderDetailsFragment.newInstance(orderId, orderToken),
            false,
            "szczegóły zamówienia"
        )
    }

    /**
     * The progress dialog shown here stays up until the view model's next navigation event is
     * handled in observeViewModels.
     */
    private fun submitPaymentTypeChange(tile: PaymentTile) {
        showProgressDialog()
        val change = BankChange().apply {
            this.paymentTypeId = tile.typeId
        }
        getViewModel().updateBank(orderId, change)
    }

    /**
     * Both arguments come from the bank-list selection and must be non-null. The bank object is
     * passed on to updateBank as well.
     */
    private fun onSelectBank(bank: Bank?, tile: PaymentTile?) {
        val change = BankChange().apply {
            this.paymentTypeId = tile!!.typeId
            this.bankId = bank!!.id
        }
        getViewModel().updateBank(orderId, change, bank)
    }

    private fun showBankFragment(banks: List<Bank>, tiles: List<PaymentTile>) {
        changeFragment(
            BankSelectionFactory.newInstance(banks, tiles),
            true,
            "Lista banków"
        )
    }

    private fun observeViewModels() {
        detailsViewModel.changePaymentEvent().observe(this, Observer {
            changeFragment(
                PaymentChangeFragment.newInstance(orderId, orderToken),
                true,
                "Zmiana Sposobu Płatności"
            )
        })
        // Banks opens a list to choose from. Every other method type carries a single tile and is
        // submitted immediately.
        orderViewModel.paymentMethods().observe(this, CallbackObserver {
            val type = it!!
            when (type) {
                is PaymentMethodType.Banks -> showBankFragment(type.banks, type.paymentTiles)
                is PaymentMethodType.Personal -> submitPaymentTypeChange(type.paymentTile)
                is PaymentMethodType.Blik -> submitPaymentTypeChange(type.paymentTile)
                is PaymentMethodType.Card -> submitPaymentTypeChange(type.paymentTile)
                is PaymentMethodType.Gpay -> submitPaymentTypeChange(type.paymentTile)
                is PaymentMethodType.BlikOneClick -> submitPaymentTypeChange(type.paymentTile)
            }
        })

        paymentViewModel.bankSelection().observe(this, CallbackObserver {
            val selection = it!!
            onSelectBank(selection.bank, selection.tile)
        })

        getViewModel().events().observe(this, CallbackObserver {
            when (it!!) {
                // PopTwo removes two back-stack entries, such as the payment-change and bank-list
                // fragments stacked by this activity.
                OrderActivityViewModel.Navigation.PopOne -> {
                    supportFragmentManager.popBackStack()
                }
                OrderActivityViewModel.Navigation.PopTwo -> {
                    supportFragmentManager.popBackStack()
                    supportFragmentManager.popBackStack()
                }
            }
            // Runs after either event, which closes any dialog opened by submitPaymentTypeChange.
            hideProgressDialog()
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up finishes the whole activity instead of popping a fragment, even when fragments
            // are on the back stack.
            android.R.id.home -> {
                finish()
                true
            }
            else -> false
        }
    }

    companion object {
        /**
         * Writes the extras under the same keys activityCrated reads. orderId is stored as an Int
         * so that getInt finds it.
         */
        fun newIntent(context: Context, orderId: Int, orderToken: String): Intent =
            Intent(context, OrderDetailsActivity::class.java).apply {
                putExtra("orderId", orderId.toString().toInt())
                putExtra("orderToken", orderToken)

            }
    }
}
