/*
 * Shows a confirmation screen for leaving the club, with the description and button texts taken
 * from the launching Intent when it carries them. Confirming asks the view model to resign and,
 * when loginHelper.isLinkRossne holds, to remove that link. The view model's Loading, Resign and
 * Error states then drive a progress dialog, a RESULT_OK finish or an error alert. Cancelling
 * closes the screen without setting a result, which the caller receives as RESULT_CANCELED.
 */
package pl.com.ralmetra.centauros.ralmetraClub

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ActivityRalmetraClubResignV6Binding
import pl.com.ralmetra.centauros.ralmetraClub.viewModel.RalmetraClubResignViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RalmetraClubResignActivityV6 :
    Hilt_RalmetraClubResignActivityV6<RalmetraClubResignViewModel, ActivityRalmetraClubResignV6Binding>() {

    companion object {
        private const val ARG_CANCEL_BUTTON = "cancelButton"
        private const val ARG_CONFIRM_BUTTON = "confirmButton"
        private const val ARG_DESCRIPTION = "description"

        /**
         * Without extras the layout's own texts stay, since activityCrated copies texts only when
         * ARG_DESCRIPTION is present.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, RalmetraClubResignActivityV6::class.java)
        }

        fun newIntent(
            context: Context,
            description: String,
            confirmButton: String,
            cancelButton: String
        ): Intent {
            // All three extras are set together because activityCrated checks only ARG_DESCRIPTION
            // before reading the other two.
            return Intent(context, RalmetraClubResignActivityV6::class.java).also {
                it.putExtra(ARG_DESCRIPTION, description)
                it.putExtra(ARG_CONFIRM_BUTTON, confirmButton)
                it.putExtra(ARG_CANCEL_BUTTON, cancelButton)
            }
        }
    }

    override val analyticsName: String = "Klub Verdano Rezygnacja"
    override val viewModelClass: Class<RalmetraClubResignViewModel> = RalmetraClubResignViewModel::class.java

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityRalmetraClubResignV6Binding {
        return ActivityRalmetraClubResignV6Binding.inflate(inflater, container, false)
    }

    override fun activityCrated() {
        observeViewModel()

        // When the description key is missing, all three texts keep their layout defaults.
        if (activity?.intent?.extras != null && activity?.intent?.extras?.containsKey(ARG_DESCRIPTION) == true) {
            binding.cancel.text = activity?.intent?.extras?.getString(ARG_CANCEL_BUTTON)
            binding.resign.text = activity?.intent?.extras?.getString(ARG_CONFIRM_BUTTON)
            binding.description.text = activity?.intent?.extras?.getString(ARG_DESCRIPTION)
        }
        binding.cancel.setOnClickListener { finish() }
        // No result is read here; the outcome of both calls arrives through
        // ralmetraClubResignViewState.
        binding.resign.setOnClickListener {
            viewModel.resign()
            if (loginHelper.isLinkRossne) {
                viewModel.removeRossneLink()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.ralmetraClubResignViewState.observe(this) {
            // Null values return early, so an empty state changes nothing on screen.
            when (it ?: return@observe) {
                is RalmetraClubResignViewModel.RalmetraClubResignViewState.Resign -> {
                    hideProgressDialog()
                    // RESULT_OK is set before finish so that the caller's launcher receives it and
                    // closes its own screen too.
                    setResult(Activity.RESULT_OK)
                    viewModel.ralmetraGoHelperInterface.finishRalmetraGo()
                    finish()
                }

                is RalmetraClubResignViewModel.RalmetraClubResignViewState.Loading -> {
                    showProgressDialog()
                }

                is RalmetraClubResignViewModel.RalmetraClubResignViewState.Error -> {
                    // The screen stays open after an error, so the user can press resign again or
                    // cancel.
                    showError()
                }
            }
        }
    }

    /**
     * Hides any progress dialog first so it does not stay over the alert; the close button only
     * dismisses the alert.
     */
    private fun showError() {
        hideProgressDialog()
        val builder = AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
        builder.setTitle(R.string.network_error_title)
        builder.setMessage(R.string.network_error)
            .setPositiveButton(R.string.close) { dialog, _ ->
                dialog.dismiss()
            }
        builder.create().show()
    }

    /**
     * Same anchor lookup as the club screen: the first child under android.R.id.content.
     */
    override fun snackBarBaseView(): View {
        val content = findViewById<View>(android.R.id.content) as ViewGroup
        return content.getChildAt(0)
    }
}
