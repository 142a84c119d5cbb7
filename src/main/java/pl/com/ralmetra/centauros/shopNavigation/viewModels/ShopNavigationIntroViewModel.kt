/*
 * Fetches the ids of shops available for navigation and stores them in the injected
 * ShopNavigationHelper.
 */
package pl.com.ralmetra.centauros.shopNavigation.viewModels

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.shopNavigation.clientProvider.ShopNavigationUseCase
import pl.com.ralmetra.centauros.shopNavigation.utils.ShopNavigationHelper
import timber.log.Timber

@HiltViewModel
class ShopNavigationIntroViewModel @Inject constructor(
    val shopNavigationHelper: ShopNavigationHelper,
    private val shopNavigationUseCase: ShopNavigationUseCase
) : RalmetraViewModel() {
    /**
     * Returns immediately; the fetch runs in viewModelScope, so it is cancelled with the view
     * model and may finish after this call returns.
     */
    fun getAvailableShops() {
        viewModelScope.launch {
            try {
                val availableShops = shopNavigationUseCase.getShopNavigationAvailableShopsIds()
                val shopIds = availableShops?.shopIds
                // A null response, null list or empty list leaves any previously stored list
                // unchanged rather than clearing it.
                if (!shopIds.isNullOrEmpty()) {
                    shopNavigationHelper.availableShopList = shopIds
                }
            } catch (ex: Exception) {
                // Failures are only logged; callers receive no error signal.
                Timber.w(ex)
            }
        }
    }
}
