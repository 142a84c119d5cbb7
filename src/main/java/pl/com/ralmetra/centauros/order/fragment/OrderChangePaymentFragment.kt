/*
 * Lets the user change the payment method of an existing order. initUi reads the order id, token,
 * price and gift-card flag from the arguments written by create, starts observing the view model
 * and then asks it to load the order. The OrderLoaded event stores header and footer and filters
 * the tiles into the adapter. Picking a tile rebinds the choose button; once confirmed, the view
 * model emits a payment type that is forwarded to the host activity, or a personal tile that leads
 * to a confirm dialog and a server call.
 */
package pl.com.ralmetra.centauros.order.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import databinding.OrderChangePaymentBinding
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import org.jetbrains.anko.onClick
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDao
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDao
import pl.com.ralmetra.centauros.order.dialogs.ConfirmDialog
import pl.com.ralmetra.centauros.order.model.BankChange
import pl.com.ralmetra.centauros.order.model.OrderHistoryFooter
import pl.com.ralmetra.centauros.order.model.OrderHistoryHeader
import pl.com.ralmetra.centauros.order.model.PaymentMethodType
import pl.com.ralmetra.centauros.order.model.PaymentOnFooter
import pl.com.ralmetra.centauros.payment.adapters.PaymentMethodsRecycleAdapter
import pl.com.ralmetra.centauros.payment.enums.PaymentType
import pl.com.ralmetra.centauros.payment.interfaces.PaymentMethodFragmentActionListener
import pl.com.ralmetra.centauros.payment.interfaces.PaymentTypeActionListener
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.PaymentTile
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import viewmodel.OrderChangePaymentViewModel
import java.text.DecimalFormat
import java.text.NumberFormat
import javax.inject.Inject

@AndroidEntryPoint
class OrderChangePaymentFragment : Hilt_OrderChangePaymentFragment<OrderChangePaymentViewModel>(), PaymentMethodFragmentActionListener {

    @Inject
    public lateinit var paymentDao: PaymentDao

    @Inject
    public lateinit var orderDao: OrderDao

    @Inject
    public lateinit var loginHelper: LoginHelper

    /**
     * Missing arguments leave these as 0, an empty token and false. header and footer stay null
     * until renderOrder sets them, and bindPaymentTiles does nothing before then.
     */
    private var orderId = 0
    private var paymentWithGiftCard = false
    private var header: OrderHistoryHeader? = null
    private var footer: OrderHistoryFooter? = null

    lateinit var binding: OrderChangePaymentBinding
    /**
     * This is set only when the host context implements the interface, and cleared in onDetach so
     * the activity is not held afterwards. Every open and select helper calls it with ?., so
     * without such a host those calls do nothing.
     */
    private var paymentTypeListener: PaymentTypeActionListener? = null
    private var orderToken: String = ""
    private var layoutRes = 0

    /**
     * Created on first use, with this fragment passed as its PaymentMethodFragmentActionListener.
     */
    val paymentMethodsAdapter: PaymentMethodsRecycleAdapter by lazy {
        PaymentMethodsRecycleAdapter(this, context)
    }

    override val layoutId: Int get() = layoutRes

    override val viewModelClass: Class<OrderChangePaymentViewModel> get() = OrderChangePaymentViewModel::class.java

    /**
     * Observers are registered before loadData so that events emitted by the load reach them. The
     * order id and token must be read first, because loadData uses them.
     */
    override fun initUi() {
        val args: Bundle? = arguments

        if (args != null) {
            orderId = args.getInt("OrderChangePaymentFragment:ORDER_ID")
            orderToken = args.getString("OrderChangePaymentFragment:ORDER_TOKEN") ?: ""
            viewModel.setTotalPrice(args.getDouble("OrderChangePaymentFragment:TOTAL_PRICE"))
            paymentWithGiftCard = args.getBoolean("OrderChangePaymentFragment:PAYMENT_WITH_GIFT_CARD")
        }

        observeViewModel()
        viewModel.loadData(orderId, orderToken)

        // This only leaves the screen through the activity's back handling; nothing is saved here.
        binding.buttonFinishAndPay.onClick {
            activity?.onBackPressed()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PaymentTypeActionListener) {
            paymentTypeListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrderChangePaymentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        paymentTypeListener = null
    }

    /**
     * Each selection replaces the choose button's click handler, so confirming always uses the
     * most recently picked tile. The whole list is then redrawn to move the highlight.
     */
    override fun onPaymentMethodSelectedListener(tile: PaymentTile?) {
        viewModel.selectPaymentTile(tile)
        binding.buttonChoose.onClick {
            viewModel.confirmPaymentTile(tile)
        }
        paymentMethodsAdapter.selectedPaymentTile = tile
        paymentMethodsAdapter.notifyDataSetChanged()
    }

    private fun observeViewModel() {
        // The observers use the fragment as lifecycle owner. Each payment type goes to the
        // matching host call.
        viewModel.paymentMethod().observe(this) { paymentMethod ->
            when (paymentMethod) {
                is PaymentMethodType.Banks -> {
                    openBanksFragment(paymentMethod.banks, paymentMethod.paymentTiles)
                }

                is PaymentMethodType.Blik -> {
                    selectBlik(paymentMethod.paymentTile)
                }

                is PaymentMethodType.Card -> {
                    openCardPayment(paymentMethod.paymentTile)
                }

                is PaymentMethodType.Gpay -> {
                    selectGPay(paymentMethod.paymentTile)
                }

                is PaymentMethodType.BlikOneClick -> {
                    selectBlikOneClick(paymentMethod.paymentTile)
                }
            }
        }

        // A personal tile is not passed to the host; it asks for confirmation in a dialog instead.
        viewModel.personalTile().observe(this) { tile ->
            selectPersonal(tile)
        }

        // OrderLoaded shows the content the same way HideLoading does, then renders the order.
        viewModel.viewEvents().observe(this) { event ->
            when (event) {
                OrderChangePaymentViewModel.Event.HideLoading -> hideLoading()
                OrderChangePaymentViewModel.Event.ShowLoading -> showLoading()
                is OrderChangePaymentViewModel.Event.OrderLoaded -> renderOrder(event.state)
            }
        }
    }

    /**
     * Needs both header and footer, so it depends on renderOrder having assigned them first.
     */
    private fun bindPaymentTiles(paymentTiles: List<PaymentTile>) {
        val filteredPaymentTiles = mutableListOf<PaymentTile>()
        val currentFooter = footer
        val currentHeader = header

        if (currentFooter == null || currentHeader == null) {
            return
        }

        // Keep only the tiles usable for this order, one tile per group
        for (paymentTile in paymentTiles) {
            // A PERSONAL tile needs header.isChangePaymentTypeEnabled, and every other type needs
            // footer.isEditableBank.
            if (paymentTile.typeId == PaymentType.PERSONAL.id && !currentHeader.isChangePaymentTypeEnabled
                    || paymentTile.typeId != PaymentType.PERSONAL.id && !currentFooter.isEditableBank) {
                continue
            }

            // BLIK one-click is offered only with a stored BLIK code and, as checked below, a
            // logged-in user.
            if (paymentTile.typeId == PaymentType.BLIK_ONE_CLICK.id &&
                    viewModel.paymentHelper.blikCode() == null) {
                continue
            }

            if (paymentTile.typeId == PaymentType.APPLE_PAY.id) {
                continue
            }

            if (paymentTile.typeId == PaymentType.BLIK_ONE_CLICK.id && !loginHelper.isLoged) {
                continue
            }

            if (paymentTile.typeId == PaymentType.PERSONAL.id && paymentWithGiftCard) {
                continue
            }

            // A paid personal method without free delivery shows its surcharge in the name, which
            // is changed in place. With DecimalFormat("0.#"), a price of 2.5 gives "X (+2.5 zł)"
            // and 5.0 gives "X (+5 zł)".
            if (paymentTile.typeId == PaymentType.PERSONAL.id && paymentTile.price != 0.0) {
                currentFooter.payment?.let { payment: PaymentOnFooter ->
                    if (!payment.isFreeDelivery) {
                        val format: NumberFormat = DecimalFormat("0.#")
                        paymentTile.name = paymentTile.name + " (+" + format.format(paymentTile.price) + " zł)"
                    }
                }
            }

            // Only the first tile of each groupId is kept, in input order. For groups [1, 1, 2],
            // the first and third tiles survive.
            var tileExist = false

            for (filteredPaymentTile in filteredPaymentTiles) {
                if (filteredPaymentTile.groupId == paymentTile.groupId) {
                    tileExist = true
                }
            }

            if (!tileExist) {
                filteredPaymentTiles += paymentTile
            }
        }

        // The selection is set before the tiles so that the first draw already highlights the view
        // model's current choice.
        paymentMethodsAdapter.selectedPaymentTile = viewModel.selectedPaymentTile()
        paymentMethodsAdapter.setPaymentTiles(filteredPaymentTiles)
        binding.paymentRecycler.adapter = paymentMethodsAdapter
    }

    /**
     * Both lists are passed on as new ArrayList copies.
     */
    private fun openBanksFragment(banks: List<Bank>, paymentTiles: List<PaymentTile>) {
        paymentTypeListener?.showBanksFragment(ArrayList(banks), ArrayList(paymentTiles))
    }

    private fun openCardPayment(paymentTile: PaymentTile) {
        paymentTypeListener?.onCardSelected(
            selectedPaymentTile = paymentTile
        )
    }

    private fun showLoading() {
        binding.apply {
            loading.show()
            paymentRecycler.hide()
            textView20.hide()
            buttonChoose.hide()
            buttonFinishAndPay.hide()
        }
    }

    private fun hideLoading() {
        binding.apply {
            loading.hide()
            paymentRecycler.show()
            textView20.show()
            buttonChoose.show()
            buttonFinishAndPay.show()
        }
    }

    private fun renderOrder(state: OrderChangePaymentViewModel.OrderState) {
        binding.apply {
            loading.hide()
            paymentRecycler.show()
            textView20.show()
            buttonChoose.show()
            buttonFinishAndPay.show()
        }

        // header and footer are stored before the tiles are bound, because the filter reads them.
        header = state.header
        footer = state.footer
        state.paymentTiles?.let(::bindPaymentTiles)
    }

    private fun selectBlik(paymentTile: PaymentTile) {
        paymentTypeListener?.selectBlik(paymentTile)
    }

    private fun selectBlikOneClick(paymentTile: PaymentTile) {
        paymentTypeListener?.selectBlikOneClick(paymentTile)
    }

    private fun selectGPay(paymentTile: PaymentTile) {
        paymentTypeListener?.selectGPay(paymentTile)
    }

    /**
     * Confirming sends the login token, order id and order token to orderHistoryChangePayment.
     * PaymentChangeCallback leaves the screen on success. The dialog is shown in the child
     * fragment manager under the tag "DIALOG".
     */
    private fun selectPersonal(personalPaymentTile: PaymentTile) {
        ConfirmDialog()
                .setPositiveListener { _, _ ->
                    val bankChange = BankChange().apply { paymentTypeId = personalPaymentTile.typeId }
                    orderDao
                            .orderHistoryChangePayment(loginHelper.token(), orderId, orderToken, 2)
                            .enqueue(PaymentChangeCallback(this, activity))
                }
                .setMessage(getString(2131953094))
                .show(childFragmentManager, "DIALOG")
    }

    companion object {
        /**
         * These keys must match the ones initUi reads. By default the price is 0.0 and there is no
         * gift card.
         */
        fun create(orderId: Int, orderToken: String, totalPrice: Double = 0.0,
                   paymentWithGiftCard: Boolean = false): OrderChangePaymentFragment {
            val fragment = OrderChangePaymentFragment()

            val args = Bundle().apply {
                putInt("OrderChangePaymentFragment:ORDER_ID", orderId)
                putString("OrderChangePaymentFragment:ORDER_TOKEN", orderToken)
                putDouble("OrderChangePaymentFragment:TOTAL_PRICE", totalPrice)
                putBoolean("OrderChangePaymentFragment:PAYMENT_WITH_GIFT_CARD", paymentWithGiftCard)
            }

            fragment.arguments = args
            return fragment
        }
    }
}
