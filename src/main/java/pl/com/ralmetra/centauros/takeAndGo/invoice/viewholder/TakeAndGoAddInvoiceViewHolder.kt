/*
 * Builds the add-invoice row from the item_take_and_go_add_invoice layout. bind forwards taps on
 * fabAddInvoice to the listener's addInvoice, and a null listener makes the tap a no-op.
 */
package pl.com.ralmetra.centauros.takeAndGo.invoice.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ItemTakeAndGoAddInvoiceBinding

class TakeAndGoAddInvoiceViewHolder(val binding: ItemTakeAndGoAddInvoiceBinding) : RecyclerView.ViewHolder(binding.root) {
	
	fun bind(
		listener: TakeAndGoAddInvoiceListener?
	) {
		binding.fabAddInvoice.setOnClickListener {
			listener?.addInvoice()
		}
	}
	
	companion object {
		fun create(parent: ViewGroup): TakeAndGoAddInvoiceViewHolder {
			return TakeAndGoAddInvoiceViewHolder(
				ItemTakeAndGoAddInvoiceBinding.bind(
					parent.inflateLayout(
						R.layout.item_take_and_go_add_invoice
					)
				)
			)
		}
	}
}
