/*
 * Holds an injected AuthenticationDataProvider inside a ViewModel; the constructor sets it once
 * and exposes it read-only.
 */
package co.lorralor.pointsavatar.dataProvider.viewModelInjectors

import androidx.lifecycle.ViewModel
import co.lorralor.pointsavatar.dataProvider.internal.AuthenticationDataProvider
import javax.inject.Inject

class AuthenticationDataProviderInjector @Inject constructor(
    val authenticationDataProvider: AuthenticationDataProvider
): ViewModel()
