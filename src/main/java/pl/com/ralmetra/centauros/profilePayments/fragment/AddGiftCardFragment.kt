/*
 * Handles the add-gift-card form through the shared PaymentsViewModel. initUi requests the
 * agreement, subscribes to the agreement and add-result LiveData, and wires the buttons. Adding
 * first validates the inputs and the agreement locally, then calls addGiftCard. The outcome
 * arrives through addGiftCardObserver.
 */
package pl.com.ralmetra.centauros.profilePayments.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.model.AddGiftCardStatus
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.databinding.FragmentAddPaymentsGiftCardBinding
import pl.com.ralmetra.centauros.profilePayments.viewModel.PaymentsViewModel

class AddGiftCardFragment : BaseFragmentV6Binding<PaymentsViewModel,FragmentAddPaymentsGiftCardBinding>() {

    override val viewModelClass = PaymentsViewModel::class.java

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAddPaymentsGiftCardBinding {
        return FragmentAddPaymentsGiftCardBinding.inflate(inflater, container, false)
    }


    override fun initUi() {
        viewModel.getGiftCardAgreement()
        observeViewModel()
        binding.addCard.setOnClickListener {
            addCard()
        }
        binding.cancel.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Sends the request only when checkValidation reports no error, and hides the previous server
     * error box before the new attempt.
     */
    fun addCard() {
        if (!checkValidation()) {
            binding.containerError.hide()
            viewModel.addGiftCard(
                binding.inputNumber.getTextValue(),
                binding.inputPin.getTextValue()
            )
        }
    }

    /**
     * Returns true when any check fails and marks each failing field; every check runs, so all
     * errors show at once. The number needs at least 9 characters (8 fails, 9 passes), and the PIN
     * needs exactly 4 (3 or 5 fail).
     */
    private fun checkValidation(): Boolean {
        var error = false
        with(binding) {
            if (inputNumber.getTextValue().isEmpty()) {
                error = true
                inputNumber.setErrorAndShow("Numer karty nie może być pusty")
            } else if (inputNumber.getTextValue().length >= 9) {
                inputNumber.setError(false)
            } else {
                error = true
                inputNumber.setErrorAndShow("Numer karty nie może być krótszy niż 9 cyfry")
            }
            val pin = inputPin.getTextValue()
            // Clears the earlier PIN error first, so only a current failure stays visible.
            inputPin.setError(false)
            if (pin.isEmpty()) {
                error = true
                inputPin.setErrorAndShow("Pin nie może być pusty")
            } else if (pin.length < 4) {
                error = true
                inputPin.setErrorAndShow("Pin nie może być krótszy niż 4 cyfry")
            } else if (pin.length > 4) {
                error = true
                inputPin.setErrorAndShow("Pin nie może być dłuższy niż 4 cyfry")
            }
            // When the view model returns no agreement, this check is skipped; otherwise an
            // unchecked box blocks sending, and the agreement is redrawn.
            val agreement = viewModel.isCheckAgreement()
            agreement?.let {
                if (!it.checked) error = true
                prepareAgreement(it)
            }
            return error
        }
    }

    fun observeViewModel() {
        viewModel.agreementGiftCardObserver.observe(this) { agreement ->
            agreement.content?.let {
                prepareAgreement(agreement)
            }
        }

        // Success leaves the screen and resets the status in the view model. Fail shows its
        // message in the error box or, with no message, a network-error snackbar. Any other status
        // hides the box.
        viewModel.addGiftCardObserver.observe(this) { status ->
            if (status is AddGiftCardStatus.Success) {
                activity?.onBackPressed()
                viewModel.setDefaultStatusForGiftCard()
            } else if (status is AddGiftCardStatus.Fail) {
                status.message?.let {
                    binding.titleError.setText(it)
                    binding.containerError.show()
                } ?: TSnackBarHelper.showNegative(requireView(), getString(R.string.network_error))
            } else binding.containerError.hide()
        }
    }

    /**
     * The change listener writes the value back into this same agreement object. Checking clears
     * the error, and unchecking leaves the error state unchanged.
     */
    private fun prepareAgreement(agreement: OrderAgreement) {
        with(binding) {
            agreementGiftCard.setCheckboxValue(agreement.checked)
            agreementGiftCard.setError(agreement.showError)
            agreementGiftCard.setHtmlText(agreement.content ?: "")
            agreementGiftCard.onCheckedChange = { isChecked ->
                agreement.checked = isChecked
                if (isChecked) {
                    agreementGiftCard.setError(false)
                }
            }
        }
    }
}
