/*
 * Shows one saved invoice entry as a block of address text built from form fields, with buttons
 * that pass edit and delete on to the checkout listener. The row always gets the selected
 * background. Each part of the text is looked up by FieldType, and a part whose field is missing
 * is left out.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutInvoice
import pl.com.ralmetra.centauros.databinding.ViewholderInvoiceBinding

class InvoiceViewHolder(
    val binding: ViewholderInvoiceBinding,
    val listener: CheckoutListener
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, listener: CheckoutListener): InvoiceViewHolder {
            val binding =
                ViewholderInvoiceBinding.bind(
                    parent.inflateLayout(
                        R.layout.viewholder_invoice
                    )
                )
            return InvoiceViewHolder(binding, listener)
        }
    }

    fun bind(item: CheckoutInvoice) {
        binding.apply {
            mainContainer.setBackgroundResource(R.drawable.background_checkout_view_holder_selected_rounded_16)

            val builder = StringBuilder()
            // find returns the first field of that type, or null when there is none, and a null
            // value skips that part of the text.
            val nip = item.fields.find { it.fieldType == FieldType.NIP }?.value
            val firstName = item.fields.find { it.fieldType == FieldType.FIRST_NAME }?.value
            val name = item.fields.find { it.fieldType == FieldType.NAME }?.value
            val street = item.fields.find { it.fieldType == FieldType.STREET }?.value
            val houseNumber = item.fields.find { it.fieldType == FieldType.HOUSE_NUMBER }?.value
            val local = item.fields.find { it.fieldType == FieldType.LOCAL }?.value
            val zipcode = item.fields.find { it.fieldType == FieldType.ZIPCODE }?.value
            val city = item.fields.find { it.fieldType == FieldType.CITY }?.value


            // Example: NIP "1", first name "A", name "B", street "Polna", house "5", local "3",
            // zipcode "00-001", city "C" gives "NIP:1\nA B\nPolna 5/3\n00-001, C".
            nip?.let { builder.append("NIP:" + it + "\n") }
            firstName?.let { builder.append(it + " ") }
            name?.let { builder.append(it + "\n") }
            street?.let { builder.append(it) }
            houseNumber?.let { builder.append(" " + it) }
            // An empty local value adds nothing, so there is no dangling slash, as in "Polna 5".
            local?.let {
                if (it.isNotEmpty()) {
                    builder.append("/" + it)
                }
            }
            zipcode?.let { builder.append("\n" + it + ", ") }
            city?.let { builder.append(it) }

            // The StringBuilder is assigned directly, since it is a CharSequence.
            viewName.text = builder

            // The edit and delete callbacks take no argument, so the listener has to know which
            // invoice is meant.
            change.setOnClickListener {
                listener.onClickEditInvoice()
            }

            delete.setOnClickListener {
                listener.onClickDeleteInvoice()
            }
        }
    }
}
