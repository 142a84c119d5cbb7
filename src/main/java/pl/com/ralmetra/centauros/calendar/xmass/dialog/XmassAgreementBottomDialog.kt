/*
 * Bottom sheet that asks the user to accept the calendar rules before the tree is shown. On view
 * creation it requests the agreement state from the XmassViewModel held by the host activity. It
 * then renders each state: a spinner while loading, and the checkbox, consent text and bullet
 * points when agreement is required. Ticking the checkbox enables the confirm button, which calls
 * acceptAgreement. When the view model then reaches ShowTree, the dialog reports true through
 * agreementListener and dismisses itself, while back press or cancel reports false instead.
 */
package pl.com.ralmetra.centauros.calendar.xmass.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.SaveMovementCheck
import pl.com.ralmetra.centauros.calendar.xmass.XmassViewModel
import pl.com.ralmetra.centauros.databinding.DialogXmassAgreementBinding

@AndroidEntryPoint
class XmassAgreementBottomDialog : Hilt_XmassAgreementBottomDialog() {

    /**
     * Inflated lazily from the fragment's own layoutInflater without a parent; the same instance
     * is returned from onCreateView.
     */
    private val binding by lazy {
        DialogXmassAgreementBinding.inflate(layoutInflater)
    }

    val missionId by lazy {
        // Falls back to an empty string when there are no arguments or the key is absent.
        arguments?.getString("missionId") ?: ""
    }

    val viewModel by lazy {
        // Obtained through the activity's ViewModelProvider rather than the fragment's, so the
        // dialog shares that ViewModel instance and its state; it can only be read while the
        // fragment is attached.
        requireActivity().run { ViewModelProvider(this)[XmassViewModel::class.java] }
    }

    /**
     * Called with true after ShowTree and with false on back press or cancel; when it is null,
     * cancel still dismisses the sheet.
     */
    var agreementListener: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the custom bottom sheet theme; setStyle has to run here, before the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is made before observing, so the first AgreementRequired state fills in the
        // body.
        viewModel.loadAgreementState()
        setOnBackPressed()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed after
        // dismiss.
        viewModel.viewState.observe(viewLifecycleOwner) {
            when(it) {
                is XmassViewModel.XmassState.Loading -> {
                    binding.progressBar.show()
                    binding.agreementBody.hide()
                    binding.agreementConfirmButton.hide()
                }
                is XmassViewModel.XmassState.AgreementRequired -> {
                    binding.viewContainer.show()
                    binding.root.show()
                    binding.progressBar.hide()
                    binding.agreementBody.show()
                    binding.agreementConfirmButton.show()
                    showAgreement(it.regulationsUrl)
                }
                is XmassViewModel.XmassState.ShowTree -> {
                    // Acceptance went through, so the host's listener reloads details and then the
                    // sheet closes.
                    agreementListener?.invoke(true)
                    dismiss()
                }
                is XmassViewModel.XmassState.Error -> TSnackBarHelper.show(binding.root, "Wystąpił błąd")
                is XmassViewModel.XmassState.ShowCongratulation -> {}
                is XmassViewModel.XmassState.ShowCoupon -> {}
                is XmassViewModel.XmassState.ClubRequired -> {}
                is XmassViewModel.XmassState.LoginRequired -> {}
            }
        }

    }

    /**
     * Fills the sheet for the given regulations URL. The HTML consent text links to that URL, link
     * taps go through SaveMovementCheck, and the confirm button starts disabled.
     */
    private fun showAgreement(regulationLink: String) {
        binding.agreemenTitle.text = "Odliczaj z nami do Świąt!"
        binding.agreementText.setHtmlText("Zapoznałem/łam się z treścią <b><a href='$regulationLink'>regulaminu</a></b> akcji „Odliczaj z nami do Świąt”, w tym z klauzulą informacyjną dotyczącą przetwarzania danych osobowych, i akceptuję jego treść.")
        binding.agreementText.movementMethod = SaveMovementCheck()
        binding.agreementConfirmButton.setOnClickListener {
            confirmRegistration()
        }

        val agreemenPoints =
            listOf(
                "Każdego dnia w okresie 1-24.12.2024\u00a0r. możesz otworzyć jedną bombkę na choince.",
                "Bombkę odsłonisz, stukając w nią kilka razy.",
                "Pod każdą bombką znajdziesz atrakcyjną niespodziankę."
            )

        binding.agreementBody.setBulletPoints(agreemenPoints)

        // Ties the button to the checkbox: unticking disables it again.
        binding.agreementCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.agreementConfirmButton.isEnabled = isChecked
        }

        binding.agreementText.show()
        binding.agreementCheck.show()
        binding.agreementBody.show()
        // Set last, after the listeners, so the button stays disabled until the user changes the
        // checkbox.
        binding.agreementConfirmButton.isEnabled = false
    }

    private fun confirmRegistration() {
        binding.apply {
            // Checks the box again so a click sends acceptance only while it is ticked.
            if (agreementCheck.isChecked) {
                viewModel.acceptAgreement()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun setOnBackPressed() {
        // Only the back key is consumed, reporting refusal before dismissing; any other key passes
        // through by returning false.
        dialog?.setOnKeyListener { dialog, keyCode, event->
            return@setOnKeyListener if(keyCode == KeyEvent.KEYCODE_BACK) {
                agreementListener?.invoke(false)
                dismiss()
                true
            } else {
                false
            }
        }
        // Cancelling the sheet is also treated as refusal, so the host finishes rather than
        // staying on the calendar without consent.
        dialog?.setOnCancelListener {
            if(agreementListener != null) {
                agreementListener?.invoke(false)
                dismiss()
            } else {
                dismiss()
            }
        }
    }
}
