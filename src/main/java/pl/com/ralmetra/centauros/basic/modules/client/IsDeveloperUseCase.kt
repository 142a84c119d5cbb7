/*
 * Reports the build-time ChangeApi flag that UrlManager checks before honouring a saved index.
 */
package pl.com.ralmetra.centauros.basic.modules.client

import javax.inject.Inject

import pl.com.ralmetra.centauros.BuildConfig

class IsDeveloperUseCase @Inject constructor() {

    fun isDeveloper(): Boolean = BuildConfig.ChangeApi
}
