/*
 * Loads a game's config for the winner screen and exposes it as a state that starts at Loading.
 * loadSummary fetches it on viewModelScope and posts ShowEkp with the user's e-mail. It posts
 * Error when the body is empty or the call throws.
 */
package pl.com.ralmetra.centauros.gtp.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.GtpDao
import pl.com.ralmetra.centauros.gtp.model.GtpConfigResponse

/**
 * The winner screen of "guess the price": loads the game's config (the EKP prize value) and shows
 * it with the signed-in user's e-mail.
 */
class GtpWinnerViewModel @Inject constructor(
    val gtpDao: GtpDao,
    val loginHelper: LoginHelper
) : RalmetraViewModel() {

    private val _stateLiveData = MutableLiveData<GtpWinnerViewState>(GtpWinnerViewState.Loading)
    val stateLiveData: LiveData<GtpWinnerViewState> get() = _stateLiveData

    sealed class GtpWinnerViewState {
        object Loading : GtpWinnerViewState()
        object Error : GtpWinnerViewState()
        class ShowEkp(val gtpConfigResponse: GtpConfigResponse, val email: String) : GtpWinnerViewState()
    }

    /**
     * A later call does not post Loading again, so the old state stays until this result arrives.
     */
    fun loadSummary(gameId: String) {
        viewModelScope.launch {
            try {
                gtpDao.getConfig(gameId).body()?.let {
                    // Takes the full user's e-mail first, then the base info's; with neither, the
                    // e-mail is the empty string.
                    val email = loginHelper.user?.email ?: loginHelper.userBaseInfo?.email.orEmpty()
                    _stateLiveData.postValue(GtpWinnerViewState.ShowEkp(it, email))
                } ?: _stateLiveData.postValue(GtpWinnerViewState.Error)
            } catch (error: Exception) {
                _stateLiveData.postValue(GtpWinnerViewState.Error)
            }
        }
    }
}
