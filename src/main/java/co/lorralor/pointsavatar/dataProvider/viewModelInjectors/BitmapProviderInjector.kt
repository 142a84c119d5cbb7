/*
 * Carries an injected BitmapProvider as a ViewModel and exposes it as a public read-only property.
 */
package co.lorralor.pointsavatar.dataProvider.viewModelInjectors

import androidx.lifecycle.ViewModel
import co.lorralor.pointsavatar.dataProvider.BitmapProvider
import javax.inject.Inject

class BitmapProviderInjector @Inject constructor(
    val bitmapProvider: BitmapProvider
): ViewModel()
