/*
 * Shows one gift card order as a RecyclerView of GiftCardHistoryItem rows. getItemViewType sorts
 * items into four view types and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder binds the actions, contact and payment rows itself, while bindInformation fills
 * the shared information layout for the order, product, price and receiver rows. Taps reach the
 * screen only through the listeners carried by the items. Lists are diffed with DIFF_CALLBACK.
 */
package pl.com.ralmetra.centauros.giftcard.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.databinding.GiftCardOrderActionsBinding
import pl.com.ralmetra.centauros.databinding.ItemGiftCardContactDetailsBinding
import pl.com.ralmetra.centauros.databinding.ViewholderOrderHistoryInformationBinding
import pl.com.ralmetra.centauros.databinding.ViewholderOrderHistoryPaymentBinding
import pl.com.ralmetra.centauros.giftcard.history.viewHolder.GiftCardOrderActionsViewHolder
import pl.com.ralmetra.centauros.giftcard.model.GiftCardHistoryItem
import pl.com.ralmetra.centauros.order.model.OrderHistoryFooter
import pl.com.ralmetra.centauros.shipping.enums.FieldType

/**
 * The rows of a gift card order's details: the order itself (a tap folds or unfolds its cards), its
 * cards, the price, contact and receiver data, the payment (a tap changes it) and the actions.
 */
class GiftCardHistoryAdapter : ListAdapter<GiftCardHistoryItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    class InformationViewHolder(val binding: ViewholderOrderHistoryInformationBinding) : RecyclerView.ViewHolder(binding.root)
    class ContactViewHolder(val binding: ItemGiftCardContactDetailsBinding) : RecyclerView.ViewHolder(binding.root)
    class PaymentViewHolder(val binding: ViewholderOrderHistoryPaymentBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Any item that is not an actions, contact or payment item shares the information layout, and
     * bindInformation tells those items apart by type again.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is GiftCardHistoryItem.GiftCardOrderActionsItem -> ITEM_ACTIONS
        is GiftCardHistoryItem.GiftCardOrderContactDetailsItem -> ITEM_CONTACT
        is GiftCardHistoryItem.GiftCardOrderPaymentItem -> ITEM_PAYMENT
        else -> ITEM_INFORMATION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_ACTIONS -> GiftCardOrderActionsViewHolder(GiftCardOrderActionsBinding.inflate(inflater, parent, false))
            ITEM_CONTACT -> ContactViewHolder(ItemGiftCardContactDetailsBinding.inflate(inflater, parent, false))
            ITEM_PAYMENT -> PaymentViewHolder(ViewholderOrderHistoryPaymentBinding.inflate(inflater, parent, false))
            else -> InformationViewHolder(ViewholderOrderHistoryInformationBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The casts hold because getItemViewType and onCreateViewHolder pair each item type with its
     * holder, so a new item type needs a matching branch in all three methods.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is GiftCardHistoryItem.GiftCardOrderActionsItem -> (holder as GiftCardOrderActionsViewHolder).bind(item)
            is GiftCardHistoryItem.GiftCardOrderContactDetailsItem -> with((holder as ContactViewHolder).binding) {
                // A missing footer, shipping or form gives an empty list, so both fields show
                // empty text. The phone comes from the first field that is either mobile or
                // any-phone, whichever appears first in the form.
                val fields = item.footer?.shipping?.form.orEmpty()
                txtContactDetailsEmail.text = fields.firstOrNull { it.fieldType == FieldType.EMAIL }?.value.orEmpty()
                txtContactDetailsPhone.text = fields.firstOrNull {
                    it.fieldType == FieldType.PHONE_MOBILE || it.fieldType == FieldType.PHONE_ANY
                }?.value.orEmpty()
            }
            is GiftCardHistoryItem.GiftCardOrderPaymentItem -> with((holder as PaymentViewHolder).binding) {
                title.setText(R.string.payment_title_gift_card)
                paymentName.text = item.footer?.payment?.nameForDetails.orEmpty()
                // A missing summary shows 0.0 formatted by CurrencyUtils.
                paymentValue.text = CurrencyUtils.format(item.summary?.sumOrder ?: 0.0)
                // Computed at bind time. The click listener is set on every bind but calls the
                // item's listener only when the user is logged in and the header enables a payment
                // change; a null header counts as disabled.
                val changeable = item.isLogged && item.orderHeaderData?.isChangePaymentTypeEnabled == true
                root.setOnClickListener { if (changeable) item.listener() }
            }
            else -> bindInformation((holder as InformationViewHolder).binding, item)
        }
    }

    private fun bindInformation(binding: ViewholderOrderHistoryInformationBinding, item: GiftCardHistoryItem) = with(binding) {
        // A recycled holder may still carry an order row's click listener, so it is cleared first,
        // and only the order info branch sets a listener again.
        root.setOnClickListener(null)
        when (item) {
            is GiftCardHistoryItem.GiftCardOrderInfoItem -> {
                title.text = item.orderHeaderData?.statusName.orEmpty()
                // A null date or summary is skipped rather than left as a blank line. A date and a
                // sum of 25.0 give two lines: the date, then 25.0 as formatted by CurrencyUtils.
                information.text = listOfNotNull(
                    item.orderHeaderData?.createdOnDate,
                    item.orderHistorySummary?.let { CurrencyUtils.format(it.sumOrder) }
                ).joinToString("\n")
                root.setOnClickListener { item.listener() }
            }
            is GiftCardHistoryItem.GiftCardOrderProductsItem -> {
                title.text = item.giftCards?.name.orEmpty()
                // Quantity 2 and value 50.0 give "2 x " followed by 50.0 formatted by
                // CurrencyUtils, and missing gift cards give empty text.
                information.text = item.giftCards?.let { "${it.quantity} x ${CurrencyUtils.format(it.value)}" }.orEmpty()
            }
            is GiftCardHistoryItem.GiftCardOrderPriceContainerItem -> {
                // Cleared so that a recycled holder does not keep a title from an earlier row.
                title.text = ""
                information.text = CurrencyUtils.format(item.orderHistorySummary?.sumOrder ?: 0.0)
            }
            is GiftCardHistoryItem.GiftCardOrderDataReceiverItem -> {
                title.setText(R.string.order_summary_delivery_address)
                // Null and blank form values are dropped, so a form with a name, an empty street
                // and a city gives two lines: the name, then the city.
                information.text = receiverLines(item.footer)
            }
            else -> Unit
        }
    }

    /** The receiver's form values, contact fields (e-mail, phones) left to the contact row. */
    private fun receiverLines(footer: OrderHistoryFooter?): String =
        footer?.shipping?.form.orEmpty()
            .filter { it.fieldType != FieldType.EMAIL && it.fieldType != FieldType.PHONE_MOBILE && it.fieldType != FieldType.PHONE_ANY }
            .mapNotNull { it.value?.takeIf { value -> value.isNotBlank() } }
            .joinToString("\n")

    private companion object {
        // These values only need to differ from each other; they are view types, not positions.
        const val ITEM_INFORMATION = 0
        const val ITEM_CONTACT = 1
        const val ITEM_PAYMENT = 2
        const val ITEM_ACTIONS = 3
    }
}

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GiftCardHistoryItem>() {
    // Items match by class alone, so two items of the same class, such as two product rows, are
    // treated as one row, and equals decides whether that row is rebound.
    override fun areItemsTheSame(oldItem: GiftCardHistoryItem, newItem: GiftCardHistoryItem) = oldItem::class == newItem::class
    override fun areContentsTheSame(oldItem: GiftCardHistoryItem, newItem: GiftCardHistoryItem) = oldItem == newItem
}
