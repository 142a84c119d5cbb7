/*
 * Renders the payment step of the checkout list as one RecyclerView row. bind picks a disabled
 * placeholder or the payment list, and bindList feeds two adapters: one for ordinary payment tiles
 * and one for gift cards, split off by type id. refreshGiftCardDetails works out how much the
 * selected cards cover and what is left to pay, then sets which views and error banners show.
 * setStatusCell marks the step header as done or not done. Companion fields hold the gift-card
 * scroll state and a pending card to scroll to, and every instance shares them, so the list keeps
 * its place across rebinds.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders

import android.os.Parcelable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.adapters.GiftCardListAdapter
import pl.com.ralmetra.centauros.checkout.adapters.PaymentsAdapter
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutItems
import pl.com.ralmetra.centauros.checkout.model.GiftCardItem
import pl.com.ralmetra.centauros.checkout.model.GiftCardListItemsModel
import pl.com.ralmetra.centauros.checkout.model.StateCell
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentsCheckoutBinding
import pl.com.ralmetra.centauros.paymentManager.models.PaymentType

/**
 * The binding and both adapters are created once per holder and reused on each bind, so a rebind
 * only resubmits lists and toggles visibility.
 */
class PaymentsCheckoutViewHolder(
    val binding: ViewholderPaymentsCheckoutBinding,
    val listener: CheckoutListener
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = PaymentsAdapter(listener)
    private val giftCardAdapter = GiftCardListAdapter(listener)

    fun bind(item: CheckoutItems.Payments) = binding.run {
        // The generic error appears when there is no message text or the gift card section will
        // not show it. Otherwise a non-empty msgError is shown there by refreshGiftCardDetails.
        if (item.showError) {
            if (item.msgError.isNullOrEmpty() || !item.isSelectedMultiPayment ||
                item.payments.none { paymentTile -> paymentTile.typeId == PaymentType.GIFT_CARD.id }) {
                error.show()
            } else {
                error.hide()
            }
        } else {
            error.hide()
        }

        // Both containers are hidden first, so only the one chosen by stateCell ends up visible.
        // Any other state leaves both hidden.
        containerDisable.hide()
        containerList.hide()

        // Step label is offset by three, e.g. offsetStep 0 shows "3" and offsetStep 1 shows "4".
        // The visible and collapsed headers get the same number.
        val number = item.offsetStep + 3
        stepNumber.text = number.toString()
        stepNumberHide.text = number.toString()

        when (item.stateCell) {
            StateCell.Disable -> bindDisable()
            StateCell.List -> bindList(item)
            else -> {}
        }
    }

    private fun bindDisable() = binding.run {
        containerDisable.show()
    }

    private fun bindList(data: CheckoutItems.Payments) = binding.run {

        recyclerView.adapter = adapter
        giftCardRecyclerView.adapter = giftCardAdapter

        shadowDown.show()

        // Gift card tiles are left out here because they are offered through the checkbox and
        // giftCardRecyclerView instead. notifyDataSetChanged redraws every row even when the
        // submitted list compares equal.
        adapter.submitList(
            data.payments.filter { paymentTile -> paymentTile.typeId != PaymentType.GIFT_CARD.id })
        adapter.notifyDataSetChanged()

        containerList.show()

        // The header starts as done only when multi-payment is on and a second payment is chosen.
        // refreshGiftCardDetails can later set it done when the cards cover the whole total.
        val checkVal = data.isSelectedMultiPayment && data.payment != null

        setStatusCell(checkVal)

        if (data.payments.any { paymentTile -> paymentTile.typeId == PaymentType.GIFT_CARD.id }) {
            containerGiftCard.show()
            errorGiftCard.hide()
            errorGiftCardAdditionalPayment.hide()


            if (data.isSelectedMultiPayment) {
                selectGiftCardCheckBox.setCheckedWithoutListener(true)
                infoSelectedGiftCard.show()
                giftCardRecyclerView.show()
                refreshGiftCardDetails(
                    data.giftCardList ?: emptyList(),
                    data.totalPrice,
                    selectedSecondPayment = data.payment != null,
                    data.msgError
                )
            } else {
                selectGiftCardCheckBox.setCheckedWithoutListener(false)
                infoSelectedGiftCard.hide()
                giftCardRecyclerView.hide()
                giftCardTitleInfoSelectSecondPayment.hide()
                recyclerView.show()
            }
            selectGiftCardCheckBox.onCheckedChange = { isChecked ->
                listener.onClickMultiPayment(isChecked)
            }

            // The extra-card notice needs at least three selected cards, e.g. two selected hides
            // it. A null list counts as none selected.
            if ((data.giftCardList?.filter { it.cardIsSelected } ?: emptyList()).size >= 3) {
                infoMoreCard.show()
            } else {
                infoMoreCard.hide()
            }
            setGiftCardList(data.giftCardList ?: emptyList())
        } else {
            containerGiftCard.hide()
            recyclerView.show()
        }

        // Each scroll saves the layout manager state into the shared parcelable, which
        // setGiftCardList restores on the next bind.
        giftCardRecyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            parcelable = binding.giftCardRecyclerView.layoutManager?.onSaveInstanceState()
        }
    }

    private fun setGiftCardList(giftCardList: List<GiftCardItem>) {
        // Cards come first and an AddGiftCardItem is always appended, so an empty card list still
        // shows a single add entry.
        giftCardAdapter.submitList(ArrayList<GiftCardListItemsModel>().apply {
            addAll(giftCardList)
            add(GiftCardListItemsModel.AddGiftCardItem())
        }) {
            // Runs once the submitted list is committed, forcing a full redraw and a new layout
            // pass.
            giftCardAdapter.notifyDataSetChanged()
            binding.giftCardRecyclerView.requestLayout()
        }

        parcelable?.let { state ->
            binding.giftCardRecyclerView.layoutManager?.onRestoreInstanceState(state)
        }

        scrollToCard?.let { scroll ->
            val index = giftCardList.indexOf(giftCardList.first { it.cardId == scroll.cardId })
            scrollToCard = null
            binding.giftCardRecyclerView.smoothScrollToPosition(index)
        }
    }

    private fun refreshGiftCardDetails(
        giftCardList: List<GiftCardItem>,
        totalPrice: Double,
        selectedSecondPayment: Boolean,
        msgError: String?
    ) = binding.run {

        // Worked example: total 100 with selected balances 30 and 50 gives 80 covered and 20 to
        // pay. Balances 70 and 50 give 120, so to pay is clamped to 0 and covered is shown as 100.
        var sumPaymentCardsValue =
            giftCardList.filter { it.cardIsSelected }.sumOf { giftCard -> giftCard.cardBalance }
        var toPaymentValue = totalPrice - sumPaymentCardsValue

        if (toPaymentValue < 0) {
            toPaymentValue = 0.0
            sumPaymentCardsValue = totalPrice
        }

        // Every dot in the formatted text is replaced with a comma, so the amount shows a decimal
        // comma.
        this.sumPaymentCardsValue.text =
            root.context.getString(R.string.price_component_new_price, sumPaymentCardsValue)
                .replace(".", ",")
        this.toPaymentValue.text =
            root.context.getString(R.string.price_component_new_price, toPaymentValue)
                .replace(".", ",")

        // Three cases: cards selected with money still to pay, cards covering everything, or no
        // card selected.
        if (giftCardList.any { it.cardIsSelected }) {
            if (toPaymentValue > 0) {
                infoSelectedGiftCard.show()
                infoSelectSecondPayment.show()

                // Once a second payment is chosen, the payment list collapses and the border turns
                // flat. Until then the list stays open with a prompt to pick one.
                if (selectedSecondPayment) {
                    recyclerView.hide()
                    giftCardTitleInfoSelectSecondPayment.hide()
                    shadowDown.hide()
                    containerBorder.backgroundColorResource = R.color.base_00_elevation
                } else {
                    recyclerView.show()
                    giftCardTitleInfoSelectSecondPayment.show()
                    shadowDown.show()
                    containerBorder.backgroundDrawable =
                        binding.root.context.getDrawable(R.drawable.background_checkout_view_holder)
                }

            } else {
                infoSelectedGiftCard.show()
                giftCardTitleInfoSelectSecondPayment.hide()
                infoSelectSecondPayment.hide()
                recyclerView.hide()
                // Full coverage marks the step done, overriding the value bindList set before this
                // call.
                setStatusCell(true)
            }
        } else {
            infoSelectedGiftCard.show()
            giftCardTitleInfoSelectSecondPayment.hide()
            infoSelectSecondPayment.hide()
            recyclerView.hide()
        }

        // Inside run, this is msgError. The message goes to the additional-payment banner only
        // when money remains, no second payment is chosen and a card is selected. Otherwise it
        // goes to the general gift card banner.
        msgError.run {
            if (!isNullOrEmpty()) {
                if (toPaymentValue > 0 && !selectedSecondPayment && giftCardList.any { it.cardIsSelected }) {
                    errorGiftCardAdditionalPaymentText.text = this
                    errorGiftCardAdditionalPayment.show()
                } else {
                    errorGiftCardText.text = this
                    errorGiftCard.show()
                }
            } else {
                errorGiftCardAdditionalPayment.hide()
                errorGiftCard.hide()
            }
        }
    }

    /**
     * true shows the check icon with a success-coloured title. false shows the empty icon with the
     * base colour.
     */
    private fun setStatusCell(check: Boolean) = binding.run {
        if (check) {
            paymentCheck.show()
            paymentUncheck.hide()
            title.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.success_600
                )
            )
        } else {
            paymentCheck.hide()
            paymentUncheck.show()
            title.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    pl.com.ralmetra.centauros.R.color.base_700
                )
            )
        }
    }

    companion object {

        /**
         * Companion fields are shared by every holder. scrollToCard is read and cleared by
         * setGiftCardList, and parcelable is written by the scroll listener.
         */
        var scrollToCard: GiftCardItem? = null
        var parcelable: Parcelable? = null

        /**
         * Inflates the row layout into parent and wraps it in the generated binding.
         */
        fun create(parent: ViewGroup, listener: CheckoutListener) = PaymentsCheckoutViewHolder(
            ViewholderPaymentsCheckoutBinding.bind(
                parent.inflateLayout(R.layout.viewholder_payments_checkout)
            ),
            listener
        )
    }
}
