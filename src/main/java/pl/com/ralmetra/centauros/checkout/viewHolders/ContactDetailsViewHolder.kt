/*
 * Shows a saved contact as a summary card with the name, e-mail and a grouped phone number. Its
 * edit and delete buttons forward to the checkout listener.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutContactDetails
import pl.com.ralmetra.centauros.databinding.ViewholderContactDetailsBinding

class ContactDetailsViewHolder(
    val binding: ViewholderContactDetailsBinding,
    val listener: CheckoutListener
) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup, listener: CheckoutListener): ContactDetailsViewHolder {
            val binding =
                ViewholderContactDetailsBinding.bind(
                    parent.inflateLayout(R.layout.viewholder_contact_details))
            return ContactDetailsViewHolder(binding, listener)
        }
    }

    /**
     * Each value is the first field of that type in any group. A missing field gives null.
     */
    fun bind(item: CheckoutContactDetails) {
        val firstName = item.fields.firstOrNull {
            it.fieldType == FieldType.FIRST_NAME
        }?.value
        val lastName = item.fields.firstOrNull {
            it.fieldType == FieldType.NAME
        }?.value
        val eMail = item.fields.firstOrNull {
            it.fieldType == FieldType.EMAIL
        }?.value
        val phoneNumber = item.fields.firstOrNull {
            it.fieldType == FieldType.PHONE_MOBILE
        }?.value

        binding.mainContainer.setBackgroundResource(R.drawable.background_checkout_view_holder_selected_rounded_16)
        // Only the name parts that are present are joined, e.g. "Anna" with no last name shows
        // just "Anna".
        binding.viewName.text = listOfNotNull(firstName, lastName).joinToString(" ")
        binding.viewEmail.text = eMail
        // A missing phone becomes an empty string. Example: "123 45 6789" becomes "123456789" and
        // then shows as "123 456 789", while 11 digits end with a two-digit group.
        binding.viewNumberPhone.text = formatPhoneNumber(phoneNumber ?: "")
        binding.change.setOnClickListener {
            // Passes the full field list so the form can be prefilled for editing.
            listener.onClickEditContactDetails(item.fields)
        }
        binding.delete.setOnClickListener {
            listener.onClickDeleteContactDetails()
        }
    }

    // Drops whitespace and groups the digits by three
    fun formatPhoneNumber(number: String): String = number
        .replace("\\s".toRegex(), "")
        .chunked(3)
        .joinToString(" ")
}
