/*
 * Builds the list row that starts adding a new e-invoice. create inflates the row layout into a
 * binding under the parent, and bind makes a tap on the takeAndGoNew view call onClickAddNew on
 * the adapter's listener.
 */
package pl.com.ralmetra.centauros.takeAndGo.invoice.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderTakeAndGoAddEinvoiceBinding
import pl.com.ralmetra.centauros.takeAndGo.invoice.adapter.TakeAndGoEInvoiceAdapter
import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoiceHolder

class EInvoiceAddNewViewHolder(val binding: ViewholderTakeAndGoAddEinvoiceBinding) :
	RecyclerView.ViewHolder(binding.root) {
	
	
	fun bind(listener: TakeAndGoEInvoiceAdapter.TakeAndGoEInvoiceListener, eInvoiceList: List<TakeAndGoEInvoiceHolder>) {
		binding.takeAndGoNew.setOnClickListener { listener.onClickAddNew() }
	}
	
	companion object {
		/**
		 * The holder returned here reacts to no taps until bind has set its click handler.
		 */
		fun create(parent: ViewGroup): EInvoiceAddNewViewHolder {
			return EInvoiceAddNewViewHolder(
				ViewholderTakeAndGoAddEinvoiceBinding.bind(
					parent.inflateLayout(
						R.layout.viewholder_take_and_go_add_einvoice
					)
				)
			)
		}
	}
}
