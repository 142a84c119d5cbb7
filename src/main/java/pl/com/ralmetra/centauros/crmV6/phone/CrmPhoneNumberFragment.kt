/*
 * Runs the phone number entry step of a CRM flow. The input is prefilled from the activity-scoped
 * CrmViewModel. The confirm button sends the text to CrmPhoneNumberViewModel, whose validation
 * result shows or clears the input's error. Its go-next event writes the number back to the
 * activity model and advances the flow.
 */
package pl.com.ralmetra.centauros.crmV6.phone

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.basic.extensions.showKeyboard
import pl.com.ralmetra.centauros.crmV6.CrmViewModel
import pl.com.ralmetra.centauros.databinding.FragmentCrmPhoneNumberBinding
import pl.com.ralmetra.centauros.utils.EventObserver
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class CrmPhoneNumberFragment : Hilt_CrmPhoneNumberFragment<CrmPhoneNumberViewModel>() {

    override val layoutId: Int = 0
    override val viewModelClass = CrmPhoneNumberViewModel::class.java

    /**
     * Built once on first access from the fragment's layoutInflater, so onCreateView returns this
     * same root and ignores the inflater and container it receives.
     */
    private val binding by lazy {
        FragmentCrmPhoneNumberBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the hosting activity, so every step sharing that activity sees one instance; it
     * supplies the prefill data and receives the confirmed number.
     */
    private val activityViewModel: CrmViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(CrmViewModel::class.java)
    }

    companion object {
        fun start(): CrmPhoneNumberFragment {
            return CrmPhoneNumberFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Setting enterTransition on attach puts it in place before the fragment is shown; the
        // slide-up utility is given only the confirm button's id.
        runEnterTransition()
    }

    private fun runEnterTransition() {
        enterTransition = SlideUpTransitionUtils.slideUpTransition(listOf(R.id.confirmButton))
    }

    override fun initUi() {
        initViewModel()
        showKeyboard()

        binding.phoneNumberInput
                .setNotification(getString(R.string.phone_verification_crm_notification))

        // Any edit clears both the error flag and its message, so a shown validation error
        // disappears as soon as the user types.
        binding.phoneNumberInput.onTextChanged = {
            binding.phoneNumberInput.setError(false)
            binding.phoneNumberInput.setError("")
        }

        binding.confirmButton.setOnClickListener {
            viewModel.submitPhoneNumber(binding.phoneNumberInput.getPhoneNumber())
        }
    }

    private fun initViewModel() {

        activityViewModel.observeCrmData.observe(this) {
            binding.phoneNumberInput.setPhoneNumber(it.phoneNumber)
        }

        viewModel.observePhoneNumberValidation.observe(this) {
            when (it) {
                CrmPhoneNumberViewModel.InputValidationResult.Valid -> {
                    binding.phoneNumberInput.setError(false)
                    binding.phoneNumberInput.setError("")
                }
                is CrmPhoneNumberViewModel.InputValidationResult.Invalid -> {
                    binding.phoneNumberInput.setError(getString(it.messageResId))
                    binding.phoneNumberInput.setError(true)
                }
            }
        }

        viewModel.observeGoNextEvent.observe(this, EventObserver {
            hideKeyboard()
            // Saves the input's current text rather than the value passed to submitPhoneNumber,
            // then goNext moves the activity's flow on.
            activityViewModel.setPhoneNumber(binding.phoneNumberInput.getPhoneNumber())
            activityViewModel.goNext()
        })
    }
}
