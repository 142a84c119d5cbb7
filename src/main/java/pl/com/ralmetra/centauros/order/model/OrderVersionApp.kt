/*
 * Pairs the bundle version taken from Constants with an app type that defaults to 2.
 */
package pl.com.ralmetra.centauros.order.model

import pl.com.ralmetra.centauros.basic.Constants
import pl.com.ralmetra.centauros.takeAndGo.payment.model.BundleVersion

data class OrderVersionApp(
    val bundleVersion: BundleVersion = Constants.BUNDLE_VERSION,
    val appType: Int = 2
)
