/*
 * Chooses the lottery page address. When the ChangeApi build flag is set, a stored preference
 * wins; if there is none, the url manager picks the last configured option when its url has
 * changed and the first otherwise. Without the flag, the first option is used.
 */
package pl.com.ralmetra.centauros.bubbleLottery.utils

import android.content.Context

import javax.inject.Inject

import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper

class BubbleLotteryUrlUseCase @Inject constructor(
    var urlManager: UrlManager,
    val preferencesHelper: PreferencesHelper,
    val context: Context
){
    fun getUrl(): String {
        return if (BuildConfig.ChangeApi == true) getLotteryUrl()
        else context.resources.getStringArray(R.array.bubbleLotteryOptions).first()
    }

    private fun getLotteryUrl(): String {
        return preferencesHelper.sharedPreferences
            .getString("unique_one_bubble_lottery", null)
            ?: run {
                if (urlManager.isUrlChanged) {
                    context.resources.getStringArray(R.array.bubbleLotteryOptions).last()
                } else {
                    context.resources.getStringArray(R.array.bubbleLotteryOptions).first()
                }
            }
    }
}
