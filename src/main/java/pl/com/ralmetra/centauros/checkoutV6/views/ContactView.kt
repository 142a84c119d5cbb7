/*
 * Summarises the checkout contact data. Name, e-mail and mobile phone are taken from a form-field
 * list and shown; when all three are blank, an add button is shown instead. The change and add
 * buttons both call the one listener given to setChangeContactDataListener, which is read at click
 * time.
 */
package pl.com.ralmetra.centauros.checkoutV6.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import databinding.ContactViewBinding

import pl.com.ralmetra.centauros.shipping.enums.FieldType
import pl.com.ralmetra.centauros.shipping.model.FormField

import pl.com.ralmetra.centauros.basic.extensions.hide as gone
import pl.com.ralmetra.centauros.basic.extensions.show as visible

class ContactView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding by lazy { ContactViewBinding.inflate(LayoutInflater.from(context), this, false) }
    /**
     * Null until set, so clicks before then do nothing.
     */
    private var changeContactDataListener: (() -> Unit)? = null
    private var formFields: List<FormField>? = null

    init {
        addView(binding.root)

        binding.contactChange.setOnClickListener { onChangeClicked() }
        binding.contactAdd.setOnClickListener { onAddClicked() }
    }

    private fun onChangeClicked() {
        changeContactDataListener?.invoke()
    }

    private fun onAddClicked() {
        changeContactDataListener?.invoke()
    }

    fun showContactFields(formFields: List<FormField>?) = with(binding) {
        this@ContactView.formFields = formFields
        // The first field of each type wins; a null list or a missing type gives null.
        val name = formFields?.firstOrNull { it.fieldType == FieldType.NAME }?.value
        val email = formFields?.firstOrNull { it.fieldType == FieldType.EMAIL }?.value
        val phone = formFields?.firstOrNull { it.fieldType == FieldType.PHONE_MOBILE }?.value

        // Only three blank values switch to the add state. If one value is present, all rows show
        // with their labels; for example, an e-mail alone leaves the name and phone rows empty but
        // visible.
        if (name.isNullOrBlank() && email.isNullOrBlank() && phone.isNullOrBlank()) {
            contactPhone.gone()
            contactName.gone()
            contactEmailLabel.gone()
            contactEmailValue.gone()
            contactPhoneLabel.gone()
            contactNameLabel.gone()
            contactChange.gone()
            contactAdd.visible()
        } else {
            contactName.text = name
            contactEmailValue.text = email
            contactPhone.text = phone
            contactPhone.visible()
            contactName.visible()
            contactEmailLabel.visible()
            contactEmailValue.visible()
            contactPhoneLabel.visible()
            contactNameLabel.visible()
            contactChange.visible()
            contactAdd.gone()
        }
    }

    /**
     * Replaces any earlier listener; both buttons use the latest one.
     */
    fun setChangeContactDataListener(lambda: () -> Unit) {
        changeContactDataListener = lambda
    }

}
