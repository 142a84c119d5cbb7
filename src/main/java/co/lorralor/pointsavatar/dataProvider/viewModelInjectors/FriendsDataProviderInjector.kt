/*
 * Carries an injected FriendsDataProvider as a ViewModel; the constructor sets the provider once
 * and exposes it read-only.
 */
package co.lorralor.pointsavatar.dataProvider.viewModelInjectors

import androidx.lifecycle.ViewModel
import co.lorralor.pointsavatar.dataProvider.internal.FriendsDataProvider
import javax.inject.Inject

class FriendsDataProviderInjector @Inject constructor(
    val friendsDataProvider: FriendsDataProvider
): ViewModel()
