/*
 * Wraps an injected AuthenticationAndTokenDataProvider in a ViewModel and exposes it through a
 * public read-only property.
 */
package co.lorralor.pointsavatar.dataProvider.viewModelInjectors

import androidx.lifecycle.ViewModel
import co.lorralor.pointsavatar.dataProvider.AuthenticationAndTokenDataProvider
import javax.inject.Inject

class AuthenticationAndTokenDataProviderInjector @Inject constructor(
    val authenticationAndTokenDataProvider: AuthenticationAndTokenDataProvider
): ViewModel()
