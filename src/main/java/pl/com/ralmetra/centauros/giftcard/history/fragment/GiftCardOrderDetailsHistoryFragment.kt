/*
 * Shows one gift-card order as a RecyclerView list and starts its payment, card-change and cancel
 * flows. initUi attaches the adapter, asks the activity-scoped view model to load the order by id
 * and token, subscribes to its LiveData streams, then loads a BLIK token. Each order-data emission
 * rebuilds the whole list, while a header emission replaces it with a single info row. Payment may
 * first open a BLIK-code or card-selection screen; their results are stored in the view model and
 * republished through onActivityResult. The binding exists only between onCreateView and
 * onDestroyView.
 */
package pl.com.ralmetra.centauros.giftcard.history.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.giftcard.history.acitvity.GiftCardBlikCodeActivity
import pl.com.ralmetra.centauros.giftcard.history.acitvity.GiftCardCardSelectionActivity
import pl.com.ralmetra.centauros.giftcard.history.acitvity.GiftCardChangePaymentActivity
import pl.com.ralmetra.centauros.giftcard.model.GiftCardBank
import pl.com.ralmetra.centauros.giftcard.model.GiftCardHistoryItem
import pl.com.ralmetra.centauros.giftcard.model.GiftCardOrderData
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPaymentGroup
import pl.com.ralmetra.centauros.giftcard.payment.activity.GiftCardPaymentPendingActivity
import pl.com.ralmetra.centauros.order.dialogs.ConfirmDialog
import pl.com.ralmetra.centauros.order.model.OrderHistoryHeader
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.databinding.GiftCardOrderDetailsBinding
import pl.com.ralmetra.centauros.giftcard.history.adapter.GiftCardHistoryAdapter
import pl.com.ralmetra.centauros.giftcard.history.viewHolder.GiftCardOrderActionsViewHolder
import pl.com.ralmetra.centauros.giftcard.history.viewModel.GiftCardOrderDetailsViewModel
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.show

@AndroidEntryPoint
class GiftCardOrderDetailsHistoryFragment : Hilt_GiftCardOrderDetailsHistoryFragment() {

    companion object {
        private const val ORDER_ID_EXTRA = "orderId"
        private const val VOUCHER_TOKEN_EXTRA = "orderToken"

        /**
         * Request codes that onActivityResult matches to tell apart the three screens opened for a
         * result.
         */
        private const val REQ_ENTER_BLIK_CODE = 9
        private const val REQ_CHANGE_PAYMENT = 10
        private const val REQ_CHANGE_CARD = 11

        /**
         * The id and token stored here are read lazily by orderId and orderToken, so every
         * instance must be created through this method.
         */
        fun newInstance(orderId: Int, orderToken: String): GiftCardOrderDetailsHistoryFragment {
            return GiftCardOrderDetailsHistoryFragment().apply {
                arguments = Bundle().apply {
                    putInt(ORDER_ID_EXTRA, orderId)
                    putString(VOUCHER_TOKEN_EXTRA, orderToken)
                }
            }
        }
    }

    /**
     * Non-null only from onCreateView to onDestroyView; each binding!! below relies on being
     * called inside that window.
     */
    private var binding: GiftCardOrderDetailsBinding? = null

    /**
     * Scoped to the host activity, so blikCode and the card helper stay shared with anything else
     * in that activity using the same view model.
     */
    private val viewModel: GiftCardOrderDetailsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(GiftCardOrderDetailsViewModel::class.java)
    }

    private val adapter: GiftCardHistoryAdapter by lazy {
        GiftCardHistoryAdapter()
    }

    /**
     * With no arguments bundle the safe call yields null and the cast to Int throws; a bundle
     * without the key gives 0.
     */
    private val orderId: Int by lazy {
        arguments?.getInt(ORDER_ID_EXTRA) as Int
    }

    /**
     * A missing key makes getString return null, and the cast to String then throws.
     */
    private val orderToken: String by lazy {
        arguments?.getString(VOUCHER_TOKEN_EXTRA) as String
    }

    /**
     * Filled from the change-payment result together with operatorId.
     */
    private var selectedBank: GiftCardBank? = null
    private var operatorId: Int? = null

    /**
     * Observing after loadData loses nothing, because LiveData hands a new observer its latest
     * value.
     */
    override fun initUi() {
        binding!!.recyclerViewDetails.adapter = adapter
        viewModel.loadData(orderId, orderToken)
        observeViewModel()
        viewModel.loadBlikTokenAsync()
    }

    // Whether the gift cards of the order are listed below its header.
    private var expanded: Boolean = true
    /**
     * Flips expanded and asks the view model to refresh; the new value only shows when renderItems
     * next runs and decides whether to add product rows.
     */
    private val clickListener: (view: View) -> Unit = {
        if (expanded) {
            expanded = false
            viewModel.refreshOrderData()
        } else {
            expanded = true
            viewModel.refreshOrderData()
        }
    }

    private fun observeViewModel() {
        viewModel.getOrderData().observe(viewLifecycleOwner) { order ->
            renderItems(order)
        }

        viewModel.getHeader().observe(viewLifecycleOwner) { header ->
            renderHeader(header)
        }

        viewModel.getMessage().observe(
            viewLifecycleOwner
        ) {
            showError(it)
        }

        // A true value shows the progress dialog and false hides it; renderItems, renderHeader and
        // showError also hide it on their own.
        viewModel.progressLiveData.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }

        viewModel.getOrderEvent().observe(viewLifecycleOwner) { result ->
            startPaymentFlow(result)
        }
    }

    /**
     * Picks one of three screens. Example: group BLIK with an empty blikCode opens the BLIK-code
     * screen, and group CARD with no card helper opens card selection; any other case goes
     * straight to the pending-payment screen.
     */
    private fun startPaymentFlow(result: GiftCardOrderData?) {
        if (result?.historyFooter?.payment?.groupId == GiftCardPaymentGroup.BLIK.paymentGroupId && viewModel.blikCode
                .isEmpty()
        ) {
            startActivityForResult(
                GiftCardBlikCodeActivity.createIntent(requireContext()),
                REQ_ENTER_BLIK_CODE
            )
        } else if (result?.historyFooter?.payment?.groupId == GiftCardPaymentGroup.CARD.paymentGroupId && viewModel.getCardHelper().value == null) {
            startActivityForResult(
                GiftCardCardSelectionActivity.createIntent(requireContext()),
                REQ_CHANGE_CARD
            )
        } else {
            // True only for a BLIK payment when no BLIK token has been loaded and the user is
            // logged in.
            val isBlikForLoggedUser =
                result?.historyFooter?.payment?.groupId == GiftCardPaymentGroup.BLIK.paymentGroupId
                        && viewModel.getBlikTokenLiveData().value == null
                        && viewModel.getLoginHelper().isLoged
            // The !! on group id and operator id throw when result, its footer or its payment is
            // missing, so this branch needs a complete order.
            startActivity(
                GiftCardPaymentPendingActivity.createIntent(
                    requireContext(),
                    orderId,
                    result?.historySummary?.sumOrder,
                    result?.historyFooter?.payment?.groupId!!,
                    result.historyFooter?.payment?.operatorId!!,
                    viewModel.getCardHelper().value,
                    viewModel.blikCode,
                    orderToken,
                    viewModel.getBlikTokenLiveData().value,
                    isBlikForLoggedUser
                )
            )
        }
    }

    /**
     * Rows are always ordered info, products if expanded, price, then contact, receiver and
     * payment for logged-in users, then actions. Example: logged in, expanded, two gift cards
     * gives 1 + 2 + 1 + 3 + 1 = 8 rows; a guest with a collapsed list gets 3.
     */
    private fun renderItems(result: GiftCardOrderData?) {
        val items = mutableListOf<GiftCardHistoryItem>()

        items.add(
            GiftCardHistoryItem.GiftCardOrderInfoItem(
                result?.historyHeader,
                result?.historySummary,
                expanded,
                { view?.let { clickListener(it) } }
            )
        )

        if (expanded) {
            result?.giftCards?.forEach {
                items.add(GiftCardHistoryItem.GiftCardOrderProductsItem(it))
            }
        }

        items.add(
            GiftCardHistoryItem.GiftCardOrderPriceContainerItem(
                result?.historySummary,
            )
        )

        if (viewModel.getLoginHelper().isLoged) {
            items.add(
                GiftCardHistoryItem.GiftCardOrderContactDetailsItem(
                    result?.historyFooter,
                )
            )

            items.add(
                GiftCardHistoryItem.GiftCardOrderDataReceiverItem(
                    result?.historyFooter,
                )
            )

            items.add(
                GiftCardHistoryItem.GiftCardOrderPaymentItem(
                    result?.historySummary,
                    result?.historyHeader,
                    result?.historyFooter,
                    viewModel.getLoginHelper().isLoged
                ) {
                    // Passes the current BLIK token, which is null until loadBlikTokenAsync has
                    // delivered one.
                    startActivityForResult(
                        GiftCardChangePaymentActivity.createIntent(
                            requireContext(),
                            orderId,
                            orderToken,
                            viewModel.getBlikTokenLiveData().value
                        ),
                        REQ_CHANGE_PAYMENT
                    )
                }
            )
        }

        items.add(
            GiftCardHistoryItem.GiftCardOrderActionsItem(
                result?.historyHeader,
                result?.historyFooter,
                object : GiftCardOrderActionsViewHolder.GiftCardOrderActionsListener {
                    // Reuses the same branch logic as the order-event observer, using the order
                    // captured when this list was built.
                    override fun onPayClick() {
                        startPaymentFlow(result)
                    }

                    override fun onCancelClick() {
                        showConfirmDialog()
                    }
                },
                viewModel.getLoginHelper().isLoged
            )
        )

        hideProgressDialog()
        binding!!.recyclerViewDetails.show()
        adapter.submitList(items)
    }

    /**
     * The order is cancelled only when the user confirms the dialog.
     */
    private fun showConfirmDialog() {
        ConfirmDialog()
            .setPositiveListener { _, _ ->
                viewModel.cancelOrder(orderId, orderToken)
            }
            .setMessage(getString(R.string.dow_cancel_order))
            .show(childFragmentManager, "DIALOG")
    }

    /**
     * Always hides progress; a null message shows no snackbar.
     */
    private fun showError(it: String?) {
        hideProgressDialog()
        it?.let {
            TSnackBarHelper.show(requireView(), it)
        }
    }

    /**
     * Replaces the whole list with a single info row that has no summary, so product, price and
     * action rows disappear until order data arrives again.
     */
    private fun renderHeader(header: OrderHistoryHeader?) {

        val items = mutableListOf<GiftCardHistoryItem>()

        items.add(
            GiftCardHistoryItem.GiftCardOrderInfoItem(
                header,
                null,
                expanded,
                { view?.let { clickListener(it) } }
            )
        )
        hideProgressDialog()
        binding!!.recyclerViewDetails.show()
        adapter.submitList(items)
    }

    /**
     * Only RESULT_OK is handled; a cancelled screen leaves blikCode, card helper and bank
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQ_ENTER_BLIK_CODE -> {
                    // The cast throws if the result carries no blik_code string.
                    val codeArg = data?.extras?.getString("blik_code") as String
                    viewModel.blikCode = codeArg
                    viewModel.publishOrderData()
                }

                REQ_CHANGE_PAYMENT -> {
                    selectedBank = data?.extras?.get("selected_bank") as GiftCardBank?
                    operatorId = data?.extras?.getInt("operator_id")

                    // After a payment change the order is reloaded rather than republished, so the
                    // footer reflects the new payment.
                    viewModel.loadData(orderId, orderToken)
                }

                REQ_CHANGE_CARD -> {
                    // A null token, or a missing key, leaves the current card helper and list
                    // untouched.
                    val cardToken = data?.extras?.getSerializable("card_token") as CardToken?
                    if (cardToken != null) {
                        // Copies the token's value, encryption flag and masked number into a
                        // holder, and also keeps the token itself.
                        val cardHelperHolder = CardHelperHolder()
                        cardHelperHolder.cardTokenValue = cardToken.value
                        cardHelperHolder.isCardCrypted = cardToken.crypted
                        cardHelperHolder.cardName = cardToken.cardNumberMasked
                        cardHelperHolder.cardToken = cardToken

                        // Stored before publishOrderData so the later branch check in
                        // startPaymentFlow finds a card helper and does not reopen card selection.
                        viewModel.setCardHelper(cardHelperHolder)
                        viewModel.publishOrderData()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = GiftCardOrderDetailsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment does not keep the destroyed view hierarchy alive while it
        // sits on the back stack.
        binding = null
    }

}
