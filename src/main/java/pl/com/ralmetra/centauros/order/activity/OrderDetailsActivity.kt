/*
 * Shows one order's details and lets the user change how it is paid. The launching intent carries
 * the order id, token and confirm value, which activityCrated reads before it loads the order and
 * places the details fragment as the base screen. A change-payment event pushes a
 * payment-selection fragment. Picking the bank type pushes a bank list on top, while the other
 * types send a change request at once. When the view model reports the change result, the pushed
 * screens are popped and the progress dialog is hidden.
 */
package pl.com.ralmetra.centauros.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import pl.com.ralmetra.centauros.checkoutV6.viewModels.BankSelectionViewModel

import bindings.ActivityOrderDetailsBinding

import pl.com.ralmetra.centauros.BuildConfig as TestModeConfig

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.utils.EventObserver

import javax.inject.Inject

import pl.com.ralmetra.centauros.order.viewModel.OrderDetailsViewModel
import orderdetails.OrderSummaryViewModel
import orderdetails.PaymentMethodViewModel

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDao
import pl.com.ralmetra.centauros.checkoutV6.fragments.BankSelectionFragment
import pl.com.ralmetra.centauros.order.fragment.OrderChangePaymentFragment
import pl.com.ralmetra.centauros.order.fragment.OrderDetailsFragmentFactory
import pl.com.ralmetra.centauros.order.model.BankChange
import pl.com.ralmetra.centauros.order.model.PaymentMethodType
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.PaymentTile

@AndroidEntryPoint
class OrderDetailsActivity : Hilt_OrderDetailsActivity<OrderDetailsViewModel>() {

    /**
     * Read lazily so the string resource is looked up on first use rather than at construction;
     * the same name is also handed to the summary view model in activityCrated.
     */
    override val analyticsName: String by lazy {
        getString(R.string.analytics_page_order)
    }
    override val viewModelClass: Class<OrderDetailsViewModel>
        get() = OrderDetailsViewModel::class.java

    /**
     * Assigned in onCreate before the superclass onCreate runs; setupToolbar and snackBarBaseView
     * both read from it.
     */
    lateinit var binding: ActivityOrderDetailsBinding

    lateinit var orderToken: String
    /**
     * Filled from the intent extras and passed to every fragment and payment update this activity
     * starts.
     */
    private var orderId: Int = 0

    private var orderConfirm: Int = 0

    /**
     * Scoped to this activity through ViewModelProviders.of(this), so each lookup against the
     * activity returns the same instance; its change-payment event opens the payment fragment.
     */
    private val paymentViewModel: OrderSummaryViewModel by lazy {
        ViewModelProviders.of(this).get(OrderSummaryViewModel::class.java)
    }
    private val paymentSelectionViewModel: PaymentMethodViewModel by lazy {
        ViewModelProviders.of(this).get(PaymentMethodViewModel::class.java)
    }
    private val bankViewModel: BankSelectionViewModel by lazy {
        ViewModelProviders.of(this).get(BankSelectionViewModel::class.java)
    }

    @Inject
    lateinit var orderDao: OrderDao

    override fun activityCrated() {
        // A null intent or bundle falls back to the defaults here, and Bundle.getInt already
        // returns 0 for an absent key.
        orderToken = intent?.extras?.getString("orderToken") ?: ""
        orderId = intent?.extras?.getInt("orderId") ?: 0
        orderConfirm = intent?.extras?.getInt("orderConfirm") ?: 0

        paymentViewModel.setAnalyticsName(analyticsName)

        setupToolbar()
        observeViewModels()

        viewModel.loadOrder(orderToken)

        // Not added to the back stack, so it stays as the base screen that later pops return to.
        changeFragment(
            OrderDetailsFragmentFactory.newInstance(orderId, orderToken, orderConfirm),
            false,
            "szczegóły zamówienia"
        )
    }

    // The content view is set from the binding in onCreate.
    override val layoutId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityOrderDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        super.onCreate(savedInstanceState)
    }

    /**
     * The home item, the toolbar's back arrow, closes the activity; any other item returns false
     * so it is not consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == android.R.id.home -> {
                finish()
                true
            }
            else -> false
        }
    }

    /**
     * The progress dialog shown here is hidden again in the paymentChangeResult observer; only the
     * payment type id is set on this change.
     */
    private fun changePaymentType(paymentTile: PaymentTile) {
        showProgressDialog()
        val bankChange = BankChange()
        bankChange.paymentTypeId = paymentTile.typeId

        viewModel.updatePaymentMethod(orderId, bankChange)
    }

    private fun observeViewModels() {
        viewModel.initialize()

        paymentViewModel.changePaymentEvent().observe(this) {
            showChangePaymentFragment()
        }

        // Banks needs a second step to pick a bank, while the five other types each carry a single
        // tile and are submitted straight away.
        paymentSelectionViewModel.observeSelectedPaymentMethodEvent.observe(this, EventObserver<PaymentMethodType> {
            when (it) {
                is PaymentMethodType.Banks -> {
                    showBankSelection(
                        it.banks,
                        it.paymentTiles
                    )
                }
                is PaymentMethodType.Personal -> {
                    changePaymentType(
                        paymentTile = it.paymentTile
                    )
                }
                is PaymentMethodType.Blik -> {
                    changePaymentType(
                        paymentTile = it.paymentTile
                    )
                }
                is PaymentMethodType.Card -> {
                    changePaymentType(
                        paymentTile = it.paymentTile
                    )
                }
                is PaymentMethodType.Gpay -> {
                    changePaymentType(
                        paymentTile = it.paymentTile
                    )
                }
                is PaymentMethodType.BlikOneClick -> {
                    changePaymentType(
                        paymentTile = it.paymentTile
                    )
                }
            }
        })

        // Fires after a bank is picked in the bank list; the bank and its tile are forwarded to
        // build the change request.
        bankViewModel.selectedBankEvent().observe(this, EventObserver<BankSelectionViewModel.SelectedBank> {
            onSelectBank(
                bank = it.bank,
                paymentTile = it.paymentTile
            )
        })
        // Pop counts follow the back stack. A payment-only change has the change-payment fragment
        // on top, so one pop is enough. A bank change also has the bank list above it, so two pops
        // return to the details screen.
        viewModel.paymentChangeResult().observe(this, EventObserver<OrderDetailsViewModel.ChangeResult> {
            when (it) {
                OrderDetailsViewModel.ChangeResult.PaymentChanged -> supportFragmentManager.popBackStack()
                OrderDetailsViewModel.ChangeResult.BankChanged -> {
                    supportFragmentManager.popBackStack()
                    supportFragmentManager.popBackStack()
                }
            }

            hideProgressDialog()
        })
    }

    private fun onSelectBank(
        bank: Bank?,
        paymentTile: PaymentTile?
    ) {
        val bankChange = BankChange()
        // Both the tile's type id and the bank id go into the request, and the bank itself is also
        // passed to the view model.
        bankChange.paymentTypeId = paymentTile!!.typeId
        bankChange.bankId = bank!!.id

        viewModel.updatePaymentMethod(orderId, bankChange, bank)
    }

    private fun showChangePaymentFragment() {
        // Reads the current order state once without observing it; if the order is not loaded yet,
        // the fragment is created without an amount.
        val orderDetails = paymentViewModel.orderState().value

        when (orderDetails) {
            is OrderSummaryViewModel.OrderState.Loaded -> {
                // For example, with the flag on, sumAmountLeftToPay 80.0 and sumPaymentsGiftCards
                // 20.0, the fragment gets 80.0 and true for gift cards used; with the flag off it
                // gets only sumProductsWithDiscounts.
                if (TestModeConfig.paymentEkp) {
                    val orderSum = orderDetails.order.summary.sumAmountLeftToPay
                    changeFragment(
                        OrderChangePaymentFragment.create(orderId, orderToken, orderSum, (orderDetails.order.summary.sumPaymentsGiftCards > 0.0)),
                        true,
                        getString(R.string.payment_button)
                    )
                } else {
                    val orderSum = orderDetails.order.summary.sumProductsWithDiscounts
                    changeFragment(
                        OrderChangePaymentFragment.create(orderId, orderToken, orderSum),
                        true,
                        getString(R.string.payment_button)
                    )
                }
            }
            else -> {
                changeFragment(
                    OrderChangePaymentFragment.create(orderId, orderToken),
                    true,
                    getString(R.string.payment_button)
                )
            }
        }
    }

    private fun showBankSelection(banks: List<Bank>, paymentTiles: List<PaymentTile>) {
        // Pushed onto the back stack above the change-payment fragment, which is why a bank change
        // pops twice.
        changeFragment(
            fragment = BankSelectionFragment.newInstance(banks, paymentTiles),
            addToBackStack = true,
            fragmentTitle = "Lista banków"
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.run {
            B("")
            t(true)
            y(true)
            x(R.drawable.ic_baseline_arrow_back_ios_24)
        }
    }

    override fun snackBarBaseView(): View {
        // The first child of the content frame is the binding root set in onCreate.
        return ((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
    }

    companion object {
        /**
         * These extra keys must match the ones read in activityCrated; orderConfirm defaults to 0
         * when the caller leaves it out.
         */
        fun createIntent(context: Context, orderId: Int, orderToken: String, orderConfirm: Int = 0): Intent {
            return Intent(context, OrderDetailsActivity::class.java)
                .apply {
                    putExtra("orderId", orderId)
                    putExtra("orderToken", orderToken)
                    putExtra("orderConfirm", orderConfirm)
                }
        }
    }
}
