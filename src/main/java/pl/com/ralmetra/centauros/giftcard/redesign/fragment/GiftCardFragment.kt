/*
 * Runs the gift card checkout screen, made of a RecyclerView whose adapter listener passes user
 * actions to GiftCardViewModel, a total price label and an order button. Updates to the view
 * model's itemList are debounced and drawn by prepareList, which also refreshes the total, scrolls
 * to the first item flagged with an error and hides progress. isActiveView, true between onAttach
 * and onDetach, gates the list render and the payment refresh. shouldRefresh makes the first
 * payment card list emission after initUi do nothing. A layout listener on the window root clears
 * focus when the keyboard looks hidden, and onDestroyView removes it.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.fragment

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.checkout.dialog.CardDeleteConfirmDialog
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.databinding.FragmentGiftCardBinding
import pl.com.ralmetra.centauros.giftcard.model.GiftCardFormField
import pl.com.ralmetra.centauros.giftcard.model.GiftCardImageCard
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPayment
import pl.com.ralmetra.centauros.giftcard.redesign.adapter.GiftCardAdapter
import pl.com.ralmetra.centauros.giftcard.redesign.listener.GiftCardListener
import pl.com.ralmetra.centauros.giftcard.redesign.model.AmountModel
import pl.com.ralmetra.centauros.giftcard.redesign.model.GiftCardItems
import pl.com.ralmetra.centauros.giftcard.redesign.viewModel.GiftCardViewModel
import pl.com.ralmetra.centauros.payment.model.CardToken

@AndroidEntryPoint
class GiftCardFragment : Hilt_GiftCardFragment<GiftCardViewModel, FragmentGiftCardBinding>() {

    override val viewModelClass: Class<GiftCardViewModel> = GiftCardViewModel::class.java

    /**
     * Both observers in setObserver check this, so lists are drawn and payments refreshed only
     * while the fragment is attached.
     */
    private var isActiveView = false

    /**
     * LiveData hands the current value to a new observer, so this flag, reset in initUi, lets that
     * first payment card emission only set it to true; later emissions call refreshPayment.
     */
    private var shouldRefresh = false

    /**
     * Holds the exact instance added in initUi, because removeOnGlobalLayoutListener needs that
     * same object to take it off the window's tree.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Built on first use in initUi; the listener callbacks call into viewModel only when the
     * adapter raises events.
     */
    private val giftCardAdapter by lazy {
        GiftCardAdapter(object : GiftCardListener {
            override fun onSelectGiftCard(card: GiftCardImageCard) {
                viewModel.setSelectedCard(card)
            }

            override fun onSelectAmount(item: AmountModel) {
                viewModel.setSelectedAmount(item)
            }

            override fun onSelectAmount(amount: Int?, valid: Boolean, refresh: Boolean) {
                viewModel.setSelectedAmount(amount, valid, refresh)
            }

            override fun setClearAmount() {
                viewModel.setClearAmount()
            }

            override fun setMessage(text: String, valid: Boolean) {
                viewModel.setMessage(text, valid)
            }

            override fun setSignature(text: String) {
                viewModel.setSignature(text)
            }

            override fun onClickEditContact() {
                // Other callbacks here post 2, 4 and 5 to the same openView, so the number alone
                // tells the actions apart.
                viewModel.openView.postValue(1)
            }

            override fun onClickDeleteContact() {
                viewModel.deleteContact()
            }

            override fun onSuccessAddContact(fields: List<GiftCardFormField>) {
                viewModel.savedContact(fields)
            }

            override fun onErrorAddContact() {

            }

            override fun onSuccessAddBilling(fields: List<GiftCardFormField>) {
                viewModel.savedBilling(fields)
            }

            override fun onErrorAddBilling() {

            }

            override fun onClickEditBilling() {
                viewModel.openView.postValue(2)
            }

            override fun onClickDeleteBilling() {
                viewModel.deleteBilling()
            }

            override fun loadCity(zipCode: String) {
                viewModel.loadCityName(zipCode)
            }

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
                // The card is deleted only if the user confirms; the confirm callback captures
                // this cardToken.
                val dialog = CardDeleteConfirmDialog()
                dialog.confirmClick = {
                    viewModel.deletePaymentCard(cardToken)
                }
                dialog.show(childFragmentManager, "DIALOG")
            }

            override fun onClickAddPaymentCard() {
                // Progress is posted before the openView code, so the indicator is queued first;
                // postValue delivers both on the main thread later.
                viewModel.progressLiveData.postValue(true)
                viewModel.openView.postValue(5)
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
                viewModel.openView.postValue(4)
            }
        })
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentGiftCardBinding.inflate(inflater, container, false)

    @ExperimentalCoroutinesApi
    @FlowPreview
    override fun initUi() {
        // Reset on every initUi, so a recreated view again ignores its first payment card
        // emission.
        shouldRefresh = false
        binding.recyclerView.adapter = giftCardAdapter

        binding.orderedAndPayment.setOnClickListener {
            viewModel.checkOrder()
        }

        // Fills the total at once, since the first itemList render waits out the 100 ms debounce.
        refreshBottomInfo()
        clearFocusAllViews(binding.mainView)
        setObserver()

        val contentView = requireActivity().window.decorView.rootView
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            contentView.getWindowVisibleDisplayFrame(r)

            // Example: root height 2000 and visible frame bottom 1900 give heightDiff 100, not
            // above 300, so focus is cleared; bottom 1200 gives 800 and focus stays.
            val heightDiff = contentView.height - r.bottom
            /* Keyboard counts as shown when it covers more than 15% of the screen */
            if (heightDiff <= contentView.height * 0.15) {
                /* Keyboard is hidden: drop the focus */
                binding.mainView.clearFocus()
            }
        }
        globalLayoutListener = listener
        contentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onDestroyView() {
        globalLayoutListener?.let {
            // Safe calls cover a missing activity or window when the view is torn down.
            activity?.window?.decorView?.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        globalLayoutListener = null
        super.onDestroyView()
    }

    @ExperimentalCoroutinesApi
    @FlowPreview
    private fun setObserver() {

        // Bursts of item list updates within 100 ms collapse into one render of the latest list;
        // the collector stops when the view's lifecycleScope is cancelled.
        viewModel.itemList.asFlow().debounce(100L).onEach { itemList ->
            if (isActiveView) {
                prepareList(itemList)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.paymentModule.paymentCardList.observe(viewLifecycleOwner) {
            if (shouldRefresh && isActiveView) {
                // Runs for each later emission, but only while attached; a detached fragment
                // leaves the flag as it is.
                viewModel.refreshPayment()
            } else {
                shouldRefresh = true
            }
        }
    }

    /**
     * Called by the debounced collector only while isActiveView is true.
     */
    fun prepareList(itemList: List<GiftCardItems>) {
        refreshBottomInfo()
        // The callback runs after the adapter commits the new list, and notifyDataSetChanged then
        // rebinds every row, even rows the diff kept as they were.
        giftCardAdapter.submitList(itemList) {
            giftCardAdapter.notifyDataSetChanged()
        }

        // indexOfFirst gives -1 when no item shows an error, so no scroll happens; an error at
        // index 3 puts item 3 at the top with offset 0.
        val scrollPosition = itemList.indexOfFirst { it.showError }
        if (scrollPosition >= 0) {
            (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                scrollPosition,
                0
            )
        }

        // Runs after every render, with or without errors.
        viewModel.hideAllProgress()
    }

    private fun refreshBottomInfo() {
        // Asks the view model for the order price each time, so every render shows the current
        // total.
        binding.totalPrice.text = CurrencyUtils.getPrice(viewModel.getPriceOrder())
    }

    override fun onAttach(context: Context) {
        // Set before super.onAttach, so the flag is already true when attachment begins.
        isActiveView = true
        super.onAttach(context)
    }

    override fun onDetach() {
        // From here on, debounced list emissions are skipped and payment emissions no longer
        // refresh.
        isActiveView = false
        super.onDetach()
    }
}
