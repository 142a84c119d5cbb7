/*
 * Collects a payment card in the PayU new-card view, tokenizes it, and then either saves it
 * through the shared view model or hands it straight back to the calling activity. initUi reads
 * the arguments, decides which action buttons appear and wires their clicks to the tokenizer,
 * which calls back into this fragment as its NewCardCallback. In the profile flow, onSuccess
 * passes the token to the view model, and observeViewModel reacts to the status it publishes: it
 * shows the loader, shows a failure dialog, starts 3DS web authorization, or finishes the activity
 * with RESULT_OK. Outside the profile flow, prepareCard packs the card into a CardToken extra and
 * finishes the activity straight away.
 */
package pl.com.ralmetra.centauros.ralmetraGo.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cards.pay.paycardsrecognizer.sdk.ScanCardIntent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.payu.android.front.sdk.payment_add_card_module.service.CardServiceTokenizer
import com.payu.android.front.sdk.payment_add_card_module.service.Error
import com.payu.android.front.sdk.payment_add_card_module.service.NewCardCallback
import com.payu.android.front.sdk.payment_add_card_module.service.NewCardService
import com.payu.android.front.sdk.payment_library_core_android.events.AuthorizationDetails
import com.payu.android.front.sdk.payment_library_core_android.events.PaymentAuthorization
import com.payu.android.front.sdk.payment_library_payment_methods.model.CardPaymentMethod
import com.payu.android.front.sdk.payment_library_payment_methods.model.PaymentMethodStatus
import com.payu.android.front.sdk.payment_library_webview_module.web.service.WebPaymentService
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.Const
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.createClickable
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.databinding.FragmentPaymentAddNewCardRalmetraGoBinding
import pl.com.ralmetra.centauros.payment.enums.CardStatus
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentCardList.dialog.FailPaymentCardDialog
import pl.com.ralmetra.centauros.paymentCardList.dialog.InfoPaymentCardDialog
import pl.com.ralmetra.centauros.paymentCardList.viewModel.PaymentAddNewCardViewModel

/**
 * The scanner is started from the hosting activity rather than from this fragment, so the scan
 * result arrives at the activity under this code.
 */
const val REQUEST_CODE_SCAN_CARD = 1

@AndroidEntryPoint
class RalmetraGoAddNewCardFragment : Hilt_RalmetraGoAddNewCardFragment(), NewCardCallback {

    /**
     * Scoped to the hosting activity, so the status observed here is shared with anything else in
     * that activity; the first access must happen while the fragment is attached, because
     * requireActivity throws otherwise.
     */
    private val viewModel: PaymentAddNewCardViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PaymentAddNewCardViewModel::class.java)
    }

    /**
     * Filled from the arguments in initUi; it picks the visible buttons and decides whether
     * onSuccess saves through the view model or returns the card to the caller.
     */
    private var isFromProfile: Boolean = false
    lateinit var binding: FragmentPaymentAddNewCardRalmetraGoBinding
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
    @Inject
    lateinit var loginHelper: LoginHelper

    companion object {

        private const val FROM_PROFILE = "fromProfile"
        private const val CARD_NUMBER = "cardNumber"

        fun newInstance(fromProfile: Boolean): RalmetraGoAddNewCardFragment {
            val bundle = Bundle()
            bundle.putBoolean(FROM_PROFILE, fromProfile)
            val fragment = RalmetraGoAddNewCardFragment()
            fragment.arguments = bundle

            return fragment
        }

        /**
         * Same as the other factory, but the number is also stored so that initUi can prefill the
         * card number field, for example after a scan.
         */
        fun newInstance(fromProfile: Boolean, numberCard: String): RalmetraGoAddNewCardFragment {
            val bundle = Bundle()
            bundle.putBoolean(FROM_PROFILE, fromProfile)
            bundle.putString(CARD_NUMBER, numberCard)

            val fragment = RalmetraGoAddNewCardFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPaymentAddNewCardRalmetraGoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUi() {
        // The tokenizer is bound to newCardView and reports back to this fragment; it is null when
        // there is no context, and then every button click below does nothing because of the safe
        // calls.
        val newCardService: CardServiceTokenizer? = context?.let { NewCardService.newInstance(binding.newCardView, it, this) }
        arguments?.getString(CARD_NUMBER)?.let { val cardNumber = it
            binding.newCardView.cardNumberView.setCardNumber(cardNumber)
        }

        // The fragment has to be created through newInstance, because with no arguments bundle the
        // !! throws.
        isFromProfile = arguments?.getBoolean(FROM_PROFILE)!!

        // All three buttons are hidden first so that only the right set becomes visible: the
        // profile flow shows addNewCard alone, while other callers see newCardUse and, only when
        // the user is logged in, newCardUseAndSave (takeIf yields null otherwise, so show is
        // skipped).
        binding.addNewCard.hide()
        binding.newCardUseAndSave.hide()
        binding.newCardUse.hide()

        if (isFromProfile) {
            binding.addNewCard.show()
        } else {
            binding.newCardUse.show()
            binding.newCardUseAndSave.takeIf { loginHelper.isLoged }?.show()
        }

        // Hides the card selector inside the SDK view; the !! throws if the inflated layout lacks
        // that id.
        binding.newCardView.findViewById<View>(R.id.cardSelector_view)!!.hide()

        binding.newCardView.hidePayUTermsView()

        // Makes the agreement sentence clickable, and a tapped link is opened through an
        // ActionView intent.
        binding.agreementsText.createClickable(
                "Akceptuj\u0119 <a href=\"https://static.payu.com/sites/terms/files/payu_terms_of_service_single_transaction_pl_pl.pdf\" target=\"_blank\">Zasady p\u0142atno\u015bci PayU</a>") {
            val browserIntent = ActionView(it)
            ContextCompat.startActivity(requireContext(), browserIntent, null)
        }

        binding.scanCard.setOnClickListener {
            scanCard()
        }

        binding.infoCard.setOnClickListener {
            InfoPaymentCardDialog().show(childFragmentManager, "DIALOG")
        }

        // The profile button logs an analytics event and then tokenizes with the agreement, the
        // same call that newCardUseAndSave makes without the event.
        binding.addNewCard.setOnClickListener {
            analyticsHelper.logEvent(AnalyticsEvents.ProfilePaymentAddCardAction())
            newCardService?.addCardWithAgreement(Const.POS_ID)
        }

        // This is the only path that tokenizes without the agreement.
        binding.newCardUse.setOnClickListener {
            newCardService?.addCardWithoutAgreement(Const.POS_ID)
        }

        binding.newCardUseAndSave.setOnClickListener {
            newCardService?.addCardWithAgreement(Const.POS_ID)
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, even
        // though the view model lives as long as the activity.
        viewModel.addCardStatusObserver.observe(viewLifecycleOwner) { status ->
            when (status) {
                is PaymentAddNewCardViewModel.AddCardStatus.Loading -> {
                    binding.loader.show()
                }
                is PaymentAddNewCardViewModel.AddCardStatus.Fail -> {
                    binding.loader.hide()
                    FailPaymentCardDialog().show(childFragmentManager, "DIALOG")
                }
                is PaymentAddNewCardViewModel.AddCardStatus.Success -> {
                    binding.loader.hide()
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
                is PaymentAddNewCardViewModel.AddCardStatus.Warning3DS -> {
                    binding.loader.hide()
                    // A 3DS warning with null content only hides the loader and starts nothing.
                    status.content?.let { cardToken -> startPayU3DS(cardToken) }
                }
            }
        }
    }

    /**
     * The content string is used as the authorization link, and the continue URL tells the web
     * flow where to return once 3DS finishes.
     */
    private fun startPayU3DS(content: String) {
        val authorizationDetails = AuthorizationDetails.Builder()
            .withAuthorizationType(PaymentAuthorization._3DS)
            .withContinueUrl("https://www.shop.example/profil/platnosci/")
            .withLink(content)
            .build()
        WebPaymentService.pay(requireActivity(), authorizationDetails)
    }

    private fun scanCard() {
        // Expiry-date scanning is switched off, so only the card number is requested from the
        // scanner.
        val intent = ScanCardIntent.Builder(requireContext())
            .setScanExpirationDate(false)
            .build()
        activity?.startActivityForResult(intent, REQUEST_CODE_SCAN_CARD)
    }

    override fun onSuccess(cardPaymentMethod: CardPaymentMethod?) {
        if (isFromProfile) {
            // A null method or value becomes an empty token, which is still passed on to addCard.
            val token = cardPaymentMethod?.value ?: ""
            viewModel.addCard(token)
        } else {
            prepareCard(cardPaymentMethod)
        }
    }

    private fun prepareCard(cardPaymentMethod: CardPaymentMethod?) {
        // Only ENABLED maps to ACTIVE; any other status, including a null method, is treated as
        // EXPIRED.
        val cardStatus = if (cardPaymentMethod?.status === PaymentMethodStatus.ENABLED) {
            CardStatus.ACTIVE
        } else CardStatus.EXPIRED

        var brandImageUrl = cardPaymentMethod?.brandImageUrl

        // The brand image is chosen by substring, checked in the order visa, mastercard, maestro,
        // so a URL containing "mastercard" maps to the mastercard image; a URL matching none of
        // them, or a null one, is kept unchanged.
        if (brandImageUrl?.contains("visa") == true) {
            brandImageUrl =  "https://static.payu.com/images/mobile/visa.png"
        } else if (brandImageUrl?.contains("mastercard") == true) {
            brandImageUrl = "https://static.payu.com/images/mobile/mastercard.png"
        } else if (brandImageUrl?.contains("maestro") == true) {
            brandImageUrl = "https://static.payu.com/images/mobile/maestro.png"
        }

        // Every value taken from the payment method may be null here, because the method itself is
        // nullable.
        val cardToken = CardToken(cardPaymentMethod?.cardExpirationYear,
            cardPaymentMethod?.cardExpirationMonth,
            cardPaymentMethod?.cardNumberMasked,
            null,
            cardPaymentMethod?.value,
            brandImageUrl,
            true,
            cardStatus)
        val intent = Intent()
        // The cast picks the Serializable overload of putExtra, and the caller reads the card back
        // under the "card_token" key.
        intent.putExtra("card_token", cardToken as Serializable)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * A tokenization failure is reported three ways: a snackbar, a Crashlytics exception built
     * from the error literal (with a null message when the error is null), and the failure dialog.
     */
    override fun onError(error: Error?) {
        TSnackBarHelper.showNegative(binding.root, getString(R.string.error_save_card))
        FirebaseCrashlytics.getInstance().recordException(Exception(error?.errorLiteral))
        FailPaymentCardDialog().show(childFragmentManager, "DIALOG")
    }
}
