/*
 * Shows an order's payment screen: a list of payment options from the view model, and a bottom
 * summary of product, delivery, discount and total prices. The view model's item list arrives as a
 * debounced flow and goes through prepareList, which fills the adapter, turns off the progress
 * indicator and then redraws the summary through refreshBottomInfo. Clicks in the payment list are
 * forwarded to the view model, and card deletion waits for a confirmation dialog. The isActiveView
 * flag is set in onAttach and cleared in onDetach, and it gates both list updates and
 * card-list-driven refreshes.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.rgo.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basket.adapters.PromotionAdapter
import pl.com.ralmetra.centauros.basket.model.DiscountPromotion
import pl.com.ralmetra.centauros.checkout.dialog.CardDeleteConfirmDialog
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.databinding.FragmentPaymentHistoryBinding
import pl.com.ralmetra.centauros.orderHistory.details.model.Discount
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.adapter.PaymentHistoryAdapter
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.model.PaymentHistoryItems
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.viewModel.PaymentHistoryViewModel
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.takeAndGo.payment.dialog.TakeAndGoAgreementDialog
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem

@AndroidEntryPoint
class PaymentHistoryFragment : Hilt_PaymentHistoryFragment<PaymentHistoryViewModel>() {

    /**
     * The first paymentCardList delivery only sets this to true; later deliveries call
     * refreshPayment while the fragment is attached.
     */
    private var shouldRefresh = false
    lateinit var binding: FragmentPaymentHistoryBinding
    private var isActiveView: Boolean = false
    /**
     * Expanded states of the promotion list and the more-info section; only refreshBottomInfo
     * reads them, so every toggle must be followed by a call to it.
     */
    private var showDiscount: Boolean = false
    private var showMoreInfo: Boolean = false
    override val viewModelClass = PaymentHistoryViewModel::class.java

    private val promotionAdapter: PromotionAdapter = PromotionAdapter()

    /**
     * Built on first access, which happens when initUi assigns it to the recycler view.
     */
    private val checkoutAdapter: PaymentHistoryAdapter by lazy {
        PaymentHistoryAdapter(object :
            HistoryPaymentListener {

            override fun onClickSelectPayment(payment: TakeAndGoPaymentItem) {
                viewModel.selectedPayment(payment)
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
                // Turns on the progress indicator before posting the value 9 to openView for its
                // observers.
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
                TakeAndGoAgreementDialog().show(childFragmentManager, "DIALOG")
            }

            override fun onClickEditPayPoAddress() {
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPaymentHistoryBinding.inflate(layoutInflater)
        val root: View = binding.root
        return root
    }

    override fun initUi() {
        setObserver()
        binding.apply {
            recyclerView.adapter = checkoutAdapter
            listPromotion.adapter = promotionAdapter
            toPayment.setOnClickListener {
                showMoreInfo = !showMoreInfo
                refreshBottomInfo()
            }
            orderedAndPayment.setOnClickListener {
                viewModel.payOrder()
            }
            clearFocusAllViews(mainView)
        }
    }

    private fun setObserver() {
        // Emissions closer together than 100 ms collapse into the last one, so three updates
        // posted 30 ms apart produce one prepareList call. Collection runs in the view lifecycle
        // scope, and lists that arrive while isActiveView is false are dropped, not queued.
        viewModel.itemListCheckout
            .asFlow()
            .debounce(100L)
            .onEach { paymentList ->
                if(isActiveView) {
                    prepareList(paymentList)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The else branch only arms shouldRefresh, so the first delivery after observing never
        // calls refreshPayment.
        viewModel.paymentHistoryModule.paymentCardList.observe(viewLifecycleOwner) {
            if (shouldRefresh && isActiveView) {
                viewModel.refreshPayment()
            } else {
                shouldRefresh = true
            }
        }
    }

    fun prepareList(items: List<PaymentHistoryItems>) {
        checkoutAdapter.submitList(items)
        // Forces every visible row to rebind after submitList, even when the rows compare as
        // unchanged.
        checkoutAdapter.notifyDataSetChanged()
        viewModel.progressLiveData.postValue(false)
        // Despite its name, this holds the index of the first item with showError; with errors at
        // positions 2 and 5 the list scrolls to 2, and -1 (no errors) skips the scroll.
        val lastErrorInList = items.indexOfFirst {
            it.showError
        }
        if (lastErrorInList >= 0) {
            binding.recyclerView.smoothScrollToPosition(lastErrorInList)
        }
        refreshBottomInfo()
    }

    /**
     * Rebuilds the whole summary from viewModel.orderHistory.paymentSummary on each call, so
     * repeated calls from toggles and list updates give the same result for the same data.
     */
    private fun refreshBottomInfo() {
        binding.apply {
            // A rotation of 0 marks an expanded section and 180 marks a collapsed one, for both
            // arrows.
            if (showDiscount) {
                arrowExpand.rotation = 0f
                listPromotion.show()
            } else {
                arrowExpand.rotation = 180f
                listPromotion.hide()
            }
            if (showMoreInfo) {
                arrowMoreInfo.rotation = 0f
                containerMoreInfo.show()
            } else {
                arrowMoreInfo.rotation = 180f
                containerMoreInfo.hide()
            }
            // containerPayment is hidden on every call, whatever the data holds.
            containerPayment.hide()
            val productsCost: Double = viewModel.orderHistory.paymentSummary.productsCost
            priceProducts.text = CurrencyUtils.getPrice(productsCost)
            containerProducts.show()
            val deliveryCost: Double = viewModel.orderHistory.paymentSummary.deliveryCost
            priceDelivery.text = CurrencyUtils.getPrice(deliveryCost)
            containerDelivery.show()

            val discount: List<Discount>? = viewModel.orderHistory.paymentSummary.discounts
            // A null or empty discount list hides the whole discount row and leaves
            // promotionAdapter's previous contents unchanged.
            if (discount.isNullOrEmpty()) {
                containerDiscount.hide()
            } else {
                val sumOfDiscount: Double = viewModel.orderHistory.paymentSummary.sumOfDiscount
                priceDiscount.text = CurrencyUtils.getDiscountPrice(sumOfDiscount, true)
                containerDiscount.show()
                val promotionBasketList: MutableList<DiscountPromotion> = mutableListOf()
                // Each discount becomes one promotion row with no product list.
                discount.forEach { currentDiscount ->
                    promotionBasketList.add(
                        DiscountPromotion(
                            value = currentDiscount.value,
                            name = currentDiscount.name,
                            products = null
                        )
                    )
                }

                promotionAdapter.submitList(promotionBasketList)
                promotionAdapter.notifyDataSetChanged()

                // The listener is set again on every call; setOnClickListener replaces the
                // previous one, so a click toggles showDiscount once and then rebuilds this
                // section.
                containerDiscount.setOnClickListener {
                    showDiscount = !showDiscount
                    refreshBottomInfo()
                }
            }
            // The total comes from viewModel.totalPrice and is not summed from the product,
            // delivery and discount values shown above.
            totalPrice.text = CurrencyUtils.getPrice(viewModel.totalPrice)
        }
    }

    override fun onAttach(context: Context) {
        // The flag is set before super.onAttach, so list updates are accepted from the moment of
        // attachment.
        isActiveView = true
        super.onAttach(context)
    }

    override fun onDetach() {
        // After detach, further list emissions and card-list changes no longer reach prepareList
        // or refreshPayment.
        isActiveView = false
        super.onDetach()
    }
}
