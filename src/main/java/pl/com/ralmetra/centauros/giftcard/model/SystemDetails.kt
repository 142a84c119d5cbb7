/*
 * Describes the calling client as a serializable value: app type, version string, IP address and
 * bundle version.
 */
package pl.com.ralmetra.centauros.giftcard.model

import java.io.Serializable

import pl.com.ralmetra.centauros.basic.Const
import pl.com.ralmetra.centauros.takeAndGo.payment.model.BundleVersion

/**
 * All fields have defaults, so SystemDetails() alone gives the fixed app type and version string,
 * an empty IP address and the bundle version from Const.
 */
data class SystemDetails(
    val appType: Int = 2,
    val browserOrSystem: String = "APP_VERSION_12140",
    val clientIpAddress: String = "",
    val bundleVersion: BundleVersion = Const.BUNDLE_VERSION
) : Serializable
