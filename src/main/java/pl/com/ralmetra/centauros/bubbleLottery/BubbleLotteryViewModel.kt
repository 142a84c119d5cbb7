/*
 * Backs the bubble lottery screen. It loads an auth token into the observable authToken and
 * returns the lottery URL from its use case. The vibration manager, preferences helper and
 * deep-link parser are public, so the screen uses them directly.
 */
package pl.com.ralmetra.centauros.bubbleLottery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.bubbleLottery.utils.BubbleLotteryAuthTokenUseCase
import pl.com.ralmetra.centauros.bubbleLottery.utils.BubbleLotteryUrlUseCase
import pl.com.ralmetra.centauros.deepLinking.ParseDeepLinkUrlUseCase
import pl.com.ralmetra.centauros.settings.soundAndVibrate.SoundVibrationManager

class BubbleLotteryViewModel @Inject constructor(
    private val bubbleLotteryAuthTokenUseCase: BubbleLotteryAuthTokenUseCase,
    val vibrationManager: SoundVibrationManager,
    val preferencesHelper: PreferencesHelper,
    private val bubbleLotteryUrlUseCase: BubbleLotteryUrlUseCase,
    val deepLinkUrlUseCase: ParseDeepLinkUrlUseCase,
): RalmetraViewModel() {
    private val _authToken = MutableLiveData<String?>()
    val authToken: LiveData<String?> = _authToken

    /**
     * Each call starts a new load. postValue delivers the result to observers on the main thread,
     * and any exception posts null instead of failing the coroutine.
     */
    fun getAuthToken() {
        viewModelScope.launch {
            return@launch try {
                _authToken.postValue(bubbleLotteryAuthTokenUseCase.loadAuthToken())
            } catch (e: Exception) {
                _authToken.postValue(null)
            }

        }
    }

    /**
     * Synchronous delegation with no caching; each call asks the use case again.
     */
    fun getUrl(): String {
        return bubbleLotteryUrlUseCase.getUrl()
    }
}
