/*
 * Handles the email step of registration. The field is prefilled from the activity-scoped
 * RegistrationViewModel, and the confirm button or an editor action sends the typed text to
 * RegistrationEmailViewModel for checking. Validation results set or clear the error on
 * emailInputLayout, and typing also clears it. When the view model emits its go-next event, the
 * current field text is stored in the activity model with setEmail, and then goNext is called on
 * it.
 */
package pl.com.ralmetra.centauros.registration.email

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.setTextWithSelectionOffset
import pl.com.ralmetra.centauros.basic.extensions.getTypedValue
import pl.com.ralmetra.centauros.databinding.FragmentRegistrationEmailBinding
import pl.com.ralmetra.centauros.registration.RegistrationViewModel
import pl.com.ralmetra.centauros.utils.EventObserver
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class RegistrationEmailFragment :
    Hilt_RegistrationEmailFragment<RegistrationEmailViewModel, FragmentRegistrationEmailBinding>() {

    override val viewModelClass = RegistrationEmailViewModel::class.java
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRegistrationEmailBinding.inflate(inflater, container, false)

    /**
     * Scoped to the host activity rather than this fragment, so the data it holds outlives this
     * screen; lazy delays requireActivity until first use.
     */
    private val activityViewModel by lazy { ViewModelProviders.of(requireActivity()).get(RegistrationViewModel::class.java) }

    companion object {
        fun start() = RegistrationEmailFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Setting enterTransition here, on attach, puts it in place before the fragment's entrance
        // runs.
        runEnterTransition()
    }

    private fun runEnterTransition() {
        enterTransition =
            SlideUpTransitionUtils.slideUpTransition(listOf(R.id.confirmButton))
    }

    override fun initUi() {
        initViewModel()

        // Any edit removes a shown format error until the next submit.
        binding.emailInput.textChanges().subscribe { binding.emailInputLayout.error = null }
        binding.emailInput.editorActionEvents().subscribe { viewModel.submitEmail(binding.emailInput.getTypedValue()) }
        binding.confirmButton.setOnClickListener {
            viewModel.submitEmail(binding.emailInput.getTypedValue())
        }
    }

    private fun initViewModel() {
        activityViewModel.observeRegistrationData.observe(this, Observer { data ->
            binding.emailInput.setTextWithSelectionOffset(data.email)
        })
        viewModel.observeEmailValidation.observe(this, Observer { inputValidationResult ->
            when (inputValidationResult) {
                RegistrationEmailViewModel.InputValidationResult.Valid -> binding.emailInputLayout.error = null
                is RegistrationEmailViewModel.InputValidationResult.Invalid -> binding.emailInputLayout.error =
                    getString(inputValidationResult.messageResId)
            }
        })
        viewModel.observeGoNextEvent.observe(this, EventObserver {
            // setEmail runs before goNext so the stored email is already updated when the flow
            // moves on.
            activityViewModel.setEmail(binding.emailInput.getTypedValue())
            activityViewModel.goNext()
        })
    }
}
