/*
 * Collects a payment card through the PayU new-card view, either typed in or scanned, and then
 * either saves it to the profile or returns it to the calling activity. initUi builds the card
 * service with this fragment as its callback, and the service answers through onSuccess or
 * onError. On the profile path, onSuccess passes the card token to the view model, whose status
 * LiveData drives the loader, a failure dialog, the 3-D Secure web flow or finishing with
 * RESULT_OK. Otherwise prepareCard builds a CardToken and returns it as an activity result extra.
 */
package pl.com.ralmetra.centauros.paymentCardList.fragment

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
import pl.com.ralmetra.centauros.databinding.FragmentPaymentAddNewCardBinding
import pl.com.ralmetra.centauros.payment.enums.CardStatus
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentCardList.dialog.FailPaymentCardDialog
import pl.com.ralmetra.centauros.paymentCardList.dialog.InfoPaymentCardDialog
import pl.com.ralmetra.centauros.paymentCardList.viewModel.PaymentAddNewCardViewModel

@AndroidEntryPoint
class PaymentAddNewCardFragment : Hilt_PaymentAddNewCardFragment(), NewCardCallback {
    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance and
     * its state outlives this view; lazy defers the lookup until first use, when the fragment is
     * attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(PaymentAddNewCardViewModel::class.java)
    }

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var loginHelper: LoginHelper

    lateinit var binding: FragmentPaymentAddNewCardBinding

    /**
     * Read from arguments in initUi; it decides both which buttons are visible and which branch
     * onSuccess takes.
     */
    private var isFromProfile: Boolean = false

    companion object {
        private const val CARD_NUMBER = "cardNumber"
        private const val FROM_PROFILE = "fromProfile"
        fun newInstance(fromProfile: Boolean): PaymentAddNewCardFragment {
            val fragment = PaymentAddNewCardFragment()
            val args = Bundle()
            args.putBoolean(FROM_PROFILE, fromProfile)
            fragment.arguments = args
            return fragment
        }
        /**
         * Same as the one-argument factory, but also stores a number that initUi pre-fills into
         * the card view.
         */
        fun newInstance(fromProfile: Boolean, numberCard: String): PaymentAddNewCardFragment {
            val fragment = PaymentAddNewCardFragment()
            val args = Bundle()
            args.putBoolean(FROM_PROFILE, fromProfile)
            args.putString(CARD_NUMBER, numberCard)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the binding stays reachable for the
        // observers and the error callback.
        binding = FragmentPaymentAddNewCardBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUi() {
        with(binding) {
            // Null when the fragment has no context; the button handlers use ?. and then do
            // nothing.
            val service = context?.let { NewCardService.newInstance(newCardView, it, this@PaymentAddNewCardFragment) }


            val posId = Const.POS_ID

            // Pre-fills the number only when the arguments carry one.
            arguments?.let {
                it.getString(CARD_NUMBER)?.let { card ->
                    newCardView.cardNumberView
                        .setCardNumber(card)
                }
            }
            isFromProfile = arguments?.getBoolean(FROM_PROFILE) as Boolean
            // All three buttons are hidden first and then selectively shown. The profile path
            // shows only addNewCard. Otherwise newCardUse is always shown, and newCardUseAndSave
            // only for a logged-in user.
            addNewCard.hide()
            newCardUseAndSave.hide()
            newCardUse.hide()
            if (isFromProfile) {
                addNewCard.show()
            } else {
                newCardUse.show()
                if (loginHelper.isLoged) {
                    newCardUseAndSave.show()
                }
            }
            // Hides the library's own card selector and terms view, since the terms link is
            // rendered by agreementsText below.
            newCardView.findViewById<View>(R.id.cardSelector_view)?.hide()
            newCardView.hidePayUTermsView()
            agreementsText.createClickable(
                "Akceptuję <a href=\"https://static.payu.com/sites/terms/files/payu_terms_of_service_single_transaction_pl_pl.pdf\" target=\"_blank\">Zasady płatności PayU</a>",
            ) {
                // The tapped link is opened through the ActionView intent.
                ContextCompat.startActivity(requireContext(), ActionView(it), null)
            }
            scanCard.setOnClickListener {
                scanCard()
            }
            infoCard.setOnClickListener {
                InfoPaymentCardDialog().show(childFragmentManager, "DIALOG")
            }
            addNewCard.setOnClickListener {
                analyticsHelper.logEvent(AnalyticsEvents.ProfilePaymentAddCardAction())
                // addNewCard and newCardUseAndSave both call the agreement variant; only
                // newCardUse calls addCardWithoutAgreement.
                service?.addCardWithAgreement(posId)
            }
            newCardUse.setOnClickListener {
                service?.addCardWithoutAgreement(posId)
            }
            newCardUseAndSave.setOnClickListener {
                service?.addCardWithAgreement(posId)
            }
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, while the
            // activity-scoped view model keeps its state.
            addCardStatusObserver.observe(viewLifecycleOwner) {
                when (it) {
                    is PaymentAddNewCardViewModel.AddCardStatus.Fail -> {
                        binding.loader.hide()
                        FailPaymentCardDialog().show(childFragmentManager, "DIALOG")
                    }
                    is PaymentAddNewCardViewModel.AddCardStatus.Loading -> {
                        binding.loader.show()
                    }
                    is PaymentAddNewCardViewModel.AddCardStatus.Success -> {
                        binding.loader.hide()
                        // No data is attached here, unlike prepareCard, which returns the card
                        // under "card_token".
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                    is PaymentAddNewCardViewModel.AddCardStatus.Warning3DS -> {
                        binding.loader.hide()
                        // When content is null, only the loader is hidden and nothing else
                        // happens.
                        it.content?.let { content -> startPayU3DS(content) }
                    }
                }
            }
        }
    }

    /**
     * The 3-D Secure link from the view model is opened in the PayU web flow, with a fixed
     * continue address where it returns after authorization.
     */
    private fun startPayU3DS(content: String) {
        val authorizationDetails = AuthorizationDetails.Builder()
            .withAuthorizationType(PaymentAuthorization._3DS)
            .withContinueUrl("https://www.shop.example/profil/platnosci/")
            .withLink(content)
            .build()

        WebPaymentService.pay(requireActivity(), authorizationDetails)
    }

    /**
     * Expiry-date scanning is off, so only the number is read. The scan is started from the
     * activity, so its result goes to the activity's onActivityResult with REQUEST_CODE_SCAN_CARD,
     * not to this fragment.
     */
    private fun scanCard() {
        val scanCardIntent = ScanCardIntent.Builder(requireContext())
            .setScanExpirationDate(false)
            .build()
        activity?.startActivityForResult(scanCardIntent, REQUEST_CODE_SCAN_CARD)
    }

    /**
     * Called by NewCardService once the card is tokenized. The profile path saves the token
     * through the view model; the other path returns the card directly.
     */
    override fun onSuccess(paymentMethod: CardPaymentMethod?) {
        if (isFromProfile) {
            viewModel.addCard(paymentMethod?.value ?: "")
        } else {
            prepareCard(paymentMethod)
        }
    }

    private fun prepareCard(paymentMethod: CardPaymentMethod?) {
        // ENABLED maps to ACTIVE. Any other status, or a null method, maps to EXPIRED.
        val status = if (paymentMethod?.status == PaymentMethodStatus.ENABLED) {
            CardStatus.ACTIVE
        } else {
            CardStatus.EXPIRED
        }
        var cardImageUrl = paymentMethod?.brandImageUrl
        // Checked in the order visa, mastercard, maestro; the first substring match wins. If
        // nothing matches, the original URL is kept, and it may be null.
        if (cardImageUrl?.contains("visa") == true) {
            cardImageUrl = "https://static.payu.com/images/mobile/visa.png"
        } else if (cardImageUrl?.contains("mastercard") == true) {
            cardImageUrl = "https://static.payu.com/images/mobile/mastercard.png"
        } else if (cardImageUrl?.contains("maestro") == true) {
            cardImageUrl = "https://static.payu.com/images/mobile/maestro.png"
        }
        // Fields are copied from paymentMethod; if it is null, every copied field is null too.
        val card = CardToken(
            paymentMethod?.cardExpirationYear,
            paymentMethod?.cardExpirationMonth,
            paymentMethod?.cardNumberMasked,
            null,
            paymentMethod?.value,
            cardImageUrl,
            true,
            status
        )
        val intent = Intent()
        // The Serializable cast selects the putExtra overload that takes a Serializable value.
        intent.putExtra("card_token", card as Serializable)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * Called by NewCardService on failure. The user sees both a snackbar and the failure dialog,
     * and the error literal is recorded as a non-fatal Crashlytics exception.
     */
    override fun onError(error: Error?) {
        TSnackBarHelper.showNegative(binding.root, getString(R.string.error_save_card))
        FirebaseCrashlytics.getInstance().recordException(Exception(error?.errorLiteral))
        FailPaymentCardDialog().show(childFragmentManager, "DIALOG")
    }

}
