/*
 * Shows the payment step for an existing order: a list of payment options, the order's successful
 * past payments and a bottom summary of product, delivery, payment-fee, discount and total prices.
 * Taps in the list adapter go through an anonymous listener into the view model. The view model
 * then emits a new item list, which the fragment debounces, submits, scrolls to the first item
 * with an error and follows with a redraw of the summary. Two flags, one for the discount list and
 * one for the more-info panel, are flipped by click listeners and applied by refreshBottomInfo.
 * isActiveView follows attach and detach and gates every list update and payment refresh.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basket.adapters.PromotionAdapter
import pl.com.ralmetra.centauros.basket.model.DiscountPromotion
import pl.com.ralmetra.centauros.checkout.dialog.CardDeleteConfirmDialog
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.databinding.FragmentPaymentHistoryBinding
import pl.com.ralmetra.centauros.orderHistory.details.adapter.PaymentsAdapter
import pl.com.ralmetra.centauros.orderHistory.payment.basic.adapter.PaymentHistoryAdapter
import pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.basic.model.PaymentHistoryItems
import pl.com.ralmetra.centauros.orderHistory.payment.basic.viewModel.PaymentHistoryViewModel
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.payment.model.PaymentTile

@AndroidEntryPoint
class PaymentHistoryFragment : Hilt_PaymentHistoryFragment<PaymentHistoryViewModel>() {

    /**
     * Assigned in onCreateView, so reading it before that, as initUi and refreshBottomInfo do,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPaymentHistoryBinding

    /**
     * True only between onAttach and onDetach.
     */
    private var isActiveView = false
    /**
     * Stays false until the card list LiveData delivers its first value, which observers get on
     * registration if one is already set.
     */
    private var shouldRefresh = false
    /**
     * Both panel flags start false, so both panels start collapsed with their arrows at 180
     * degrees.
     */
    private var showDiscount: Boolean = false
    private var showMoreInfo: Boolean = false
    override val viewModelClass: Class<PaymentHistoryViewModel> = PaymentHistoryViewModel::class.java
    private val promotionAdapter = PromotionAdapter()
    private val adapterPayment = PaymentsAdapter(true)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and without the container; the binding
        // root is returned for the framework to attach.
        binding = FragmentPaymentHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Lazy, so the adapter and its listener are built on first use in initUi. Every callback only
     * forwards to the view model or a dialog.
     */
    private val checkoutAdapter: PaymentHistoryAdapter by lazy {
        PaymentHistoryAdapter(object : HistoryPaymentListener {

            override fun onClickSelectPayment(payment: PaymentTile) {
                viewModel.selectPaymentType(payment)
            }

            override fun onClickChangePayment() {
                viewModel.changePayment()
            }

            override fun onClickSelectPaymentCard(cardToken: CardToken) {
                viewModel.setSelectedPaymentCard(cardToken)
            }

            override fun onClickDeletePaymentCard(cardToken: CardToken) {
                // The card is deleted only from the dialog's confirm callback; dismissing the
                // dialog leaves the card in place.
                val dialog = CardDeleteConfirmDialog()
                dialog.confirmClick = {
                    viewModel.deletePaymentCard(cardToken)
                }
                dialog.show(childFragmentManager, "DIALOG")
            }

            override fun onClickAddPaymentCard() {
                // Progress is turned on before the view request is posted; postValue makes both
                // calls usable off the main thread.
                viewModel.progressLiveData.postValue(true)
                viewModel.openView.postValue(9)
            }

            override fun setCodeBlik(code: String) {
                viewModel.setCodeBlik(code)
            }

            override fun setActionTypeBlikOneClick(addNewBank: Boolean) {
                viewModel.setActionTypeBlikOneClick(addNewBank)
            }

            override fun setAgreements(agreement: OrderAgreement) {
                viewModel.setAgreement(agreement)
            }

            override fun onClickEditPayPoAddress() {
                viewModel.openView.postValue(11)
            }
        })
    }

    override fun initUi() {
        // Observers are registered before the adapters are attached, so a list that arrives early
        // is still collected.
        setObserver()
        binding.recyclerView.adapter = checkoutAdapter
        binding.listPromotion.adapter = promotionAdapter

        // Only successful payments are listed; with none, the whole section is hidden and its
        // adapter is never set.
        val list = viewModel.orderHistory.paymentSummary.payments.filter { it.isSuccessPayment }
        if (list.isNotEmpty()) {
            binding.rvPayments.show()
            binding.rvPayments.adapter = adapterPayment
            adapterPayment.submitList(list)
            adapterPayment.notifyDataSetChanged()
        } else {
            binding.rvPayments.hide()
        }
        // Each tap inverts the flag, so two taps return the panel to its first state.
        binding.toPayment.setOnClickListener {
            showMoreInfo = !showMoreInfo
            refreshBottomInfo()
        }
        binding.orderedAndPayment.setOnClickListener {
            viewModel.payOrder()
        }
        clearFocusAllViews(binding.mainView)
    }

    private fun setObserver() {
        // Bursts of list updates within 100 ms collapse into the last one. Updates are dropped
        // while the fragment is not attached. The collection is tied to the view's lifecycleScope,
        // so it stops when the fragment's view is destroyed.
        viewModel.itemListCheckout.asFlow().debounce(100).onEach {
            if (isActiveView) {
                prepareList(it)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The first emission only arms the flag; later card list changes refresh the payment
        viewModel.paymentHistoryModule.paymentCardList.observe(viewLifecycleOwner) {
            if (shouldRefresh && isActiveView) viewModel.refreshPayment()
            else shouldRefresh = true
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun prepareList(items: List<PaymentHistoryItems>) {
        // The full notify after submitList forces every row to rebind, even rows the diff would
        // skip.
        checkoutAdapter.submitList(items)
        checkoutAdapter.notifyDataSetChanged()
        // Ends the progress started in onClickAddPaymentCard or elsewhere once a list is shown.
        viewModel.progressLiveData.postValue(false)
        // indexOfFirst gives -1 when no item has an error, so no scroll happens; with errors at 2
        // and 5 it scrolls to 2.
        items.indexOfFirst { it.showError }.let { pos ->
            if (pos >= 0) binding.recyclerView.smoothScrollToPosition(pos)
        }
        refreshBottomInfo()

    }

    @SuppressLint("StringFormatMatches")
    private fun refreshBottomInfo() {
        // An arrow at 0 degrees marks an expanded panel, and 180 marks a collapsed one.
        if (showDiscount) {
            binding.arrowExpand.rotation = 0f
            binding.listPromotion.show()
        } else {
            binding.arrowExpand.rotation = 180f
            binding.listPromotion.hide()
        }
        if (showMoreInfo) {
            binding.arrowMoreInfo.rotation = 0f
            binding.containerMoreInfo.show()
        } else {
            binding.arrowMoreInfo.rotation = 180f
            binding.containerMoreInfo.hide()
        }
        val paymentPrice = viewModel.getPaymentPrice()
        // A fee of zero or below hides the payment-fee row instead of showing a zero price.
        if (paymentPrice > 0) {
            binding.pricePayment.text = CurrencyUtils.getPrice(paymentPrice)
            binding.containerPayment.show()
        } else {
            binding.containerPayment.hide()
        }
        binding.priceProducts.text = CurrencyUtils.getPrice(viewModel.orderHistory.paymentSummary.productsCost)
        binding.containerProducts.show()

        binding.priceDelivery.text = CurrencyUtils.getPrice(viewModel.orderHistory.paymentSummary.deliveryCost)
        binding.containerDelivery.show()

        val discount = viewModel.orderHistory.paymentSummary.discounts
        // A null and an empty discount list both hide the discount row.
        if (!discount.isNullOrEmpty()) {
            binding.priceDiscount.text =
                CurrencyUtils.getDiscountPrice(viewModel.orderHistory.paymentSummary.sumOfDiscount, true)
            binding.containerDiscount.show()

            val list = discount.map {
                DiscountPromotion(it.value, it.name, null)
            }
            promotionAdapter.submitList(list)
            promotionAdapter.notifyDataSetChanged()
            // The listener is set again on every refresh, but setOnClickListener replaces the old
            // one, so each tap toggles only once.
            binding.containerDiscount.setOnClickListener {
                showDiscount = !showDiscount
                refreshBottomInfo()
            }
        } else {
            binding.containerDiscount.hide()
        }
        // The total comes from the view model and is not summed from the rows shown above.
        binding.totalPrice.text = CurrencyUtils.getPrice(viewModel.getTotalPriceToPay())
    }

    override fun onAttach(context: Context) {
        // Set before super so the flag is already true during the base class's attach handling.
        isActiveView = true
        super.onAttach(context)
    }

    override fun onDetach() {
        // Once the flag is false, debounced list emissions and card list changes are ignored until
        // the fragment attaches again.
        isActiveView = false
        super.onDetach()
    }

}
