/*
 * Routes payment-section events to the fragment and its view model. Every plain or BLIK selection
 * ends in fragment.selectPayment, with the BLIK variants first setting registerTokenBlik. Card
 * selection and deletion act only when the holder carries a cardHelperHolder, and deletion waits
 * for a confirm dialog. The BLIK code callbacks handle the stored code, the keyboard, the scroll
 * position and the error snackbar.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.fragment

import android.widget.EditText

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.basic.extensions.showKeyboard
import pl.com.ralmetra.centauros.checkout.dialog.CardDeleteConfirmDialog
import pl.com.ralmetra.centauros.checkoutV6.model.CardHolder
import pl.com.ralmetra.centauros.paymentCardList.activity.PaymentAddNewCardActivity
import pl.com.ralmetra.centauros.takeAndGo.payment.interfaces.TakeAndGoCheckoutPaymentListener
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem

class TakeAndGoPaymentPaymentListener(private val fragment: TakeAndGoPaymentFragment) : TakeAndGoCheckoutPaymentListener {
    override fun onSelectPayment(payment: TakeAndGoPaymentItem) {
        fragment.selectPayment(payment)
    }

    override fun onChangePayment() {
        fragment.changePayment()
    }

    override fun selectPaymentBlik(payment: TakeAndGoPaymentItem) {
        // Token registration is requested only when no BLIK token is stored yet.
        fragment.viewModel.registerTokenBlik = fragment.viewModel.tokenBlik.value == null
        fragment.selectPayment(payment)
    }

    override fun selectPaymentBlikOneClickSelectedBank(payment: TakeAndGoPaymentItem) {
        // The one-click variants set the flag directly: false here, true when adding a bank.
        fragment.viewModel.registerTokenBlik = false
        fragment.selectPayment(payment)
    }

    override fun selectPaymentBlikOneClickAddBank(payment: TakeAndGoPaymentItem) {
        fragment.viewModel.registerTokenBlik = true
        fragment.selectPayment(payment)
    }

    override fun selectCard(cardHolder: CardHolder) {
        cardHolder.cardHelperHolder?.let {
            fragment.viewModel.selectCard(it)
        }
    }

    override fun selectAddCard() {
        // The result comes back through the fragment's onActivityResult with request code 123.
        fragment.startActivityForResult(PaymentAddNewCardActivity.prepareIntent(fragment.requireContext()), 123)
    }

    override fun deleteCard(cardHolder: CardHolder) {
        CardDeleteConfirmDialog().apply {
            // Deletion happens only when the dialog invokes confirmClick.
            confirmClick = {
                cardHolder.cardHelperHolder?.let {
                    fragment.viewModel.deleteCard(it)
                }
            }
        }.show(fragment.childFragmentManager, "DIALOG")
    }

    override fun codeBlik(code: String) {
        // Underscores are stripped, so "123___" is stored as "123".
        fragment.viewModel.blikCode = code.replace("_", "")
    }

    override fun focusChangeCodeBlik() {
        fragment.hideKeyboard()
        // The length error is shown on every focus change; the code's length is not checked here.
        fragment.binding.rootView.let { TSnackBarHelper.showNegative(it, fragment.getString(R.string.take_and_go_blik_error_lenght)) }
    }

    override fun editorActionCodeBlik() {
        fragment.hideKeyboard()
    }

    override fun focusCodeBlik(view: EditText) {
        fragment.binding.scrollView.let {
            // view.top is the field's offset within its parent, and the scroll view jumps to that
            // offset before the keyboard opens.
            it.scrollTo(0, view.top)
        }
        fragment.showKeyboard()
    }
}
