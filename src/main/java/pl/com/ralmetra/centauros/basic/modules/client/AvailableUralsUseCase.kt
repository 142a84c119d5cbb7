/*
 * Returns two string-array resources as lists, the V5 developer options and the other developer
 * options, read fresh from resources on each call.
 */
package pl.com.ralmetra.centauros.basic.modules.client

import android.content.Context
import javax.inject.Inject
import pl.com.ralmetra.centauros.R

class AvailableUralsUseCase @Inject constructor(
    val context: Context
) {
    fun getUrlsV5() = context.resources.getStringArray(R.array.developerOptionsV5).toList()

    fun getUrls() = context.resources.getStringArray(R.array.developerOptions).toList()
}
