/*
 * Shows a bottom dialog telling a signed-out user that login is needed, with buttons to close it,
 * log in or register. inflateBinding supplies the binding that setView relies on to set the
 * message and click handlers. Login and registration are started through the inherited
 * resultLauncher, so their results go to the base dialog, and both intents carry the dialog's from
 * value.
 */
package pl.com.ralmetra.centauros.loginrequired.modal

import android.view.LayoutInflater
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.dialog.DialogCrmBase
import pl.com.ralmetra.centauros.databinding.DialogBotomLoginRequiredBinding
import pl.com.ralmetra.centauros.login.LoginActivity
import pl.com.ralmetra.centauros.registration.RegistrationActivity

class LoginRequiredBottomDialog : DialogCrmBase<DialogBotomLoginRequiredBinding>() {

    override fun inflateBinding(inflater: LayoutInflater) =
        DialogBotomLoginRequiredBinding.inflate(inflater)

    override fun setView() {
        binding.apply {
            message.text = getString(R.string.favorite_login_required_description)
            close.setOnClickListener {
                // The optional back callback runs before dismissing; when it is null only the
                // dismiss happens.
                onBackPress?.invoke()
                dismiss()
            }
            login.setOnClickListener {
                resultLauncher.launch(LoginActivity.prepareIntent(requireContext(), fromView = this@LoginRequiredBottomDialog.from)
                    .apply {
                        // Only the login intent gets the ARG_LOGIN_REQUIRED flag; the registration
                        // intent is sent without it.
                        putExtra("ARG_LOGIN_REQUIRED", true)
                    })
            }
            register.setOnClickListener {
                resultLauncher.launch(RegistrationActivity.prepareIntent(requireActivity(), from))
            }
        }
    }
}
