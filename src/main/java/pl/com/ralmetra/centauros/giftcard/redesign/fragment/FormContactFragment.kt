/*
 * Edits the gift card contact data, made of email, repeated email and mobile phone, and saves it
 * to the shared view model. initUi loads the stored fields into the three inputs and wires save
 * and cancel. Save runs the full validation through FormHelper, repaints the inputs from its
 * result, and only then checks the field count and empty values. If all checks pass, it saves
 * copies through savedContact and goes back. The form may have no repeated-email field, so one is
 * built locally and validated like the others.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.databinding.FragmentGiftCardFormContactBinding
import pl.com.ralmetra.centauros.giftcard.model.GiftCardFormField
import pl.com.ralmetra.centauros.giftcard.redesign.module.FormHelper
import pl.com.ralmetra.centauros.giftcard.redesign.viewModel.GiftCardViewModel

class FormContactFragment : BaseFragmentV6<GiftCardViewModel>() {

    override val viewModelClass: Class<GiftCardViewModel> = GiftCardViewModel::class.java
    override val layoutId: Int = 0

    lateinit var binding: FragmentGiftCardFormContactBinding
    /**
     * Order is positional: 0 email, 1 repeated email, 2 mobile phone.
     */
    var fields: List<GiftCardFormField?> = listOf(null, null,  null)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentGiftCardFormContactBinding.inflate(layoutInflater)

        return binding.root
    }


    override fun initUi() {

        updateFormFields(viewModel.giftCardModule.getFormContact())

        binding.save.setOnClickListener {
            checkDataForm()
        }

        binding.cancel.setOnClickListener {
            activity?.onBackPressed()


        }
        clearFocusAllViews(binding.mainView)
    }

    private fun checkDataForm() {

        // Unlike the billing form, no zip flag is passed here.
        val validationData = FormHelper.validateAllFields(
            fields.filterNotNull(),
            fields.filterNotNull().size
        )
        val isValid = validationData.first
        val list = validationData.second
        updateFormFields(list)

        val nonEmptyValues: MutableList<GiftCardFormField> = list
            .filter { it.typeId != FieldType.LOCAL.id }.toMutableList()
        // Every field except LOCAL must have a non-empty value.
        val emptyNotAllow: Boolean = nonEmptyValues.any { it.value.isNullOrEmpty() }

        // A size of 3 means all three fields were present, with the repeated email supplied
        // locally if needed.
        if (isValid && list.size == 3 && !emptyNotAllow ) {
            // Copies keep the saved list separate from the objects shown in the inputs.
            val listPodanie = list.map { it.copy() }
            viewModel.savedContact(listPodanie)
            activity?.onBackPressed()

        }

    }

    private fun updateFormFields(list: List<GiftCardFormField>) {

        // The repeated-email slot is never null, because getField builds that field when the list
        // lacks it.
        fields = listOf(
            getField(list, FieldType.EMAIL),
            getField(list, FieldType.EMAIL_REPEAT),
            getField(list, FieldType.PHONE_MOBILE)
        )

        FormHelper.fillCustomForm(binding.inputEmail, fields[0])
        FormHelper.fillCustomForm(binding.inputEmailRepeat, fields[1])
        FormHelper.fillCustomForm(binding.inputPhoneNumber, fields[2])
    }


    private fun getField(
        formFields: List<GiftCardFormField>,
        fieldType: FieldType
    ): GiftCardFormField? {
        // The repeat-email field is built locally when the form does not provide one
        return if (fieldType == FieldType.EMAIL_REPEAT
            && formFields.none { it.typeId == FieldType.EMAIL_REPEAT.id }
        ) {
            // Each call builds a new field with an empty value, so nothing typed into an earlier
            // built one is carried over.
            getRepeatEmailField()
        } else {
            formFields.firstOrNull { it.typeId == fieldType.id }
        }
    }

    /**
     * The label and error text come from string resources, and the value starts as an empty
     * string.
     */
    private fun getRepeatEmailField(): GiftCardFormField {
        return GiftCardFormField(
            FieldType.EMAIL_REPEAT.id,
            "EMAIL_REPEAT",
            binding.root.resources.getString(R.string.form_email_repeat),
            binding.root.resources.getString(R.string.edit_text_email_repeat_validation_error),
            true,
            "",
            false,
            ""
        )
    }
}
