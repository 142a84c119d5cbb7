/*
 * Carries an injected DashboardDataProvider as a ViewModel; the constructor sets the provider once
 * and exposes it read-only.
 */
package co.lorralor.pointsavatar.dataProvider.viewModelInjectors

import androidx.lifecycle.ViewModel
import co.lorralor.pointsavatar.dataProvider.internal.DashboardDataProvider
import javax.inject.Inject

class DashboardDataProviderInjector @Inject constructor(
    val dashboardDataProvider: DashboardDataProvider
): ViewModel()
