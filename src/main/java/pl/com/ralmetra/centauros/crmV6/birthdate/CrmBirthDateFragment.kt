/*
 * Screen that collects a birth date in a CRM flow and hands it to the activity-wide CrmViewModel.
 * Data from the activity model prefills the field. The confirm button copies the typed date into
 * CrmBirthDateViewModel and asks it to submit. The screen then reacts to two outputs of that
 * model: a validation result, shown as the field's error, and a go-next event, which stores the
 * date in the activity model and advances the flow. The binding is lateinit and is set in
 * onCreateView, so any code that touches it must run after that.
 */
package pl.com.ralmetra.centauros.crmV6.birthdate

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.getDateNullable
import pl.com.ralmetra.centauros.basic.extensions.sendAccessibilityMessage
import pl.com.ralmetra.centauros.crmV6.CrmViewModel
import pl.com.ralmetra.centauros.databinding.FragmentCrmBirthDateBinding
import pl.com.ralmetra.centauros.utils.EventObserver
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class CrmBirthDateFragment : Hilt_CrmBirthDateFragment<CrmBirthDateViewModel>() {

    companion object {

        /**
         * Builds the fragment with no arguments, since all of its data comes from the view models.
         */
        fun start(): CrmBirthDateFragment {
            return CrmBirthDateFragment()
        }
    }

    lateinit var binding : FragmentCrmBirthDateBinding

    override val layoutId = R.layout.fragment_crm_birth_date

    override val viewModelClass: Class<CrmBirthDateViewModel> = CrmBirthDateViewModel::class.java

    /**
     * Scoped to the hosting activity, so every screen of the flow that asks this activity for
     * CrmViewModel shares one instance and its data.
     */
    private val activityViewModel: CrmViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(CrmViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCrmBirthDateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sets the slide-up enter transition when the fragment is attached, before it is shown.
        runEnterTransition()
    }

    private fun runEnterTransition() {
        this.enterTransition = SlideUpTransitionUtils.slideUpTransition(listOf(R.id.confirmButton))
    }

    override fun initUi() {
        initViewModel()

        // Numeric keyboard; the password variation is shown as plain text by clearing the transformation
        binding.input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        binding.input.transformationMethod = null
        // Order matters here. The typed value overwrites the stored date first, so a null result
        // from getDateNullable replaces any prefilled date before submitDate validates it.
        binding.confirmButton.setOnClickListener {
            viewModel.dateSelected(binding.input.getDateNullable())
            // The date is announced to accessibility services only when one was read. The submit
            // still runs on null, so the empty-field error appears.
            viewModel.getSelectDate()?.also {
                val message = getString(R.string.content_description_selected_data).plus(" ${formatDate(it)}")
                context?.let { it1 -> it1.sendAccessibilityMessage(message) }
            }
            viewModel.submitDate()
        }
    }

    private fun initViewModel() {
        // Each CRM data emission may prefill the field. If the date is the placeholder, neither
        // the field nor the view model is changed.
        activityViewModel.observeCrmData.observe(this) {
            val formatter = SimpleDateFormat("dd-MM-yyyy")
            // 01-01-1900 stands for a birth date that was never set
            val birthdate = if (formatter.format(it.birthDate) != "01-01-1900") {
                it.birthDate
            } else null

            onDateSelected(birthdate)
        }

        viewModel.observeBirthDateValidation.observe(this) { validationResult ->
            when (validationResult) {
                CrmBirthDateViewModel.InputValidationResult.Valid -> binding.inputLayout.error =
                    null
                is CrmBirthDateViewModel.InputValidationResult.Invalid -> binding.inputLayout.error =
                    getString(validationResult.messageResId)
            }
        }

        // This fires only after submitDate found a valid, non-null date. The date is saved into
        // the shared model before goNext, so it is stored before the flow advances.
        viewModel.observeGoNextEvent.observe(this, EventObserver {
            activityViewModel.setBirthDate(it)
            activityViewModel.goNext()
        })
    }

    /**
     * A null date leaves both the text field and the view model's date untouched.
     */
    private fun onDateSelected(date: Date?) {
        if (date != null) {
            viewModel.dateSelected(date)
            binding.input.setText(formatDate(date))
        }
    }

    private fun formatDate(date: Date): String {
        return SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date)
    }
}
