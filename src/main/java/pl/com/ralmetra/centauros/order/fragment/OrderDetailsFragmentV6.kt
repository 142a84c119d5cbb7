/*
 * Shows the details of one order as a list of adapter items and routes the user's actions on that
 * order (pay, confirm payment, cancel, change payment type, re-add products) to
 * OrderDetailsViewModel. initUi reads the order id, token and confirm flag from the fragment
 * arguments, and onResume then asks the view model to load the order. observeViewModel turns each
 * state into a loading view, an error dialog, a header-only list or a full list built by
 * bindOrderDetails. bindOrderDetails caches header, footer and summary in fields that the payment,
 * analytics and activity-result paths read later, so those paths see null until a Loaded state has
 * arrived.
 */
package pl.com.ralmetra.centauros.order.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import analytics.PurchaseAnalyticsData
import pl.com.ralmetra.centauros.BuildConfig as TestModeConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.utils.Logger as AppLogger
import orderadapter.OrderDetailsAdapter
import orderlisteners.OnProductActionListener
import orderlisteners.OrderActionsListener
import ordermodel.OrderDetailsModel
import pl.com.ralmetra.centauros.order.viewModel.OrderDetailsViewModel
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.viewModels.BasicViewModel
import pl.com.ralmetra.centauros.checkoutV6.activity.PayPoFormActivity
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.order.dialogs.ConfirmDialog
import pl.com.ralmetra.centauros.order.model.OrderDetailsItem
import pl.com.ralmetra.centauros.order.model.OrderHistoryFooter
import pl.com.ralmetra.centauros.order.model.OrderHistoryHeader
import pl.com.ralmetra.centauros.order.model.OrderHistorySummary
import pl.com.ralmetra.centauros.order.model.OrderStatusHistoryModel
import pl.com.ralmetra.centauros.payment.enums.PaymentType
import pl.com.ralmetra.centauros.payment.model.BankId
import pl.com.ralmetra.centauros.paymentFinish.finish.OrderPaymentActivity
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.shipping.model.FormField
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import viewbinding.OrderDetailsV6Binding
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider

@AndroidEntryPoint
class OrderDetailsFragmentV6 :
    HiltFragment<OrderDetailsViewModel>() {

    @Inject
    lateinit var paymentHelper: PaymentHelper

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    override val layoutId = 0

    lateinit var binding: OrderDetailsV6Binding
    override val viewModelClass = OrderDetailsViewModel::class.java

    /**
     * Snapshot of the last loaded order, written only by bindOrderDetails; showHeaderOnly leaves
     * these fields as they were.
     */
    private var header: OrderHistoryHeader? = null
    private var footer: OrderHistoryFooter? = null
    private var summary: OrderHistorySummary? = null
    private var statusHistory: List<OrderStatusHistoryModel>? = null

    private val adapter: OrderDetailsAdapter by lazy { OrderDetailsAdapter() }

    /**
     * Filled from the arguments in initUi; it stays 0, and orderToken stays empty, when there is
     * no arguments bundle.
     */
    private var orderId = 0

    private var orderToken = ""

    /**
     * A value of 1 or 2 makes onResume call loadOrderWithStatus instead of loadOrder; any other
     * value, including the default 0, loads normally.
     */
    private var orderConfirm = 0

    /**
     * Kept in the fragment so that rebuilding the items on each new Loaded state passes the last
     * expand choice back into OrderProductList.
     */
    private var expanded = false

    /**
     * Bank editing comes first: when the footer says the bank is editable, the bank account is
     * edited and the header flag is never checked. Otherwise the dialog appears only if the header
     * allows a payment type change, and with neither flag nothing happens.
     */
    private fun changePaymentType() {
        val currentHeader = header
        val currentFooter = footer

        if (currentFooter != null && currentFooter.isEditableBank) {
            viewModel.editBankAccount()
        } else if (currentHeader != null && currentHeader.isChangePaymentTypeEnabled) {
            showChangePaymentDialog()
        }
    }

    private fun showChangePaymentDialog() {
        ConfirmDialog()
            .setMessage(getString(R.string.orderDetailsChangePaymentDesc))
            .setPositiveListener { _, _ -> viewModel.updatePaymentType(orderId, orderToken) }
            .show(childFragmentManager, "DIALOG")
    }

    /**
     * Casts the hosting activity to WebApiViewProvider, so the fragment must sit in an activity
     * that implements it; the returned LiveData is observed only to log its state.
     */
    private fun addAllProducts() {
        viewModel
            .addAllProductsToCart(context = context, webApiViewProvider = requireActivity() as WebApiViewProvider)
            .observe(viewLifecycleOwner) { operation ->
                AppLogger.d("addAllProducts " + operation.state)
            }
    }

    /**
     * On the positive answer the payment is confirmed first and purchase analytics are sent
     * afterwards from the cached footer and summary. For example, a
     * sumDeliveryAndPaymentWithDiscounts of 12.5 is formatted with the default locale as "12.50"
     * or "12,50", a missing summary gives shipping "0.00" and total "null", and a missing payment
     * falls back to payment type id 0.
     */
    private fun showPaymentConfirmDialog() {
        ConfirmDialog()
            .setPositiveListener { _, _ ->
                viewModel.confirmPayment(
                    orderId = orderId,
                    token = orderToken,
                    paymentId = footer?.payment?.typeId
                )

                analyticsHelper.sendPurchase(
                    PurchaseAnalyticsData(
                        orderId = orderId.toString(),
                        total = summary?.sumOrder.toString(),
                        shipping = String.format("%.2f", summary?.sumDeliveryAndPaymentWithDiscounts ?: 0.0),
                        tax = -0.0,
                        shippingTier = getDeliveryLabel(footer?.delivery?.typeId),
                        currencyCode = "PLN",
                        paymentType = PaymentType.getByPaymentTypeId(footer?.payment?.typeId ?: 0).toString()
                    )
                )
            }
            .setMessage(getString(R.string.orderDetailsPaymentConfirmDescription))
            .show(childFragmentManager, "DIALOG")
    }

    private fun showCancelOrderDialog() {
        ConfirmDialog()
            .setPositiveListener { _, _ -> viewModel.cancelOrder(orderId, orderToken) }
            .setMessage(getString(R.string.orderDetailsCancelDescription))
            .show(childFragmentManager, "DIALOG")
    }

    private fun observeViewModel() {
        // Each state maps to exactly one view update. Loaded and HeaderOnly carry the header they
        // show, so the list is rebuilt from the data in the state.
        viewModel.state.observe(this) { state ->
            when (state) {
                OrderDetailsViewModel.State.Loading -> showLoading()
                OrderDetailsViewModel.State.LoadError -> showLoadError()
                is OrderDetailsViewModel.State.Loaded -> bindOrderDetails(state.header, state.model)
                is OrderDetailsViewModel.State.HeaderOnly -> showHeaderOnly(state.header)
            }
        }
        viewModel.events.observe(this) { event ->
            when (event) {
                OrderDetailsViewModel.Event.ShowError -> {
                    val toolbarView = (activity as WebApiViewProvider).snackBarBaseView()
                    TSnackBarHelper.show(toolbarView, R.string.orderDetailsErrorMessage)
                }
                // Logging out goes through the activity-scoped BasicViewModel, so the session is
                // cleared for the whole activity before the snackbar asks the user to log in
                // again.
                OrderDetailsViewModel.Event.SessionExpired -> {
                    ViewModelProvider(requireActivity()).get(BasicViewModel::class.java).logout()
                    val toolbarView = (activity as WebApiViewProvider).snackBarBaseView()
                    TSnackBarHelper.show(toolbarView, R.string.basicNeedToLogin)
                }
            }
        }

        viewModel.message.observe(viewLifecycleOwner) { TSnackBarHelper.show(requireView(), it) }

        // A true value restarts the payment flow. Inside startPayment the form branch is skipped
        // while shouldReload is true, so this path ends on the generic payment screen unless one
        // of the two snackbar checks applies first.
        viewModel.shouldReload.observe(viewLifecycleOwner) { shouldReload ->
            if (shouldReload) {
                startPayment(orderId, orderToken)
            }
        }
    }

    /**
     * The helper's order id and token are cleared before each attempt. The checks run in order,
     * and the first match wins: APPLE_PAY only shows a snackbar; BLIK needs more than 1.0, so 1.0
     * is refused and 1.01 goes on; the PayPo bank under BANK_P24 opens the form; anything else
     * opens OrderPaymentActivity.
     */
    private fun startPayment(orderId: Int, orderToken: String) {
        paymentHelper.orderId = null
        paymentHelper.token = null

        // In paymentEkp builds the amount still left to pay is charged, otherwise the order total;
        // with no cached summary the amount is 0.0.
        val amount = if (TestModeConfig.paymentEkp) {
            summary?.sumAmountLeftToPay ?: 0.0
        } else {
            summary?.sumOrder ?: 0.0
        }

        if (footer?.payment?.typeId == PaymentType.APPLE_PAY.id) {
            val toolbarView = (activity as WebApiViewProvider).snackBarBaseView()
            TSnackBarHelper.show(toolbarView, R.string.orderDetailsPaymentApplePayNotAllowed)
        } else if (footer?.payment?.typeId == PaymentType.BLIK.id && amount <= 1.0) {
            val toolbarView = (activity as WebApiViewProvider).snackBarBaseView()
            TSnackBarHelper.show(toolbarView, R.string.blikMinimumOrderAmount)
        } else if (footer?.payment?.typeId == PaymentType.BANK_P24.id &&
            footer?.bank?.id == BankId.PayPo.id &&
            viewModel.shouldReload.value != true
        ) {
            // Request code 11 starts the form with an empty field list; the filled fields come
            // back in onActivityResult.
            startActivityForResult(
                PayPoFormActivity.createIntent(requireContext(), arrayListOf()),
                11
            )
        } else {
            // postValue is asynchronous, and it resets the flag before launching, so a later true
            // value is needed for the observer to start payment again.
            viewModel.shouldReload.postValue(false)
            startActivityForResult(
                OrderPaymentActivity.createIntent(requireContext(), orderId, orderToken, amount),
                10
            )
        }
    }

    /**
     * Skips the dialog when the fragment has no context. Pressing OK finishes the host activity,
     * so a load error leaves the screen.
     */
    private fun showLoadError() {
        binding.loadingProgressBar.visibility = View.GONE
        binding.productsList.visibility = View.GONE

        context?.let {
            val dialog = AlertDialog.Builder(it, R.style.AlertDialogCustom)
                .setMessage(R.string.orderDetailsLoadErrorMessage)
                .setPositiveButton(R.string.dialogOk) { _, _ -> activity?.finish() }
                .create()
            dialog.show()
        }
    }

    /**
     * Item order depends on paymentEkp. When it is false the order is: info, status, invoice,
     * delivery, recipient, payment, products, prices, payment address, actions. When it is true:
     * info, status, products, prices, delivery, recipient, payment address, invoice, payment,
     * actions. Status and payment address appear only when present.
     */
    private fun bindOrderDetails(header: OrderHistoryHeader, model: OrderDetailsModel) {
        val items = mutableListOf<OrderDetailsItem>()
        val isLoggedIn = viewModel.loginHelper.isLoged

        binding.loadingProgressBar.visibility = View.GONE
        binding.productsList.visibility = View.VISIBLE

        // The fields are cached before the items are built, so dialogs and payment started from
        // these items read this order's data.
        this.header = header
        this.footer = model.footer
        this.summary = model.summary
        this.statusHistory = model.statusHistory

        val footer = model.footer
        val summary = model.summary
        val cartItems = model.cartItems
        val shopInformation = model.shopInformation

        // GENERAL ORDER INFORMATION
        items.addAll(
            listOf(
                OrderDetailsItem.OrderInfoItem(header, model)
            )
        )

        // This reads the field assigned just above, so it is this model's history; a null history
        // adds no status item.
        statusHistory?.let { items.add(OrderDetailsItem.OrderStatusItem(it)) }

        if (!TestModeConfig.paymentEkp) {
            // CONDITIONALLY VISIBLE CUSTOMER DATA INFORMATION
            items.addAll(
                listOf(
                    OrderDetailsItem.OrderInvoiceItem(footer),
                    OrderDetailsItem.OrderDeliveryMethodItem(footer, shopInformation),
                    OrderDetailsItem.OrderRecipientItem(footer, isLoggedIn),
                    OrderDetailsItem.OrderPaymentItem(summary, header, footer, isLoggedIn, this::changePaymentType)
                )
            )
        }

        // ALWAYS VISIBLE CUSTOMER DATA INFORMATION
        items.addAll(
            listOf(
                OrderDetailsItem.OrderProductList(cartItems, expanded, object : OnProductActionListener {
                    // Clicks made while the fragment is detached from a context are dropped.
                    override fun onProductClicked(productId: Int) {
                        context?.let { startActivity(ProductActivity.createIntent(it, productId)) }
                    }

                    // Only records the choice for the next rebuild; the list is not rebuilt here.
                    override fun onExpandedChanged(expanded: Boolean) {
                        this@OrderDetailsFragmentV6.expanded = expanded
                    }
                })
            )
        )
        items.add(OrderDetailsItem.OrderPriceContainerItem(header, model))

        if (TestModeConfig.paymentEkp) {
            items.addAll(
                listOf(
                    OrderDetailsItem.OrderDeliveryMethodItem(footer, shopInformation),
                    OrderDetailsItem.OrderRecipientItem(footer, isLoggedIn)
                )
            )
        }

        footer.paymentAddress?.let {
            items.add(OrderDetailsItem.OrderPaymentAddressItem(it))
        }

        if (TestModeConfig.paymentEkp) {
            items.addAll(
                listOf(
                    OrderDetailsItem.OrderInvoiceItem(footer),
                    OrderDetailsItem.OrderPaymentItem(summary, header, footer, isLoggedIn, this::changePaymentType)
                )
            )
        }
        items.add(
            OrderDetailsItem.OrderActionsItem(
                header = header,
                footer = footer,
                listener = object : OrderActionsListener {
                    // Each action reads orderId and orderToken at click time rather than capturing
                    // them when the list is built.
                    override fun onPaymentConfirmClicked() = showPaymentConfirmDialog()
                    override fun onAddAllProductsClicked() = addAllProducts()
                    override fun onPayClicked() = startPayment(orderId, orderToken)
                    override fun onCancelOrderClicked() = showCancelOrderDialog()
                }
            )
        )

        // The adapter is created lazily once, so every bind submits to the same instance and
        // reattaches it to the list.
        adapter.submitList(items)
        binding.productsList.adapter = adapter
    }

    private fun showLoading() {
        binding.loadingProgressBar.visibility = View.VISIBLE
        binding.productsList.visibility = View.GONE
    }

    /**
     * Shows only the info item with a null model. The cached order fields are not touched, and no
     * actions item is added.
     */
    private fun showHeaderOnly(header: OrderHistoryHeader) {
        val items = mutableListOf<OrderDetailsItem>()

        binding.loadingProgressBar.visibility = View.GONE
        binding.productsList.visibility = View.VISIBLE

        items.addAll(
            listOf(
                OrderDetailsItem.OrderInfoItem(header, null)
            )
        )

        adapter.submitList(items)
        binding.productsList.adapter = adapter
    }

    /**
     * A missing int key reads as 0, and a missing token becomes an empty string through orEmpty.
     * The analytics event sends the order id as text.
     */
    override fun initUi() {
        arguments?.let {
            orderId = it.getInt("OrderDetailsFragmentV6:ORDER_ID")
            orderToken = it.getString("OrderDetailsFragmentV6:ORDER_TOKEN").orEmpty()
            orderConfirm = it.getInt("OrderDetailsFragmentV6:ORDER_CONFIRM")
        }

        observeViewModel()

        setHasOptionsMenu(true)

        analyticsHelper.sendEvent(
            "check_shopping_history_details",
            AnalyticsEvents.event_check_shopping_history_details("" + orderId)
        )
    }

    /**
     * Only RESULT_OK is handled. Code 10 reloads the order. Code 11 reads the "listForm" extra and
     * pays with the cached bank and payment ids, using 0 when the footer or either value is
     * missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10 -> viewModel.loadOrder(orderId, orderToken)
                11 -> {
                    @Suppress("UNCHECKED_CAST")
                    val listForm = data?.extras?.get("listForm") as ArrayList<FormField>
                    viewModel.payWithForm(
                        formValues = listForm,
                        orderId = orderId,
                        token = orderToken,
                        bankId = footer?.bank?.id ?: 0,
                        paymentId = footer?.payment?.typeId ?: 0
                    )
                }
            }
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater instead of the parameter and does not attach
     * the view to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OrderDetailsV6Binding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Runs on every resume, so coming back from the payment or product screens reloads the order.
     * For example, orderConfirm 2 with no message yet calls loadOrderWithStatus(orderId,
     * orderToken, 2); once a message is set, later resumes use plain loadOrder.
     */
    override fun onResume() {
        super.onResume()
        if ((orderConfirm == 1 || orderConfirm == 2) && viewModel.message.value.isNullOrEmpty()) {
            viewModel.loadOrderWithStatus(orderId, orderToken, orderConfirm)
        } else {
            viewModel.loadOrder(orderId, orderToken)
        }
    }

    /**
     * Flips expanded and notifies the view model in both branches.
     */
    private val toggleListener: (View) -> Unit = {
        if (expanded) {
            expanded = false
            viewModel.notifyExpandedChanged()
        } else {
            expanded = true
            viewModel.notifyExpandedChanged()
        }
    }

    /**
     * In-shop delivery returns the target point's shop number as text, which is "null" when the
     * footer or target point is missing. The Inpost id has a fixed label, and DPD, FedEx and
     * Courier share one label. Any other id, with null treated as 0, uses the toString of
     * DeliveryType.getById.
     */
    private fun getDeliveryLabel(deliveryId: Int?): String {
        return when (deliveryId) {
            DeliveryType.InShop.id -> footer?.targetPoint?.shopNumber.toString()
            DeliveryType.Inpost.id -> "Paczkomat"
            DeliveryType.DPD.id,
            DeliveryType.FedEx.id,
            DeliveryType.Courier.id -> "Kurier"
            else -> DeliveryType.getById(deliveryId ?: 0).toString()
        }
    }
}
