/*
 * Fills the header row of the order-history details list from an OrderHistoryModels.HeaderModel.
 * bind first hides every optional section so a recycled view starts blank. It then shows the
 * status badge when the order has a current status and hands the response to one of three branch
 * binders chosen by the order type; each binder reveals only its own container and fills its
 * fields. Copy and invoice clicks go to the OrderHistoryListener given at creation, and all dates
 * pass through one private formatter that falls back to the raw text.
 */
package pl.com.ralmetra.centauros.orderHistory.details.viewHolders

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.databinding.ViewholderOrderHistoryHeaderBinding
import pl.com.ralmetra.centauros.orderHistory.details.interfaces.OrderHistoryListener
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryModels
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryResponse
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryType
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderStatus
import pl.com.ralmetra.centauros.payment.model.BankId
import timber.log.Timber

class HeaderViewHolder(
    val binding: ViewholderOrderHistoryHeaderBinding,
    val listener: OrderHistoryListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Builds a holder by inflating the header layout for parent and binding it; listener is
         * kept for the click handlers set later in bind.
         */
        fun create(parent: ViewGroup, listener: OrderHistoryListener): HeaderViewHolder {
            val view =
                ViewholderOrderHistoryHeaderBinding.bind(parent.inflateLayout(R.layout.viewholder_order_history_header))
            return HeaderViewHolder(view, listener)
        }
    }

    fun bind(item: OrderHistoryModels.HeaderModel) = with(binding) {
        // RecyclerView reuses holders, so every section an earlier item may have revealed is
        // hidden here first; without this, for example, the multi-payment block of an earlier
        // online order would stay visible on an offline one.
        copyButton.hide()

        containerMultiPayment.hide()

        payPoButton.hide()

        containerOrderOnline.hide()

        containerOrderRalmetraGo.hide()

        containerOrderOffline.hide()

        cardViewStatus.hide()
        orderStatus.hide()
        // The badge and its text appear only when orderDetails and currentStatus are both present;
        // otherwise they stay hidden from the lines above.
        item.orderHistoryResponse.orderDetails?.currentStatus?.let { setOrderStatus(it) }
        orderStatus.setTextColor(item.orderHistoryResponse.orderDetails?.currentStatus?.fontColor.saveParseColor())

        // GIFT_CARD orders share the online layout; NONE leaves every container hidden, with only
        // the status badge possibly shown.
        when (item.type) {
            OrderHistoryType.ONLINE, OrderHistoryType.GIFT_CARD -> {
                bindOnline(item.orderHistoryResponse)
            }

            OrderHistoryType.RALMETRA_GO -> {
                bindRalmetraGo(item.orderHistoryResponse)
            }

            OrderHistoryType.OFFLINE -> {
                bindOffline(item)
            }

            OrderHistoryType.NONE -> {}
        }

        // Runs after the branch, so the savings section is hidden for every order type.
        containerSavings.hide()
    }

    /**
     * Colors come from the status's own font and background strings through saveParseColor; a null
     * statusName shows as empty text.
     */
    private fun setOrderStatus(order: OrderStatus) {
        val textColor = order.fontColor.saveParseColor()
        val backgroundColor = order.backgroundColor.saveParseColor()

        binding.orderStatus.text = order.statusName.orEmpty()
        binding.orderStatus.setTextColor(textColor)
        binding.cardViewStatus.setCardBackgroundColor(backgroundColor)

        binding.cardViewStatus.show()
        binding.orderStatus.show()
    }

    private fun bindOnline(item: OrderHistoryResponse) = with(binding) {
        containerOrderOnline.show()

        copyButton.show()
        copyButton.setOnClickListener {
            listener.onClickCopy(item.orderDetails?.orderId.toString())
        }

        titleOrder.text = "Zamówienie ${item.orderDetails?.orderId}"

        textViewType.text = "Zakupy online"

        textViewDate.text = item.orderDetails?.dateAdd.orEmpty().getFormatDate()

        textViewPrice.text = CurrencyUtils.getPrice(item.paymentSummary.totalPrice)

        val gcPrice = item.orderDetails?.giftCardAmount
        val onlinePrice = item.orderDetails?.onlinePaymentAmount

        // The split is shown only when both amounts are above zero, with null counting as zero:
        // gift card 20.0 and online 35.0 shows both prices, while gift card 20.0 and online 0.0
        // leaves the block hidden from bind.
        if ((gcPrice ?: 0.0) > 0.0 && (onlinePrice ?: 0.0) > 0.0) {
            textViewPriceGitCard.text = CurrencyUtils.getPrice(gcPrice)
            textViewPriceOnline.text = CurrencyUtils.getPrice(onlinePrice)
            containerMultiPayment.show()
        }

        // Only the first payment that is both PayPo and successful wires up and shows the button;
        // the loop then stops, and with no such payment the button stays hidden from bind.
        for (payment in item.paymentSummary.payments) {
            if (payment.bankId == BankId.PayPo.id && payment.isSuccessPayment) {
                payPoButton.apply {
                    setOnClickListener {
                        // startActivity throws when no app can open the link, so the failure is
                        // logged as a warning instead of crashing the list.
                        try {
                            val intent =
                                Intent(Intent.ACTION_VIEW, Uri.parse("https://paypo.pl/home/zaloguj"))
                            root.context.startActivity(intent)
                        } catch (e: Exception) {
                            Timber.w(e)
                        }
                    }
                    show()
                }
                break
            }
        }

        val orderInfo = item.orderDetails?.uncompletedOrderMessage

        // The information block is shown or hidden here rather than reset in bind, so each online
        // item decides it afresh.
        if (orderInfo != null) {
            containerInformation.show()
            titleInformation.text = orderInfo.massageHeader
            subtitleInformation.text = orderInfo.messageDetails
        } else {
            containerInformation.hide()
        }
    }

    private fun bindOffline(item: OrderHistoryModels.HeaderModel) = with(binding) {
        containerOrderOffline.show()
        copyOfflineButton.show()
        copyOfflineButton.setOnClickListener {
            listener.onClickCopy(item.orderHistoryResponse.transactionId.toString())
        }

        titleOrderOffline.text = "Nr transakcji " + item.orderHistoryResponse.transactionId
        textViewTypeOffline.text = "Zakupy stacjonarne"
        textViewDateOffline.text = item.orderHistoryResponse.dateAdd.getFormatDate()
        textViewNumberCash.text = item.orderHistoryResponse.cashRegisterMachineNumber.toString()
        textViewNumberInside.text = item.orderHistoryResponse.ticketNumber.toString()
        textViewPriceOffline.text = CurrencyUtils.getPrice(item.orderHistoryResponse.paymentSummary.totalPrice)
        textViewNumberShop.text = item.orderHistoryResponse.shopNumber
    }

    private fun bindRalmetraGo(item: OrderHistoryResponse) = with(binding) {
        containerOrderRalmetraGo.show()
        copyButton.show()

        val orderDetails = item.orderDetails
        // The == true check treats a null canUserGetInvoice as no invoice; the click handler
        // captures the already checked non-null orderDetails.
        if (orderDetails != null && orderDetails.canUserGetInvoice == true) {
            downloadInvoiceButton.show()
            downloadInvoiceButton.setOnClickListener {
                listener.onClickDownloadInvoice(orderDetails.orderId, orderDetails.dateAdd)
            }
        } else {
            downloadInvoiceButton.hide()
        }

        copyButton.setOnClickListener {
            listener.onClickCopy(item.orderDetails?.orderId.toString())
        }

        textViewDateRgo.text = item.orderDetails?.dateAdd.orEmpty().getFormatDate()

        textViewPriceRgo.text = CurrencyUtils.getPrice(item.paymentSummary.totalPrice)
    }

    /**
     * Parses text of the form yyyy-MM-dd'T'HH:mm:ss and rewrites it as dd.MM.yyyy. Parsing reads
     * from the start of the text, so trailing characters may be ignored. Any text that fails to
     * parse, including an empty string, is returned unchanged.
     */
    private fun String.getFormatDate(): String {
        val originalDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val date: Date? = runCatching { originalDateFormat.parse(this) }.getOrNull()
        val newDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        return date?.let { newDateFormat.format(it) } ?: this
    }

}
