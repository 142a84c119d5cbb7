/*
 * Shows one invoice profile as a card in a horizontal list. bind first sets the holder's selected
 * flag from the invoice's default marker and attaches the selector and more handlers. Only when an
 * invoice is present does it paint the default-state UI through handleCheckBox and fill the text
 * fields through showData. The selector tap repaints from the holder's flag and then hands the
 * holder to setDefaultInvoice. The more tap hands the invoice to clickOnMore.
 */
package pl.com.ralmetra.centauros.takeAndGo.invoice.viewholder

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ItemTakeAndGoInvoiceHorizontalBinding
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoice
import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoiceProfileHolder

class TakeAndGoInvoiceHorizontalViewHolder(val binding: ItemTakeAndGoInvoiceHorizontalBinding) : RecyclerView.ViewHolder(binding.root) {
	
	fun bind(
		invoiceItem: TakeAndGoEInvoiceProfileHolder?,
		listener: TakeAndGoInvoiceListener?
	) {
		val invoice = invoiceItem?.eInvoice
		// A null holder or invoice makes the flag false. This assignment mutates the shared
		// holder, so any earlier selection state kept in it is replaced on each bind.
		invoiceItem?.selected = invoice?.isDefaultInvoice ?: false
		
		with(binding) {
			
			// CheckBox
			selector.setOnClickListener {
				// The flag is read when the tap happens and is not changed here. The repaint shows
				// whatever the flag holds at that moment, and only then is the listener called.
				if (invoiceItem?.selected == true) {
					selector.text = root.context.getString(R.string.take_and_go_invoice_default)
					selector.setStartDrawable(R.drawable.radio_button_checked_16dp)
					materialCard.strokeColor = ContextCompat.getColor(root.context, R.color.v6_text_color_red)
				} else {
					selector.text = root.context.getString(R.string.take_and_go_invoice_set_default)
					selector.setStartDrawable(R.drawable.radio_button_unchecked_16dp)
					materialCard.strokeColor = ContextCompat.getColor(root.context, R.color.grey_v6)
				}
				listener?.setDefaultInvoice(invoiceItem)
			}
			
			more.setOnClickListener {
				listener?.clickOnMore(invoice)
			}
			
			// With a null invoice the click handlers are still set, but the selector, border and
			// text fields keep what the recycled view last showed.
			invoice?.let {
				// CheckBox
				handleCheckBox(invoiceItem)
				// Invoice data
				showData(invoice)
			}
		}
	}
	
	/**
	 * When selected, the selector shows the checked radio, the default label and a red card
	 * border. Otherwise it shows the unchecked radio, the set-default label and a grey border.
	 */
	private fun handleCheckBox(invoiceItem: TakeAndGoEInvoiceProfileHolder?) {
		with(binding) {
			if (invoiceItem?.selected == true) {
				selector.text = root.context.getString(R.string.take_and_go_invoice_default)
				selector.setStartDrawable(R.drawable.radio_button_checked_16dp)
				materialCard.strokeColor = ContextCompat.getColor(root.context, R.color.v6_text_color_red)
			} else {
				selector.text = root.context.getString(R.string.take_and_go_invoice_set_default)
				selector.setStartDrawable(R.drawable.radio_button_unchecked_16dp)
				materialCard.strokeColor = ContextCompat.getColor(root.context, R.color.grey_v6)
			}
		}
	}
	
	private fun showData(invoice: TakeAndGoEInvoice) {
		with(binding) {
			
			var street = invoice.street
			var number = invoice.number
			val local = invoice.local
			// Street "Main", number "5" and local "2" go into the three-argument
			// street_number_local string. An empty local uses the two-argument street_number
			// string instead.
			if(local.isNotEmpty()) {
				val streetNumberLocal = root.context.getString(R.string.take_and_go_invoice_address_street_number_local, street, number, local)
				txtAddress.text = streetNumberLocal
			} else {
				val streetNumber = root.context.getString(R.string.take_and_go_invoice_address_info_street_number, street, number)
				txtAddress.text = streetNumber
			}
			
			
			// Postal code, city
			var postalCode = invoice.postalCode
			val city = invoice.city
			// The postal code and city are placed into one formatted string resource rather than
			// joined by hand.
			val zipCode = root.context.getString(R.string.take_and_go_invoice_zipCode_city, postalCode, city)
			txtCityPostalCode.text = zipCode
			
			
			// Company or person
			if (invoice.typeId == GroupType.INVOICE_COMPANY.id) {
				namePersonOrCompany.text = root.context.getString(R.string.take_and_go_invoice_name_company)
				txtNipHeader.show()
				txtNip.show()
				
				var companyName = invoice.companyName
				txtNameCompanyOrPerson.text = companyName
				
				var nip = invoice.nip
				txtNip.text = nip
				
			} else if (invoice.typeId == GroupType.INVOICE_PERSON.id) {
				namePersonOrCompany.text = root.context.getString(R.string.contact_details_form_name)
				txtNip.hide()
				txtNipHeader.hide()
				
				var firstName = invoice.firstName
				var lastName = invoice.lastName
				// The person's name is formatted through a string resource from the first and last
				// name.
				txtNameCompanyOrPerson.text = root.context.getString(R.string.firstname_lastname, firstName, lastName)
			}
		}
	}
	
	companion object {
		fun create(parent: ViewGroup): TakeAndGoInvoiceHorizontalViewHolder {
			return TakeAndGoInvoiceHorizontalViewHolder(
				ItemTakeAndGoInvoiceHorizontalBinding.bind(
					parent.inflateLayout(
						R.layout.item_take_and_go_invoice_horizontal
					)
				)
			)
		}
	}
	
	/**
	 * Both methods accept nulls because bind itself accepts a null holder and passes the values
	 * through unchecked.
	 */
	interface TakeAndGoInvoiceListener {
		fun setDefaultInvoice(invoice: TakeAndGoEInvoiceProfileHolder?)
		fun clickOnMore(invoice: TakeAndGoEInvoice?)
	}
}
