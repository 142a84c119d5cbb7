/*
 * Provides the card-entry step of checkout. NewCardService binds to the form view, tokenizes the
 * entered card, and reports back through this fragment's onSuccess or onError. initUi wires the
 * buttons: single use tokenizes without the save agreement and saving tokenizes with it, and each
 * first records its UseType so the success path can report it. A card scanner started through an
 * activity-result launcher fills only the card number field. On success the result becomes a
 * CardToken in the shared CheckoutViewModel and the screen is closed; on error the user sees a
 * snackbar and a failure dialog.
 */
package pl.com.ralmetra.centauros.checkout.fragments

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
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.Const
import pl.com.ralmetra.centauros.basic.analytics.CheckoutErrorType
import pl.com.ralmetra.centauros.basic.analytics.UseType
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.createClickable
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.Log
import pl.com.ralmetra.centauros.checkout.viewModels.CheckoutViewModel
import pl.com.ralmetra.centauros.databinding.FragmentAddPaymentCardBinding
import pl.com.ralmetra.centauros.payment.enums.CardStatus
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentCardList.dialog.FailPaymentCardDialog
import pl.com.ralmetra.centauros.paymentCardList.dialog.InfoPaymentCardDialog

@AndroidEntryPoint
class AddPaymentCardFragment : BaseFragmentV6<CheckoutViewModel>(), NewCardCallback {

    override val layoutId: Int = 0
    override val viewModelClass = CheckoutViewModel::class.java
    lateinit var binding: FragmentAddPaymentCardBinding
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the use type of whichever button was pressed last; while it is null, onSuccess sends
     * no add-card analytics event.
     */
    private var addCardUseType: UseType? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddPaymentCardBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUi() {
        val posId = Const.POS_ID

        // Only an OK result is read, and only the scanned card number is copied into the form,
        // because scanCard turns off expiry-date scanning.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // Here, no request code
                data?.getParcelableExtra<Card>("RESULT_PAYCARDS_CARD")?.let { card ->
                    binding.newCardView.getCardNumberView().setCardNumber(card.cardNumber)

                }
            }
        }

        // Null when the fragment has no context; the ?. calls in the button listeners then do
        // nothing on tap.
        val newCardService: CardServiceTokenizer? = context?.let { context ->
            NewCardService.newInstance(binding.newCardView, context, this)
        }

        binding.saveCard.hide()
        binding.useCard.show()

        // The save-card option is shown only to logged-in users, while the single-use option is
        // always shown.
        if (viewModel.loginHelper.isLoged) binding.useSaveCard.show()
        else binding.useSaveCard.hide()

        // The selector view inside the card form is looked up by id and hidden if found, so the
        // form offers only manual entry.
        val cardSelect = binding.newCardView.findViewById<View>(R.id.cardSelector_view)
        cardSelect?.hide()

        binding.newCardView.hidePayUTermsView()

        // Tapping the link in the agreement text passes the link to ActionView and starts the
        // resulting intent.
        binding.agreementsText.createClickable("Akceptuję <a href=\"https://static.payu.com/sites/terms/files/payu_terms_of_service_single_transaction_pl_pl.pdf\" target=\"_blank\"><b>Zasady płatności PayU</b></a>") {
            ContextCompat.startActivity(requireContext(), ActionView(it), null)
        }

        binding.scanCard.setOnClickListener {
            scanCard()
        }
        binding.infoCard.setOnClickListener {
            val dialog = InfoPaymentCardDialog()
            dialog.show(childFragmentManager, "DIALOG")
        }
        binding.useCard.setOnClickListener {
            addCardUseType = UseType.SINGLE_USE
            newCardService?.addCardWithoutAgreement(posId)
        }

        binding.useSaveCard.setOnClickListener {
            addCardUseType = UseType.SAVE
            // An invalid form is reported as a card-form checkout error, but the call with
            // agreement still follows either way, and its outcome arrives through onSuccess or
            // onError.
            if (newCardService?.isCardValid == false) viewModel.sendEventCheckoutError(CheckoutErrorType.CARD_FORM)
            newCardService?.addCardWithAgreement(posId)

        }
    }

    private fun scanCard() {

        val scanCardIntent: Intent = ScanCardIntent.Builder(requireContext())
            .setScanExpirationDate(false)
            .build()
        resultLauncher.launch(scanCardIntent)
    }

    override fun onSuccess(paymentMethod: CardPaymentMethod?) {
        addCardUseType?.let {
            viewModel.sendEventCheckoutAddCardInfo(it)
        }

        // Only an ENABLED method counts as ACTIVE; any other status, or a null paymentMethod,
        // gives EXPIRED.
        val cardStatus = if (paymentMethod?.status == PaymentMethodStatus.ENABLED) {
            CardStatus.ACTIVE
        } else {
            CardStatus.EXPIRED
        }

        // Fields are copied straight from the tokenized result, so a null paymentMethod produces a
        // token whose card fields are all null.
        val cardToken = CardToken(
                paymentMethod?.cardExpirationYear,
                paymentMethod?.cardExpirationMonth,
                paymentMethod?.cardNumberMasked,
                null,
                paymentMethod?.value,
                paymentMethod?.brandImageUrl,
                true,
                cardStatus,
                false
        )
        viewModel.setAddPaymentCard(cardToken)
        // Leaves this screen only after the view model holds the new card, so the previous
        // checkout step can read it.
        requireActivity().onBackPressed()
    }

    override fun onError(error: Error?) {
        // The error literal and code are also logged and recorded as a non-fatal exception, and
        // the failure dialog follows the snackbar.
        TSnackBarHelper.showNegative(binding.root, "Wystąpił błąd przy zapisywaniu karty")
        viewModel.sendEventCheckoutError(CheckoutErrorType.CARD_FORM)

        Log.e("onError", "onError ${error?.errorLiteral} ${error?.errorCode}")
        FirebaseCrashlytics.getInstance()
            .recordException(Exception(error?.errorLiteral))

        val dialog = FailPaymentCardDialog()
        dialog.show(childFragmentManager, "DIALOG")
    }

}
