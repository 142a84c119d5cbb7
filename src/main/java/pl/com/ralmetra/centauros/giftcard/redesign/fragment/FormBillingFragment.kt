/*
 * Edits the seven-field billing address for a gift card and saves it to the shared view model.
 * initUi loads the stored fields, fills the inputs and wires the buttons and the city lookup.
 * Typing a zip code that passes field validation asks the view model for a city name, and the
 * cityName observer then fills the city or shows the zip error. Save runs the full validation and
 * repaints the inputs. It saves copies and goes back only when validation passes, all seven fields
 * exist and every field but the flat one has a value. The fields list and the zipCodeIsValid flag
 * are shared by all these paths.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.databinding.FragmentGiftCardFormBillingBinding
import pl.com.ralmetra.centauros.giftcard.model.GiftCardFormField
import pl.com.ralmetra.centauros.giftcard.redesign.module.FormHelper
import pl.com.ralmetra.centauros.giftcard.redesign.viewModel.GiftCardViewModel

class FormBillingFragment : BaseFragmentV6<GiftCardViewModel>() {

    override val viewModelClass: Class<GiftCardViewModel> = GiftCardViewModel::class.java
    override val layoutId: Int = 0
    /**
     * Set true by a prefilled zip or a non-empty city lookup result, and false while a lookup is
     * pending or after it returns empty; checkDataForm passes it to validateAllFields.
     */
    var zipCodeIsValid = false

    lateinit var binding: FragmentGiftCardFormBillingBinding
    /**
     * Order is positional: 0 first name, 1 name, 2 street, 3 house number, 4 flat, 5 zip, 6 city;
     * a slot is null when the form has no field of that type.
     */
    var fields: List<GiftCardFormField?> = listOf(null, null, null, null, null, null, null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentGiftCardFormBillingBinding.inflate(layoutInflater)

        return binding.root
    }


    override fun initUi() {

        val formFields = viewModel.giftCardModule.getFormBilling()
        // A zip code that is already filled is accepted without a new city lookup.
        val zipCode = formFields.firstOrNull { it.typeId == FieldType.ZIPCODE.id }
        zipCode?.value?.let {
            if (it.isNotEmpty()) zipCodeIsValid = true
        }

        updateFormFields(formFields)

        binding.save.setOnClickListener {
            checkDataForm()
        }

        binding.cancel.setOnClickListener {
            activity?.onBackPressed()


        }
        // An empty or null city name means the lookup found nothing for the typed zip, so the zip
        // is marked invalid.
        viewModel.cityName.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                zipCodeIsValid = true
                binding.inputZipCode.setError(false)

                binding.inputCity.setValue(it)

            } else {

                setErrorZipcode()
                zipCodeIsValid = false
            }

        }

        clearFocusAllViews(binding.mainView)
    }

    private fun checkDataForm() {

        val validationData = FormHelper.validateAllFields(
            fields.filterNotNull(),
            fields.filterNotNull().size,
            zipCodeIsValid,
        )
        val isValid = validationData.first
        val list = validationData.second
        updateFormFields(list)

        val zipCode: GiftCardFormField? = list.firstOrNull{it.typeId == FieldType.ZIPCODE.id}
        // The zip error is raised here only when validateAllFields did not already flag the zip
        // and its value is non-empty, for example a well-formed zip whose city lookup came back
        // empty.
        if (!zipCodeIsValid && zipCode?.isError == false && zipCode.value?.isNotEmpty() == true) {
            setErrorZipcode()
        }
        // LOCAL (flat) is the only field allowed to stay empty.
        val nonEmptyValues: MutableList<GiftCardFormField> = list
            .filter { it.typeId != FieldType.LOCAL.id }.toMutableList()
        val emptyNotAllow: Boolean = nonEmptyValues.any { it.value.isNullOrEmpty() }
        // A size of 7 means every field type was found, so no slot was dropped by filterNotNull.
        if (isValid && list.size == 7 && !emptyNotAllow) {
            // Copies are saved, not the objects in fields, because the zip listener keeps writing
            // into those objects.
            val listPodanie = list.map { it.copy() }
            viewModel.savedBilling(listPodanie)
            activity?.onBackPressed()

        }

    }

    private fun updateFormFields(list: List<GiftCardFormField>) {

        fields = listOf(
            getField(list, FieldType.FIRST_NAME),
            getField(list, FieldType.NAME),
            getField(list, FieldType.STREET),
            getField(list, FieldType.HOUSE_NUMBER),
            getField(list, FieldType.LOCAL),
            getField(list, FieldType.ZIPCODE),
            getField(list, FieldType.CITY),
        )

        FormHelper.fillCustomForm(binding.inputName, fields[0])
        FormHelper.fillCustomForm(binding.inputSurname, fields[1])
        FormHelper.fillCustomForm(binding.inputStreet, fields[2])
        FormHelper.fillCustomForm(binding.inputNumber, fields[3])
        FormHelper.fillCustomForm(binding.inputFlat, fields[4])
        FormHelper.fillCustomForm(binding.inputZipCode, fields[5])
        FormHelper.fillCustomForm(binding.inputCity, fields[6])


        // The listener reads fields[5] on each keystroke, so it always updates the current zip
        // object.
        initZipCodeInput()
    }

    private fun setErrorZipcode() {
        binding.inputZipCode.setError(binding.root.context.getString(R.string.postal_code_error))
        binding.inputZipCode.setError(true)
    }

    private fun initZipCodeInput() {

        // Each change is written into the zip field. If the field validates, the zip is marked
        // invalid until cityName answers, and the lookup is sent without dashes, so "12-345"
        // becomes "12345".
        binding.inputZipCode.onTextChanged = { sequence ->
            val field: GiftCardFormField? = fields[5]
            field?.let {
                it.value = sequence.toString()
                if (FormHelper.validateField(it)) {

                    zipCodeIsValid = false
                    viewModel.getCityName(sequence.toString().replace("-", ""))
                }

            }

        }

    }


    private fun getField(formFields: List<GiftCardFormField>, fieldType: FieldType): GiftCardFormField? {
        return  formFields.firstOrNull { it.typeId == fieldType.id }
    }
}
