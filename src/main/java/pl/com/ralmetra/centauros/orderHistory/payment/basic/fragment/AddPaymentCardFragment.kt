/*
 * Shows a screen where the user types or scans a payment card and has it tokenized through the
 * PayU card service. initUi registers the scan launcher, builds the card service around the card
 * form and wires the buttons. The two use buttons start tokenization, one with a save agreement
 * and one without. The service answers through onSuccess, which turns the result into a CardToken
 * for the view model and leaves the screen, or through onError, which reports the failure. A scan
 * result only fills in the card number on the form.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.fragment

import android.app.Activity
import android.content.Context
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
import pl.com.ralmetra.centauros.basic.Const
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.createClickable
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.Log
import pl.com.ralmetra.centauros.databinding.FragmentAddPaymentCardBinding
import pl.com.ralmetra.centauros.orderHistory.payment.basic.viewModel.PaymentHistoryViewModel
import pl.com.ralmetra.centauros.payment.enums.CardStatus
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentCardList.dialog.FailPaymentCardDialog
import pl.com.ralmetra.centauros.paymentCardList.dialog.InfoPaymentCardDialog

/**
 * Okno dodawania karty
 */

@AndroidEntryPoint
class AddPaymentCardFragment : Hilt_AddPaymentCardFragment<PaymentHistoryViewModel>(),
    NewCardCallback {

    lateinit var binding: FragmentAddPaymentCardBinding

    override val viewModelClass = PaymentHistoryViewModel::class.java

    /**
     * The view comes from the binding inflated in onCreateView rather than from a layout id.
     */
    override val layoutId: Int = 0

    /**
     * Set in initUi; scanCard throws if it runs before that, since the property is lateinit.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initUi uses binding throughout, so this inflation has to run before it.
        binding = FragmentAddPaymentCardBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun initUi() {
        viewModel.progressLiveData.postValue(false)

        val posId = Const.POS_ID
        // Read once; if the fragment has no context here, the card service stays null and both use
        // buttons do nothing.
        val context: Context? = context


        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Missing data, a missing extra or a value of another type all give null and
                    // leave the form unchanged; a cancelled scan skips this block entirely.
                    val card = (result.data?.getParcelableExtra<Card>("RESULT_PAYCARDS_CARD") as? Card)

                    if (card != null) {
                        binding.newCardView.cardNumberView.setCardNumber(card.cardNumber)
                    }
                }
            }


        val cardService: CardServiceTokenizer? = if (context != null) {
            // The fragment is passed as NewCardCallback, so the service's results arrive in
            // onSuccess and onError below.
            NewCardService.newInstance(binding.newCardView, context, this)
        } else
            null


        binding.saveCard.hide()
        binding.useCard.show()
        // Saving the card is offered only to logged-in users; the one-off use button is always
        // shown.
        if (viewModel.loginHelper.isLoged)
            binding.useSaveCard.show()
        else
            binding.useSaveCard.hide()

        // The !! throws if the card form has no cardSelector_view child.
        val cardSelectorView: View =
            binding.newCardView.findViewById<View>(R.id.cardSelector_view)!!
        cardSelectorView.hide()

        binding.newCardView.hidePayUTermsView()

        // ActionView turns the tapped link target into an intent, which is then started.
        binding.agreementsText.createClickable("Akceptuję <a href=\"https://static.payu.com/sites/terms/files/payu_terms_of_service_single_transaction_pl_pl.pdf\" target=\"_blank\"><b>Zasady płatności PayU</b></a>") {
            val intent = ActionView(it)
            ContextCompat.startActivity(requireContext(), intent, null)
        }



        binding.scanCard.setOnClickListener { scanCard() }
        binding.infoCard.setOnClickListener {
            InfoPaymentCardDialog().show(this.childFragmentManager, "DIALOG")
        }

        binding.useCard.setOnClickListener {
            cardService?.addCardWithoutAgreement(posId)
        }

        binding.useSaveCard.setOnClickListener {
            cardService?.addCardWithAgreement(posId)
        }
    }

    private fun scanCard() {
        // Expiry date scanning is turned off, which matches the result handler: it copies only the
        // card number.
        val scanCardIntent = ScanCardIntent.Builder(requireContext()).setScanExpirationDate(false)
            .build()
        resultLauncher.launch(scanCardIntent)
    }

    override fun onSuccess(paymentMethod: CardPaymentMethod?) {
        // Only ENABLED maps to ACTIVE; a null payment method or any other status gives EXPIRED.
        var status = if (paymentMethod?.status == PaymentMethodStatus.ENABLED) {
            CardStatus.ACTIVE
        } else {
            CardStatus.EXPIRED
        }


        viewModel.setAddPaymentCard(CardToken(
            paymentMethod?.cardExpirationYear,
            paymentMethod?.cardExpirationMonth,
            paymentMethod?.cardNumberMasked,
            null,
            paymentMethod?.value,
            paymentMethod?.brandImageUrl,
            true,
            status
        ))
        // The token is handed to the view model first, and only then is the screen left through
        // the back action.
        requireActivity().onBackPressed()
    }

    override fun onError(error: Error?) {
        // The failure is shown to the user, logged, sent to Crashlytics and followed by a dialog;
        // a null error yields an exception with a null message.
        TSnackBarHelper.showNegative(binding.root, "Wystąpił błąd przy zapisywaniu karty")
        Log.e("onError", "onError ${error?.errorLiteral} ${error?.errorCode}")
        FirebaseCrashlytics.getInstance().recordException(Exception(error?.errorLiteral))
        FailPaymentCardDialog().show(childFragmentManager, "DIALOG")

    }

}
