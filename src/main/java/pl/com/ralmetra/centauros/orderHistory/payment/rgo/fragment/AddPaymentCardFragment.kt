/*
 * Lets the user type or scan a payment card, tokenizes it through the PayU NewCardService and
 * hands the result to the PaymentHistoryViewModel. onCreateView inflates the binding, and initUi
 * then wires the card form, the scan launcher and the buttons, so initUi depends on binding
 * already being set. The fragment itself is the NewCardCallback: onSuccess turns the returned
 * CardPaymentMethod into a CardToken, stores it and closes the screen. onError shows a snackbar,
 * logs the error, records it to Crashlytics and opens a failure dialog.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.rgo.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import cards.pay.paycardsrecognizer.sdk.Card
import cards.pay.paycardsrecognizer.sdk.ScanCardIntent

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.payu.android.front.sdk.payment_add_card_module.service.CardServiceTokenizer
import com.payu.android.front.sdk.payment_add_card_module.service.Error
import com.payu.android.front.sdk.payment_add_card_module.service.NewCardCallback
import com.payu.android.front.sdk.payment_add_card_module.service.NewCardService
import com.payu.android.front.sdk.payment_library_payment_methods.model.CardPaymentMethod
import com.payu.android.front.sdk.payment_library_payment_methods.model.PaymentMethodStatus

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.Const
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.createClickable
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.Log
import pl.com.ralmetra.centauros.databinding.FragmentAddPaymentCardBinding
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.viewModel.PaymentHistoryViewModel
import pl.com.ralmetra.centauros.payment.enums.CardStatus
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentCardList.dialog.FailPaymentCardDialog
import pl.com.ralmetra.centauros.paymentCardList.dialog.InfoPaymentCardDialog

@AndroidEntryPoint
class AddPaymentCardFragment() :

    Hilt_AddPaymentCardFragment<PaymentHistoryViewModel>(), NewCardCallback {


    override val viewModelClass: Class<PaymentHistoryViewModel> = PaymentHistoryViewModel::class.java

    override var layoutId: Int = 0

    /**
     * Assigned in initUi and used by scanCard, so a scan started before initUi would throw for an
     * uninitialized lateinit.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    lateinit var binding: FragmentAddPaymentCardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddPaymentCardBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUi() {
        viewModel.progressLiveData.postValue(false)
        // This is null when the fragment has no context; the button handlers below then do
        // nothing, because they call through the safe call.
        val cardServiceTokenizer: CardServiceTokenizer? =
            context?.let { NewCardService.newInstance(binding.newCardView, it, this) }

        val posId = Const.POS_ID

        // Only the use-card button is offered, and the save-card-with-agreement button appears
        // only for logged-in users.
        binding.saveCard.hide()
        binding.useCard.show()

        if (viewModel.loginHelper.isLoged)
            binding.useSaveCard.show()
        else
            binding.useSaveCard.hide()

        binding.apply {
            // Hides the card selector inside the PayU form by id; the safe call skips this if the
            // view is absent.
            newCardView
                .findViewById<View>(R.id.cardSelector_view)
                ?.hide()
            binding.newCardView.hidePayUTermsView()

            // Turns the agreement text into a clickable link, and a tap starts the activity that
            // ActionView builds from the clicked value.
            agreementsText.createClickable("Akceptuję <a href=\"https://static.payu.com/sites/terms/files/payu_terms_of_service_single_transaction_pl_pl.pdf\" target=\"_blank\"><b>Zasady płatności PayU</b></a>") {
                ContextCompat.startActivity(requireContext(), ActionView(it), null)
            }
        }

        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val extras = result.data
                // The scanner returns its Card under this extra key, and the is-check also skips a
                // missing result.
                val extra = extras?.getParcelableExtra<Card>("RESULT_PAYCARDS_CARD")
                if (extra is Card)
                    // Only the number is filled in, since the scan intent in scanCard turns off
                    // expiry date scanning.
                    binding.newCardView.getCardNumberView().setCardNumber(extra.cardNumber)
            }
        }

        binding.apply {
            scanCard.setOnClickListener { scanCard() }

            infoCard.setOnClickListener { InfoPaymentCardDialog().show(childFragmentManager, "DIALOG") }

            // Both buttons tokenize with the same POS id, and the outcome arrives asynchronously
            // in onSuccess or onError.
            useCard.setOnClickListener { cardServiceTokenizer?.addCardWithoutAgreement(posId) }

            useSaveCard.setOnClickListener { cardServiceTokenizer?.addCardWithAgreement(posId) }
        }
    }

    private fun scanCard() {
        val intent = ScanCardIntent.Builder(requireContext())
            .setScanExpirationDate(false)
            .build()
        resultLauncher.launch(intent)
    }

    override fun onSuccess(paymentMethod: CardPaymentMethod?) {
        // Any status other than ENABLED, including a null paymentMethod, becomes EXPIRED.
        val cardStatus: CardStatus = when (paymentMethod?.status) {
            PaymentMethodStatus.ENABLED -> CardStatus.ACTIVE
            else -> CardStatus.EXPIRED
        }

        // Every argument taken from paymentMethod is null when paymentMethod is null; the fourth
        // argument is always null and the seventh is always true.
        val token = CardToken(
            paymentMethod?.cardExpirationYear,
            paymentMethod?.cardExpirationMonth,
            paymentMethod?.cardNumberMasked,
            null,
            paymentMethod?.value,
            paymentMethod?.brandImageUrl,
            true,
            cardStatus
        )
        viewModel.setAddPaymentCard(token)

        // Leaves the screen only after the token has been stored in the view model.
        requireActivity().onBackPressed()

    }

    override fun onError(error: Error?) {
        // The user sees this snackbar and the failure dialog below, while the error literal and
        // code go only to the log and Crashlytics.
        TSnackBarHelper.showNegative(binding.root, "Wystąpił błąd przy zapisywaniu karty")
        Log.e("onError", "onError ${error?.errorLiteral} ${error?.errorCode}")
        FirebaseCrashlytics.getInstance().recordException(Exception(error?.errorLiteral))
        FailPaymentCardDialog().show(childFragmentManager, "DIALOG")
    }


}
