/*
 * Renders the gift card contact-data row in one of three states: a saved summary, a disabled
 * placeholder, or an editable form with email, repeated email and mobile phone. The form state
 * lives in the companion object, so `fields` and `isSendToSave` are shared by every instance of
 * this holder and survive rebinding. `bind` picks the state from `item.stateCell`. In form mode,
 * each input's lost-focus handler runs `checkDataForm`, which validates through `FormHelper`,
 * rewrites `fields` and the inputs, and then reports success once or reports an error to the
 * listener.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.viewHolder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.model.StateCell
import pl.com.ralmetra.centauros.databinding.ViewHolderGiftCardDataContactBinding
import pl.com.ralmetra.centauros.giftcard.model.GiftCardFormField
import pl.com.ralmetra.centauros.giftcard.redesign.listener.GiftCardListener
import pl.com.ralmetra.centauros.giftcard.redesign.model.GiftCardItems
import pl.com.ralmetra.centauros.giftcard.redesign.module.FormHelper
import pl.com.ralmetra.centauros.redesign23.RalmetraInput

class DataContactViewHolder(
    val binding: ViewHolderGiftCardDataContactBinding,
    val listener: GiftCardListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * Three nullable slots in the fixed order email, repeated email, phone, which
         * `updateFormFields` always rebuilds. Starting with all nulls makes the first `bindForm`
         * load its values from `item.list`.
         */
        var fields: List<GiftCardFormField?> = listOf(null, null, null)
        /**
         * Makes onSuccessAddContact fire once per filled form. clearList and bindList reset it.
         */
        var isSendToSave = false

        fun create(parent: ViewGroup, listener: GiftCardListener): DataContactViewHolder {
            return DataContactViewHolder(
                ViewHolderGiftCardDataContactBinding.bind(parent.inflateLayout(R.layout.view_holder_gift_card_data_contact)),
                listener
            )
        }

    }

    /**
     * All three containers are hidden first, so a recycled holder never keeps a container shown
     * for an earlier state.
     */
    fun bind(item: GiftCardItems.DataContact) {
        binding.containerForm.hide()
        binding.containerList.hide()
        binding.containerDisable.hide()
        when (item.stateCell) {
            StateCell.List -> bindList(item)
            StateCell.Disable -> bindDisable()
            StateCell.Form -> bindForm(item)
        }

    }

    private fun bindList(item: GiftCardItems.DataContact) {
        isSendToSave = false
        binding.viewEmail.text = item.data.email?.value
        binding.viewNumberPhone.text = item.data.phone?.value
        binding.change.setOnClickListener {
            listener.onClickEditContact()
        }
        binding.delete.setOnClickListener {
            listener.onClickDeleteContact()
        }
        binding.containerList.show()
    }

    private fun bindDisable() {
        binding.containerDisable.show()
    }

    /**
     * Resets the shared slots to three nulls and empties the inputs. `bindForm` calls it just
     * before reloading from `item.list`.
     */
    private fun clearList() {
        isSendToSave = false
        fields = listOf(null, null, null)
        binding.inputEmail.setValue("")
        binding.inputEmailRepeat.setValue("")
        binding.inputPhoneNumber.setValue("")
    }

    private fun bindForm(item: GiftCardItems.DataContact) {
        // Loads from item.list only when no email or phone is stored. Later binds keep what the user typed.
        if (fields.filterNotNull().all { it.typeId == FieldType.EMAIL_REPEAT.id }) {
            clearList()
            updateFormFields(item.list.map { it.copy(isError = false) })
        }
        // With `showError`, the form is validated using index 3, the same index the phone input
        // uses. That index equals `fields.size`, so an invalid form can report
        // `onErrorAddContact`. Otherwise the stored fields are only redrawn with their error flags
        // cleared.
        if (item.showError) checkDataForm(fields.size)
        else {
            updateFormFields(fields.filterNotNull().map { it.copy(isError = false) })
        }
        // The positions 1 to 3 go to `FormHelper.validateAllFields`. Only 3, the phone input,
        // matches `fields.size`, so only leaving the phone input can trigger `onErrorAddContact`.
        setOnLostFocusListener(binding.inputEmail, 1)
        setOnLostFocusListener(binding.inputEmailRepeat, 2)
        setOnLostFocusListener(binding.inputPhoneNumber, 3)
        binding.containerForm.show()
        binding.inputEmail.refresh()
        binding.inputEmailRepeat.refresh()
        binding.inputPhoneNumber.refresh()
    }

    private fun setOnLostFocusListener(inputField: RalmetraInput, index: Int) {
        inputField.onLostFocus = {
            checkDataForm(index)
        }
    }

    /**
     * Success needs all of these: valid fields, no earlier send, exactly three fields, and no
     * empty value outside `LOCAL` fields. Despite its name, `isNotEmpty` is true when some field
     * is empty. For example, a valid form with an empty phone sends nothing on email focus loss,
     * but reports an error when the phone input loses focus. The listener receives copies of the
     * fields.
     */
    private fun checkDataForm(index: Int) {
        val (isValid, validatedFields) = FormHelper.validateAllFields(fields.filterNotNull(), index)
        updateFormFields(validatedFields)
        val isNotEmpty =
            validatedFields.filter { it.typeId != FieldType.LOCAL.id }.any { it.value.isNullOrEmpty() }
        if (isValid && !isSendToSave && validatedFields.size == 3 && !isNotEmpty) {
            isSendToSave = true
            listener.onSuccessAddContact(validatedFields.map { it.copy() })
        } else if (!isSendToSave && index == fields.size) {
            listener.onErrorAddContact()
        }
    }

    /**
     * Maps any list onto the three fixed slots by type. A missing email or phone becomes null,
     * while the repeat slot is never null.
     */
    private fun updateFormFields(list: List<GiftCardFormField>) {
        fields = listOf(
            getField(list, FieldType.EMAIL),
            getField(list, FieldType.EMAIL_REPEAT),
            getField(list, FieldType.PHONE_MOBILE)
        )
        FormHelper.fillCustomForm(binding.inputEmail, fields[0])
        FormHelper.fillCustomForm(binding.inputEmailRepeat, fields[1])
        FormHelper.fillCustomForm(binding.inputPhoneNumber, fields[2])
    }


    /**
     * Returns the first field with the matching `typeId`. A missing `EMAIL_REPEAT` is replaced by
     * a new blank field rather than null.
     */
    private fun getField(formFields: List<GiftCardFormField>, fieldType: FieldType): GiftCardFormField? {
        if (fieldType == FieldType.EMAIL_REPEAT &&
            formFields.firstOrNull { it.typeId == FieldType.EMAIL_REPEAT.id } == null
        ) return getRepeatEmailField()
        return formFields.firstOrNull { it.typeId == fieldType.id }
    }

    /**
     * Builds a blank, required repeat-email field whose label and tooltip come from localized
     * resources, with an empty regex.
     */
    private fun getRepeatEmailField(): GiftCardFormField {
        val label = binding.root.resources.getString(R.string.form_email_repeat)
        val validationError = binding.root.resources.getString(R.string.edit_text_email_repeat_validation_error)
        return GiftCardFormField(
            typeId = FieldType.EMAIL_REPEAT.id,
            fieldName = "EMAIL_REPEAT",
            displayName = label,
            toolTip = validationError,
            isRequired = true,
            regex = "",
            isError = false,
            value = ""
        )
    }

}
