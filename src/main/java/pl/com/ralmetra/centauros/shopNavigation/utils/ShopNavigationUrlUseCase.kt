/*
 * Returns the shop navigation base URL. When the ChangeApi build flag is true, it uses a stored
 * preference, with a fallback from the shopNavigationUrls resource array. Otherwise it always uses
 * the first array entry.
 */
package pl.com.ralmetra.centauros.shopNavigation.utils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper

class ShopNavigationUrlUseCase @Inject constructor(
    val preferencesHelper: PreferencesHelper,
    val urlManager: UrlManager,
    @ApplicationContext val context: Context
) {
    val url: String
        get() {
            return if (BuildConfig.ChangeApi == true) shopNavUrl else
                context.resources.getStringArray(R.array.shopNavigationUrls).first()

        }

    private val shopNavUrl: String
        get() {
            // A stored shop_navigation_url value always wins; the array fallback applies only when
            // the key is absent.
            return preferencesHelper.sharedPreferences.getString(
                "shop_navigation_url",
                null
            ) ?:
            if (urlManager.isUrlChanged)
                // A changed URL selects the last array entry, otherwise the first; a one-element
                // array gives the same entry either way.
                context.resources.getStringArray(R.array.shopNavigationUrls).last()
            else
                context.resources.getStringArray(R.array.shopNavigationUrls).first()
        }
}
