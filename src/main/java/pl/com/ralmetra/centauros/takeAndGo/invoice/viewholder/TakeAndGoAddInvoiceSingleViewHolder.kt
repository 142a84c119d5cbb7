/*
 * Builds a list row with one add-invoice button. create inflates
 * item_take_and_go_add_invoice_single under the parent, and bind makes a tap on fabAddInvoice call
 * addInvoice on the listener it receives.
 */
package pl.com.ralmetra.centauros.takeAndGo.invoice.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ItemTakeAndGoAddInvoiceSingleBinding

class TakeAndGoAddInvoiceSingleViewHolder(val binding: ItemTakeAndGoAddInvoiceSingleBinding) : RecyclerView.ViewHolder(binding.root) {
	
	fun bind(
		listener: TakeAndGoAddInvoiceListener?
	) {
		binding.fabAddInvoice.setOnClickListener {
			// When the listener is null, the tap does nothing and nothing fails.
			listener?.addInvoice()
		}
	}
	
	companion object {
		fun create(parent: ViewGroup): TakeAndGoAddInvoiceSingleViewHolder {
			return TakeAndGoAddInvoiceSingleViewHolder(
				ItemTakeAndGoAddInvoiceSingleBinding.bind(
					parent.inflateLayout(
						R.layout.item_take_and_go_add_invoice_single
					)
				)
			)
		}
	}
}
