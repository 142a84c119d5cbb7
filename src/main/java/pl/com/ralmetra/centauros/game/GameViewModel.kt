/*
 * Fetches a lottery URL and external token for the chosen game provider and publishes them through
 * externalTokenLiveData. Assigning setProviderType is what starts each fetch.
 */
package pl.com.ralmetra.centauros.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.game.enums.GameProviderType
import pl.com.ralmetra.centauros.game.model.LotteryUrl
import timber.log.Timber

class GameViewModel @Inject constructor(
  val getLotteryUrlUseCase: GetLotteryUrlUseCase
) : RalmetraViewModel() {

  var setProviderType: GameProviderType = GameProviderType.None
    set(value) {
      field = value
      // Every assignment launches another load, even when it repeats the current provider.
      loadToken()
    }


  var externalTokenLiveData: MutableLiveData<LotteryUrl> = MutableLiveData<LotteryUrl>()


  fun loadToken() {
    viewModelScope.launch {
      val lotteryUrl = getLotteryUrlUseCase.getUrl(setProviderType)
      // The result carries the external token, so it is not written to the log
      Timber.d("GameViewModel: loadToken")
      // Setting value directly works because viewModelScope runs on the main dispatcher.
      externalTokenLiveData.value = lotteryUrl
    }
  }

}
