package pl.com.ralmetra.centauros.ralmetraRun.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.ServerError
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.ralmetraRun.payment.PaymentUseCase
import pl.com.ralmetra.centauros.ralmetraRun.payment.model.InitializeResponse
import pl.com.ralmetra.centauros.ralmetraRun.payment.model.TransactionStatusType
import pl.com.ralmetra.centauros.ralmetraRun.registration.model.PersonalData
import pl.com.ralmetra.centauros.ralmetraRun.registration.model.RegistrationSummary
import pl.com.ralmetra.centauros.ralmetraRun.registration.model.RunData
import pl.com.ralmetra.centauros.ralmetraRun.registration.useCase.CalculateUserAgeUseCase
import pl.com.ralmetra.centauros.ralmetraRun.registration.useCase.GetProfileDataUseCase
import pl.com.ralmetra.centauros.ralmetraRun.registration.useCase.GetUserStatusUseCase
import pl.com.ralmetra.centauros.ralmetraRun.registration.useCase.RegisterUseCase
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import timber.log.Timber

class RalmetraRunRegistrationViewModel @Inject constructor(
        val getProfileDataUseCase: GetProfileDataUseCase,
        val loginHelper: LoginHelper,
        val registerUseCase: RegisterUseCase,
        val getUserStatusUseCase: GetUserStatusUseCase,
        val calculateUserAgeUseCase: CalculateUserAgeUseCase,
        val paymentUseCase: PaymentUseCase,
        val remoteConfigParametersUseCase: RemoteConfigParametersUseCase
) : RalmetraViewModel() {

    // Definiowanie stanów widoku (ViewState), które mogą występować w ViewModel
    sealed class ViewState {

        // Stan wskazujący, że widok jest w trakcie ładowania
        class Loading : ViewState()

        // Stan wskazujący, że wymagane jest zalogowanie użytkownika
        class LoginRequired : ViewState()

        // Stan wskazujący, że wymagane jest członkostwo w klubie (CRM)
        class CrmRequired : ViewState()

        // Pierwszy krok: dane osobowe
        class ShowStep1(val personalData: PersonalData) : ViewState()

        // Drugi krok: dane biegu (anonimowość, wózek inwalidzki)
        class ShowStep2(val runData: RunData) : ViewState()

        // Trzeci krok: wybrany sklep
        class ShowStep3(val selectedShop: ShopInformationV5?) : ViewState()

        // Czwarty krok: kwota płatności
        class ShowStep4(val price: Double?, val priceOk: Boolean, val isAdult: Boolean, val isHandicapped: Boolean) : ViewState()

        // Stan wskazujący, że dostępna jest strona ze statusem rejestracji użytkownika
        class ShowRegistrationSummary(val summary: RegistrationSummary) : ViewState()

        // Stan wskazujący, że nie jest dostępna rejestracja na "Ralmetra Run"
        class RegistrationNoAvailable : ViewState()

        // Stan wskazujący, że użytkownik jest zarejestrowany i rejestracja jest opłacona
        class ShowSummary(val summary: RegistrationSummary, val goToRunAppButtonEnabled: Boolean) : ViewState()

        // Stan wskazujący, że należy przejść do płatności
        class Payment() : ViewState()

        // Stan wskazujący, że nastąpił błąd
        class Error(val msg: String? = null) : ViewState()
    }

    /**
     * Kept so showSummary can use the last status fetched.
     */
    private var userStatus: RegistrationSummary? = null

    // LiveData for the current ViewState
    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    private val _paymentData = MutableLiveData<InitializeResponse>()
    val paymentData: LiveData<InitializeResponse> = _paymentData

    private var runData = RunData(anonymous = false, wheelchair = false)
    private var paymentAmount: Double? = null
    private var personalData: PersonalData? = null
    private var selectedShop: ShopInformationV5? = null
    private var maxTime = System.currentTimeMillis()
    private var paymentStatusJob: Job? = null

    /**
     * Loading starts on creation, so the first state depends on login, club and registration
     * status.
     */
    init {
        // Ładowanie danych osobowych w momencie inicjalizacji ViewModel
        loadPersonalData(false)
    }

    fun showStep2() {
        _viewState.value = ViewState.ShowStep2(runData)
    }

    fun showStep3() {
        _viewState.value = ViewState.ShowStep3(selectedShop)
    }

    fun showStep4() {
        _viewState.value = ViewState.ShowStep4(paymentAmount, isPaymentOK(), isAdult(), runData.wheelchair)
    }

    /**
     * Does nothing when personal data has not been loaded.
     */
    fun showStep1() {
        personalData?.let {
            _viewState.value = ViewState.ShowStep1(it)
        }
    }

    fun loadPersonalData(fromPayment: Boolean) {
        viewModelScope.launch {
            // Sprawdzanie logowania użytkownika
            if (checkLoginAndClub()) return@launch

            // Ustawienie stanu ładowania
            _viewState.value = ViewState.Loading()

            // Pobranie statusu użytkownika
            userStatus = getUserStatusUseCase.getUserStatus()

            // Jeśli status użytkownika jest pusty, wyświetl błąd
            userStatus?.run {
                // Jeśli użytkownik jest zarejestrowany...
                if (isRegistered) {
                    // Outside the payment flow a paid registration goes straight to the summary.
                    // After a payment, the registration summary is shown, and the stored price is
                    // kept so payment can be started again.
                    if (!fromPayment && isPaid) showSummary()
                    else {
                        paymentAmount = price
                        // ...wyświetl informacje o rejestracji (zarówno przed płatnością jak i po)
                        _viewState.value = ViewState.ShowRegistrationSummary(this)
                    }
                    return@launch
                }

                // Jeśli użytkownik nie jest zarejestrowany, a rejestracja jest wyłączona
                if (!isRegistrationAvailable) {
                    // ...wyświetl informacje, że rejestracja nie jest dostępna
                    _viewState.value = ViewState.RegistrationNoAvailable()
                    return@launch
                }

            } ?: return@launch run {
                _viewState.value = ViewState.Error()
            }
            // W przypadku gdy rejestracja jest dozwolona i użytkownik nie jest jeszcze zarejestrowany, załaduj dane profilowe
            loadProfileData()
        }
    }


    /**
     * Login is checked first, so a logged-out user sees LoginRequired rather than CrmRequired.
     */
    private fun checkLoginAndClub(): Boolean {
        // Sprawdzanie, czy użytkownik jest zalogowany
        if (!loginHelper.isLoged) {
            _viewState.value = ViewState.LoginRequired()
            return true
        }

        // Sprawdzanie, czy użytkownik należy do klubu (CRM)
        if (!loginHelper.isCrm) {
            _viewState.value = ViewState.CrmRequired()
            return true
        }
        return false
    }

    fun loadProfileData() {
        personalData = getProfileDataUseCase.getDataFromProfile()
        // Jeśli dane osobowe są dostępne, ustawienie pierwszego kroku
        personalData?.let {
            IxleraHelper.ralmetraRunFormOpen()
            _viewState.value = ViewState.ShowStep1(it)
        }
    }

    fun selectShop(shopInformationV5: ShopInformationV5) {
        selectedShop = shopInformationV5
        _viewState.value = ViewState.ShowStep3(selectedShop)
    }

    fun setAnonymous(anonymous: Boolean) {
        // Ustawienie anonimowości uczestnictwa
        runData = runData.copy(anonymous = anonymous)
        _viewState.value = ViewState.ShowStep2(runData)
    }

    fun setWheelchair(wheelchair: Boolean) {
        // Ustawienie uczestnictwa na wózku inwalidzkim
        runData = runData.copy(wheelchair = wheelchair)
        _viewState.value = ViewState.ShowStep2(runData)
    }

    fun register() {
        viewModelScope.launch {
            // Pobranie danych osobowych i wybranego sklepu
            val personalData = personalData ?: return@launch
            val selectedShop = selectedShop ?: return@launch

            // Ustawienie stanu ładowania
            _viewState.value = ViewState.Loading()

            // Wywołanie rejestracji w przypadku sukcesu przejście do modułu "Płatności"
            if (registerUseCase.register(paymentAmount, runData, personalData, selectedShop)) {
                // A successful registration only switches the view to Payment; the payment is
                // initialised separately by initPayment.
                startPayment()
            } else _viewState.value = ViewState.Error()
        }
    }

    fun startPayment() {
        // Ustawienie stanu płatności
        _viewState.value = ViewState.Payment()
    }

    /**
     * Returns false when it moved back one step, and true when the current state is not step 2, 3
     * or 4, so the caller handles back itself.
     */
    fun previewStep(): Boolean {
        // Cofnięcie do poprzedniego kroku
        when (_viewState.value) {
            is ViewState.ShowStep2 -> showStep1()
            is ViewState.ShowStep3 -> showStep2()
            is ViewState.ShowStep4 -> showStep3()
            else -> return true
        }
        return false
    }

    fun setPrice(price: String?) {
        // A decimal comma is accepted, so "12,50" becomes 12.5; text that does not parse becomes
        // null.
        val newPrice = price?.replace(",", ".")?.toDoubleOrNull()
        // Ustawianie ceny i zmiana widoku, jeśli cena się zmienia
        if (paymentAmount != newPrice) {
            paymentAmount = newPrice
            _viewState.value = ViewState.ShowStep4(paymentAmount, isPaymentOK(), isAdult(), runData.wheelchair)
        }
    }

    /**
     * Without personal data the user is treated as not adult.
     */
    private fun isAdult() = personalData?.run {
        // Sprawdzanie, czy użytkownik jest dorosły (18 lat i więcej)
        calculateUserAgeUseCase.calculateAge(birthDate) >= 18
    } ?: false

    private fun isPaymentOK(): Boolean {
        // Sprawdzanie, czy kwota wynosi co najmniej 5
        val price = paymentAmount ?: 0.0
        // The minimum is 5 inclusive, so 5.0 passes and 4.99 fails; a null amount counts as 0.
        return price >= 5
    }

    fun initPayment() {
        viewModelScope.launch {
            // A missing amount is sent as 0.0.
            val paymentAmount = paymentAmount ?: 0.0
            // Inicjalizacja płatności z podaną kwotą płatności
            val response = paymentUseCase.initializePayment(paymentAmount)

            // W przypadku udanej inicjalizacji płatności
            response?.body()?.data?.let {
                // Aktualizacja danych płatności
                _paymentData.postValue(it)
            } ?: run { // W przypadku błędu w płatności
                // A missing error body is parsed from an empty string, which Gson turns into null,
                // so Error then carries no message.
                val error = Gson().fromJson(response?.errorBody()?.string() ?: "", ServerError::class.java)
                _viewState.postValue(ViewState.Error(error?.message))
            }
        }
    }

    fun checkPaymentStatus() {
        // Each call restarts the deadline at 180000 ms (3 minutes) from now, and polling ends with
        // Error once it passes.
        maxTime = System.currentTimeMillis() + 180000 // 3 minuty do wykonania płatności
        paymentStatusJob?.cancel()
        paymentStatusJob = viewModelScope.launch {
            checkP24StatusSuspend()
        }
    }

    private suspend fun checkP24StatusSuspend() {
        withContext(Dispatchers.IO) {
            try {
                // Sprawdzenie statusu płatności
                val response = paymentUseCase.statusPayment()
                val status = response?.status

                // W przypadku gdy płatność trwa zbyt długo (powyżej maxTime)
                if (System.currentTimeMillis() >= maxTime) {
                    _viewState.postValue(ViewState.Error())
                    return@withContext
                }

                // W przypadku gdy płatność oczekuje na akceptację, sprawdź ponownie po 3 sekundach
                if (status == TransactionStatusType.PENDING) {
                    // A PENDING status is polled again after 3 s, so the 3-minute window allows
                    // about 60 polls plus the time the requests take.
                    delay(3000)
                    checkP24StatusSuspend()
                    return@withContext
                }
                // Any status other than PENDING, including a null response, reloads with
                // fromPayment = true, so the registration summary is shown rather than the paid
                // summary.
                loadPersonalData(true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any exception ends polling; no further retry is scheduled.
                Timber.w(e)
                // W przypadku błędu w trakcie sprawdzania statusu płatności, zaktualizuj stan widoku na błąd
                _viewState.postValue(ViewState.Error())
            }
        }
    }

    fun showSummary() {
        // Pobierz status użytkownika
        viewModelScope.launch {
            // Nothing is emitted when no status has been fetched yet.
            userStatus?.let { userStatus ->
                val runAppAvailable = remoteConfigParametersUseCase.getBooleanSuspend("ralmetraRunAppEnable", false)
                _viewState.value = ViewState.ShowSummary(userStatus, runAppAvailable)
            }
        }

    }

}
