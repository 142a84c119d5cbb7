package pl.com.ralmetra.centauros.takeAndGo.invoice.adapter

import androidx.recyclerview.widget.DiffUtil
import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoiceProfileHolder

/**
 * Item callback for TakeAndGoInvoiceProfileAdapter. The holder is a plain class, so == in
 * areContentsTheSame compares references.
 */
internal val DIFF_CALLBACK = object :
    DiffUtil.ItemCallback<TakeAndGoEInvoiceProfileHolder>() {
    override fun areItemsTheSame(
        oldItem: TakeAndGoEInvoiceProfileHolder,
        newItem: TakeAndGoEInvoiceProfileHolder,
    ) = oldItem.eInvoice.id == newItem.eInvoice.id

    override fun areContentsTheSame(
        oldItem: TakeAndGoEInvoiceProfileHolder,
        newItem: TakeAndGoEInvoiceProfileHolder,
    ) =
        oldItem == newItem
}
