/*
 * Recomputed on each read: Prod while UrlManager reports the URL unchanged, otherwise Stg. Both
 * use urlV5.
 */
package pl.com.ralmetra.centauros.lorralor

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.modules.client.UrlManager

class LorraLorEnvironmentProvider @Inject constructor(val urlManager: UrlManager) {

  val environment: LorraLorEnv
    get() {
      return when {
        !urlManager.isUrlChanged -> LorraLorEnv.Prod(urlManager.urlV5)
        else -> LorraLorEnv.Stg(urlManager.urlV5)
      }
    }
}
