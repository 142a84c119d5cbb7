package pl.com.ralmetra.centauros.takeAndGo.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basket.model.Discount
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.databinding.FragmentTakeAndGoPaymentBinding
import pl.com.ralmetra.centauros.orderPayment.ralmetraGo.activity.OrderPaymentPendingActivity
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoPriceHolderItem
import pl.com.ralmetra.centauros.takeAndGo.invoice.adapter.TakeAndGoEInvoiceAdapter
import pl.com.ralmetra.centauros.takeAndGo.payment.adapter.TakeAndGoDiscountAdapter
import pl.com.ralmetra.centauros.takeAndGo.payment.adapter.TakeAndGoPaymentMethodsAdapter
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoCheckoutPaymentItems
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoDiscountViewType
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentGroup
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem
import pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel.TakeAndGoPaymentViewModel
import pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel.summaryRgoReloadDiscount

/**
 * The scan-and-go checkout: the payment methods (card, BLIK, BLIK one click, Google Pay), the
 * price with its discounts, the e-invoice data and the pay button. Paying saves the order and
 * opens the payment screen for it.
 */
@AndroidEntryPoint
class TakeAndGoPaymentFragment : Hilt_TakeAndGoPaymentFragment() {

    lateinit var binding: FragmentTakeAndGoPaymentBinding

    /** Shared with TakeAndGoPaymentsActivity, which fills the summary and the shop. */
    val viewModel: TakeAndGoPaymentViewModel by lazy {
        TakeAndGoPaymentBindViewModel(this).invoke() as TakeAndGoPaymentViewModel
    }

    private val paymentAdapter by lazy { TakeAndGoPaymentMethodsAdapter(TakeAndGoPaymentPaymentListener(this)) }

    private val discountAdapter by lazy { TakeAndGoDiscountAdapter(TakeAndGoPaymentDiscountActionListener(this), "Rabat") }

    private val eInvoiceAdapter by lazy { TakeAndGoEInvoiceAdapter(TakeAndGoPaymentEInvoiceListener(this)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTakeAndGoPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        binding.recyclerView.adapter = paymentAdapter
        binding.priceAndDiscountRecyclerView.adapter = discountAdapter
        binding.einvoiceRecyclerView.adapter = eInvoiceAdapter

        viewModel.paymentListLiveData.observe(viewLifecycleOwner) { showPayments() }
        viewModel.cardListChangedLiveData.observe(viewLifecycleOwner) { showPayments() }
        viewModel.tokenBlik.observe(viewLifecycleOwner) { showPayments() }
        viewModel.paymentType.observe(viewLifecycleOwner) { payment ->
            showPayments()
            viewModel.progress.value = true
            lifecycleScope.launch { viewModel.summaryRgoReloadDiscount(payment) }
        }
        viewModel.takeAndGoInformation.observe(viewLifecycleOwner) { updateDiscount() }
        viewModel.progress.observe(viewLifecycleOwner) { if (it) binding.progress.show() else binding.progress.hide() }
        viewModel.errorMessage.observe(viewLifecycleOwner) { TSnackBarHelper.showNegative(binding.rootView, it) }
        viewModel.eInvoiceList.observe(viewLifecycleOwner) { holders ->
            eInvoiceAdapter.eInvoiceList = holders.toMutableList()
            eInvoiceAdapter.notifyDataSetChanged()
            if (holders.isEmpty()) showFirstInvoice() else binding.firstAddInvoice.hide()
        }

        binding.firstAddInvoice.setOnClickListener { addNewBillingAddress() }
        binding.payButton.setOnClickListener { pay() }

        viewModel.getPaymentList()
        lifecycleScope.launch { viewModel.getEInvoice() }
    }

    fun selectPayment(payment: TakeAndGoPaymentItem) {
        viewModel.selectPayment(payment)
    }

    /** Shows the whole list again with no method marked, so another one can be chosen. */
    fun changePayment() {
        showPayments(selectedId = null)
    }

    private fun showPayments(selectedId: Int? = viewModel.paymentType.value?.id) {
        val items = viewModel.paymentListLiveData.value.orEmpty().mapNotNull { payment ->
            val isSelected = payment.id == selectedId
            when (TakeAndGoPaymentGroup.getByPaymentGroupId(payment.id)) {
                TakeAndGoPaymentGroup.CARD -> TakeAndGoCheckoutPaymentItems.CardItem(
                    payment, isSelected, viewModel.cardListChangedLiveData.value.orEmpty()
                )
                TakeAndGoPaymentGroup.BLIK -> TakeAndGoCheckoutPaymentItems.BlikItem(viewModel.blikCode, payment, isSelected)
                TakeAndGoPaymentGroup.BLIK_ONE_CLICK -> TakeAndGoCheckoutPaymentItems.BlikOneClickItem(
                    viewModel.blikCode, payment, payment, viewModel.tokenBlik.value == null, isSelected, false
                )
                TakeAndGoPaymentGroup.G_PAY -> TakeAndGoCheckoutPaymentItems.GpayItem(payment, isSelected)
                else -> null
            }
        }
        paymentAdapter.submitList(items)
    }

    /** The total with the discounts, which can be expanded one by one. */
    fun updateDiscount() {
        val information = viewModel.takeAndGoInformation.value ?: return
        val discounts = information.discounts.map { Discount(it.name, it.value, arrayListOf()) }
        binding.lblPrice.text = String.format("%.2f zł", information.totalPrice)
        val holders = mutableListOf<BaseHolder>()
        if (discounts.isNotEmpty()) {
            holders.add(
                TakeAndGoPriceHolderItem(
                    null, information.totalDiscount, information.totalPrice, viewModel.showDiscounts,
                    TakeAndGoDiscountViewType.PROMOTION_CONTROL.ordinal, false
                )
            )
        }
        holders.add(
            TakeAndGoPriceHolderItem(
                null, information.totalDiscount, information.totalPrice, viewModel.showDiscounts,
                TakeAndGoDiscountViewType.PRICE_RALMETRA_GO.ordinal, false,
                discounts.takeIf { viewModel.showDiscounts }
            )
        )
        discountAdapter.updateItems(holders)
    }

    /** Opens the billing data form for a new e-invoice. */
    fun addNewBillingAddress() {
        binding.firstAddInvoice.hide()
        binding.shadowFirstAddInvoice.hide()
        binding.invoiceAddressGroup.show()
    }

    /** Shown when the user has no e-invoice data yet: a single button to add the first one. */
    fun showFirstInvoice() {
        binding.invoiceAddressGroup.hide()
        binding.firstAddInvoice.show()
        binding.shadowFirstAddInvoice.show()
    }

    fun resetError() {
        invoiceInputs().forEach { it.setError(false) }
    }

    fun clearField() {
        invoiceInputs().forEach { it.setValue("") }
    }

    private fun invoiceInputs() = listOf(
        binding.inputFirstName, binding.inputLastName, binding.inputCompanyName, binding.inputNip,
        binding.inputStreet, binding.inputNumber, binding.inputFlat, binding.inputZipCode, binding.inputCity
    )

    private fun pay() {
        val payment = viewModel.paymentType.value
        if (payment == null) {
            TSnackBarHelper.showNegative(binding.rootView, "Wybierz metodę płatności")
            return
        }
        // BLIK pays only with a complete code (the row reports an incomplete one as empty): the row shows its error
        if (TakeAndGoPaymentGroup.BLIK.paymentGroupId == payment.id && viewModel.blikCode.isNullOrEmpty()) {
            binding.recyclerView.findViewById<View>(R.id.holder_checkout_blik_error)?.show()
            return
        }
        viewModel.saveOrder(operatorId = payment.operatorId).observe(viewLifecycleOwner) { operation ->
            when (operation.state) {
                OperationState.WORKING -> binding.progress.show()
                OperationState.SUCCESS -> {
                    binding.progress.hide()
                    openPayment(payment)
                }
                OperationState.FAILED -> {
                    binding.progress.hide()
                    TSnackBarHelper.showNegative(binding.rootView, operation.message)
                }
                else -> binding.progress.hide()
            }
        }
    }

    private fun openPayment(payment: TakeAndGoPaymentItem) {
        val order = viewModel.orderResponse.value ?: return
        val information = viewModel.takeAndGoInformation.value ?: return
        startActivity(
            OrderPaymentPendingActivity.prepareIntent(
                orderResponse = order,
                paymentItem = payment,
                takeAndGoInformation = information,
                shopNumber = viewModel.shopInformation?.shopNumber ?: 0,
                blikCode = viewModel.blikCode,
                cardHelperHolder = viewModel.selectedCardHolder,
                totalPrice = information.totalPrice,
                operatorId = payment.operatorId,
                blikRegisterToken = viewModel.registerTokenBlik,
                blikToken = viewModel.tokenBlik.value
            )
        )
    }
}
