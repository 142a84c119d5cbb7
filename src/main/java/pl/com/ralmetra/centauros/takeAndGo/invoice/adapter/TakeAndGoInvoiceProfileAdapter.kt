/*
 * Feeds profile invoice rows to a RecyclerView through ListAdapter. The list is supplied with
 * submitList and diffed with DIFF_CALLBACK, which matches items by eInvoice.id. getItemViewType
 * exposes each item's enum ordinal, onCreateViewHolder maps it back to one of three holder
 * classes, and onBindViewHolder then dispatches on the holder's class. Invoice rows get their item
 * and the invoice listener, while both add rows share listenerAddInvoice and ignore their item.
 */
package pl.com.ralmetra.centauros.takeAndGo.invoice.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoiceProfileHolder
import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoiceProfileViewType
import pl.com.ralmetra.centauros.takeAndGo.invoice.viewholder.TakeAndGoAddInvoiceListener
import pl.com.ralmetra.centauros.takeAndGo.invoice.viewholder.TakeAndGoAddInvoiceSingleViewHolder
import pl.com.ralmetra.centauros.takeAndGo.invoice.viewholder.TakeAndGoAddInvoiceViewHolder
import pl.com.ralmetra.centauros.takeAndGo.invoice.viewholder.TakeAndGoInvoiceHorizontalViewHolder

class TakeAndGoInvoiceProfileAdapter(
    private val listener: TakeAndGoInvoiceHorizontalViewHolder.TakeAndGoInvoiceListener,
    private val listenerAddInvoice: TakeAndGoAddInvoiceListener,
) : ListAdapter<TakeAndGoEInvoiceProfileHolder, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewTypeInvoice = TakeAndGoEInvoiceProfileViewType.values()[viewType]
        return when (viewTypeInvoice) {
            TakeAndGoEInvoiceProfileViewType.INVOICE -> TakeAndGoInvoiceHorizontalViewHolder.create(
                parent
            )
            TakeAndGoEInvoiceProfileViewType.ADD_INVOICE -> TakeAndGoAddInvoiceViewHolder.create(
                parent
            )
            TakeAndGoEInvoiceProfileViewType.ADD_SINGLE_INVOICE -> TakeAndGoAddInvoiceSingleViewHolder.create(
                parent
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val eInvoiceHolder = getItem(position)
        // Branches on the holder's class rather than the item's type; because this when has no
        // else, a holder of any other class is left unbound.
        when (holder) {
            is TakeAndGoInvoiceHorizontalViewHolder -> holder.bind(eInvoiceHolder, listener)
            is TakeAndGoAddInvoiceViewHolder -> holder.bind(listenerAddInvoice)
            is TakeAndGoAddInvoiceSingleViewHolder -> holder.bind(listenerAddInvoice)
        }
    }

    /**
     * This ordinal must index TakeAndGoEInvoiceProfileViewType.values() in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal
}
