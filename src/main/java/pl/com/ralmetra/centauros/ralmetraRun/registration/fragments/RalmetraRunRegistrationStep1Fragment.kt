/*
 * Shows the user's profile data as the first registration step and gates progress on it. onResume
 * asks the view model to load the profile. Each ShowStep1 state collected in initUi then fills the
 * name, surname, email, birth date and sex fields and switches the info card between OK and error
 * modes. The next button works only while name, surname and email are all non-empty.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding as BaseFragment
import pl.com.ralmetra.centauros.basic.extensions.setUnderlineText
import pl.com.ralmetra.centauros.databinding.FragmentRalmetraRunRegistrationStep1Binding
import pl.com.ralmetra.centauros.profile.enums.Sex
import pl.com.ralmetra.centauros.ralmetraRun.registration.RalmetraRunRegistrationViewModel
import pl.com.ralmetra.centauros.ralmetraRun.registration.model.PersonalData
import pl.com.ralmetra.centauros.settings.SettingsPersonalDataActivityRedesign

@AndroidEntryPoint
class RalmetraRunRegistrationStep1Fragment: Hilt_RalmetraRunRegistrationStep1Fragment<RalmetraRunRegistrationViewModel, FragmentRalmetraRunRegistrationStep1Binding>() {
    override fun initUi() {

        // Clicks reach this listener only while fillErrorInfoView has found the required fields
        // filled, because it disables the button otherwise.
        binding.nextButton.setOnClickListener {
            viewModel.showStep2()
        }

        // Ends the whole hosting activity, not only this step.
        binding.cancelButton.setOnClickListener {
            activity?.finish()
        }

        binding.changePriofileButton.setOnClickListener {
            startActivity(SettingsPersonalDataActivityRedesign.prepareIntent(requireContext(), true))
        }

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed; states
        // other than ShowStep1 are ignored here.
        viewModel.viewState.asFlow().onEach {
            when(it){
                is RalmetraRunRegistrationViewModel.ViewState.ShowStep1 -> {
                    // Empty fields show a dash placeholder instead of a blank text view.
                    binding.nameText.text = if(it.personalData.name.isEmpty()) "----------------" else it.personalData.name
                    binding.surnameText.text = if(it.personalData.surname.isEmpty()) "----------------" else it.personalData.surname
                    binding.emailText.text = if(it.personalData.email.isEmpty()) "----------------" else it.personalData.email
                    // Example: a birth date of 5 March 1990 renders as 05.03.1990.
                    binding.birthDateText.text = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(it.personalData.birthDate)
                    binding.sexText.text = when(it.personalData.sex){
                        Sex.Undefined -> "Nieznana"
                        Sex.Male -> "Mężczyzna"
                        Sex.Female -> "Kobieta"
                    }

                    binding.changePriofileButton.setUnderlineText()

                    fillErrorInfoView(it)
                }
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun fillErrorInfoView(viewState: RalmetraRunRegistrationViewModel.ViewState.ShowStep1) {
        // Example: name "Jan", an empty surname and a set email give false, so the error card
        // shows and next stays disabled.
        if(validateIsFildsFull(viewState.personalData)){
            // mode 1: OK card
            binding.errorInfoView.setMode(1)
            binding.errorInfoView.setTitle(R.string.ralmetra_run_registration_step_1_ok_info_title)
            // Clears any description left from an earlier error state, since this runs on every
            // ShowStep1 emission.
            binding.errorInfoView.setDescription("")
            binding.changePriofileButton.text = "Zmień"
            binding.nextButton.isEnabled = true
        }else {
            binding.errorInfoView.setTitle(R.string.ralmetra_run_registration_step_1_error_info_title)
            binding.errorInfoView.setDescription(R.string.ralmetra_run_registration_step_1_error_info_description)
            // mode 2: error card
            binding.errorInfoView.setMode(2)

            binding.changePriofileButton.text = "Zaktualizuj"
            binding.nextButton.isEnabled = false
        }
    }

    private fun validateIsFildsFull(personalData: PersonalData): Boolean{
        return personalData.name.isNotEmpty() &&
                personalData.surname.isNotEmpty() &&
                personalData.email.isNotEmpty()
    }

    override val viewModelClass = RalmetraRunRegistrationViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRalmetraRunRegistrationStep1Binding.inflate(inflater, container, false)

    /**
     * Runs on each resume, including return from the settings screen, so edits made there are
     * reloaded and checked again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadProfileData()
    }
}
