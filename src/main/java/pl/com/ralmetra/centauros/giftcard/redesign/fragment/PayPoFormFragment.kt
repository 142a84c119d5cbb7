/*
 * Shows a five-field address form (street, house number, flat, zip code, city) for PayPo payment,
 * filled from the view model's PayPo field list. A zip code that passes field validation triggers
 * a city lookup in the view model, and the observed city name either fills the city input and
 * marks the zip code valid or sets the zip code error. Save runs FormHelper over all fields,
 * writes the checked fields back into the inputs, and on success hands them to the view model as
 * FieldToFill values and leaves the screen. The fields list and zipCodeIsValid are the state
 * shared by these steps.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6 as BaseFragment
import pl.com.ralmetra.centauros.checkout.activity.CheckoutActivity
import pl.com.ralmetra.centauros.checkout.forms.model.FieldToFill
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.FormHelper
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.databinding.FragmentCheckoutPaypoFormV2Binding
import pl.com.ralmetra.centauros.giftcard.redesign.viewModel.GiftCardViewModel

@AndroidEntryPoint
class PayPoFormFragment : BaseFragment<GiftCardViewModel>() {

    lateinit var binding: FragmentCheckoutPaypoFormV2Binding

    override val layoutId: Int = 0
    override val viewModelClass: Class<GiftCardViewModel> = GiftCardViewModel::class.java

    /**
     * Index order is fixed: street, house number, flat, zip code, city. updateFormFields and
     * initZipCodeInput rely on it, so reordering breaks the input mapping. Holds five nulls until
     * initUi fills it.
     */
    var fields: List<FormField?> = listOf(null, null, null, null, null)
    /**
     * Set true by a non-empty stored zip code or a non-empty city lookup, and false by an empty
     * lookup. It is passed into validateAllFields.
     */
    var zipCodeIsValid = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCheckoutPaypoFormV2Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUi() {
        val models = viewModel.getFieldPayPoList()
        // A zip code already stored in the model counts as valid without a new lookup, so a
        // pre-filled form can be saved at once.
        val zip = models.firstOrNull { it.groupType == GroupType.PAY_PO && it.fieldType == FieldType.ZIPCODE }?.value
        if (!zip.isNullOrEmpty()) zipCodeIsValid = true
        updateFormFields(models)
        binding.save.setOnClickListener { checkDataForm() }
        binding.cancel.setOnClickListener { activity?.onBackPressed() }

        viewModel.cityName.observe(this) {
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

    private fun setErrorZipcode() {
        binding.inputZipCode.setError(getString(R.string.postal_code_error))
        binding.inputZipCode.setError(true)
    }

    private fun checkDataForm() {
        // first is the overall result and second is the list of checked fields, which is pushed
        // back into the inputs so their error states show.
        val isValid = FormHelper.validateAllFields(fields.filterNotNull(), zipCodeIsValid)
        updateFormFields(isValid.second)
        if (isValid.first) {
            viewModel.selectedPaymentPayPo((isValid.second.map { field -> FieldToFill(field.groupType, field.fieldType, field.value) }))
            activity?.supportFragmentManager?.let { supportFragmentManager ->
                if (supportFragmentManager.backStackEntryCount >= 2) {
                    supportFragmentManager.popBackStack(
                        supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 2).id,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    (activity as? CheckoutActivity)?.setDefaultToolbar()
                } else {
                    activity?.onBackPressed()
                }
            }
        } else {
            if (!zipCodeIsValid) {
                isValid.second.firstOrNull { it.fieldType == FieldType.ZIPCODE }?.let {
                    // The zip code message is only set when validation did not already flag the
                    // field, so an existing error is left as is.
                    if (!it.error) setErrorZipcode()
                }
            }
        }
    }

    /**
     * Rebuilds fields from models by type, so a missing type becomes null and its input receives
     * null. The zip code listener is then set again.
     */
    private fun updateFormFields(models: List<FormField>) {
        fields = listOf(
            getField(models, GroupType.PAY_PO, FieldType.STREET),
            getField(models, GroupType.PAY_PO, FieldType.HOUSE_NUMBER),
            getField(models, GroupType.PAY_PO, FieldType.LOCAL),
            getField(models, GroupType.PAY_PO, FieldType.ZIPCODE),
            getField(models, GroupType.PAY_PO, FieldType.CITY)
        )
        binding.apply {
            FormHelper.fillCustomForm(binding.inputStreet, fields[0])
            FormHelper.fillCustomForm(binding.inputNumber, fields[1])
            FormHelper.fillCustomForm(binding.inputFlat, fields[2])

            FormHelper.fillCustomForm(binding.inputZipCode, fields[3])
            FormHelper.fillCustomForm(binding.inputCity, fields[4])

            initZipCodeInput()
        }
    }

    private fun initZipCodeInput() {
        binding.inputZipCode.onTextChanged = { text ->
            fields[3]?.let { field ->
                field.value = text.toString()
                // The lookup runs only for a zip code that passes field validation, with dashes
                // removed, e.g. "00-950" becomes "00950".
                if (FormHelper.validateField(field)) {
                    viewModel.getCityName(text.toString().replace("-", ""))
                }
            }
        }
    }

    private fun getField(modelFormField: List<FormField>, groupType: GroupType, fieldType: FieldType): FormField? {
        // Returns the first match, or null when no model has both types.
        return modelFormField.firstOrNull { it.groupType == groupType && it.fieldType == fieldType }
    }
}
