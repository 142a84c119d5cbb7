/*
 * Request body carrying a payment amount and the payment SDK version string.
 */
package pl.com.ralmetra.centauros.ralmetraRun.payment.model

import pl.welrilin.p24lib.util.P24SdkVersion

data class InitializeBody(
    var amount: Double,
    var sdkVersion: String = P24SdkVersion.value()
)
