/*
 * Drives the loyalty card details screen by turning use case results into one of three view states
 * published through LiveData. Calling loadCard fetches the banner, then requests the card through
 * a callback and posts either ShowCardDetails or Error. Failures in either step are also reported
 * to the crash use case. getAddToGooglePayJson is a separate suspend call that returns its use
 * case's JSON.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.modules.client.CrashliticsLogCrashUseCase
import pl.com.ralmetra.centauros.dashboard.domain.card.LoadUserCardDetailsUseCase
import pl.com.ralmetra.centauros.dashboard.domain.card.UserCardDetails
import pl.com.ralmetra.centauros.dashboard.network.model.CardDetailsBannerResponse
import pl.com.ralmetra.centauros.dashboard.presentation.LoadAddCardToGooglePlayJsonUseCase
import pl.com.ralmetra.centauros.dashboard.presentation.crmCard.CardException
import timber.log.Timber

class UserCardDetailsViewModel @Inject constructor(
    private val loadUserCardDetails: LoadUserCardDetailsUseCase,
    private val loadAddCardToGooglePlayJsonUseCase: LoadAddCardToGooglePlayJsonUseCase,
    private val crashliticsLogCrashUseCase: CrashliticsLogCrashUseCase,
    val loginHelper: LoginHelper
) : ViewModel() {

    /**
     * Starts as Loading so observers get a state before loadCard runs; loadCard never sets Loading
     * again, so a repeat call keeps showing the previous result until the new one arrives.
     */
    private val mutableViewState: MutableLiveData<UserCardDetailsViewState> = MutableLiveData(UserCardDetailsViewState.Loading)

    val viewState: LiveData<UserCardDetailsViewState> = mutableViewState

    fun loadCard() {
        viewModelScope.launch {
            try {
                // The banner is fetched first so the callback below can capture it and pair it
                // with the card in ShowCardDetails.
                val cardBannerDetails = loadUserCardDetails.getBanner()
                loadUserCardDetails.getUserLoyaltyCard { userLoyaltyCard ->
                    if (userLoyaltyCard == null) {
                        crashliticsLogCrashUseCase.recordException(CardException(null))
                        crashliticsLogCrashUseCase.log("viewModel loadCard() userLoyaltyCard = null")
                        mutableViewState.value = UserCardDetailsViewState.Error
                    } else {
                        mutableViewState.value = UserCardDetailsViewState.ShowCardDetails(userLoyaltyCard, cardBannerDetails)
                    }
                }
            } catch (e: Exception) {
                Timber.w(e)
                crashliticsLogCrashUseCase.recordException(CardException(e))
                crashliticsLogCrashUseCase.log("viewModel loadCard() catch exception")
                mutableViewState.value = UserCardDetailsViewState.Error
            }
        }
    }

    /**
     * Returns the use case's JSON unchanged after logging it at info level; any exception
     * propagates to the caller.
     */
    suspend fun getAddToGooglePayJson(): String {
        val json = loadAddCardToGooglePlayJsonUseCase()
        Timber.i("loadAddCardToGooglePlayJsonUseCase1 $json")
        return json
    }

    sealed class UserCardDetailsViewState {
        object Loading : UserCardDetailsViewState()

        object Error : UserCardDetailsViewState()

        data class ShowCardDetails(
            val data: UserCardDetails,
            val cardBannerDetails: CardDetailsBannerResponse?
        ) : UserCardDetailsViewState()
    }
}
