/*
 * Drives a checkout screen made of a RecyclerView, fed by CheckoutAdapter, and a bottom price
 * summary. Row actions arrive through a CheckoutListener and are forwarded to CheckoutViewModel,
 * either as direct calls or as integer codes posted to openView. The view model's item list is
 * turned into a debounced flow and submitted to the adapter, and each submit also recomputes the
 * summary. Deleting a gift card hides it locally, shows an undo snackbar, and commits or restores
 * the list when that snackbar is dismissed. initUi reads binding, so it relies on onCreateView
 * having inflated it first.
 */
package pl.com.ralmetra.centauros.checkout.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.CheckoutErrorType
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basket.adapters.PromotionAdapter
import pl.com.ralmetra.centauros.checkout.adapters.CheckoutAdapter
import pl.com.ralmetra.centauros.checkout.dialog.CardDeleteConfirmDialog
import pl.com.ralmetra.centauros.checkout.dialog.DeleteGiftCardDialog
import pl.com.ralmetra.centauros.checkout.dialog.InfoDeliveryDialog
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.SavedForm
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutItems
import pl.com.ralmetra.centauros.checkout.model.DeliveryItem
import pl.com.ralmetra.centauros.checkout.model.GiftCardItem
import pl.com.ralmetra.centauros.checkout.viewModels.CheckoutViewModel
import pl.com.ralmetra.centauros.checkoutV6.model.CalendarClickAndCollectItem
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.databinding.FragmentCheckoutBinding
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.payment.model.PaymentTile

@AndroidEntryPoint
class CheckoutFragment : Hilt_CheckoutFragment<CheckoutViewModel>() {

    /**
     * True from onAttach until onDetach; the list and refresh observers check it before touching
     * the view or reloading data.
     */
    private var isActiveView: Boolean = false
    private var activeSnackBar: Snackbar? = null

    override val viewModelClass: Class<CheckoutViewModel> = CheckoutViewModel::class.java

    lateinit var binding: FragmentCheckoutBinding
    /**
     * Left at zero because onCreateView inflates the layout through the generated binding instead.
     */
    override var layoutId: Int = 0

    private val promotionAdapter = PromotionAdapter()
    /**
     * Toggled by tapping the discount row; refreshBottomInfo uses it to show or hide the promotion
     * list and rotate its arrow.
     */
    private var showDiscount = false

    /**
     * Reset to false in initUi, so the first gift card or payment card emission after the view is
     * created only arms it. Later emissions then trigger refreshes, and the saved delivery address
     * observer waits for it as well.
     */
    private var shouldRefresh: Boolean = false

    /**
     * Toggled by the toPayment row; decides whether the extra price breakdown is expanded.
     */
    private var showMoreInfo: Boolean = false

    /**
     * Lazy, so it is built on first use in initUi. The listener reads binding and viewModel only
     * when a callback fires, not when it is constructed.
     */
    private val checkoutAdapter: CheckoutAdapter by lazy {
        CheckoutAdapter(
            lifecycleScope,
            object : CheckoutListener {
                override fun onClickChangeExpandProducts(expand: Boolean) {
                    viewModel.changeExpandProductList()
                }

                override fun onClickSelectDelivery(item: DeliveryItem) {
                    viewModel.selectDelivery(item)
                }

                override fun onClickChangeDelivery() {
                    viewModel.changeDelivery()
                }

                override fun onClickToolTip(item: DeliveryItem) {
                    openInfoDialog(item)
                }

                override fun onClickChangePoint(item: DeliveryItem) {
                    // The current store is recorded before the map request is posted.
                    viewModel.setPreviousStore()
                    viewModel.openMap.postValue(item)
                }

                override fun onClickAddAddressDelivery() {
                    // postValue can be called from any thread, and the integer is interpreted by
                    // whatever observes openView; the other openView posts below work the same
                    // way.
                    viewModel.openView.postValue(5)
                }

                override fun onClickAddressDelivery(form: SavedForm) {
                    viewModel.selectAddressDelivery(form)
                }

                override fun onClickEditAddressDelivery(form: SavedForm) {
                    viewModel.editDeliveryAddress(form)
                }

                override fun onClickDeleteAddressDelivery(id: Int) {
                    viewModel.deleteAddressDelivery(id)
                }

                override fun loadCity(zipCode: String) {
                    binding.mainView.clearFocus()
                    viewModel.loadCityName(zipCode)
                }

                override fun onSuccessAddAddress(fieldList: List<FormField>) {
                    viewModel.addAddressDelivery(fieldList)
                }

                override fun onErrorAddAddress() {
                    viewModel.sendEventCheckoutError(CheckoutErrorType.ADD_ADDRESS_FORM)
                }

                override fun onSuccessAddContact(fieldList: List<FormField>) {
                    viewModel.saveContactDetails(fieldList)
                }

                override fun onErrorAddContact() {
                    viewModel.sendEventCheckoutError(CheckoutErrorType.CHANGE_CONTACT_FORM)
                }

                override fun onClickEditContactDetails(fieldList: List<FormField>) {
                    viewModel.sendEventCheckoutChangeContactInfoBegin()
                    viewModel.openView.postValue(7)
                }

                override fun onClickDeleteContactDetails() {
                    viewModel.deleteContactDetails()
                }

                override fun onClickOpenInvoice() {
                    // Both opening and editing the invoice are gated by canClickInvoice, but only
                    // opening sends the analytics event.
                    if (viewModel.canClickInvoice()) {
                        viewModel.sendEventCheckoutInvoice()
                        viewModel.openView.postValue(8)
                    }
                }

                override fun onClickEditInvoice() {
                    if (viewModel.canClickInvoice()) {
                        viewModel.openView.postValue(12)
                    }
                }

                override fun onClickDeleteInvoice() {
                    viewModel.deleteInvoice()
                }

                override fun onClickSelectPayment(paymentTile: PaymentTile) {
                    viewModel.selectPaymentType(paymentTile)
                }

                override fun onClickChangePayment() {
                    viewModel.changePayment()
                }

                override fun onClickSelectPaymentCard(cardToken: CardToken) {
                    viewModel.setSelectedPaymentCard(cardToken)
                }

                override fun onClickDeletePaymentCard(cardToken: CardToken) {
                    val cardDeleteConfirmDialog = CardDeleteConfirmDialog()
                    // The deletion runs only if the user confirms in the dialog; dismissing it
                    // without confirming leaves the card saved.
                    cardDeleteConfirmDialog.confirmClick = {
                        viewModel.deletePaymentCard(cardToken)
                    }
                    cardDeleteConfirmDialog.show(childFragmentManager, "DIALOG")
                }

                override fun onClickAddPaymentCard() {
                    viewModel.openView.postValue(9)
                }

                override fun setCodeBlik(code: String) {
                    viewModel.setCodeBlik(code)
                }

                override fun setActionTypeBlikOneClick(isNewBankConnected: Boolean) {
                    viewModel.setActionTypeBlikOneClick(isNewBankConnected)
                }

                override fun setAgreements(agreements: OrderAgreement) {
                    viewModel.setAgreement(agreements)
                }

                override fun onClickEditPayPoAddress() {
                    viewModel.openView.postValue(11)
                }

                override fun onSendInvoice(send: Boolean) {
                    viewModel.setSendInvoice(send)
                }

                override fun onClickExpendNotAvailableProduct() {
                    viewModel.sendEventCheckoutShowNotAvailable()
                }

                override fun onClickAddNewGiftCard() {
                    viewModel.openView.postValue(13)
                }

                override fun onClickGiftCard(card: GiftCardItem) {
                    viewModel.selectedPaymentGiftCard(card)
                }

                override fun onClickDeleteGiftCard(card: GiftCardItem) {
                    val deleteGiftCardDialog = DeleteGiftCardDialog()
                    // Confirming does not delete at once; it starts the undoable removal in
                    // actionDeleteCard.
                    deleteGiftCardDialog.confirmClick = {
                        actionDeleteCard(card)
                    }
                    deleteGiftCardDialog.show(parentFragmentManager, "DIALOG")
                }

                override fun onClickMultiPayment(isActive: Boolean) {
                    viewModel.setMultiPayment(isActive)
                }

                override fun onCalendarDay(deliveryDateItem: CalendarClickAndCollectItem) {
                    viewModel.setCalendarDay(deliveryDateItem)
                }

                override fun onClickChangeCalendarDay() {
                    viewModel.clearCalendarDay()
                }
            }
        )
    }

    /**
     * Stays true unless the snackbar's undo action runs, which sets it to false; the dismiss
     * callback reads it to decide between committing and restoring.
     */
    private var removalPending: Boolean = true

    fun actionDeleteCard(removedCard: GiftCardItem) {
        removalPending = true
        // Snapshot taken before the local removal so the list can be written back; an empty list
        // is used if the LiveData holds no value yet.
        val saveListBeforeRemove: List<GiftCardItem> = viewModel.paymentModule.giftCardList.value ?: listOf()
        // The card is hidden locally first; the removal is committed when the snackbar goes away
        // unless the user chose to undo it.
        viewModel.paymentModule.removeGiftCardLocal(removedCard)
        activeSnackBar = TSnackBarHelper.showPositiveWithCallback(
            binding.root,
            getString(R.string.delete_card_info),
            getString(R.string.action_return),
            {
                removalPending = false
            },
            object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // Dismissals caused by the action button are ignored here. Any other
                    // dismissal, such as a timeout, swipe, replacement or the dismiss in
                    // onDestroyView, commits a still-pending removal and sends its event, or else
                    // restores the snapshot.
                    if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                        if (removalPending) {
                            viewModel.sendEventCheckoutRemoveGitCard(removedCard.cardId)
                            viewModel.paymentModule.removedGiftCard(removedCard)
                        } else {
                            viewModel.paymentModule.setGiftCardList(saveListBeforeRemove)
                        }
                    }
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here fires the callback with a non-action event, so a pending gift card
        // removal is committed rather than left hidden when the view goes away.
        activeSnackBar?.dismiss()
        activeSnackBar = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCheckoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {

        // Cleared on every view creation so the list observers registered in setObserver treat
        // their first emission as arming, not as a change.
        shouldRefresh = false
        viewModel.analyticsInfoCheckout.changeEffect = null
        binding.recyclerView.adapter = checkoutAdapter
        binding.listPromotion.adapter = promotionAdapter

        binding.toPayment.setOnClickListener {
            showMoreInfo = !showMoreInfo
            refreshBottomInfo()
        }

        binding.orderedAndPayment.setOnClickListener {
            viewModel.checkOrder()
        }

        clearFocusAllViews(binding.mainView)
        setObserver()
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the summary when the screen returns, because the view model's prices may have
        // changed while it was paused.
        refreshBottomInfo()
    }

    override fun onAttach(context: Context) {
        isActiveView = true
        super.onAttach(context)
    }

    override fun onDetach() {
        isActiveView = false
        super.onDetach()
    }

    private fun setObserver() {

        // Posts that arrive within 100 ms of each other collapse into the latest one. For example,
        // lists posted at 0, 40 and 80 ms produce a single prepareList call with the third list at
        // about 180 ms. Collection stops with the view lifecycle.
        viewModel.itemListCheckout.asFlow()
            .debounce(100)
            .onEach {
                if (isActiveView) { prepareList(it) }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A saved delivery address reloads all checkout data, but only once shouldRefresh is armed
        // and the fragment is attached.
        viewModel.saveDeliveryAddress.observe(viewLifecycleOwner) {
            if (shouldRefresh && isActiveView) {
                viewModel.refreshData()
            }
        }

        // The first emission only arms the refresh; later changes reload the payment section.
        viewModel.paymentModule.giftCardList.observe(viewLifecycleOwner) {
            // Gift card changes reload the payment section only while multi-payment is active;
            // otherwise the flag is simply set, even if it was already true.
            if (shouldRefresh && isActiveView && viewModel.paymentModule.isActiveMultiPayment) {
                viewModel.refreshPayment()
            } else {
                shouldRefresh = true
            }
        }

        // Unlike gift cards, card token changes refresh payment regardless of multi-payment.
        viewModel.paymentModule.paymentCardList.observe(viewLifecycleOwner) {
            if (shouldRefresh && isActiveView) {
                viewModel.refreshPayment()
            } else {
                shouldRefresh = true
            }
        }
    }

    /**
     * Updates the summary first, then submits the list. When the diff is committed, it forces a
     * full rebind and hides the progress keyed "updateStateCell". Finally it scrolls to the first
     * row flagged with an error; for flags at positions 3 and 7 it scrolls to 3, and indexOfFirst
     * gives -1 when none exist, so no scroll happens.
     */
    fun prepareList(itemList: List<CheckoutItems>) {
        refreshBottomInfo()
        checkoutAdapter.submitList(itemList) {
            checkoutAdapter.notifyDataSetChanged()
            viewModel.hideProgress("updateStateCell")
        }

        var scrollToPosition = itemList.indexOfFirst { it.showError }
        if (scrollToPosition >= 0) {
            binding.recyclerView.smoothScrollToPosition(scrollToPosition)
        }
    }

    /**
     * Rebuilds every row of the bottom summary from the view model's current prices and the two
     * expand flags. Rows with nothing to show are hidden rather than left at stale values.
     */
    private fun refreshBottomInfo() {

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

        val moreInfo = viewModel.getMoreInfo()
        val priceDelivery = viewModel.getPriceDelivery()
        val pricePayment = viewModel.getPricePayment()

        val promotionGiftCard = viewModel.getAmountPayByGiftCard()

        // A null product total hides the products row and also leaves the final total text
        // unchanged.
        moreInfo.totalPrice?.let {
            binding.priceProducts.text = CurrencyUtils.getPrice(it)
            binding.containerProducts.show()
        } ?: binding.containerProducts.hide()

        // The payment fee row appears only for a positive fee, so zero or negative values hide it.
        if (pricePayment > 0) {
            binding.pricePayment.text = CurrencyUtils.getPrice(pricePayment)
            binding.containerPayment.show()
        } else {
            binding.containerPayment.hide()
        }

        // The delivery row is always visible; its text comes preformatted from the view model.
        binding.priceDelivery.text = viewModel.getPriceDeliveryString()
        binding.containerDelivery.show()

        if (moreInfo.promotion != null && moreInfo.promotion!!.isNotEmpty()) {
            binding.priceDiscount.text = CurrencyUtils.getPrice(moreInfo.discount)
            binding.containerDiscount.show()
            promotionAdapter.submitList(moreInfo.promotion)
            promotionAdapter.notifyDataSetChanged()

            // The listener is set again on every refresh and replaces the previous one, so only
            // one toggle handler is active.
            binding.containerDiscount.setOnClickListener {
                showDiscount = !showDiscount
                refreshBottomInfo()
            }
        } else {
            binding.containerDiscount.hide()
        }

        // The gift card amount is shown as a discount and only when positive.
        if (promotionGiftCard > 0) {
            binding.priceGiftCard.text = CurrencyUtils.getDiscountPrice(promotionGiftCard, true)
            binding.containerGiftCard.show()
        } else {
            binding.containerGiftCard.hide()
        }

        moreInfo.totalPrice?.let {
            // Example: a total of 100, delivery 15, payment fee 2 and gift cards 30 give 100 + 15
            // + 2 - 30 = 87.
            val totalFinal = it + priceDelivery + pricePayment - promotionGiftCard
            binding.totalPrice.text = CurrencyUtils.getPrice(totalFinal)
        }
    }

    internal fun openInfoDialog(deliveryItem: DeliveryItem) {
        // The dialog is shown on the parent fragment manager under the tag "DIALOG".
        InfoDeliveryDialog(deliveryItem).show(parentFragmentManager, "DIALOG")
    }
}
