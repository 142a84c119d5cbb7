/*
 * Runs a three-step checkout (delivery, payment, order summary) through a CheckoutViewModel built
 * from the order id, cart summary and order details in the launching intent. The view model
 * publishes the current step, progress state, dialogs and finish requests as LiveData. The
 * observers registered in activityCrated react to them: they swap the fragment in
 * checkout_container, relabel the next button, show dialogs, or end the activity with a result.
 * The next button moves the checkout forward through the view model, and the back key steps it
 * back. Launcher.start puts the extras that the lazy properties read.
 */
package pl.com.ralmetra.centauros.checkoutV6

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_checkout_v6.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.analytics.CheckoutAnalyticsEvent
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.checkout.viewModels.CheckoutViewModel
import pl.com.ralmetra.centauros.basket.model.CartSummary
import pl.com.ralmetra.centauros.checkout.model.OrderDetails
import pl.com.ralmetra.centauros.checkoutV6.fragments.DeliveryFragment
import pl.com.ralmetra.centauros.checkoutV6.fragments.OrderSummaryFragment
import pl.com.ralmetra.centauros.checkoutV6.fragments.PaymentFragment
import pl.com.ralmetra.centauros.checkoutV6.model.CheckoutDialogModel
import pl.com.ralmetra.centauros.basic.viewModels.StocksViewModel
import pl.com.ralmetra.centauros.checkoutV6.dialog.MessageDialog
import pl.com.ralmetra.centauros.common.factory.CheckoutViewModelFactory
import pl.com.ralmetra.centauros.paymentFinish.OrderPaymentActivity
import pl.com.ralmetra.centauros.productAvailability.dialog.ProductAvailabilityDialog

@AndroidEntryPoint
class CheckActivityV6 : RalmetraBaseActivityV6<CheckoutViewModel>() {

    override val layoutId = R.layout.activity_checkout_v6
    override val viewModelClass: Class<CheckoutViewModel> = CheckoutViewModel::class.java

    /**
     * Scoped to this activity and created on first use, which happens only in the refresh after a
     * successful order.
     */
    private val stocksViewModel by lazy {
        ViewModelProviders.of(this).get(StocksViewModel::class.java)
    }

    /**
     * Falls back to an empty string when the intent has no extras or no ORDER_ID entry.
     */
    val orderId: String by lazy {

        intent
            .extras?.getString("ORDER_ID") ?: ""
    }

    /**
     * Read once, on first access; the cast has no null fallback, so the intent must carry a
     * CartSummary under this key.
     */
    val cartSummary: CartSummary by lazy {
        intent
            .extras?.getSerializable("cartSummary") as CartSummary
    }


    /**
     * Same rule as cartSummary; its orderToken is passed on to the payment screen after a
     * successful order.
     */
    val orderDetails: OrderDetails by lazy {
        intent
            .extras?.getSerializable("orderDetails") as OrderDetails
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)

    }


    override fun activityCrated() {
        setupToolbar()

        firebaseAnalytics.logEvent(CheckoutAnalyticsEvent())

        /*
        * Observe view models
        * */
        viewModel.progressLiveData.observe(this, Observer {
            h2.a.a.f("progressLiveData $it")
            // true shows the blocking progress dialog and false hides it, so every show needs a
            // later false from the view model.
            if (it) showProgressDialog() else hideProgressDialog()
        })

        /*
        * react on checkout step changes
        *
        * */
        viewModel.stepLiveData.observe(this, Observer { currentPageInput ->


            val currentPage = checkout_top_view.changeStep(currentPageInput)


            // Re-expands the app bar with animation so it is shown expanded whenever the step
            // changes.
            checkoutAppBar.setExpanded(true, true)


            // Steps outside 1 to 3 only update the top view and app bar; the container and button
            // text stay as they were.
            when (currentPageInput) {
                1 -> {
                    supportFragmentManager.beginTransaction()?.apply {

                        // The value returned by changeStep picks the animation: 1 uses
                        // fragment_enter/fragment_exit, -1 uses slide_in_left/slide_out_right, and
                        // any other value replaces the fragment with no custom animation.
                        if (currentPage == 1)
                            setCustomAnimations(
                                R.anim.fragment_enter,
                                R.anim.fragment_exit
                            )
                        else if (currentPage == -1)
                            setCustomAnimations(
                                R.anim.slide_in_left,
                                R.anim.slide_out_right
                            )
                        // replace drops whatever fragment the previous step left in the container,
                        // so a fresh DeliveryFragment is created each time step 1 is entered.
                        replace(
                            R.id.checkout_container,
                            DeliveryFragment()
                        )
                        // Unlike commit, this does not throw when the observer fires after the
                        // state was saved, but the change can be lost if the activity is restored.
                        commitAllowingStateLoss()
                    }
                    checkout_button_next.text = "Następny krok"
                }
                2 -> {
                    supportFragmentManager.beginTransaction()?.apply {

                        if (currentPage == 1)
                            setCustomAnimations(
                                R.anim.fragment_enter,
                                R.anim.fragment_exit
                            )
                        else if (currentPage == -1)
                            setCustomAnimations(
                                R.anim.slide_in_left,
                                R.anim.slide_out_right
                            )

                        replace(
                            R.id.checkout_container,
                            PaymentFragment()
                        )
                        commitAllowingStateLoss()
                    }
                    checkout_button_next.text = "Następny krok"
                }
                3 -> {
                    supportFragmentManager.beginTransaction()?.apply {

                        if (currentPage == 1) setCustomAnimations(
                            R.anim.fragment_enter,
                            R.anim.fragment_exit
                        )
                        else if (currentPage == -1) setCustomAnimations(
                            R.anim.slide_in_left,
                            R.anim.slide_out_right
                        )
                        replace(
                            R.id.checkout_container,
                            OrderSummaryFragment()
                        )
                        commitAllowingStateLoss()
                    }
                    // The last step only relabels the button; pressing it still goes through
                    // viewModel.nextStep.
                    checkout_button_next.text = "Zamawiam z obowiązkiem zapłaty"
                }
            }

        })


        // Ends checkout with RESULT_CANCELED and the message under MESSAGE for the caller to read.
        viewModel.finishWithMessageLiveData.observe(this, Observer


        {
            val intent = Intent()
            intent.putExtra("MESSAGE", it)
            activity?.setResult(Activity.RESULT_CANCELED, intent)
            activity?.finish()
        })

        viewModel.dialogLiveData.observe(
            this, Observer {
                // A null dialog value is ignored.
                it ?: return@Observer
                when (it.messageType) {

                    // Stock and price errors open the same dialog, and it is filled only from the
                    // bad stock items; an empty list is used when none are set.
                    CheckoutDialogModel.MessageType.STOCK_ERROR, CheckoutDialogModel.MessageType.PRODUCT_PRICE_ERROR -> ProductAvailabilityDialog().let {

                        it.items.addAll(viewModel.badStockItemsLiveData.value ?: emptyList())
                        it.setListener(object : ProductAvailabilityDialog.ProductAvailabilityListener {
                            override fun onContinue() {
                                viewModel.checkoutState.stateLiveData
                                    .n(viewModel.checkoutState.stateLiveData.value)
                            }

                            override fun onReturnToBasket() {
                                viewModel.applyState(viewModel.checkoutState.currentState)
                                // Both lists are copied into ArrayLists so they can be put as
                                // extras; the caller receives them with RESULT_CANCELED.
                                val intent = Intent()
                                intent.putExtra(
                                    "BAD_PRICE_ITEMS",
                                    ArrayList(viewModel.badPriceItemsLiveData.value!!)
                                )
                                intent.putExtra(
                                    "BAD_STOCK_ITEMS",
                                    ArrayList(viewModel.badStockItemsLiveData.value!!)
                                )
                                activity?.setResult(Activity.RESULT_CANCELED, intent)
                                activity?.finish()
                            }

                        })
                        it.show(supportFragmentManager, "DIALOG")
                    }

                    CheckoutDialogModel.MessageType.ORDER_SUCCESS -> {

                        // For a success dialog the message holds a number, parsed with toInt and
                        // passed with the view model's order details and the token from the
                        // intent's orderDetails.
                        startActivity(
                            OrderPaymentActivity.createSuccessIntent(
                                context,
                                it.message.toInt(),
                                viewModel.orderDetails,
                                orderDetails.orderToken
                            )

                        )
                        // Result code 3 is set only on this success path, unlike the
                        // RESULT_CANCELED exits; stock data is refreshed before the activity
                        // closes.
                        setResult(3)
                        stocksViewModel.refresh()
                        finish()
                    }
                    else -> if (it.message != "Zaznacz wszystkie zgody") MessageDialog().apply{
                        message = it.message
                        show(supportFragmentManager, "DIALOG")
                    } else viewModel.consentsErrorLiveData.n(true)

                }


            })

        checkout_button_next.setOnClickListener {
            // The button never changes the page directly; it calls nextStep, and the page changes
            // only when stepLiveData emits.
            viewModel.nextStep()

        }

    }

    /**
     * The factory reads the lazy intent properties, so this is where the extras are first read;
     * activity must also be a WebApiViewProvider or the cast throws.
     */
    override fun prepareViewModel(): CheckoutViewModel {
        val appComponent = CentaurosApp.get(context)
        val viewModelFactory = CheckoutViewModelFactory(
            appComponent,
            orderId,
            cartSummary,
            orderDetails,
            activity as WebApiViewProvider
        )
        return ViewModelProviders.of(this, viewModelFactory).get(CheckoutViewModel::class.java)
    }


    override fun snackBarBaseView(): View {
        return checkoutAppBar
    }

    override fun onBackPressed() {

        // Goes back one page instead of leaving: step 3 becomes 2 and step 2 becomes 1, while step
        // 1, or no step yet (treated as 0), falls through to the default back handling.
        val step = viewModel.stepLiveData.value ?: 0
        if (step > 1) {
            viewModel.stepLiveData.n(step - 1)
        } else {
            super.onBackPressed()
        }

    }

    companion object Launcher {
        fun start(
            context: Activity,
            requestCode: Int,
            orderId: String,
            cartSummary: CartSummary,
            orderDetails: OrderDetails
        ) {
            // Started for result, so the caller receives one of the codes set above:
            // RESULT_CANCELED with MESSAGE or the bad-item lists, or 3 after success.
            context.startActivityForResult(Intent(context, CheckActivityV6::class.java).also {

                // Keys must match the lazy reads above, which need both cartSummary and
                // orderDetails.
                it.putExtra("ORDER_ID", orderId)
                it.putExtra("cartSummary", cartSummary)
                it.putExtra("orderDetails", orderDetails)

            }, requestCode)
        }
    }
}
