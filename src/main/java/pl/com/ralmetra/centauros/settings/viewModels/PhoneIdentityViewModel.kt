/*
 * Drives a screen that reads and updates phone authorization info through the loyalty DAO and
 * reports progress and results as ViewState values on one LiveData. Reading first asks the user
 * use case whether the phone is confirmed and stops with PhoneNotConfirmed if it is not. Both
 * operations post Loading before their result.
 */
package pl.com.ralmetra.centauros.settings.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.LoyaltyDao
import pl.com.ralmetra.centauros.profile.useCases.UserUseCase
import pl.com.ralmetra.centauros.settings.model.PhoneIdentityResponse
import timber.log.Timber

class PhoneIdentityViewModel @Inject constructor(
    private val loyaltyDao: LoyaltyDao,
    private val userUseCase: UserUseCase
) : RalmetraViewModel() {

    /**
     * Set only with postValue from coroutines, so quick successive posts may reach observers as
     * just the last one.
     */
    private val _state = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = _state

    private suspend fun checkUserPhoneAuthorization(): Boolean {
        val user = userUseCase.getUser()
        // A missing user counts as unconfirmed, so a null user gives PhoneNotConfirmed without
        // calling the DAO.
        return user?.phoneConfirmed ?: false
    }


    fun getPhoneAuthorizationInfo() {
        viewModelScope.launch {
            try {
                _state.postValue(ViewState.Loading)

                if (!checkUserPhoneAuthorization()) {
                    _state.postValue(ViewState.PhoneNotConfirmed)
                    return@launch
                }

                // An unsuccessful response or empty body gives null info, which is still posted as
                // loaded; only thrown exceptions become ErrorMessage.
                val info = loyaltyDao.getPhoneAuthorizationInfo().body()?.data
                _state.postValue(ViewState.PhoneAuthorizationLoaded(info))
            } catch (e: Exception) {
                _state.postValue(ViewState.ErrorMessage("Spróbuj ponownie później."))
                Timber.w(e)
            }
        }
    }

    fun updatePhoneAuthorizationInfo(info: PhoneIdentityResponse) {
        viewModelScope.launch {
            try {
                _state.postValue(ViewState.Loading)
                val response = loyaltyDao.updatePhoneAuthorizationInfo(info)
                // Reports only whether the HTTP status was successful and does not read the body;
                // exceptions also report false.
                _state.postValue(ViewState.UpdateSuccess(response.isSuccessful))
            } catch (e: Exception) {
                Timber.w(e)
                _state.postValue(ViewState.UpdateSuccess(false))
            }
        }
    }

    sealed class ViewState {
        data object Loading : ViewState()
        data object PhoneNotConfirmed : ViewState()
        data class PhoneAuthorizationLoaded(val phoneIdentityResponse: PhoneIdentityResponse?) : ViewState()
        data class ErrorMessage(val message: String) : ViewState()
        data class UpdateSuccess(val success: Boolean) : ViewState()
    }
}
