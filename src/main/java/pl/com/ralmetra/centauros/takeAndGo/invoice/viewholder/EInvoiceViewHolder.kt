/*
 * Shows one saved e-invoice entry as a list row. bind fills the name, tax number, address and city
 * from the holder's eInvoice, copies isDefaultInvoice into the holder's selected flag and picks
 * the card background from that flag. It also sets the delete and row-tap handlers so that they
 * pass the same holder object back to the adapter's listener.
 */
package pl.com.ralmetra.centauros.takeAndGo.invoice.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.backgroundDrawable
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewholderTakeAndGoEinvoiceBinding
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.takeAndGo.invoice.adapter.TakeAndGoEInvoiceAdapter
import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoiceHolder

class EInvoiceViewHolder(val binding: ViewholderTakeAndGoEinvoiceBinding) :
	RecyclerView.ViewHolder(binding.root) {
	
	fun bind(
		eInvoiceHolder: TakeAndGoEInvoiceHolder,
		listener: TakeAndGoEInvoiceAdapter.TakeAndGoEInvoiceListener
	) {
		val eInvoice = eInvoiceHolder.eInvoice
		with(binding) {
			// Clears any background left over from the data this recycled view showed before; one
			// of the two drawables below is then always set.
			invoiceLayout.backgroundDrawable = null
			// Company entries show the company name and tax number. Every other type shows first
			// and last name.
			if (eInvoice.typeId == GroupType.INVOICE_COMPANY.id) {
				takeAndGoName.text = eInvoice.companyName
				takeAndGoNip.show()
				takeAndGoNip.text = eInvoice.nip
			} else {
				// INVISIBLE rather than GONE keeps the tax-number space, so person rows keep the
				// same layout height as company rows.
				takeAndGoNip.visibility = View.INVISIBLE
				takeAndGoName.text = eInvoice.firstName + " " + eInvoice.lastName
			}
			// With street "Main", number "5" and local "2" the text is "Main 5/2". With an empty
			// local it is "Main 5", with no trailing slash.
			if(eInvoice.local.isNotEmpty()) {
				takeAndGoAddress.text = eInvoice.street + " " + eInvoice.number + "/" + eInvoice.local
			} else {
				takeAndGoAddress.text = eInvoice.street + " " + eInvoice.number
			}
			takeAndGoCity.text = eInvoice.postalCode + " " + eInvoice.city
			// The holder's selected flag is overwritten on every bind, so a selection kept only in
			// the holder does not survive a rebind.
			eInvoiceHolder.selected = eInvoice.isDefaultInvoice
			if (eInvoiceHolder.selected) {
				invoiceLayout.backgroundDrawable = ContextCompat.getDrawable(root.context, R.drawable.background_checkout_view_holder_selected_rounded_16)
			} else {
				invoiceLayout.backgroundDrawable = ContextCompat.getDrawable(root.context, R.drawable.background_checkout_view_holder_rounded_16)
			}
			takeAndGoDelete.setOnClickListener { listener.onDeleteClick(eInvoiceHolder) }
			root.setOnClickListener { listener.onClickEInvoice(eInvoiceHolder) }
		}
	}
	
	companion object {
		fun create(parent: ViewGroup): EInvoiceViewHolder {
			return EInvoiceViewHolder(
				ViewholderTakeAndGoEinvoiceBinding.bind(
					parent.inflateLayout(
						R.layout.viewholder_take_and_go_einvoice
					)
				)
			)
		}
	}
}
