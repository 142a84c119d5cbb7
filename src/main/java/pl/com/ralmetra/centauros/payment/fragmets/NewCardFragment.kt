/*
 * Lets a user type or scan a payment card, tokenizes it through the PayU NewCardService, and hands
 * the resulting card to the host activity. newInstance packs the tile and an optional card number
 * into the arguments, onCreate reads the tile back, and onViewCreated builds the tokenizer around
 * the embedded card view and wires the buttons. Each use button starts tokenization with the
 * configured POS id and records the chosen use type. The service then calls onSuccess or onError,
 * and onSuccess passes a CardToken to the listener captured in onAttach and cleared in onDetach.
 */
package pl.com.ralmetra.centauros.payment.fragmets

import pl.com.ralmetra.centauros.databinding.FragmentPaymentAddNewCardBinding as FragmentNewCardBinding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.payu.android.front.sdk.payment_add_card_module.service.Error
import com.payu.android.front.sdk.payment_add_card_module.service.NewCardCallback
import com.payu.android.front.sdk.payment_add_card_module.service.NewCardService
import com.payu.android.front.sdk.payment_library_payment_methods.model.CardPaymentMethod
import com.payu.android.front.sdk.payment_library_payment_methods.model.PaymentMethodStatus

import dagger.hilt.android.AndroidEntryPoint

import analytics.AddCardEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import analytics.CardUseType

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.createClickable
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper

import pl.com.ralmetra.centauros.basic.PaymentConfig
import pl.com.ralmetra.centauros.payment.enums.CardStatus
import pl.com.ralmetra.centauros.payment.interfaces.PaymentTypeActionListener
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.payment.model.PaymentTile
import pl.com.ralmetra.centauros.paymentCardList.dialog.FailPaymentCardDialog
import pl.com.ralmetra.centauros.paymentCardList.dialog.InfoPaymentCardDialog
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

import pl.com.ralmetra.centauros.basic.utils.Logger as DebugLogger

import scanner.CardScanIntentBuilder

@AndroidEntryPoint
class NewCardFragment : Hilt_NewCardFragment(), NewCardCallback {

    /**
     * Assigned in onCreateView and read by onViewCreated and onError, so it must not be used
     * before the view exists.
     */
    lateinit var binding: FragmentNewCardBinding

    /**
     * Read from the arguments in onCreate and forwarded unchanged with every selected card.
     */
    lateinit var paymentTile: PaymentTile

    var paymentTypeActionListener: PaymentTypeActionListener? = null

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var loginHelper: LoginHelper

    /**
     * Set by sentEvent when a use button is pressed; onSuccess turns it into the event name for
     * the listener, or an empty string while it is still null.
     */
    var useTypeCard: CardUseType? = null

    companion object {
        private const val PAYMENT_TILE = "paymentTile"
        private const val CARD_NUMBER = "cardNumber"

        /**
         * The tile travels in the arguments Bundle because arguments survive fragment re-creation,
         * which constructor parameters would not.
         */
        fun newInstance(paymentTile: PaymentTile): NewCardFragment {
            return NewCardFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PAYMENT_TILE, paymentTile)
                }
            }
        }

        /**
         * Also stores a card number, which onViewCreated writes into the card number field.
         */
        fun newInstance(paymentTile: PaymentTile, numberCard: String): NewCardFragment {
            return NewCardFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PAYMENT_TILE, paymentTile)
                    putString(CARD_NUMBER, numberCard)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement PaymentTypeActionListener; otherwise this cast throws when the
        // fragment attaches.
        paymentTypeActionListener = context as PaymentTypeActionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments hold no tile; both newInstance overloads always store one.
        paymentTile = arguments?.getSerializable(PAYMENT_TILE) as PaymentTile
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewCardBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, a late tokenization result reaches no listener, because onSuccess calls it
        // through a safe call.
        paymentTypeActionListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val posId = PaymentConfig.posId

        super.onViewCreated(view, savedInstanceState)

        // The service is null when there is no context, and then both use buttons only send their
        // analytics events.
        val cardServiceTokenizer = context?.let { NewCardService.newInstance(binding.newCardView, it, this) }

        arguments?.getString(CARD_NUMBER)?.let {
            binding.newCardView.cardNumberView.setCardNumber(it)
        }

        // The add button stays hidden, while the single-use button is always shown.
        binding.addNewCard.hide()
        binding.newCardUse.show()
        // Saving a card is only offered to logged-in users
        if (loginHelper.isLoged) {
            binding.newCardUseAndSave.show()
        } else {
            binding.newCardUseAndSave.hide()
        }

        (binding.newCardView.findViewById<View>(
                com.payu.android.front.sdk.payment_library_card_scanner.R.id.cardSelector_view
            )).hide()

        // The SDK's card selector and terms views are hidden, and the fragment shows its own
        // agreement text with a clickable link.
        binding.newCardView.hidePayUTermsView()

        // Tapping the link inside this HTML text opens its URL in an external viewer through an
        // ACTION_VIEW intent.
        binding.agreementsText.createClickable(
            "Akceptuję <a href=\"https://static.payu.com/sites/terms/files/payu_terms_of_service_single_transaction_pl_pl.pdf\" target=\"_blank\">Zasady płatności PayU</a>"
        ) { url ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            ContextCompat.startActivity(requireContext(), intent, null)
        }

        binding.scanCard.setOnClickListener { scanCard() }

        binding.infoCard.setOnClickListener { showInfoDialog() }

        binding.newCardUse.setOnClickListener {
            // The tokenization result comes back through onSuccess or onError.
            cardServiceTokenizer?.addCardWithoutAgreement(posId)
            sentEvent(CardUseType.SINGLE_USE)
        }

        binding.newCardUseAndSave.setOnClickListener {
            // This variant is only reachable for logged-in users, because the button is hidden
            // otherwise.
            cardServiceTokenizer?.addCardWithAgreement(posId)
            sentEvent(CardUseType.SAVE)
        }
    }

    private fun showInfoDialog() {
        val dialogInfo = InfoPaymentCardDialog()
        dialogInfo.show(childFragmentManager, "DIALOG")
    }

    private fun scanCard() {
        // The scanner does not read the expiration date.
        val intent = CardScanIntentBuilder(requireContext())
            .setScanExpirationDate(false)
            .build()
        // The activity starts the scan, so the result goes to the host activity's onActivityResult
        // and not to this fragment.
        activity?.startActivityForResult(intent, 1)
    }

    override fun onSuccess(method: CardPaymentMethod?) {
        // Any status other than ENABLED maps to EXPIRED, and so does a null method.
        val cardStatus =
            if (method?.status == PaymentMethodStatus.ENABLED) CardStatus.ACTIVE else CardStatus.EXPIRED
        // Known card brands get a fixed brand image
        var tempUrl = method?.brandImageUrl
        // The checks run in order, so a URL containing "mastercard" gets the fixed mastercard
        // image, while an unrecognized brand keeps its original URL, which may be null.
        if (method?.brandImageUrl?.contains("visa") == true) {
            tempUrl = "https://static.payu.com/images/mobile/visa.png"
        } else if (method?.brandImageUrl?.contains("mastercard") == true) {
            tempUrl = "https://static.payu.com/images/mobile/mastercard.png"
        } else if (method?.brandImageUrl?.contains("maestro") == true) {
            tempUrl = "https://static.payu.com/images/mobile/maestro.png"
        }
        // The token value is also passed as tokenId below, the fourth field is left null, and the
        // boolean is set to true.
        val cardToken = CardToken(
            method?.cardExpirationYear,
            method?.cardExpirationMonth,
            method?.cardNumberMasked,
            null,
            method?.value,
            tempUrl,
            true,
            cardStatus
        )

        // add is false here, and typeUsedCard carries the name of the use type that sentEvent
        // recorded.
        paymentTypeActionListener?.onCardSelected(
            tokenId = method?.value,
            cardToken = cardToken,
            paymentTile = paymentTile,
            numberOfCard = method?.cardNumberMasked,
            add = false,
            typeUsedCard = useTypeCard?.eventName() ?: ""
        )
    }

    override fun onError(e: Error?) {
        // The user sees a snackbar and a failure dialog, the literal and code go to the debug log,
        // and the literal is recorded as a non-fatal exception in Crashlytics.
        TSnackBarHelper.showNegative(binding.root, "Wystąpił błąd przy zapisywaniu karty")
        DebugLogger.debug("onError", "onError ${e?.errorLiteral} ${e?.errorCode}")
        FirebaseCrashlytics.getInstance().recordException(Exception(e?.errorLiteral))

        val dialogInfo = FailPaymentCardDialog()
        dialogInfo.show(childFragmentManager, "DIALOG")
    }

    /**
     * Called by the click handlers right after tokenization starts; it records the choice for
     * onSuccess and reports it, with the login status, to analytics and IxleraHelper.
     */
    fun sentEvent(useType: CardUseType) {
        useTypeCard = useType

        analyticsHelper.logEvent(AddCardEvent(loginHelper.userStatus(), useType))

        IxleraHelper.checkoutAddCardInfo(
            loginHelper.userStatus(),
            useType
        )
    }
}
