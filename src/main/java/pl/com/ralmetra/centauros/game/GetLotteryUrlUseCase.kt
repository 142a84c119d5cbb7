/*
 * Builds a LotteryUrl by pairing an external token fetched for the provider with a base URL. The
 * URL comes from the build config flag, a stored preference or the lotteryOptions resource. getUrl
 * never throws from the token request, so a URL is always resolved even when the token is missing.
 */
package pl.com.ralmetra.centauros.game

import android.content.Context
import javax.inject.Inject
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.model.JwtToken
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.game.enums.GameProviderType
import pl.com.ralmetra.centauros.game.model.LotteryUrl

class GetLotteryUrlUseCase @Inject constructor(
  var urlManager: UrlManager,
  val authDaoV5: AuthDaoV5,
  val userDao: UserDao,
  val preferencesHelper: PreferencesHelper,
  val context: Context
){

  suspend fun getUrl(gameProviderType: GameProviderType): LotteryUrl {
    // Exceptions and empty bodies both end as a null token, so callers must cope with a LotteryUrl
    // without one.
    val response : JwtToken.ServerResponse? = try {
      authDaoV5.externalToken(gameProviderType.providerName).body()
    } catch (e: Exception) {
      null
    }

    // When ChangeApi is not true, the first lotteryOptions entry is used and stored preferences
    // are ignored.
    val lotteryUrl =
    if (BuildConfig.ChangeApi == true) getLotteryUrl()
    else context.resources.getStringArray(R.array.lotteryOptions).first()

    return LotteryUrl(lotteryUrl, response?.data?.token)
  }

  /**
   * A stored unique_one_lottery value wins. Otherwise the last option is used if urlManager
   * reports a changed URL, else the first. With options [a, b], nothing stored and isUrlChanged
   * true, the result is b.
   */
  private fun getLotteryUrl() =
    preferencesHelper.sharedPreferences.getString("unique_one_lottery", null)
      ?: if (urlManager.isUrlChanged)
        context.resources.getStringArray(R.array.lotteryOptions).last()
      else context.resources.getStringArray(R.array.lotteryOptions).first()
}
