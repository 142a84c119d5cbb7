/*
 * Edits four contact fields (first name, last name, email and mobile phone) drawn from the view
 * model's field list. updateFormFields picks each one by group ONLYMOBILE and its field type,
 * marks it required and binds it to its input. On save, FormHelper.validateAllFields returns a
 * pair: its first value is whether the form is valid and its second the checked fields. Those
 * fields are always redrawn, and they are saved only when valid.
 */
package pl.com.ralmetra.centauros.checkout.forms.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.analytics.CheckoutErrorType
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.FormHelper
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.checkout.viewModels.CheckoutViewModel
import pl.com.ralmetra.centauros.databinding.FragmentContactDetailsBinding

@AndroidEntryPoint
class ContactDetailsFragment : BaseFragmentV6<CheckoutViewModel>() {
    override val layoutId: Int = 0
    override val viewModelClass = CheckoutViewModel::class.java
    lateinit var binding: FragmentContactDetailsBinding
    /**
     * Four null slots keep indexes 0 to 3 valid before updateFormFields first runs.
     */
    var fields: List<FormField?> = listOf(null, null, null, null)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContactDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUi() {
        with(binding) {
            clearFocusAllViews(mainView)
            updateFormFields(viewModel.fieldList)
            save.setOnClickListener {
                checkDataForm()
            }
            cancel.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    private fun checkDataForm() {
        // Fields that were not found are dropped, so only the fields that exist are checked.
        val result = FormHelper.validateAllFields(fields.filterNotNull())
        updateFormFields(result.second)
        if (result.first) {
            // The checked list from the result is saved, not the fields the user started from.
            viewModel.saveContactDetails(result.second)
            activity?.onBackPressed()
        } else {
            viewModel.sendEventCheckoutError(CheckoutErrorType.CHANGE_CONTACT_FORM)
        }
    }


    private fun updateFormFields(list: List<FormField>) {
        fields = listOf(
            getField(list, GroupType.ONLYMOBILE, FieldType.FIRST_NAME),
            getField(list, GroupType.ONLYMOBILE, FieldType.NAME),
            getField(list, GroupType.ONLYMOBILE, FieldType.EMAIL),
            getField(list, GroupType.ONLYMOBILE, FieldType.PHONE_MOBILE)
        )
        fields.forEach {
            // Required is forced on each time the list is rebuilt, whatever the source field said.
            it?.isRequired = true
        }
        with(binding) {
            FormHelper.fillCustomForm(inputFirstName, fields[0])
            FormHelper.fillCustomForm(inputLastName, fields[1])
            // Only the email input is also given the login state.
            FormHelper.fillCustomForm(
                inputEmail,
                fields[2],
                viewModel.loginHelper.isLoged
            )
            FormHelper.fillCustomForm(inputPhoneNumber, fields[3])
        }
    }

    private fun getField(
        formFields: List<FormField>,
        groupType: GroupType,
        fieldType: FieldType
    ): FormField? {
        // If there are duplicates, the first match wins. If nothing matches, null is returned and
        // that slot stays null.
        return formFields.firstOrNull { it.groupType == groupType && it.fieldType == fieldType }
    }

}
