/*
 * Renders one order card in the order-history list. bind fills in the price, a formatted date, an
 * optional coloured status badge and a title chosen by order type. It then feeds up to four
 * product entries, plus a count of the remaining items, into a nested ProductListAdapter, and
 * routes the details and copy buttons to the ListListener. Each view whose state depends on the
 * order is reset before it is set, because RecyclerView reuses the holder for other orders.
 */
package pl.com.ralmetra.centauros.orderHistory.list.viewHolders

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.databinding.ViewholderOrderHistoryOrderBinding
import pl.com.ralmetra.centauros.orderHistory.list.adapter.ProductListAdapter
import pl.com.ralmetra.centauros.orderHistory.list.interfaces.ListListener
import pl.com.ralmetra.centauros.orderHistory.list.model.FilterType
import pl.com.ralmetra.centauros.orderHistory.list.model.ItemList
import pl.com.ralmetra.centauros.orderHistory.list.model.ProductAdapterModels

class ItemListViewHolder(val binding: ViewholderOrderHistoryOrderBinding, val listener: ListListener) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Created on the first bind and kept for the holder's lifetime, so a recycled holder reuses
     * one nested adapter and only submits a new list.
     */
    private val productAdapter: ProductListAdapter by lazy {
        ProductListAdapter()
    }

    companion object {
        fun create(parent: ViewGroup, listener: ListListener): ItemListViewHolder {
            return ItemListViewHolder(
                binding = ViewholderOrderHistoryOrderBinding.bind(parent.inflateLayout(R.layout.viewholder_order_history_order)),
                listener = listener
            )
        }
    }

    fun bind(order: ItemList) {
        with(binding) {
            priceTextView.text = CurrencyUtils.getPrice(order.price)
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val outputDate = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            // parse throws ParseException if orderDate does not match the pattern, and the output
            // format keeps only the day, month and year.
            val date = sdf.parse(order.orderDate)
            dateTextView.text = outputDate.format(date)
            // Hidden first so that a status badge from a previously bound order does not stay
            // visible when this order's status is null or empty.
            cardViewStatus.visibility = View.GONE
            orderStatus.visibility = View.GONE
            if (!order.status.isNullOrEmpty()) {
                orderStatus.text = order.status
                val fontColor = order.orderStatusColors.fontColor.saveParseColor()
                val backgroundColor = order.orderStatusColors.backgroundColor.saveParseColor()
                orderStatus.setTextColor(fontColor)
                cardViewStatus.setCardBackgroundColor(backgroundColor)
                cardViewStatus.visibility = View.VISIBLE
                orderStatus.visibility = View.VISIBLE
            }
            // Hidden by default and shown only in the ONLINE branch, which is the only title that
            // includes orderId.
            copyButton.hide()
            titleOrder.text = when (order.orderType) {
                FilterType.ONLINE.id -> {
                    copyButton.show()
                    "Zamówienie ${order.orderId}"
                }
                FilterType.OFFLINE.id -> {
                    "Zakupy stacjonarne"
                }
                FilterType.RALMETRA_GO.id -> {
                    "Ralmetra Go"
                }
                else -> "zamówienie"
            }
            recyclerView.adapter = productAdapter
            val products = order.productsInfosHistory
            val productsList = mutableListOf<ProductAdapterModels>()
            // At most four products are shown; with otherItems = 2, the first four products are
            // followed by one Info entry carrying 2.
            productsList.addAll(products.take(4))
            if (order.otherItems > 0) {
                productsList.add(ProductAdapterModels.Info(order.otherItems))
            }
            productAdapter.submitList(productsList) {
                productAdapter.notifyDataSetChanged()
            }
            detailsButton.setOnClickListener {
                listener.openOrder(order)
            }
            copyButton.setOnClickListener {
                listener.copy(order.orderId.toString())
            }
        }
    }
}
