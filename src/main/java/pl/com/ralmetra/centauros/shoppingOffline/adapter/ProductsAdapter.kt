/*
 * Draws the purchase detail rows in a RecyclerView. Each row is one
 * ShoppingOfflineOrderDetailsHistoryItemsModel subclass, and all of them use the same item layout.
 * bind() clears the row, hides both buttons, then fills the title and a column of TextViews
 * according to the subclass. The ProductList row sends product clicks and fold requests to the
 * listener it carries, and sends the basket action to the adapter's callback; the other rows have
 * no actions.
 */
package pl.com.ralmetra.centauros.shoppingOffline.adapter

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
import pl.com.ralmetra.centauros.shoppingOffline.fragment.OrderDetailsCallback
import pl.com.ralmetra.centauros.shoppingOffline.model.ShoppingOfflineOrderDetailsHistoryItemsModel

/**
 * Rows of a shop purchase: receipt info, shop address, payments, the foldable product list (with
 * adding its products to the basket) and the prices, each drawn as a title with its lines.
 */
class ProductsAdapter(private val callback: OrderDetailsCallback) :
    ListAdapter<ShoppingOfflineOrderDetailsHistoryItemsModel, ProductsAdapter.RowViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder =
        RowViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_shopping_offline_order_details, parent, false)
        )

    /**
     * The callback given to the adapter is passed to every bind, but only ProductList rows use it.
     */
    override fun onBindViewHolder(holder: RowViewHolder, position: Int) = holder.bind(getItem(position), callback)

    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // !! fails at once with a NullPointerException if the layout lacks this id.
        private val title: TextView = view.findViewById(R.id.txtTitle)!!
        private val lines: LinearLayout = view.findViewById(R.id.containerLines)!!
        private val expandButton: Button = view.findViewById(R.id.btnExpand)!!
        private val addButton: Button = view.findViewById(R.id.btnAddToBasket)!!

        fun bind(item: ShoppingOfflineOrderDetailsHistoryItemsModel, callback: OrderDetailsCallback) {
            // Holders are reused, so lines and buttons left from the previous item are removed
            // first; otherwise an Info row could show a ProductList's buttons.
            lines.removeAllViews()
            expandButton.visibility = View.GONE
            addButton.visibility = View.GONE
            when (item) {
                is ShoppingOfflineOrderDetailsHistoryItemsModel.Info -> {
                    title.text = item.transactionId.orEmpty()
                    addLine(item.orderDate)
                    addLine(item.totalPrice?.toString())
                }
                is ShoppingOfflineOrderDetailsHistoryItemsModel.Address -> {
                    title.text = item.shop.shopAddress?.street.orEmpty()
                    addLine(listOfNotNull(item.shop.shopAddress?.postCode, item.shop.shopAddress?.city).joinToString(" "))
                }
                is ShoppingOfflineOrderDetailsHistoryItemsModel.Payment -> {
                    title.text = ""
                    item.payments.forEach { addLine("${it.name.orEmpty()} ${it.value ?: ""}") }
                }
                is ShoppingOfflineOrderDetailsHistoryItemsModel.ProductList -> {
                    title.text = ""
                    // When the list is folded, no product lines are added, but both buttons stay
                    // visible.
                    if (item.visible) {
                        item.products.forEach { product ->
                            addLine("${product.quantity ?: ""} ${product.name.orEmpty()} ${product.price ?: ""}")
                                .setOnClickListener { item.listener.onProductClick(product.id) }
                        }
                    }
                    expandButton.visibility = View.VISIBLE
                    // Passes the opposite of the current state, e.g. visible=true sends false. The
                    // row changes only when the listener leads to a new item list, since item is
                    // not modified here.
                    expandButton.setOnClickListener { item.listener.onExpandChanged(!item.visible) }
                    addButton.visibility = View.VISIBLE
                    addButton.setOnClickListener { callback.onProductsActionClick() }
                }
                is ShoppingOfflineOrderDetailsHistoryItemsModel.PriceContainer -> {
                    title.text = item.totalPrice?.toString().orEmpty()
                    addLine(item.totalDiscount?.toString())
                }
            }
        }

        // Returns the line so callers can attach a click listener. Null or empty text still adds a
        // view but hides it, e.g. a null totalPrice in Info gives a GONE line.
        private fun addLine(text: String?): TextView =
            TextView(itemView.context).also {
                it.text = text.orEmpty()
                it.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
                lines.addView(it)
            }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShoppingOfflineOrderDetailsHistoryItemsModel>() {
            // Rows match by subclass alone, so an old and a new ProductList count as the same row.
            // A change of visible then fails data-class equality in areContentsTheSame, and the
            // row is rebound in place.
            override fun areItemsTheSame(
                oldItem: ShoppingOfflineOrderDetailsHistoryItemsModel,
                newItem: ShoppingOfflineOrderDetailsHistoryItemsModel
            ) = oldItem.javaClass == newItem.javaClass

            override fun areContentsTheSame(
                oldItem: ShoppingOfflineOrderDetailsHistoryItemsModel,
                newItem: ShoppingOfflineOrderDetailsHistoryItemsModel
            ) = oldItem == newItem
        }
    }
}
