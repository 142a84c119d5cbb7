package pl.com.ralmetra.centauros.giftcard.redesign.fragment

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
import pl.com.ralmetra.centauros.giftcard.redesign.viewModel.GiftCardViewModel
import pl.com.ralmetra.centauros.payment.enums.CardStatus
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentCardList.dialog.FailPaymentCardDialog
import pl.com.ralmetra.centauros.paymentCardList.dialog.InfoPaymentCardDialog

/**
 * Fragment odpowiedzialny za dodanie karty
 */
@AndroidEntryPoint
class AddPaymentCardFragment : BaseFragment<GiftCardViewModel>(), NewCardCallback {

    // Przechowuje nazwę pliku layout
    override var layoutId = 0

    // Przechowuje obiekt typu GiftCardViewModel
    override val viewModelClass = GiftCardViewModel::class.java

    lateinit var binding: FragmentAddPaymentCardBinding

    // Rejestracja skanera karty
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    // Przechowuje nazwę pliku layout

    // Zwraca view dla ekranu
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentAddPaymentCardBinding.inflate(layoutInflater)
        return binding.root
    }

    // Metoda odpowiedzialna za zainicjalizowanie widoków na ekranie oraz obsługę kliknięć na ekranie
    override fun initUi() {
        viewModel.progressLiveData.postValue(false)

        val posId = Const.POS_ID

        // Konfiguracja oraz inicjalizacja skanera karty
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    // Only the card number is copied. Expiry is not scanned, so the date fields
                    // keep what the user typed. A cancelled scan changes nothing.
                    val card = it?.data?.getParcelableExtra<Card>("RESULT_PAYCARDS_CARD")
                    if (card != null) {
                        binding.newCardView.getCardNumberView().setCardNumber(card.cardNumber)
                    }
                }
            }

        // Inicjalizacja pola do dodawania karty
        val cardServiceTokenizer = context?.let {
            // cardServiceTokenizer is null without a context, and then both use buttons do
            // nothing.
            NewCardService.newInstance(
                binding.newCardView,
                it,
                this
            )
        }

        // Przestawienie odpowiednich komponentów oraz obsługa logujących się klientów i niezalogowanych
        binding.saveCard.hide()
        binding.useCard.show()
        // Only logged-in customers get the save option; guests see only the button that adds the
        // card without the save agreement.
        if (viewModel.loginHelper.isLoged) {
            binding.useSaveCard.show()
        } else {
            binding.useSaveCard.hide()
        }

        // Ukrycie wyboru formy płatności
        val view = binding.newCardView.findViewById<View>(R.id.cardSelector_view)
        // The selector sits inside the library's card view, so it is found by id, not through
        // binding.
        view?.hide()

        // Dodanie tekstu do widoku akceptacji warunków
        binding.newCardView.hidePayUTermsView()
        // The library's own terms view is hidden above; this text replaces it, and tapping its
        // link opens it through ActionView.
        val text = "Akceptuję <a href=\"https://static.payu.com/sites/terms/files/payu_terms_of_service_single_transaction_pl_pl.pdf\" target=\"_blank\"><b>Zasady płatności PayU</b></a>"
        binding.agreementsText.createClickable(text) {
            ContextCompat.startActivity(requireContext(), ActionView(it), null)
        }


        // Obsługa kliknięcia na przycisk skanowania karty
        binding.scanCard.setOnClickListener {
            scanCard()
        }

        // Obsługa kliknięcia na info na temat wpisywania karty
        binding.infoCard.setOnClickListener {
            InfoPaymentCardDialog().show(childFragmentManager, "DIALOG")
        }

        // Obsługa kliknięcia na przycisk dodawania dodawania karty bez akceptacji checkboxa na
        // dodawania kart do przyszłych zakupów
        binding.useCard.setOnClickListener {
            cardServiceTokenizer?.addCardWithoutAgreement(posId)
        }

        // Obsługa kliknięcia na przycisk dodawania dodawania karty oraz akceptacji checkboxa na
        // dodawania kart do przyszłych zakupów
        binding.useSaveCard.setOnClickListener {
            cardServiceTokenizer?.addCardWithAgreement(posId)
        }
    }

    // Metoda, która włącza skanowanie karty
    private fun scanCard() {
        val intent = ScanCardIntent.Builder(requireContext())
            .setScanExpirationDate(false)
            .build()
        // resultLauncher is assigned in initUi; since it is lateinit, launching before that
        // throws.
        resultLauncher.launch(intent)
    }

    /**
     * Słuchacz odpowiedzialny za komunikacje z serwerem
     */
    // Metoda w przypadku sukcesu dodawania karty
    override fun onSuccess(cardPaymentMethod: CardPaymentMethod?) {
        // Any status other than ENABLED, including a null method, is treated as EXPIRED.
        val cardStatus = when(cardPaymentMethod?.status){
            PaymentMethodStatus.ENABLED -> {
                CardStatus.ACTIVE
            } else -> {
                CardStatus.EXPIRED
            }
        }
        // A null cardPaymentMethod still yields a token, with null details and EXPIRED status.
        val card = CardToken(
            cardPaymentMethod?.cardExpirationYear,
            cardPaymentMethod?.cardExpirationMonth,
            cardPaymentMethod?.cardNumberMasked,
            null,
            cardPaymentMethod?.value,
            cardPaymentMethod?.brandImageUrl,
            true,
            cardStatus
        )
        viewModel.setAddPaymentCard(card)
        // Leaving the screen is the only success feedback; no message is shown on this path.
        requireActivity().onBackPressed()
    }

    // Metoda w przypadku wystąpienia błędu podczas dodawania karty
    override fun onError(error: Error?) {
        // Failure reaches the user twice: this snackbar and the failure dialog below.
        TSnackBarHelper.showNegative(binding.root, "Wystąpił błąd przy zapisywaniu karty")
        Log.e("onError", "onError ${error?.errorLiteral} ${error?.errorCode}")
        // The exception only carries errorLiteral to Crashlytics. It is recorded, not thrown, so
        // the screen stays open for another try.
        val exception = Exception(error?.errorLiteral)
        FirebaseCrashlytics.getInstance().recordException(exception)
        FailPaymentCardDialog().show(childFragmentManager, "DIALOG")
    }
}
