/*
 * Shows the payment options for an order from history and a bottom price summary, passing list
 * clicks on to the shared PaymentHistoryViewModel. Items move from the view model's
 * itemListCheckout into prepareList, which fills the adapter, turns progress off, scrolls to the
 * first item with an error and redraws the summary. The isActiveView and shouldRefresh flags limit
 * rendering and payment refreshes to the time the fragment is attached. showDiscount and
 * showMoreInfo keep the expand state of the discount list and the more-info section between
 * redraws. initUi uses binding, so it needs onCreateView to have run first.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.fragment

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
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPayment
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.adapter.PaymentHistoryAdapter
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.model.PaymentHistoryItems
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.viewModel.PaymentHistoryViewModel
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.takeAndGo.payment.dialog.TakeAndGoAgreementDialog

@AndroidEntryPoint
class PaymentHistoryFragment : Hilt_PaymentHistoryFragment<PaymentHistoryViewModel>() {

    /**
     * Set to true in onAttach and false in onDetach; prepareList and refreshPayment run from the
     * observers only while it is true.
     */
    private var isActiveView = false
    /**
     * Stays false until the card list observer has fired once, and then stays true.
     */
    private var shouldRefresh = false
    private var showDiscount = false
    private var showMoreInfo = false
    override val viewModelClass = PaymentHistoryViewModel::class.java
    lateinit var binding: FragmentPaymentHistoryBinding
    private val promotionAdapter = PromotionAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Built lazily, so the listener that calls viewModel and childFragmentManager is created on
     * first use in initUi, not when the fragment is constructed.
     */
    private val checkoutAdapter by lazy {
        PaymentHistoryAdapter(object : HistoryPaymentListener {
            override fun onClickSelectPayment(payment: GiftCardPayment) {
                viewModel.selectPaymentType(payment)
            }

            override fun onClickChangePayment() {
                viewModel.changePayment()
            }

            override fun onClickSelectPaymentCard(cardToken: CardToken) {
                viewModel.setSelectedPaymentCard(cardToken)
            }

            override fun onClickDeletePaymentCard(cardToken: CardToken) {
                // The card is deleted only from the dialog's confirmClick callback, so cancelling
                // the dialog leaves the card as it is.
                val dialog = CardDeleteConfirmDialog()
                dialog.confirmClick = { viewModel.deletePaymentCard(cardToken) }
                dialog.show(childFragmentManager, "DIALOG")
            }

            override fun onClickAddPaymentCard() {
                // Progress is turned on before another view is requested; prepareList sets it back
                // to false when the next list arrives.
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

            override fun onClickOpenRegulation() {
                val dialog = TakeAndGoAgreementDialog()
                dialog.show(childFragmentManager, "DIALOG")
            }

            override fun onClickEditPayPoAddress() {

            }
        })
    }

    override fun initUi() {
        setObserver()
        binding.recyclerView.adapter = checkoutAdapter
        binding.listPromotion.adapter = promotionAdapter

        // Flips the more-info state and redraws, so later calls to refreshBottomInfo keep whatever
        // the user chose.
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
        // debounce(100) keeps only the last of several emissions arriving within 100 ms, so bursts
        // render once; collection is tied to the view's lifecycleScope.
        viewModel.itemListCheckout.asFlow()
            .debounce(100)
            .onEach {
                if (isActiveView) prepareList(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The first emission is skipped; later card list changes trigger a payment refresh
        viewModel.paymentHistoryModule.paymentCardList.observe(viewLifecycleOwner) { _ ->
            if (shouldRefresh && isActiveView) {
                viewModel.refreshPayment()
            } else {
                shouldRefresh = true
            }
        }
    }

    /**
     * Replaces the whole adapter list, then refreshes the summary, so each new item list also
     * recomputes prices.
     */
    fun prepareList(items: List<PaymentHistoryItems>) {
        checkoutAdapter.submitList(items)
        checkoutAdapter.notifyDataSetChanged()

        viewModel.progressLiveData.postValue(false)
        // indexOfFirst returns -1 when no item has showError, and then no scroll happens; if the
        // items at 1 and 3 have errors, it scrolls to 1.
        val pos = items.indexOfFirst { it.showError }
        if (pos >= 0) {
            binding.recyclerView.smoothScrollToPosition(pos)
        }
        refreshBottomInfo()
    }

    private fun refreshBottomInfo() {
        with(binding) {
            // An arrow at 0 degrees marks an expanded section and 180 degrees a collapsed one; the
            // same rule applies to both sections.
            if (showDiscount) {
                arrowExpand.rotation = 0F
                listPromotion.show()
            } else {
                arrowExpand.rotation = 180F
                listPromotion.hide()
            }

            if (showMoreInfo) {
                arrowMoreInfo.rotation = 0F
                containerMoreInfo.show()
            } else {
                arrowMoreInfo.rotation = 180F
                containerMoreInfo.hide()
            }

            // The payment row is always hidden here, while the products and delivery rows are
            // always shown, with prices from orderHistory.paymentSummary.
            containerPayment.hide()
            priceProducts.text = CurrencyUtils.getPrice(viewModel.orderHistory.paymentSummary.productsCost)
            containerProducts.show()

            priceDelivery.text = CurrencyUtils.getPrice(viewModel.orderHistory.paymentSummary.deliveryCost)
            containerDelivery.show()

            viewModel.orderHistory.paymentSummary.discounts.let { listDiscount ->
                if (listDiscount.isNullOrEmpty().not()) {
                    priceDiscount.text = CurrencyUtils.getDiscountPrice(viewModel.orderHistory.paymentSummary.sumOfDiscount, true)
                    containerDiscount.show()

                    promotionAdapter.submitList(listDiscount?.map {
                        DiscountPromotion(it.value, it.name, null)
                    })
                    promotionAdapter.notifyDataSetChanged()

                    // The click listener is set again on every redraw; it flips showDiscount and
                    // calls this method again to show or hide listPromotion.
                    containerDiscount.setOnClickListener {
                        showDiscount = !showDiscount
                        refreshBottomInfo()
                    }
                } else {
                    containerDiscount.hide()
                }
            }

            // The total comes from the view model's getTotalPrice and is not added up from the
            // rows above.
            totalPrice.text = CurrencyUtils.getPrice(viewModel.getTotalPrice())
        }
    }

    override fun onAttach(context: Context) {
        // The flag is set before super runs, so it is already true when any attach handling in the
        // base class starts.
        isActiveView = true
        super.onAttach(context)
    }

    override fun onDetach() {
        // Once this is false, debounced list emissions that arrive later are dropped instead of
        // being rendered into the detached view.
        isActiveView = false
        super.onDetach()
    }
}
