/*
 * Lets the user add a payment card through the PayU card form in the layout, and can fill in the
 * card number from a card scanner. The save button asks NewCardService to tokenize the card with
 * the agreement for the fixed POS id. The result comes back through this fragment's
 * NewCardCallback methods, and on success the card value goes to the shared PaymentsViewModel. The
 * view model then reports progress through addCardStatusObserver, which drives the loader, closes
 * the screen, shows the failure dialog or starts a 3-D Secure web authorization. initUi must run
 * before scanCard, because initUi creates resultLauncher.
 */
package pl.com.ralmetra.centauros.profilePayments.fragment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cards.pay.paycardsrecognizer.sdk.Card
import cards.pay.paycardsrecognizer.sdk.ScanCardIntent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.payu.android.front.sdk.payment_add_card_module.service.Error
import com.payu.android.front.sdk.payment_add_card_module.service.NewCardCallback
import com.payu.android.front.sdk.payment_add_card_module.service.NewCardService
import com.payu.android.front.sdk.payment_library_core_android.events.AuthorizationDetails
import com.payu.android.front.sdk.payment_library_core_android.events.PaymentAuthorization
import com.payu.android.front.sdk.payment_library_payment_methods.model.CardPaymentMethod
import com.payu.android.front.sdk.payment_library_webview_module.web.service.WebPaymentService
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.Const
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.Log
import pl.com.ralmetra.centauros.basic.utils.SaveMovementCheck
import pl.com.ralmetra.centauros.databinding.FragmentAddPaymentCardV2Binding
import pl.com.ralmetra.centauros.paymentCardList.dialog.FailPaymentCardDialog
import pl.com.ralmetra.centauros.paymentCardList.dialog.InfoPaymentCardDialog
import pl.com.ralmetra.centauros.paymentCardList.viewModel.PaymentAddNewCardViewModel
import pl.com.ralmetra.centauros.profilePayments.viewModel.PaymentsViewModel

@AndroidEntryPoint
class AddPaymentCardFragment : Hilt_AddPaymentCardFragment<PaymentsViewModel, FragmentAddPaymentCardV2Binding>(), NewCardCallback {
    override val viewModelClass: Class<PaymentsViewModel> = PaymentsViewModel::class.java

    /**
     * Set in initUi and used by scanCard, so calling scanCard before initUi throws an
     * uninitialized-property exception.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAddPaymentCardV2Binding.inflate(inflater, container, false)

    override fun initUi() {
        // Posts false so the shared progress state starts switched off for this screen.
        viewModel.progressLiveData.postValue(false)

        val posId = Const.POS_ID

        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val card = result.data?.getParcelableExtra<Card>(
                        "RESULT_PAYCARDS_CARD"
                    )
                    val cardNumber = card?.cardNumber
                    if (card != null) {
                        binding.newCardView.cardNumberView.setCardNumber(cardNumber)
                    }
                }
            }
        // Null when the fragment has no context, and then every later payU call is skipped through
        // the safe call. Passing this makes the fragment receive onSuccess and onError.
        val payU = context?.let { NewCardService.newInstance(binding.newCardView, it, this) }

        // The card selector inside the PayU view is looked up by id and hidden. The safe call
        // allows for a layout without it.
        val cardSelector = binding.newCardView.findViewById<View>(R.id.cardSelector_view)
        cardSelector?.hide()

        // PayU's own terms view is hidden and replaced by the agreements text, which is rendered
        // from HTML with clickable links handled by SaveMovementCheck.
        binding.newCardView.hidePayUTermsView()
        val agreements = binding.agreementsText
        agreements.setHtmlText(getString(R.string.payu_term))
        binding.agreementsText.linksClickable = true
        binding.agreementsText.movementMethod = SaveMovementCheck()

        binding.scanCard.setOnClickListener {
            scanCard()
        }

        binding.infoCard.setOnClickListener {
            InfoPaymentCardDialog().show(childFragmentManager, "DIALOG")
        }

        binding.cancel.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Logs the analytics event first, then asks PayU to add the card. The outcome arrives
        // later in onSuccess or onError.
        binding.saveCard.setOnClickListener {
            viewModel.analyticsHelper.logEvent(AnalyticsEvents.ProfilePaymentAddCardAction())
            payU?.addCardWithAgreement(posId)
        }

        observeViewModel()
    }

    /**
     * Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and never
     * touches a stale binding.
     */
    private fun observeViewModel() {
        viewModel.addCardStatusObserver.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                is PaymentAddNewCardViewModel.AddCardStatus.Loading -> {
                    binding.loader.show()
                }

                is PaymentAddNewCardViewModel.AddCardStatus.Success -> {
                    binding.loader.hide()
                    activity?.onBackPressed()
                }

                is PaymentAddNewCardViewModel.AddCardStatus.Fail -> {
                    binding.loader.hide()
                    FailPaymentCardDialog().show(childFragmentManager, "DIALOG")
                }

                is PaymentAddNewCardViewModel.AddCardStatus.Warning3DS -> {
                    // A Warning3DS without content only hides the loader. When it carries a
                    // redirect URL, control passes to startPayU3DS.
                    binding.loader.hide()
                    it.content?.let { url ->
                        startPayU3DS(url)
                    }
                }
            }
        }
    }

    /**
     * Builds 3-D Secure authorization details, using the given redirect as the link and a fixed
     * continue address. It then opens the SDK's web payment flow from the host activity.
     */
    private fun startPayU3DS(redirectUrl: String) {
        val details: AuthorizationDetails =
            AuthorizationDetails.Builder()
                .withAuthorizationType(PaymentAuthorization._3DS)
                .withContinueUrl("https://shop.example/profil/platnosci/")
                .withLink(redirectUrl)
                .build()
        WebPaymentService.pay(requireActivity(), details)
    }

    /**
     * Expiry-date scanning is off, so the result callback uses only the card number.
     */
    private fun scanCard() {
        val scanCardIntent =
            ScanCardIntent.Builder(requireContext())
                .setScanExpirationDate(false)
                .build()
        resultLauncher.launch(scanCardIntent)
    }

    /**
     * PayU callback after a successful tokenization. The card value goes to viewModel.addCard,
     * whose status then flows back through addCardStatusObserver.
     */
    override fun onSuccess(cardPaymentMethod: CardPaymentMethod?) {
        viewModel.addCard(cardPaymentMethod?.value ?: "")
    }

    /**
     * Reports the failure three ways: a negative snackbar, a log line with the error literal and
     * code, and a Crashlytics record. It then shows the same failure dialog used for a Fail
     * status.
     */
    override fun onError(error: Error?) {
        TSnackBarHelper.showNegative(binding.root, "Wystąpił błąd przy zapisywaniu karty")

        Log.e(
            "onError", "onError ${error?.errorLiteral} ${error?.errorCode}"
        )
        FirebaseCrashlytics.getInstance().recordException(Exception(error?.errorLiteral))
        FailPaymentCardDialog().show(childFragmentManager, "DIALOG")
    }
}
