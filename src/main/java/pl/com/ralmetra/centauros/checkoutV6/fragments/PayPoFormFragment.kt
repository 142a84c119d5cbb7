/*
 * Shows the PayPo address form (street, house number, local, zip code and city) and keeps it in
 * step with PayPoFormViewModel. Observers on the view model's LiveData copy a received field list
 * into the view model's address properties and then into the input widgets through FormHelper.
 * They also show failures in a snackbar and toggle a progress dialog. The zip code input formats
 * itself as two digits, a dash and three digits, and once complete asks the view model for the
 * city, which comes back through observeCityFromZipCode into the city input. setObservers and
 * setZipCode both use binding, so onCreateView must have run first.
 */
package pl.com.ralmetra.centauros.checkoutV6.fragments

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.checkoutV6.model.FormHelper
import pl.com.ralmetra.centauros.checkoutV6.viewModels.PayPoFormViewModel
import pl.com.ralmetra.centauros.databinding.FragmentPayPoFormBinding
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.shipping.enums.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.shipping.model.FormField

@AndroidEntryPoint
class PayPoFormFragment : Hilt_PayPoFormFragment() {

    private lateinit var binding: FragmentPayPoFormBinding

    /**
     * Scoped to the activity, so the same instance and its address fields outlive this fragment's
     * view and are shared with anything else in the activity that requests PayPoFormViewModel.
     */
    private val viewModel: PayPoFormViewModel by lazy {
        ViewModelProvider(requireActivity())[PayPoFormViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPayPoFormBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUi() {
        setObservers()
        setZipCode()
    }

    private fun setObservers() {
        with(viewModel) {
            observeOperationState.observe(viewLifecycleOwner) {
                // A null state, or any state other than FAILED, is ignored.
                if (it?.state == OperationState.FAILED) {
                    TSnackBarHelper.showNegative(binding.root, it.message)
                }
            }

            progressLiveData.observe(viewLifecycleOwner) {
                if (it) {
                    showProgressDialog()
                } else {
                    hideProgressDialog()
                }
            }

            observeCityFromZipCode.observe(viewLifecycleOwner) {
                // A null result leaves whatever is already in the city input unchanged.
                it?.let {
                    binding.cityInput.setText(it)
                }
            }

            //Set All Inputs
            observeFormField.observe(viewLifecycleOwner) {
                it?.let {
                    // Errors are cleared before the fields are extracted and shown, so a freshly
                    // delivered list reaches the inputs with every isError set to false.
                    resetError(it.filterNotNull())
                    getFormsFromList(it.filterNotNull())
                    fillFormsAndInput()
                }
            }

            observeErrorFormList.observe(viewLifecycleOwner) {
                it?.let {
                    // Here the inputs are refilled before the flags on this list are cleared, the
                    // reverse of the order used for the full field list above.
                    fillFormsAndInput()
                    resetError(it.filterNotNull())
                }
            }
        }
    }

    private fun setZipCode() {
        binding.zipCodeInput.keyListener = FormHelper.getZipCodeKeyListener()
        binding.zipCodeInput.filters = arrayOf(InputFilter.LengthFilter(6))
        binding.zipCodeInput.addTextChangedListener(object : TextWatcher {
            // Holds the text from the previous edit, compared by String's lexicographic order, so
            // deleting the dash from "12-" to "12" does not add it back, since "12" sorts below
            // "12-".
            var text = ""

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    val mask = "^\\d{2}-\\d{3}".toRegex()

                    when {
                        // two digits typed: append the dash
                        it.toString().length == 2 && it.toString() > text -> {
                            // Appending re-enters afterTextChanged with "12-"; that nested call
                            // finds a dash and does nothing, and the outer call then stores "12-"
                            // in text.
                            s.append("-")
                        }

                        // three characters typed without a dash: insert it
                        it.toString().length == 3 && it.toString() > text -> {
                            if (!it.contains("-")) {
                                // For example "123", typed after the dash was removed from "12-",
                                // becomes "12-3".
                                s.insert(2, "-")
                            }
                        }

                        // matches needs the whole text to fit, so this fires only on the full
                        // six-character form such as "12-345", the same length that
                        // LengthFilter(6) allows.
                        mask.matches(s) -> {
                            viewModel.getCityFromZipCode(s.toString())
                        }
                    }

                    text = it.toString()
                }
            }
        })
    }

    private fun resetError(formFields: List<FormField>) {
        for (field in formFields) {
            field.isError = false
        }
    }

    private fun getFormsFromList(list: List<FormField>) {
        viewModel.addressStreet = list.getFormField(GroupType.PAY_PO, FieldType.STREET)
        viewModel.addressStreetNumber = list.getFormField(GroupType.PAY_PO, FieldType.HOUSENUM)
        viewModel.addressLocal = list.getFormField(GroupType.PAY_PO, FieldType.LOCAL)
        viewModel.addressZipCode = list.getFormField(GroupType.PAY_PO, FieldType.ZIPCODE)
        viewModel.addressCity = list.getFormField(GroupType.PAY_PO, FieldType.CITY)
    }

    /**
     * The first field matching both types wins, and null comes back when none matches, which
     * leaves that view model property null.
     */
    private fun List<FormField>.getFormField(groupType: GroupType, fieldType: FieldType) =
        firstOrNull { it.groupType == groupType && it.fieldType == fieldType }

    private fun fillFormsAndInput() {
        FormHelper.fillForm(
            binding.streetInput, binding.streetEdit,
            viewModel.addressStreet
        )
        FormHelper.fillForm(
            binding.streetNumberInput, binding.streetNumberEdit,
            viewModel.addressStreetNumber
        )
        FormHelper.fillForm(
            binding.localNumberInput, binding.localNumberEdit,
            viewModel.addressLocal
        )
        FormHelper.fillForm(
            binding.zipCodeInput, binding.zipCodeEdit,
            viewModel.addressZipCode
        )
        FormHelper.fillForm(
            binding.cityInput, binding.cityEdit,
            viewModel.addressCity
        )
    }
}
