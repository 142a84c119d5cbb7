/*
 * Both fields have defaults, so OrderVersionApp() yields Const.BUNDLE_VERSION and app type 2.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import pl.com.ralmetra.centauros.basic.Const
import pl.com.ralmetra.centauros.takeAndGo.payment.model.BundleVersion

data class OrderVersionApp(
    val bundleVersion: BundleVersion = Const.BUNDLE_VERSION,
    val appType: Int = 2
)
