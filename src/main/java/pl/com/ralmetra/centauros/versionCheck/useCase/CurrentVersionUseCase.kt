/*
 * Supplies the current app version name from PreferencesHelper, which the version check sends to
 * the API.
 */
package pl.com.ralmetra.centauros.versionCheck.useCase

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper

class CurrentVersionUseCase @Inject constructor(
        val preferencesHelper: PreferencesHelper
) {

    operator fun invoke(): String = preferencesHelper.versionName


}
