/*
 * Collects a gift card number and PIN, checks them locally and asks the checkout view model's
 * payment module to add the card. The card is added by a click on one of two buttons, both of
 * which call addCard; its result comes back later through addGiftCardObserver, which
 * observeViewModel registers at the start of initUi. On success an analytics event is sent and the
 * screen is left, and on failure the message is shown inline and in a snackbar. The gift card
 * agreement comes from agreementGiftCardObserver or from the validation pass and is drawn by
 * prepareAgreement.
 */
package pl.com.ralmetra.centauros.checkout.forms.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.analytics.CheckoutErrorType
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.model.AddGiftCardStatus
import pl.com.ralmetra.centauros.checkout.viewModels.CheckoutViewModel
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.databinding.FragmentAddGiftCardBinding

class AddGiftCardFragment : BaseFragmentV6<CheckoutViewModel>() {
    override val layoutId = 1
    override val viewModelClass = CheckoutViewModel::class.java
    lateinit var binding: FragmentAddGiftCardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddGiftCardBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUi() {
        observeViewModel()
        with(binding) {
            // Both buttons show for a logged-in user, but a guest sees only useCard, so a guest
            // can only send isOnlyUse = true.
            if (viewModel.loginHelper.isLoged) {
                useAndAddCard.show()
                useCard.show()
            } else {
                useAndAddCard.hide()
                useCard.show()
            }
            useAndAddCard.setOnClickListener {
                addCard(false)
            }
            useCard.setOnClickListener {
                addCard(true)
            }
        }
    }

    /**
     * The request is sent only when checkValidation reports no errors. The error container is
     * hidden first so that an old failure message does not stay on screen while the new request
     * runs.
     */
    fun addCard(isOnlyUse: Boolean) {
        if (!checkValidation()) {
            binding.containerError.hide()
            viewModel.paymentModule.addGiftCard(
                binding.inputNumber.getTextValue(),
                binding.inputPin.getTextValue(),
                isOnlyUse
            )
        } else {
            viewModel.sendEventCheckoutError(CheckoutErrorType.GIFT_CARD_FORM)
        }
    }

    // Returns true when the form contains errors
    private fun checkValidation(): Boolean {
        // Every check runs, even after the first error, so the number, the PIN and the agreement
        // all show their errors at once. For example, number "12345678" (8 characters) fails the
        // 9-character minimum, PIN "12345" fails the exactly-4 rule, and only PIN "1234" passes.
        var isError = false

        with(binding) {
            if (inputNumber.getTextValue().isEmpty()) {
                inputNumber.setErrorAndShow("Numer karty nie może być pusty")
                isError = true
            } else if (inputNumber.getTextValue().length < 9) {
                inputNumber.setErrorAndShow("Numer karty nie może być krótszy niż 9 cyfry")
                isError = true
            } else
                inputNumber.setError(false)

            val pinText = inputPin.getTextValue()
            // The PIN error is cleared before it is checked, so a PIN that was wrong and is now
            // valid loses its old message.
            inputPin.setError(false)
            if (pinText.isEmpty()) {
                inputPin.setErrorAndShow("Pin nie może być pusty")
                isError = true
            } else if (pinText.length < 4) {
                inputPin.setErrorAndShow("Pin nie może być krótszy niż 4 cyfry")
                isError = true
            } else if (pinText.length > 4) {
                inputPin.setErrorAndShow("Pin nie może być dłuższy niż 4 cyfry")
                isError = true
            }

            // If isCheckAgreement gives null, no agreement check takes place. Otherwise an
            // unchecked agreement counts as an error and is redrawn with its current showError
            // state.
            viewModel.paymentModule.isCheckAgreement()?.let {
                if (!it.checked) isError = true
                prepareAgreement(it)
            }
        }
        return isError
    }

    fun observeViewModel() {
        viewModel.paymentModule.agreementGiftCardObserver.observe(this) {
            // Agreements with null content are ignored here.
            if (it.content != null) {
                prepareAgreement(it)
            }
        }
        viewModel.paymentModule.addGiftCardObserver.observe(this) {
            // This is reset on every status, so a new add is allowed whatever the outcome.
            viewModel.paymentModule.canAddGiftCard = true
            when (it) {
                is AddGiftCardStatus.Success -> {

                    // A missing item reports card id 0 and balance 0.0.
                    viewModel.sendEventCheckoutAddGitCard(it.item?.cardId?:0, it.item?.cardBalanceRemaining?:0.0)
                    activity?.onBackPressed()
                    // The status is reset after the screen is left.
                    viewModel.paymentModule.setDefaultStatusForGiftCard()
                }
                is AddGiftCardStatus.Fail -> {
                    // A Fail with a message shows it both in the form and in a snackbar. A Fail
                    // without one shows only the generic network error snackbar.
                    it.message?.let { message ->
                        binding.titleError.text = message
                        binding.containerError.show()
                        TSnackBarHelper.showNegative(requireView(), message)
                    } ?: run {
                        TSnackBarHelper.showNegative(requireView(), getString(R.string.network_error))
                    }
                }
                else -> {
                    binding.containerError.hide()
                }
            }
        }
    }
    private fun prepareAgreement(orderAgreement: OrderAgreement) {
        with(binding) {
            agreementGiftCard.setCheckboxValue(orderAgreement.checked)
            agreementGiftCard.setError(orderAgreement.showError)
            agreementGiftCard.setHtmlText(orderAgreement.content ?: "")
            // The callback writes straight into this OrderAgreement instance. Checking the box
            // clears its error, but unchecking it does not show the error again.
            agreementGiftCard.onCheckedChange = {
                orderAgreement.checked = it
                if (it)
                    agreementGiftCard.setError(false)
            }
        }
    }
}
