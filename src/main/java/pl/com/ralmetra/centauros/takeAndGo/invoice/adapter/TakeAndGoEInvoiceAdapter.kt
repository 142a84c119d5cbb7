/*
 * Displays a list of holders in a RecyclerView, where each row is either an invoice or an add-new
 * entry. Each item's enum ordinal serves as its view type. onCreateViewHolder turns that ordinal
 * back into the enum to pick a holder class, and onBindViewHolder casts the holder by the same
 * enum before passing it the item and listener. Nothing here calls a notify method, so whoever
 * changes eInvoiceList must notify the adapter.
 */
package pl.com.ralmetra.centauros.takeAndGo.invoice.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoiceHolder
import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoicePaymentViewType
import pl.com.ralmetra.centauros.takeAndGo.invoice.viewholder.EInvoiceAddNewViewHolder
import pl.com.ralmetra.centauros.takeAndGo.invoice.viewholder.EInvoiceViewHolder

class TakeAndGoEInvoiceAdapter(
    var listener: TakeAndGoEInvoiceListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var eInvoiceList: MutableList<TakeAndGoEInvoiceHolder> = mutableListOf()

    interface TakeAndGoEInvoiceListener {
        fun onClickEInvoice(eInvoiceHolder: TakeAndGoEInvoiceHolder)
        fun onClickAddNew()
        fun onDeleteClick(eInvoiceHolder: TakeAndGoEInvoiceHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Valid only for ordinals produced by getItemViewType; any other value is out of range and
        // throws.
        val viewtype = TakeAndGoEInvoicePaymentViewType.values()[viewType]

        return when (viewtype) {
            TakeAndGoEInvoicePaymentViewType.INVOICE -> EInvoiceViewHolder.create(parent)
            TakeAndGoEInvoicePaymentViewType.ADD_INVOICE -> EInvoiceAddNewViewHolder.create(parent)
        }
    }

    override fun getItemViewType(position: Int): Int =
        eInvoiceList[position].viewType.ordinal

    override fun getItemCount(): Int = eInvoiceList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val invoice = eInvoiceList[position]
        when (invoice.viewType) {
            TakeAndGoEInvoicePaymentViewType.INVOICE -> (holder as EInvoiceViewHolder).bind(
                invoice,
                listener
            )
            // The add-new row receives the whole list rather than its own item.
            TakeAndGoEInvoicePaymentViewType.ADD_INVOICE -> (holder as EInvoiceAddNewViewHolder).bind(
                listener, eInvoiceList
            )
        }
    }

}
