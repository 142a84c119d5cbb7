/*
 * Turns the navigation shop-id request into a single nullable result for callers.
 */
package pl.com.ralmetra.centauros.shopNavigation.clientProvider

import javax.inject.Inject

import pl.com.ralmetra.centauros.shopNavigation.model.NavigationShopsAvailability

import timber.log.Timber

class ShopNavigationUseCase @Inject constructor(
    private val shopNavigationDaoProvider: ShopNavigationDaoProvider
) {

    /**
     * Yields null when the response has no body or when any exception is thrown, which is logged
     * as a warning.
     */
    suspend fun getShopNavigationAvailableShopsIds(): NavigationShopsAvailability? = try {
        shopNavigationDaoProvider.prepareDao().getNavigationShopsIdAsync().body()
    } catch (ex: Exception) {
        Timber.w(ex)
        null
    }
}
