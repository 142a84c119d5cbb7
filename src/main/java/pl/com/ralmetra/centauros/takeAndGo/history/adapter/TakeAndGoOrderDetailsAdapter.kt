/*
 * Turns a list of order detail items into rows that share one layout: a title, a container holding
 * one text view per line, and three buttons hidden by default. Each bind first clears the lines
 * and hides the buttons, then the item's subtype picks the title, the lines and which buttons
 * appear. Clicks go to the listener carried by the item. The adapter keeps no state of its own, so
 * a change such as the price toggle shows only once a new list with updated items is submitted.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.takeAndGo.history.model.TakeAndGoOrderDetailsItem

/**
 * Rows of the take-and-go order details: order info, products, prices, shop and payments, each
 * drawn as a title with its lines; the info row carries the invoice and repeat actions.
 */
class TakeAndGoOrderDetailsAdapter :
    ListAdapter<TakeAndGoOrderDetailsItem, TakeAndGoOrderDetailsAdapter.RowViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder =
        RowViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_take_and_go_order_details, parent, false)
        )

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) = holder.bind(getItem(position))

    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.txtTitle)!!
        private val lines: LinearLayout = view.findViewById(R.id.containerLines)!!
        private val firstButton: Button = view.findViewById(R.id.btnFirst)!!
        private val secondButton: Button = view.findViewById(R.id.btnSecond)!!
        private val toggleButton: Button = view.findViewById(R.id.btnToggle)!!

        // Holders are reused across subtypes, so the previous item's lines are removed and all
        // buttons hidden before anything is added; otherwise a shop row could keep the repeat
        // button of an earlier info row.
        fun bind(item: TakeAndGoOrderDetailsItem) {
            lines.removeAllViews()
            firstButton.visibility = View.GONE
            secondButton.visibility = View.GONE
            toggleButton.visibility = View.GONE
            when (item) {
                is TakeAndGoOrderDetailsItem.TakeAndGoOrderInfoItem -> {
                    val details = item.takeAndGoOrderHistoryDetails
                    title.text = details?.receiptNumber.orEmpty()
                    addLine(details?.date)
                    addLine(details?.statusName)
                    addLine(details?.statusDescription)
                    addLine(details?.barCode)
                    addLine(item.barcodeInfo)
                    // With no listener the info row shows no buttons; with one, repeat is always
                    // shown and download only when the invoice flag is exactly true, so a null
                    // flag counts as unavailable.
                    item.listener?.let { listener ->
                        if (details?.isInvoiceAvailable == true) {
                            firstButton.visibility = View.VISIBLE
                            firstButton.setOnClickListener { listener.onDownloadClick() }
                        }
                        secondButton.visibility = View.VISIBLE
                        secondButton.setOnClickListener { listener.onRepeatOrder() }
                    }
                }
                is TakeAndGoOrderDetailsItem.TakeAndGoOrderProductList -> {
                    title.text = ""
                    item.products.forEach { product ->
                        val price = if (item.expand) " ${product.price ?: ""}" else ""
                        // A click on a product without an id is dropped.
                        addLine("${product.quantity ?: ""} ${product.unit} ${product.name.orEmpty()}$price")
                            .setOnClickListener { product.id?.let { item.listener.onProductClick(it) } }
                    }
                    toggleButton.visibility = View.VISIBLE
                    // Sends the opposite of the current flag; the row stays as it is until an item
                    // with the new value is bound.
                    toggleButton.setOnClickListener { item.listener.onPricesToggle(!item.expand) }
                }
                is TakeAndGoOrderDetailsItem.TakeAndGoOrderProductItem -> {
                    title.text = item.takeAndGoOrderHistoryProduct?.name.orEmpty()
                    addLine(item.takeAndGoOrderHistoryProduct?.price?.toString())
                }
                is TakeAndGoOrderDetailsItem.TakeAndGoOrderPriceContainerItem -> {
                    title.text = item.takeAndGoOrderHistoryDetails?.price?.toString().orEmpty()
                    item.takeAndGoOrderHistoryDetails?.discounts?.forEach { addLine("${it.name} ${it.value}") }
                }
                is TakeAndGoOrderDetailsItem.TakeAndGoOrderTotalPayment ->
                    title.text = item.takeAndGoOrderHistoryDetails?.finalPrice?.toString().orEmpty()
                is TakeAndGoOrderDetailsItem.TakeAndGoOrderShopPurchaseItem -> {
                    val shop = item.takeAndGoOrderHistoryShop
                    title.text = shop?.name.orEmpty()
                    addLine(shop?.street)
                    // Missing parts are skipped, so a city alone gives just the city, and neither
                    // part gives an empty line that addLine hides.
                    addLine(listOfNotNull(shop?.postCode, shop?.city).joinToString(" "))
                }
                is TakeAndGoOrderDetailsItem.TakeAndGoOrderPaymentItem -> {
                    title.text = ""
                    item.takeAndGoOrderHistoryPayments?.forEach { addLine("${it.name.orEmpty()} ${it.value ?: ""}") }
                }
            }
        }

        // Adds a line even for null or empty text but marks it GONE so it takes no space, and
        // returns the view so a caller can attach a click handler.
        private fun addLine(text: String?): TextView =
            TextView(itemView.context).also {
                it.text = text.orEmpty()
                it.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
                lines.addView(it)
            }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TakeAndGoOrderDetailsItem>() {
            // Any two items of the same subtype count as the same row, so a new info item is
            // compared for content against the old info row instead of being inserted as a new
            // one.
            override fun areItemsTheSame(oldItem: TakeAndGoOrderDetailsItem, newItem: TakeAndGoOrderDetailsItem) =
                oldItem.javaClass == newItem.javaClass

            override fun areContentsTheSame(oldItem: TakeAndGoOrderDetailsItem, newItem: TakeAndGoOrderDetailsItem) =
                oldItem == newItem
        }
    }
}
