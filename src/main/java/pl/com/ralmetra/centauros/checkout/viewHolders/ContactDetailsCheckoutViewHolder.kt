/*
 * Drives one checkout step for contact details and shows it as an editable form, a summary list or
 * a disabled placeholder, chosen by the item's state. The form keeps first name, last name, e-mail
 * and mobile phone in four slots in the companion object, so every instance shares them and they
 * survive rebinds. Validation runs when an input loses focus and after copying profile data, and
 * it reports success or failure to the listener. `isSendToSave` makes success fire only once,
 * until the list state resets it. `bind` must run first because it sets `loginHelper`, which the
 * form code reads.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.checkout.adapters.ContactDetailsAdapter
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.FormHelper
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutContactDetails
import pl.com.ralmetra.centauros.checkout.model.CheckoutItems
import pl.com.ralmetra.centauros.checkout.model.StateCell
import pl.com.ralmetra.centauros.databinding.ViewholderContactDetailsFormCheckoutBinding
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputBase

class ContactDetailsCheckoutViewHolder(
    val binding: ViewholderContactDetailsFormCheckoutBinding,
    val listener: CheckoutListener
) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup, listener: CheckoutListener): ContactDetailsCheckoutViewHolder {
            val binding =
                ViewholderContactDetailsFormCheckoutBinding.bind(
                    parent.inflateLayout(
                        R.layout.viewholder_contact_details_form_checkout))
            return ContactDetailsCheckoutViewHolder(binding, listener)
        }

        /**
         * Slot order is first name, last name, e-mail, phone, and it matches the focus indices 1
         * to 4. When every slot is null the form has not been seeded yet.
         */
        var fields: List<FormField?> = listOf(null, null, null, null)
        /**
         * Set after `onSuccessAddContact` fires so that later valid checks don't report again.
         * Only `bindList` clears it.
         */
        var isSendToSave = false
    }

    val adapter = ContactDetailsAdapter(listener)
    lateinit var loginHelper: LoginHelper
    /**
     * All three containers are hidden first, so exactly one is visible after the state is applied.
     */
    fun bind(item: CheckoutItems.ContactDetails) {
        binding.containerDisable.hide()
        binding.containerList.hide()
        binding.containerForm.hide()
        this.loginHelper = item.loginHelper
        // The step label is the offset plus two, e.g. an offsetStep of 1 shows "3" in both the
        // visible and the hidden label.
        val offsetStep = "${item.offsetStep + 2}"
        binding.stepNumber.text = offsetStep
        binding.stepNumberHide.text = offsetStep
        when (item.stateCell) {
            StateCell.Form -> bindForm(item)
            StateCell.List -> bindList(item)
            StateCell.Disable -> binding.containerDisable.show()
        }
    }

    /**
     * The whole field list is wrapped in one `CheckoutContactDetails`, so the adapter gets a
     * single row.
     */
    private fun bindList(item: CheckoutItems.ContactDetails) {
        binding.recyclerView.adapter = adapter
        isSendToSave = false
        val list: MutableList<CheckoutContactDetails> = mutableListOf()
        list.add(CheckoutContactDetails(item.list))
        adapter.submitList(list)
        adapter.notifyDataSetChanged()
        binding.containerList.show()
    }

    private fun bindForm(item: CheckoutItems.ContactDetails) {
        // The form is seeded only when no slot holds a field. Values the user typed are kept
        // across rebinds, and every value except the e-mail starts empty.
        if (fields.filterNotNull().isEmpty()) {
            clearList(item.list)
            // Start with empty values, only the e-mail keeps its value
            val list = item.list.map {
                if (it.fieldType != FieldType.EMAIL) it.copy(value = null) else it.copy()
            }
            updateFormFields(list)
        }
        // Checking with index `fields.size` (4) counts as checking the last field, so an invalid
        // form also triggers `onErrorAddContact`. Without `showError`, the error flags are cleared
        // instead.
        if (item.showError) checkDataForm(fields.size) else {
            val list = fields.filterNotNull().map { it.copy(error = false) }
            updateFormFields(list)
        }
        setOnLostFocusListener(binding.inputFirstName, 1)
        setOnLostFocusListener(binding.inputLastName, 2)
        setOnLostFocusListener(binding.inputEmail, 3)
        setOnLostFocusListener(binding.inputPhoneNumber, 4)

        // The profile-copy checkbox is reset to unchecked on each bind. Unchecking it empties the
        // inputs but keeps the logged-in user's ONLYMOBILE e-mail.
        if (loginHelper.isLoged) {
            binding.copyFormProfile.show()
            binding.copyFormProfile.setCheckboxValue(false)
            binding.copyFormProfile.onCheckedChange = {
                if (it) {
                    setDataByCopy()
                } else {
                    clearField(item.list)
                }
            }
        } else {
            binding.copyFormProfile.hide()
        }
        binding.containerForm.show()
        binding.inputFirstName.refresh()
        binding.inputLastName.refresh()
        binding.inputEmail.refresh()
        binding.inputPhoneNumber.refresh()
    }

    /**
     * Empties the shared slots as well as the inputs, so `updateFormFields` must follow to fill
     * them again.
     */
    private fun clearList(list: List<FormField>) {
        fields = listOf(null, null, null, null)
        binding.inputFirstName.setValue("")
        binding.inputLastName.setValue("")
        if (loginHelper.isLoged) {
            val eMail = list.firstOrNull { field ->
                field.fieldType == FieldType.EMAIL && field.groupType == GroupType.ONLYMOBILE
            }
            binding.inputEmail.setValue(eMail?.value ?: "")
        } else {
            binding.inputEmail.setValue("")
        }

        binding.inputPhoneNumber.setValue("")

    }

    /**
     * Same input reset as `clearList`, but the shared slots keep their fields.
     */
    private fun clearField(list: List<FormField>) {
        binding.inputFirstName.setValue("")
        binding.inputLastName.setValue("")
        if (loginHelper.isLoged) {
            val eMail = list.firstOrNull { field ->
                field.fieldType == FieldType.EMAIL && field.groupType == GroupType.ONLYMOBILE
            }
            binding.inputEmail.setValue(eMail?.value ?: "")
        } else {
            binding.inputEmail.setValue("")
        }

        binding.inputPhoneNumber.setValue("")

    }

    /**
     * If there is no user, the name inputs get null and the phone gets an empty string.
     */
    private fun setDataByCopy() {
        binding.inputFirstName.setValue(loginHelper.user?.firstName)
        binding.inputLastName.setValue(loginHelper.user?.lastName)
        val phoneNumber = loginHelper.user?.mobilePhone ?: ""
        binding.inputPhoneNumber.phoneNumber = phoneNumber
        // Validate once the inputs have taken the copied values
        CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            checkDataForm(fields.size)
        }
    }

    private fun setOnLostFocusListener(inputField: RalmetraInputBase<*>, index: Int) {
        inputField.onLostFocus = {
            checkDataForm(index)
        }
    }

    /**
     * Example: leaving the last-name input (index 2) while the phone is still empty refreshes the
     * error display and calls nothing. Leaving the phone input (index 4) with an error calls
     * `onErrorAddContact`. Any valid check calls success once.
     */
    private fun checkDataForm(index: Int) {
        val (isOk, list) = FormHelper.validateAllFields(fields.filterNotNull(), index)
        updateFormFields(list)
        if (isOk && !isSendToSave) {
            isSendToSave = true
            listener.onSuccessAddContact(fields.filterNotNull())
        } else if (!isSendToSave && index == fields.size) {
            listener.onErrorAddContact()
        }
    }

    /**
     * Picks the ONLYMOBILE field of each type into its slot, or null if there is none. It marks
     * the found fields required on the objects themselves, then pushes them into the inputs. The
     * e-mail input also gets the login flag.
     */
    private fun updateFormFields(list: List<FormField>) {
        fields = listOf(
            getField(list, GroupType.ONLYMOBILE, FieldType.FIRST_NAME),
            getField(list, GroupType.ONLYMOBILE, FieldType.NAME),
            getField(list, GroupType.ONLYMOBILE, FieldType.EMAIL),
            getField(list, GroupType.ONLYMOBILE, FieldType.PHONE_MOBILE),
        )
        fields.forEach { field ->
            field?.isRequired = true
        }
        FormHelper.fillCustomForm(binding.inputFirstName, fields[0])
        FormHelper.fillCustomForm(binding.inputLastName, fields[1])
        FormHelper.fillCustomForm(binding.inputEmail, fields[2], loginHelper.isLoged)
        FormHelper.fillCustomForm(binding.inputPhoneNumber, fields[3])
    }

    private fun getField(
        fields: List<FormField>,
        groupType: GroupType,
        fieldType: FieldType
    ): FormField? {
        // If several fields match, the first one in the list wins.
        return fields.firstOrNull { it.groupType == groupType && it.fieldType == fieldType }
    }

}
