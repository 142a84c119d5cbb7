/*
 * Shows a dialog asking the user to accept an agreement. It starts loading through the view model,
 * then reacts to each view state: it shows the progress bar, fills in the agreement content, or
 * runs onAgreementAccepted and closes. The back key and dialog cancellation both run
 * onAgreementSkipped and dismiss. Callers should assign both callbacks before those events happen,
 * because a null callback is simply skipped.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs

import android.text.SpannableStringBuilder
import android.view.KeyEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.NumberIndentSpan
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels.DashboardWelcomeSmileAgreementViewModel
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels.DashboardWelcomeSmileAgreementViewModel.DashboardWelcomeSmileAgreementViewState
import pl.com.ralmetra.centauros.databinding.DialogDashboardWelcomeSmileAgreementBinding

@AndroidEntryPoint
class DashboardWelcomeSmileAgreementDialog : Hilt_DashboardWelcomeSmileAgreementDialog() {

    val viewModel by viewModels<DashboardWelcomeSmileAgreementViewModel>()

    /**
     * Called just before dismiss once the view model reports acceptance.
     */
    var onAgreementAccepted: (() -> Unit)? = null
    var onAgreementSkipped: (() -> Unit)? = null

    override fun prepareDialog() {
        viewModel.loadAgreement()
        // Puts the inflated agreement layout inside the base dialog and locks its background image
        // to a 360:380 width-to-height ratio.
        val innerBinding = DialogDashboardWelcomeSmileAgreementBinding.inflate(layoutInflater).apply {
            setCustomView(root)
            (binding.backgroundImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "360:380"
        }
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DashboardWelcomeSmileAgreementViewState.Loading -> {
                    innerBinding.progressBar.show()
                }
                is DashboardWelcomeSmileAgreementViewState.ShowAgreement -> {
                    // The outer root is made visible only when agreement data arrives.
                    binding.root.show()
                    innerBinding.progressBar.hide()
                    showAgreement(state, innerBinding)
                }
                // AgreementAccepted is matched as a singleton object, so no state data is read
                // here.
                DashboardWelcomeSmileAgreementViewState.AgreementAccepted -> {
                    onAgreementAccepted?.invoke()
                    dismiss()
                }
                is DashboardWelcomeSmileAgreementViewState.Error -> {
                    // An error only hides the spinner and leaves the dialog open with its current
                    // content.
                    innerBinding.progressBar.hide()
                }
            }
        }
        setOnBackPressed()
    }

    private fun showAgreement(
        state: DashboardWelcomeSmileAgreementViewState.ShowAgreement,
        innerBinding: DialogDashboardWelcomeSmileAgreementBinding
    ) = innerBinding.run {
        agreementConfirmButton.show()
        agreementBody.show()
        agreementCheck.show()
        agreementInfoTitle.show()
        binding.closeButton.hide()
        binding.backgroundImage.setImageResource(R.drawable.smile_agreement_background)
        // The agreement URL from the state is placed into the HTML string resource shown beside
        // the checkbox.
        agreementCheck.setHtmlText(getString(R.string.smile_agreement_description_html, state.agreementUrl))

        agreementConfirmButton.setOnClickListener { viewModel.acceptAgreement() }

        val list = listOf(
            getString(R.string.smile_agreement_first_point),
            getString(R.string.smile_agreement_second_point),
            getString(R.string.smile_agreement_third_point)
        )

        val builder = SpannableStringBuilder()
        list.forEachIndexed { index, item ->
            val start = builder.length
            builder.append(item)
            // Each span covers only the item just appended, so the three points are numbered 1, 2
            // and 3 (index + 1), each with 16dp indents.
            builder.setSpan(
                NumberIndentSpan(
                    16.dpToPx,
                    16.dpToPx,
                    index + 1
                ), start, builder.length, 0
            )
        }

        agreementBody.text = builder

        // The confirm button's enabled state follows the checkbox on every change.
        agreementCheck.onCheckedChange = { isChecked ->
            agreementConfirmButton.isEnabled = isChecked
        }
        agreementConfirmButton.setOnClickListener { viewModel.acceptAgreement() }
    }

    private fun setOnBackPressed() {
        dialog?.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    onAgreementSkipped?.invoke()
                    dismiss()
                    // Returning true consumes the back key, so the dialog's default cancel
                    // handling does not also run for it.
                    true
                }
                else -> false
            }
        }
        // Covers cancellations that do not come through the key listener and reports them as a
        // skip as well.
        dialog?.setOnCancelListener {
            onAgreementSkipped?.invoke()
            dismiss()
        }
    }
}
