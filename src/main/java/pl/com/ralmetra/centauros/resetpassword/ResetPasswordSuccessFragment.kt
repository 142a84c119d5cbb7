/*
 * Shows the reset-password success screen; its confirm button opens a chooser of e-mail apps, and
 * whatever result comes back, the user is sent to the dashboard. The result launcher is a field
 * initializer, so it is registered before initUi wires the button to it. The view model and
 * binding types reach the base class through the two overrides.
 */
package pl.com.ralmetra.centauros.resetpassword

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardIntent
import pl.com.ralmetra.centauros.databinding.FragmentResetPasswordSuccessBinding

class ResetPasswordSuccessFragment :
    BaseFragmentV6Binding<ResetPasswordSuccessViewModel, FragmentResetPasswordSuccessBinding>() {

    companion object {

        /**
         * Returns a new instance; no arguments are needed.
         */
        fun start(): ResetPasswordSuccessFragment {
            return ResetPasswordSuccessFragment()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentResetPasswordSuccessBinding = FragmentResetPasswordSuccessBinding.inflate(
        inflater,
        container,
        false
    )

    override val viewModelClass: Class<ResetPasswordSuccessViewModel> =
        ResetPasswordSuccessViewModel::class.java

    // Whatever the e-mail client returns, go back to the dashboard
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val intent = createDashboardIntent(requireContext())
            // CLEAR_TOP closes activities above an existing dashboard in the task instead of
            // stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }

    override fun initUi() {
        binding.confirmButton.setOnClickListener {
            // ACTION_MAIN with CATEGORY_APP_EMAIL opens a mail app's main screen rather than a
            // compose screen.
            val sendIntent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_APP_EMAIL)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The chooser lists matching mail apps, and its result goes to activityResultLauncher.
            activityResultLauncher.launch(
                Intent.createChooser(
                    sendIntent,
                    getString(R.string.registration_chose_email_client)
                )
            )
        }
    }
}
