/*
 * Lets the user type or scan a payment card, tokenizes it through the PayU add-card service, hands
 * the result to the view model and then leaves. initUi wires everything: it registers a launcher
 * for the card scanner that fills the card number field, and creates a tokenizer bound to the card
 * view with this fragment as its callback. It also hooks two buttons to tokenizing with or without
 * agreement. The tokenizer answers through onSuccess, which builds a CardToken for
 * setAddPaymentCard and goes back, or through onError, which shows a snackbar, logs, records to
 * Crashlytics and opens a failure dialog. initUi and both callbacks read binding, so it must be
 * inflated in onCreateView first.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import pl.com.ralmetra.centauros.basic.BaseFragmentV6 as BaseFragment
import pl.com.ralmetra.centauros.basic.Const
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.createClickable
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.Log
import pl.com.ralmetra.centauros.databinding.FragmentAddPaymentCardBinding
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.viewModel.PaymentHistoryViewModel
import pl.com.ralmetra.centauros.payment.enums.CardStatus
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentCardList.dialog.FailPaymentCardDialog
import pl.com.ralmetra.centauros.paymentCardList.dialog.InfoPaymentCardDialog

@AndroidEntryPoint
class AddPaymentCardFragment : BaseFragment<PaymentHistoryViewModel>(), NewCardCallback {

    /**
     * onCreateView inflates the view itself through view binding, so no layout id is given here.
     */
    override val layoutId: Int = 0
    override val viewModelClass: Class<PaymentHistoryViewModel> = PaymentHistoryViewModel::class.java
    lateinit var binding: FragmentAddPaymentCardBinding

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddPaymentCardBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun initUi() {
        // The progress indicator is switched off as soon as the form is set up.
        viewModel.run { progressLiveData.postValue(false) }
        val posId = Const.POS_ID

        // Registered here so scanCard can launch it; calling scanCard before initUi would fail on
        // the uninitialized lateinit.
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only OK results are read, and the safe cast turns a missing or wrongly typed
                    // extra into null, so nothing is filled in. Only the number is copied, since
                    // expiry scanning is turned off in scanCard.
                    val card =
                        result.data?.getParcelableExtra("RESULT_PAYCARDS_CARD") as? Card
                    card?.let {
                        binding.run {
                            newCardView.cardNumberView.setCardNumber(card.cardNumber)
                        }
                    }
                }
            }

        // Null when the fragment has no context; the button handlers use safe calls, so taps then
        // do nothing.
        val tokenizer: CardServiceTokenizer? =
            context?.let { NewCardService.newInstance(binding.newCardView, it, this) }

        binding.saveCard.hide()
        binding.useCard.show()
        binding.run {
            // Saving the card for later is offered only to logged-in users; the plain use button
            // is always shown.
            if (viewModel.loginHelper.isLoged) {
                useSaveCard.show()
            } else {
                useSaveCard.hide()
            }
        }

        // The card selector inside the SDK card view is found by id and hidden, along with the
        // PayU terms view below.
        val cardSelector = binding.newCardView.findViewById<View>(R.id.cardSelector_view)!!
        cardSelector.hide()
        binding.run { newCardView.hidePayUTermsView() }
        binding.agreementsText.createClickable(
            "Akceptuję <a href=\"https://static.payu.com/sites/terms/files/payu_terms_of_service_single_transaction_pl_pl.pdf\" target=\"_blank\"><b>Zasady płatności PayU</b></a>"
        ) { link ->
            val action = ActionView(link)
            ContextCompat.startActivity(requireContext(), action, null)
        }

        binding.scanCard.setOnClickListener {
            scanCard()
        }

        binding.infoCard.setOnClickListener {
            InfoPaymentCardDialog().show(childFragmentManager, "DIALOG")
        }

        binding.useCard.setOnClickListener {
            // Both buttons pass the same POS id; the outcome comes back asynchronously through
            // onSuccess or onError.
            tokenizer?.addCardWithoutAgreement(posId)
        }

        binding.useSaveCard.setOnClickListener {
            tokenizer?.addCardWithAgreement(posId)
        }
    }

    private fun scanCard() {
        // Expiry date scanning is off, so the scanner returns only the card number.
        val scanCardIntent: Intent = ScanCardIntent.Builder(requireContext())
            .setScanExpirationDate(false)
            .build()
        resultLauncher.launch(scanCardIntent)
    }

    override fun onSuccess(paymentMethod: CardPaymentMethod?) {
        // Any status other than ENABLED, including a null payment method, is mapped to EXPIRED.
        val status = if (paymentMethod?.status == PaymentMethodStatus.ENABLED) {
            CardStatus.ACTIVE
        } else {
            CardStatus.EXPIRED
        }

        // Every value taken from paymentMethod is nullable and is passed on as it is when the
        // method is null.
        val newCard = CardToken(
            paymentMethod?.cardExpirationYear,
            paymentMethod?.cardExpirationMonth,
            paymentMethod?.cardNumberMasked,
            null,
            paymentMethod?.value,
            paymentMethod?.brandImageUrl,
            true,
            status
        )

        // The card is handed to the shared view model before the fragment leaves, so the previous
        // screen can read it.
        viewModel.setAddPaymentCard(newCard)
        requireActivity().onBackPressed()
    }


    /**
     * error may be null; the log then reads "onError null null" and the recorded exception has a
     * null message.
     */
    override fun onError(error: Error?) {
        TSnackBarHelper.showNegative(binding.root, "Wystąpił błąd przy zapisywaniu karty")
        Log.e("onError", "onError ${error?.errorLiteral} ${error?.errorCode}")
        FirebaseCrashlytics.getInstance().recordException(Exception(error?.errorLiteral))
        FailPaymentCardDialog().show(childFragmentManager, "DIALOG")
    }
}
