/*
 * Screen that shows a phone identification setting and lets the user switch it on or off. Each
 * time the screen resumes, it asks the view model for the current value. The state observer then
 * drives the progress bar, the switch and the verification alert. Flipping the switch sends the
 * new value to the view model and blocks further clicks until an update result arrives. When the
 * phone is not confirmed, the switch is disabled and the alert is shown instead; tapping the alert
 * opens the contact edit screen.
 */
package pl.com.ralmetra.centauros.settings

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.setUnderlineText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.databinding.ActivityPhoneIdentityBinding
import pl.com.ralmetra.centauros.settings.enums.EditType
import pl.com.ralmetra.centauros.settings.model.PhoneIdentityResponse
import pl.com.ralmetra.centauros.settings.viewModels.PhoneIdentityViewModel
import pl.com.ralmetra.centauros.settings.viewModels.PhoneIdentityViewModel.ViewState

@AndroidEntryPoint
class PhoneIdentityActivity :
    Hilt_PhoneIdentityActivity<PhoneIdentityViewModel, ActivityPhoneIdentityBinding>() {

    override val analyticsName: String
        get() = "PhoneIdentityActivity"

    override val viewModelClass: Class<PhoneIdentityViewModel>
        get() = PhoneIdentityViewModel::class.java

    companion object {
        fun prepareIntent(context: Context): Intent {
            return Intent(context, PhoneIdentityActivity::class.java)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityPhoneIdentityBinding {
        return ActivityPhoneIdentityBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()

        // Running this on every resume means that coming back from the contact edit screen
        // re-reads the setting and the confirmation state.
        viewModel.getPhoneAuthorizationInfo()
    }

    override fun activityCrated() {
        binding.run {
            setSupportActionBar(toolbar)
            setObserver()

            contactViewLink.setUnderlineText()

            verificationAlert.setOnClickListener {
                startActivity(SettingsEditDataActivityRedesign.prepareIntent(context, EditType.CONTACT))
            }
        }
    }

    private fun ActivityPhoneIdentityBinding.setSwitch(check: Boolean) {
        // The listener is detached before the value is set, so setting the value from code does
        // not send an update request back to the view model.
        switcher.setOnCheckedChangeListener(null)
        switcher.isChecked = check
        switcher.setOnCheckedChangeListener { _, isActive ->
            switcher.isClickable = false
            viewModel.updatePhoneAuthorizationInfo(PhoneIdentityResponse(isActive))
        }
    }

    private fun setObserver() {
        viewModel.state.observe(this) {
            // This is set for every state, so any state after Loading hides the progress bar.
            binding.progress.isVisible = it is ViewState.Loading

            when (it) {
                is ViewState.ErrorMessage -> {
                    TSnackBarHelper.showNegative(binding.root, it.message)
                }

                ViewState.Loading -> {
                    binding.progress.show()
                }

                is ViewState.PhoneAuthorizationLoaded -> {
                    binding.verificationAlert.hide()
                    binding.switcher.isEnabled = true
                    // A missing response shows the switch as off.
                    binding.setSwitch(it.phoneIdentityResponse?.phoneIdentificationEnabled ?: false)

                }
                ViewState.PhoneNotConfirmed -> {
                    binding.verificationAlert.show()
                    binding.switcher.isEnabled = false
                }

                is ViewState.UpdateSuccess -> {
                    binding.switcher.isClickable = true
                    if (it.success) {
                        TSnackBarHelper.showPositive(binding.root, "Pomyślnie zmieniono ustawienia.")
                    } else {
                        TSnackBarHelper.showNegative(binding.root, "Wystąpił błąd podczas zmiany ustawień.")
                    }
                }
            }
        }
    }
}
